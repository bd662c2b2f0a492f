/*
 * View holder whose item factory returns a fresh, empty DayVisibilityItem built with the holder's
 * context.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

public class DayVisibilityItemViewHolder extends AbstractItemViewHolder {

	public DayVisibilityItemViewHolder(Context context) {
		super(context);
	}

	@Override
	public final AbstractItem getItem() {
		return new DayVisibilityItem(context);
	}

}
