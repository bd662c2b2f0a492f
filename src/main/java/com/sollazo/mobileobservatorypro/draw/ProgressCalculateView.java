/*
 * Wraps the inflated progress_calculating layout as its only child, replaces its label when a
 * string resource id is given, and exposes the inner progress bar, which setProgress drives
 * directly.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

/**
 * A simple progress view with one progress bar and a text view
 *
 */
public class ProgressCalculateView extends LinearLayout
{
	public final ProgressBar progressBar;

	public ProgressCalculateView(Context context, AttributeSet attrs,
			int textRessource)
	{
		super(context, attrs);

		setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Inflated without a parent, so the root's own layout params are not applied; the
		// full-width, wrap-height params are set on it explicitly before adding it.
		View view = layoutInflater.inflate(R.layout.progress_calculating, null,
				false);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		this.addView(view);

		TextView textView = view.findViewById(R.id.textViewCalculating);
		progressBar = view.findViewById(R.id.progressBar);
		// A resource id of zero or below leaves the label text that the layout defines.
		if (textRessource > 0)
			textView.setText(textRessource);
	}

	public void setProgress(int progress)
	{
		// The value is measured against the bar's current max, which this class never sets.
		progressBar.setProgress(progress);
	}

}
