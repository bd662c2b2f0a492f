/*
 * Paints a chart into the DrawScope given to invoke. It draws horizontal levels every 5 units from
 * minValue to maxValue with degree labels at the left, and vertical lines at 0, 90, 180, 270 and
 * 360 over a 360 span of the plot width. It adds bold axis labels below the plot and, for a
 * non-empty values array, a gradient fill under a stroked curve. Levels, labels and curve share
 * one value-to-y mapping, so they line up. Each call builds new Paint objects and paths from the
 * constructor's fields.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class CompassDialDrawer implements Function1 {
    public final float leftPadding;
    public final float rightPadding;
    public final float topPadding;
    public final float bottomPadding;
    public final float minValue;
    public final float maxValue;
    public final long gridColor;
    public final long labelColor;
    public final List axisLabels;
    public final float[] values;
    public final long lineColor;

    public CompassDialDrawer(float leftPadding, float rightPadding, float topPadding, float bottomPadding, float minValue, float maxValue, long gridColor, long labelColor, List axisLabels, float[] values, long lineColor) {
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.gridColor = gridColor;
        this.labelColor = labelColor;
        this.axisLabels = axisLabels;
        this.values = values;
        this.lineColor = lineColor;
    }

    @Override
    public final Object invoke(Object o) {
        DrawScope scope = (DrawScope) o;
        int width = (int) (scope.m() >> 32);
        float left = this.leftPadding;
        // The plot size is what remains of the packed value from scope.m() after the paddings are
        // taken off; width is read from its high 32 bits and height from its low 32 bits.
        float plotWidth = StringBuilderUtils.remainingSpace(left, this.rightPadding, width);
        int height = (int) (scope.m() & 0xffffffffL);
        float top = this.topPadding;
        float bottom = this.bottomPadding;
        float plotHeight = StringBuilderUtils.remainingSpace(top, bottom, height);
        AndroidPathEffect dashEffect = AndroidPathEffect_androidKt.a(new float[]{5.0F, 5.0F});
        float max = this.maxValue;
        float min = this.minValue;
        // Every y uses y = (1 - (value - min) / range) * plotHeight + top, which puts min at the
        // plot's bottom and max at its top; with min -10, max 30, plotHeight 400 and top 20, value
        // 0 gives 0.75 * 400 + 20 = 320.
        float range = max - min;
        long gridColor = this.gridColor;

        // Horizontal grid lines every 5 units; the zero line is solid and stronger
        for (float value = min; value <= max; value += 5.0F) {
            float y = (1.0F - (value - min) / range) * plotHeight + top;
            // Levels step from min, so a zero level exists only if a step rounds to 0: min -10
            // gives -10, -5, 0, 5 and so on, while min -12 gives -12, -7, -2, 3 and no zero level;
            // if range is not a multiple of 5, the last level stays below max.
            boolean isZero = MathKt.roundToInt(value) == 0;
            float alpha;
            if (isZero) {
                alpha = 0.8F;
            } else {
                alpha = 0.4F;
            }

            long color = Color.c(gridColor, alpha, 0.0F, 0.0F, 0.0F, 14);
            // Offsets are packed with x in the high and y in the low 32 bits
            long start = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(left + plotWidth) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            float strokeWidth;
            if (isZero) {
                strokeWidth = 1.5F;
            } else {
                strokeWidth = 1.0F;
            }

            // The zero level gets alpha 0.8, width 1.5 and null instead of dashEffect; every other
            // level gets alpha 0.4, width 1.0 and dashEffect.
            DrawScope.A1(scope, color, start, end, strokeWidth, 0, isZero ? null : dashEffect, 0, 464);
        }

        // Vertical grid lines at every quarter of the full circle
        AndroidPathEffect verticalDashEffect = AndroidPathEffect_androidKt.a(new float[]{5.0F, 5.0F});
        // The mapping is x = angle / 360 * plotWidth + left, so with left 60 and plotWidth 720, 90
        // maps to 240 and 360 maps to the right edge at 780.
        Iterator iterator = CollectionsKt.listOf(new Float[]{0.0F, 90.0F, 180.0F, 270.0F, 360.0F}).iterator();

        while (iterator.hasNext()) {
            float x = ((Number) iterator.next()).floatValue() / 360.0F * plotWidth + left;
            long color = Color.c(gridColor, 0.4F, 0.0F, 0.0F, 0.0F, 14);
            long start = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(top + plotHeight) & 0xffffffffL;
            DrawScope.A1(scope, color, start, end, 1.0F, 0, verticalDashEffect, 0, 464);
        }

        // The label loop repeats the level loop's start, step and y mapping, so each text sits by
        // its level; RIGHT alignment at left - 8 ends the text 8 units short of the plot, and the
        // +8 on y lowers its baseline.
        Paint labelPaint = new Paint();
        long labelColor = this.labelColor;
        labelPaint.setColor(ColorKt.k(labelColor));
        labelPaint.setTextSize(26.0F);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        labelPaint.setAntiAlias(true);

        for (float value = min; value <= max; value += 5.0F) {
            GraphicsHelpers.toAndroidCanvas(scope).drawText(StringBuilderUtils.concatIntString(MathKt.roundToInt(value), "\u00b0"), left - 8.0F, (1.0F - (value - min) / range) * plotHeight + top + 8.0F, labelPaint);
        }

        Paint axisPaint = new Paint();
        axisPaint.setColor(ColorKt.k(labelColor));
        axisPaint.setTextSize(28.0F);
        axisPaint.setTextAlign(Paint.Align.CENTER);
        axisPaint.setAntiAlias(true);
        axisPaint.setFakeBoldText(true);

        // axisLabels must hold Pairs of a Number position on the 0..360 scale and a String, or the
        // casts throw; each label sits 0.7 * bottom below the plot's bottom edge.
        for (Pair pair : (List<Pair>) axisLabels) {
            float position = ((Number) pair.getFirst()).floatValue();
            String text = (String) pair.getSecond();
            float x = FloatBufferFiller.mapAngleToX(position, 360.0F, plotWidth, left);
            GraphicsHelpers.toAndroidCanvas(scope).drawText(text, x, 0.7F * bottom + (top + plotHeight), axisPaint);
        }

        // With no samples, nothing more is added after the labels.
        float[] values = this.values;
        if (values.length != 0) {
            float baseline = top + plotHeight;
            AndroidPath linePath = AndroidPath_androidKt.a();
            AndroidPath fillPath = AndroidPath_androidKt.a();
            int index = 0;

            // x comes from the sample's index with 359 as the span, not from its value. Both paths
            // get every point, but fillPath starts at the baseline under the first point. After
            // the loop it is run to the baseline at left + plotWidth, whatever the last sample's
            // x, and closed, so it encloses the area under the curve.
            for (float value : values) {
                float x = FloatBufferFiller.mapAngleToX(index, 359.0F, plotWidth, left);
                float y = (1.0F - (value - min) / range) * plotHeight + top;
                if (index == 0) {
                    linePath.n(x, y);
                    fillPath.n(x, baseline);
                    fillPath.w(x, y);
                } else {
                    linePath.w(x, y);
                    fillPath.w(x, y);
                }
                index++;
            }

            fillPath.w(left + plotWidth, baseline);
            fillPath.close();
            Brush.Companion brushCompanion = Brush.Companion;
            // Three stops of lineColor at alpha 0.4, 0.1 and 0.02 go to Brush.Companion.g with top
            // and baseline; the fill call comes before the stroke of linePath, which is 2.5 wide.
            Color[] colors = new Color[3];
            long lineColor = this.lineColor;
            colors[0] = new Color(Color.c(lineColor, 0.4F, 0.0F, 0.0F, 0.0F, 14));
            colors[1] = new Color(Color.c(lineColor, 0.1F, 0.0F, 0.0F, 0.0F, 14));
            colors[2] = new Color(Color.c(lineColor, 0.02F, 0.0F, 0.0F, 0.0F, 14));
            DrawScope.W0(scope, fillPath, Brush.Companion.g(brushCompanion, CollectionsKt.listOf(colors), top, baseline, 8), 0.0F, null, null, 0, 60);
            DrawScope.i0(scope, linePath, lineColor, 0.0F, new Stroke(2.5F, 0.0F, 0, 0, null, 30, null), 52);
        }

        return Unit.INSTANCE;
    }
}
