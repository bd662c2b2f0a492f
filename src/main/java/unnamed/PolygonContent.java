/*
 * Stores every argument of a map polygon composable and replays Polygon with them when invoked
 * with a Composer and an int. Both kinds make the identical call, so kind does not change the
 * result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.maps.android.compose.PolygonKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PolygonContent implements Function2 {
    public final List points;
    public final boolean clickable;
    public final long fillColor;
    public final boolean geodesic;
    public final List holes;
    public final long strokeColor;
    public final int zIndex;
    public final List innerHoles;
    public final float strokeWidth;
    public final Object tag;
    public final boolean visible;
    public final float strokePattern;
    public final Function1 onClick;
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Kind is used only to pick a switch branch; both branches pass the same fields in the same
     * order.
     */
    public final int kind;

    /**
     * The constructor parameters follow Polygon's argument order, which invoke depends on.
     * Reordering one without the other would send values to the wrong slots, and neighbors of the
     * same type, such as the booleans or the lists, would still compile.
     */
    public PolygonContent(List points, boolean clickable, long fillColor, boolean geodesic, List holes,
            long strokeColor, int zIndex, List innerHoles, float strokeWidth, Object tag, boolean visible, float strokePattern, Function1 onClick, int changed, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.points = points;
        this.clickable = clickable;
        this.fillColor = fillColor;
        this.geodesic = geodesic;
        this.holes = holes;
        this.strokeColor = strokeColor;
        this.zIndex = zIndex;
        this.innerHoles = innerHoles;
        this.strokeWidth = strokeWidth;
        this.tag = tag;
        this.visible = visible;
        this.strokePattern = strokePattern;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((Integer) p1).intValue();
                // Changed gets its low bit set and goes through updateChangedFlags, changed1 goes
                // through updateChangedFlags unchanged, and changed2 is passed raw. The int in p1
                // is cast only as a type check.
                PolygonKt.Polygon_qT8xWJw(points, clickable, fillColor, geodesic, holes, strokeColor, zIndex, innerHoles, strokeWidth, tag, visible, strokePattern, onClick, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), changed2);
                return unit;
            default:
                ((Integer) p1).intValue();
                PolygonKt.Polygon_qT8xWJw(points, clickable, fillColor, geodesic, holes, strokeColor, zIndex, innerHoles, strokeWidth, tag, visible, strokePattern, onClick, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), changed2);
                return unit;
        }
    }
}
