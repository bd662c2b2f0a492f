/*
 * Enum of grouped preference entries. Each constant pairs a title resource with a fixed list of
 * checkbox preferences. getView inflates a container and adds one row per checkbox item; each row
 * reads its initial state from the default SharedPreferences and writes it back when toggled. A
 * group has no preference key of its own and reports -1 as its description.
 */
package com.sollazo.skyview;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;

public enum SkyViewPreferenceCheckBoxItem implements
		AbstractSkyViewPreferenceItem {
	MarkerLinesSettings(R.string.MarkerLines,
			PreferenceItemCheckBox.ShowEcliptic,
			PreferenceItemCheckBox.ShowHorizon,
			PreferenceItemCheckBox.ShowLocalMeridian,
			PreferenceItemCheckBox.ShowCelestialEquator,
			PreferenceItemCheckBox.ShowGalacticPlane,
			PreferenceItemCheckBox.ShowEquatoriallGrid,
			PreferenceItemCheckBox.ShowHorizontalGrid),
	DisplaySettings(
			R.string.DisplaySettings,
			PreferenceItemCheckBox.RealisticSunMoonBrightness,
			PreferenceItemCheckBox.ShowStarsDuringDay,
			PreferenceItemCheckBox.ShowSunLensFlare,
			PreferenceItemCheckBox.ShowMoonLensFlare);
	public final int nameResId;
	public final PreferenceItemCheckBox[] checkBoxItems;
	/**
	 * Set by getView and read by the row listeners. Because each enum constant is a single
	 * instance, the listeners use whatever the latest getView call assigned.
	 */
	public SharedPreferences preferences;

	private SkyViewPreferenceCheckBoxItem(int nameResId,
			PreferenceItemCheckBox... checkBoxItems) {
		this.nameResId = nameResId;
		this.checkBoxItems = checkBoxItems;
	}

	@Override
	public int getPreferenceDescriptionResId() {
		// -1 marks "no description"; the spinner adapter shows a description only when the id is
		// greater than zero.
		return -1;
	}

	@Override
	public String getPreferenceKey() {
		return null;
	}

	@Override
	public int getPreferenceNameResId() {
		return nameResId;
	}

	@Override
	public void onSaveInstanceState(Bundle arg0) {
	}

	@Override
	public View getView(final Context context, Dialog dialog,
			boolean isDualPane, FragmentManager fm, DatePosition datePosition,
			boolean needSeparator, ViewGroup parent) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(R.layout.preferences_checkbox, null, false);
		LinearLayout linearLayout = (LinearLayout) view
				.findViewById(R.id.linearLayout);
		for (final PreferenceItemCheckBox item : checkBoxItems) {
			View itemView = mInflater.inflate(R.layout.simple_check_box, null,
					false);
			final CheckBox box = (CheckBox) itemView
					.findViewById(R.id.checkBox);
			// Shows the stored value when the row is built.
			box.setChecked(item.getCurrentValue(preferences));
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
					// Writes on every change, including the setChecked call that the row click
					// listener makes.
					item.setCurrentValue(preferences, isChecked);
				}
			});
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					// A click anywhere on the row inverts the stored value. setChecked then fires
					// the listener above, which performs the write.
					boolean checked = !item.getCurrentValue(preferences);
					box.setChecked(checked);
				}
			});
			((TextView) itemView.findViewById(R.id.textViewTitle))
					.setText(item.getPreferenceNameResId());
			// Shows the subtitle only for a positive resource id, and otherwise removes it from
			// the layout.
			if (item.getPreferenceDescriptionResId() > 0)
				((TextView) itemView.findViewById(R.id.textViewSubTitle))
						.setText(item.getPreferenceDescriptionResId());
			else
				itemView.findViewById(R.id.textViewSubTitle).setVisibility(
						View.GONE);
			// Rows are appended in the order of checkBoxItems.
			linearLayout.addView(itemView);
		}
		return view;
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
