/*
 * Serves as both the north/south and east/west swap-button listener for a SaturnMoons view. The
 * one callback forwards the new boolean to the moon drawing, and kind picks which orientation
 * setter receives it.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.draw.MoonDraw;
import com.sollazo.mobileobservatorypro.draw.SaturnMoons;
import com.sollazo.mobileobservatorypro.draw.SwapEastWestButton;
import com.sollazo.mobileobservatorypro.draw.SwapNorthSouthButton;

public final class SaturnMoonsOrientationListener implements SwapNorthSouthButton.OnNorthSouthClickedListener, SwapEastWestButton.OnEastWestClickedListener {
    // 0 flips north/south, anything else flips east/west.
    public final int kind;
    public final SaturnMoons saturnMoons;

    public SaturnMoonsOrientationListener(SaturnMoons saturnMoons, int i) {
        this.kind = i;
        this.saturnMoons = saturnMoons;
    }

    @Override // com.sollazo.mobileobservatorypro.draw.SwapEastWestButton.OnEastWestClickedListener
    public final void onShowVisibilityChanged(boolean z) {
        switch (this.kind) {
            case 0:
                // getClass acts as a null check here: a null MoonDraw throws NullPointerException
                // before any setter runs, and the same holds in the other branch.
                MoonDraw moonDraw = this.saturnMoons.getMoonDraw();
                moonDraw.getClass();
                moonDraw.setOrientationNorthSouth(z);
                return;
            default:
                MoonDraw moonDraw2 = this.saturnMoons.getMoonDraw();
                moonDraw2.getClass();
                moonDraw2.setOrientationEastWest(z);
                return;
        }
    }
}
