/*
 * An Android Dialog created on the given context.
 */
package com.sollazo.mobileobservatorypro;

import android.app.Dialog;
import android.content.Context;

class QuickHelpDialog extends Dialog {
    public QuickHelpDialog(Context context, int ic, int message) {
        super(context);
    }
}
