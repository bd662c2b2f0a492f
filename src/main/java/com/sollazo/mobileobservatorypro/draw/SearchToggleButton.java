/*
 * A composite that inflates a toggle button and a progress bar into itself and can put an icon
 * above the toggle from a styled attribute. Its saved state is a Bundle holding this layout's own
 * state under "default" and the toggle's state under "toggle". onRestoreInstanceState unpacks the
 * same two keys.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.sollazo.mobileobservatory.R;

/**
 * A toggle button with an optional icon and a progress bar
 *
 */
public class SearchToggleButton extends RelativeLayout
{
	public final ToggleButton toggleButton;

	public SearchToggleButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Saving is on for this layout but turned off below for the inner toggle, so the toggle's
		// state is kept only through this layout's Bundle.
		setSaveEnabled(true);

		// inflate the layout
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.search_toggle_button, this);

		ProgressBar progressBar = findViewById(R.id.progressBar);
		toggleButton = findViewById(R.id.toggleButton);
		toggleButton.setSaveEnabled(false);

		int count = 0;
		int[] styleableAttrs = com.sollazo.mobileobservatorypro.R.styleable.singleAttrC;
		TypedArray attr = context.obtainStyledAttributes(attrs, styleableAttrs);
		// Reads index 0 of singleAttrC, with 0 as the default when the attribute is absent.
		int resourceId = attr.getResourceId(count++, 0);
		// With no icon resource, the toggle keeps no compound drawable.
		if (resourceId > 0)
		{
			Drawable d = context.getDrawable(resourceId);
			// setCompoundDrawables uses the drawable's existing bounds, so they are set to its
			// intrinsic size first.
			d.setBounds(0, 0, d.getIntrinsicWidth(),
					d.getIntrinsicHeight());
			// The second slot puts the icon above the button text.
			toggleButton.setCompoundDrawables(null, d, null, null);
		}
		// The TypedArray is recycled once its single value has been read.
		attr.recycle();
	}

	public ToggleButton getToggleButton()
	{
		return toggleButton;
	}

	/**
	 * Restores the own state and the state of the inner toggle button
	 */
	@Override
	public final void onRestoreInstanceState(Parcelable state)
	{
		// Expects the Bundle built by onSaveInstanceState; any other Parcelable type fails this
		// cast.
		Bundle bundle = (Bundle) state;
		super.onRestoreInstanceState(bundle.getParcelable("default"));

		Parcelable parcelToggle = bundle.getParcelable("toggle");
		// Restores the toggle's state by hand, because its own automatic saving is disabled.
		toggleButton.onRestoreInstanceState(parcelToggle);
	}

	@Override
	public final Parcelable onSaveInstanceState()
	{
		Bundle bundle = new Bundle();
		bundle.putParcelable("default", super.onSaveInstanceState());
		bundle.putParcelable("toggle", toggleButton.onSaveInstanceState());
		return bundle;
	}
}
