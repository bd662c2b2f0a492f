/*
 * Captures every Polyline argument, from the point and hole lists through caps, visibility, color,
 * pattern, tag, width and z-index to the click callback. Each time invoke runs with a composer, it
 * passes them on in the same order. The three captured flag words take the place of the caller's
 * changed value, which is dereferenced and then ignored.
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

// Re-runs the Polyline composable with the captured arguments on recomposition.
public final class PolylineLambda implements Function2 {

    public final List points;
    public final List holes;
    public final boolean clickable;
    public final Cap startCap;
    public final boolean visible;
    public final int color;
    public final List patterns;
    public final Cap endCap;
    /**
     * Any object is accepted and forwarded without inspection.
     */
    public final Object tag;
    public final boolean geodesic;
    public final float width;
    public final float zIndex;
    public final Function1 onClick;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public PolylineLambda(List points, List holes, boolean clickable, Cap startCap, boolean visible, int color, List patterns, Cap endCap, Object tag, boolean geodesic, float width, float zIndex, Function1 onClick, int changedFlags, int changedFlags1, int changedFlags2) {
        this.points = points;
        this.holes = holes;
        this.clickable = clickable;
        this.startCap = startCap;
        this.visible = visible;
        this.color = color;
        this.patterns = patterns;
        this.endCap = endCap;
        this.tag = tag;
        this.geodesic = geodesic;
        this.width = width;
        this.zIndex = zIndex;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The first two words go through updateChangedFlags, the first with bit 1 set.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // changedFlags2 reaches Polyline untouched.
        PolylineKt.Polyline(this.points, this.holes, this.clickable, this.startCap, this.visible, this.color, this.patterns, this.endCap, this.tag, this.geodesic, this.width, this.zIndex, this.onClick, composer, updatedFlags, updatedFlags1, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
