/*
 * Captures every argument of one CircleKt.Circle_rQ_Q3OA call, including its change and default
 * bit masks, and replays that call against the Composer it is given. The constructor only stores
 * values. invoke casts the first argument to Composer, adjusts the two change masks and passes the
 * default mask through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CircleKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CircleContent implements Function2 {
    public final LatLng center;
    public final boolean clickable;
    public final long fillColor;
    public final double radius;
    public final long strokeColor;
    public final List strokePattern;
    public final float strokeWidth;
    public final Object tag;
    public final boolean visible;
    public final float zIndex;
    public final Function1 onClick;
    /**
     * First change mask. invoke sets its low bit (value 1) before passing it through
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Default-argument mask. It is forwarded as stored and never goes through updateChangedFlags.
     */
    public final int defaultFlags;

    public CircleContent(LatLng latLng, boolean z, long j, double d, long j2, List list, float f, Object obj, boolean z2, float f2, Function1 function1, int i, int i2, int i3) {
        this.center = latLng;
        this.clickable = z;
        this.fillColor = j;
        this.radius = d;
        this.strokeColor = j2;
        this.strokePattern = list;
        this.strokeWidth = f;
        this.tag = obj;
        this.visible = z2;
        this.zIndex = f2;
        this.onClick = function1;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is only unboxed, which throws if it is null or not an
        // Integer. Its value plays no part in the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the low bit before updateChangedFlags marks the replayed call as forced in
        // Compose's change-flag scheme. The second mask gets no such bit, so for example a stored
        // 0 becomes 1 here but stays 0 below.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        CircleKt.Circle_rQ_Q3OA(this.center, this.clickable, this.fillColor, this.radius, this.strokeColor, this.strokePattern, this.strokeWidth, this.tag, this.visible, this.zIndex, this.onClick, composer, a, a2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
