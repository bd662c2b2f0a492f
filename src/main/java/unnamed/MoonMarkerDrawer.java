/*
 * Draw callback that places a labelled marker on a moon view. It converts the captured latitude
 * and longitude to radians and projects them, with the view origin, scale, half canvas size and a
 * pixel ratio, into a canvas Offset. When that projection yields an Offset, it draws a crosshair,
 * a stroked circle and the label through the Android canvas. When the projection returns null,
 * nothing is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoonMarkerDrawer implements Function1 {
    public final float angleDegrees;
    public final double latitude;
    public final double longitude;
    public final float originX;
    public final float originY;
    public final float scale;
    public final long color;
    public final String label;
    public final Paint textPaint;

    public MoonMarkerDrawer(float angleDegrees, double latitude, double longitude, float originX, float originY, float scale, long color, String label, Paint textPaint) {
        this.angleDegrees = angleDegrees;
        this.latitude = latitude;
        this.longitude = longitude;
        this.originX = originX;
        this.originY = originY;
        this.scale = scale;
        this.color = color;
        this.label = label;
        this.textPaint = textPaint;
    }

    @Override
    public final Object invoke(Object p0) {
        DrawScope drawScope = (DrawScope) p0;
        // pixelsToTilt is the view angle in radians. The next line divides the canvas height by
        // it: a 900 px tall canvas at 60 degrees gives 900 / 1.0472 ≈ 859.4, and a zero angle
        // gives Infinity.
        float pixelsToTilt = (float) Math.toRadians((double) this.angleDegrees);
        // The packed size holds the width in the high and the height in the low 32 bits
        float pixelsPerKilometer = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 0xffffffffL)) / pixelsToTilt;
        // 0.26 degrees is handed on in radians, about 0.004538.
        float distanceOffsetKm = (float) Math.toRadians(0.26d);
        double latRad = Math.toRadians(this.latitude);
        double lonRad = Math.toRadians(this.longitude);
        // Half the width and half the height give the canvas centre used by the projection.
        float widthPx = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32)) / 2.0f;
        float heightPx = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 0xffffffffL)) / 2.0f;
        // originY and scale are each passed twice, once in the third and fourth positions and
        // again in the sixth and seventh.
        float f2 = this.originX;
        float f3 = this.originY;
        float f4 = this.scale;
        float f5 = this.originY;
        float f6 = this.scale;
        Offset offset2 = (Offset) ComposeJvmBridge.projectOnMoon(latRad, lonRad, f2, f3, f4, f5, f6, widthPx, heightPx, pixelsPerKilometer, distanceOffsetKm);
        if (offset2 != null) {
            long packedOffset = ComposeJvmBridge.offsetValue(offset2);
            // These converted values are the crosshair half-length and the circle radius.
            float mapMarkerLabelXOffset = ComposeJvmBridge.toPx(drawScope, (float) 10);
            float mapMarkerRadius = ComposeJvmBridge.toPx(drawScope, (float) 6);
            // labelOffset holds the marker colour, not an offset; the crosshair lines use a copy
            // of it made with 0.7.
            long labelOffset = this.color;
            // For example, markerX 200 with a 30 px half-length gives a horizontal line from x 170
            // to 230 at markerY.
            float markerX = Float.intBitsToFloat((int) (packedOffset >> 32));
            float markerY = Float.intBitsToFloat((int) (packedOffset & 0xffffffffL));
            // Crosshair: a horizontal and a vertical line through the marker, points packed as x in the high and y in the low 32 bits
            ComposeJvmBridge.drawLine(drawScope, ComposeJvmBridge.copyColor(labelOffset, 0.7f, 0.0f, 0.0f, 0.0f, 14),
                    (long) Float.floatToRawIntBits(markerX - mapMarkerLabelXOffset) << 32 | Float.floatToRawIntBits(markerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(markerX + mapMarkerLabelXOffset) << 32 | Float.floatToRawIntBits(markerY) & 0xffffffffL,
                    ComposeJvmBridge.toPx(drawScope, (float) 1), 0, null, 0, 496);
            ComposeJvmBridge.drawLine(drawScope, ComposeJvmBridge.copyColor(labelOffset, 0.7f, 0.0f, 0.0f, 0.0f, 14),
                    (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(markerY - mapMarkerLabelXOffset) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(markerY + mapMarkerLabelXOffset) & 0xffffffffL,
                    ComposeJvmBridge.toPx(drawScope, (float) 1), 0, null, 0, 496);
            // The circle is centred on the same packed position and stroked 1.5 units wide in the
            // full colour.
            ComposeJvmBridge.drawCircle(drawScope, this.color, mapMarkerRadius, packedOffset, DrawJvmBridge.stroke(ComposeJvmBridge.toPx(drawScope, 1.5f), null), 0, 104);
            Canvas androidCanvas = GraphicsHelpers.toAndroidCanvas(drawScope);
            // The label starts 8 units right of the marker and 6 units above it, drawn straight on
            // the Android canvas with the captured Paint.
            androidCanvas.drawText(this.label, markerX + ComposeJvmBridge.toPx(drawScope, 8.0f), markerY - ComposeJvmBridge.toPx(drawScope, (float) 6), this.textPaint);
        }
        return Unit.INSTANCE;
    }
}
