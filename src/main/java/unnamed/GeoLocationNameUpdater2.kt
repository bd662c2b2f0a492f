/*
 * Wraps GeoLocation.updateName as a function that takes a completion callback and returns the
 * launched Job. Each kind value makes the identical call, so kind does not change the result.
 */
package unnamed

import android.content.Context

import com.sollazo.mobileobservatorypro.GeoLocation
import kotlinx.coroutines.Job

class GeoLocationNameUpdater2(
    @JvmField val location: GeoLocation,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Function1<Function0<Unit>, Job> {

    // the second parameter of updateName keeps its default value
    override fun invoke(callback: Function0<Unit>): Job {
        return when (kind) {
            0 -> location.updateName(context) { callback() }
            1 -> location.updateName(context) { callback() }
            2 -> location.updateName(context) { callback() }
            3 -> location.updateName(context) { callback() }
            else -> location.updateName(context) { callback() }
        }
    }
}
