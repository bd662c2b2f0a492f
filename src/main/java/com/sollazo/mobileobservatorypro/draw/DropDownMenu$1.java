/*
 * Click handler for a view that reads DropDownMenu.defaultValue as its tag.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

class DropDownMenu$1 implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        final int tag = DropDownMenu.defaultValue;
        throw null;
    }
}
