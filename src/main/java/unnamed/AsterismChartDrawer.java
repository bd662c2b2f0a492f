/*
 * Draws an asterism chart into a Compose DrawScope in three passes. First it draws a line for
 * every edge whose two star ids both match a point. Then it draws a filled circle for every point.
 * Last, when showLabels is set, it draws each point's label text on the native Android canvas.
 * Star ids are first put into a map, so each edge finds its endpoints by lookup rather than by
 * scanning the list. Later passes paint over earlier ones, so circles sit above lines and labels
 * sit above circles.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.sollazo.mobileobservatorypro.astronomy.AsterismChartEdge;
import com.sollazo.mobileobservatorypro.astronomy.AsterismChartPoint;
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.MOAsterismChartKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class AsterismChartDrawer implements Function1 {
    public final AsterismGeometryUiModel geometry;
    /**
     * lineColor is a long handed unchanged to each edge draw, while labelColor is an int set on
     * the label Paint; the two are never interchanged.
     */
    public final long lineColor;
    public final int labelColor;
    public final boolean showLabels;

    public AsterismChartDrawer(AsterismGeometryUiModel geometry, boolean showLabels, long lineColor, int labelColor) {
        this.geometry = geometry;
        this.showLabels = showLabels;
        this.lineColor = lineColor;
        this.labelColor = labelColor;
    }

    @Override
    public final Object invoke(final Object o) {
        // The cast throws ClassCastException for anything but a DrawScope, and getClass() on the
        // next line throws on a null scope.
        DrawScope drawScope = (DrawScope) o;
        int defaultFlags = MOAsterismChartKt.defaultFlags;
        drawScope.getClass();
        AsterismGeometryUiModel geometry = this.geometry;
        Iterable list = geometry.points;
        // The map is sized from the point count, or 10 if points is not a Collection, using the
        // stdlib load-factor formula with a floor of 16. For example, 20 points give 27, and 5
        // points give 7, which is raised to 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        LinkedHashMap mutableMap = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
        // If two points share a starId, the later one replaces the earlier, so edges attach to the
        // last point with that id; iteration order is kept.
        for (Object next : list) {
            mutableMap.put(((AsterismChartPoint) next).starId, next);
        }
        for (AsterismChartEdge asterismChartEdge : (List<AsterismChartEdge>) geometry.edges) {
            AsterismChartPoint asterismChartPoint = (AsterismChartPoint) mutableMap.get(asterismChartEdge.fromStarId);
            // An edge naming a star id that is absent from points is skipped without drawing or
            // throwing; the same holds for the end id below.
            if (asterismChartPoint == null) {
                continue;
            }
            AsterismChartPoint asterismChartPoint2 = (AsterismChartPoint) mutableMap.get(asterismChartEdge.toStarId);
            if (asterismChartPoint2 == null) {
                continue;
            }
            // Points are stored as fractions of the canvas size, with y measured from the bottom
            long m = drawScope.m();
            int i = (int) (m >> 32);
            long j = drawScope.m();
            int i2 = (int) (j & 4294967295L);
            float startX = Float.intBitsToFloat(i) * asterismChartPoint.x;
            float startY = Float.intBitsToFloat(i2) * (1.0f - asterismChartPoint.y);
            // The two floats are repacked into one long, with x in the high half and y in the low
            // half. Masking the y bits keeps a negative y's sign extension from overwriting the x
            // half.
            long start = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 4294967295L;
            Offset.Companion offsetCompanion = Offset.Companion;
            long m2 = drawScope.m();
            int i3 = (int) (m2 >> 32);
            long j2 = drawScope.m();
            int i4 = (int) (j2 & 4294967295L);
            float endX = Float.intBitsToFloat(i3) * asterismChartPoint2.x;
            float endY = Float.intBitsToFloat(i4) * (1.0f - asterismChartPoint2.y);
            long end = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 4294967295L;
            DrawScope.A1(drawScope, lineColor, start, end, 2.5f, 0, null, 0, 496);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            final AsterismChartPoint point = (AsterismChartPoint) it.next();
            Color.Companion.getClass();
            long j3 = Color.f;
            // The circle radius is point.radius times Size.c of the packed value. The centre uses
            // the same flipped mapping as the edge endpoints, so circles sit on the line ends.
            float radius = Size.c(drawScope.m()) * point.radius;
            long m3 = drawScope.m();
            int i5 = (int) (m3 >> 32);
            int i6 = (int) (drawScope.m() & 4294967295L);
            float centerX = Float.intBitsToFloat(i5) * point.x;
            float centerY = Float.intBitsToFloat(i6) * (1.0f - point.y);
            long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
            Offset.Companion offsetCompanion = Offset.Companion;
            DrawScope.I0(drawScope, j3, radius, center, null, 0, 120);
        }
        // With labels off, drawing ends after the circles and no Paint is created.
        if (!showLabels) {
            return Unit.INSTANCE;
        }
        // Paint flag 1 is ANTI_ALIAS_FLAG. The text size is 10 times the density, for example 27.5
        // px at density 2.75.
        Paint paint = new Paint(1);
        paint.setColor(labelColor);
        paint.setTextSize(drawScope.getDensity() * 10.0f);
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            AsterismChartPoint asterismChartPoint3 = (AsterismChartPoint) it2.next();
            Canvas nativeCanvas = GraphicsHelpers.toAndroidCanvas(drawScope);
            String label = asterismChartPoint3.label;
            float f = asterismChartPoint3.labelX;
            long m4 = drawScope.m();
            int i7 = (int) (m4 >> 32);
            long j4 = drawScope.m();
            // labelX and labelY are mapped like star positions but separately, so a label can sit
            // apart from its star. The y given to drawText is the text baseline.
            nativeCanvas.drawText(label, Float.intBitsToFloat(i7) * f, Float.intBitsToFloat((int) (j4 & 4294967295L)) * (1.0f - asterismChartPoint3.labelY), paint);
        }
        return Unit.INSTANCE;
    }
}
