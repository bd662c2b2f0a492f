/*
 * Calls CurrentKpBadgeText inside a Column scope with the captured Kp value and color plus the
 * three invoke arguments, and returns that call's result.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;

import kotlin.jvm.functions.Function3;

public final class AuroraCardComposable implements Function3 {
    public final double kpValue;
    public final long color;

    /**
     * The constructor takes the color before the Kp value, the reverse of the field order and of
     * the call in invoke.
     */
    public AuroraCardComposable(long j, double d) {
        this.kpValue = d;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing throws NullPointerException if the int argument is null.
        int intValue = (Integer) obj3;
        return AuroraCardKt.CurrentKpBadgeText(this.kpValue, this.color, columnScope, composer, intValue);
    }
}
