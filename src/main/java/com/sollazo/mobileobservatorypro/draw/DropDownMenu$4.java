/*
 * Long-click handler for a view in the drop-down menu.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

class DropDownMenu$4 implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(final View v) {
        throw null;
    }

}
