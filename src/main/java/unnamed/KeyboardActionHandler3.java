/*
 * Handles the keyboard action of a numeric text field. It commits the edited value through one of
 * two commit functions and then calls textToolbar.b() and focusManager.z(true). mode chooses the
 * commit function. The value, range, precision, callback and state are fixed at construction and
 * handed over unchanged, so one handler instance always commits the same captured value.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.TextToolbar;

import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.text.Regex;

public final class KeyboardActionHandler3 implements Function1 {
    public final TextToolbar textToolbar;
    public final FocusManager focusManager;
    public final double value;
    /**
     * Passed to the commit function together with precision. This class does no range checking of
     * its own.
     */
    public final ClosedFloatingPointRange range;
    public final int precision;
    public final Function1 onValueChange;
    public final MutableState state;
    public final int mode;

    public KeyboardActionHandler3(TextToolbar textToolbar, FocusManager focusManager, double d, ClosedFloatingPointRange closedFloatingPointRange, int precision, Function1 function1, MutableState mutableState, int mode) {
        this.mode = mode;
        this.textToolbar = textToolbar;
        this.focusManager = focusManager;
        this.value = d;
        this.range = closedFloatingPointRange;
        this.precision = precision;
        this.onValueChange = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FocusManager focusManager = this.focusManager;
        TextToolbar textToolbar = this.textToolbar;
        KeyboardActionScope keyboardActionScope = (KeyboardActionScope) p1;
        // Mode 0 commits through AstroCalculatorsScreenKt.commitEditedValue. Any other mode
        // commits through FovFrameSettingsContentKt.commitInlineNumericInput with the same
        // arguments.
        switch (mode) {
            case 0:
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                // The scope itself is not used, but getClass throws if it is null, before anything
                // is committed.
                keyboardActionScope.getClass();
                AstroCalculatorsScreenKt.commitEditedValue(this.value, this.range, this.precision, this.onValueChange, this.state);
                // These calls run only after the commit returns, so if the commit throws, the
                // toolbar and focus calls are skipped.
                textToolbar.b();
                focusManager.z(true);
                return unit;
            default:
                Regex regex = FovFrameSettingsContentKt.NumericInputPattern;
                keyboardActionScope.getClass();
                FovFrameSettingsContentKt.commitInlineNumericInput(this.value, this.range, this.precision, this.onValueChange, this.state);
                textToolbar.b();
                focusManager.z(true);
                return unit;
        }
    }
}
