/*
 * View holder whose item factory returns a fresh, empty FavoriteTogglerItem built with the
 * holder's context.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

public class FavoriteTogglerItemViewHolder extends AbstractItemViewHolder {

	public FavoriteTogglerItemViewHolder(Context context) {
		super(context);
	}

	@Override
	public final AbstractItem getItem() {
		return new FavoriteTogglerItem(context);
	}

}
