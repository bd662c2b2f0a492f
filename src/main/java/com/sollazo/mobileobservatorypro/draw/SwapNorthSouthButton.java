/*
 * A two-label toggle that shows North and South in either vertical order and reports the chosen
 * order to a single listener. A click on the inner layout flips the flag. Each change relabels the
 * two text views, calls the listener when one is set, and stores the flag under
 * "SwapNorthSouthButton" in default shared preferences. The constructor reads the saved flag
 * without applying it, so the labels reflect it only after setOnNorthSouthClickedListener or
 * setNorthSouthToNorth is called.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;

public class SwapNorthSouthButton extends LinearLayout {
	public final Context context;
	public boolean northSouth = true;
	public final TextView textViewTop;
	public final TextView textViewBottom;
	public OnNorthSouthClickedListener clickListener;

	public interface OnNorthSouthClickedListener {
		void onShowVisibilityChanged(final boolean northSouth);
	}

	public SwapNorthSouthButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setWillNotDraw(false);
		LayoutInflater.from(context).inflate(R.layout.swap_north_south_button, this);
		setLayerType(View.LAYER_TYPE_SOFTWARE,null);

		textViewTop = findViewById(R.id.textViewTop);
		textViewBottom = findViewById(R.id.textViewBottom);

		northSouth = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SwapNorthSouthButton", true);
		LinearLayout linearLayout = findViewById(R.id.linearLayout);
		linearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				setNorthSouth(!northSouth);
			}
		});
	}

	/**
	 * When true, North goes in the top view and South in the bottom one; false swaps them by
	 * exchanging which view receives which string.
	 */
	private void setNorthSouth(final boolean northSouth) {
		this.northSouth = northSouth;
		TextView topTextView, bottomTextView;
		if (northSouth) {
			topTextView = textViewTop;
			bottomTextView = textViewBottom;
		}
		else {
			topTextView = textViewBottom;
			bottomTextView = textViewTop;
		}
		topTextView.setText(R.string.North);
		bottomTextView.setText(R.string.South);

		if (clickListener != null) {
			clickListener.onShowVisibilityChanged(northSouth);
		}

		SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
		pref.putBoolean("SwapNorthSouthButton", northSouth);
		pref.apply();
	}

	public void setNorthSouthToNorth() {
		setNorthSouth(true);
	}

	/**
	 * Applies the current flag immediately, so the listener is told the restored order at once and
	 * both labels are refreshed.
	 */
	public void setOnNorthSouthClickedListener(final OnNorthSouthClickedListener onNorthSouthClickedListener) {
		this.clickListener = onNorthSouthClickedListener;
		setNorthSouth(northSouth);
	}
}
