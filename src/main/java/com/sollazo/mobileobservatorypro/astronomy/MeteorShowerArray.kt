/*
 * Stores meteor showers as parallel arrays with one slot per shower index, alongside the inherited
 * objectId, raDecMag and azAltMag arrays. The sized constructor or setSize allocates every array
 * declared here at the same length, and addShower then fills one slot at a time.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context

class MeteorShowerArray : BasisCelestialObjectOnlyArray {
    lateinit var isActive: BooleanArray
    lateinit var dEnd: IntArray
    lateinit var dMax: IntArray
    lateinit var dStart: IntArray
    lateinit var mStart: IntArray
    lateinit var meteorShowers: Array<MeteorShower?>
    lateinit var mMax: IntArray
    lateinit var mEnd: IntArray
    lateinit var name: Array<String?>
    var period: Double = 0.0
    lateinit var velocity: FloatArray
    lateinit var zhr: IntArray

    /**
     * Leaves every lateinit array unset. setSize must run before addShower or any read, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    constructor() : super()

    constructor(size: Int) : super(size) {
        meteorShowers = arrayOfNulls(size)
        name = arrayOfNulls(size)
        mStart = IntArray(size)
        dStart = IntArray(size)
        mEnd = IntArray(size)
        dEnd = IntArray(size)
        mMax = IntArray(size)
        dMax = IntArray(size)
        velocity = FloatArray(size)
        zhr = IntArray(size)
        isActive = BooleanArray(size)
    }

    /**
     * Replaces every array declared here with a new default-filled one of the given size, so
     * earlier shower data is dropped.
     */
    override fun setSize(size: Int) {
        super.setSize(size)
        meteorShowers = arrayOfNulls(size)
        name = arrayOfNulls(size)
        mStart = IntArray(size)
        dStart = IntArray(size)
        mEnd = IntArray(size)
        dEnd = IntArray(size)
        mMax = IntArray(size)
        dMax = IntArray(size)
        velocity = FloatArray(size)
        zhr = IntArray(size)
        isActive = BooleanArray(size)
    }

    fun addShower(context: Context, index: Int, id: String?, ra: Float, dec: Float, showerName: String?, startMonth: Int, startDay: Int, endMonth: Int, endDay: Int, maxMonth: Int, maxDay: Int, showerVelocity: Float, showerZhr: Int) {
        // The basis of the object built for id must be a MeteorShower, or the cast throws
        // ClassCastException.
        meteorShowers[index] = CelestialObjectFactory.createCelestialObjectAtDate(context, id, null).getBasis() as MeteorShower
        objectId[index] = id
        val raDecMag: FloatArray = raDecMag
        // Each slot uses four floats, so index 3 writes raDecMag[12..15]. The last two raDecMag
        // entries and all four azAltMag entries of the slot start at 0.
        val offset: Int = index * 4
        raDecMag[offset] = ra
        raDecMag[offset + 1] = dec
        raDecMag[offset + 2] = 0.0f
        raDecMag[offset + 3] = 0.0f
        azAltMag[offset] = 0.0f
        azAltMag[offset + 1] = 0.0f
        azAltMag[offset + 2] = 0.0f
        azAltMag[offset + 3] = 0.0f
        name[index] = showerName
        mStart[index] = startMonth
        dStart[index] = startDay
        mEnd[index] = endMonth
        dEnd[index] = endDay
        mMax[index] = maxMonth
        dMax[index] = maxDay
        velocity[index] = showerVelocity
        zhr[index] = showerZhr
    }
}
