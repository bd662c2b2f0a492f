/*
 * Paints a stroked outline and an optional bold, centred text label onto a DrawScope. The outline
 * goes through DrawScope.E0 with a stroke of width 4 and a copy of color at the alpha field. When
 * label is non-empty, an android.graphics.Paint is configured and the text is drawn directly on
 * the native canvas behind the scope, at the centre of the scope's size.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelDrawer implements Function1 {
    public final long color;
    public final float alpha;
    public final String label;
    public final Density density;
    public final boolean centered;

    public LabelDrawer(long color, float alpha, String label, Density density, boolean centered) {
        this.color = color;
        this.alpha = alpha;
        this.label = label;
        this.density = density;
        this.centered = centered;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        scope.getClass();
        // 4.0f goes to Stroke as is, without the S1 call that the text size goes through.
        float strokeWidth = 4.0f;
        DrawScope.E0(scope, ComposeJvmBridge.copyColor(this.color, this.alpha, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, new Stroke(strokeWidth, 0.0f, 0, 0, null, 30, null), null, 0, 110);
        // An empty label skips all Paint setup and text drawing, leaving only the outline.
        if(this.label.length() > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Density density = this.density;
            paint.setTextSize(density.S1(13));
            // The text colour uses a fixed 0.85f factor instead of the alpha field.
            long color = ComposeJvmBridge.copyColor(this.color, 0.85f, 0.0f, 0.0f, 0.0f, 14);
            paint.setColor(ComposeJvmBridge.toArgb(color));
            // With Align.CENTER, Android treats the x given to drawText as the middle of the text,
            // so half the width centres it.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setFakeBoldText(true);
            Canvas canvas = scope.W1().a();
            if(this.centered) {
                android.graphics.Canvas canvas1 = AndroidCanvas_androidKt.getNativeCanvas(canvas);
                // The upper 32 bits of the size value give the width and the lower 32 bits the
                // height, and each is halved.
                float centerX = Float.intBitsToFloat((int) (ComposeJvmBridge.size(scope) >> 32)) / 2.0f;
                float centerY = Float.intBitsToFloat((int) (0xFFFFFFFFL & ComposeJvmBridge.size(scope))) / 2.0f;
                // drawText takes y as the baseline. Shifting it down by a third of the text size
                // moves the glyphs towards the middle; for example, a text size of 39 lowers the
                // baseline 13 below centerY.
                float baselineShift = paint.getTextSize() / 3.0f;
                canvas1.drawText(this.label, centerX, baselineShift + centerY, paint);
            }
            else {
                android.graphics.Canvas canvas2 = AndroidCanvas_androidKt.getNativeCanvas(canvas);
                float centerX = Float.intBitsToFloat((int) (ComposeJvmBridge.size(scope) >> 32)) / 2.0f;
                float centerY = Float.intBitsToFloat((int) (0xFFFFFFFFL & ComposeJvmBridge.size(scope))) / 2.0f;
                float baselineShift = paint.getTextSize() / 3.0f;
                canvas2.drawText(this.label, centerX, baselineShift + centerY, paint);
            }
        }
        return Unit.INSTANCE;
    }
}
