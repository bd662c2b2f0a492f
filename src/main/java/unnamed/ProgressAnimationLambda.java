/*
 * Supplies a captured float as a boxed Float each time it is invoked. All three branches return
 * the same value, so the variant has no effect on the result.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function0;

public final class ProgressAnimationLambda implements Function0 {
    public final int variant;
    public final float value;

    public ProgressAnimationLambda(float value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Float.valueOf(this.value);
            case 1:
                return Float.valueOf(this.value);
            default:
                return Float.valueOf(this.value);
        }
    }
}
