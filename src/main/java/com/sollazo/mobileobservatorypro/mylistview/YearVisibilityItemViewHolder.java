/*
 * A view holder whose getItem returns a new YearVisibilityItem built with the holder's context.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

public class YearVisibilityItemViewHolder extends AbstractItemViewHolder {

	public YearVisibilityItemViewHolder(Context context) {
		super(context);
	}

	@Override
	public final AbstractItem getItem() {
		return new YearVisibilityItem(context);
	}

}
