/*
 * Builds the section that shows where Jupiter's moons are at the moment. createView makes a
 * JupiterMoons drawing set up from the shared observation state and wraps it in a black-backed
 * information section with a CurrentPosition help header.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.draw.JupiterMoons;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

/**
 * Shows the current arrangement of Jupiter's moons.
 */
public class ShowJupiterMoons extends InformationBehavior {
    /**
     * Each createView call replaces this with a new drawing. It is null until the first call.
     */
    public JupiterMoons jupiterMoons;

    public ShowJupiterMoons(Context context, CelestialObject celestialObject,
                               ObservationStateModel stateModel, boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
    }

    @Override
    public final View createView(final Context context) {
        jupiterMoons = new JupiterMoons(context, null);
        // initView reads the stateModel field inherited from InformationBehavior, so the drawing
        // follows the current observation state.
        jupiterMoons.initView(stateModel);

        EphemerisInformationSectionView viewGroup = new EphemerisInformationSectionView(context, null);
        viewGroup.setBlackBackground();
        // No listener is passed here, whereas ShowJupiterMoonsSpiral passes one that opens a
        // popup.
        viewGroup.setHelpClickListener(R.string.CurrentPosition, true, null);
        viewGroup.addContentView(jupiterMoons);
        return viewGroup;
    }
}
