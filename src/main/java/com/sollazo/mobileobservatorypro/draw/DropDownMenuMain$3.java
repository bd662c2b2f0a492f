/*
 * Another click handler for a view in the main drop-down menu.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

class DropDownMenuMain$3 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        throw null;
    }

}
