/*
 * Captures every argument of a Maps Compose polyline call so that Compose can run it again. invoke
 * replays PolylineKt.a with the stored points, holes, styling, tag, click handler and three masks,
 * using whichever composer it is given.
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

public final class PolylineContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    /**
     * Passed through untouched, unlike the two change masks.
     */
    public final int $$default;
    public final Cap $endCap;
    public final boolean $geodesic;
    public final List $holes;
    public final float $jointStrokeWidth;
    public final List $points;
    public final int $zIndex;
    public final boolean $clickable;
    public final long $color;
    public final Cap $startCap;
    public final boolean $visible;
    public final float $width;
    public final List $pattern;
    public final Object $tag;
    public final Function1 $onClick;

    /**
     * The constructor order mirrors the call in invoke, not the field declarations. The last three
     * ints are the first change mask, the second change mask and the default mask, in that order.
     */
    public PolylineContent(List list, List list2, boolean z, long j, Cap cap, boolean z2, int i2, List list3, Cap cap2, Object obj, boolean z3, float f, float f2, Function1 function1, int i3, int i4, int i5) {
        this.$points = list;
        this.$holes = list2;
        this.$geodesic = z;
        this.$color = j;
        this.$startCap = cap;
        this.$visible = z2;
        this.$zIndex = i2;
        this.$pattern = list3;
        this.$endCap = cap2;
        this.$tag = obj;
        this.$clickable = z3;
        this.$width = f;
        this.$jointStrokeWidth = f2;
        this.$onClick = function1;
        this.$$changed = i3;
        this.$$changed1 = i4;
        this.$$default = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first mask gets bit 0 set before updateChangedFlags, so a stored 0b0110 becomes
        // 0b0111. The second mask goes through updateChangedFlags without that bit.
        PolylineKt.a(this.$points, this.$holes, this.$geodesic, this.$color, this.$startCap, this.$visible, this.$zIndex, this.$pattern, this.$endCap, this.$tag, this.$clickable, this.$width, this.$jointStrokeWidth, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
