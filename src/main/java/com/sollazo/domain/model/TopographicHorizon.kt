package com.sollazo.domain.model

/**
 * Precomputed topographic horizon for a fixed observer location and elevation.
 * Values are azimuth-indexed angles (0–359°), in degrees, representing the apparent
 * altitude limit imposed by terrain at each compass direction from North, clockwise.
 */
class TopographicHorizon(
    val latitude: Double,
    val longitude: Double,
    val observerElevation: Double,
    val horizonAngles: FloatArray,
    val computedAt: Long,
    val version: Int = 1
) {
    /** True when the horizon is perfectly flat (no terrain elevation differences). */
    val flat: Boolean = horizonAngles.all { it == 0f }

    /** Exactly one value per degree of azimuth is required. */
    init {
        // Index i holds azimuth i degrees, which elevationAt relies on.
        if (horizonAngles.size != 360)
            throw IllegalArgumentException("Horizon must have exactly 360 azimuth values, got ${horizonAngles.size}")
    }

    /** Returns terrain horizon angle at given azimuth, using linear interpolation. */
    fun elevationAt(azimuth: Float): Float {
        // Double modulo maps any azimuth into [0, 360): -10 gives 350, 725 gives 5.
        val az = ((azimuth % 360f) + 360f) % 360f
        val floor = az.toInt()
        val frac = az - floor
        // Wraps 359 to 0, so azimuth 359.5 blends indices 359 and 0 equally; 10.25 gives
        // 0.75·a[10] + 0.25·a[11].
        val next = (floor + 1) % 360
        return (horizonAngles[floor] * (1f - frac) + horizonAngles[next] * frac)
    }

    /**
     * Compares array contents, since a FloatArray's own equals is identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != TopographicHorizon::class.java) return false
        other as TopographicHorizon
        return latitude == other.latitude &&
            longitude == other.longitude &&
            observerElevation == other.observerElevation &&
            horizonAngles.contentEquals(other.horizonAngles) &&
            computedAt == other.computedAt &&
            version == other.version
    }

    /**
     * contentHashCode keeps hashing consistent with the content-based equals.
     */
    override fun hashCode(): Int {
        var result: Int = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + observerElevation.hashCode()
        result = 31 * result + horizonAngles.contentHashCode()
        result = 31 * result + computedAt.hashCode()
        result = 31 * result + version
        return result
    }

    override fun toString(): String =
        "TopographicHorizon(latitude=$latitude, longitude=$longitude, " +
        "observerElevation=$observerElevation, horizonAngles=${horizonAngles.contentToString()}, " +
        "computedAt=$computedAt, version=$version)"

    companion object
}
