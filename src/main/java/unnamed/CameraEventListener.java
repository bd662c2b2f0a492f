/*
 * Mirrors Google Map camera callbacks into the CameraPositionState held at node.d. Move-start
 * stores a decoded reason in c and sets b true. Idle and cancel set b false. Idle and each move
 * push the map's current position from node.a into d.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.compose.CameraMoveStartedReason;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.MapPropertiesNode;

public final class CameraEventListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener {
    public final MapPropertiesNode node;

    public CameraEventListener(MapPropertiesNode node) {
        this.node = node;
    }

    /**
     * Clears b before publishing the final position, so observers see b false alongside the
     * settled position.
     */
    @Override
    public final void onCameraIdle() {
        this.node.d.b.setValue(false);
        CameraPositionState cameraPositionState = this.node.d;
        CameraPosition cameraPosition = this.node.a.getCameraPosition();
        cameraPositionState.d.setValue(cameraPosition);
    }

    /**
     * Runs repeatedly while the camera moves; it updates only the position and leaves b untouched.
     */
    @Override
    public final void onCameraMove() {
        CameraPositionState cameraPositionState = this.node.d;
        CameraPosition cameraPosition = this.node.a.getCameraPosition();
        cameraPositionState.d.setValue(cameraPosition);
    }

    /**
     * Clears b without reading the position, so d keeps the last value set by a move or idle
     * callback.
     */
    @Override
    public final void onCameraMoveCanceled() {
        this.node.d.b.setValue(false);
    }

    @Override
    public final void onCameraMoveStarted(int reasonCode) {
        CameraPositionState cameraPositionState = this.node.d;
        CameraMoveStartedReason.o.getClass();
        CameraMoveStartedReason cameraMoveStartedReason = null;
        // Take the first reason whose code matches
        for (CameraMoveStartedReason next : CameraMoveStartedReason.values()) {
            if (next.n == reasonCode) {
                cameraMoveStartedReason = next;
                break;
            }
        }
        // A code matched by no constant, for example one that no n field equals, falls back to
        // UNKNOWN, so c never receives null.
        if (cameraMoveStartedReason == null) {
            cameraMoveStartedReason = CameraMoveStartedReason.UNKNOWN;
        }
        // getClass() throws NullPointerException here if the state is null, before c is written.
        cameraPositionState.getClass();
        // The reason is stored before b is set true, so it is already in place when b becomes
        // true.
        cameraPositionState.c.setValue(cameraMoveStartedReason);
        this.node.d.b.setValue(true);
    }
}
