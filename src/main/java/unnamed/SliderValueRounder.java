/*
 * Turns a slider position into a calculator value on a logarithmic scale. The position is limited
 * to 0..1, mapped to an exponent through UiHelpers.mapDouble with min and max, and raised as a
 * power of ten. The power is then cut to one or two decimals by formatting, or passed to MathKt.a
 * when decimals is 0, and handed with rangeMin and rangeMax to RangesKt.d, whose result goes to
 * onValueChanged.
 */
package unnamed;

import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class SliderValueRounder implements Function1 {
    public final boolean enabled;
    public final double min;
    public final double max;
    public final int decimals;
    public final double rangeMin;
    public final double rangeMax;
    public final Function1 onValueChanged;

    public SliderValueRounder(boolean enabled, double min, double max, int decimals, double rangeMin,
            double rangeMax, Function1 onValueChanged) {
        this.enabled = enabled;
        this.min = min;
        this.max = max;
        this.decimals = decimals;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.onValueChanged = onValueChanged;
    }

    @Override
    public final Object invoke(Object obj) {
        float sliderValue = ((Float) obj).floatValue();
        AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;

        // A disabled slider ignores movement: no callback fires, and Unit is returned.
        if (!this.enabled) {
            return Unit.INSTANCE;
        }

        double normalized = RangesKt.coerceIn(sliderValue, 0.0f, 1.0f);
        double actualValue = UiHelpers.mapDouble(this.max, this.min, normalized, this.min);
        // The mapped value is an exponent; for example, 2.0 gives 100.0 and -1.0 gives 0.1.
        double power = Math.pow(10.0, actualValue);

        double formatted;
        if (this.decimals == 0) {
            formatted = MathKt.a(power);
        } else if (this.decimals == 1) {
            // Locale.US keeps a period as the decimal separator, so parseDouble can read the
            // string back; for example, 3.14159 becomes "3.1" and then 3.1.
            formatted = Double.parseDouble(String.format(Locale.US, "%.1f", new Object[]{power}));
        } else {
            // Every decimals value other than 0 or 1 takes this two-decimal branch, so 3.14159
            // becomes 3.14.
            formatted = Double.parseDouble(String.format(Locale.US, "%.2f", new Object[]{power}));
        }

        Double clamped = RangesKt.d(Double.valueOf(formatted), this.rangeMin, this.rangeMax);
        this.onValueChanged.invoke(clamped);
        return Unit.INSTANCE;
    }
}
