/*
 * A package-private dialog button listener in the table package, with only a no-argument
 * constructor.
 */
package com.sollazo.mobileobservatorypro.table;

import android.content.DialogInterface;

class TableViewDialogListener implements DialogInterface.OnClickListener {
    TableViewDialogListener() {
    }

    public final void onClick(DialogInterface dialog, int id) {
        throw null;
    }
}
