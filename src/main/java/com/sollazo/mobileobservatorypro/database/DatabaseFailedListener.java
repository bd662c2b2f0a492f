/*
 * Closes the update-failed dialog by cancelling it when its Ok button is pressed.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.DialogInterface;

    class DatabaseFailedListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
