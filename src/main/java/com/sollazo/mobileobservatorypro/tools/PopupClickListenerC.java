/*
 * Package-private click listener implementing View.OnClickListener for popup views.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class PopupClickListenerC implements View.OnClickListener {

    public void onClick(View view) {
        throw null;
    }
}
