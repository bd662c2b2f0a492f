/*
 * Paints a brush over a content draw scope after calling s2 on it, in one of three ways. With
 * fillArea set, it makes a DrawScope.q2 call with the brush and cornerRadius. When the x corner
 * radius is under minCornerRadius, it makes that same call inside a rectangle inset by clipInset,
 * followed in finally by CanvasStateHelper.applyDrawTransform with the draw-context value d read
 * earlier. Otherwise it calls q2 with topLeft, borderSize, the stroke and a radius from
 * BorderKt.c.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawLambda2 implements Function1 {
    public final boolean fillArea;
    public final Brush brush;
    /**
     * Two floats packed into one long, with x in the high 32 bits and y in the low 32 bits, as
     * invoke unpacks them.
     */
    public final long cornerRadius;
    public final float minCornerRadius;
    public final float clipInset;
    public final long topLeft;
    public final long borderSize;
    public final Stroke borderStroke;

    public BorderDrawLambda2(boolean fillArea, Brush brush, long cornerRadius, float minCornerRadius, float clipInset, long topLeft, long borderSize, Stroke borderStroke) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.minCornerRadius = minCornerRadius;
        this.clipInset = clipInset;
        this.topLeft = topLeft;
        this.borderSize = borderSize;
        this.borderStroke = borderStroke;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object contentScope) {
        ContentDrawScope drawContent = (ContentDrawScope) contentScope;
        drawContent.s2();
        boolean z = this.fillArea;
        ContentDrawScope contentDrawScope = drawContent;
        Brush brush = this.brush;
        long j = this.cornerRadius;
        if (z) {
            DrawScope.q2(contentDrawScope, brush, 0L, 0L, j, 0.0f, null, null, 0, 246);
        } else if (Float.intBitsToFloat((int) (j >> 32)) < this.minCornerRadius) {
            // The scope size packs width high and height low, so a 100 by 40 size with clipInset 2
            // gives a rectangle from (2, 2) to (98, 38).
            float intBitsToFloat = Float.intBitsToFloat((int) (contentDrawScope.m() >> 32)) - this.clipInset;
            float intBitsToFloat2 = Float.intBitsToFloat((int) (4294967295L & contentDrawScope.m())) - this.clipInset;
            ClipOp.Companion.getClass();
            float f = this.clipInset;
            CanvasDrawScope$drawContext$1 drawContext = contentDrawScope.W1();
            long d = drawContext.d();
            drawContext.a().r();
            try {
                // clip to the inner rectangle before drawing the filled shape
                drawContext.a.b(f, f, intBitsToFloat, intBitsToFloat2, 0);
                DrawScope.q2(contentDrawScope, brush, 0L, 0L, j, 0.0f, null, null, 0, 246);
            } finally {
                // This sits in finally so it still runs when q2 throws.
                CanvasStateHelper.applyDrawTransform(drawContext, d);
            }
        } else {
            DrawScope.q2(contentDrawScope, brush, this.topLeft, this.borderSize, BorderKt.c(j, this.minCornerRadius), 0.0f, this.borderStroke, null, 0, 208);
        }
        return Unit.INSTANCE;
    }
}
