/*
 * Captures the arguments of one of three twilight event card composables so the card can be
 * recomposed later through a function of a Composer and an Integer. Variant 0 draws the twilight
 * card, 1 the golden hour card, and any other value the blue hour card. All three receive the same
 * item list, UI state, modifier, content lambda and both masks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TwilightContentLambda implements Function2 {
    public final Modifier $modifier;
    public final TwilightUiState $state;
    public final int $$changed;
    /**
     * Bitmask of parameters left at their defaults. It is forwarded unchanged, so the target
     * applies the same defaults on every replay.
     */
    public final int $$default;
    public final Function3 $content;
    public final List $items;
    public final int variant;

    /**
     * Parameter order is items, state, modifier, content, changed mask, default mask, variant.
     * Both masks are int, so swapping them still compiles.
     */
    public TwilightContentLambda(List items, TwilightUiState state, Modifier modifier, Function3 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.$items = items;
        this.$state = state;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.variant) {
            case 0:
                // rawChanged is only checked to be a non-null Integer. The captured changed mask
                // gets bit 0 and goes through updateChangedFlags; the default mask is forwarded as
                // is.
                Composer composer = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                // Example: a captured changed mask of 4 is passed as updateChangedFlags(5), while
                // a default mask of 4 stays 4.
                TwilightScreenKt.TwilightEventsCard(this.$items, this.$state, this.$modifier, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                TwilightScreenKt.GoldenHourEventsCard(this.$items, this.$state, this.$modifier, this.$content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) rawComposer;
                ((Integer) rawChanged).getClass();
                TwilightScreenKt.BlueHourEventsCard(this.$items, this.$state, this.$modifier, this.$content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
