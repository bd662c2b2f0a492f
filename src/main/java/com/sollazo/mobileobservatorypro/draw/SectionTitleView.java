package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;

/**
 * A simple title view with optional settings, search, refresh and edit button
 *
 */
public class SectionTitleView extends LinearLayout
{
	public SectionTitleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// inflate the layout
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.section_title_view, this);

		TextView textViewTitle = findViewById(R.id.textViewTitle);
		// The attribute indexes below are positions in this styleable array and must follow its
		// order.
		int[] styleableAttrs = com.sollazo.mobileobservatorypro.R.styleable.thirteenAttrs;
		TypedArray attr = context.obtainStyledAttributes(attrs, styleableAttrs);
		String title = attr.getString(12);
		if (title != null)
			textViewTitle.setText(title);

		// Each button is made visible only when its flag is true. Otherwise it keeps the
		// visibility from the layout.
		if (attr.getBoolean(9, false)) // refresh
			findViewById(R.id.imageViewRefresh).setVisibility(View.VISIBLE);
		if (attr.getBoolean(11, false)) // settings
			findViewById(R.id.imageViewSettings).setVisibility(View.VISIBLE);
		if (attr.getBoolean(10, false)) // search
			findViewById(R.id.imageViewSearch).setVisibility(View.VISIBLE);
		if (attr.getBoolean(1, false)) // ok/edit
		{
			findViewById(R.id.imageViewEdit).setVisibility(View.VISIBLE);
			// Edit and ok switch between each other. setOnClickEditListener and
			// setOnClickOkListener replace these handlers, so callers that set their own must call
			// setEditMode themselves.
			findViewById(R.id.imageViewEdit).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					setEditMode(true);
				}
			});
			findViewById(R.id.textViewOk).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					setEditMode(false);
				}
			});
		}
		attr.recycle();
	}

	/**
	 * Shows the ok button and hides the edit icon if <code>true</code>, shows the edit icon and
	 * hides the ok button if <code>false</code>.
	 */
	public final void setEditMode(boolean editModeOn)
	{
		if (editModeOn)
		{
			findViewById(R.id.textViewOk).setVisibility(View.VISIBLE);
			findViewById(R.id.imageViewEdit).setVisibility(View.GONE);
		}
		else
		{
			findViewById(R.id.textViewOk).setVisibility(View.GONE);
			findViewById(R.id.imageViewEdit).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets the on click edit icon listener
	 */
	public void setOnClickEditListener(View.OnClickListener listener)
	{
		// This works whether or not the edit flag was set, because the view is always part of the
		// inflated layout.
		findViewById(R.id.imageViewEdit).setOnClickListener(listener);
	}

	/**
	 * Sets the on click ok (edit) listener
	 */
	public void setOnClickOkListener(View.OnClickListener listener)
	{
		findViewById(R.id.textViewOk).setOnClickListener(listener);
	}

	/**
	 * Sets the on click refresh listener
	 */
	public void setOnClickRefreshListener(View.OnClickListener listener)
	{
		findViewById(R.id.imageViewRefresh).setOnClickListener(listener);
	}

	/**
	 * Sets the on click search listener
	 */
	public void setOnClickSearchListener(View.OnClickListener listener)
	{
		findViewById(R.id.imageViewSearch).setOnClickListener(listener);
	}

	/**
	 * Sets the on click settings listener
	 */
	public void setOnClickSettingsListener(View.OnClickListener listener)
	{
		findViewById(R.id.imageViewSettings).setOnClickListener(listener);
	}
}
