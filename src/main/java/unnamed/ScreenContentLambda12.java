/*
 * Re-runs one of eight composables that all take a String, a Modifier, an enabled flag and a click
 * callback. Variants 0 to 6 call a feedback choice chip, a compact time button, an event horizon
 * mode toggle, an info banner, a title help button, and the rate-app sheet's never-ask and later
 * buttons; any other variant calls a rotating chevron button. There are five constructors that
 * take the same four values in different orders: two fix the variant at 1 and 4, and three take it
 * from the caller. invoke forwards the Composer from its first argument, ignores the unboxed
 * second argument, passes defaults as stored, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOInfoBannerKt;
import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.rating.RateAppBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda12 implements Function2 {
    // selects which composable is invoked
    public final int variant;
    /**
     * Passed first to every callee except MOInfoBanner, which takes it second.
     */
    public final String text;
    public final Modifier modifier;
    /**
     * Passed third to every callee except MOInfoBanner, which takes it first.
     */
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Changed flags from the original call, rebuilt before every call.
     */
    public final int changed;
    /**
     * Bitmask of parameters left at their defaults, forwarded unchanged.
     */
    public final int defaults;

    /**
     * Fixes variant 1, so invoke calls renderCompactTimeButton.
     */
    public ScreenContentLambda12(String text, Modifier modifier, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.variant = 1;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 4 (titleHelpButton); it takes onClick second, but the callee still receives
     * the fields in its own order.
     */
    public ScreenContentLambda12(String text, Function0 onClick, boolean enabled, Modifier modifier, int changed, int defaults) {
        this.variant = 4;
        this.text = text;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Every branch sets bit 1 of the stored changed and passes it through
                // updateChangedFlags.
                AppFeedbackScreenKt.choiceChip(this.text, this.modifier, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AstroCalculatorsScreenKt.renderCompactTimeButton(this.text, this.modifier, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EventDetailScreenKt.EventHorizonModeToggleButton(this.text, this.modifier, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This callee takes enabled before text.
                MOInfoBannerKt.MOInfoBanner(this.enabled, this.text, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Reached through the constructor that fixes variant 4, or through any of the
                // three constructors whose caller passes 4.
                MOTopAppBarKt.titleHelpButton(this.text, this.modifier, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RateAppBottomSheetKt.neverAskAgainButton(this.text, this.modifier, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RateAppBottomSheetKt.laterButton(this.text, this.modifier, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            // Any value outside 0 to 6, including negatives, lands here.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SkyAreaSearchFormKt.RotatingChevronButtonWithScope(this.text, this.modifier, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
        }
    }

    /**
     * Variant comes from the caller; this parameter order matches MOInfoBanner's enabled, text,
     * onClick, modifier.
     */
    public ScreenContentLambda12(boolean enabled, String text, Function0 onClick, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Another parameter order for the same fields; the variant alone decides which callee runs.
     */
    public ScreenContentLambda12(Function0 onClick, String text, Modifier modifier, boolean enabled, int changed, int defaults, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Another parameter order for the same fields; the variant alone decides which callee runs.
     */
    public ScreenContentLambda12(String text, boolean enabled, Function0 onClick, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
