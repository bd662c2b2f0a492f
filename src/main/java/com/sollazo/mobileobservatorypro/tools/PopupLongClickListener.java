/*
 * Long-click listener; its boolean result tells Android whether the long press was consumed.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class PopupLongClickListener implements View.OnLongClickListener {

    public boolean onLongClick(View v) {
        throw null;
    }

}
