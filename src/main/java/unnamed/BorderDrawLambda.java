/*
 * Draws a border for a generic outline, choosing a path on each draw from borderLogic.b.o clamped
 * to zero or above. If twice that value exceeds borderWidth, outline.a goes straight to
 * DrawScope.W0 with the brush. Otherwise a layer from layerProvider gets its compositing strategy
 * set, is passed to z1 with a BorderDrawBlock and then to GraphicsLayerKt.a, bracketed by a
 * balanced pair of f calls.
 */
package unnamed;

import androidx.compose.foundation.border.BorderLogic;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.CompositingStrategy;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerImpl;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BorderDrawLambda implements Function1 {
    public final BorderLogic borderLogic;
    public final float borderWidth;
    public final Outline.Generic outline;
    public final Brush brush;
    public final Function0 layerProvider;
    public final Rect bounds;
    public final long size;
    public final Path path;

    public BorderDrawLambda(BorderLogic borderLogic, float f, Outline.Generic generic, Brush brush, Function0 function0, Rect rect, long j, Path path) {
        this.borderLogic = borderLogic;
        this.borderWidth = f;
        this.outline = generic;
        this.brush = brush;
        this.layerProvider = function0;
        this.bounds = rect;
        this.size = j;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;

        float fFloatValue = borderLogic.b.o;
        // Negative values are clamped, so -2 becomes 0. BorderDrawBlock also receives this clamped
        // value, not the raw one.
        float f = fFloatValue < 0.0f ? 0.0f : fFloatValue;

        // A stroke at least half as wide as the shape fills it completely
        if ((2.0f * f) > borderWidth) {
            // With f = 3 and borderWidth = 5, 6 > 5 takes this branch. With f = 2 the product 4
            // does not, and the layer path runs instead.
            DrawScope.W0(drawScope, outline.a, brush, 0.0f, null, null, 0, 60);
        } else {
            GraphicsLayer graphicsLayer = (GraphicsLayer) layerProvider.invoke();
            CompositingStrategy.a.getClass();
            int i2 = CompositingStrategy.b;
            GraphicsLayerImpl graphicsLayerImpl = graphicsLayer.a;
            // The strategy is compared first, so the layer is changed only when it differs from
            // CompositingStrategy.b.
            if (graphicsLayerImpl.u() != i2) {
                graphicsLayerImpl.N(i2);
            }
            float left = bounds.getLeft();
            float top = bounds.getTop();

            // The offsets passed to f before the try are negated in finally. For example, bounds
            // left 4 and top 6 give f(4, 6) and then f(-4, -6), so the pair stays balanced even if
            // z1 or GraphicsLayerKt.a throws.
            drawScope.W1().a.f(left, top);
            try {
                drawScope.z1(this.size, graphicsLayer, new BorderDrawBlock(bounds, outline, brush, f, path));
                GraphicsLayerKt.a(drawScope, graphicsLayer);
            } finally {
                drawScope.W1().a.f(-left, -top);
            }
        }
        return Unit.INSTANCE;
    }
}
