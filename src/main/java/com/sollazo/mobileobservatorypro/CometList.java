/*
 * Keeps the comet list for display and rebuilds it from ObjectCoordinatesManager only when the
 * date has moved far enough from the last computation.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class CometList extends CelestialObjectListBasis {

    public DatePosition lastPosition;

    public CometList(Context context,
                     ObservationStateModel observationState,
                     int listDescription,
                     int descriptionId) {
        super(context, observationState, null, listDescription, descriptionId);
        final int numLettersObjectNames = context.getResources().getInteger(R.integer.NumLettersObjectNames);
    }

    public CometList(CelestialObjectListBasis list) {
        super(list);
    }

    @Override
    public final CelestialObjectListBasis duplicate() {
        CometList list = new CometList(this);
        // Shares lastPosition, so the copy also skips recomputation until the date leaves the same
        // window.
        list.lastPosition = lastPosition;
        return list;
    }

    @Override
    public final void refresh(DatePosition gss) {
        // 10^9 ms is about 11.6 days, so a refresh one day later reuses the old objects while one
        // 12 days away rebuilds them. With no earlier computation lastPosition is null, and the
        // list is always built.
        DatePosition lastPosition = this.lastPosition;
        // comets are only recomputed once the date moved more than 10^9 ms away from the last calculation
        if (lastPosition != null && Math.abs(lastPosition.getTimeInMillis() - gss.getTimeInMillis()) <= 1000000000L)
            return;
        Context context = this.context;
        ObjectCoordinatesManager ocm = ObjectCoordinatesManager.getInstance(context, gss);
        // Stores a copy before rebuilding, so later calls measure their distance from this date.
        this.lastPosition = gss.copy();
        objects.clear();
        objects.objects.addAll(ocm.getCometsForDisplay(context, Integer.MAX_VALUE, gss).objects);
    }

}
