/*
 * View click listener with a single onClick callback and no state.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.View;

class CelestialObjectPopupWindowZenith$4 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
