/*
 * Many two-argument setters and comparers sit behind one function type, with the behavior picked
 * by the integer i. Cases 0 to 4 store a handler into one of five snapshot states of an
 * InputHandlerNode. Cases 18 onward copy a value onto the Marker held by a MarkerNode. Cases 6 to
 * 12 turn a lazy list, grid or staggered-grid state into a two-element list. Case 13 compares two
 * UserLocation values field by field, and case 16 compares two JDPosition values by date-time
 * fields and coordinates.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.geometry.Offset

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.InputHandlerNode
import com.google.maps.android.compose.MarkerNode
import com.sollazo.feature.location.data.repository.LocationRepositoryImpl
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatorypro.JDPosition

import org.joda.time.base.AbstractDateTime

/**
 * The two arguments must have the types the chosen case casts to; a mismatch throws
 * ClassCastException.
 */
class PropertyUpdater(val i: Int) : (Any?, Any?) -> Any {

    /**
     * The repository argument is ignored; this constructor only fixes i at 13, the UserLocation
     * comparison.
     */
    constructor(impl: LocationRepositoryImpl) : this(13)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any {
        when (i) {
            0 -> {
                // Writing through SnapshotMutableStateImpl makes the new handler visible to
                // Compose readers of that state. Cases 0 to 4 differ only in which field, b to f,
                // they write. A null handler is stored as is.
                val node = first as InputHandlerNode
                val handler = second as Function1<*, *>?
                (node.b as SnapshotMutableStateImpl<Any?>).value = handler
                return Unit
            }
            1 -> {
                val node = first as InputHandlerNode
                val handler = second as Function1<*, *>?
                (node.c as SnapshotMutableStateImpl<Any?>).value = handler
                return Unit
            }
            2 -> {
                val node = first as InputHandlerNode
                val handler = second as Function1<*, *>?
                (node.d as SnapshotMutableStateImpl<Any?>).value = handler
                return Unit
            }
            3 -> {
                val node = first as InputHandlerNode
                val handler = second as Function1<*, *>?
                (node.e as SnapshotMutableStateImpl<Any?>).value = handler
                return Unit
            }
            4 -> {
                val node = first as InputHandlerNode
                val handler = second as Function1<*, *>?
                (node.f as SnapshotMutableStateImpl<Any?>).value = handler
                return Unit
            }
            5 -> {

                // Case 5 ignores both arguments and always gives a span of one.
                return GridItemSpan(1)
            }
            6 -> {
                // Cases 6 to 8 are identical: the first argument is ignored and the list holds h()
                // then i() of the LazyGridState, boxed as Integers.
                return listOf(
                    *arrayOf(
                        java.lang.Integer.valueOf((second as LazyGridState).h()),
                        java.lang.Integer.valueOf(
                            (second as LazyGridState).i()
                        )
                    )
                )
            }
            7 -> {
                return listOf(
                    *arrayOf(
                        java.lang.Integer.valueOf((second as LazyGridState).h()),
                        java.lang.Integer.valueOf(
                            (second as LazyGridState).i()
                        )
                    )
                )
            }
            8 -> {
                return listOf(
                    *arrayOf(
                        java.lang.Integer.valueOf((second as LazyGridState).h()),
                        java.lang.Integer.valueOf(
                            (second as LazyGridState).i()
                        )
                    )
                )
            }
            9 -> {
                // Cases 9 to 11 do the same for a LazyListState.
                return listOf(
                    *arrayOf(
                        java.lang.Integer.valueOf((second as LazyListState).h()),
                        java.lang.Integer.valueOf(
                            (second as LazyListState).i()
                        )
                    )
                )
            }
            10 -> {
                return listOf(
                    *arrayOf(
                        java.lang.Integer.valueOf((second as LazyListState).h()),
                        java.lang.Integer.valueOf(
                            (second as LazyListState).i()
                        )
                    )
                )
            }
            11 -> {
                return listOf(
                    *arrayOf(
                        java.lang.Integer.valueOf((second as LazyListState).h()),
                        java.lang.Integer.valueOf(
                            (second as LazyListState).i()
                        )
                    )
                )
            }
            12 -> {
                // Case 12 reads the position object c of the staggered-grid state and returns its
                // b and d fields in that order.
                val position: LazyStaggeredGridScrollPosition = (second as LazyStaggeredGridState).c
                return listOf(
                    *arrayOf(
                        position.b,
                        position.d
                    )
                )
            }
            13 -> {
                val location = first as UserLocation?
                val otherLocation = second as UserLocation?
                if (location == null || otherLocation == null) {
                    // If either side is null, the result is true only when both are null.
                    return location == otherLocation
                }
                // The twelve fields are checked in this order and the first difference returns
                // false; any other field of UserLocation is not compared.
                if (location.id != otherLocation.id) {
                    return false
                }
                if (location.name != otherLocation.name) {
                    return false
                }
                if (location.latitude != otherLocation.latitude) {
                    return false
                }
                if (location.longitude != otherLocation.longitude) {
                    return false
                }
                if (location.elevation != otherLocation.elevation) {
                    return false
                }
                if (location.country != otherLocation.country) {
                    return false
                }
                if (location.timezone != otherLocation.timezone) {
                    return false
                }
                if (location.timeZoneMode != otherLocation.timeZoneMode) {
                    return false
                }
                if (location.isCurrent != otherLocation.isCurrent) {
                    return false
                }
                if (location.source != otherLocation.source) {
                    return false
                }
                if (location.autoGenerateName != otherLocation.autoGenerateName) {
                    return false
                }
                if (location.skyQualitySelection != otherLocation.skyQualitySelection) {
                    return false
                }
                return true
            }
            14 -> {
                // Case 14 always reports false, whatever its arguments.
                return false
            }
            15 -> {
                return Unit
            }
            16 -> {
                val result: Int
                val samePlace: Boolean

                // Case 16 counts two positions as equal only when r(), p() and i() of their
                // date-times all match and both coordinates match.
                val position = first as JDPosition
                val otherPosition = second as JDPosition
                val time: AbstractDateTime = position.toMutableDateTime()
                val otherTime: AbstractDateTime = otherPosition.toMutableDateTime()
                if (time.r() == otherTime.r() && time.p() == otherTime.p() && time.i() == otherTime.i()) {
                    result = 1
                } else {
                    result = 0
                }

                // Coordinates must be exactly equal; any difference in either radian value,
                // however small, makes samePlace false.
                if (position.latitudeRad == otherPosition.latitudeRad && position.longitudeRad == otherPosition.longitudeRad) {
                    samePlace = true
                } else {
                    samePlace = false
                }

                // Both tests must pass, so two positions at the same place whose date-time fields
                // differ return false.
                return result != 0 && samePlace
            }
            17 -> {
                return Unit
            }
            18 -> {
                (first as MarkerNode).h = second as Function3<Any?, Any?, Any?, Any?>
                return Unit
            }
            19 -> {
                (first as MarkerNode).b.setAlpha(second as Float)
                return Unit
            }
            20 -> {
                // The Offset's x and y become the marker's anchor values directly, with no
                // conversion.
                val marker: Marker = (first as MarkerNode).b
                val anchor: Offset = second as Offset
                marker.setAnchor(anchor.x, anchor.y)
                return Unit
            }
            21 -> {
                (first as MarkerNode).b.setDraggable(second as Boolean)
                return Unit
            }
            22 -> {
                (first as MarkerNode).b.setFlat(second as Boolean)
                return Unit
            }
            // A null descriptor is passed straight through to setIcon.
            23 -> {
                (first as MarkerNode).b.setIcon(second as BitmapDescriptor?)
                return Unit
            }
            24 -> {
                // As with the anchor case, the Offset's x and y are handed to the info-window
                // anchor unchanged.
                val marker: Marker = (first as MarkerNode).b
                val anchor: Offset = second as Offset
                marker.setInfoWindowAnchor(anchor.x, anchor.y)
                return Unit
            }
            25 -> {
                (first as MarkerNode).b.setPosition(second as LatLng)
                return Unit
            }
            26 -> {
                (first as MarkerNode).b.setRotation(second as Float)
                return Unit
            }
            27 -> {
                val marker: Marker = (first as MarkerNode).b
                marker.setSnippet(second as String?)
                // Refresh an open info window so it shows the new snippet
                if (marker.isInfoWindowShown()) {
                    marker.showInfoWindow()
                }

                return Unit
            }
            // Any value, including null, is stored as the marker's tag without a cast.
            28 -> {
                (first as MarkerNode).b.setTag(second)
                return Unit
            }
            else -> {
                // The else branch covers 29 and any index not listed above, and it sets the title.
                val marker: Marker = (first as MarkerNode).b
                marker.setTitle(second as String?)
                // Refresh an open info window so it shows the new title
                if (marker.isInfoWindowShown()) {
                    marker.showInfoWindow()
                }

                return Unit
            }
        }
    }
}
