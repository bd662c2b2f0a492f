/*
 * Creates a map polyline on demand. When invoked, it copies every captured style and geometry
 * value into PolylineOptions and adds the polyline to the GoogleMap held by the MapApplier. It
 * then tags the polyline and wraps it with the click callback in a PolylineNode. If there is no
 * applier or no map, it ends in Preconditions.fail instead.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.compose.MapApplier;
import com.google.maps.android.compose.PolylineNode;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PolylineNodeFactory implements Function0 {
    public final MapApplier mapApplier;
    public final Object tag;
    public final Function1 onClick;
    public final List points;
    public final List spans;
    public final boolean clickable;
    public final long color;
    public final Cap endCap;
    public final boolean geodesic;
    public final int jointType;
    public final List pattern;
    public final Cap startCap;
    public final boolean visible;
    public final float width;
    public final float zIndex;

    public PolylineNodeFactory(MapApplier mapApplier, Object tag, Function1 onClick, List points, List spans, boolean clickable, long color, Cap endCap, boolean geodesic, int jointType, List pattern, Cap startCap, boolean visible, float width, float zIndex) {
        this.mapApplier = mapApplier;
        this.tag = tag;
        this.onClick = onClick;
        this.points = points;
        this.spans = spans;
        this.clickable = clickable;
        this.color = color;
        this.endCap = endCap;
        this.geodesic = geodesic;
        this.jointType = jointType;
        this.pattern = pattern;
        this.startCap = startCap;
        this.visible = visible;
        this.width = width;
        this.zIndex = zIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GoogleMap googleMap;
        MapApplier mapApplier = this.mapApplier;
        // Both the applier and its map must be non-null; if either is missing, control falls to
        // the failure path below.
        if (mapApplier != null && (googleMap = mapApplier.d) != null) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(this.points);
            polylineOptions.addAllSpans(this.spans);
            polylineOptions.clickable(this.clickable);
            // The Compose color is a packed long, so it is converted to the ARGB int that
            // PolylineOptions expects.
            polylineOptions.color(ComposeJvmBridge.toArgb(this.color));
            polylineOptions.endCap(this.endCap);
            polylineOptions.geodesic(this.geodesic);
            polylineOptions.jointType(this.jointType);
            polylineOptions.pattern(this.pattern);
            polylineOptions.startCap(this.startCap);
            polylineOptions.visible(this.visible);
            polylineOptions.width(this.width);
            polylineOptions.zIndex(this.zIndex);
            // Every option is set before this call, because the polyline is created from the
            // options as they stand when it is added.
            Polyline polyline = googleMap.addPolyline(polylineOptions);
            polyline.getClass();
            Object tag = this.tag;
            // The tag goes on the created Polyline itself, not on the options, so it can only be
            // applied after adding.
            polyline.setTag(tag);
            return new PolylineNode(polyline, this.onClick);
        }
        Preconditions.fail("Error adding Polyline");
        // Reached only after Preconditions.fail, so whether this null is ever returned depends on
        // that call.
        return null;
    }
}
