/*
 * Defers one of two row composables. The String constructor sets kind 0, and invoke calls
 * settingsToggleRow with the text held in content. The ImageVector constructor sets kind 1, and
 * invoke calls trackingModeOption with the icon. Label, selected state and both colours go to
 * either call, and the Composer and changed Integer from invoke pass through unaltered, with the
 * callee's result returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.feature.telescope.presentation.control.components.TrackingModeSelectorKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenuKt;

import kotlin.jvm.functions.Function2;

public final class SettingsMenuIconLambda implements Function2 {
    public final int kind;
    /**
     * Holds the secondary text for kind 0 or the icon for kind 1; the cast in invoke relies on
     * that pairing.
     */
    public final Object content;
    public final String label;
    public final boolean selected;
    public final long primaryColor;
    public final long secondaryColor;

    public SettingsMenuIconLambda(String label, boolean selected, long primaryColor, long secondaryColor, String secondaryText) {
        this.kind = 0;
        this.label = label;
        this.selected = selected;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.content = secondaryText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object $changed) {
        int i = this.kind;
        Object obj = this.content;
        switch (i) {
            case 0:
                return SolarSystem3DSettingsMenuKt.settingsToggleRow(this.label, this.selected, this.primaryColor, this.secondaryColor, (String) obj, (Composer) composer, ((Integer) $changed).intValue());
            default:
                // Here the icon comes first, ahead of the label, unlike the toggle row call.
                return TrackingModeSelectorKt.trackingModeOption((ImageVector) obj, this.label, this.selected, this.primaryColor, this.secondaryColor, (Composer) composer, ((Integer) $changed).intValue());
        }
    }

    public SettingsMenuIconLambda(ImageVector icon, String label, boolean selected, long primaryColor, long secondaryColor) {
        this.kind = 1;
        this.content = icon;
        this.label = label;
        this.selected = selected;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }
}
