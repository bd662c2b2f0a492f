/*
 * Replays one of three card composables with a supplied Composer, chosen by variant. Each
 * constructor fixes variant and fills the shared fields. first and second are typed Object and
 * cast back in invoke, so their meaning depends on the variant. Every branch passes both longs,
 * the modifier and defaults as captured, and the changed mask with its low bit set through
 * updateChangedFlags, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.premium.presentation.components.SupporterTierCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunspotHistoryCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda6 implements Function2 {
    // Selects which card composable this lambda forwards to.
    public final int variant;
    /**
     * Holds a SkyQualitySelection for variant 0 and a String for variants 1 and 2. A mismatched
     * type would only surface as a ClassCastException in invoke.
     */
    public final Object first;
    public final Modifier modifier;
    /**
     * firstValue and secondValue reach every target as raw longs, in the same order.
     */
    public final long firstValue;
    public final long secondValue;
    /**
     * Holds the click callback for variants 0 and 2, and the second String for variant 1.
     */
    public final Object second;
    public final int changed;
    public final int defaults;

    /**
     * Sets variant 0. The selection goes to first and the click callback to second.
     */
    public CardContentLambda6(SkyQualitySelection selection, Modifier modifier, long firstValue, long secondValue, Function0 onClick, int changed, int defaults) {
        this.variant = 0;
        this.first = selection;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.second = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Only the three constructors set variant, to 0, 1 or 2. Any value other than 0 or 1 takes
        // the default branch.
        switch (variant) {
            case 0:
                SkyQualitySelection skyQualitySelection = (SkyQualitySelection) first;
                Function0 onClick = (Function0) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Like the other two branches, this one adds the force bit and calls
                // updateChangedFlags.
                SkyQualitySummaryCardKt.SkyQualityStatusBadge_t6yy7ic(skyQualitySelection, this.modifier, this.firstValue, this.secondValue, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            case 1:
                String title = (String) first;
                String text = (String) second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Variant 1 puts the modifier after both strings and before the longs. Variant 2
                // puts it after the longs.
                SunspotHistoryCardKt.sunspotHistoryLabel(title, text, this.modifier, this.firstValue, this.secondValue, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            default:
                String label = (String) first;
                Function0 onClick2 = (Function0) second;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SupporterTierCardKt.supporterTierButton(label, onClick2, this.firstValue, this.secondValue, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
        }
    }

    /**
     * Sets variant 1. This is the only constructor that stores two Strings, title in first and
     * text in second.
     */
    public CardContentLambda6(String title, String text, Modifier modifier, long firstValue, long secondValue, int changed, int defaults) {
        this.variant = 1;
        this.first = title;
        this.second = text;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets variant 2. Label and callback come first and the modifier comes last, matching the
     * order that supporterTierButton takes.
     */
    public CardContentLambda6(String label, Function0 onClick, long firstValue, long secondValue, Modifier modifier, int changed, int defaults) {
        this.variant = 2;
        this.first = label;
        this.second = onClick;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
