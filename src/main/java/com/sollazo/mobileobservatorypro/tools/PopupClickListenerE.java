/*
 * Package-private View.OnClickListener for views in this tools package.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class PopupClickListenerE implements View.OnClickListener {

    public void onClick(View v) {
        throw null;
    }

}
