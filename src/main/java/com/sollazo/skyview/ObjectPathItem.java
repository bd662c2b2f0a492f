/*
 * Four object path choices, each pairing a name and a description string resource for list
 * adapters to show. Every other AbstractSkyViewPreferenceItem method is a stub. The key is null,
 * and unregistering, showing a value and saving state do nothing. getView returns null, so these
 * items carry labels only.
 */
package com.sollazo.skyview;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;

public enum ObjectPathItem implements AbstractSkyViewPreferenceItem {
	
	/**
	 * Declaration order fixes ordinal() and values(), so reordering the constants reorders any
	 * list built from values().
	 */
	ObjectPathRADec(R.string.ObjectPathRADecItem, R.string.ObjectPathRADecItemDescription),
    ObjectPathAzAlt(R.string.ObjectPathAzAltItem, R.string.ObjectPathAzAltItemDescription),
    ObjectPathDay(R.string.ObjectPathDayItem, R.string.ObjectPathDayItemDescription),
    ObjectPathConstantAlt(R.string.ObjectPathSunConstantAltitudeItem, R.string.ObjectPathSunConstantAltitudeItemDescription);

    public final int nameResId;
    public final int descriptionResId;
	
	ObjectPathItem(int nameResId, int descriptionResId) {
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
    }

    public int getPreferenceNameResId() {
        return nameResId;
    }

    public int getPreferenceDescriptionResId() {
        return descriptionResId;
    }

    /**
     * Callers must handle this null key before passing it to SharedPreferences.
     */
    public String getPreferenceKey() {
        return null;
    }

    public void unregisterSharedPrefs(SharedPreferences prefs) {
        //nop
    }

    public void showValue() {
        //nop
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        //nop
    }

    public View getView(Context context,
                        Dialog alertDialog,
                        boolean isTablet,
                        FragmentManager fm,
                        DatePosition currentDate,
                        boolean isFullVersion,
                        ViewGroup root) {
        return null; //Nop
    }
	
}
