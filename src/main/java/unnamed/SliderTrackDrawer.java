/*
 * Draws one slider element as a function of a DrawScope and an Offset, using the SliderColors and
 * enabled flag fixed at construction. Each branch casts both arguments, calls sliderColors.b with
 * enabled and true for a long value, passes the scope, the offset's packed long and that value to
 * SliderDefaults.c, then returns Unit.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderTrackDrawer implements Function2 {
    /**
     * Selects a branch, but all five branches run the same steps, so its value does not change the
     * drawing.
     */
    public final int kind;
    public final SliderColors colors;
    /**
     * Passed as the first argument of sliderColors.b; the second argument is true in every branch.
     */
    public final boolean enabled;

    public SliderTrackDrawer(SliderColors sliderColors, boolean enabled, int kind) {
        this.kind = kind;
        this.colors = sliderColors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object position) {
        float size;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        final SliderColors sliderColors = this.colors;
        final boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                DrawScope drawSlider = (DrawScope) scope;
                // Offset is a boxed value class here; getPackedValue returns its x and y packed
                // into one long, which is what SliderDefaults.c receives.
                Offset offset = (Offset) position;
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                // The returned long is handed on as the last argument of SliderDefaults.c.
                long color = sliderColors.b(enabled, true);
                size = SliderDefaults.INSTANCE;
                SliderDefaults.c(drawSlider, offset.getPackedValue(), size, color);
                return unit;
            case 1:
                DrawScope drawSlider2 = (DrawScope) scope;
                Offset offset2 = (Offset) position;
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                long color2 = sliderColors.b(enabled, true);
                size = SliderDefaults.INSTANCE;
                SliderDefaults.c(drawSlider2, offset2.getPackedValue(), size, color2);
                return unit;
            case 2:
                DrawScope drawSlider3 = (DrawScope) scope;
                Offset offset3 = (Offset) position;
                SliderDefaults sliderDefaults3 = SliderDefaults.INSTANCE;
                long color3 = sliderColors.b(enabled, true);
                size = SliderDefaults.INSTANCE;
                SliderDefaults.c(drawSlider3, offset3.getPackedValue(), size, color3);
                return unit;
            case 3:
                DrawScope drawSlider4 = (DrawScope) scope;
                Offset offset4 = (Offset) position;
                SliderDefaults sliderDefaults4 = SliderDefaults.INSTANCE;
                long color4 = sliderColors.b(enabled, true);
                size = SliderDefaults.INSTANCE;
                SliderDefaults.c(drawSlider4, offset4.getPackedValue(), size, color4);
                return unit;
            // Any kind other than 0 to 3 reaches this branch.
            default:
                DrawScope drawSlider5 = (DrawScope) scope;
                Offset offset5 = (Offset) position;
                SliderDefaults sliderDefaults5 = SliderDefaults.INSTANCE;
                long color5 = sliderColors.b(enabled, true);
                size = SliderDefaults.INSTANCE;
                SliderDefaults.c(drawSlider5, offset5.getPackedValue(), size, color5);
                return unit;
        }
    }
}
