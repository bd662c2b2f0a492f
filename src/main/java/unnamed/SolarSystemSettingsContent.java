/*
 * Replays a minor-planet brightness mode picker from one of two settings surfaces, using the same
 * mode, callback and modifier. kind 0 targets the section in the 3D solar system settings bottom
 * sheet. Any other kind targets the selector in the solar system settings dialog. The changed word
 * and the default word are handled the same way on both paths.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolarSystemSettingsContent implements Function2 {
    public final MinorPlanetBrightnessMode mode;
    /**
     * Receives the chosen mode; this class only forwards the callback and never calls it.
     */
    public final Function1 onModeChange;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int kind;

    public SolarSystemSettingsContent(MinorPlanetBrightnessMode mode, Function1 function1, Modifier modifier, int i, int i2, int i3) {
        // kind is the constructor's last argument and never changes after construction.
        this.kind = i3;
        this.mode = mode;
        this.onModeChange = function1;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // The Integer argument is only null-checked through getClass().
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // On both paths the changed word gets bit 0 and goes through updateChangedFlags;
                // the default word is passed as stored.
                SolarSystem3DSettingsBottomSheetKt.MinorPlanetBrightnessModeSection(this.mode, this.onModeChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                // The rest of the dialog call mirrors the bottom-sheet branch, argument for
                // argument.
                SolarSystemSettingsDialogKt.MinorPlanetBrightnessModeSelector(this.mode, this.onModeChange, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return unit;
        }
    }
}
