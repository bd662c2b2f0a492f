/*
 * Re-runs the maps-compose Polyline with the points, style settings, tag and click handler saved
 * at construction, as a Function2 over a Composer and an int. There is no branch switch, so every
 * invoke takes the single call path.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.Cap;
import com.google.maps.android.compose.PolylineKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PolylineLambda2 implements Function2 {
    public final List points;
    public final boolean clickable;
    public final long color;
    public final Cap endCap;
    public final boolean geodesic;
    public final int jointType;
    public final List pattern;
    public final Cap startCap;
    public final Object tag;
    public final boolean visible;
    public final float width;
    public final float zIndex;
    public final Function1 onClick;
    /**
     * Gets bit 0 set before updateChangedFlags in invoke; changed1 does not.
     */
    public final int changed;
    /**
     * A second changed mask, which Compose uses when there are more parameters than the first
     * int's bits can track. It goes through updateChangedFlags with no extra bit set.
     */
    public final int changed1;
    public final int defaults;

    public PolylineLambda2(List points, boolean clickable, long color, Cap endCap, boolean geodesic, int jointType, List pattern, Cap startCap, Object tag, boolean visible, float width, float zIndex, Function1 onClick, int changed, int changed1, int defaults) {
        this.points = points;
        this.clickable = clickable;
        this.color = color;
        this.endCap = endCap;
        this.geodesic = geodesic;
        this.jointType = jointType;
        this.pattern = pattern;
        this.startCap = startCap;
        this.tag = tag;
        this.visible = visible;
        this.width = width;
        this.zIndex = zIndex;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Number) flags).intValue();
        // The positional arguments must match Polyline_Ut8lOTo exactly, with color passed as a
        // long and width before zIndex.
        PolylineKt.Polyline_Ut8lOTo(this.points, this.clickable, this.color, this.endCap, this.geodesic, this.jointType, this.pattern, this.startCap, this.tag, this.visible, this.width, this.zIndex, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
