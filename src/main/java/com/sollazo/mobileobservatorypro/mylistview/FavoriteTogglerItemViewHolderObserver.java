/*
 * Receives FavoriteToggler toggle notifications through its single onToggled callback.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import com.sollazo.mobileobservatorypro.draw.FavoriteToggler;

class FavoriteTogglerItemViewHolderObserver implements FavoriteToggler.FavoriteTogglerObserver {

	@Override
	public final void onToggled() {		
		throw null;
	}

}
