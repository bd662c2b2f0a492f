/*
 * Draws a bullet onto an Android Canvas when invoked. It asks the span's Shape for an Outline at
 * the captured size and layout direction, then draws whichever outline kind comes back. Generic
 * outlines are drawn as a path, rounded ones as a round rect or a path, and rectangles with
 * drawRect. Each is shifted by offsetX and offsetY.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OutlineBulletDrawer implements Function0 {
    public final CustomBulletSpan span;
    public final long size;
    /**
     * Its sign picks the layout direction. The round-rect branch also multiplies an extent by it,
     * so a negative value draws toward smaller x.
     */
    public final int layoutSign;
    public final Canvas canvas;
    public final Paint paint;
    public final int offsetX;
    public final float offsetY;

    public OutlineBulletDrawer(CustomBulletSpan span, long size, int layoutSign, Canvas canvas, Paint paint, int offsetX, float offsetY) {
        this.span = span;
        this.size = size;
        this.layoutSign = layoutSign;
        this.canvas = canvas;
        this.paint = paint;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke() {
        CustomBulletSpan span = this.span;
        Shape shape = span.n;
        long size = this.size;
        int layoutSign = this.layoutSign;
        // A positive sign means left-to-right layout
        Outline outline = shape.a(size, layoutSign > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, span.t);
        boolean isGeneric = outline instanceof Outline.Generic;
        int offsetX = this.offsetX;
        float offsetY = this.offsetY;
        Canvas canvas = this.canvas;
        Paint paint = this.paint;
        if (isGeneric) {
            // save and restore bracket the translate so that the canvas offset does not carry into
            // later drawing.
            canvas.save();
            Path path = ((Outline.Generic) outline).a;
            Rect bounds = path.getBounds();
            canvas.translate(offsetX, offsetY - ((bounds.d - bounds.b) / 2.0f));
            if (path instanceof AndroidPath) {
                canvas.drawPath(((AndroidPath) path).a, paint);
                canvas.restore();
            } else {
                // Only an AndroidPath carries an android.graphics.Path that Canvas can draw. Any
                // other Path type goes to the throw helper.
                ThrowHelperAdapter.throwUnsupportedOperation("Unable to obtain android.graphics.Path");
                return null;
            }
        } else if (outline instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded) outline).a;
            // When RoundRectKt.d returns true, the high 32 bits of the packed long roundRect.e are
            // read as a float and used for both radii. Otherwise the rect is added to a new path,
            // which is drawn after a translate.
            if (RoundRectKt.d(roundRect)) {
                float cornerRadius = Float.intBitsToFloat((int) (roundRect.e >> 32));
                canvas.drawRoundRect(offsetX, offsetY - (roundRect.a() / 2.0f), (roundRect.b() * layoutSign) + offsetX, (roundRect.a() / 2.0f) + offsetY, cornerRadius, cornerRadius, paint);
            } else {
                AndroidPath roundRectPath = AndroidPath_androidKt.a();
                Path.u(roundRectPath, roundRect);
                canvas.save();
                canvas.translate(offsetX, offsetY - (roundRect.a() / 2.0f));
                canvas.drawPath(roundRectPath.a, paint);
                canvas.restore();
            }
        } else {
            // Only three Outline kinds are handled; any other kind reaches the no-match helper.
            if (!(outline instanceof Outline.Rectangle)) {
                ThrowHelper.throwNoWhenBranchMatched();
                return null;
            }
            Rect rect = ((Outline.Rectangle) outline).a;
            float halfHeight = (rect.d - rect.b) / 2.0f;
            canvas.drawRect(offsetX, offsetY - halfHeight, CommonHelpers.scaleOffset(rect.c, rect.a, layoutSign, offsetX), offsetY + halfHeight, paint);
        }
        return Unit.INSTANCE;
    }
}
