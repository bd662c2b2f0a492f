/*
 * Holds a minor planet's id, name, magnitude parameters H and G and its list of orbital parameter
 * sets, with equality, hashing and text written by hand.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

import com.sollazo.mobileobservatorypro.astronomy.EllipticMotionParameters

data class MinorPlanetData(
    val id: String,
    val name: String,
    /** Absolute magnitude H */
    val absoluteMagnitude: Float,
    /** Slope parameter G */
    val slopeParameterG: Float,
    val ellipticMotionParameters: List<EllipticMotionParameters>
) {
    /**
     * Floats are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f; this
     * matches Float.hashCode below and keeps equal objects hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinorPlanetData) return false

        return id == other.id &&
                name == other.name &&
                absoluteMagnitude.compareTo(other.absoluteMagnitude) == 0 &&
                slopeParameterG.compareTo(other.slopeParameterG) == 0 && ellipticMotionParameters == other.ellipticMotionParameters
    }

    /**
     * Combines every field compared in equals with the usual multiply-by-31 chain, so any field
     * change alters the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + absoluteMagnitude.hashCode()
        result = 31 * result + slopeParameterG.hashCode()
        result = 31 * result + ellipticMotionParameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "MinorPlanetData(id=$id, name=$name, h=$absoluteMagnitude, g=$slopeParameterG, ellipticMotionParameters=$ellipticMotionParameters)"
    }
}
