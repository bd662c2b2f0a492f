/*
 * Click handler for a view that reads DropDownMenuMain.defaultValue as its tag.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

class DropDownMenuMain$2 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        final int tag = DropDownMenuMain.defaultValue;
        throw null;
    }

}
