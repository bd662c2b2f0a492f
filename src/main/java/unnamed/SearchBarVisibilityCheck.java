/*
 * Reports a Boolean about the animatable's current value. Mode 0 returns true only when the value
 * is exactly 1.0; any other mode returns true once it is above 0. For a value of 0.5, mode 0 gives
 * false and the other mode gives true.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextFieldColors;

import kotlin.jvm.functions.Function0;

public final class SearchBarVisibilityCheck implements Function0 {
    public final Animatable animatable;
    public final int mode;

    public SearchBarVisibilityCheck(Animatable animatable, int mode) {
        this.mode = mode;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        boolean z = false;
        Animatable animatable = this.animatable;
        switch (mode) {
            case 0:
                // This is an exact float comparison, so 0.9999 still yields false.
                if (((Number) animatable.getValue()).floatValue() == 1.0f) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if (((Number) animatable.getValue()).floatValue() > 0.0f) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
