/*
 * Replays one of four composable calls that share the parameters (enabled, modifier, composer,
 * changed, defaults), chosen by variant. Variant 0 calls FilterSectionKt.filterSelectionIndicator,
 * 1 calls SkyAreaSearchFormKt.RotatingChevronIconWithScope, 2 calls
 * SkyViewScreenKt.updateSatelliteLoadingIndicator, and any other value calls
 * SupporterScreenKt.supporterHeroSection. The stored flag, modifier and defaults mask pass through
 * unchanged, and the Composer comes from the first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.skyview.presentation.SkyViewScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.FilterSectionKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRouter implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The variant comes last. Putting it in the place of changed or defaults would still compile,
     * since all three are ints, but it would route to the wrong call.
     */
    public ScreenContentRouter(boolean enabled, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The p2 Integer is only null-checked through getClass. The stored changed mask is
                // passed instead, with its low bit set so the call is forced rather than skipped.
                FilterSectionKt.filterSelectionIndicator(this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                SkyAreaSearchFormKt.RotatingChevronIconWithScope(this.enabled, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                SkyViewScreenKt.updateSatelliteLoadingIndicator(this.enabled, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            default:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                SupporterScreenKt.supporterHeroSection(this.enabled, this.modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
        }
    }
}
