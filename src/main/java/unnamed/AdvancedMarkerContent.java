/*
 * Captures every argument of one MarkerKt.AdvancedMarker_3D_2zJA call so that Compose can replay
 * that call later as a two-argument function. The constructor only stores the values. invoke runs
 * the marker call again with the stored values and the Composer passed in at that moment. The
 * three changed words go through RecomposeScopeImplKt.updateChangedFlags first, and invoke always
 * returns Unit.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.PinConfig;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdvancedMarkerContent implements Function2 {
    public final MarkerState markerState;
    public final String contentDescription;
    public final float alpha;
    public final long anchor;
    public final boolean draggable;
    public final boolean flat;
    public final long infoWindowAnchor;
    public final float rotation;
    public final String snippet;
    public final Object tag;
    public final String title;
    public final boolean visible;
    public final float zIndex;
    public final Function1 onClick;
    public final Function1 onInfoWindowClick;
    public final Function1 onInfoWindowClose;
    public final Function1 onInfoWindowLongClick;
    public final BitmapDescriptor icon;
    public final PinConfig pinConfig;
    public final View iconView;
    public final int collisionBehavior;
    /**
     * changed, changed1 and changed2 go to the callee in this order, and only the first has its
     * lowest bit OR-ed in during invoke.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * defaults is forwarded exactly as stored and never goes through updateChangedFlags.
     */
    public final int defaults;

    public AdvancedMarkerContent(MarkerState markerState, String contentDescription, float alpha, long anchor, boolean draggable, boolean flat, long infoWindowAnchor, float rotation, String snippet, Object tag, String title, boolean visible, float zIndex, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, BitmapDescriptor icon, PinConfig pinConfig, View iconView, int collisionBehavior, int changed, int changed1, int changed2, int defaults) {
        this.markerState = markerState;
        this.contentDescription = contentDescription;
        this.alpha = alpha;
        this.anchor = anchor;
        this.draggable = draggable;
        this.flat = flat;
        this.infoWindowAnchor = infoWindowAnchor;
        this.rotation = rotation;
        this.snippet = snippet;
        this.tag = tag;
        this.title = title;
        this.visible = visible;
        this.zIndex = zIndex;
        this.onClick = onClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onInfoWindowClose = onInfoWindowClose;
        this.onInfoWindowLongClick = onInfoWindowLongClick;
        this.icon = icon;
        this.pinConfig = pinConfig;
        this.iconView = iconView;
        this.collisionBehavior = collisionBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The marker call uses the composer passed to invoke, not a stored one. The second
        // argument is unboxed and then dropped, so a non-Integer there throws ClassCastException,
        // but its value never reaches the callee.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Worked example: with changed = 4, changed1 = 0 and changed2 = 2, the callee receives
        // updateChangedFlags(5), updateChangedFlags(0) and updateChangedFlags(2). The marker-state
        // object, icon and callbacks are the same references the constructor received.
        MarkerKt.AdvancedMarker_3D_2zJA(this.markerState, this.contentDescription, this.alpha, this.anchor, this.draggable, this.flat, this.infoWindowAnchor, this.rotation, this.snippet, this.tag, this.title, this.visible, this.zIndex, this.onClick, this.onInfoWindowClick, this.onInfoWindowClose, this.onInfoWindowLongClick, this.icon, this.pinConfig, this.iconView, this.collisionBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
