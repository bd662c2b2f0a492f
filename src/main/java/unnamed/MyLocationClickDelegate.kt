/*
 * Reads the function from the property on each click and returns its result, or false when the
 * property holds null.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

import kotlin.reflect.KMutableProperty0

class MyLocationClickDelegate(
    @JvmField val property: KMutableProperty0<*>,
) : GoogleMap.OnMyLocationButtonClickListener {

    override fun onMyLocationButtonClick(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val listener = property.get() as (() -> Boolean)?
        return listener?.invoke() ?: false
    }
}
