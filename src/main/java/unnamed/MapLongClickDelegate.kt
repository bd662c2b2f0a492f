/*
 * Forwards each map long click to whatever lambda the property holds at that moment; a null value
 * drops the click.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.reflect.KMutableProperty0

final class MapLongClickDelegate(
    val property0: KMutableProperty0<((LatLng) -> Unit)?>
) : GoogleMap.OnMapLongClickListener {
    override fun onMapLongClick(latLng: LatLng) {
        this@MapLongClickDelegate
            .property0
            .get()
            ?.invoke(latLng)
    }
}
