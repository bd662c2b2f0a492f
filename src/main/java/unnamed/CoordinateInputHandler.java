/*
 * Handles each new TextFieldValue from a numeric text field. It normalizes the text and keeps the
 * edit only when the text is empty or passes a pattern check. Any parseable number is then
 * forwarded, clamped into range. Variant 0 checks against
 * AstroCalculatorsScreenKt.numberInputRegex and any other variant against
 * FovFrameSettingsContentKt.NumericInputPattern; apart from that, the branches are identical.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CoordinateInputHandler implements Function1 {
    public final int variant;
    public final ClosedFloatingPointRange range;
    public final Function1 onValueChange;
    public final MutableState textState;

    public CoordinateInputHandler(ClosedFloatingPointRange range, Function1 onValueChange, MutableState textState, int variant) {
        this.variant = variant;
        this.range = range;
        this.onValueChange = onValueChange;
        this.textState = textState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        MutableState mutableState = this.textState;
        Function1 function1 = this.onValueChange;
        ClosedFloatingPointRange closedFloatingPointRange = this.range;
        TextFieldValue textFieldValue = (TextFieldValue) p1;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                textFieldValue.getClass();
                // Normalize the Unicode minus sign to an ASCII hyphen
                String text = StringsKt.M(textFieldValue.a.o, (char) 8722, '-');
                // Rejected text changes nothing: neither textState nor onValueChange is touched,
                // so the field keeps its previous value.
                if (text.length() == 0 || AstroCalculatorsScreenKt.numberInputRegex.e(text)) {
                    // Empty text is stored too, so the field can be cleared, but it parses to null
                    // below and onValueChange is not called.
                    mutableState.setValue(TextFieldValue.b(textFieldValue, text));
                    // Commas become dots before parsing, so "12,5" parses as 12.5. A partial entry
                    // such as "-", if the pattern accepts it, parses to null and is stored without
                    // being reported.
                    Double parsed = StringsKt.toDoubleOrNull(StringsKt.replace(text, ",", ".", false));
                    if (parsed != null) {
                        // coerceIn clamps to the range ends: with a range of 0.0..90.0, an input
                        // of 120 is reported as 90.0, while the field still shows 120.
                        function1.invoke(((Number) RangesKt.coerceIn(parsed, closedFloatingPointRange)).doubleValue());
                    }
                }
                return unit;
            default:
                Regex regex = FovFrameSettingsContentKt.NumericInputPattern;
                textFieldValue.getClass();
                String text2 = StringsKt.M(textFieldValue.a.o, (char) 8722, '-');
                if (text2.length() == 0 || FovFrameSettingsContentKt.NumericInputPattern.e(text2)) {
                    mutableState.setValue(TextFieldValue.b(textFieldValue, text2));
                    Double parsed2 = StringsKt.toDoubleOrNull(StringsKt.replace(text2, ",", ".", false));
                    if (parsed2 != null) {
                        function1.invoke(((Number) RangesKt.coerceIn(parsed2, closedFloatingPointRange)).doubleValue());
                    }
                }
                return unit;
        }
    }
}
