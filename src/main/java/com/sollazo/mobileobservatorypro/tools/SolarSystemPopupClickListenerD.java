/*
 * Package-private View.OnClickListener; its parameter named log is the clicked view.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class SolarSystemPopupClickListenerD implements View.OnClickListener {

    public void onClick(View log) {
        throw null;
    }

}
