/*
 * Cancels the dialog whose button it handles; the click does nothing else.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
