/*
 * Abstract base for pages that show information about one celestial object. The constructor keeps
 * the context, state model and enabled flag, and stores an ephemeris copy of the given object.
 * Subclasses build their View through createView.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public abstract class InformationBehavior {

    public final Context context;
    public String title;
    public final CelestialObject celestialObject;
    public final boolean enabled;
    /**
     * -1 marks that nothing is selected yet.
     */
    public int selection;
    public final ObservationStateModel stateModel;
    public ShowEphemerisCalculator ephemerisCalculator;

    public InformationBehavior(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        new JDPosition();
        this.selection = -1;
        // Holds the object returned by createEphemerisObject, not the one passed in; a null
        // argument leaves this field null.
        this.celestialObject = celestialObject != null ? celestialObject.createEphemerisObject(context) : null;
        this.context = context;
        this.stateModel = stateModel;
        this.enabled = enabled;
    }

    /**
     * Each subclass inflates or builds its own content for the given context.
     */
    public abstract View createView(final Context context);

    public String getTitle() {
        return this.title;
    }

    public interface UpdateViewListener<T> {
    }

}
