/*
 * Stateless View.OnClickListener whose onClick takes no account of the view it receives.
 */
package com.sollazo.mobileobservatorypro.newlayout;

import android.view.View;

class InformationDialogPremiumCancelled$2 implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        throw null;
    }
}
