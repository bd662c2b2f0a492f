/*
 * Draws a glow into a DrawScope in two steps. First a three-stop fill brush, built from midColor
 * and edgeColor scaled by alpha, is handed to DrawScope.O1. Then a three-stop brush from lineColor
 * is passed to two DrawScope.e0 calls whose points lie one pixel inside opposite edges. vertical
 * chooses the Brush.Companion factory and which pair of edges is used, and direction chooses which
 * end of each ramp holds Color.i. All state is fixed at construction, and each invoke reads the
 * current size again.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GradientGlowDrawer implements Function1 {
    /**
     * When false, the brushes come from Brush.Companion.c and the points run along the top and
     * bottom; when true, Brush.Companion.h is used and the points run along the left and right.
     */
    public final boolean vertical;
    /**
     * direction is compared with -1 when vertical is false and with 1 when it is true. Any other
     * value, 0 included, takes the order that starts with the edge color.
     */
    public final int direction;
    public final long midColor;
    /**
     * The edgeColor stop gets alpha itself and the midColor stop gets alpha * 0.5, so alpha 0.8
     * gives 0.8 and 0.4.
     */
    public final float alpha;
    public final long edgeColor;
    /**
     * lineColor is never scaled by alpha; its ramp runs from the color itself, through a copyColor
     * result built with 0.3, to Color.i.
     */
    public final long lineColor;

    public GradientGlowDrawer(boolean vertical, int direction, long midColor, float alpha, long edgeColor, long lineColor) {
        this.vertical = vertical;
        this.direction = direction;
        this.midColor = midColor;
        this.alpha = alpha;
        this.edgeColor = edgeColor;
        this.lineColor = lineColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LinearGradient fillGradient;
        LinearGradient lineGradient;
        DrawScope drawScope = (DrawScope) obj;
        // The stop positions pair up as mirrors, 0.4 with 0.6 for the fill and 0.3 with 0.7 for
        // the lines. The two direction branches therefore give the same ramp reflected about the
        // centre.
        Float stop70 = Float.valueOf(0.7f);
        Float stop30 = Float.valueOf(0.3f);
        Float stop60 = Float.valueOf(0.6f);
        Float stop40 = Float.valueOf(0.4f);
        Float stop100 = Float.valueOf(1.0f);
        Float stop0 = Float.valueOf(0.0f);
        // The draw area size is packed as two float bit patterns: width high, height low.
        float width = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32));
        float height = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 0xffffffffL));
        // In this branch, the Color.i-first order is chosen only when direction is exactly -1.
        if (!this.vertical) {
            boolean fromStart = this.direction == -1;
            Brush.Companion companion = Brush.Companion;
            if (fromStart) {
                fillGradient = Brush.Companion.c(companion, new Pair[]{
                        new Pair<>(stop0, new Color(Color.i)),
                        new Pair<>(stop40, new Color(ComposeJvmBridge.copyColor(this.midColor, this.alpha * 0.5f, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop100, new Color(ComposeJvmBridge.copyColor(this.edgeColor, this.alpha, 0.0f, 0.0f, 0.0f, 14)))});
            } else {
                fillGradient = Brush.Companion.c(companion, new Pair[]{
                        new Pair<>(stop0, new Color(ComposeJvmBridge.copyColor(this.edgeColor, this.alpha, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop60, new Color(ComposeJvmBridge.copyColor(this.midColor, this.alpha * 0.5f, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop100, new Color(Color.i))});
            }
            // The fill brush is handed to O1 before the line brush is built, so the two e0 calls
            // are issued after it in the same invoke.
            DrawScope.O1(drawScope, fillGradient, 0L, 0L, 0.0f, null, null, 0, 126);
            if (fromStart) {
                lineGradient = Brush.Companion.c(companion, new Pair[]{
                        new Pair<>(stop0, new Color(Color.i)),
                        new Pair<>(stop30, new Color(ComposeJvmBridge.copyColor(this.lineColor, 0.3f, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop100, new Color(this.lineColor))});
            } else {
                lineGradient = Brush.Companion.c(companion, new Pair[]{
                        new Pair<>(stop0, new Color(this.lineColor)),
                        new Pair<>(stop70, new Color(ComposeJvmBridge.copyColor(this.lineColor, 0.3f, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop100, new Color(Color.i))});
            }
            // Offsets are packed the same way: x in the high 32 bits, y in the low 32 bits.
            DrawScope.e0(drawScope, lineGradient,
                    (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL,
                    2.0f, 0.0f, 496);
            // The second line repeats the first one at y = height - 1. With width 200 and height
            // 50, the points are (0, 1) to (200, 1), then (0, 49) to (200, 49).
            float bottom = height - 1.0f;
            DrawScope.e0(drawScope, lineGradient,
                    (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                    2.0f, 0.0f, 496);
        } else {
            // Here direction must be 1 rather than -1 for the Color.i-first order. The stops are
            // the same, but the brushes are built with Brush.Companion.h.
            boolean fromStart = this.direction == 1;
            Brush.Companion companion2 = Brush.Companion;
            if (fromStart) {
                fillGradient = Brush.Companion.h(companion2, new Pair[]{
                        new Pair<>(stop0, new Color(Color.i)),
                        new Pair<>(stop40, new Color(ComposeJvmBridge.copyColor(this.midColor, this.alpha * 0.5f, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop100, new Color(ComposeJvmBridge.copyColor(this.edgeColor, this.alpha, 0.0f, 0.0f, 0.0f, 14)))});
            } else {
                fillGradient = Brush.Companion.h(companion2, new Pair[]{
                        new Pair<>(stop0, new Color(ComposeJvmBridge.copyColor(this.edgeColor, this.alpha, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop60, new Color(ComposeJvmBridge.copyColor(this.midColor, this.alpha * 0.5f, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop100, new Color(Color.i))});
            }
            // The fill comes first here too, before both e0 calls.
            DrawScope.O1(drawScope, fillGradient, 0L, 0L, 0.0f, null, null, 0, 126);
            if (fromStart) {
                lineGradient = Brush.Companion.h(companion2, new Pair[]{
                        new Pair<>(stop0, new Color(Color.i)),
                        new Pair<>(stop30, new Color(ComposeJvmBridge.copyColor(this.lineColor, 0.3f, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop100, new Color(this.lineColor))});
            } else {
                lineGradient = Brush.Companion.h(companion2, new Pair[]{
                        new Pair<>(stop0, new Color(this.lineColor)),
                        new Pair<>(stop70, new Color(ComposeJvmBridge.copyColor(this.lineColor, 0.3f, 0.0f, 0.0f, 0.0f, 14))),
                        new Pair<>(stop100, new Color(Color.i))});
            }
            DrawScope.e0(drawScope, lineGradient,
                    (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                    2.0f, 0.0f, 496);
            // The points span the full height at x = 1 and at x = width - 1, so a width of 120
            // gives (1, 0) to (1, height), then (119, 0) to (119, height).
            float right = width - 1.0f;
            DrawScope.e0(drawScope, lineGradient,
                    (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                    2.0f, 0.0f, 496);
        }
        return Unit.INSTANCE;
    }
}
