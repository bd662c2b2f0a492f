/*
 * Click handler for a view of a drop-down menu item.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

class DropDownMenuItem$1 implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        throw null;
    }
}
