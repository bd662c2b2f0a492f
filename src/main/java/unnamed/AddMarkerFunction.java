/*
 * Creates one marker on a Google map when invoked and returns the MarkerNode that ties it into
 * composition. The constructor only captures the marker options and callbacks. invoke copies each
 * option into a fresh MarkerOptions, adds it to the map held by the MapApplier and attaches the
 * tag. It then hands the marker, its MarkerState, the CompositionContext and the click and
 * info-window callbacks to a new MarkerNode. If the applier or its map is null, or the map returns
 * no marker, control falls through to Preconditions2.fail with "Error adding marker" and no node
 * is built.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.compose.MapApplier;
import com.google.maps.android.compose.MarkerNode;
import com.google.maps.android.compose.MarkerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AddMarkerFunction implements Function0 {
    public final MapApplier applier;
    public final CompositionContext compositionContext;
    public final String contentDescription;
    public final Function1 onClick;
    public final Function1 onInfoWindowClick;
    public final Function1 onInfoWindowClose;
    public final Function1 onInfoWindowLongClick;
    public final Function3 infoWindow;
    public final Object    tag;
    public final float     alpha;
    public final float     rotation;
    /**
     * Packed pair: the upper 32 bits hold the float bits of the horizontal anchor and the lower 32
     * bits the vertical one, so (0.5, 1.0) is stored as 0x3F0000003F800000.
     */
    public final long      anchor;
    public final Function3 infoContent;
    public final boolean   draggable;
    public final boolean   flat;
    /**
     * Uses the same two-float packing as anchor, here for the info window position relative to the
     * marker.
     */
    public final long      infoWindowAnchor;
    public final MarkerState       markerState;
    public final BitmapDescriptor  icon;
    public final float             zIndex;
    public final String            snippet;
    public final String            title;
    public final boolean           visible;

    public AddMarkerFunction(MapApplier applier, Object tag, CompositionContext compositionContext, MarkerState markerState, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, Function3 infoWindow, Function3 infoContent, String contentDescription, float alpha, long anchor, boolean draggable, boolean flat, BitmapDescriptor icon, long infoWindowAnchor, float rotation, String snippet, String title, boolean visible, float zIndex) {
        this.applier            = applier;
        this.tag                = tag;
        this.compositionContext = compositionContext;
        this.markerState        = markerState;
        this.onClick            = onClick;
        this.onInfoWindowClick  = onInfoWindowClick;
        this.onInfoWindowClose  = onInfoWindowClose;
        this.onInfoWindowLongClick = onInfoWindowLongClick;
        this.infoWindow         = infoWindow;
        this.infoContent        = infoContent;
        this.contentDescription = contentDescription;
        this.alpha              = alpha;
        this.anchor             = anchor;
        this.draggable          = draggable;
        this.flat               = flat;
        this.icon               = icon;
        this.infoWindowAnchor   = infoWindowAnchor;
        this.rotation           = rotation;
        this.snippet            = snippet;
        this.title              = title;
        this.visible            = visible;
        this.zIndex             = zIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MapApplier mapApplier = this.applier;
        if (mapApplier != null) {
            GoogleMap googleMap = mapApplier.map;
            if (googleMap != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.contentDescription(this.contentDescription);
                markerOptions.alpha(this.alpha);
                // Offsets are packed as two float bit patterns in one long
                long anchorBits = this.anchor;
                // The arithmetic shift brings the upper half down and the int cast keeps exactly
                // those 32 bits. The mask keeps the lower half. intBitsToFloat then reinterprets
                // each half, so 0x3F0000003F800000 becomes anchor(0.5f, 1.0f).
                markerOptions.anchor(Float.intBitsToFloat((int) (anchorBits >> 32)), Float.intBitsToFloat((int) (anchorBits & 4294967295L)));
                markerOptions.draggable(this.draggable);
                markerOptions.flat(this.flat);
                markerOptions.icon(this.icon);
                long infoWindowAnchorBits = this.infoWindowAnchor;
                markerOptions.infoWindowAnchor(Float.intBitsToFloat((int) (infoWindowAnchorBits >> 32)), Float.intBitsToFloat((int) (infoWindowAnchorBits & 4294967295L)));
                MarkerState markerState = this.markerState;
                // The position is read from markerState once, at creation; the same markerState
                // object is then passed on to the MarkerNode.
                markerOptions.position(markerState.getPosition());
                markerOptions.rotation(this.rotation);
                markerOptions.snippet(this.snippet);
                markerOptions.title(this.title);
                markerOptions.visible(this.visible);
                markerOptions.zIndex(this.zIndex);
                // addMarker can return null, so the tag and the node are only created for a marker
                // that actually exists.
                Marker marker = googleMap.addMarker(markerOptions);
                if (marker != null) {
                    marker.setTag(this.tag);
                    return new MarkerNode(this.compositionContext, marker, markerState, this.onClick, this.onInfoWindowClick, this.onInfoWindowClose, this.onInfoWindowLongClick, this.infoWindow, this.infoContent);
                }
            }
        }
        // Reached when the applier is null, its map is null, or addMarker returned null; the null
        // return below is reached only if fail returns normally.
        Preconditions2.fail("Error adding marker");
        return null;
    }
}
