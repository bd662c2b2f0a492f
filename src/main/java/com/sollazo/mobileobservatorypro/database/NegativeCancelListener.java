/*
 * Closes the update-not-necessary prompt by cancelling it when No is pressed.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.DialogInterface;

class NegativeCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
