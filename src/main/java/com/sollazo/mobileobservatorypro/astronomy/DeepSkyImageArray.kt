/*
 * Holds per-object attributes for deep-sky image objects in parallel arrays, adding scales,
 * rotations and positions. The sized constructor and setSize allocate every array zeroed or null.
 * Unlike DeepSkyArray, setSize always reallocates, so calling it with the current size still
 * discards all data.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject

class DeepSkyImageArray : BasisCelestialObjectOnlyArray {
    lateinit var names: Array<String?>
    lateinit var types: ShortArray
    lateinit var ids: IntArray
    lateinit var scales: FloatArray
    lateinit var sizes: FloatArray
    lateinit var rotations: FloatArray
    lateinit var positions: FloatArray
    lateinit var flags: IntArray
    lateinit var angularRadiusMinRad: FloatArray
    lateinit var angularRadiusMaxRad: FloatArray
    lateinit var positionAngles: FloatArray
    lateinit var drawObjects: Array<DeepSkyDrawObject?>

    /**
     * Leaves every lateinit array unassigned; they must be allocated through setSize before use.
     */
    @Suppress("UNUSED")
    constructor() : super()

    constructor(size: Int) : super(size) {
        names = arrayOfNulls(size)
        types = ShortArray(size)
        ids = IntArray(size)
        sizes = FloatArray(size)
        rotations = FloatArray(size)
        scales = FloatArray(size)
        positions = FloatArray(size)
        flags = IntArray(size)
        angularRadiusMinRad = FloatArray(size)
        angularRadiusMaxRad = FloatArray(size)
        positionAngles = FloatArray(size)
        drawObjects = arrayOfNulls(size)
    }

    override fun setSize(newSize: Int) {
        super.setSize(newSize)
        names = arrayOfNulls(newSize)
        types = ShortArray(newSize)
        ids = IntArray(newSize)
        sizes = FloatArray(newSize)
        rotations = FloatArray(newSize)
        scales = FloatArray(newSize)
        positions = FloatArray(newSize)
        flags = IntArray(newSize)
        angularRadiusMinRad = FloatArray(newSize)
        angularRadiusMaxRad = FloatArray(newSize)
        positionAngles = FloatArray(newSize)
        drawObjects = arrayOfNulls(newSize)
    }
}
