/*
 * Global-layout listener that asks the NightLayout's preferences whether night mode is on, and
 * calls applyNightMode on every layout pass for which it is.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.sollazo.mobileobservatorypro.tools.NightLayout;
import com.sollazo.mobileobservatorypro.tools.NightModeSettings;

public final class NightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NightLayout layout;

    public NightLayoutListener(NightLayout nightLayout) {
        this.layout = nightLayout;
    }

    @Override
    public final void onGlobalLayout() {
        // Preferences are checked again on each pass, so a setting change applies at the next
        // layout.
        if (NightModeSettings.isNightMode(this.layout.preferences)) {
            this.layout.applyNightMode();
        }
    }
}
