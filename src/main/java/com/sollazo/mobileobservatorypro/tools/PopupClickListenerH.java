/*
 * Package-private View.OnClickListener declared alongside the other popup listeners.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class PopupClickListenerH implements View.OnClickListener {

    public void onClick(View arg0) {
        throw null;
    }

}
