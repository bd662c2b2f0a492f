/*
 * Re-runs one of two composables from the astro calculators screen: variant 0 calls the responsive
 * layout, which takes PaddingValues, and variant 1 calls the star-trails controls, which take an
 * extra Function0 instead. That one differing argument lives in a single Object field, and invoke
 * casts it back by variant. Each constructor fixes its variant and takes its arguments in its
 * callee's order, while the shared fields let invoke feed every callee in its own order.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaddedContentLambda implements Function2 {
    // 0: responsive layout, else: star trails controls
    public final int variant;
    /**
     * Float passed first to the star-trails controls and fourth to the responsive layout.
     */
    public final float primaryValue;
    public final Function1 onValueChange;
    public final Function0 onAction;
    /**
     * PaddingValues in variant 0, a Function0 in variant 1; storing the wrong kind throws
     * ClassCastException when invoke casts it.
     */
    public final Object paddingOrCallback;
    public final boolean enabled;
    /**
     * Float passed sixth to the star-trails controls and fifth to the responsive layout.
     */
    public final float secondaryValue;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Fixes variant 1; the parameter order matches showStarTrailsControls.
     */
    public PaddedContentLambda(float primaryValue, Function1 onValueChange, Function0 onAction, Function0 callback, boolean enabled, float secondaryValue, Modifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.primaryValue = primaryValue;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.paddingOrCallback = callback;
        this.enabled = enabled;
        this.secondaryValue = secondaryValue;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 0; the parameter order matches showAstroCalculatorResponsiveLayout.
     */
    public PaddedContentLambda(boolean enabled, Modifier modifier, PaddingValues paddingValues, float primaryValue, float secondaryValue, Function0 onAction, Function1 onValueChange, int changed, int defaults) {
        this.variant = 0;
        this.enabled = enabled;
        this.modifier = modifier;
        this.paddingOrCallback = paddingValues;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Read once so each branch can cast it to its own type.
        Object paddingOrCallback = this.paddingOrCallback;
        switch (this.variant) {
            case 0: {
                PaddingValues paddingValues = (PaddingValues) paddingOrCallback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Both branches set bit 1 of the stored changed and pass it through
                // updateChangedFlags; defaults is passed unchanged.
                AstroCalculatorsScreenKt.showAstroCalculatorResponsiveLayout(this.enabled, this.modifier, paddingValues, this.primaryValue, this.secondaryValue, this.onAction, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            default: {
                // Passed fourth, between onAction and enabled.
                Function0 callback = (Function0) paddingOrCallback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AstroCalculatorsScreenKt.showStarTrailsControls(this.primaryValue, this.onValueChange, this.onAction, callback, this.enabled, this.secondaryValue, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
        }
    }
}
