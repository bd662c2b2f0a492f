/*
 * Single placeholder preference entry titled with the more-settings string. It has no key, no
 * saved state and no view. getView returns null, so code that displays this entry must handle a
 * null view.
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

public enum SkyViewPreferenceEmptyItem implements
		AbstractSkyViewPreferenceItem {
	SkyViewMoreSettings;

	@Override
	public int getPreferenceDescriptionResId() {
		// A real resource id, so a greater-than-zero description check passes and shows the
		// empty-string resource.
		return R.string.EmptyString;
	}

	@Override
	public String getPreferenceKey() {
		return null;
	}

	@Override
	public int getPreferenceNameResId() {
		return R.string.MoreSettings;
	}

	@Override
	public void onSaveInstanceState(Bundle arg0) {
	}

	@Override
	public View getView(Context context, Dialog dialog, boolean isDualPane,
			FragmentManager fm, DatePosition datePosition,
			boolean needSeparator, ViewGroup parent) {
		return null;
	}

	@Override
	public void showValue() {
		// nothing
	}

	@Override
	public void unregisterSharedPrefs(SharedPreferences sp) {
		// nothing
	}

}
