/*
 * Dialog button handler whose only action, whichever button was pressed, is to cancel the dialog
 * it belongs to.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.DialogInterface;

class CancelClickListener
implements DialogInterface.OnClickListener {
    CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
