package com.sollazo.mobileobservatorypro.interfaces;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.core.navigation.NavigationManager;

/**
 * Selects the object in the model and navigates depending on the recently used page.
 */
public final class ShowInMapListener implements ObservationStateModel.OnShowInMapButtonListener {

    public final ObservationStateModel model;

    /**
     * Called from the model's constructor, so it must only store the reference.
     */
    public ShowInMapListener(ObservationStateModel model) {
        this.model = model;
    }

    @Override
    public final void onShowInMap(Context context, DatePosition datePosition, CelestialObject celestialObject,
                            CelestialObject celestialObject2, int recentlyUsedPagePosition, NavigationManager navigationManager, int recentlyUsedAndroidPage) {

        // datePosition, celestialObject and celestialObject2 are dereferenced before the null
        // check below, so they must be non-null even when nothing navigates.
        DatePosition usedDatePosition = datePosition.copy();
        CelestialObject object = celestialObject.createEphemerisObject(context);
        CelestialObject viewObject = celestialObject2.createEphemerisObject(context);

        if (navigationManager == null)
            return;

        // Page 0 only clears the back stack and selects nothing. Pages 1 and 2 select the object
        // at a copy of the given date. Other values do nothing.
        switch (recentlyUsedAndroidPage) {
            case 0: {
                navigationManager.clearBackStack();
                break;
            }
            case 1: {
                model.selectObject(object, usedDatePosition, context, true);
                navigationManager.showDialog();
                break;
            }
            case 2: {
                model.selectObject(object, usedDatePosition, context, true);
                navigationManager.popBackStack();
                break;
            }
            default: {
            }
        }
    }
}
