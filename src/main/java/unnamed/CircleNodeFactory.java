/*
 * Builds a map circle on demand: invoke reads the GoogleMap from the captured MapApplier, adds a
 * circle whose options all come from the fields captured at construction, tags it and wraps it
 * with the click callback in a CircleNode. Every property is fixed at construction, so each call
 * adds a fresh circle with the same settings.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CircleNode;
import com.google.maps.android.compose.MapApplier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CircleNodeFactory implements Function0 {
    public final MapApplier applier;
    public final Object tag;
    public final Function1 onClick;
    public final LatLng center;
    public final boolean clickable;
    /**
     * Compose colour packed in a long; it is passed through ComposeJvmBridge.toArgb before
     * reaching CircleOptions, which takes int colours.
     */
    public final long fillColor;
    public final double radius;
    public final long strokeColor;
    public final List strokePattern;
    public final float strokeWidth;
    public final boolean visible;
    public final float zIndex;

    public CircleNodeFactory(MapApplier applier, Object tag, Function1 onClick, LatLng center, boolean clickable, long fillColor, double radius, long strokeColor, List strokePattern, float strokeWidth, boolean visible, float zIndex) {
        this.applier = applier;
        this.tag = tag;
        this.onClick = onClick;
        this.center = center;
        this.clickable = clickable;
        this.fillColor = fillColor;
        this.radius = radius;
        this.strokeColor = strokeColor;
        this.strokePattern = strokePattern;
        this.strokeWidth = strokeWidth;
        this.visible = visible;
        this.zIndex = zIndex;
    }

    @Override
    public final Object invoke() {
        GoogleMap googleMap;
        MapApplier mapApplier = this.applier;
        // The circle is added only when the applier and the map it yields are both non-null;
        // otherwise the failure path below runs.
        if (mapApplier != null && (googleMap = mapApplier.d) != null) {
            Circle circle = googleMap.addCircle(new CircleOptions().center(this.center).clickable(this.clickable).fillColor(ComposeJvmBridge.toArgb(this.fillColor)).radius(this.radius).strokeColor(ComposeJvmBridge.toArgb(this.strokeColor)).strokePattern(this.strokePattern).strokeWidth(this.strokeWidth).visible(this.visible).zIndex(this.zIndex));
            // The tag is applied to the returned Circle before it is wrapped, so the CircleNode
            // never holds an untagged circle.
            circle.setTag(this.tag);
            return new CircleNode(circle, this.onClick);
        } else {
            // A null applier or map reaches here; null is returned only if this call comes back
            // instead of throwing.
            Errors.throwIllegalStateException("Error adding circle");
            return null;
        }
    }
}
