/*
 * Packs many small callbacks into one function type, picked by kind. Kinds 0 to 8 turn an
 * ObjectListItem into a Double from rise, transit, azimuth, distance, hourAngle, declination, ra,
 * magnitude or set. These return null when the needed ephemeris or catalogue data is missing.
 * Kinds 9 and 10 configure navigation, 11 to 13 format a Float, and 20 and 21 divide an Int by 4.
 * Kind 24 passes its receiver to SemanticsPropertiesKt.h, and the rest cast the argument and
 * return Unit or true.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

class ObjectListSortLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // -9.999999E06 marks a value that could not be computed
            0 -> run {
                val item = p1 as ObjectListItem
                // Null when there is no ephemeris or no rise. The sentinel maps to
                // Double.MAX_VALUE, isRise() to Double.MIN_VALUE and isSet() to Double.MAX_VALUE;
                // any other case yields the event's own time.
                item.ephemerisData?.rise?.let {
                    if (it.time != -9.999999E06) {
                        when {
                            it.isRise() -> Double.MIN_VALUE
                            it.isSet() -> Double.MAX_VALUE
                            else -> it.time
                        }
                    } else {
                        Double.MAX_VALUE
                    }
                }
            }
            1 -> run {
                val item = p1 as ObjectListItem
                // Transit uses the same mapping as rise above.
                item.ephemerisData?.transit?.let {
                    if (it.time != -9.999999E06) {
                        when {
                            it.isRise() -> Double.MIN_VALUE
                            it.isSet() -> Double.MAX_VALUE
                            else -> it.time
                        }
                    } else {
                        Double.MAX_VALUE
                    }
                }
            }
            2 -> run {
                val item = p1 as ObjectListItem
                item.ephemerisData?.let {
                    // Math.toDegrees converts radians to degrees, so the stored azimuth is in
                    // radians and π gives 180.0; kinds 4 to 6 follow the same pattern.
                    if (it.azimuth != -9.999999E06) Math.toDegrees(
                        it.azimuth
                    ) else Double.MAX_VALUE
                }
            }
            3 -> run {
                val item = p1 as ObjectListItem
                // falls back to the catalogue distance, converted from light years to astronomical units
                item.ephemerisData?.distance.takeUnless {
                    it == null || it == -9.999999E06
                } ?: item.starCatalogData?.distanceLy?.let { it.toDouble() * 63241.077 }
            }
            4 -> run {
                val item = p1 as ObjectListItem
                item.ephemerisData?.let {
                    if (it.hourAngle != -9.999999E06) Math.toDegrees(
                        it.hourAngle
                    ) else Double.MAX_VALUE
                }
            }
            5 -> run {
                val item = p1 as ObjectListItem
                item.ephemerisData?.let {
                    if (it.declination != -9.999999E06) Math.toDegrees(
                        it.declination
                    ) else Double.MAX_VALUE
                }
            }
            6 -> run {
                val item = p1 as ObjectListItem
                item.ephemerisData?.let {
                    if (it.ra != -9.999999E06) Math.toDegrees(
                        it.ra
                    ) else Double.MAX_VALUE
                }
            }
            7 -> run {
                val item = p1 as ObjectListItem
                item.ephemerisData?.magnitude?.let {
                    // Magnitudes above 90 are treated like the sentinel and become
                    // Double.MAX_VALUE, while a null magnitude yields null.
                    it.toDouble().takeUnless { v -> v == -9.999999E06 || v > 90.0 }
                        ?: Double.MAX_VALUE
                }
            }
            8 -> run {
                val item = p1 as ObjectListItem
                // Set uses the same mapping as rise.
                item.ephemerisData?.set?.let {
                    if (it.time != -9.999999E06) {
                        when {
                            it.isRise() -> Double.MIN_VALUE
                            it.isSet() -> Double.MAX_VALUE
                            else -> it.time
                        }
                    } else {
                        Double.MAX_VALUE
                    }
                }
            }
            9 -> run {
                val builder = p1 as NavOptionsBuilder
                // inclusive = true removes the "splash" destination itself as well as everything
                // above it on the back stack; kind 10 does the same.
                builder.popUpTo("splash") {
                    inclusive = true
                }
                Unit
            }
            10 -> run {
                val builder = p1 as NavOptionsBuilder
                builder.popUpTo("splash") {
                    inclusive = true
                }
                Unit
            }
            11 -> run {
                val value = p1 as Float
                // String.format without a locale uses the default locale, so 3.14159f becomes
                // "3.1" or "3,1" depending on it; kinds 12 and 13 behave the same.
                String.format("%.1f", value)
            }
            12 -> run {
                val value = p1 as Float
                String.format("%.1f", value)
            }
            13 -> run {
                val value = p1 as Float
                String.format("%.1f", value)
            }
            14 -> run {
                // A run block that ends in a declaration yields Unit, so this kind and kinds 15 to
                // 19, 25, 27 and 28 only check the argument's type.
                val mode = p1 as EventPreviewZoomMode
            }
            15 -> run {
                val orientation = p1 as StreetViewPanoramaOrientation
            }
            16 -> run {
                val orientation = p1 as StreetViewPanoramaOrientation
            }
            17 -> run {
                val panoramaView = p1 as StreetViewPanoramaView
            }
            18 -> run {
                val orientation = p1 as StreetViewPanoramaOrientation
            }
            19 -> run {
                val orientation = p1 as StreetViewPanoramaOrientation
            }
            // Integer division truncates toward zero: 7 gives 1 and -7 gives -1.
            20 -> p1 as Int / 4
            21 -> p1 as Int / 4
            22 -> run {
                // The cast fails for anything but an Int, and the value itself is discarded.
                p1 as Int
                Unit
            }
            23 -> run {
                p1 as Int
                Unit
            }
            24 -> run {
                val receiver = p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.h(receiver)
                Unit
            }
            25 -> run {
                val scope = p1 as AnimationScope<*, *>
            }
            26 -> run {
                val value = p1 as SwipeToDismissBoxValue
                // Returns true for every SwipeToDismissBoxValue, as does the final else branch.
                true
            }
            27 -> run {
                val value = p1 as SwipeToDismissBoxValue
            }
            28 -> run {
                val value = p1 as SwipeToDismissBoxValue
            }
            else -> run {
                val value = p1 as SwipeToDismissBoxValue
                true
            }
        }
    }
}
