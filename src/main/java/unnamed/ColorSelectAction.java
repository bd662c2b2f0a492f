/*
 * Delivers one stored color value to a listener when invoked with no arguments, returning Unit;
 * the variant fixed at construction decides how the value is wrapped.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.graphics.Color;

import com.sollazo.designsystem.component.MOColorPickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorSelectAction implements Function0 {

    public final int variant;
    public final Function1 onColorSelected;
    public final long colorValue;

    /**
     * The colorValue is a packed long; variant 0 and every value other than 1 wrap it in a Compose
     * Color before calling back.
     */
    public ColorSelectAction(int variant, long colorValue, Function1 onColorSelected) {
        this.variant = variant;
        this.onColorSelected = onColorSelected;
        this.colorValue = colorValue;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        long value = this.colorValue;
        Function1 callback = this.onColorSelected;
        switch (variant) {
            case 0:
                callback.invoke(new Color(value));
                return unit;
            // Variant 1 hands the long over boxed rather than as a Color, so its listener must
            // accept a Long.
            case 1:
                {
                    float datePickerValue = DatePickerKt.a;
                    callback.invoke(value);
                    return unit;
                }
            default:
                {
                    List colors = MOColorPickerKt.presetColors;
                    callback.invoke(new Color(value));
                    return unit;
                }
        }
    }
}
