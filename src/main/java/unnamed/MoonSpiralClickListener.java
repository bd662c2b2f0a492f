/*
 * Forwards a boolean from a moon-spiral button to the spiral's drawer. Variant 1 turns the
 * visibility display on or off, and any other variant sets the east/west orientation, all through
 * the one callback method.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.draw.JupiterMoonsSpiral;
import com.sollazo.mobileobservatorypro.draw.MoonSpiralDraw;
import com.sollazo.mobileobservatorypro.draw.ShowVisibilityButton;
import com.sollazo.mobileobservatorypro.draw.SwapEastWestButton;

public final class MoonSpiralClickListener implements SwapEastWestButton.OnEastWestClickedListener, ShowVisibilityButton.OnShowVisibilityClickedListener {
    // 0 toggles the east/west orientation, 1 the visibility display.
    public final int variant;
    public final JupiterMoonsSpiral spiral;

    public MoonSpiralClickListener(final JupiterMoonsSpiral spiral, final int variant) {
        this.variant = variant;
        this.spiral = spiral;
    }

    @Override
    public final void onShowVisibilityChanged(final boolean orientationEastWest) {
        // Whatever the parameter name, in case 1 the value is the visibility flag; every variant
        // except 1 takes the default branch.
        switch (this.variant) {
            default: {
                final MoonSpiralDraw moonSpiralDraw = this.spiral.moonSpiralDraw;
                // Calling getClass on the drawer acts as a null check, so a spiral with no drawer
                // throws NullPointerException before the setter runs.
                moonSpiralDraw.getClass();
                moonSpiralDraw.setOrientationEastWest(orientationEastWest);
                return;
            }
            case 1: {
                final MoonSpiralDraw moonSpiralDraw2 = this.spiral.moonSpiralDraw;
                moonSpiralDraw2.getClass();
                moonSpiralDraw2.setShowVisibility(orientationEastWest);
                return;
            }
        }
    }
}
