package com.sollazo.mobileobservatorypro.astronomy

/**
 * Holds the catalogue data of stars, including binary and variable star flags and colour indices.
 **/
class StarArray : BasisCelestialObjectOnlyArray {

    /**
     * Whether the star is a binary star
     **/
    lateinit var isBinary: BooleanArray

    /**
     * Raw spectral class code of the stars
     **/
    lateinit var specTypeCode: ByteArray

    /**
     * Star name
     **/
    lateinit var name: Array<String?>


    /**
     * Colour index, one value per star at the star's index.
     */
    lateinit var colorIndex: FloatArray


    /**
     * Whether the brightness of this star changes
     **/
    lateinit var isVariable: BooleanArray

    /**
     * Identifier
     **/
    lateinit var identifier: IntArray

    /**
     * Proper motion for both axes
     **/
    lateinit var pmRaDec: FloatArray

    /**
     * Creates a new, uninitialised array of stars
     * @param size the number of stars
     **/
    constructor(size: Int) : super(size) {
        // Two proper-motion values per star: index 2i is RA and 2i + 1 is Dec. parallax is
        // declared in the superclass.
        pmRaDec = FloatArray(size * 2)
        specTypeCode = ByteArray(size)
        name = arrayOfNulls(size)
        parallax = FloatArray(size)
        identifier = IntArray(size)
        isBinary = BooleanArray(size)
        isVariable = BooleanArray(size)
        colorIndex = FloatArray(size)
    }

    // Empty array
    constructor() : super()

    // New array from an existing one
    constructor(other: StarArray) : super() {
        // setSize must allocate the destination arrays first, since arraycopy needs each target at
        // least as long as its source.
        setSize(other.size)
        System.arraycopy(other.raDecMag, 0, raDecMag, 0, other.raDecMag.size)
        System.arraycopy(other.pmRaDec, 0, pmRaDec, 0, other.pmRaDec.size)
        System.arraycopy(other.azAltMag, 0, azAltMag, 0, other.azAltMag.size)
        System.arraycopy(other.objectId, 0, objectId, 0, other.objectId.size)
        System.arraycopy(other.constellationAbbrev, 0, constellationAbbrev, 0, other.constellationAbbrev.size)
        System.arraycopy(other.specTypeCode, 0, specTypeCode, 0, other.specTypeCode.size)
        System.arraycopy(other.name, 0, name, 0, other.name.size)
        System.arraycopy(other.parallax, 0, parallax, 0, other.parallax.size)
        System.arraycopy(other.identifier, 0, identifier, 0, other.identifier.size)
        System.arraycopy(other.isBinary, 0, isBinary, 0, other.isBinary.size)
        System.arraycopy(other.colorIndex, 0, colorIndex, 0, other.colorIndex.size)
        System.arraycopy(other.isVariable, 0, isVariable, 0, other.isVariable.size)
    }

    /**
     * Sets the length of the array. If it is not the same as the current, new arrays will be
     * instantiated. Otherwise, nothing else happens.
     * @param size the new length
     */
    override fun setSize(size: Int) {
        val oldSize = this.size
        super.setSize(size)
        // With the same size, existing arrays and their data are kept. With a new size, every
        // array is replaced, so all stored stars are lost.
        if (oldSize == size) {
            return
        }
        pmRaDec = FloatArray(size * 2)
        specTypeCode = ByteArray(size)
        name = arrayOfNulls(size)
        parallax = FloatArray(size)
        colorIndex = FloatArray(size)
        identifier = IntArray(size)
        isBinary = BooleanArray(size)
        isVariable = BooleanArray(size)
    }

    /**
     * Stores a star at the given index of this array
     *
     *
     * This includes the raDecMag + pmRaDec, azAltMag and the magnitude, the object ID, the constellation abbreviation and the parallax
     * @param i the target index
     * @param identifier the star catalog ID
     * @param ra the right ascension
     * @param dec the declination
     * @param pmRa the proper motion in right ascension
     * @param pmDec the proper motion in declination
     * @param magnitude the apparent magnitude
     * @param specTypeCode the spectral class code
     * @param abbrev the star name
     * @param isBinary is the star a binary star?
     * @param isVariable does the brightness of the star vary?
     * @param constellationAbbrev the constellation abbreviation
     * @param parallax the star parallax
     * @param colorIndex the colour index
     **/
    fun setStar(
        i: Int,
        identifier: Int,
        ra: Float,
        dec: Float,
        pmRa: Float,
        pmDec: Float,
        magnitude: Float,
        specTypeCode: Byte,
        abbrev: String,
        isBinary: Boolean,
        isVariable: Boolean,
        constellationAbbrev: String,
        parallax: Float,
        colorIndex: Float
    ) {

        // Example: identifier 123 gives objectId "ID40Star123".
        objectId[i] = "ID40Star${identifier}".trim()
        this.identifier[i] = identifier
        // raDecMag and azAltMag use four floats per star. Index 4i + 3 is not written here; for i
        // = 5, slots 20–22 are set.
        val i1 = i * 4
        raDecMag[i1] = ra
        raDecMag[i1 + 1] = dec
        raDecMag[i1 + 2] = magnitude

        val k1 = i * 2
        pmRaDec[k1] = pmRa
        pmRaDec[k1 + 1] = pmDec

        // Az and alt get -99 as a placeholder; only the magnitude is known when a star is stored.
        azAltMag[i1] = -99.0f
        azAltMag[i1 + 1] = -99.0f
        azAltMag[i1 + 2] = magnitude

        // Unknown spectral codes fall back to code 2
        val arrayIndex = if (specTypeCode < 0 || specTypeCode >= 7) 2 else specTypeCode.toInt()
        this.specTypeCode[i] = arrayIndex.toByte()
        name[i] = abbrev.trim()
        this.parallax[i] = parallax
        this.isBinary[i] = isBinary
        this.isVariable[i] = isVariable
        constellationAbbrev.also { this.constellationAbbrev[i] = it }
        this.colorIndex[i] = colorIndex
    }

}
