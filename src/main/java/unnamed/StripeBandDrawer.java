/*
 * A draw callback that paints a scrolling band of tick marks with two border lines. When isAtTop
 * is true, horizontal ticks are stacked down the height; otherwise, vertical ticks run across the
 * width. Ticks repeat every 40 px, shifted by the float state, which is read on each draw, so
 * changing that state scrolls them. Ticks far from the middle are pulled toward it, shortened and
 * faded, and every fifth tick is longer and thicker. Borders use onNeutral, while ticks use
 * lineColor at reduced alpha.
 */
package unnamed;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class StripeBandDrawer implements Function1 {
    public final boolean isAtTop;
    public final long lineColor;
    public final long onNeutral;
    /**
     * Read on every draw rather than copied, so each frame picks up the current scroll position.
     */
    public final MutableFloatState scrollAnimationOffset;

    public StripeBandDrawer(boolean isAtTop, long lineColor, long onNeutral, MutableFloatState scrollAnimationOffset) {
        this.isAtTop = isAtTop;
        this.lineColor = lineColor;
        this.onNeutral = onNeutral;
        this.scrollAnimationOffset = scrollAnimationOffset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        DrawScope scope = (DrawScope) arg;
        // Sizes and offsets pack x in the high and y in the low 32 bits.
        float width = Float.intBitsToFloat((int) (ComposeJvmBridge.size(scope) >> 32));
        float height = Float.intBitsToFloat((int) (ComposeJvmBridge.size(scope) & 4294967295L));
        boolean atTop = this.isAtTop;
        long tickColor = this.lineColor;
        long borderColor = this.onNeutral;
        FloatState offsetState = this.scrollAnimationOffset;
        if (atTop) {
            float centerX = width / 2;
            float rawPhase = offsetState.getFloatValue() % 40.0f;
            // The first % keeps the sign in Java, so adding 40 and taking % again folds the phase
            // into [0, 40): for a state of -15, the first step gives -15 and the second gives 25.
            float phase = (rawPhase + 40.0f) % 40.0f;
            // Indices run from -3 to height/40 + 5 so ticks still cover both edges after the phase
            // shift and compression; for a height of 200, that is -3 to 10, or fourteen ticks.
            int lastIndex = (int) (height / 40.0f) + 5;
            if (-3 <= lastIndex) {
                int index = -3;
                while (true) {
                    float position = (index * 40.0f) - phase;
                    float center = height / 2;
                    float fromCenter = position - center;
                    // Worked example for height 200: a tick at position 0 lies 100 from center, so
                    // its scale is 1 - 100/140 * 0.25 ≈ 0.821 and it is drawn at y ≈ 17.9 instead
                    // of 0.
                    float distance = Math.abs(fromCenter);
                    // Ticks are pulled towards the center the farther away they are.
                    float y = RangesKt.coerceIn(1.0f - ((distance / (height * 0.7f)) * 0.25f), 0.75f, 1.0f) * fromCenter + center;
                    // Ticks more than 20 px outside the band are skipped, but the loop still
                    // continues to lastIndex.
                    if (!(y < -20.0f) && !(y > height + 20.0f)) {
                        // Every fifth tick is a major one.
                        boolean major = ((int) ((offsetState.getFloatValue() + position) / 40.0f)) % 5 == 0;
                        // relative is 0 at the center and 0.5 at an edge; at 0.5 the length factor
                        // is 0.7 and the alpha is 0.3 * 0.4 = 0.12, with the alpha factor clamped
                        // to [0.15, 1].
                        float relative = distance / height;
                        float length = (major ? 0.7f * width : 0.4f * width) * RangesKt.coerceIn(1.0f - (relative * 0.6f), 0.4f, 1.0f);
                        float strokeWidth = major ? 2.0f : 1.0f;
                        long color = ComposeJvmBridge.copyColor(tickColor, RangesKt.coerceIn(1.0f - (1.2f * relative), 0.15f, 1.0f) * 0.3f, 0.0f, 0.0f, 0.0f, 14);
                        float halfLength = length / 2;
                        long startX = Float.floatToRawIntBits(centerX - halfLength);
                        Offset.Companion companion = Offset.Companion;
                        // Both endpoints share y and sit symmetrically about centerX, which makes
                        // the tick a horizontal segment.
                        ComposeJvmBridge.drawLine(scope, color, (Float.floatToRawIntBits(y) & 4294967295L) | (startX << 32), ((long) Float.floatToRawIntBits(centerX + halfLength) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), strokeWidth, 0, null, 0, 496);
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            // Vertical borders, 2 px wide, sit 1 px inside the left and right edges and span the
            // full height.
            long leftX = Float.floatToRawIntBits(1.0f);
            Offset.Companion companion2 = Offset.Companion;
            ComposeJvmBridge.drawLine(scope, borderColor, (Float.floatToRawIntBits(0.0f) & 4294967295L) | (leftX << 32), ((long) Float.floatToRawIntBits(1.0f) << 32) | (Float.floatToRawIntBits(height) & 4294967295L), 2.0f, 0, null, 0, 496);
            float rightX = width - 1.0f;
            ComposeJvmBridge.drawLine(scope, borderColor, (Float.floatToRawIntBits(0.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(rightX) << 32), (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(rightX) << 32), 2.0f, 0, null, 0, 496);
        } else {
            float centerY = height / 2;
            float rawPhase = offsetState.getFloatValue() % 40.0f;
            float phase = (rawPhase + 40.0f) % 40.0f;
            // Same loop with the axes swapped: positions run along the width, and major ticks span
            // up to half the height, minor ones a quarter.
            int lastIndex = (int) (width / 40.0f) + 5;
            if (-3 <= lastIndex) {
                int index = -3;
                while (true) {
                    float position = (index * 40.0f) - phase;
                    float center = width / 2;
                    float fromCenter = position - center;
                    float distance = Math.abs(fromCenter);
                    // Ticks are pulled towards the center the farther away they are.
                    float x = RangesKt.coerceIn(1.0f - ((distance / (width * 0.7f)) * 0.25f), 0.75f, 1.0f) * fromCenter + center;
                    if (!(x < -20.0f) && !(x > width + 20.0f)) {
                        // Every fifth tick is a major one.
                        boolean major = ((int) ((offsetState.getFloatValue() + position) / 40.0f)) % 5 == 0;
                        float relative = distance / width;
                        float length = (major ? 0.5f * height : 0.25f * height) * RangesKt.coerceIn(1.0f - (relative * 0.6f), 0.4f, 1.0f);
                        float strokeWidth = major ? 2.0f : 1.0f;
                        long color = ComposeJvmBridge.copyColor(tickColor, RangesKt.coerceIn(1.0f - (1.2f * relative), 0.15f, 1.0f) * 0.3f, 0.0f, 0.0f, 0.0f, 14);
                        float halfLength = length / 2;
                        long tickX = Float.floatToRawIntBits(x);
                        Offset.Companion companion3 = Offset.Companion;
                        // Both endpoints share x and sit symmetrically about centerY, which makes
                        // the tick a vertical segment.
                        ComposeJvmBridge.drawLine(scope, color, (Float.floatToRawIntBits(centerY - halfLength) & 4294967295L) | (tickX << 32), ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(centerY + halfLength) & 4294967295L), strokeWidth, 0, null, 0, 496);
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            long topStartX = Float.floatToRawIntBits(0.0f);
            Offset.Companion companion4 = Offset.Companion;
            // Horizontal borders, 2 px wide, are drawn 1 px inside the top and bottom edges and
            // span the full width.
            ComposeJvmBridge.drawLine(scope, borderColor, (Float.floatToRawIntBits(1.0f) & 4294967295L) | (topStartX << 32), ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(1.0f) & 4294967295L), 2.0f, 0, null, 0, 496);
            float bottomY = height - 1.0f;
            ComposeJvmBridge.drawLine(scope, borderColor, ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(bottomY) & 4294967295L), ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(bottomY) & 4294967295L), 2.0f, 0, null, 0, 496);
        }
        return Unit.INSTANCE;
    }
}
