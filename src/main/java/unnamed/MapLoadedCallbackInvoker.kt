/*
 * On map load, reads the bound property and invokes the lambda it then holds, skipping null.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import kotlin.reflect.KMutableProperty0

class MapLoadedCallbackInvoker(
    val getCallback: KMutableProperty0<Function0<Unit>?>
) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        var copy = getCallback.get()
        if (copy != null) copy.invoke()
    }
}
