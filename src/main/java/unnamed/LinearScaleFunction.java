/*
 * Applies a linear map to a Float, chosen at construction: mode 0 gives (x - origin) * scale +
 * offset, and any other mode negates the difference first. With offset 10, scale 2, origin 5 and x
 * 7, mode 0 returns 14 and mode 1 returns 6.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LinearScaleFunction implements Function1 {
    public final int switching_field;
    public final float offset;
    public final float scale;
    public final float origin;

    /**
     * Arguments arrive as offset, scale, origin, then mode.
     */
    public LinearScaleFunction(float f, float f2, float f3, int i) {
        this.switching_field = i;
        this.offset = f;
        this.scale = f2;
        this.origin = f3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        float origin = this.origin;
        float scale = this.scale;
        float offset = this.offset;
        float floatValue = (Float) obj;
        switch (i) {
            case 0:
                return (floatValue - origin) * scale + offset;
            default:
                // Mirrored mapping around the origin
                return (origin - floatValue) * scale + offset;
        }
    }
}
