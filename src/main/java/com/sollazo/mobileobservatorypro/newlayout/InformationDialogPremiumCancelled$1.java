/*
 * Stateless click listener whose onClick goes to the PurchaseHelper companion object and never
 * uses the clicked view.
 */
package com.sollazo.mobileobservatorypro.newlayout;

import android.view.View;

import com.sollazo.mobileobservatorypro.purchase.PurchaseHelper;

class InformationDialogPremiumCancelled$1 implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PurchaseHelper.Companion.getClass();
        throw null;
    }
}
