/*
 * Object list that mirrors the objects SeenItCelestialObjectsContainer holds for a date.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.SeenItCelestialObjectsContainer;

public class SeenItObjectList extends CelestialObjectListBasis {
    public SeenItObjectList(Context context, ObservationStateModel state, int listResId) {
        super(context, state, null, listResId, -1);
    }

    @Override
    public final void refresh(DatePosition dt) {
        SeenItCelestialObjectsContainer current = SeenItCelestialObjectsContainer.getInstance(this.context, dt, true);
        // Nothing changes once a date is set and the lists are equal. Otherwise the date is
        // copied, and the objects are swapped for the container's copied objects.
        if (this.position != null && this.objects.equals(current.objects)) {
            return;
        }
        this.position = dt.copy();
        this.objects.clear();
        this.objects.objects.addAll(current.objects.copy().objects);
    }

    public SeenItObjectList(CelestialObjectListBasis previous) {
        super(previous);
    }

    @Override
    public final CelestialObjectListBasis duplicate() {
        return new SeenItObjectList(this);
    }
}
