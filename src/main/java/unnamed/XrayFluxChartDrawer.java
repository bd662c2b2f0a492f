/*
 * Paints a solar X-ray flux chart into a Compose DrawScope on a log10 scale from -8 at the bottom
 * to -2 at the top. One invoke draws, in painter's order, translucent bands per XrayFlareClass,
 * dashed grid lines per decade, lines at each UTC midnight, exponent labels, a rotated unit label,
 * class letters at the right, date ticks below, and last the data path with a gradient area and a
 * 2-pixel Stroke. Every vertical position uses top + (1 − (v + 8) / 6) × plotHeight for a log10
 * value v. The time-based parts are skipped when timeRange is null.
 */
package unnamed;

import android.graphics.Paint;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFlareClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class XrayFluxChartDrawer implements Function1 {

    public final float paddingLeft;
    public final float paddingRight;
    public final float paddingTop;
    public final float paddingBottom;
    /**
     * A class missing from this map still draws, with Color.i for its band and Color.f for its
     * letter.
     */
    public final Map flareClassColors;
    public final long gridColor;
    /**
     * Start and end in epoch milliseconds, n being used as the start; when null, midnight lines,
     * date ticks and the data path are skipped.
     */
    public final Pair timeRange;
    public final long textColor;
    /**
     * Pairs of epoch milliseconds and a value that goes into the y formula with no log taken, so
     * it must already be log10 flux.
     */
    public final List dataPoints;
    public final long lineColor;

    public XrayFluxChartDrawer(float f, float f2, float f3, float f4, Map map, long j, Pair pair, long j2, List list, long j3, long extra) {
        this.paddingLeft = f;
        this.paddingRight = f2;
        this.paddingTop = f3;
        this.paddingBottom = f4;
        this.flareClassColors = map;
        this.gridColor = j;
        this.timeRange = pair;
        this.textColor = j2;
        this.dataPoints = list;
        this.lineColor = j3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The upper 32 bits of the packed size and, below, the lower 32 bits feed the calls that
        // yield f2 and f5, which the rest of the code uses as plot width and plot height.
        int widthBits = (int) (drawScope.m() >> 32);
        float f = this.paddingLeft;
        float f2 = StringBuilderUtils.innerLength(f, this.paddingRight, widthBits);
        int heightBits = (int) (4294967295L & drawScope.m());
        float f3 = this.paddingTop;
        float f4 = this.paddingBottom;
        float f5 = StringBuilderUtils.innerLength(f3, f4, heightBits);
        // f3..f6 is the vertical range that every band is clamped to and every data point is
        // filtered by.
        float f6 = f3 + f5;
        // The y axis spans log10 flux from -8 (bottom) to -2 (top)
        Iterator it = XrayFlareClass.entries.iterator();
        while (it.hasNext()) {
            XrayFlareClass xrayFlareClass = (XrayFlareClass) it.next();
            double d = xrayFlareClass.minFlux;
            // Flooring minFlux at 1e-10 keeps log10 finite for a zero minimum; such a band reaches
            // past the bottom and is clamped to f6.
            double d2 = d < 1.0E-10d ? 1.0E-10d : d;
            double dLog10 = Math.log10(d2);
            // X's top is pinned to -2, the chart top. Example: minFlux 1e-6 and maxFlux 1e-5 give
            // offsets 2 and 3 from -8, so the band spans top + h/2 to top + 2h/3, height h/6.
            double log10 = (xrayFlareClass == XrayFlareClass.X ? -2.0d : Math.log10(xrayFlareClass.maxFlux)) - (-8.0d);
            double d3 = dLog10 - (-8.0d);
            float f7 = ((float) (1.0d - (log10 / 6.0d))) * f5;
            float e2 = RangesKt.coerceIn(f7 + f3, f3, f6);
            float bandHeight = RangesKt.coerceIn(((float) (1.0d - (d3 / 6.0d))) * f5 + f3, f3, f6) - e2;
            // A band lying wholly outside the range clamps to zero height and is skipped.
            if (bandHeight > 0.0f) {
                Color color = (Color) this.flareClassColors.get(xrayFlareClass);
                long j = color != null ? Color.c(color.a, 0.05f, 0.0f, 0.0f, 0.0f, 14) : Color.i;
                // Left edge and band top are packed x in the upper 32 bits and y in the lower, as
                // Compose packs Offset and Size; width and height likewise.
                DrawScope.E0(drawScope, j, (Float.floatToRawIntBits(e2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32), (4294967295L & Float.floatToRawIntBits(bandHeight)) | ((long) Float.floatToRawIntBits(f2) << 32), 0.0f, null, null, 0, 120);
            }
        }
        long j2 = this.gridColor;
        AndroidPathEffect androidPathEffectA = AndroidPathEffect_androidKt.a(new float[]{5.0f, 5.0f});
        // Seven lines, -8 at f6 up to -2 at f3, each from f to f + f2, all sharing the one {5, 5}
        // path effect made above.
        for (int i2 = -8; i2 <= -2; i2++) {
            float e3 = ((float) (1.0d - ((i2 - (-8.0d)) / 6.0d))) * f5 + f3;
            DrawScope.A1(drawScope, j2, (Float.floatToRawIntBits(e3) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32), (4294967295L & Float.floatToRawIntBits(e3)) | ((long) Float.floatToRawIntBits(f + f2) << 32), 1.0f, 0, androidPathEffectA, 0, 464);
        }
        Pair pair = this.timeRange;
        if (pair != null) {
            long jLongValue = ((Number) pair.n).longValue();
            long jLongValue2 = ((Number) pair.o).longValue() - jLongValue;
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(jLongValue);
            // Fields 11–14 are hour of day, minute, second and millisecond, so this truncates to
            // UTC midnight; adding a day (field 5) gives the first midnight strictly after the
            // start.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            calendar.add(5, 1);
            // A midnight equal to the end gets no line. Example: 06:00 on one day to 06:00 three
            // days later draws three lines.
            while (calendar.getTimeInMillis() < jLongValue + jLongValue2) {
                float fA = Companion.toX(calendar.getTimeInMillis() - jLongValue, jLongValue2, f2, f);
                long jC = Color.c(j2, 0.6f, 0.0f, 0.0f, 0.0f, 14);
                // Each day line runs from f3 to f6 at one x, with an {8, 4} interval array instead
                // of the grid's {5, 5}.
                DrawScope.A1(drawScope, jC, (Float.floatToRawIntBits(f3) & 4294967295L) | ((long) Float.floatToRawIntBits(fA) << 32), (Float.floatToRawIntBits(f6) & 4294967295L) | ((long) Float.floatToRawIntBits(fA) << 32), 1.5f, 0, AndroidPathEffect_androidKt.a(new float[]{8.0f, 4.0f}), 0, 464);
                calendar.add(5, 1);
            }
        }
        long j3 = this.textColor;
        Paint paint = new Paint();
        // Long.hashCode XORs the color long's upper and lower 32 bits into the int that Paint
        // takes.
        paint.setColor(Long.hashCode(j3));
        paint.setTextSize(30.0f);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setAntiAlias(true);
        // Only -7, -5 and -3 get text, right-aligned 8 pixels left of the plot and 8 lower; -5
        // lands at top + h/2 + 8.
        Iterator it2 = CollectionsKt.listOf((Object[]) new Integer[]{-7, -5, -3}).iterator();
        while (it2.hasNext()) {
            int iIntValue = ((Number) it2.next()).intValue();
            String str = GraphicsHelpers.appendInt(iIntValue, "10");
            float f8 = ((float) (1.0d - ((iIntValue - (-8.0d)) / 6.0d))) * f5 + f3;
            GraphicsHelpers.nativeCanvas(drawScope).drawText(str, f - 8.0f, f8 + 8.0f, paint);
        }
        Paint paint2 = new Paint();
        paint2.setColor(Long.hashCode(j3));
        paint2.setTextSize(26.0f);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setAntiAlias(true);
        float f9 = (f5 / 2.0f) + f3;
        // save and restore bracket the rotation so the class letters and dates drawn later are not
        // rotated.
        AndroidCanvas_androidKt.b(drawScope.W1().a()).save();
        // Rotating -90 about x 26 at the plot's vertical middle runs the unit text upward along
        // the left edge.
        AndroidCanvas_androidKt.b(drawScope.W1().a()).rotate(-90.0f, 26.0f, f9);
        AndroidCanvas_androidKt.b(drawScope.W1().a()).drawText("W·m⁻²", 26.0f, f9 + 6.0f, paint2);
        AndroidCanvas_androidKt.b(drawScope.W1().a()).restore();
        // Letters sit mid-decade for A to M and at -3 for X; mapOf keeps insertion order, so they
        // draw A to X. M at -4.5 lands at top + 0.417h.
        Iterator it3 = MapsKt.mapOf(new Pair(XrayFlareClass.A, Double.valueOf(-7.5d)), new Pair(XrayFlareClass.B, Double.valueOf(-6.5d)), new Pair(XrayFlareClass.C, Double.valueOf(-5.5d)), new Pair(XrayFlareClass.M, Double.valueOf(-4.5d)), new Pair(XrayFlareClass.X, Double.valueOf(-3.0d))).entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry entry = (Map.Entry) it3.next();
            XrayFlareClass xrayFlareClass2 = (XrayFlareClass) entry.getKey();
            double dDoubleValue = ((Number) entry.getValue()).doubleValue();
            float f10 = ((float) (1.0d - ((dDoubleValue - (-8.0d)) / 6.0d))) * f5 + f3;
            Color color = (Color) this.flareClassColors.get(xrayFlareClass2);
            long j4 = color != null ? color.a : Color.f;
            Paint paint3 = new Paint();
            // Unlike the other text paints, this one builds its color from four components of the
            // class color, each scaled by 255 and truncated.
            paint3.setColor(android.graphics.Color.argb((int) (Color.d(j4) * 255.0f), (int) (Color.h(j4) * 255.0f), (int) (Color.g(j4) * 255.0f), (int) (Color.e(j4) * 255.0f)));
            paint3.setTextSize(34.0f);
            paint3.setTextAlign(Paint.Align.LEFT);
            paint3.setAntiAlias(true);
            paint3.setFakeBoldText(true);
            // Left-aligned 8 pixels right of the plot's right edge, 12 below the class position.
            AndroidCanvas_androidKt.b(drawScope.W1().a()).drawText(xrayFlareClass2.label, f + f2 + 8.0f, f10 + 12.0f, paint3);
        }
        if (pair != null) {
            Locale locale = Locale.getDefault();
            // German gets day, dot, month; French, Spanish and Italian day then month; every other
            // language month then day.
            SimpleDateFormat simpleDateFormat = "de".equals(locale.getLanguage()) ? new SimpleDateFormat("d'. 'MMM", locale) : ("fr".equals(locale.getLanguage()) || "es".equals(locale.getLanguage()) || "it".equals(locale.getLanguage())) ? new SimpleDateFormat("d MMM", locale) : new SimpleDateFormat("MMM d", locale);
            // Same UTC zone as the midnight lines, so a tick at a midnight shows that day's date.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Paint paint4 = new Paint();
            paint4.setColor(Long.hashCode(j3));
            paint4.setTextSize(28.0f);
            paint4.setTextAlign(Paint.Align.CENTER);
            paint4.setAntiAlias(true);
            long jLongValue3 = ((Number) pair.n).longValue();
            long jLongValue4 = ((Number) pair.o).longValue() - jLongValue3;
            // Ticks at fractions 0, 0.33, 0.66 and 1; with a 3-day span the second shows start +
            // 0.99 days, centred at f + 0.33 × f2, halfway into the bottom padding plus 4.
            Iterator it4 = CollectionsKt.listOf((Object[]) new Float[]{Float.valueOf(0.0f), Float.valueOf(0.33f), Float.valueOf(0.66f), Float.valueOf(1.0f)}).iterator();
            while (it4.hasNext()) {
                float fFloatValue = ((Number) it4.next()).floatValue();
                GraphicsHelpers.nativeCanvas(drawScope).drawText(simpleDateFormat.format(new Date(jLongValue3 + ((long) (jLongValue4 * fFloatValue)))), (fFloatValue * f2) + f, f6 + (f4 / 2.0f) + 4.0f, paint4);
            }
        }
        List list = this.dataPoints;
        // x comes from each point's offset from the range start, so no data is drawn without a
        // range.
        if (!list.isEmpty() && pair != null && !list.isEmpty()) {
            long jLongValue5 = ((Number) pair.n).longValue();
            long jLongValue6 = ((Number) pair.o).longValue() - jLongValue5;
            ArrayList arrayList = new ArrayList();
            Iterator it5 = list.iterator();
            while (it5.hasNext()) {
                Pair pair2 = (Pair) it5.next();
                long jLongValue7 = ((Number) pair2.n).longValue();
                double dDoubleValue2 = ((Number) pair2.o).doubleValue();
                float fA2 = Companion.toX(jLongValue7 - jLongValue5, jLongValue6, f2, f);
                float f11 = ((float) (1.0d - ((dDoubleValue2 - (-8.0d)) / 6.0d))) * f5 + f3;
                // Points whose y falls outside f3..f6 are dropped, not clamped: a value of -1
                // gives top − h/6 and is skipped, so the path joins its kept neighbours directly.
                Offset offsetM = (f3 <= f11 && f11 <= f6) ? new Offset((Float.floatToRawIntBits(f11) & 4294967295L) | ((long) Float.floatToRawIntBits(fA2) << 32)) : null;
                if (offsetM != null) {
                    arrayList.add(offsetM);
                }
            }
            // If every point was dropped, none of the data layer is drawn.
            if (!arrayList.isEmpty()) {
                AndroidPath androidPathA = AndroidPath_androidKt.a();
                // The first path is the curve itself: a move to the first kept point, then a
                // segment to each later one.
                androidPathA.n(Float.intBitsToFloat((int) (((Offset) arrayList.get(0)).a >> 32)), Float.intBitsToFloat((int) (4294967295L & ((Offset) arrayList.get(0)).a)));
                Iterator it6 = CollectionsKt.drop(arrayList, 1).iterator();
                while (it6.hasNext()) {
                    long j5 = ((Offset) it6.next()).a;
                    androidPathA.w(Float.intBitsToFloat((int) (j5 >> 32)), Float.intBitsToFloat((int) (4294967295L & j5)));
                }
                AndroidPath androidPathA2 = AndroidPath_androidKt.a();
                // The second path starts at the bottom edge under the first point, follows the
                // same points, drops to the bottom under the last one and closes, enclosing the
                // area under the curve.
                androidPathA2.n(Float.intBitsToFloat((int) (((Offset) arrayList.get(0)).a >> 32)), f6);
                Iterator it7 = arrayList.iterator();
                while (it7.hasNext()) {
                    long j6 = ((Offset) it7.next()).a;
                    androidPathA2.w(Float.intBitsToFloat((int) (j6 >> 32)), Float.intBitsToFloat((int) (4294967295L & j6)));
                }
                float fIntBitsToFloat = Float.intBitsToFloat((int) (((Offset) arrayList.get(arrayList.size() - 1)).a >> 32));
                androidPathA2.w(fIntBitsToFloat, f6);
                androidPathA2.close();
                long j8 = this.lineColor;
                // The area goes first so the stroked curve sits on top; its brush uses two
                // lineColor-derived colors, given 0.3 and 0.05, over f3 to f6.
                DrawScope.W0(drawScope, androidPathA2, Brush.Companion.g(Brush.Companion, CollectionsKt.listOf((Object[]) new Color[]{new Color(Color.c(j8, 0.3f, 0.0f, 0.0f, 0.0f, 14)), new Color(Color.c(j8, 0.05f, 0.0f, 0.0f, 0.0f, 14))}), f3, f6, 8), 0.0f, null, null, 0, 60);
                DrawScope.i0(drawScope, androidPathA, j8, 0.0f, new Stroke(2.0f, 0.0f, StrokeCap.c, 0, null, 26, null), 52);
                // The list is non-empty here, so this yields the last kept point; the two I0 calls
                // there use 6 and then 3, the second in Color.f.
                Offset offset = (Offset) CollectionsKt.lastOrNull(arrayList);
                if (offset != null) {
                    long j7 = offset.a;
                    DrawScope.I0(drawScope, j8, 6.0f, j7, null, 0, 120);
                    DrawScope.I0(drawScope, Color.f, 3.0f, j7, null, 0, 120);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
