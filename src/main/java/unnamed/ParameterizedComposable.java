/*
 * Captures a label, a float value with its range, a unit string, a Function1 callback and a
 * Modifier, and replays them into one of two composables when invoked with a Composer. The two
 * constructors take the same arguments and differ only in where onValueChange and unitLabel sit.
 * That order sets mode, and mode decides whether invoke calls
 * AstroCalculatorsScreenKt.showSliderInput or OffscreenRenderTestScreenKt.sliderRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final /* synthetic */ class ParameterizedComposable implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ String label;
    public final /* synthetic */ float value;
    public final /* synthetic */ ClosedFloatingPointRange valueRange;
    public final /* synthetic */ String unitLabel;
    public final /* synthetic */ Function1 onValueChange;
    public final /* synthetic */ Modifier modifier;
    /**
     * Passed to the callee as given, without updateChangedFlags, along with defaults.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    /**
     * onValueChange before unitLabel selects mode 1, the sliderRow call.
     */
    public /* synthetic */ ParameterizedComposable(String label, float value, ClosedFloatingPointRange valueRange, Function1 onValueChange, String unitLabel, Modifier modifier, int changed, int defaults) {
        this.mode = 1;
        this.label = label;
        this.value = value;
        this.valueRange = valueRange;
        this.onValueChange = onValueChange;
        this.unitLabel = unitLabel;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * unitLabel before onValueChange selects mode 0, the showSliderInput call. Both callees still
     * receive unitLabel before onValueChange.
     */
    public /* synthetic */ ParameterizedComposable(String label, float value, ClosedFloatingPointRange valueRange, String unitLabel, Function1 onValueChange, Modifier modifier, int changed, int defaults) {
        this.mode = 0;
        this.label = label;
        this.value = value;
        this.valueRange = valueRange;
        this.unitLabel = unitLabel;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        int defaults = this.defaults;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        Function1 function1 = this.onValueChange;
        String str = this.unitLabel;
        ClosedFloatingPointRange closedFloatingPointRange = this.valueRange;
        String str2 = this.label;
        float f = this.value;
        switch (mode) {
            case 0: {
                // The incoming flags are only cast and null-checked through getClass: a
                // non-Integer throws ClassCastException and null throws NullPointerException. The
                // callee gets the stored changed value, not this one.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AstroCalculatorsScreenKt.showSliderInput(str2, f, closedFloatingPointRange, str, function1, modifier, composer, changed, defaults);
                // Returns Unit regardless of the callee.
                return unit;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                OffscreenRenderTestScreenKt.sliderRow(str2, f, closedFloatingPointRange, str, function1, modifier, composer2, changed, defaults);
                return unit;
            }
        }
    }
}
