/*
 * Paints a chart of readings on a 0 to 9 scale into a DrawScope, inside a rectangle that starts at
 * xStart, yStart and is sized from the scope size and the four bound fields. invoke works in a
 * fixed order: tinted bands for levels 5 to 9, horizontal grid lines, vertical lines at UTC
 * midnights, left axis numbers, right-hand G labels, date labels below the plot, and finally one
 * bar per entry in values. Every vertical position uses y = (1 - level / 9) * plotHeight + yStart,
 * so level 0 is on the bottom edge and level 9 on the top. dateRange holds epoch milliseconds.
 * When it is null, the midnight lines, date labels and bars are all skipped.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.ULong;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ChartDrawer implements Function1 {
    /**
     * A pair of start and end epoch milliseconds, or null to leave out every time-based part.
     */
    public final Pair dateRange;
    public final long lineColor;
    public final long textColor;
    public final float xEnd;
    public final float xStart;
    public final float yEnd;
    public final float yStart;
    /**
     * Each element must be a kotlin Pair whose second element is a Number reading on the 0 to 9
     * scale. The first element is never read here.
     */
    public final List values;
    /**
     * Indexed by the whole part of a reading, passed through RangesKt.f with bounds 0 and 9. Each
     * entry must be a Compose Color.
     */
    public final List colors;

    public ChartDrawer(float xStart, float xEnd, float yStart, float yEnd, long lineColor, Pair dateRange, long textColor, List values, List colors) {
        this.xStart = xStart;
        this.xEnd = xEnd;
        this.yStart = yStart;
        this.yEnd = yEnd;
        this.lineColor = lineColor;
        this.dateRange = dateRange;
        this.textColor = textColor;
        this.values = values;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        // The scope size is packed into one long. Its high 32 bits and the two x bounds go to
        // PlotMath.intBitsAsFloatMinus to give plotWidth. The low 32 bits are used the same way
        // below, with the y bounds, to give plotHeight.
        int width = (int) (drawScope.m() >> 32);
        float xStart = this.xStart;
        float plotWidth = PlotMath.intBitsAsFloatMinus(xStart, this.xEnd, width);
        int height = (int) (drawScope.m() & 0xffffffffL);
        float yStart = this.yStart;
        float yEnd = this.yEnd;
        float plotHeight = PlotMath.intBitsAsFloatMinus(yStart, yEnd, height);

        // Background bands for levels 5..9
        Pair[] bands = new Pair[5];
        bands[0] = new Pair(5, new Color(Color.c(ColorKt.d(4294940672L), 0.08f, 0.0f, 0.0f, 0.0f, 14)));
        bands[1] = new Pair(6, new Color(Color.c(ColorKt.d(4294924066L), 0.08f, 0.0f, 0.0f, 0.0f, 14)));
        bands[2] = new Pair(7, new Color(Color.c(ColorKt.d(4294198070L), 0.08f, 0.0f, 0.0f, 0.0f, 14)));
        bands[3] = new Pair(8, new Color(Color.c(ColorKt.d(4292030255L), 0.08f, 0.0f, 0.0f, 0.0f, 14)));
        bands[4] = new Pair(9, new Color(Color.c(ColorKt.d(4290190364L), 0.08f, 0.0f, 0.0f, 0.0f, 14)));
        for (Pair band : CollectionsKt.listOf(bands)) {
            int level = ((Number) band.n).intValue();
            long bandColor = ((Color) band.o).a;
            // A band for level L runs from the y of L+1 down to the y of L, so each band is one
            // level tall. For example, with plotHeight 900 and yStart 0, level 5 gives top 300 and
            // height 100. The band for level 9 stops at the top edge.
            float top = (1.0f - Math.min(level + 1, 9) / 9.0f) * plotHeight + yStart;
            // Offsets and sizes are passed as one long: the raw float bits of x or width in the
            // high 32 bits, and of y or height in the low 32 bits. The low half is masked so that
            // sign extension of a negative int cannot spill into the high half.
            long topLeft = (long) Float.floatToRawIntBits(xStart) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            Offset.Companion offsetCompanion = Offset.b;
            long bandSize = (long) Float.floatToRawIntBits(plotWidth) << 32
                    | Float.floatToRawIntBits((1.0f - level / 9.0f) * plotHeight + yStart - top) & 0xffffffffL;
            Size.Companion sizeCompanion = Size.b;
            DrawScope.E0(drawScope, bandColor, topLeft, bandSize, 0.0f, null, null, 0, 120);
        }

        // Horizontal grid lines; level 5 is solid and stronger, the rest dashed
        AndroidPathEffect dashEffect = AndroidPathEffect_androidKt.a(new float[]{5.0f, 5.0f});
        long lineColor = this.lineColor;
        Iterator gridIterator = CollectionsKt.listOf(new Integer[]{0, 3, 5, 7, 9}).iterator();
        while (gridIterator.hasNext()) {
            int level = ((Number) gridIterator.next()).intValue();
            // Example with plotHeight 900 and yStart 0: level 0 gives y 900, level 3 gives 600,
            // level 7 gives 200 and level 9 gives 0.
            float y = (1.0f - level / 9.0f) * plotHeight + yStart;
            long gridColor = Color.c(lineColor, level == 5 ? 0.8f : 0.4f, 0.0f, 0.0f, 0.0f, 14);
            // Both ends share the same y, from xStart to xStart + plotWidth, so each line spans
            // the full plot width.
            long start = Float.floatToRawIntBits(y) & 0xffffffffL | (long) Float.floatToRawIntBits(xStart) << 32;
            Offset.Companion offsetCompanion = Offset.b;
            DrawScope.A1(drawScope, gridColor, start,
                    (long) Float.floatToRawIntBits(xStart + plotWidth) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL,
                    level == 5 ? 1.5f : 1.0f, 0, level != 5 ? dashEffect : null, 0, 464);
        }

        // Vertical dashed lines at each UTC midnight inside the date range
        Pair dateRange = this.dateRange;
        if (dateRange != null) {
            long rangeStart = ((Number) dateRange.n).longValue();
            long rangeEnd = ((Number) dateRange.o).longValue();
            long rangeLength = rangeEnd - rangeStart;
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(rangeStart);
            // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and 5 is
            // DAY_OF_MONTH. Zeroing them and adding one day gives the first UTC midnight strictly
            // after rangeStart, so a start that is itself midnight gets no line there. Example: a
            // start at 18:30 UTC yields 00:00 of the next day.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            calendar.add(5, 1);
            // The loop stops before rangeEnd, so a midnight equal to the end is not drawn. An
            // empty or reversed range draws nothing, because the first midnight already lies past
            // rangeEnd.
            while (calendar.getTimeInMillis() < rangeEnd) {
                // x comes from TimeScale.interpolate using the milliseconds elapsed since
                // rangeStart, the range length, plotWidth and xStart. Each line builds a fresh
                // path effect from intervals 8 and 4.
                float x = TimeScale.interpolate(calendar.getTimeInMillis() - rangeStart, rangeLength, plotWidth, xStart);
                long dayColor = Color.c(lineColor, 0.6f, 0.0f, 0.0f, 0.0f, 14);
                Offset.Companion offsetCompanion = Offset.b;
                DrawScope.A1(drawScope, dayColor,
                        Float.floatToRawIntBits(yStart) & 0xffffffffL | (long) Float.floatToRawIntBits(x) << 32,
                        Float.floatToRawIntBits(yStart + plotHeight) & 0xffffffffL | (long) Float.floatToRawIntBits(x) << 32,
                        1.5f, 0, AndroidPathEffect_androidKt.a(new float[]{8.0f, 4.0f}), 0, 464);
                calendar.add(5, 1);
            }
        }

        Paint axisPaint = new Paint();
        Color.Companion colorCompanion = Color.b;
        ULong.Companion ulongCompanion = ULong.o;
        long textColor = this.textColor;
        // Long.hashCode turns the color long into the Android int by XOR of its high and low 32
        // bits.
        axisPaint.setColor(Long.hashCode(textColor));
        axisPaint.setTextSize(28.0f);
        axisPaint.setTextAlign(Paint.Align.RIGHT);
        axisPaint.setAntiAlias(true);
        Iterator labelIterator = CollectionsKt.listOf(new Integer[]{0, 3, 5, 7, 9}).iterator();
        while (labelIterator.hasNext()) {
            int level = ((Number) labelIterator.next()).intValue();
            // Numbers are right-aligned 8 units left of the plot, with the baseline 8 units below
            // the y of their level.
            GraphicsHelpers.toAndroidCanvas(drawScope).drawText(String.valueOf(level), xStart - 8.0f,
                    (1.0f - level / 9.0f) * plotHeight + yStart + 8.0f, axisPaint);
        }

        // G labels sit at half levels, midway between the grid levels 5 to 9. Example: 5.5 with
        // plotHeight 900 and yStart 0 gives y 350 before the 8 unit baseline offset.
        Pair[] levelLabels = new Pair[4];
        levelLabels[0] = new Pair(Double.valueOf(5.5d), new Pair("G1", new Color(ColorKt.d(4294940672L))));
        levelLabels[1] = new Pair(Double.valueOf(6.5d), new Pair("G2", new Color(ColorKt.d(4294924066L))));
        levelLabels[2] = new Pair(Double.valueOf(7.5d), new Pair("G3", new Color(ColorKt.d(4294198070L))));
        levelLabels[3] = new Pair(Double.valueOf(8.5d), new Pair("G4", new Color(ColorKt.d(4292030255L))));
        for (Pair levelLabel : CollectionsKt.listOf(levelLabels)) {
            double level = ((Number) levelLabel.n).doubleValue();
            Pair textAndColor = (Pair) levelLabel.o;
            String text = (String) textAndColor.n;
            long labelColor = ((Color) textAndColor.o).a;
            Paint labelPaint = new Paint();
            // android.graphics.Color.argb takes alpha, red, green and blue as ints from 0 to 255.
            // The four components read from labelColor are scaled by 255 and truncated in that
            // order.
            labelPaint.setColor(android.graphics.Color.argb((int) (255 * Color.d(labelColor)), (int) (255 * Color.h(labelColor)),
                    (int) (255 * Color.g(labelColor)), (int) (255 * Color.e(labelColor))));
            labelPaint.setTextSize(24.0f);
            labelPaint.setTextAlign(Paint.Align.LEFT);
            labelPaint.setAntiAlias(true);
            labelPaint.setFakeBoldText(true);
            // This canvas is reached through drawScope.W1().a() and AndroidCanvas_androidKt.b, not
            // GraphicsHelpers.toAndroidCanvas as in the other text. Text starts 4 units right of
            // the plot's right edge.
            AndroidCanvas_androidKt.b(drawScope.W1().a())
                    .drawText(text, xStart + plotWidth + 4.0f, (1.0f - (float) level / 9.0f) * plotHeight + yStart + 8.0f, labelPaint);
        }

        // Date labels below the plot, formatted per language
        if (dateRange != null) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            DateFormat dateFormat = null;
            // The null check keeps a null language out of the string switch, which would throw on
            // null. Both null and unlisted languages fall back to "MMM d".
            if (language != null) {
                switch (language) {
                    case "it":
                        dateFormat = new SimpleDateFormat("d MMM", locale);
                        break;
                    case "es":
                        dateFormat = new SimpleDateFormat("d MMM", locale);
                        break;
                    case "fr":
                        dateFormat = new SimpleDateFormat("d MMM", locale);
                        break;
                    case "de":
                        // The quoted part puts a literal dot and space between the day and the
                        // month.
                        dateFormat = new SimpleDateFormat("d'. 'MMM", locale);
                        break;
                }
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("MMM d", locale);
            }
            Paint datePaint = new Paint();
            datePaint.setColor(Long.hashCode(textColor));
            datePaint.setTextSize(26.0f);
            datePaint.setTextAlign(Paint.Align.CENTER);
            datePaint.setAntiAlias(true);
            long rangeStart = ((Number) dateRange.n).longValue();
            long rangeLength = ((Number) dateRange.o).longValue() - rangeStart;
            // Labels go at four fixed fractions of the range. For a 3-day range, 0.33 formats the
            // time 0.99 days after rangeStart and centres it at 0.33 of plotWidth.
            Iterator fractionIterator = CollectionsKt.listOf(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.33f), Float.valueOf(0.66f), Float.valueOf(1.0f)}).iterator();
            while (fractionIterator.hasNext()) {
                float fraction = ((Number) fractionIterator.next()).floatValue();
                String dateText = dateFormat.format(new Date((long) (rangeLength * fraction) + rangeStart));
                // The baseline sits below the plot's bottom edge by half of yEnd plus 4.
                GraphicsHelpers.toAndroidCanvas(drawScope).drawText(dateText, fraction * plotWidth + xStart,
                        yEnd / 2.0f + (yStart + plotHeight) + 4.0f, datePaint);
            }
        }

        // Value bars; the last one is highlighted
        List values = this.values;
        // Bars need both values and a dateRange, even though their x positions depend only on the
        // index.
        if (!values.isEmpty() && dateRange != null && !values.isEmpty()) {
            // Each value gets an equal slot, and its bar fills 80 percent of it with a 10 percent
            // gap on either side. Example: plotWidth 600 and 10 values give slot 60, bar 48 and
            // inset 6, so index 2 starts at xStart + 126.
            float slotWidth = plotWidth / values.size();
            float barWidth = 0.8f * slotWidth;
            float barInset = slotWidth * 0.1f;
            Iterator valueIterator = values.iterator();
            int index = 0;
            while (valueIterator.hasNext()) {
                Object value = valueIterator.next();
                int nextIndex = index + 1;
                // index turns negative only after wrapping past Integer.MAX_VALUE, and then
                // throwIndexOverflow is called.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                double reading = ((Number) ((Pair) value).o).doubleValue();
                float barLeft = index * slotWidth + xStart + barInset;
                // reading / 9 goes to RangesKt.e with bounds 0 and 1, and the result is scaled by
                // plotHeight. The bar rises from the bottom edge, so barTop is that edge minus
                // barHeight. Example: reading 4.5 with plotHeight 900 gives height 450.
                float barHeight = RangesKt.e((float) reading / 9.0f, 0.0f, 1.0f) * plotHeight;
                float barTop = yStart + plotHeight - barHeight;
                // The (int) cast truncates toward zero, so a reading of 6.8 goes to RangesKt.f as
                // 6 before it indexes colors.
                long barColor = ((Color) this.colors.get(RangesKt.f((int) reading, 0, 9))).a;
                Offset.Companion offsetCompanion = Offset.b;
                Size.Companion sizeCompanion = Size.b;
                DrawScope.E0(drawScope, barColor,
                        Float.floatToRawIntBits(barTop) & 0xffffffffL | (long) Float.floatToRawIntBits(barLeft) << 32,
                        Float.floatToRawIntBits(barHeight) & 0xffffffffL | (long) Float.floatToRawIntBits(barWidth) << 32,
                        0.0f, null, null, 0, 120);
                // The last element gets a rectangle 2 units larger on every side, in a color
                // derived from barColor and 0.3f. The bar is then issued again after that
                // rectangle, followed by I0 with Color.f, 4.0f and the bar's top centre.
                if (index == CollectionsKt.getLastIndex(values)) {
                    long glowColor = Color.c(barColor, 0.3f, 0.0f, 0.0f, 0.0f, 14);
                    DrawScope.E0(drawScope, glowColor,
                            Float.floatToRawIntBits(barTop - 2.0f) & 0xffffffffL | (long) Float.floatToRawIntBits(barLeft - 2.0f) << 32,
                            Float.floatToRawIntBits(barHeight + 4.0f) & 0xffffffffL | (long) Float.floatToRawIntBits(barWidth + 4.0f) << 32,
                            0.0f, null, null, 0, 120);
                    DrawScope.E0(drawScope, barColor,
                            Float.floatToRawIntBits(barTop) & 0xffffffffL | (long) Float.floatToRawIntBits(barLeft) << 32,
                            Float.floatToRawIntBits(barHeight) & 0xffffffffL | (long) Float.floatToRawIntBits(barWidth) << 32,
                            0.0f, null, null, 0, 120);
                    Color.Companion whiteCompanion = Color.b;
                    DrawScope.I0(drawScope, Color.f, 4.0f,
                            (long) Float.floatToRawIntBits(barWidth / 2.0f + barLeft) << 32
                            | Float.floatToRawIntBits(barTop) & 0xffffffffL, null, 0, 120);
                }
                index = nextIndex;
            }
        }
        return Unit.a;
    }
}
