/*
 * Renders a control bar body from eight captured values, with variant choosing the renderer. 0
 * calls GalileanSatellitesControlBarKt.controlBarContent, 1 calls
 * GalileanSatellitesSpiralControlBarKt.barContent, and any other value calls
 * SaturnMoonsSpiralControlBarKt.drawControlBarBody. All three paths pass the same values in the
 * same order, then the Composer and the incoming integer unchanged. Each returns whatever its
 * renderer returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.GalileanSatellitesControlBarKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.GalileanSatellitesSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.components.SaturnMoonsSpiralControlBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SatelliteControlBarContent implements Function2 {
    public final int variant;
    public final Function0 onToggle;
    public final boolean enabled;
    /**
     * primaryColor, secondaryColor and accentColor are all longs. Swapping two of them in a
     * constructor call or in invoke compiles and passes the wrong value without any error.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final long accentColor;
    public final Function0 onSelect;
    public final boolean selected;
    public final Function0 onReset;

    /**
     * Takes accentColor after selected, while the constructor below takes it right after
     * secondaryColor. Each call site must follow the order of the overload it uses, since both
     * accept three longs.
     */
    public SatelliteControlBarContent(Function0 onToggle, boolean enabled, long primaryColor, long secondaryColor, Function0 onSelect, boolean selected, long accentColor, Function0 onReset, int variant) {
        this.variant = variant;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.onSelect = onSelect;
        this.selected = selected;
        this.accentColor = accentColor;
        this.onReset = onReset;
    }

    /**
     * Always builds variant 0, with accentColor in the same position invoke passes it.
     */
    public SatelliteControlBarContent(Function0 onToggle, boolean enabled, long primaryColor, long secondaryColor, long accentColor, Function0 onSelect, boolean selected, Function0 onReset) {
        this.variant = 0;
        this.onToggle = onToggle;
        this.enabled = enabled;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
        this.onSelect = onSelect;
        this.selected = selected;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unlike classes that capture their own flag words, this one forwards the integer given to
        // invoke as the renderer's flag argument.
        int $dirty;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                $dirty = ((Integer) changedArg).intValue();
                return GalileanSatellitesControlBarKt.controlBarContent(this.onToggle, this.enabled, this.primaryColor, this.secondaryColor, this.accentColor, this.onSelect, this.selected, this.onReset, composer, $dirty);
            case 1:
                Composer spiralComposer = (Composer) composerArg;
                $dirty = ((Integer) changedArg).intValue();
                return GalileanSatellitesSpiralControlBarKt.barContent(this.onToggle, this.enabled, this.primaryColor, this.secondaryColor, this.accentColor, this.onSelect, this.selected, this.onReset, spiralComposer, $dirty);
            // Any variant other than 0 or 1, negatives included, ends up here.
            default:
                Composer saturnComposer = (Composer) composerArg;
                $dirty = ((Integer) changedArg).intValue();
                return SaturnMoonsSpiralControlBarKt.drawControlBarBody(this.onToggle, this.enabled, this.primaryColor, this.secondaryColor, this.accentColor, this.onSelect, this.selected, this.onReset, saturnComposer, $dirty);
        }
    }
}
