/*
 * Draws a three-part marker centred in the draw area: a filled outer circle, a smaller filled
 * inner circle, and a thin ring in the stroke colour at the inner circle's radius. The radii are
 * fixed fractions of Size.c of the current draw size.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrbitMarkerDrawer implements Function1 {
    public final long $innerColor;
    public final long $outerColor;
    public final long $strokeColor;

    public OrbitMarkerDrawer(long outerColor, long innerColor, long strokeColor) {
        this.$outerColor = outerColor;
        this.$innerColor = innerColor;
        this.$strokeColor = strokeColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawingModifier = (DrawScope) obj;
        drawingModifier.getClass();
        // Example: if Size.c of the size is 100 px, the outer radius is 44 px, and the inner
        // circle and the ring both have a radius of 31 px.
        float outerRadius = Size.c(ComposeJvmBridge.size(drawingModifier)) * 0.44f;
        ComposeJvmBridge.drawCircle(drawingModifier, this.$outerColor, outerRadius, 0L, null, 0, 124);
        float innerRadius = Size.c(ComposeJvmBridge.size(drawingModifier)) * 0.31f;
        ComposeJvmBridge.drawCircle(drawingModifier, this.$innerColor, innerRadius, 0L, null, 0, 124);
        float strokeRadius = Size.c(ComposeJvmBridge.size(drawingModifier)) * 0.31f;
        Dp.Companion companion = Dp.Companion;
        // The 1.5 dp width is converted to pixels for the current density, so the ring keeps the
        // same physical width on every screen.
        float strokeWidth = ComposeJvmBridge.toPx(drawingModifier, 1.5f);
        // Outline ring drawn over the inner circle
        DrawScope.I0(drawingModifier, this.$strokeColor, strokeRadius, 0L, new Stroke(strokeWidth, 0.0f, 0, 0, null, 30, null), 0, 108);
        return Unit.INSTANCE;
    }
}
