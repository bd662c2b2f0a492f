/*
 * Package-private View.OnClickListener in the popup tools package.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class PopupAnimatedClickListener implements View.OnClickListener {

    public void onClick(View v) {
        throw null;
    }

}
