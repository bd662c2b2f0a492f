/*
 * A two-label toggle that shows East and West in either order and reports the chosen order to a
 * single listener. A click on the inner layout flips the flag. Every change relabels the two text
 * views, notifies the listener if one is set, and saves the flag under "SwapEastWestButton" in
 * default shared preferences. The constructor only reads the saved flag, so the labels follow it
 * only after setOnEastWestClickedListener or setEastWestToEast runs.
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

public class SwapEastWestButton extends LinearLayout {
	public final Context context;
	public boolean eastWest = true;
	public final TextView textViewLeft;
	public final TextView textViewRight;
	public OnEastWestClickedListener clickListener;

	public interface OnEastWestClickedListener {
		void onShowVisibilityChanged(final boolean eastWest);
	}

	public SwapEastWestButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setWillNotDraw(false);
		LayoutInflater.from(context).inflate(R.layout.swap_east_west_button, this);
		setLayerType(View.LAYER_TYPE_SOFTWARE,null);

		textViewLeft = findViewById(R.id.textViewLeft);
		textViewRight = findViewById(R.id.textViewRight);

		eastWest = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SwapEastWestButton", true);
		LinearLayout linearLayout = findViewById(R.id.linearLayout);
		linearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				setEastWest(!eastWest);
			}
		});
	}

	/**
	 * When true, East goes on the left view and West on the right; false swaps them by exchanging
	 * which view receives which string.
	 */
	private void setEastWest(final boolean eastWest) {
		this.eastWest = eastWest;
		TextView topTextView, bottomTextView;
		if (eastWest) {
			topTextView = textViewLeft;
			bottomTextView = textViewRight;
		}
		else {
			topTextView = textViewRight;
			bottomTextView = textViewLeft;
		}
		topTextView.setText(R.string.East);
		bottomTextView.setText(R.string.West);

		if (clickListener != null) {
			clickListener.onShowVisibilityChanged(eastWest);
		}

		SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
		pref.putBoolean("SwapEastWestButton", eastWest);
		pref.apply();
	}

	public void setEastWestToEast() {
		setEastWest(true);
	}

	/**
	 * Reapplies the current flag right away, so the new listener hears the restored order at once
	 * and the labels catch up with the saved value.
	 */
	public void setOnEastWestClickedListener(final OnEastWestClickedListener onEastWestClickedListener) {
		this.clickListener = onEastWestClickedListener;
		setEastWest(eastWest);
	}
}
