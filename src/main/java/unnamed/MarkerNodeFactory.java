/*
 * Builds a map marker on demand: invoke turns the stored settings into AdvancedMarkerOptions, adds
 * them to the GoogleMap held by the MapApplier, tags the result and wraps it, together with the
 * callbacks and the composition context, in a MarkerNode. Every field is final, so repeated calls
 * read the same values, except the position, which is read from markerState at call time. With no
 * applier, no map, or no marker returned by the map, no node is built and
 * DeviceSurfaceProvider.throwIllegalState is called.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.CompositionContext;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.AdvancedMarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PinConfig;
import com.google.maps.android.compose.MapApplier;
import com.google.maps.android.compose.MarkerNode;
import com.google.maps.android.compose.MarkerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MarkerNodeFactory implements Function0 {
    public final MarkerState markerState;
    public final int collisionBehavior;
    public final View iconView;
    public final PinConfig pinConfig;
    public final BitmapDescriptor icon;
    public final String contentDescription;
    public final float alpha;
    // Two floats packed into a long: high 32 bits u, low 32 bits v
    public final long anchor;
    public final boolean draggable;
    public final boolean flat;
    /**
     * Packed the same way as anchor, with u in the high half and v in the low half.
     */
    public final long infoWindowAnchor;
    public final float rotation;
    public final String snippet;
    public final String title;
    public final boolean visible;
    public final float zIndex;
    /**
     * Its d field supplies the GoogleMap; a null applier or a null map both lead to the failure
     * path in invoke.
     */
    public final MapApplier mapApplier;
    /**
     * Attached to the created Marker with setTag, not to the options.
     */
    public final Object tag;
    public final CompositionContext compositionContext;
    public final Function1 onClick;
    public final Function1 onInfoWindowClick;
    public final Function1 onInfoWindowClose;
    public final Function1 onInfoWindowLongClick;
    public final Function3 infoWindow;
    public final Function3 infoContent;

    public MarkerNodeFactory(MarkerState markerState, int collisionBehavior, View iconView, PinConfig pinConfig, BitmapDescriptor icon, String contentDescription, float alpha, long anchor, boolean draggable, boolean flat, long infoWindowAnchor, float rotation, String snippet, String title, boolean visible, float zIndex, MapApplier mapApplier, Object tag, CompositionContext compositionContext, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, Function3 infoWindow, Function3 infoContent) {
        this.markerState = markerState;
        this.collisionBehavior = collisionBehavior;
        this.iconView = iconView;
        this.pinConfig = pinConfig;
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.alpha = alpha;
        this.anchor = anchor;
        this.draggable = draggable;
        this.flat = flat;
        this.infoWindowAnchor = infoWindowAnchor;
        this.rotation = rotation;
        this.snippet = snippet;
        this.title = title;
        this.visible = visible;
        this.zIndex = zIndex;
        this.mapApplier = mapApplier;
        this.tag = tag;
        this.compositionContext = compositionContext;
        this.onClick = onClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onInfoWindowClose = onInfoWindowClose;
        this.onInfoWindowLongClick = onInfoWindowLongClick;
        this.infoWindow = infoWindow;
        this.infoContent = infoContent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AdvancedMarkerOptions newOptions = new AdvancedMarkerOptions();
        MarkerState markerState = this.markerState;
        AdvancedMarkerOptions advancedMarkerOptions = newOptions.position(markerState.a()).collisionBehavior(this.collisionBehavior);
        View view = this.iconView;
        // Icon priority: a non-null iconView wins, otherwise pinConfig is converted with
        // BitmapDescriptorFactory.fromPinConfig, otherwise icon is used; when all three are null,
        // no icon is set on the options.
        if (view != null) {
            advancedMarkerOptions.iconView(view);
        } else {
            PinConfig pinConfig = this.pinConfig;
            if (pinConfig != null) {
                advancedMarkerOptions.icon(BitmapDescriptorFactory.fromPinConfig(pinConfig));
            } else {
                BitmapDescriptor bitmapDescriptor = this.icon;
                if (bitmapDescriptor != null) {
                    advancedMarkerOptions.icon(bitmapDescriptor);
                }
            }
        }
        advancedMarkerOptions.contentDescription(this.contentDescription);
        advancedMarkerOptions.alpha(this.alpha);
        long anchor = this.anchor;
        // Example: 0.5f has bits 0x3F000000 and 1.0f has 0x3F800000, so the anchor
        // 0x3F0000003F800000 shifted right by 32 gives 0.5f, and masking its low 32 bits gives
        // 1.0f.
        advancedMarkerOptions.anchor(Float.intBitsToFloat((int) (anchor >> 32)), Float.intBitsToFloat((int) (anchor & 4294967295L)));
        advancedMarkerOptions.draggable(this.draggable);
        advancedMarkerOptions.flat(this.flat);
        long infoWindowAnchor = this.infoWindowAnchor;
        advancedMarkerOptions.infoWindowAnchor(Float.intBitsToFloat((int) (infoWindowAnchor >> 32)), Float.intBitsToFloat((int) (infoWindowAnchor & 4294967295L)));
        advancedMarkerOptions.position(markerState.a());
        advancedMarkerOptions.rotation(this.rotation);
        advancedMarkerOptions.snippet(this.snippet);
        advancedMarkerOptions.title(this.title);
        advancedMarkerOptions.visible(this.visible);
        advancedMarkerOptions.zIndex(this.zIndex);
        // A null at any step here goes to the same failure call below, so no NullPointerException
        // comes from these dereferences.
        MapApplier mapApplier = this.mapApplier;
        if (mapApplier != null) {
            GoogleMap googleMap = mapApplier.d;
            if (googleMap != null) {
                Marker addMarker = googleMap.addMarker(advancedMarkerOptions);
                if (addMarker != null) {
                    addMarker.setTag(this.tag);
                    // The node pairs the added Marker with markerState, the composition context
                    // and the six click and info-window callbacks.
                    return new MarkerNode(this.compositionContext, addMarker, markerState, this.onClick, this.onInfoWindowClick, this.onInfoWindowClose, this.onInfoWindowLongClick, this.infoWindow, this.infoContent);
                }
            }
        }
        // Reached only when no marker was added; the null below is returned only if
        // throwIllegalState returns normally.
        DeviceSurfaceProvider.throwIllegalState("Error adding marker");
        return null;
    }
}
