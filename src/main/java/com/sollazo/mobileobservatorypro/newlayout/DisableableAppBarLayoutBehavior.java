/*
 * AppBarLayout.Behavior with a no-argument constructor and the Context/AttributeSet constructor
 * used when a behavior is inflated from layout attributes.
 */
package com.sollazo.mobileobservatorypro.newlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

class DisableableAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public DisableableAppBarLayoutBehavior() {}

    public DisableableAppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void v(View view) {
        // The cast requires the view to be an AppBarLayout.
        AppBarLayout layout = (AppBarLayout) view;
    }
}
