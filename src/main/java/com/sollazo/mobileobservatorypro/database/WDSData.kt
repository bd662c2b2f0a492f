/*
 * Mutable record of one WDS entry. The valid flag starts false, and the angle, both magnitudes and
 * the period start at -99.999 rather than zero until set.
 */
package com.sollazo.mobileobservatorypro.database

/** WDS data storage class */
class WDSData {
    var separation: Float = 0f
    var discoverer: String? = null
    var components: String? = null
    var constellation: String? = null

    var valid: Boolean = false

    var firstYear: Int = 0
    var lastYear: Int = 0
    var observationCount: Int = 0
    var positionAngle: Float = -99.999f
    var primaryMagnitude: Float = -99.999f
    var secondaryMagnitude: Float = -99.999f
    var period: Float = -99.999f
}
