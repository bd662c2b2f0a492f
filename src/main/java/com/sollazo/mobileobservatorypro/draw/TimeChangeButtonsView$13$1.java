/*
 * Implements a dialog button click callback through the DialogInterface.OnClickListener interface.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.DialogInterface;

class TimeChangeButtonsView$13$1 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        throw null;
    }
}
