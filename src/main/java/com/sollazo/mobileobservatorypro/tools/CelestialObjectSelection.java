/*
 * Abstract celestial object collection that keeps the given Context. The observation state
 * argument is accepted but not stored.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public abstract class CelestialObjectSelection extends CelestialObjectCollection {
    public final Context context;

    public CelestialObjectSelection(final Context context, final ObservationStateModel observationState) {
        this.context = context;
    }
}
