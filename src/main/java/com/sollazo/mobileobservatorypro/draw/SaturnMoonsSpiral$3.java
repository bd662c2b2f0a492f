package com.sollazo.mobileobservatorypro.draw;

import android.view.View;

/**
 * Click handler for the reset image: it returns the spiral drawing to no offset and unit zoom,
 * then resets the swap button.
 */
class SaturnMoonsSpiral$3 implements android.view.View.OnClickListener {
	public final SaturnMoonsSpiral spiral;
	public final SwapEastWestButton swapEastWestButton;

	public SaturnMoonsSpiral$3(SaturnMoonsSpiral spiral, SwapEastWestButton swapEastWestButton)
	{
		this.spiral = spiral;
		this.swapEastWestButton = swapEastWestButton;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view)
	{
		// reset offset and zoom of the spiral drawing
		MoonSpiralDraw spiralDraw = this.spiral.spiralDraw;
		spiralDraw.offsetX = 0.0F;
		spiralDraw.offsetY = 0.0F;
		spiralDraw.zoom = 1.0F;
		// Requests a redraw so the reset offset and zoom take effect.
		spiralDraw.invalidate();
		// Puts the swap button back to its east state as part of the same reset.
		this.swapEastWestButton.setEastWestToEast();
	}
}
