package com.sollazo.mobileobservatorypro.draw;

/**
 * Passes the visibility button's boolean straight to the owning spiral drawing's
 * setShowVisibility, so the button state controls visibility display.
 */
class SaturnMoonsSpiral$2 implements
		ShowVisibilityButton.OnShowVisibilityClickedListener {
	public final SaturnMoonsSpiral spiral;

	public SaturnMoonsSpiral$2(SaturnMoonsSpiral spiral)
	{
		this.spiral = spiral;
	}

	@Override
	public final void onShowVisibilityChanged(boolean enable)
	{
		spiral.spiralDraw.setShowVisibility(enable);
	}
}
