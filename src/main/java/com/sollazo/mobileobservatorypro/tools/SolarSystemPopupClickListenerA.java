/*
 * Click handler that the 3D solar system popup sets on its select icon.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class SolarSystemPopupClickListenerA implements View.OnClickListener {

    public void onClick(View v) {
        throw null;
    }

}
