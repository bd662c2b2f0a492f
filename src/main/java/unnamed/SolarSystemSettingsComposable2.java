/*
 * Draws one comet population mode option by calling either the 3D settings bottom sheet version
 * (kind 0) or the settings dialog version (any other kind), giving both the same mode, change
 * callback, modifier and flags. It takes a Composer and an Integer whose value is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolarSystemSettingsComposable2 implements Function2 {
    public final int kind;
    public final CometPopulationMode mode;
    /**
     * Handed to the option composable unchanged; this class never calls it.
     */
    public final Function1 onChange;
    public final Modifier modifier;
    /**
     * Example: 4 becomes 5 before updateChangedFlags.
     */
    public final int changedLow;
    public final int changedHigh;

    /**
     * kind comes last; 0 selects the bottom sheet option, and for example 1 or -1 both select the
     * dialog option.
     */
    public SolarSystemSettingsComposable2(CometPopulationMode cometPopulationMode, Function1 onChange, Modifier modifier, int changedLow, int changedHigh, int kind) {
        this.kind = kind;
        this.mode = cometPopulationMode;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedLow = changedLow;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                Unit unit = Unit.INSTANCE;
                // changedLow gets bit 0 and goes through updateChangedFlags; changedHigh, the
                // default mask, is forwarded as stored.
                SolarSystem3DSettingsBottomSheetKt.CometPopulationModeSheetOption(this.mode, this.onChange, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedLow | 1), this.changedHigh);
                return unit;
            default:
                ((Integer) obj2).getClass();
                Unit unit2 = Unit.INSTANCE;
                // Only the function called differs from kind 0; the argument list is identical.
                SolarSystemSettingsDialogKt.CometPopulationModeDialogOption(this.mode, this.onChange, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedLow | 1), this.changedHigh);
                return unit2;
        }
    }
}
