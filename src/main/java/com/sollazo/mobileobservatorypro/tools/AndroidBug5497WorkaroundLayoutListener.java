/*
 * Once registered with a ViewTreeObserver, its onGlobalLayout is called after each global layout
 * pass.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.view.ViewTreeObserver;

class AndroidBug5497WorkaroundLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	@Override
	public final void onGlobalLayout() {
		throw null;
	}
}
