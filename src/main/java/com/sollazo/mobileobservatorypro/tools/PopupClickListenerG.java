/*
 * Package-private View.OnClickListener; its parameter named log is the clicked view.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class PopupClickListenerG implements View.OnClickListener {
    @Override
    public void onClick(View log) {
        throw null;
    }
}
