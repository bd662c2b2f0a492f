/*
 * Forwards a swap-button callback to the moon drawing of the given JupiterMoons. Mode 0 sets the
 * north–south orientation and any other mode sets the east–west one, passing the button's swapped
 * flag through unchanged.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.draw.JupiterMoons;
import com.sollazo.mobileobservatorypro.draw.MoonDraw;
import com.sollazo.mobileobservatorypro.draw.SwapEastWestButton;
import com.sollazo.mobileobservatorypro.draw.SwapNorthSouthButton;

public final class MoonOrientationListener implements SwapNorthSouthButton.OnNorthSouthClickedListener,
        SwapEastWestButton.OnEastWestClickedListener {
    public final int mode;
    public final JupiterMoons moons;

    public MoonOrientationListener(JupiterMoons jupiterMoons, int mode) {
        this.mode = mode;
        this.moons = jupiterMoons;
    }

    @Override
    public final void onShowVisibilityChanged(boolean swapped) {
        switch (this.mode) {
            case 0:
                MoonDraw moonDraw = this.moons.getMoonDraw();
                // getClass() only forces a NullPointerException when getMoonDraw returns null, so
                // a missing drawer is never given an orientation.
                moonDraw.getClass();
                moonDraw.setOrientationNorthSouth(swapped);
                return;
            default:
                MoonDraw eastWestMoonDraw = this.moons.getMoonDraw();
                eastWestMoonDraw.getClass();
                eastWestMoonDraw.setOrientationEastWest(swapped);
                return;
        }
    }
}
