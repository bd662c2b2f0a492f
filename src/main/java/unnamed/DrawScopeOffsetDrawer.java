package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws one line in lineColor. Kind 0 draws it vertical, other kinds horizontal. The thickness
 * goes through toPx (dp to pixels) for both the stroke width and the offset.
 */
public final class DrawScopeOffsetDrawer implements Function1 {
    public final int kind;
    public final long lineColor;
    public final float thickness;

    public DrawScopeOffsetDrawer(float f, long j, int i) {
        this.kind = i;
        this.lineColor = j;
        this.thickness = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Vertical line at half the stroke width, from the top to the bottom edge.
                DrawScope drawScope = (DrawScope) obj;
                long j = this.lineColor;
                float f = this.thickness;
                float strokeWidth = ComposeJvmBridge.toPx(drawScope, f);
                // Offsets pack x into the high 32 bits and y into the low 32 bits as raw float
                // bits. The mask keeps a negative y's sign bits out of x.
                long start = ((long) Float.floatToRawIntBits(ComposeJvmBridge.toPx(drawScope, f) / 2.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
                Offset.Companion companion = Offset.Companion;
                // A centred stroke spans half its width on each side. With a width of 2, the line
                // at x = 1 covers 0 to 2 and is not clipped at the edge.
                float halfWidth = ComposeJvmBridge.toPx(drawScope, f) / 2.0f;
                // The low 32 bits of the draw size are read back as a float for the end y.
                float height = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L));
                long end = ((long) Float.floatToRawIntBits(halfWidth) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
                ComposeJvmBridge.drawLine(drawScope, j, start, end, strokeWidth, 0, null, 0, 496);
                return Unit.INSTANCE;
            }
            default: {
                // Horizontal line at half the stroke width, from the left to the right edge.
                DrawScope drawScope2 = (DrawScope) obj;
                long j3 = this.lineColor;
                float f2 = this.thickness;
                float strokeWidth2 = ComposeJvmBridge.toPx(drawScope2, f2);
                float halfWidth2 = ComposeJvmBridge.toPx(drawScope2, f2) / 2.0f;
                long start2 = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(halfWidth2) & 4294967295L);
                Offset.Companion companion2 = Offset.Companion;
                // The high 32 bits of the draw size are read back as a float for the end x.
                float width = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope2) >> 32));
                long end2 = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(ComposeJvmBridge.toPx(drawScope2, f2) / 2.0f) & 4294967295L);
                ComposeJvmBridge.drawLine(drawScope2, j3, start2, end2, strokeWidth2, 0, null, 0, 496);
                return Unit.INSTANCE;
            }
        }
    }
}
