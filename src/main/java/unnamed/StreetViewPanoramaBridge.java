/*
 * Adapts Street View panorama listener callbacks to a Compose properties node. Camera and location
 * changes are written into snapshot states held by the node, while click and long-click events are
 * forwarded to callbacks read from other snapshot states. One object implements all four listener
 * interfaces, so a single instance can be registered for each of them.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.maps.android.compose.streetview.StreetViewPanoramaPropertiesNode;

import kotlin.jvm.functions.Function1;

public final class StreetViewPanoramaBridge implements StreetViewPanorama.OnStreetViewPanoramaClickListener, StreetViewPanorama.OnStreetViewPanoramaLongClickListener, StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener, StreetViewPanorama.OnStreetViewPanoramaChangeListener {
    public final StreetViewPanoramaPropertiesNode node;

    public StreetViewPanoramaBridge(StreetViewPanoramaPropertiesNode node) {
        this.node = node;
    }

    /**
     * Writes the new camera into the snapshot state at node.a.b; the cast requires that field to
     * be a SnapshotMutableStateImpl.
     */
    @Override // com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener
    public void onStreetViewPanoramaCameraChange(final StreetViewPanoramaCamera streetViewPanoramaCamera) {
        ((SnapshotMutableStateImpl) this.node.a.b).setValue(streetViewPanoramaCamera);
    }

    /**
     * Same pattern as the camera callback, writing the location into node.a.a.
     */
    @Override // com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaChangeListener
    public void onStreetViewPanoramaChange(final StreetViewPanoramaLocation streetViewPanoramaLocation) {
        ((SnapshotMutableStateImpl) this.node.a.a).setValue(streetViewPanoramaLocation);
    }

    /**
     * Reads the Function1 stored in node.c.a at click time, so a callback swapped in later is the
     * one invoked; a stored value that is not a Function1 throws.
     */
    @Override // com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaClickListener
    public void onStreetViewPanoramaClick(final StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        ((Function1) ((SnapshotMutableStateImpl) this.node.c.a).getValue()).invoke(streetViewPanoramaOrientation);
    }

    @Override // com.google.android.gms.maps.StreetViewPanorama.OnStreetViewPanoramaLongClickListener
    public void onStreetViewPanoramaLongClick(final StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        ((Function1) ((SnapshotMutableStateImpl) this.node.c.b).getValue()).invoke(streetViewPanoramaOrientation);
    }
}
