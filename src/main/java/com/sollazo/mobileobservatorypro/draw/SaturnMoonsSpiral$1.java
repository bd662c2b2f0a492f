package com.sollazo.mobileobservatorypro.draw;

/**
 * Passes the east/west button's boolean straight to the owning spiral's drawing as its east/west
 * orientation.
 */
class SaturnMoonsSpiral$1 implements SwapEastWestButton.OnEastWestClickedListener {
	public final SaturnMoonsSpiral spiral;

	public SaturnMoonsSpiral$1(SaturnMoonsSpiral spiral)
	{
		this.spiral = spiral;
	}

	@Override
	public final void onShowVisibilityChanged(boolean enable)
	{
		spiral.spiralDraw.setOrientationEastWest(enable);
	}
}
