/*
 * Captures every argument of one map ground-overlay composable call and replays it when invoked
 * with a Composer and an Integer, returning Unit. Apart from the changed flags nothing is computed
 * here; each field goes straight into GroundOverlayKt.GroundOverlay_bPm4XcI in the order it is
 * stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.compose.GroundOverlayKt;
import com.google.maps.android.compose.GroundOverlayPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroundOverlayComposable implements Function2 {
    public final GroundOverlayPosition position;
    public final BitmapDescriptor image;
    /**
     * Kept as a raw long because the overlay call takes the anchor in that form. It is forwarded
     * unchanged.
     */
    public final long anchor;
    public final float bearing;
    public final boolean clickable;
    public final Object tag;
    public final float transparency;
    public final boolean visible;
    public final float zIndex;
    public final Function1 onClick;
    /**
     * These are the caller's change bits. invoke sets bit 0 of them before updating.
     */
    public final int changed;
    public final int defaults;

    public GroundOverlayComposable(GroundOverlayPosition groundOverlayPosition, BitmapDescriptor bitmapDescriptor, long anchor, float bearing, boolean clickable, Object tag, float transparency, boolean visible, float zIndex, Function1 onClick, int changed, int defaults) {
        this.position = groundOverlayPosition;
        this.image = bitmapDescriptor;
        this.anchor = anchor;
        this.bearing = bearing;
        this.clickable = clickable;
        this.tag = tag;
        this.transparency = transparency;
        this.visible = visible;
        this.zIndex = zIndex;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on, so changed 4 becomes 5 before updateChangedFlags, and defaults is
        // passed as captured. p2 must be a non-null Integer, although its value is ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GroundOverlayKt.GroundOverlay_bPm4XcI(this.position, this.image, this.anchor, this.bearing, this.clickable, this.tag, this.transparency, this.visible, this.zIndex, this.onClick, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
