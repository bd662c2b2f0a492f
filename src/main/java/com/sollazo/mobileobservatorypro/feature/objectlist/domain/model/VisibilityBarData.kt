/*
 * Bundles the arrays, rise-set events and display texts for one object's visibility bar: color and
 * position arrays for sky and object, per-sample altitude, magnitude and moon arrays, and sun,
 * object and moon events. The local-horizon fields are optional and default to empty arrays, null
 * events and empty strings. A data class would compare its array properties by reference, so
 * equals and hashCode are written out to compare every array by content and every other property
 * with ==. As a result, two instances built from equal values compare equal.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent

data class VisibilityBarData(
    val colorsSky: IntArray,
    val positionsSky: FloatArray,
    val colorsObject: IntArray,
    val positionsObject: FloatArray,
    val altitudesObject: FloatArray,
    val magnitudesObject: FloatArray,
    val eventSunRise: RiseSetEvent,
    val eventSunSet: RiseSetEvent,
    val eventRiseObject: RiseSetEvent,
    val eventTransitObject: RiseSetEvent,
    val eventSetObject: RiseSetEvent,
    val textRiseObject: String,
    val textTransitObject: String,
    val textSetObject: String,
    val textRiseDirection: String,
    val textSetDirection: String,
    val maxAltitude: Float,
    val moonAltitudes: FloatArray,
    val moonIlluminatedFractions: FloatArray,
    val moonPositions: FloatArray,
    val eventMoonRise: RiseSetEvent,
    val eventMoonSet: RiseSetEvent,
    val hasLocalHorizon: Boolean = false,
    val azimuthsObject: FloatArray = FloatArray(0),
    val horizonAtObjectAzimuths: FloatArray = FloatArray(0),
    val eventLocalRise: RiseSetEvent? = null,
    val eventLocalSet: RiseSetEvent? = null,
    val textLocalRiseObject: String = "",
    val textLocalSetObject: String = "",
    val textLocalRiseDirection: String = "",
    val textLocalSetDirection: String = ""
) {
    // Equals/HashCode required because of Arrays
    override fun equals(other: Any?): Boolean {
        // This identity shortcut returns early without walking any of the arrays.
        if (this === other) return true
        // Comparing javaClass returns false for a null other or for any other runtime class. A
        // data class cannot be subclassed, so this behaves like an is check.
        if (javaClass != other?.javaClass) return false
        // The class check above guarantees that this cast succeeds.
        other as VisibilityBarData
        // contentEquals checks length and then every element, so arrays of different length never
        // match. Using == on an IntArray would only compare references.
        if (!colorsSky.contentEquals(other.colorsSky)) return false
        if (!positionsSky.contentEquals(other.positionsSky)) return false
        if (!colorsObject.contentEquals(other.colorsObject)) return false
        if (!positionsObject.contentEquals(other.positionsObject)) return false
        if (!altitudesObject.contentEquals(other.altitudesObject)) return false
        if (!magnitudesObject.contentEquals(other.magnitudesObject)) return false
        // RiseSetEvent values use their own equals, whatever that type defines.
        if (eventSunRise != other.eventSunRise) return false
        if (eventSunSet != other.eventSunSet) return false
        if (eventRiseObject != other.eventRiseObject) return false
        if (eventTransitObject != other.eventTransitObject) return false
        if (eventSetObject != other.eventSetObject) return false
        if (textRiseObject != other.textRiseObject) return false
        if (textTransitObject != other.textTransitObject) return false
        if (textSetObject != other.textSetObject) return false
        if (textRiseDirection != other.textRiseDirection) return false
        if (textSetDirection != other.textSetDirection) return false
        if (maxAltitude != other.maxAltitude) return false
        if (!moonAltitudes.contentEquals(other.moonAltitudes)) return false
        if (!moonIlluminatedFractions.contentEquals(other.moonIlluminatedFractions)) return false
        if (!moonPositions.contentEquals(other.moonPositions)) return false
        if (eventMoonRise != other.eventMoonRise) return false
        if (eventMoonSet != other.eventMoonSet) return false
        // The local-horizon fields are compared even while they hold their defaults, so setting
        // any one of them on only one instance makes the two instances unequal.
        if (hasLocalHorizon != other.hasLocalHorizon) return false
        if (!azimuthsObject.contentEquals(other.azimuthsObject)) return false
        if (!horizonAtObjectAzimuths.contentEquals(other.horizonAtObjectAzimuths)) return false
        // Here == is null-safe: two null events count as equal, and null never equals a non-null
        // event.
        if (eventLocalRise != other.eventLocalRise) return false
        if (eventLocalSet != other.eventLocalSet) return false
        if (textLocalRiseObject != other.textLocalRiseObject) return false
        if (textLocalSetObject != other.textLocalSetObject) return false
        if (textLocalRiseDirection != other.textLocalRiseDirection) return false
        if (textLocalSetDirection != other.textLocalSetDirection) return false
        // Execution reaches this line only after all 31 properties have matched.
        return true
    }

    /**
     * Hashes the same properties as equals, in the same order, so content-equal instances built
     * from identical values hash alike.
     */
    override fun hashCode(): Int {
        // Starts from the first array's content hash. Each later step multiplies the running value
        // by 31 and adds the next hash, so a running value of 5 and a next hash of 2 give 31*5+2 =
        // 157. Int overflow simply wraps around.
        var result = colorsSky.contentHashCode()
        result = 31 * result + positionsSky.contentHashCode()
        result = 31 * result + colorsObject.contentHashCode()
        result = 31 * result + positionsObject.contentHashCode()
        result = 31 * result + altitudesObject.contentHashCode()
        result = 31 * result + magnitudesObject.contentHashCode()
        result = 31 * result + eventSunRise.hashCode()
        result = 31 * result + eventSunSet.hashCode()
        result = 31 * result + eventRiseObject.hashCode()
        result = 31 * result + eventTransitObject.hashCode()
        result = 31 * result + eventSetObject.hashCode()
        result = 31 * result + textRiseObject.hashCode()
        result = 31 * result + textTransitObject.hashCode()
        result = 31 * result + textSetObject.hashCode()
        result = 31 * result + textRiseDirection.hashCode()
        result = 31 * result + textSetDirection.hashCode()
        result = 31 * result + maxAltitude.hashCode()
        // The moon arrays use contentHashCode so that the hash follows their elements, as equals
        // does.
        result = 31 * result + moonAltitudes.contentHashCode()
        result = 31 * result + moonIlluminatedFractions.contentHashCode()
        result = 31 * result + moonPositions.contentHashCode()
        result = 31 * result + eventMoonRise.hashCode()
        result = 31 * result + eventMoonSet.hashCode()
        result = 31 * result + hasLocalHorizon.hashCode()
        result = 31 * result + azimuthsObject.contentHashCode()
        result = 31 * result + horizonAtObjectAzimuths.contentHashCode()
        // A null event contributes 0, which is consistent with equals treating two nulls as equal.
        result = 31 * result + (eventLocalRise?.hashCode() ?: 0)
        result = 31 * result + (eventLocalSet?.hashCode() ?: 0)
        result = 31 * result + textLocalRiseObject.hashCode()
        result = 31 * result + textLocalSetObject.hashCode()
        result = 31 * result + textLocalRiseDirection.hashCode()
        result = 31 * result + textLocalSetDirection.hashCode()
        return result
    }
}
