/*
 * Repeats one of two MinorPlanetPopulationSelector calls with captured arguments, chosen by kind.
 * Kind 0 uses the version from the 3D solar system bottom sheet, and any other value uses the
 * sky-view dialog's version. Both branches pass the same mode, change callback, modifier and flag
 * words, and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolarSystemSheetContent implements Function2 {
    /**
     * kind is fixed at construction. $changed and $changed1 hold the call site's two flag words;
     * the constructor stores its $changed2 argument into $changed1.
     */
    public final int kind;
    public final int $changed;
    public final int $changed1;
    public final MinorPlanetPopulationMode mode;
    public final Function1 onChange;
    public final Modifier modifier;

    public SolarSystemSheetContent(final MinorPlanetPopulationMode mode, final Function1 onChange, final Modifier modifier, final int $changed, final int $changed2, final int kind) {
        this.kind = kind;
        this.mode = mode;
        this.onChange = onChange;
        this.modifier = modifier;
        this.$changed = $changed;
        this.$changed1 = $changed2;
    }
    
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: {
                // A Composer of the wrong type fails here with ClassCastException.
                final Composer composer = (Composer)p0;
                ((Integer)p1).getClass();
                // The caller's int is only null-checked. The first captured flag word gets
                // bit 0 and goes through updateChangedFlags; the second, the default mask, is
                // passed through unchanged.
                SolarSystemSettingsDialogKt.MinorPlanetPopulationSelector(this.mode, this.onChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return unit;
            }
            case 0: {
                final Composer composer2 = (Composer)p0;
                ((Integer)p1).getClass();
                // Flag handling is the same as in the other branch; only the target selector
                // differs, and both take the same argument list.
                SolarSystem3DSettingsBottomSheetKt.MinorPlanetPopulationSelector(this.mode, this.onChange, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return unit;
            }
        }
    }
}
