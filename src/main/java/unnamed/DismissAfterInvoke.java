/*
 * Packs a value, a one-argument callback and a MutableState flag into a no-argument action. The
 * action hands the value to the callback and then sets the flag to false. Both variants run these
 * two steps in the same order; they differ only in which static they read first.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class DismissAfterInvoke implements Function0 {
    public final int variant;
    public final Function1 callback;
    /**
     * Stored as Object and passed to the callback as is, so the callback must accept whatever type
     * the creator supplied.
     */
    public final Object value;
    /**
     * Given Boolean.FALSE once the callback has run, so this state must hold a Boolean.
     */
    public final MutableState visibleState;

    public DismissAfterInvoke(Function1 callback, Object value, MutableState visibleState, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.visibleState;
        Object obj = this.value;
        Function1 function1 = this.callback;
        // Pass the value on, then hide.
        switch (i) {
            case 0:
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                function1.invoke(obj);
                // The flag is cleared only after the callback returns. If the callback throws, the
                // state keeps its old value.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            default:
                Regex regex = FovFrameSettingsContentKt.NumericInputPattern;
                function1.invoke(obj);
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
