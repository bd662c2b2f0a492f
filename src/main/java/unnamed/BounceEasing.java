/*
 * Eases animation progress with a curve chosen by kind: 0 gives a four-arc bounce, and any other
 * value returns the input unchanged. The no-argument constructor sets kind to 1.
 */
package unnamed;

import androidx.compose.animation.core.Easing;

public final class BounceEasing implements Easing {
    public final /* synthetic */ int kind;

    public BounceEasing() {
        this.kind = 1;
    }

    @Override
    public final float transform(float f) {
        switch (this.kind) {
            case 0:
                float offset = 1.0f;
                float result = 0.0f;
                // The arcs meet without jumps. At f = 0.36363637 the first arc gives 7.5625 ×
                // 0.1322 ≈ 1.0, and the second arc, shifted by 0.54545456, gives 7.5625 × 0.0331 +
                // 0.75 ≈ 1.0.
                if (f < 0.36363637f) {
                    result = 7.5625f * f * f;
                } else {
                    if (f < 0.72727275f) {
                        f -= 0.54545456f;
                        offset = 0.75f;
                    } else if (f < 0.90909094f) {
                        f -= 0.8181818f;
                        offset = 0.9375f;
                    } else {
                        f -= 0.95454544f;
                        offset = 0.984375f;
                    }
                    result = (7.5625f * f * f) + offset;
                }
                return result;
            default:
                return f;
        }
    }
}
