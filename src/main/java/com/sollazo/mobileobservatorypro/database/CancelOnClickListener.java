/*
 * Closes a dialog by cancelling it, as the No button of the cancel-download question.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.DialogInterface;

class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
