/*
 * Constructing this class looks up the default shared preferences for the context; the object
 * keeps no state and has no methods.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SoundsDownloadDialog {
    public SoundsDownloadDialog(Context context, String soundsName) {

        final SharedPreferences sharedPreferences = PreferenceManager
            .getDefaultSharedPreferences(context);
    }
}
