/*
 * Dialog click listener that cancels the dialog it is attached to, whichever button was pressed.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.DialogInterface;

class DataBaseUtilities$1 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index in which is ignored, so every button on the dialog behaves the same
        // way.
        dialog.cancel();
    }

    public DataBaseUtilities$1() {}
}
