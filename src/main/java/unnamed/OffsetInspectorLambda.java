/*
 * Holds two floats whose role depends on kind. Kind 0 hit-tests an object against a point, kinds 1
 * and 2 add two Dp entries under different labels, and any higher kind evaluates a linear function
 * of a Float input.
 */
package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetInspectorLambda implements Function1 {
    public final int kind;
    public final float xDp;
    public final float yDp;

    public OffsetInspectorLambda(CelestialObjectClickManager manager, float xDp, float yDp) {
        kind = 0;
        this.xDp = xDp;
        this.yDp = yDp;
    }

    public OffsetInspectorLambda(float xDp, float yDp, int i) {
        kind = i;
        this.xDp = xDp;
        this.yDp = yDp;
    }

    @Override
    public final Object invoke(Object infoObj) {
        float y = yDp;
        float x = xDp;
        switch (kind) {
            case 0: {
                CelestialObjectClickManager.ObjectClickData data = (CelestialObjectClickManager.ObjectClickData) infoObj;
                data.getClass();
                float dx = x;
                float dy = y;
                // The distanceSquared result is compared directly against 40000.0f. At or above
                // that value, the method returns null; below it, it returns the same data object
                // with weightedDistance filled in.
                float dx2 = CelestialObjectClickManager.distanceSquared(data.xs, data.ys, dx, dy);
                float threshold = 40000.0f;
                if (dx2 < threshold) {
                    // The weight is 2^mag times the value. For example, mag 2 with value 100 gives
                    // 400, and mag -1 gives 50, so a higher mag makes the object rank as farther.
                    data.weightedDistance = (float) Math.pow(2.0, (double) data.mag) * dx2;
                } else {
                    data = null;
                }
                return data;
            }
            case 1: {
                InspectorInfo info = (InspectorInfo) infoObj;
                info.getClass();
                ValueElementSequence sequence = info.b;
                float f = x;
                Dp dpX = new Dp(f);
                // Case 1 labels the two Dp values "x" and "y". Case 2 passes the same values
                // labelled "horizontal" and "vertical".
                sequence.c(dpX, "x");
                Dp dpY = new Dp(y);
                sequence.c(dpY, "y");
                return Unit.INSTANCE;
            }
            case 2: {
                InspectorInfo info = (InspectorInfo) infoObj;
                info.getClass();
                ValueElementSequence sequence = info.b;
                float f = x;
                Dp dpX = new Dp(f);
                sequence.c(dpX, "horizontal");
                Dp dpY = new Dp(y);
                sequence.c(dpY, "vertical");
                return Unit.INSTANCE;
            }
            // For kind 3 and above, the result is input × y + x; for example, input 0.5, y 10 and
            // x 2 give 7.0. The input must be a non-null Float.
            default: return ((Float) infoObj).floatValue() * y + x;
        }
    }
}
