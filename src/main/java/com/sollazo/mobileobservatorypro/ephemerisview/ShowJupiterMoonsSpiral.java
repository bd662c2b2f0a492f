/*
 * Builds the section that draws the Galilean moons as a spiral. createView creates a black-backed
 * information section with a NextDays help header, attaches a listener that opens a moons table
 * popup, and adds a fresh JupiterMoonsSpiral drawing as the section's content.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.draw.JupiterMoonsSpiral;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

/**
 * Shows the Galilean Moons in a spiral drawing.
 */
public class ShowJupiterMoonsSpiral extends InformationBehavior {
    /**
     * Each createView call replaces this with a new drawing. It is null until the first call.
     */
    public JupiterMoonsSpiral jupiterMoonsSpiral;

    public ShowJupiterMoonsSpiral(Context context, CelestialObject celestialObject,
                                     ObservationStateModel stateModel, boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
    }

    @Override
    public final View createView(final Context context) {
        // The listener keeps this behavior and the context so that the popup can read
        // celestialObject and stateModel later, when the button is pressed.
        ShowJupiterMoonsSpiral$1 onHelpButtonClickedListener = new ShowJupiterMoonsSpiral$1(this, context);

        EphemerisInformationSectionView viewGroup = new EphemerisInformationSectionView(context, null);
        viewGroup.setBlackBackground();
        viewGroup.setHelpClickListener(R.string.NextDays, true, onHelpButtonClickedListener);
        jupiterMoonsSpiral = new JupiterMoonsSpiral(context, null);

        // initView runs before the drawing is added to the section. Unlike JupiterMoons, it takes
        // no state model.
        jupiterMoonsSpiral.initView();
        viewGroup.getProgressBar();
        viewGroup.addContentView(jupiterMoonsSpiral);
        return viewGroup;
    }
}
