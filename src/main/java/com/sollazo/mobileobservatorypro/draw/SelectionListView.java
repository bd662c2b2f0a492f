/*
 * A LinearLayout that adds the inflated selection_list_view layout as its single child, with both
 * sized to wrap their content.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;

public class SelectionListView extends LinearLayout
{
	public SelectionListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		// inflate the layout
		View layout = layoutInflater.inflate(R.layout.selection_list_view, null, false);
		// Because the layout was inflated without a parent, its params are set here before it is
		// added.
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		this.addView(layout);

		// finish
		this.setWillNotDraw(false);
		// Drawing was turned on just before this, so the invalidate schedules a first pass through
		// onDraw.
		invalidate();
	}
}
