/*
 * Another click handler for a view in the drop-down menu.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

class DropDownMenu$3 implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        throw null;
    }

}
