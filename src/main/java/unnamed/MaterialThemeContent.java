/*
 * Captures a color scheme, motion scheme, shapes, typography and a content lambda together with
 * two masks. On invoke it applies them through either MaterialTheme or MaterialExpressiveTheme.
 * The mode field, the last constructor argument, makes the choice. invoke adjusts only the first
 * mask and passes the second unchanged.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaterialThemeContent implements Function2 {
    public final ColorScheme colorScheme;
    /**
     * 0 routes to MaterialTheme. Any other value routes to MaterialExpressiveTheme.
     */
    public final int mode;
    public final Function2 content;
    public final int changedFlags;
    /**
     * Forwarded untouched as the final argument of both theme calls. Unlike the first mask, it is
     * not run through updateChangedFlags.
     */
    public final int changedFlags2;
    public final MotionScheme motionScheme;
    public final Shapes shapes;
    public final Typography typography;

    public MaterialThemeContent(ColorScheme colorScheme, MotionScheme motionScheme, Shapes shapes, Typography typography, Function2 function2, int i, int i2, int i3) {
        this.colorScheme = colorScheme;
        this.motionScheme = motionScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.content = function2;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.mode = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changedFlags;
        switch (i) {
            case 0:
                // Each branch casts and unboxes its own arguments. The Integer value is discarded,
                // and a null or wrongly typed argument throws before the theme call.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The first mask gets its low bit set and is then rewritten by updateChangedFlags.
                // Both branches treat it the same way.
                MaterialThemeKt.MaterialTheme(this.colorScheme, this.motionScheme, this.shapes, this.typography, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags2);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MaterialThemeKt.MaterialExpressiveTheme(this.colorScheme, this.motionScheme, this.shapes, this.typography, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags2);
                return unit;
        }
    }
}
