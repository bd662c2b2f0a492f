/*
 * Builds a menu item from the sub_menu_item layout by handing that layout resource to the MenuItem
 * constructor.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;

import com.sollazo.mobileobservatory.R;

public class SubMenuItem extends MenuItem {

    @SuppressWarnings("WeakerAccess")
    public SubMenuItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.layout.sub_menu_item);
    }


}
