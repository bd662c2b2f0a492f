/*
 * Stateless dialog cancel listener whose onCancel does not use the dialog passed in.
 */
package com.sollazo.mobileobservatorypro.newlayout;

import android.content.DialogInterface;

class InformationDialogPremiumCancelled$3 implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        throw null;
    }
}
