/*
 * Maps one argument to a result for several screens, with the case picked by a caseIndex fixed at
 * construction. Cases 0 to 8 and 13 to 17 accept a typed value and return Unit. Cases 9 to 12 pick
 * a value or a sequence, and 18 to 22 format a Float. The rest derive nullable sort keys from an
 * ObjectListItem.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotIdSet

import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.feature.events.presentation.components.RankedSolarCentralPathCityInsight
import com.sollazo.feature.events.presentation.components.SolarGlobeGeoPoint
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigationPreset
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.formatValue

/**
 * Single-argument lambdas of several screens, chosen by [caseIndex].
 * Cases 23 and up give the sort keys of object-list rows; -9.999999E6 marks a missing ephemeris value.
 */
class ObjectFieldSelector(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The argument is cast to the type of the chosen case, so a wrong type fails with
     * ClassCastException even in cases that ignore it. Indexes outside 0..28 use the last case.
     */
    override fun invoke(arg1: Any?): Any? {
        val item = arg1
        return when (caseIndex) {
            0 -> ({ _: Int -> }).invoke(item as Int)
            1 -> ({ high: Boolean -> }).invoke(item as Boolean)
            2 -> ({ interactive: Boolean -> }).invoke(item as Boolean)
            3 -> ({ zoomEnabled: Boolean -> }).invoke(item as Boolean)
            4 -> ({ panel: NavigationPreset -> }).invoke(item as NavigationPreset)
            5 -> ({ enabled: Boolean -> }).invoke(item as Boolean)
            6 -> ({ preset: SkyViewPresentationMode -> }).invoke(item as SkyViewPresentationMode)
            7 -> ({ high: SnapshotIdSet -> }).invoke(item as SnapshotIdSet)
            8 -> ({ point: SolarGlobeGeoPoint -> }).invoke(item as SolarGlobeGeoPoint)
            // Returns the Long unchanged, boxed as Any?.
            9 -> ({ timeMs: Long -> timeMs }).invoke(item as Long)
            // Cases 10 and 11 both return the name of the insight.
            10 -> ({ label: RankedSolarCentralPathCityInsight -> label.insight.name }).invoke(item as RankedSolarCentralPathCityInsight)
            11 -> ({ point: RankedSolarCentralPathCityInsight -> point.insight.name }).invoke(item as RankedSolarCentralPathCityInsight)
            // Returns a lazy sequence over the group's events, and nothing is iterated until the
            // caller does so.
            12 -> ({ group: DayEventsGroup -> group.events.asSequence() }).invoke(item as DayEventsGroup)
            13 -> ({ eph: ObservationStateModel -> }).invoke(item as ObservationStateModel)
            14 -> ({ event: NewSolarSystemOpenGLView -> }).invoke(item as NewSolarSystemOpenGLView)
            15 -> ({ offset: TimeAdjustment -> }).invoke(item as TimeAdjustment)
            16 -> ({ mag: Float -> }).invoke(item as Float)
            17 -> ({ value: Int -> }).invoke(item as Int)
            // For example, 1.5f gives "+", then formatValue(1.5f), then " mag". The plus sign is
            // added even for negative input.
            18 -> ({ v: Float -> "+" + formatValue(v) + " mag" }).invoke(item as Float)
            // toInt truncates toward zero, so 3.9f gives "3" and -2.7f gives "-2".
            19 -> ({ v: Float -> v.toInt().toString() }).invoke(item as Float)
            20 -> ({ v: Float -> formatValue(v) }).invoke(item as Float)
            21 -> ({ v: Float -> "+" + formatValue(v) + " mag" }).invoke(item as Float)
            22 -> ({ v: Float -> formatValue(v) }).invoke(item as Float)
            // A null ephemeris or a null field gives null. The sentinel becomes Double.MAX_VALUE,
            // so in ascending order it sorts after every smaller real value.
            23 -> ({ item: ObjectListItem ->
            item.ephemerisData?.illuminatedFraction?.let { if (it != -9.999999E6) it else Double.MAX_VALUE }
        }).invoke(item as ObjectListItem)
            24 -> ({ item: ObjectListItem ->
            item.ephemerisData?.angularDiameter?.let { if (it != -9.999999E6) it else Double.MAX_VALUE }
        }).invoke(item as ObjectListItem)
            // A positive, non-sentinel ephemeris distance is scaled by 499.004783836, so 2.0 gives
            // about 998.01. Otherwise a positive catalog distance is scaled by 31557600.0, so 4.0
            // gives 126230400.0. Otherwise the result is null.
            25 -> ({ item: ObjectListItem ->
            item.ephemerisData?.distance?.takeIf { it != -9.999999E6 && it > 0.0 }?.let { it * 499.004783836 }
                ?: item.starCatalogData?.distanceLy?.takeIf { it > 0.0 }?.let { it * 31557600.0 }
        }).invoke(item as ObjectListItem)
            // Converts radians to degrees, so π/2 gives 90.0. Here the sentinel maps to
            // Double.MIN_VALUE rather than MAX_VALUE.
            26 -> ({ item: ObjectListItem ->
            item.ephemerisData?.altitude?.let { if (it == -9.999999E6) Double.MIN_VALUE else Math.toDegrees(it) }
        }).invoke(item as ObjectListItem)
            // Elongation is given in degrees, and the sentinel becomes Double.MAX_VALUE.
            27 -> ({ item: ObjectListItem ->
            item.ephemerisData?.elongation?.let { if (it != -9.999999E6) Math.toDegrees(it) else Double.MAX_VALUE }
        }).invoke(item as ObjectListItem)
            // Returns the parallax as stored, with no sentinel check. The else case does the same
            // with distanceLy.
            28 -> ({ item: ObjectListItem ->
            item.starCatalogData?.let { it.parallaxArcSec }
        }).invoke(item as ObjectListItem)
            else -> ({ item: ObjectListItem ->
            item.starCatalogData?.let { it.distanceLy }
        }).invoke(item as ObjectListItem)
        }
    }
}
