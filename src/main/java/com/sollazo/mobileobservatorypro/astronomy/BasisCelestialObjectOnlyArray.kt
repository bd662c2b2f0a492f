/*
 * Stores per-object sky data in parallel arrays indexed by object position: coordinates and
 * magnitude are packed four floats per object, alongside id, selection flag, constellation
 * abbreviation and parallax. The sized constructor and setSize allocate all six arrays together at
 * one length, and the copy constructor duplicates another instance's contents into fresh arrays.
 * Setters write packed slots with no bounds check and throw on a bad index. Getters instead return
 * 0 or null for an index outside the arrays.
 */
package com.sollazo.mobileobservatorypro.astronomy

open class BasisCelestialObjectOnlyArray {
    var size = 0
        private set
    /**
     * Object i uses slot 4i for RA, 4i+1 for Dec and 4i+2 for magnitude; this class never writes
     * 4i+3.
     */
    lateinit var raDecMag: FloatArray
    /**
     * Same layout, with azimuth and altitude in the first two slots.
     */
    lateinit var azAltMag: FloatArray
    lateinit var objectId: Array<String?>
    lateinit var selectedFlags: BooleanArray
    lateinit var constellationAbbrev: Array<String?>
    var valid = false
    lateinit var parallax: FloatArray

    constructor(len: Int) {
        size = len
        raDecMag = FloatArray(size * 4)
        azAltMag = FloatArray(size * 4)
        objectId = arrayOfNulls(size)
        selectedFlags = BooleanArray(size)
        constellationAbbrev = arrayOfNulls(size)
        parallax = FloatArray(size)
        // Parallax defaults to 1E-6 rather than zero for every object.
        parallax.fill(1E-6f)
    }

    /**
     * Assigns no arrays and leaves size at 0; setSize with a nonzero size allocates them.
     */
    constructor()

    /**
     * An unchanged size keeps the existing data; any other size reallocates every array and
     * discards previous contents. The valid flag is not touched.
     */
    open fun setSize(size: Int) {
        if (this.size == size) {
            return
        }

        this.size = size
        raDecMag = FloatArray(this.size * 4)
        azAltMag = FloatArray(this.size * 4)
        objectId = arrayOfNulls(this.size)
        selectedFlags = BooleanArray(this.size)
        constellationAbbrev = arrayOfNulls(this.size)
        parallax = FloatArray(this.size)
        parallax.fill(1E-6f)
    }

    fun setRaDec(ra: Float, dec: Float, i: Int) {
        raDecMag[i * 4] = ra
        raDecMag[i * 4 + 1] = dec
    }

    fun setAzAlt(az: Float, alt: Float, i: Int) {
        azAltMag[i * 4] = az
        azAltMag[i * 4 + 1] = alt
    }

    fun setRaDecMag(ra: Float, dec: Float, mag: Float, i: Int) {
        raDecMag[i * 4] = ra
        raDecMag[i * 4 + 1] = dec
        raDecMag[i * 4 + 2] = mag
    }

    fun getAzimuth(i: Int): Float {
        // Negative or out-of-range indices yield 0 rather than throwing, so such a result cannot
        // be told apart from a stored zero.
        if ((i < 0) || ((i * 4) >= azAltMag.size)) {
            return 0f
        }

        return azAltMag[i * 4]
    }

    fun getAltitude(i: Int): Float {
        if ((i < 0) || ((i * 4 + 1) >= azAltMag.size)) {
            return 0f
        }

        return azAltMag[i * 4 + 1]
    }

    fun getRightAscension(i: Int): Float {
        if ((i < 0) || ((i * 4) >= raDecMag.size)) {
            return 0f
        }

        return raDecMag[i * 4]
    }

    fun getDeclination(i: Int): Float {
        if ((i < 0) || ((i * 4 + 1) >= raDecMag.size)) {
            return 0f
        }

        return raDecMag[i * 4 + 1]
    }

    fun getObjectIdAt(i: Int): String? {
        return if ((i < 0) || (i >= objectId.size)) {
            null
        } else {
            objectId[i]
        }
    }

    fun getMagnitude(i: Int): Float {
        if ((i < 0) || ((i * 4 + 2) >= raDecMag.size)) {
            return 0f
        }

        return raDecMag[i * 4 + 2]
    }

    /**
     * An empty source gets empty arrays directly. Otherwise setSize allocates at the source's size
     * and each array is copied element for element, so no array is shared, though the strings in
     * objectId and constellationAbbrev are the same references. valid stays false.
     */
    constructor(other: BasisCelestialObjectOnlyArray) {
        if (other.size == 0) {
            raDecMag = FloatArray(0)
            azAltMag = FloatArray(0)
            objectId = arrayOfNulls(0)
            selectedFlags = BooleanArray(0)
            constellationAbbrev = arrayOfNulls(0)
            parallax = FloatArray(0)
            return
        }
        setSize(other.size)
        
        System.arraycopy(other.raDecMag, 0, raDecMag, 0, other.raDecMag.size)
        System.arraycopy(other.azAltMag, 0, azAltMag, 0, other.azAltMag.size)
        System.arraycopy(other.objectId, 0, objectId, 0, other.objectId.size)
        System.arraycopy(other.selectedFlags, 0, selectedFlags, 0, other.selectedFlags.size)
        System.arraycopy(other.constellationAbbrev, 0, constellationAbbrev, 0, other.constellationAbbrev.size)
        System.arraycopy(other.parallax, 0, parallax, 0, other.parallax.size)
    }
}
