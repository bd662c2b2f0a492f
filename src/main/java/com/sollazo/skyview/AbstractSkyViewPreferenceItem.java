/*
 * Contract for a sky view preference entry. It gives string resource ids for a name and a
 * description, a preference key, and hooks to unregister shared preferences, show the current
 * value and save state. It also has a method that builds the entry's view.
 */
package com.sollazo.skyview;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.sollazo.mobileobservatorypro.DatePosition;

public interface AbstractSkyViewPreferenceItem
{
	int getPreferenceNameResId();
	int getPreferenceDescriptionResId();
	String getPreferenceKey();
	void unregisterSharedPrefs(SharedPreferences prefs);
	void showValue();
	void onSaveInstanceState(Bundle outState);
	View getView(Context context, Dialog dialog, boolean isTablet, FragmentManager fm, DatePosition currentDate, boolean isLight, ViewGroup root);
}
