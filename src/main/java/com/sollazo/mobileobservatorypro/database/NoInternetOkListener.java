/*
 * Cancels the no-internet message when its Ok button is pressed; nothing else happens.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.DialogInterface;

    class NoInternetOkListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
        }
    }
