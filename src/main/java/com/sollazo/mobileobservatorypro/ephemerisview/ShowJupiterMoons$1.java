/*
 * Help-button click listener type for the Jupiter moons section; it keeps no state of its own.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import com.sollazo.mobileobservatorypro.tools.HelpButton;

class ShowJupiterMoons$1 implements HelpButton.OnHelpButtonClickedListener {
    @Override
    public final void onHelpButtonClicked() {
        throw null;
    }
}
