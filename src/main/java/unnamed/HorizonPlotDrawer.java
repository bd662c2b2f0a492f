/*
 * Draws an altitude-versus-azimuth chart into a Compose DrawScope when invoked as a Function1, and
 * always returns Unit. The four float fields set the plot rectangle: left and top offset its
 * origin, and width and height are subtracted from the canvas size as trailing margins. Drawing
 * runs back to front: dashed altitude rows and azimuth columns, degree labels on the left, text
 * labels below, an optional faint grid path, then the main curve. The three Compose state fields
 * are read on each call. When selectedOffset holds an Offset, a clamped crosshair with a
 * degree/speed readout is drawn; otherwise centerLabel is shown above the plot.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.sollazo.designsystem.component.MOHorizonEditorKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class HorizonPlotDrawer implements Function1 {
    /**
     * Plot origin x; the altitude labels are right-aligned 8 px before it.
     */
    public final float left;
    /**
     * This is not the plot width: it is subtracted along with left from the canvas width. A canvas
     * 1000 wide with left 60 and width 20 leaves a plot 920 wide.
     */
    public final float width;
    public final float top;
    /**
     * Subtracted along with top from the canvas height; the text labels sit in the band this
     * leaves below the plot, 70% of the way down.
     */
    public final float height;
    /**
     * Each element must be a Pair of a Number azimuth and a String. The cast is unchecked, so any
     * other element type fails with ClassCastException at draw time.
     */
    public final List labels;
    /**
     * May be null, in which case the faint grid path is skipped.
     */
    public final float[] gridPoints;
    public final float[] curvePoints;
    public final String centerLabel;
    /**
     * Holds a nullable Offset; whether it is present decides between drawing the crosshair readout
     * and drawing centerLabel.
     */
    public final MutableState selectedOffset;
    public final MutableIntState selectedDegrees;
    public final MutableFloatState selectedSpeed;

    public HorizonPlotDrawer(float left, float width, float top, float height, List labels, float[] gridPoints, float[] curvePoints, String centerLabel, MutableState selectedOffset, MutableIntState selectedDegrees, MutableFloatState selectedSpeed) {
        this.left = left;
        this.width = width;
        this.top = top;
        this.height = height;
        this.labels = labels;
        this.gridPoints = gridPoints;
        this.curvePoints = curvePoints;
        this.centerLabel = centerLabel;
        this.selectedOffset = selectedOffset;
        this.selectedDegrees = selectedDegrees;
        this.selectedSpeed = selectedSpeed;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // Palette slots as used below: 0 for text, 1 for grid lines, 2 for both paths, 3 for the
        // cursor.
        long[] palette = MOHorizonEditorKt.horizonEditorPalette();
        long textColor = palette[0];
        // In the packed size, the high 32 bits hold the width float and the low 32 bits hold the
        // height float.
        float plotWidth = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32)) - this.left - this.width;
        float plotHeight = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) & 4294967295L)) - this.top - this.height;
        // Offsets are packed as the float bits of x in the high word and of y in the low word.
        PathEffect gridEffect = PathEffect.Companion.dashPathEffect(new float[]{5.0f, 5.0f}, 0.0f);
        for (float altitude = 0.0f; altitude <= 80.0f; altitude += 10.0f) {
            // Linear map with 80° at the top edge and 0° at the bottom: altitude 20, plotHeight
            // 400 and top 10 give (1 - 0.25) * 400 + 10 = 310. Steps of 10 are exact in float, so
            // nine rows are drawn.
            float y = ((1.0f - (altitude / 80.0f)) * plotHeight) + this.top;
            // Only the 0° row counts as the horizon; it is drawn solid and 1.5 px wide with the
            // 0.8 factor. Every other row is dashed 5-on/5-off with the 0.4 factor.
            boolean isHorizon = MathKt.roundToInt(altitude) == 0;
            long lineColor = isHorizon ? ComposeJvmBridge.copyColor(palette[1], 0.8f, 0.0f, 0.0f, 0.0f, 14) : ComposeJvmBridge.copyColor(palette[1], 0.4f, 0.0f, 0.0f, 0.0f, 14);
            ComposeJvmBridge.drawLine(drawScope, lineColor,
                    (long) Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
                    (long) Float.floatToRawIntBits(this.left + plotWidth) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
                    isHorizon ? 1.5f : 1.0f, 0, isHorizon ? null : gridEffect, 0, 464);
        }
        PathEffect azimuthEffect = PathEffect.Companion.dashPathEffect(new float[]{5.0f, 5.0f}, 0.0f);
        // Both 0 and 360 are listed, so the left and right plot edges each get a column, five
        // columns in all, placed by angleToX.
        for (Float azimuth : CollectionsKt.listOf(new Float[]{Float.valueOf(0.0f), Float.valueOf(90.0f), Float.valueOf(180.0f), Float.valueOf(270.0f), Float.valueOf(360.0f)})) {
            float x = MOHorizonEditorKt.angleToX(azimuth.floatValue(), plotWidth, this.left);
            long lineColor = ComposeJvmBridge.copyColor(palette[1], 0.4f, 0.0f, 0.0f, 0.0f, 14);
            ComposeJvmBridge.drawLine(drawScope, lineColor,
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(this.top) & 4294967295L,
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(this.top + plotHeight) & 4294967295L,
                    1.0f, 0, azimuthEffect, 0, 464);
        }
        Paint altitudePaint = new Paint();
        altitudePaint.setColor(ComposeJvmBridge.toArgb(textColor));
        altitudePaint.setTextSize(26.0f);
        altitudePaint.setTextAlign(Paint.Align.RIGHT);
        altitudePaint.setAntiAlias(true);
        for (float altitude = 0.0f; altitude <= 80.0f; altitude += 10.0f) {
            // Uses the same row mapping as the grid, with the baseline 8 px lower; the labels read
            // 0° through 80°.
            AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()).drawText(MathKt.roundToInt(altitude) + "°", this.left - 8.0f, ((1.0f - (altitude / 80.0f)) * plotHeight) + this.top + 8.0f, altitudePaint);
        }
        Paint labelPaint = new Paint();
        labelPaint.setColor(ComposeJvmBridge.toArgb(textColor));
        labelPaint.setTextSize(28.0f);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        labelPaint.setFakeBoldText(true);
        for (Pair pair : (List<Pair>) this.labels) {
            float azimuth = ((Number) pair.getFirst()).floatValue();
            String text = (String) pair.getSecond();
            float x = MOHorizonEditorKt.angleToX(azimuth, plotWidth, this.left);
            // Labels are centred on their azimuth column, with the baseline 70% of the way into
            // the bottom margin: top 10, plotHeight 400 and height 60 give 452.
            AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()).drawText(text, x, (0.7f * this.height) + (this.top + plotHeight), labelPaint);
        }
        // The grid path is drawn before the curve, at 0.25 of the curve colour and 1.5 px wide, so
        // the 2.5 px curve paints over it.
        float[] gridPoints = this.gridPoints;
        if (gridPoints != null) {
            MOHorizonEditorKt.drawHorizonPath(drawScope, gridPoints, plotWidth, plotHeight, this.left, this.top, ComposeJvmBridge.copyColor(palette[2], 0.25f, 0.0f, 0.0f, 0.0f, 14), 1.5f, false);
        }
        long curveColor = palette[2];
        MOHorizonEditorKt.drawHorizonPath(drawScope, this.curvePoints, plotWidth, plotHeight, this.left, this.top, curveColor, 2.5f, true);
        Offset offset = (Offset) this.selectedOffset.getValue();
        if (offset != null) {
            long packedValue = ComposeJvmBridge.offsetValue(offset);
            Object[] args = new Object[2];
            int degrees = this.selectedDegrees.getIntValue();
            float speed = this.selectedSpeed.getFloatValue();
            float right = this.left + plotWidth;
            float bottom = this.top + plotHeight;
            // Clamping keeps the crosshair inside the plot even when the stored offset lies
            // outside it: x = -5 with left 60 becomes 60.
            float x = RangesKt.coerceIn(Float.intBitsToFloat((int) (packedValue >> 32)), this.left, right);
            float y = RangesKt.coerceIn(Float.intBitsToFloat((int) (packedValue & 4294967295L)), this.top, bottom);
            long cursorColor = palette[3];
            // A vertical and then a horizontal dashed 4-on/4-off guide span the whole plot through
            // the clamped point, followed by a 5 px dot at the point.
            ComposeJvmBridge.drawLine(drawScope, ComposeJvmBridge.copyColor(cursorColor, 0.6f, 0.0f, 0.0f, 0.0f, 14),
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(this.top) & 4294967295L,
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(bottom) & 4294967295L,
                    1.0f, 0, PathEffect.Companion.dashPathEffect(new float[]{4.0f, 4.0f}, 0.0f), 0, 464);
            ComposeJvmBridge.drawLine(drawScope, ComposeJvmBridge.copyColor(cursorColor, 0.6f, 0.0f, 0.0f, 0.0f, 14),
                    (long) Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
                    (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
                    1.0f, 0, PathEffect.Companion.dashPathEffect(new float[]{4.0f, 4.0f}, 0.0f), 0, 464);
            ComposeJvmBridge.drawCircle(drawScope, cursorColor, 5.0f, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L, null, 0, 120);
            Paint paint = new Paint();
            paint.setColor(android.graphics.Color.argb(230, 255, 215, 0));
            paint.setTextSize(28.0f);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setAntiAlias(true);
            paint.setFakeBoldText(true);
            paint.setShadowLayer(3.0f, 1.0f, 1.0f, -16777216);
            args[0] = Integer.valueOf(degrees);
            args[1] = Float.valueOf(speed);
            // Locale.US fixes the decimal separator as a point; degrees 135 and speed 2.36 format
            // as "135° / 2.4°".
            String string = String.format(Locale.US, "%d° / %.1f°", Arrays.copyOf(args, 2));
            float textX = x + 12.0f;
            // If the readout would overrun the right plot edge, it flips to the left of the point.
            // With right 980, x 950 and text 100 wide, 1062 > 980, so textX = 950 - 12 - 100 =
            // 838.
            if (paint.measureText(string) + textX > right) {
                textX = x - 12.0f - paint.measureText(string);
            }
            float textY = y - 12.0f;
            // Within 20 px of the plot top, the readout moves below the point instead, 28 px down.
            if (textY < this.top + 20.0f) {
                textY = y + 28.0f;
            }
            AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()).drawText(string, textX, textY, paint);
        } else {
            Paint paint = new Paint();
            // Keeps the text colour's RGB and scales its alpha by 180/255, so an opaque alpha of
            // 255 becomes 180.
            paint.setColor((ComposeJvmBridge.toArgb(textColor) & 0x00FFFFFF) | ((int) (android.graphics.Color.alpha(ComposeJvmBridge.toArgb(textColor)) / 255.0f * 180.0f) << 24));
            paint.setTextSize(24.0f);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            // (canvas width + left - width) / 2 equals left + plotWidth / 2, the horizontal middle
            // of the plot.
            float centerX = (Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawScope) >> 32)) + this.left - this.width) / 2.0f;
            AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()).drawText(this.centerLabel, centerX, this.top - 8.0f, paint);
        }
        return Unit.INSTANCE;
    }
}
