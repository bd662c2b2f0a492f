/*
 * Holds per-object deep-sky attributes in parallel arrays indexed like the base-class arrays. The
 * sized constructor and setSize allocate every array with zero or null entries. setSize keeps the
 * existing contents when the size is unchanged; any other size discards all data.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject

/**
 * Array for deep sky objects (nebulae, galaxies, clusters)
 */
class DeepSkyArray : BasisCelestialObjectOnlyArray {
    lateinit var names: Array<String?>
    lateinit var catalogIds: Array<String?>
    lateinit var types: ShortArray
    lateinit var ids: IntArray
    lateinit var sizes: FloatArray
    lateinit var angularRadiusMaxRad: FloatArray
    lateinit var angularRadiusMinRad: FloatArray
    lateinit var positionAngles: FloatArray
    lateinit var flags: IntArray
    lateinit var drawObjects: Array<DeepSkyDrawObject?>

    /**
     * Leaves every lateinit array unassigned; they must be allocated through setSize before use.
     */
    @Suppress("UNUSED")
    constructor() : super()

    constructor(size: Int) : super(size) {
        names = arrayOfNulls(size)
        catalogIds = arrayOfNulls(size)
        types = ShortArray(size)
        ids = IntArray(size)
        sizes = FloatArray(size)
        angularRadiusMaxRad = FloatArray(size)
        angularRadiusMinRad = FloatArray(size)
        positionAngles = FloatArray(size)
        flags = IntArray(size)
        drawObjects = arrayOfNulls(size)
    }

    override fun setSize(newSize: Int) {
        // Early return: the same size keeps all current entries instead of clearing them.
        if (this.size == newSize) return
        super.setSize(newSize)
        names = arrayOfNulls(newSize)
        catalogIds = arrayOfNulls(newSize)
        types = ShortArray(newSize)
        ids = IntArray(newSize)
        sizes = FloatArray(newSize)
        angularRadiusMaxRad = FloatArray(newSize)
        angularRadiusMinRad = FloatArray(newSize)
        positionAngles = FloatArray(newSize)
        flags = IntArray(newSize)
        drawObjects = arrayOfNulls(newSize)
    }
}
