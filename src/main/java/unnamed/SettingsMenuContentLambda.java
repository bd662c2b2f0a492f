/*
 * Composes one of thirteen small settings-menu pieces spread over six classes, each taking the
 * same enabled flag and two colors. Variants 0 to 11 each map to one callee, and any other value
 * falls through to the 3D solar system lock icon. The second argument is unboxed once before the
 * switch and forwarded with the Composer, and the callee's result is returned as is. The single
 * constructor leaves the variant to the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.MOSliderKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.GalileanSatellitesSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.components.SaturnMoonsSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenuKt;

import kotlin.jvm.functions.Function2;

public final class SettingsMenuContentLambda implements Function2 {
    // selects which composable is invoked
    public final int variant;
    /**
     * Passed first to every callee.
     */
    public final boolean enabled;
    /**
     * Two colors packed into longs, the form Compose Color values take, and forwarded to every
     * callee in this order.
     */
    public final long activeColor;
    public final long inactiveColor;

    public SettingsMenuContentLambda(boolean enabled, long activeColor, long inactiveColor, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxed before the switch, so a second argument that is not an Integer throws
        // ClassCastException before any composable runs; its value is then forwarded as is.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // Variants 0, 3, 5 and 10 each call a visibility icon, but each from a different
                // class, so the variant alone picks which one runs.
                return GalileanSatellitesSpiralControlBarKt.visibilityIcon(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 1:
                return MOCoordinateEntryBottomSheetKt.coordinateEntryStatusRow(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 2:
                return MOSliderKt.resetIcon(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 3:
                return SaturnMoonsSpiralControlBarKt.visibilityIconContent(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 4:
                // Variants 4 to 8 all call into the sky view settings menu.
                return SkyViewSettingsMenuKt.skyStyleTitle(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 5:
                return SkyViewSettingsMenuKt.visibilityIcon(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 6:
                return SkyViewSettingsMenuKt.landscapeAtmosphereLabel(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 7:
                return SkyViewSettingsMenuKt.landscapeIcon(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 8:
                return SkyViewSettingsMenuKt.checkIcon(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 9:
                // Variants 9 to 11 and the default all call into the 3D solar system settings
                // menu.
                return SolarSystem3DSettingsMenuKt.satelliteIcon(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 10:
                return SolarSystem3DSettingsMenuKt.visibilityIcon(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            case 11:
                return SolarSystem3DSettingsMenuKt.displayIcon(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
            default:
                // Any value outside 0 to 11, including negatives, lands here.
                return SolarSystem3DSettingsMenuKt.lockIcon(this.enabled, this.activeColor, this.inactiveColor, (Composer) composerArg, intValue);
        }
    }
}
