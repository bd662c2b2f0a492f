/*
 * Click handler that setupView sets on the popup's select icon.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class PopupClickListenerA implements View.OnClickListener {

    public void onClick(View v) {
        throw null;
    }

}
