/*
 * Mutable record of one variable star, whose numbers start at zero and text fields at null.
 */
package com.sollazo.mobileobservatorypro.database

class VariableStarData {
    var minMagnitude: Float = 0f
    var maxMagnitude: Float = 0f
    var period: Float = 0f
    var amplitude: Float = 0f
    var name: String? = null
    var type: String? = null
    var epoch: Double = 0.0
    var yearObsTemp: Int = 0
}
