/*
 * Serves a prebuilt SQLite star catalogue that is copied from the app's assets into the app's
 * database directory. The companion's getInstance runs ensureDatabaseCopied first and only then
 * builds the single helper, so SQLiteOpenHelper opens a file that already has its tables. Instance
 * methods build SQL text, walk cursors row by row, and turn rows into Star, StarObject,
 * Constellation, WDSData and VariableStarData values, mostly by adding them to collections the
 * caller supplies. Finding a constellation from a position ranks constellation centres by
 * distance, then tests the nearest boundary polygons. getLanguageCode picks which MapName_ column
 * the queries read, and resetInstance closes the helper and drops the asterism helper's cache.
 */
package com.sollazo.mobileobservatorypro.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.Constellation
import com.sollazo.mobileobservatorypro.astronomy.ConstellationNamesArray
import com.sollazo.mobileobservatorypro.astronomy.ConstellationObject
import com.sollazo.mobileobservatorypro.astronomy.Sorting
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.Star
import com.sollazo.mobileobservatorypro.astronomy.StarArray
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.draw.GreekSymbols
import com.sollazo.mobileobservatorypro.tools.DatabaseCopier
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import com.sollazo.skyview.Stopwatch

import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import timber.log.Timber

/**
 * The constructor is private, so an instance can only come from getInstance, which copies and
 * version-checks the file before this constructor runs.
 */
class DataBaseStarsHelper private constructor(context: Context) : SQLiteOpenHelper(
    context,
    DATABASE_FILE_NAME,
    null,
    DATABASE_VERSION
) {
    /**
     * SQLiteOpenHelper calls this only when the opened file reports user_version 0. The body
     * creates nothing, so every table must already be in the file copied from assets.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Database pre-created in assets, no need to create tables
    }

    /**
     * If reached, SQLiteOpenHelper still stamps DATABASE_VERSION on the file without changing its
     * tables. getInstance replaces mismatched files before the helper opens them.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Handled by ensureDatabaseCopied() with version checking
    }

    /**
     * The base SQLiteOpenHelper implementation throws when the file's version is higher than
     * DATABASE_VERSION. isDatabaseCompatible treats any version other than DATABASE_VERSION as
     * incompatible, so getInstance recopies such a file before the helper opens it.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        super.onDowngrade(db, oldVersion, newVersion)
        Timber.tag("DataBaseStarsHelper:onDowngrade").d("$oldVersion $newVersion")
    }

    /**
     * Fills starArray in two passes: a count query sizes it, then a magnitude-ordered query writes
     * slots 0..n-1. Slot 0 ends up holding the brightest star in range.
     */
    fun loadAllStars(starArray: StarArray?) {
        val db = this.readableDatabase
        var stars: Cursor? = null
        try {
            // The count uses the same Vmag filter as the second query, so the array size equals
            // the number of rows the loop will write.
            stars = db.rawQuery(
                "SELECT count(*) FROM $STARS_TABLE WHERE Vmag < 20.0 AND Vmag >= -20.0;", null
            )
            stars.moveToFirst()
            starArray?.setSize(stars.getInt(0))
            // This cursor is closed here because the variable is reassigned below, and the finally
            // block only closes the second cursor.
            stars.close()

            // MapName_XX is localized, MapName_en is English fallback
            val query = ("SELECT ID, RA, Dec, Vmag, SpecIndex, MapName_" + getLanguageCode()
                    + ", Comps,Constellation, Name,HD,Parallax,VarName, RA_PM, Dec_PM, MapName_en, ColorIndex "
                    + " FROM " + STARS_TABLE + " WHERE Vmag < 20.0 AND Vmag >= -20.0 ORDER BY Vmag;")
            // Column positions read below follow this select list: 0 ID, 1 RA, 2 Dec, 3 Vmag, 4
            // SpecIndex, 5 localized MapName, 6 Comps, 7 Constellation, 8 Name, 9 HD, 10 Parallax,
            // 11 VarName, 12 RA_PM, 13 Dec_PM, 14 MapName_en, 15 ColorIndex.
            stars = db.rawQuery(query, null)
            stars.moveToFirst()
            var counter = 0

            while (!stars.isAfterLast) {
                val id = stars.getInt(0)
                stars.getInt(9)
                val pmRA = stars.getFloat(12)
                val ra = stars.getFloat(1)
                val pmDec = stars.getFloat(13)
                val dec = stars.getFloat(2)
                val magnitude = stars.getFloat(3)
                val specIndex = stars.getInt(4).toByte()
                // Column 5: MapName in requested language
                // Column 14: MapName_en (English fallback)

                // If localized name is null, use English MapName as fallback
                var localizedName = stars.getString(5)
                // When the language code is "en", columns 5 and 14 are the same column, so this
                // fallback only matters for the other languages.
                if (localizedName == null) {
                    localizedName = stars.getString(14) // English fallback
                }

                val name = localizedName
                // True when the Comps column holds any non-blank text.
                val `val` = stars.getString(6).trim().length > 0
                val constellation = stars.getString(7).trim()

                // Clamped scale derived from the parallax
                val parallax = max(0f, stars.getFloat(10))

                // True when the VarName column holds any non-blank text.
                val `var` = stars.getString(11).trim().length > 0
                val colorIndex = stars.getFloat(15)
                // The last scale argument is min(1.3, sqrt(parallax) * 0.1). For example, parallax
                // 100 gives sqrt 10, so 1.0. Parallax 400 gives 2.0, which is clamped to 1.3. A
                // negative parallax was already raised to 0, so it gives 0.
                starArray!!.setStar(
                    counter, id, ra, dec,
                    pmRA, pmDec,  // Proper motion
                    magnitude, specIndex, name, `val`, `var`, constellation, min(
                        1.3,
                        sqrt(parallax.toDouble()) * 0.1f
                    ).toFloat(), colorIndex
                )
                // counter advances in step with the cursor, so each slot index matches the row's
                // position in Vmag order.
                stars.moveToNext()
                counter++
            }
        } finally {
            stars?.close()
        }
    }

    /**
     * Appends a new Star for every row brighter than magnitude 4, brightest first. Unlike
     * loadAllStars, it reads only the localized MapName with no English fallback. It also always
     * passes false for the variable flag.
     */
    fun loadBrightStars(stars: BasisCelestialObjectCollection) {
        val db = this.readableDatabase

        val queryBase = "SELECT ID, RA, Dec, Vmag, SpecIndex, MapName_" + getLanguageCode()
        val query =
            queryBase + ", Comps,Constellation, Name,HD, HIP,HR,RA_PM, Dec_PM   FROM " + STARS_TABLE + " WHERE Vmag < 4.0 AND Vmag >= -20.0 ORDER BY Vmag;"

        var bs: Cursor? = null
        try {
            bs = db.rawQuery(query, null)
            bs.moveToFirst()
            while (!bs.isAfterLast) {
                val id = bs.getInt(0)

                // Column positions here differ from loadAllStars: 9 HD, 10 HIP, 11 HR, 12 RA_PM,
                // 13 Dec_PM.
                val hip = bs.getInt(10)
                val hd = bs.getInt(9)
                val hr = bs.getInt(11)
                val pmRA = bs.getFloat(12)
                val pmDec = bs.getFloat(13)
                val ra = bs.getFloat(1)
                val dec = bs.getFloat(2)
                val magnitude = bs.getFloat(3)
                val specIndex = bs.getInt(4).toByte()
                val name = bs.getString(5)
                // True when the Comps column holds non-blank text, the same rule loadAllStars
                // uses.
                val `val` = bs.getString(6).trim().isNotEmpty()
                val constellation = bs.getString(7).trim()

                stars.add(
                    Star(
                        "", id, ra, dec,
                        pmRA, pmDec,  // Proper motion
                        0f, 0f,
                        magnitude, specIndex, name, `val`, false, constellation
                    )
                )

                bs.moveToNext()
            }
        } finally {
            bs?.close()
        }
    }

    /**
     * Returns null when no row has this ID. If several rows match, the loop keeps the last one the
     * cursor yields.
     */
    fun getStarById(id: Int): StarObject? {
        val db = this.readableDatabase
        var star: StarObject? = null
        var starCursor: Cursor? = null
        try {
            // The id is an Int, so only digits and a possible minus sign end up in the SQL text.
            val query = getStarQueryBase() + " WHERE ID= " + (id) + ";"
            starCursor = db.rawQuery(query, null)
            starCursor.moveToFirst()
            while (!starCursor.isAfterLast) {
                star = readStarObject(starCursor)
                starCursor.moveToNext()
            }
        } finally {
            starCursor?.close()
        }
        return star
    }

    /**
     * Same pattern as getStarById but keyed on HD. When several rows share an HD number, the last
     * row in cursor order is returned.
     */
    fun getStarByHd(id: Int): StarObject? {
        val db = this.readableDatabase
        var star: StarObject? = null
        var starCursor: Cursor? = null
        try {
            val query = getStarQueryBase() + " WHERE HD= " + (id) + ";"
            starCursor = db.rawQuery(query, null)
            starCursor.moveToFirst()
            while (!starCursor.isAfterLast) {
                star = readStarObject(starCursor)
                starCursor.moveToNext()
            }
        } finally {
            starCursor?.close()
        }
        return star
    }

    /**
     * Builds an IN list from the ids and delegates to queryStars, so any query error silently
     * leaves a partial or empty collection.
     */
    fun getStarsByHdIds(ids: IntArray, julianDay: DatePosition): CelestialObjectCollection {
        // maybe we can make this more efficient by querycomplete table and
        // make a list (with binary search)
        val stars = CelestialObjectCollection()
        var textQuery = ""
        for (id in ids) {
            textQuery += id.toString() + ","
        }
        // Drops the trailing comma, so [12, 34, 56] becomes "12,34,56". ids must hold at least one
        // value, because one character is always cut off.
        textQuery = textQuery.substring(0, textQuery.length - 1)
        queryStars(getStarQueryBase() + " WHERE HD IN (" + textQuery + ");", stars)
        return stars
    }

    /**
     * Same result shape as getStarsByHdIds, but it matches the ID column through a chain of OR
     * terms.
     */
    fun getStarsByIds(ids: IntArray, julianDay: DatePosition): CelestialObjectCollection {
        val stars = CelestialObjectCollection()
        var starQuery = ""
        for (id in ids) {
            starQuery += "ID=" + id + " OR "
        }
        // Cutting three characters from "ID=1 OR ID=2 OR " leaves "ID=1 OR ID=2 ", so the trailing
        // space is harmless. As above, ids must be non-empty.
        starQuery = starQuery.substring(0, starQuery.length - 3)
        queryStars(getStarQueryBase() + " WHERE " + starQuery + ";", stars)
        return stars
    }

    /**
     * Writes the three fixed values into every Stars row whose HD is 39801. It opens the writable
     * database, and the number of updated rows is not returned.
     */
    fun updateHd39801Values() {
        val db = this.writableDatabase

        val values = ContentValues()
        values.put("Vmag", 0.45)
        values.put("Parallax", 4.51)
        values.put("errorParallax", 0.8)

        // Correct the stored values of HD 39801
        db.update(STARS_TABLE, values, "HD=39801", null)
    }

    /**
     * Appends every star with -20 <= Vmag < limit, brightest first. The Float is spliced as text,
     * so 6.5f becomes "Vmag < 6.5".
     */
    fun loadStarsBelowMagnitude(limit: Float, stars: CelestialObjectCollection) {
        val db = this.readableDatabase
        var query = getStarQueryBase()
        query += " WHERE Vmag < " + limit + " AND Vmag >= -20.0 ORDER BY Vmag;"

        var starCursor: Cursor? = null
        try {
            starCursor = db.rawQuery(query, null)
            starCursor.moveToFirst()
            val stopwatch = Stopwatch()
            // Rows go through readStarObject, so this query must keep getStarQueryBase's column
            // order.
            while (!starCursor.isAfterLast) {
                stars.add(readStarObject(starCursor))
                starCursor.moveToNext()
            }
        } finally {
            starCursor?.close()
        }
    }

    /**
     * Runs any query whose columns follow getStarQueryBase and appends one StarObject per row. Any
     * exception, including a malformed query, ends the loop quietly: rows added before the failure
     * stay in the collection and the caller gets no signal.
     */
    fun queryStars(query: String, stars: CelestialObjectCollection) {
        val db = this.readableDatabase
        var starCursor: Cursor? = null
        try {
            starCursor = db.rawQuery(query, null)
            starCursor.moveToFirst()

            while (!starCursor.isAfterLast) {
                stars.add(readStarObject(starCursor))
                starCursor.moveToNext()
            }
        } catch (e: Exception) {
            // Keep the stars read before the error
        } finally {
            starCursor?.close()
        }
    }

    /**
     * Reads by column position, so the cursor must come from a query built on getStarQueryBase. In
     * that select list, 7 is Vmag, 10/11 are RA/Dec, 14 FlamNo, 15 Constellation, 21/22
     * GreekLetter/GreekLetterNo, and 23 the localized MapName.
     */
    fun readStarObject(starCursor: Cursor): StarObject {
        val id = starCursor.getInt(0)
        val hipp = starCursor.getInt(1)
        val hd = starCursor.getInt(2)
        val hr = starCursor.getInt(3)
        starCursor.getInt(4)
        val name = starCursor.getString(5) // English name
        val mag = starCursor.getFloat(7)
        val pmag = starCursor.getFloat(7)
        val spectralClasse = starCursor.getString(8)
        val color = starCursor.getFloat(9)
        val pmRA = starCursor.getFloat(12)
        val ra = starCursor.getFloat(10)
        val pmDec = starCursor.getFloat(13)
        val dec = starCursor.getFloat(11)
        val flamsteedNumber = starCursor.getString(14)
        var constellation = starCursor.getString(15)
        // A constellation code shorter than three characters is replaced with one found by
        // position. This runs findConstellationAt's own queries, up to ten boundary lookups, for
        // each such row.
        if (constellation.length < 3) {
            val nearestConst = findConstellationAt(ra.toDouble(), dec.toDouble())
            constellation = nearestConst.enumName
        }
        // True when column 16, Comps, holds non-blank text.
        val `val` = starCursor.getString(16).trim().length > 0
        val distanzParallax = starCursor.getFloat(19)
        starCursor.getFloat(20)
        val greekSymbol = GreekSymbols.getGreekSymbol(starCursor.getString(21))
        val greekLetterNo = starCursor.getString(22)
        val properName = starCursor.getString(23)

        // Priority: 1) Localized name
        //           2) English name from Name column
        //           3) Empty string if both are null/empty
        val starName = if (!properName.isNullOrEmpty()) properName else if (!name.isNullOrEmpty()) name else ""

        // Logging is limited to IDs below 5, so bulk loads do not flood the log.
        if (id < 5) { // Debug first few stars
            val langCode = getLanguageCode()
            Timber.tag(TAG).d("Star ID=$id: language=$langCode, localizedName='$properName', englishName='$name', finalName='$starName'")
        }

        val spectra = starCursor.getInt(24).toByte()
        val altAstroName = starCursor.getString(25) ?: ""
        // The variable-star fields below are read only when column 25 is non-blank. Otherwise they
        // stay 0 so that non-variable stars carry no leftover values.
        val isVariable = altAstroName.trim().length > 0
        val minVariableMagnitude = if (isVariable) starCursor.getFloat(17) else 0f
        val maxVariableMagnitude = if (isVariable) starCursor.getFloat(18) else 0f
        val semiMajorAxis = if (isVariable) starCursor.getFloat(26) else 0f
        val radialVelocity = if (isVariable) starCursor.getFloat(27) else 0f

        // Example with symbol "x", constellation "Cyg": an empty GreekLetterNo gives "x Cyg",
        // while GreekLetterNo "2" gives "x<sup><small>2</sup></small> Cyg". Without both a symbol
        // and a constellation the result is "".
        val bayer = if ((greekSymbol.length > 0) && (constellation.length > 0))
            if (greekLetterNo.length == 0)
                "$greekSymbol $constellation"
            else
                greekSymbol + "<sup><small>" + greekLetterNo + "</sup></small> " + constellation
        else
            ""
        // Example: FlamNo "61" with constellation "Cyg" gives "61 Cyg". If either part is empty
        // the result is "".
        val flamstedNumberName =
            if ((flamsteedNumber.length > 0) && (constellation.length > 0))
                "$flamsteedNumber $constellation"
            else
                ""

        val starObject = StarObject(
            Star(
                "", id, ra, dec,
                pmRA, pmDec,
                0f, 0f,
                pmag, spectra, starName, `val`, isVariable, constellation
            )
        )
        // The raw Parallax column is stored here, without the clamping and scaling that
        // loadAllStars applies.
        starObject.parallax = distanzParallax

        starCursor.getFloat(12)
        starCursor.getFloat(13)

        starObject.properName = starName
        starObject.star.magnitude = mag
        starObject.bayerName = bayer
        starObject.hipNumber = hipp
        starObject.hrNumber = hr
        starObject.hdNumber = hd
        starObject.flamsteedName = flamstedNumberName
        starObject.spectralClass = spectralClasse
        starObject.colorIndex = color
        starObject.minVariableMagnitude = minVariableMagnitude
        starObject.maxVariableMagnitude = maxVariableMagnitude
        starObject.semiMajorAxis = semiMajorAxis
        starObject.radialVelocity = radialVelocity
        starObject.alternateName = altAstroName.trim()
        // Column 28 may be null, so a null value becomes "" instead of being trimmed.
        val astrometricName = starCursor.getString(28)
        starObject.glieseName = if (astrometricName != null) astrometricName.trim() else ""
        return starObject
    }

    // Greek letter abbreviation and constellation, e.g. "Alp Boo"
    fun findStarsByGreekLetter(str: String, stars: CelestialObjectCollection) {
        // Input must contain at least two space-separated tokens, for example "Alpha Bootis".
        // Splitting on a single space means a double space yields an empty token in the middle.
        val array = str.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val greekLetter = array[0]
        val constellationString = array[1]
        // Only the first three characters of each token are used as LIKE prefixes, so "Alpha
        // Bootis" searches GreekLetter 'Alp%' and Constellation 'Boo%'.
        val shortenedLetter = if (greekLetter.length > 3) greekLetter.substring(0, 3) else greekLetter
        val shortenedAbrev = if (constellationString.length > 3) constellationString.substring(0, 3) else constellationString

        val abreviation: String? = findConstellationAbbrev(array[1])
        // Constellation matches either the typed prefix or the abbreviation found from the Latin
        // genitive. Results are ordered by HD then Vmag and capped at 50 rows.
        val query = (getStarQueryBase() + " WHERE GreekLetter LIKE '" + shortenedLetter.replace("'", "''") + "%'"
                + " AND " + "(" + "Constellation LIKE '"
                + shortenedAbrev.replace("'", "''") + "%'" + " OR " + "Constellation LIKE '" + abreviation + "%'"
                + ")" + "" + "  ORDER BY HD, Vmag LIMIT 50;")

        queryStars(query, stars)
    }

    // Greek letter (translated through GreekSymbols) and constellation
    fun findStarsByGreekSymbol(str: String, stars: CelestialObjectCollection) {
        // Unlike findStarsByGreekLetter, the first token is mapped through
        // GreekSymbols.abbreviations when it is a key and is not shortened. An unknown token is
        // used unchanged as the GreekLetter prefix.
        val array = str.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val letter = array[0]
        val symbols = GreekSymbols.abbreviations
        val greekSymbol = if (symbols.containsKey(letter)) symbols[letter] else letter
        val constellationString = array[1]
        val shortenedAbrev = if (constellationString.length > 3) constellationString.substring(0, 3) else constellationString

        val latinString: String? = findConstellationAbbrev(array[1])
        val query = getStarQueryBase() + " WHERE GreekLetter LIKE '" + greekSymbol?.replace("'", "''") + "%'" + " AND " + "(" + "Constellation LIKE '" +
                shortenedAbrev.replace("'", "''") + "%'" + " OR " + "Constellation LIKE '" + latinString + "%'" + ")" + "" + "  ORDER BY HD, Vmag LIMIT 50;"

        queryStars(query, stars)
    }

    // 89 Her
    fun findStarsByFlamNo(c: String, stars: CelestialObjectCollection) {
        // FlamNo is matched as a prefix, so "89 Her" also matches Flamsteed numbers such as "890"
        // if the constellation matches too.
        val array = c.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val flam = array[0]
        val s = array[1]
        val sabrv = if (s.length > 3) s.substring(0, 3) else s
        val labrv: String? = findConstellationAbbrev(array[1])
        val query = (getStarQueryBase() + " WHERE FlamNo LIKE '" + flam.replace("'", "''") + "%'"
                + " AND " + "(" + "Constellation LIKE '"
                + sabrv.replace("'", "''") + "%'" + " OR " + "Constellation LIKE '" + labrv + "%'"
                + ")"
                + "  ORDER BY HD, Vmag LIMIT 50;")

        queryStars(query, stars)
    }

    @Synchronized
    fun getConstellation(constAbbrev: String): Constellation {
        // Locale.US keeps the uppercasing the same whatever the device locale. The result is then
        // matched against the ID column through a bound parameter.
        val abbrev = constAbbrev.uppercase(Locale.US)
        var constellation = Constellation()
        // Column 1 is the constellation table's column named by the language code, for example
        // "de".
        val query = ("SELECT Latin, " + getLanguageCode() + ", "
                + "Abbrev, RA, DEC FROM " + DataBaseStarsHelper.CONSTELLATIONS_TABLE + " WHERE ID=?;")
        val db = this.readableDatabase
        var constellationCursor: Cursor? = null
        try {
            constellationCursor = db.rawQuery(query, arrayOf(abbrev))
            constellationCursor.moveToFirst()
            // No matching row leaves the empty Constellation() from above. If several rows match,
            // the last one wins.
            while (!constellationCursor.isAfterLast) {
                // The constellation table's RA and DEC are treated as degrees here, and the same
                // is done in findConstellationAt and loadConstellationNames.
                val centerRA =
                    Math.toRadians(constellationCursor.getFloat(3).toDouble()).toFloat()
                val centerDec =
                    Math.toRadians(constellationCursor.getFloat(4).toDouble()).toFloat()

                constellation = Constellation(
                    constellationCursor.getString(0),
                    constellationCursor.getString(1),
                    constellationCursor.getString(2), centerRA, centerDec
                )

                constellationCursor.moveToNext()
            }
        } finally {
            constellationCursor?.close()
        }

        return constellation
    }

    // Abbreviation of the constellation whose Latin genitive starts with the given text
    fun findConstellationAbbrev(latin: String): String? {
        val db = this.readableDatabase
        var cursor: Cursor? = null
        try {
            var abbrev: String? = null
            // count(*) makes this an aggregate, so exactly one row comes back. When several
            // constellations match, SQLite takes Abbrev from one of them without any defined
            // order.
            val query = "SELECT count(*), " + "Abbrev" + " FROM " + CONSTELLATIONS_TABLE + " WHERE LatinG LIKE ?"
            // The text is bound, not spliced, but '%' or '_' inside it still act as LIKE
            // wildcards.
            cursor = db.rawQuery(query, arrayOf("$latin%"))
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                if (cursor.getInt(0) == 0) {
                    abbrev = null
                } else {
                    abbrev = cursor.getString(1)
                }
                cursor.moveToNext()
            }
            return abbrev
        } finally {
            cursor?.close()
        }
    }

    /**
     * ra and dec are in radians. Every constellation centre is ranked by angular separation to the
     * point, then the first ten boundary polygons in that order are tested until one contains the
     * point.
     */
    fun findConstellationAt(ra: Double, dec: Double): Constellation {
        var cursor1: Cursor? = null
        try {
            val names: ArrayList<String> = ArrayList<String>()
            val arcDistances: ArrayList<Double> = ArrayList<Double>()

            val db = this.readableDatabase
            // The multiplier converts the table's degrees to radians before SphericalMath sees
            // them.
            val query = "SELECT " + "Abbrev" + ", RA*0.0174532925199, DEC*0.0174532925199 FROM " + CONSTELLATIONS_TABLE + ";"
            cursor1 = db.rawQuery(query, null)


            cursor1.moveToFirst()
            while (!cursor1.isAfterLast) {
                names.add(cursor1.getString(0).uppercase(Locale.ROOT))
                arcDistances.add(
                    SphericalMath.angularSeparation(
                        cursor1.getDouble(1), cursor1.getDouble(2),
                        ra, dec
                    )
                )

                cursor1.moveToNext()
            }

            // Closed early and set to null so the finally block does not close it a second time
            // while the boundary queries run.
            cursor1.close()
            cursor1 = null

            // Reorders arcDistances and names together, so each name stays paired with its
            // distance.
            Sorting.cocktailSortDoublesScaled(arcDistances, names)

            // Point-in-polygon test against the boundaries of the ten nearest constellations
            var umiInList = false
            var octInList = false
            // The constellation table must have at least ten rows, because the sublist takes
            // exactly ten.
            val closestNames = names.subList(0, 10)
            var i = 0
            while (i < closestNames.size) {
                if (closestNames[i] == "UMI") umiInList = true
                if (closestNames[i] == "OCT") octInList = true
                // Boundary RA is multiplied by 15 before the degree-to-radian factor, so boundary
                // RA is held in hours, unlike the centre RA above.
                val innerQuery = "SELECT RA*15*0.0174532925199, DEC*0.0174532925199" +
                        " FROM " + BOUNDARIES_TABLE + " WHERE ID='" + closestNames[i] + "';"

                val innerCursor = db.rawQuery(innerQuery, null)
                var isInside = false
                var segmentCrossings = 0
                try {
                    innerCursor.moveToFirst()
                    val count = innerCursor.getCount()

                    // Ray-casting test. Segments run from row 0 to row 1 and so on up to row
                    // count-2, and the last segment runs from row count-2 back to row 0. A segment
                    // counts as a crossing when its two declinations straddle dec and its starting
                    // vertex lies at lower RA than the point.
                    for (j in 0..<count - 1) {
                        // The RA difference is wrapped into [-π, π], so a vertex at 6.2 rad
                        // compared with a point at 0.1 rad gives about -0.18, not +6.1.
                        var pointDeltaRA = innerCursor.getDouble(0) - ra
                        if (pointDeltaRA > PI) {
                            pointDeltaRA -= 2 * PI
                        } else if (pointDeltaRA < -PI) {
                            pointDeltaRA += 2 * PI
                        }
                        val pointNextDec = innerCursor.getDouble(1)

                        innerCursor.moveToNext()
                        val segmentEndDec: Double
                        if (j < count - 2) {
                            segmentEndDec = innerCursor.getDouble(1)
                        } else {
                            innerCursor.moveToFirst()
                            segmentEndDec = innerCursor.getDouble(1)
                        }

                        if (((pointNextDec < dec && segmentEndDec >= dec) ||
                                    (segmentEndDec < dec && pointNextDec >= dec))
                            && pointDeltaRA < 0
                        ) {
                            segmentCrossings++
                        }
                    }
                    // An odd count means inside. For example, three crossings put the point
                    // inside, while two or zero put it outside.
                    isInside = (segmentCrossings % 2) != 0
                } finally {
                    innerCursor.close()
                }
                if (isInside) {
                    // The first polygon in distance order that contains the point decides the
                    // result.
                    return getConstellation(closestNames[i])
                }
                i++
            }
            // Fall back to the polar constellations when they are among the nearest
            if (umiInList) {
                // Used only when no tested polygon contains the point. UMI is checked before OCT.
                return getConstellation("UMI")
            }
            if (octInList) {
                return getConstellation("OCT")
            }

            // The empty Constellation() means no match was found, and readStarObject stores its
            // enumName in that case.
            return Constellation()
        } finally {
            cursor1?.close()
        }
    }

    /**
     * Fills constellations in Abbrev order, compared case-insensitively, with slot i taken from
     * the i-th row. Its size is set to 88 whatever the row count.
     */
    fun loadConstellationNames(constellations: ConstellationNamesArray) {
        val db = this.readableDatabase
        var cursor: Cursor? = null
        try {
            val query = "SELECT " + "Abbrev" + ", RA, DEC, Latin, " + getLanguageCode() + " FROM " + CONSTELLATIONS_TABLE + " ORDER BY " +
                    "Abbrev" + " COLLATE NOCASE ASC;"
            cursor = db.rawQuery(query, null)

            // On an empty result the array is sized 0 and the method returns without touching
            // valid.
            if (cursor.count == 0) {
                Timber.tag(TAG).w("⚠️ Constellations table empty or query failed")
                constellations.setSize(0)
                return
            }

            cursor.moveToFirst()

            constellations.setSize(88)

            var i = 0
            while (!cursor.isAfterLast) {
                val abbrev = cursor.getString(0)
                // Degrees to radians
                val centerRA = cursor.getFloat(1) * 0.017453292f
                val centerDec = cursor.getFloat(2) * 0.017453292f
                val latinName = cursor.getString(3)
                val translated = cursor.getString(4)

                constellations.addConstellation(
                    i, latinName, translated, abbrev, centerRA, centerDec
                )

                cursor.moveToNext()
                ++i
            }

            constellations.valid = true
            Timber.tag(TAG).d("✅ Loaded 88 constellations, array marked as ready")

        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "❌ Failed to load constellations from database")
            constellations.setSize(0)
            constellations.valid = false
            throw e
        } finally {
            cursor?.close()
        }
    }

    /**
     * Returns every WDS row whose WDS_ID is shared with a row that matches the star's identifier,
     * so the system's companion rows are included too.
     */
    fun getWdsEntries(star: StarObject): ArrayList<WDSData> {
        val db = this.readableDatabase
        val wdsStars: ArrayList<WDSData> = ArrayList<WDSData>()
        var starCursor: Cursor? = null
        try {
            var columnName = ""

            // Uses the first positive number among HIP, HD and HR. For example, hip 0 and hd 1234
            // produce "HD='1234'". With none positive, the column name stays empty, the query
            // cannot run, and the catch returns the empty list.
            var identifier = star.hipNumber
            if (identifier > 0) columnName = "HIP"
            else {
                identifier = star.hdNumber
                if (identifier > 0) columnName = "HD"
                else {
                    identifier = star.hrNumber
                    if (identifier > 0) columnName = "HR"
                    else identifier = 0
                }
            }
            val query = DataBaseStarsHelper.Companion.WDS_QUERY + " WHERE WDS_ID IN (SELECT WDS_ID FROM WDS WHERE " + columnName + "='" + identifier + "');"
            starCursor = db.rawQuery(query, null)

            starCursor.moveToFirst()

            while (!starCursor.isAfterLast) {
                // A row that readWdsData cannot parse throws here, which ends the list at that
                // row.
                wdsStars.add(readWdsData(starCursor))
                starCursor.moveToNext()
            }
        } catch (e: Exception) {
            // Keep the entries read before the error
        } finally {
            starCursor?.close()
        }
        return wdsStars
    }

    /**
     * Picks the identifier the same way as getWdsEntries and copies the variable-star columns of
     * the matching Stars row into a fresh VariableStarData. If several rows match, the last one
     * wins. With no row or a query error, the default values come back.
     */
    fun queryVariableStarData(star: StarObject): VariableStarData {
        var cursor: Cursor? = null
        val db = this.readableDatabase

        val data = VariableStarData()
        try {
            var field = ""

            var identityNumber = star.hipNumber
            if (identityNumber > 0) field = "HIP"
            else {
                identityNumber = star.hdNumber
                if (identityNumber > 0) field = "HD"
                else {
                    identityNumber = star.hrNumber
                    if (identityNumber > 0) field = "HR"
                    else identityNumber = 0
                }
            }
            val query = VARIABLE_STAR_QUERY + " WHERE " + field + "='" + identityNumber + "';"

            cursor = db.rawQuery(query, null)
            cursor.moveToFirst()

            while (!cursor.isAfterLast) {
                data.maxMagnitude = cursor.getFloat(0)
                data.minMagnitude = cursor.getFloat(1)
                data.period = cursor.getFloat(2)
                data.amplitude = cursor.getFloat(3)
                data.type = cursor.getString(4)
                data.name = cursor.getString(5)
                data.yearObsTemp = cursor.getInt(6)

                data.epoch = cursor.getDouble(7)
                cursor.moveToNext()
            }
        } catch (e: Exception) {
            // Keep the data read before the error
        } finally {
            cursor?.close()
        }

        return data
    }

    companion object {
        private const val TAG = "DataBaseStarsHelper"

        // ========================================
        // VERSION MANAGEMENT
        // ========================================

        /**
         * Update this when adding/removing tables or changing schema.
         * The app will force a database refresh if this doesn't match.
         */
        const val DATABASE_VERSION: Int = 6

        /**
         * The same name is used for the asset path "databases/<name>" and for the file under the
         * app's database directory.
         */
        const val DATABASE_FILE_NAME: String = "stars_v301.db"

        // ========================================
        // TABLE NAMES
        // ========================================

        const val BOUNDARIES_TABLE: String = "ConstellationBoundaries"

        const val CONSTELLATIONS_TABLE: String = "Constellations"

        const val STARS_TABLE: String = "Stars"

        // ========================================
        // QUERYS
        // ========================================

        const val WDS_QUERY: String = ("SELECT WDS_ID, WDS_NAME, Constellation, PA, Sep, mag1, mag2, dMag, SpecType, Component, CommonName, IsPrimary, IsPhysical, DistanceParSec,HIP,HD,HR "
                + "FROM " + "WDS ")

        /**
         * The trailing space lets callers append " WHERE ..." directly, and WDS_QUERY follows the
         * same rule.
         */
        const val VARIABLE_STAR_QUERY: String = ("SELECT VarMin, VarMax, VarPeriod, VarAmp, VarType, VarName, VarClass, VarEpochJD FROM "
                + STARS_TABLE + " ")

        // ========================================
        // SINGLETON INSTANCE
        // ========================================
        private var instance: DataBaseStarsHelper? = null

        /**
         * Ensures database is copied and up-to-date with correct version.
         */
        fun ensureDatabaseCopied(context: Context, forceCopy: Boolean) {
            // Check if database exists in internal storage
            val dbExists = try {
                // Any exception while resolving the path counts as the file being absent, which
                // leads to a copy.
                val path = context.getDatabasePath(DataBaseStarsHelper.DATABASE_FILE_NAME)
                path.exists()
            } catch (e: Exception) {
                false
            }

            // If database exists and no force copy, check version compatibility
            val needsUpgrade = dbExists && !forceCopy && !isDatabaseCompatible(context)
            // Returns early only when the file exists, no copy was forced, and
            // isDatabaseCompatible accepted it. Every other case overwrites the file.
            if (dbExists && !forceCopy && !needsUpgrade) {
                Timber.tag(TAG).d("✅ Database exists and is compatible")
                return
            }


            // Copy database from assets
            val reason = when {
                !dbExists -> "database doesn't exist"
                forceCopy -> "force copy requested"
                needsUpgrade -> "database version incompatible (needs upgrade)"
                else -> "unknown reason"
            }
            Timber.tag(TAG).d("📦 Copying database from assets: $reason")
            if (DatabaseCopier.instance == null) {
                DatabaseCopier.instance = DatabaseCopier()
            }
            val dbFile = context.getDatabasePath(DataBaseStarsHelper.DATABASE_FILE_NAME)
            // Creates the database directory on first run, since FileOutputStream does not create
            // missing parent folders.
            dbFile.parentFile.mkdirs()
            try {
                // Copies in 8192-byte chunks and replaces any existing file. Both streams are
                // closed by use even if a read or write throws.
                context.assets.open("databases/" + DataBaseStarsHelper.DATABASE_FILE_NAME).use { input ->
                FileOutputStream(dbFile).use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer, 0, 8192)
                    // InputStream.read returns -1 at end of stream, so any non-positive count ends
                    // the copy.
                    if (read <= 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
                }
                }
            } catch (e: IOException) {
                // An IOException is only printed. The method returns normally and the helper will
                // later open whatever is on disk.
                e.printStackTrace()
            }
        }

        /**
         * Check if existing database has compatible version.
         * Returns true if version matches (or there is no file to check),
         * false if upgrade is needed.
         */
        private fun isDatabaseCompatible(context: Context): Boolean {
            try {
                val dbPath = context.getDatabasePath(DataBaseStarsHelper.DATABASE_FILE_NAME)
                // Reports compatible when there is no file, although ensureDatabaseCopied only
                // calls this after confirming the file exists.
                if (!dbPath.exists()) {
                    return true
                }

                // Opened read-only so the check cannot change user_version. SQLiteOpenHelper would
                // otherwise run onUpgrade or onDowngrade on open.
                val db = SQLiteDatabase.openDatabase(
                    dbPath.absolutePath,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )
                try {
                    // Check Android database version (PRAGMA user_version)
                    val version = db.version
                    Timber.tag(TAG)
                        .d("📊 Current database version: $version, expected: $DATABASE_VERSION")
                    // After a copy, the first helper open runs onCreate (version 0) or onUpgrade
                    // (a lower version), and both end with user_version set to DATABASE_VERSION.
                    // The next check then passes instead of recopying on every start.
                    if (version != DATABASE_VERSION) {
                        Timber.tag(TAG).w(
                            "⚠️ Database version $version is incompatible (expected $DATABASE_VERSION)"
                        )
                        return false
                    }

                    // Also check that critical tables exist (double-check for corrupted databases)
                    val requiredTables = listOf("Constellations", "AsterismAliases", "AsterismStars", "AsterismSegments")
                    // Only these four table names are checked, and one missing table is enough to
                    // force a fresh copy.
                    for (tableName in requiredTables) {
                        val cursor = db.rawQuery(
                            "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                            arrayOf(tableName)
                        )
                        // use closes each cursor before the next table is checked or an early
                        // return happens.
                        val exists = cursor.use { it.count > 0 }

                        if (!exists) {
                            Timber.tag(TAG)
                                .e("❌ Database missing $tableName table - forcing upgrade")
                            return false
                        }
                    }

                    return true
                } finally {
                    db.close()
                }
            } catch (e: Exception) {
                // Any error opening or reading the file is treated as incompatible, which makes
                // ensureDatabaseCopied overwrite it.
                Timber.tag(TAG).e(e, "❌ Error checking database version - forcing upgrade")
                return false
            }
        }

        /**
         * Normalize angle to [0, 2π) range.
         */
        fun normalizeRadians(angle: Double): Double {
            // Kotlin's % keeps the sign of the dividend, so -0.5 % 2π is -0.5 and adding 2π gives
            // about 5.783.
            var a = angle % TWO_PI
            if (a < 0.0) a += TWO_PI
            return a
        }

        private const val TWO_PI = 2.0 * PI

        fun getLanguageCode(): String {
            // An "en" setting is treated as not yet set, so on a device whose locale is "fr" the
            // result is "fr" even when English was chosen.
            var language = LanguageSetting.currentLanguage.lowercase()

            // FALLBACK: If LanguageSetting isn't initialized yet (returns default "en"),
            // use the device's actual locale instead.
            if (language == "en") {
                val deviceLanguage = Locale.getDefault().language.lowercase()
                if (deviceLanguage != "en") {
                    Timber.tag(TAG).d("LanguageSetting not initialized, using device locale: $deviceLanguage")
                    language = deviceLanguage
                }
            }


            // Only these five codes are ever spliced into MapName_ or language column names.
            // Anything else, such as "pt", becomes "en".
            val str = when (language) {
                "de" -> "de"
                "es" -> "es"
                "fr" -> "fr"
                "it" -> "it"
                else -> "en"
            }
            return str
        }

        @JvmStatic
        fun getStarQueryBase(): String {
            // readStarObject and findNearestStar read columns by position from this list, so
            // adding or moving a column means updating both. It is rebuilt on every call, so a
            // language change takes effect on the next query.
            val query = ("SELECT ID, HIP, HD, HR, TYCHO, Name, RadVel, Vmag, SpecType, ColorIndex, "
                    + "RA, Dec, RA_PM, Dec_PM, FlamNo, Constellation, "
                    + "Comps, VarMin, VarMax, "
                    + "Parallax, errorParallax, GreekLetter, GreekLetterNo,"
                    + " MapName_" + getLanguageCode() + ", "
                    + "SpecIndex, VarType, VarAmp, VarPeriod, VarName"
                    + " FROM " + DataBaseStarsHelper.STARS_TABLE)
            return query
        }

        /**
         * Find the nearest star using SQL-based sky-area indexing.
         * Uses spatial coordinates to query only stars within angular radius.
         *
         * Search Strategy:
         * - Angular Radius: 0.006 radians (0.34 degrees, ~21 arcminutes)
         * - Magnitude Tolerance: ±0.75 mag
         * - RA Wrap Handling: Special case for 24h boundary crossing
         * - Scoring: normalized angular distance plus magnitude difference, lowest wins
         *
         * @return Nearest star within radius and magnitude tolerance, or null
         */
        fun findNearestStar(helper: DataBaseStarsHelper, rightAscension: Float, declination: Float, magnitude: Float): StarObject? {
            // Search parameters
            val radiusAngle = 0.006f // ~21 arcminutes
            // Candidates must lie within 0.75 magnitude of the requested value in either
            // direction.
            val magTolerance = 0.75f

            // Rejects NaN or infinite input before any bound is computed, because such values
            // would turn into invalid SQL bounds.
            if (!rightAscension.isFinite() || !declination.isFinite() || !magnitude.isFinite()
                || !radiusAngle.isFinite() || !magTolerance.isFinite()
            ) {
                return null
            }

            val db = helper.readableDatabase

            // Input coordinates
            val targetRa = normalizeRadians(rightAscension.toDouble())
            // RA is normalized into [0, 2π) while Dec is used as given. The Stars RA and Dec
            // columns are compared directly with these radian bounds.
            val targetDec = declination.toDouble()
            
            // Calculate Declination bounds
            val decMin = targetDec - radiusAngle
            val decMax = targetDec + radiusAngle
            
            // Calculate Magnitude bounds
            val magMin = magnitude.toDouble() - magTolerance
            val magMax = magnitude.toDouble() + magTolerance
            
            // Calculate RA bounds (handling plain spherical geometry at high decs)
            val raDeltaLimit = radiusAngle / Math.max(0.1, abs(cos(targetDec)))
            // The RA window widens as 1/|cos dec|, floored at cos 0.1. At dec 60° it becomes
            // 0.006/0.5 = 0.012 rad, near a pole at most 0.06 rad, and it never exceeds π.
            val searchRaRangeInitial = min(raDeltaLimit, PI)
            
            val raMin = targetRa - searchRaRangeInitial
            val raMax = targetRa + searchRaRangeInitial
            
            val normalizedRaMin = normalizeRadians(raMin)
            val normalizedRaMax = normalizeRadians(raMax)
            
            var whereClause: String
            // If the window crosses 0, the normalized minimum exceeds the maximum, so the RA test
            // becomes an OR. For example, a target at 0.003 gives min 6.2802, max 0.009.
            if (normalizedRaMin <= normalizedRaMax) {
                whereClause = "RA >= ? AND RA <= ?"
            } else {
                whereClause = "(RA >= ? OR RA <= ?)"
            }
            
            // The six bound strings follow the placeholder order: Dec min and max, Vmag min and
            // max, then the RA pair.
            val fullQuery = getStarQueryBase() +
                    " WHERE Dec >= ? AND Dec <= ? " +
                    "AND Vmag >= ? AND Vmag <= ? " + // Magnitude tolerance
                    "AND " + whereClause +
                    ";"
                    
            var starCursor: Cursor? = null
            try {
                starCursor = db.rawQuery(
                    fullQuery,
                    arrayOf<String>(
                        decMin.toString(), 
                        decMax.toString(), 
                        magMin.toString(), 
                        magMax.toString(),
                        normalizedRaMin.toString(),
                        normalizedRaMax.toString()
                    )
                )
                starCursor.moveToFirst()

                // Find best candidate (closest in position AND magnitude)
                var nearestStar: StarObject? = null
                var minScore = Double.MAX_VALUE
                
                while (!starCursor.isAfterLast) {
                    // Read coordinates
                    val starMag = starCursor.getFloat(7)
                    val starRa = starCursor.getDouble(10)
                    // The RA difference is wrapped into [0, π]. A star at 6.280 rad against a
                    // target at 0.000 gives about 0.003, not 6.28.
                    val starDec = starCursor.getDouble(11)

                    // Angular distance on a locally flat sky
                    val deltaRa = abs(normalizeRadians((starRa - targetRa + PI)) - PI)
                    val deltaDec = starDec - targetDec
                    // Scaling by cos of the mean declination turns the RA gap into an on-sky angle
                    // on a locally flat sky.
                    val modifiedDelta = deltaRa * cos((starDec + targetDec) / 2.0)
                    // The value is the square root, so it is the distance itself in radians, and
                    // it is compared with radiusAngle.
                    val distanceSquared = sqrt(modifiedDelta * modifiedDelta + deltaDec * deltaDec)
                    
                    val magDelta = abs(starMag.toDouble() - magnitude)

                    // Check if within radius and magnitude tolerance
                    if (distanceSquared <= radiusAngle && magDelta <= magTolerance) {

                        // Score by position proximity (normalized 0-1 by radius) + magnitude difference
                        val normalizedMagTolerance = Math.max(magTolerance.toDouble(), 0.001)
                        // Each term runs from 0 to 1. A star at 0.003 rad (half the radius) and
                        // 0.375 mag off scores 0.5 + 0.5 = 1.0, and the lowest score wins.
                        val score = (distanceSquared / radiusAngle) + (magDelta / normalizedMagTolerance)

                        if (score < minScore) {
                            minScore = score
                            // The row is converted only when it improves the score, so
                            // readStarObject may run several times during one search.
                            nearestStar = helper.readStarObject(starCursor)
                        }
                    }

                    starCursor.moveToNext()
                }

                return nearestStar
            } finally {
                starCursor?.close()
            }
        }

        /**
         * Synchronized so two threads cannot both copy the file and build helpers. The application
         * context is kept so the singleton holds no Activity.
         */
        @SuppressLint("UseKtx")
        @Synchronized
        fun getInstance(context: Context): DataBaseStarsHelper {
            if (instance == null) {
                val appContext = context.applicationContext
                ensureDatabaseCopied(appContext, false)
                instance = DataBaseStarsHelper(appContext)
            }
            return instance!!
        }

        /**
         * Returns the constellation of 'obj', by its label if it has one, else by its position.
         */
        fun getConstellationFor(context: Context, obj: CelestialObject): Constellation {
            // A labelled object is looked up through getConstellation by its label. Otherwise its
            // equatorial x and y are passed to findConstellationAt as ra and dec.
            val instance = getInstance(context)

            return if (obj.basis.label != null) instance.getConstellation(obj.basis.label!!)
            else obj.equatorialCoordinates.let { instance.findConstellationAt(it.x, it.y) }
        }

        /**
         * Reads rows shaped by WDS_QUERY by position. A separation, primary magnitude or secondary
         * magnitude that is negative or empty becomes the -99.999 marker.
         */
        fun readWdsData(starCursor: Cursor): WDSData {
            val star = WDSData()
            val wdsId = starCursor.getString(0)
            val wdsName = starCursor.getString(1)

            star.constellation = starCursor.getString(2)

            star.separation = starCursor.getFloat(4)
            if (star.separation < 0) star.separation = -99.999f

            star.positionAngle = starCursor.getFloat(3)

            val primaryMagText = starCursor.getString(5)
            // A non-empty value that is not numeric throws NumberFormatException, which
            // getWdsEntries catches.
            star.primaryMagnitude = (if (primaryMagText.length > 0) primaryMagText.toFloat() else -99.999f)

            val secondaryMagText = starCursor.getString(6)
            star.secondaryMagnitude = (if (secondaryMagText.length > 0) secondaryMagText.toFloat() else -99.999f)

            val deltaMagText = starCursor.getString(7)
            star.period = (if (deltaMagText.length > 0) deltaMagText.toFloat() else -99.999f)

            star.discoverer = starCursor.getString(8)
            star.components = starCursor.getString(9)

            val commonName = starCursor.getString(10)
            val primary = starCursor.getString(11)
            val physicalString = starCursor.getString(12)

            val isPrimary = primary.uppercase(Locale.ROOT) == "Y"
            // valid is true only when IsPhysical is "Y", compared case-insensitively.
            star.valid = physicalString.uppercase(Locale.ROOT) == "Y"

            val distanceText = starCursor.getString(13)
            if (distanceText.length > 0) distanceText.toFloat()

            star.firstYear = starCursor.getInt(14)
            star.lastYear = starCursor.getInt(15)
            star.observationCount = starCursor.getInt(16)
            return star
        }

        /**
         * Synchronized with getInstance, so no caller gets the old helper while it is being
         * closed.
         */
        @Synchronized
        fun resetInstance() {
            // The helper is closed before the reference is dropped, so its database connection
            // does not stay open.
            if (instance != null) {
                // Closing the open file lets the next getInstance reopen whatever is on disk.
                instance!!.close()
            }
            instance = null
            // Invalidate asterism cache so fresh data is loaded from the new database
            val asterismHelper = DataBaseAsterismHelper.instance
            if (asterismHelper != null) {
                // Clears the asterism cache while holding that helper's own lock, so other code
                // that locks the same object sees the cache either fully set or cleared.
                synchronized(asterismHelper.lock) {
                    asterismHelper.cache = null
                }
            }
            // Dropping the asterism singleton as well means both helpers are rebuilt against the
            // file on disk.
            DataBaseAsterismHelper.instance = null
            Timber.tag(TAG).d("🔄 Singleton instance reset - next getInstance() will use new database")
        }

        /**
         * Load constellation objects as ConstellationObject
         */
        fun loadConstellationObjects(
            objects: CelestialObjectCollection,
            c: Cursor
        ) {
            // The caller owns the cursor and must close it. Columns are 0 image file name, 1 RA
            // and 2 Dec in degrees, 3 id, 4 name, and the angles are converted to radians below.
            c.moveToFirst()

            while (!c.isAfterLast) {
                val imageFileName = c.getString(0)

                val centerRA = Math.toRadians(c.getFloat(1).toDouble()).toFloat()
                val centerDec = Math.toRadians(c.getFloat(2).toDouble()).toFloat()

                val constId = c.getString(3)
                val constName = c.getString(4)
                val con = Constellation(constId, constName, imageFileName, centerRA, centerDec)
                val obj = ConstellationObject(con)

                objects.add(obj)
                c.moveToNext()
            }
        }
    }
}
