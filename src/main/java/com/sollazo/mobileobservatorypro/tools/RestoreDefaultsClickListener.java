/*
 * Dialog button handler: it first cancels the dialog, then requests the default SharedPreferences
 * inside a try block whose catch ignores every exception.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.DialogInterface;

import androidx.preference.PreferenceManager;

class RestoreDefaultsClickListener
implements DialogInterface.OnClickListener {
    RestoreDefaultsClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        try {
            PreferenceManager.getDefaultSharedPreferences(null);
        }
        catch (Exception exception) {}
    }
}
