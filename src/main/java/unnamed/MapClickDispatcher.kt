/*
 * Routes Google Maps click, info-window and close events to the Compose map nodes held by the
 * applier. Each handler walks the nodes in order and stops at the first that consumes the event. A
 * node consumes it either by wrapping that exact map object and having its own callback return
 * true, or by being an input-handler node whose matching listener is set and returns true. Only
 * marker clicks report back to the map whether the event was consumed.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.compose.CircleNode
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapNode
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.PolygonNode
import com.google.maps.android.compose.PolylineNode

/**
 * One instance implements all eight listener interfaces, so it can be registered for every event
 * type on the same GoogleMap.
 */
class MapClickDispatcher(val applier: MapApplier) :
    GoogleMap.OnCircleClickListener,
    GoogleMap.OnGroundOverlayClickListener,
    GoogleMap.OnPolygonClickListener,
    GoogleMap.OnPolylineClickListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnInfoWindowCloseListener,
    GoogleMap.OnInfoWindowLongClickListener {

    override fun onCircleClick(circle: Circle) {
        for (obj in applier.g) {
            val n: MapNode = obj
            // A CircleNode must both wrap this circle and return true from its callback, and the
            // callback never runs for nodes that wrap other circles. An InputHandlerNode with no
            // listener yields null, which is not true, so the walk goes on.
            if ((n is CircleNode && n.a == circle && n.b(circle) == true) ||
                (n is InputHandlerNode && n.a.value?.invoke(circle) == true)
            ) break
        }
    }

    override fun onGroundOverlayClick(groundOverlay: GroundOverlay) {
        for (obj in applier.g) {
            val n: MapNode = obj
            if ((n is GroundOverlayNode && n.a == groundOverlay && n.b(groundOverlay) == true) ||
                (n is InputHandlerNode && n.b.value?.invoke(groundOverlay) == true)
            ) break
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        for (obj in applier.g) {
            val n: MapNode = obj
            // The info-window handlers reuse the same MarkerNode identity match, each with its own
            // node callback and its own handler listener.
            if ((n is MarkerNode && n.b == marker && n.e(marker) == true) ||
                (n is InputHandlerNode && n.f.value?.invoke(marker) == true)
            ) break
        }
    }

    override fun onInfoWindowClose(marker: Marker) {
        for (obj in applier.g) {
            val n: MapNode = obj
            if ((n is MarkerNode && n.b == marker && n.f(marker) == true) ||
                (n is InputHandlerNode && n.g.value?.invoke(marker) == true)
            ) break
        }
    }

    override fun onInfoWindowLongClick(marker: Marker) {
        for (obj in applier.g) {
            val n: MapNode = obj
            if ((n is MarkerNode && n.b == marker && n.g(marker) == true) ||
                (n is InputHandlerNode && n.h.value?.invoke(marker) == true)
            ) break
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        for (obj in applier.g) {
            val n: MapNode = obj
            if ((n is MarkerNode && n.b == marker && n.d(marker) == true) ||
                (n is InputHandlerNode && n.e.value?.invoke(marker) == true)
            ) return true
        }
        // Returning true tells GoogleMap the click was handled; false means no node consumed it,
        // so the map runs its default marker behavior.
        return false
    }

    override fun onPolygonClick(polygon: Polygon) {
        for (obj in applier.g) {
            val n: MapNode = obj
            if ((n is PolygonNode && n.a == polygon && n.b(polygon) == true) ||
                (n is InputHandlerNode && n.c.value?.invoke(polygon) == true)
            ) break
        }
    }

    override fun onPolylineClick(polyline: Polyline) {
        for (obj in applier.g) {
            val n: MapNode = obj
            if ((n is PolylineNode && n.a == polyline && n.b(polyline) == true) ||
                (n is InputHandlerNode && n.d.value?.invoke(polyline) == true)
            ) break
        }
    }
}
