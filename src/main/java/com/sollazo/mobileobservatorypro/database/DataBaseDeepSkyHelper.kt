/*
 * Reads deep-sky objects from the DeepSky table of the shared star database and turns each row
 * either into parallel array slots for drawing or into DeepSkyObject instances with formatted size
 * and title text. Every query is built from buildSelectQuery, whose fixed 24-column order all the
 * row readers depend on, followed by a condition from buildWhereClause or an inline filter. A
 * row's catalog code is the first of Messier, Caldwell, NGC, IC, Treasures or Asterism that is
 * positive, else 5, and that code plus a number form the "ID50DeepSky<code>,<nr>" ids used to look
 * objects up again. Array loaders count the matching rows first, size the target arrays, then fill
 * them in a second pass. Asterism keywords and geometry come from a lazily built cache in
 * DataBaseAsterismHelper.
 */
package com.sollazo.mobileobservatorypro.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.DeepSkyDrawObject
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.DeepSky
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyArray
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyImageArray
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import com.sollazo.mobileobservatorypro.draw.DrawDeepSkyImage
import com.sollazo.mobileobservatorypro.draw.DrawDeepSkySymbolImage
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import timber.log.Timber
import java.util.Collections
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * SQLite helper for the DeepSky table.
 */
class DataBaseDeepSkyHelper private constructor(context: Context) :
    SQLiteOpenHelper(
        context,
        DataBaseStarsHelper.DATABASE_FILE_NAME,
        null,
        DataBaseStarsHelper.DATABASE_VERSION
    ) {

    /**
     * Indexed by catalog code, so catalogNames[code] is the column that holds that catalog's
     * number; code 5 has no column because such objects are found by RA, and code 6 is Asterism.
     */
    val catalogNames = arrayOf("Messier", "Caldwell", "NGC", "IC", "Treasures", "", "Asterism")
    val asterismHelper = DataBaseAsterismHelper.getInstance(context.applicationContext)
    /**
     * Default field values that fillDeepSkyRow copies back into its reused buffer for rows that
     * lack a Treasures or Asterism number.
     */
    private val defaultDeepSky = DeepSky()

    /**
     * Writes row i of a DeepSky query into slot i of every parallel array in sa and overwrites
     * megabuffer with the same values; the caller reuses one buffer for all rows, so every field
     * is assigned on each call.
     */
    fun fillDeepSkyRow(cursor: Cursor, sa: DeepSkyArray, i: Int, megabuffer: DeepSky) {

        val m      = cursor.getInt(0)
        val c      = cursor.getInt(1)
        val n      = cursor.getInt(2)
        val ic     = cursor.getInt(3)
        val treas  = cursor.getInt(4)
        // Column 23 is Asterism in buildSelectQuery's list, which has 24 columns; the guard gives
        // 0 for a cursor with fewer columns.
        val ast    = if (cursor.columnCount > 23) cursor.getInt(23) else 0
        // The first positive catalog wins, e.g. an object with Messier 31 and NGC 224 gets otr 0
        // and keeps 31 as its number.
        val otr    = if (m > 0) 0 else if (c > 0) 1 else if (n > 0) 2
                     else if (ic > 0) 3 else if (treas > 0) 4
                     else if (ast > 0) 6 else 5

        val ra     = cursor.getFloat(5)
        val dec    = cursor.getFloat(6)
        val const_ = cursor.getString(7) ?: ""
        val type   = cursor.getInt(8)
        // Clamps the magnitude into 4..14: a stored 2.1 becomes 4 and 99 becomes 14.
        val vmag   = min(14f, max(4f, cursor.getFloat(9)))
        // SizeMax is in arc minutes; multiplying by pi/180 and dividing by 120 (60 for minutes to
        // degrees, 2 for diameter to radius) gives a radius in radians, e.g. 30' becomes about
        // 0.004363.
        val majAx  = cursor.getFloat(10) * 0.017453292f / 120f
        val majAx2 = cursor.getFloat(11) * 0.017453292f / 120f
        // Multiplies by 180/pi to turn the stored position angle from radians into degrees, e.g.
        // 0.5 becomes about 28.65.
        val pa     = cursor.getFloat(15) * 57.295776f
        var name   = cursor.getString(12) ?: ""

        val nr = when (otr) {
            // Code-5 objects have no catalog number, so the name falls back to column 13 and then
            // to column 14, and the number is RA times 1000 truncated, e.g. RA 1.2345 gives 1234;
            // buildWhereClause repeats this formula to find the row again.
            5 -> {
                if (name.isEmpty())
                    name = cursor.getString(13) ?: ""
                if (name.isEmpty()) {
                    name = cursor.getString(14) ?: ""
                }
                (ra * 1000).toInt()
            }
            // For codes 0 to 4 the code equals the cursor index of that catalog's column, so
            // getInt(otr) reads the catalog number directly.
            6    -> ast
            else -> cursor.getInt(otr)
        }

        // Treasures objects get an empty prefix and therefore an empty catalogId; code 5 and 6 use
        // the name as the prefix.
        val catPref = when (otr) {
            0 -> "M"; 1 -> "C"; 2 -> "NGC "; 3 -> "IC "
            5, 6 -> name
            else -> ""
        }
        // Gives "M31" or "NGC 224"; code 5 becomes the name followed by the RA-derived number, and
        // asterisms keep only their name.
        val catalogId = if (catPref.isNotEmpty() && otr != 6)
            catPref + nr else catPref

        val lvmag = if (vmag < -30f || vmag > 30f) 99f else vmag

        // raDecMag and azAltMag keep four floats per object, so object i owns indices 4i to 4i+3;
        // the azimuth and altitude slots start at zero.
        sa.raDecMag[i * 4 + 0] = ra
        sa.raDecMag[i * 4 + 1] = dec
        sa.raDecMag[i * 4 + 2] = lvmag
        sa.raDecMag[i * 4 + 3] = pa
        sa.azAltMag[i * 4 + 0] = 0f
        sa.azAltMag[i * 4 + 1] = 0f
        sa.azAltMag[i * 4 + 2] = lvmag
        sa.azAltMag[i * 4 + 3] = pa
        sa.constellationAbbrev[i] = const_
        sa.names[i] = name
        sa.catalogIds[i] = catalogId
        sa.flags[i] = otr
        sa.types[i] = type.toShort()
        sa.angularRadiusMinRad[i] = majAx2
        sa.angularRadiusMaxRad[i] = majAx
        sa.positionAngles[i] = pa
        sa.ids[i] = nr
        // Same id format that loadImageArray splits again, e.g. "ID50DeepSky2,224".
        sa.objectId[i] = "ID50DeepSky$otr,$nr".trim()

        // Objects with an image entry get a DrawDeepSkySymbolImage for their type; all others use
        // the shared symbol for that type.
        sa.drawObjects[i] =
            if (DeepSkyDrawObject.drawImagesByName.containsKey(sa.objectId[i]))
                DrawDeepSkySymbolImage(type)
            else
                DeepSkyDrawObject.symbolsByType[type.toShort()]

        sa.sizes[i] = majAx

        megabuffer.designation     = sa.objectId[i]
        megabuffer.catalog         = otr.toShort()
        megabuffer.magnitude       = lvmag
        megabuffer.catalogNumber   = nr
        megabuffer.name            = name
        megabuffer.ra              = ra
        megabuffer.dec             = dec
        megabuffer.raApparent      = 0f
        megabuffer.decApparent     = 0f
        megabuffer.type            = type
        megabuffer.angularRadius   = majAx
        megabuffer.positionAngle   = pa
        megabuffer.constellation   = const_
        // The Treasures and Asterism fields are reset to defaults on rows without those numbers,
        // so values from an earlier row in the reused buffer do not carry over.
        megabuffer.treasuresNumber = if (treas > 0) treas else defaultDeepSky.treasuresNumber
        megabuffer.asterismNumber = if (ast > 0) ast else defaultDeepSky.asterismNumber
        megabuffer.asterismKeywords = defaultDeepSky.asterismKeywords
        megabuffer.asterismGeometry = defaultDeepSky.asterismGeometry
        if (ast > 0) {
            // Double-checked lazy build: the unlocked read serves the common case, and the second
            // read under the lock stops two threads from both building and assigning the cache.
            val cache = asterismHelper.cache ?: synchronized(asterismHelper.lock) {
                asterismHelper.cache
                    ?: asterismHelper.buildCatalogCache().also { asterismHelper.cache = it }
            }
            val kws = cache.searchTerms[ast] ?: emptyList()
            // Copies the cached keyword list into a read-only list, so changes through the buffer
            // cannot alter the cache.
            megabuffer.asterismKeywords = Collections.unmodifiableList(ArrayList(kws))
            megabuffer.asterismGeometry = asterismHelper.getGeometry(ast)
        }
    }

    /**
     * Fills readArrays with every row matching each "ID50DeepSky<code>,<nr>" id. Rows are counted
     * in a first pass so setSize gets the exact total before the second pass writes slots 0 to
     * total-1 in the same order.
     */
    fun loadImageArray(
        objectIds: MutableSet<out String>,
        readArrays: DeepSkyImageArray,
        `when`: JDPosition
    ) {

        val db = this.readableDatabase
        var col = 0
        var total = 0
        for (objectId in objectIds) {
            // Removing the prefix leaves "<code>,<nr>", e.g. "2,224" gives catalog 2 and the where
            // clause "NGC=224".
            val parts = objectId.replace("ID50DeepSky", "").split(",")
            db.rawQuery(buildSelectQuery(0f, false) +
                    this.buildWhereClause(parts[1].toInt(), parts[0].toShort()) + ";", null)
                .use { total += it.count }
        }
        readArrays.setSize(total)
        PrecessionSingleton.getInstance(`when`)

        // col runs on across all ids, so the rows of one id follow those of the previous id; each
        // row needs an entry in DeepSkyDrawObject.drawImagesByName, or the cast in fillImageRow
        // fails.
        for (objectId in objectIds) {
            val substring = objectId.replace("ID50DeepSky", "")
            val index = substring.split(",").toTypedArray()
            val category = index[0].toShort()
            val nr = index[1].toInt()

            val strQuery = buildSelectQuery(0f, false) +
                    this.buildWhereClause(nr, category) + ";"
            val cursor = db.rawQuery(strQuery, null)
            try {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    fillImageRow(cursor, readArrays, col)
                    cursor.moveToNext()
                    col++
                }
            } finally {
                cursor.close()
            }
        }
    }

    /**
     * Builds the condition that finds one object from its catalog code and number, e.g. (1, 14)
     * gives "Caldwell=14" and (6, 3) gives "Asterism=3"; code 5 compares the truncated RA times
     * 1000, the same number the row readers derive.
     */
    fun buildWhereClause(nr: Int, type: Short): String {
        return if (type.toInt() == 5) {
            "CAST(RA * 1000 AS INTEGER)=" + nr
        } else {
            catalogNames[type.toInt()] + "=" + nr
        }
    }

    /**
     * No tables are created here; getOrCreate calls DataBaseStarsHelper.ensureDatabaseCopied
     * before constructing the helper on the shared database file.
     */
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        super.onDowngrade(db, oldVersion, newVersion)
        Timber.tag("DataBaseDeepSkyHelper:onDowngrade")
        Timber.d("$oldVersion $newVersion")
    }

    /**
     * Only logs the version change; the schema is not modified here.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Timber.tag applies only to the next log call, which is why the tag is set just before
        // each Timber.d.
        Timber.tag("DataBaseDeepSkyHelper:onUpgrade")
        Timber.d("$oldVersion $newVersion")
    }

    /**
     * The latitude is passed with limitLat false, so it does not restrict the query. When several
     * rows match, the loop keeps the last one, and it returns null when none match.
     */
    fun findObjectByJd(type: Short, nr: Int, `when`: JDPosition): DeepSkyObject? {
        val db = this.readableDatabase
        val strQuery =
            buildSelectQuery(`when`.latitudeRad.toFloat(), false) +
                    this.buildWhereClause(nr, type) + ";"

        PrecessionSingleton.getInstance(`when`)
        var result: DeepSkyObject? = null
        val cursor = db.rawQuery(strQuery, null)

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            result = this.readDeepSkyObject(cursor)
            cursor.moveToNext()
        }
        cursor.close()

        return result
    }

    fun findObjectByLatitude(
        catalog: Short, nr: Int, `when`: DatePosition,
        limits: Boolean
    ): DeepSkyObject? {
        val db = this.readableDatabase
        // Converts degrees to radians for buildSelectQuery, e.g. 50° gives about 0.8727.
        var lat = `when`.latitudeDeg * 0.017453292f
        val strQuery =
            buildSelectQuery(lat, limits) + this.buildWhereClause(nr, catalog) + ";"

        PrecessionSingleton.getInstance(`when`)
        var result: DeepSkyObject? = null
        val cursor = db.rawQuery(strQuery, null)

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            result = this.readDeepSkyObject(cursor)
            cursor.moveToNext()
        }
        cursor.close()

        return result
    }

    /**
     * Clears objectList, sizes sa from a count query, then fills sa in magnitude order with
     * fillDeepSkyRow; the count and the select must use the same condition, or rows would land
     * outside or short of the sized arrays.
     */
    fun loadDeepSkyArray(
        `when`: JDPosition,
        objectList: BasisCelestialObjectCollection,
        sa: DeepSkyArray
    ) {
        val db = this.readableDatabase
        objectList.items.clear()
        val strQuery2 =
            "SELECT count(*) FROM DeepSky WHERE (Messier != ''" +
                " OR Caldwell !='' OR Treasures != '' OR NGC !=''" +
                " OR (Asterism > 0 AND Vmag < 99.0)" +
                " OR Name1 = 'LMC' OR DisplayName = 'Large Magellanic Cloud'" +
                ");"

        // SQLite compares integer columns with '' as mixed types, so "!= ''" matches every
        // non-null catalog number.
        var cursor = db.rawQuery(strQuery2, null)

        var count = 0
        try {
            cursor.moveToFirst()
            count = cursor.getInt(0)
            sa.setSize(count)
        } finally {
            cursor.close()
        }

        val strQuery =
            buildSelectQuery(0f, false) + "(Messier != '' OR Caldwell !='' OR Treasures != '' OR NGC !=''" +
                " OR (Asterism > 0 AND Vmag < 99.0)" +
                " OR Name1 = 'LMC' OR DisplayName = 'Large Magellanic Cloud'" +
                ") ORDER BY Vmag;"
        PrecessionSingleton.getInstance(`when`)
        cursor = db.rawQuery(strQuery, null)

        try {
            cursor.moveToFirst()
            count = 0
            // One DeepSky buffer is refilled for each row and handed to objectList.add after every
            // fill.
            val megabuffer = DeepSky()
            while (!cursor.isAfterLast) {
                fillDeepSkyRow(cursor, sa, count, megabuffer)

                objectList.add(megabuffer)
                cursor.moveToNext()
                count++
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Builds a full DeepSkyObject from a row in buildSelectQuery's column order: a DeepSky core,
     * asterism data, a formatted size string, and a title that joins all catalog labels with the
     * names.
     */
    fun readDeepSkyObject(cursor: Cursor): DeepSkyObject {
        val m = cursor.getInt(0)
        val c = cursor.getInt(1)
        val n = cursor.getInt(2)
        val ic = cursor.getInt(3)
        val treas = cursor.getInt(4)
        val ast = cursor.getInt(23) // Asterism column
        // Same catalog choice as fillDeepSkyRow, but without a column-count guard, so the cursor
        // must include column 23.
        val island =
            if (m > 0) 0 else if (c > 0) 1 else if (n > 0) 2 else if (ic > 0) 3
            else if (treas > 0) 4 else if (ast > 0) 6 else 5

        var ra = cursor.getFloat(5)
        val dec = cursor.getFloat(6)
        val constellation: String = cursor.getString(7)
        val sub = cursor.getInt(8)
        val vmag = cursor.getFloat(9)
        val majAx = cursor.getFloat(10) * 0.017453292f / 120f
        val majAx2 = cursor.getFloat(11) * 0.017453292f / 120f
        val pa = cursor.getFloat(15) * 57.295776f
        val localizedName = cursor.getString(12)
        val name = if (localizedName == null || localizedName.isEmpty()) "" else localizedName

        // Numbers below 5 are logged with the language code and the names, to make bad rows
        // visible in debug output.
        val nr = if (island == 5) {
            // Objects without a catalog number are identified by their RA scaled to an integer
            val raInt = (ra * 1000f).toInt()

            // Log suspiciously small identifiers together with the language
            if (raInt < 5) {
                val item = getLanguageCode()
                Timber.tag("DataBaseDeepSkyHelper")
                Timber.d(
                    "DeepSky OTHER id=" + raInt + ": " +
                            "language=" + item + ", " +
                            "localizedName='" + localizedName + "', " +
                            "finalName='" + name + "'"
                )
            }

            raInt
        } else if (island == 6) {
            // Asterism catalog: use the asterism number
            ast
        } else {
            // Catalog object (Messier, Caldwell, NGC, etc.)
            val catalogNr = cursor.getInt(island)

            // Log suspiciously small catalog numbers (0-4)
            if (catalogNr < 5) {
                val databaseCode = getLanguageCode()
                val catalogName: String
                when (island) {
                    0 -> catalogName = "Messier"
                    1 -> catalogName = "Caldwell"
                    2 -> catalogName = "NGC"
                    3 -> catalogName = "IC"
                    4 -> catalogName = "Treasures"
                    else -> catalogName = "Unknown"
                }

                var messageBuilder = "DeepSky " + catalogName + " " + catalogNr + ": language=" + databaseCode + ", " +
                        "localizedName='" + localizedName + "', " +
                        "finalName='" + name + "'"
                Timber.tag("DataBaseDeepSkyHelper")
                Timber.d(messageBuilder)
            }

            catalogNr
        }

        val kTmp = DeepSky(island.toShort(), nr, ra, dec, 0f, 0f, vmag, majAx2, majAx, pa, sub, name, constellation)
        // Column 4 is Treasures; the number is set only when positive, otherwise the DeepSky
        // default stays.
        if (cursor.getInt(4) > 0) {
            kTmp.treasuresNumber = cursor.getInt(4)
        }
        if (ast > 0) {
            kTmp.asterismNumber = ast
            // The same lazy, lock-protected cache build as in fillDeepSkyRow.
            val cache = asterismHelper.cache ?: synchronized(asterismHelper.lock) {
                asterismHelper.cache
                    ?: asterismHelper.buildCatalogCache().also { asterismHelper.cache = it }
            }
            val kws2 = cache.searchTerms[ast] ?: emptyList()
            kTmp.asterismKeywords = Collections.unmodifiableList(ArrayList(kws2))
            kTmp.asterismGeometry = asterismHelper.getGeometry(ast)
        }

        // Catalog IDs
        val messier = cursor.getInt(0)
        val caldwell = cursor.getInt(1)
        val ngc = cursor.getInt(2)
        val ic2 = cursor.getInt(3)
        val treasures = cursor.getInt(4)

        // Size formatting
        val maxSize = cursor.getFloat(10)
        val minSize = cursor.getFloat(11)
        var tempMax = maxSize
        var tempMin = minSize
        var unit = "'"
        val sizeString: String
        if (tempMax == 0f) {
            sizeString = "-"
        } else {
            if (tempMax < 1f) {
                tempMax *= 60f
                tempMin *= 60f
                unit = "\u0022"
            } else if (tempMax >= 60f) {
                tempMax /= 60f
                tempMin /= 60f
                unit = "\u00B0"
            }
            val maxSizeString = NiceLayout.formatNumberWithUnit(tempMax.toDouble(), 1, unit)
            sizeString = if (tempMin > 0f) {
                maxSizeString + " x " + NiceLayout.formatNumberWithUnit(tempMin.toDouble(), 1, unit)
            } else {
                maxSizeString
            }
        }

        // Additional fields
        val description = cursor.getString(16) ?: ""
        val catalogIndex = cursor.getInt(17)
        val size = cursor.getFloat(18)
        // Columns 19 and 20 are read and their values discarded.
        cursor.getString(19)
        cursor.getString(20)
        val distance = cursor.getFloat(21)

        // Build custom title
        var customTitle = ""
        val asterism = cursor.getInt(23)  // Asterism column

        // Labels are added in the fixed order Messier, Caldwell, Hidden Treasures, NGC, IC,
        // Asterism, e.g. "Messier 31, NGC 224"; zero numbers add nothing.
        customTitle = customTitle + appendCatalogLabel(messier, customTitle, "Messier")
        customTitle = customTitle + appendCatalogLabel(caldwell, customTitle, "Caldwell")
        customTitle = customTitle + appendCatalogLabel(treasures, customTitle, "Hidden Treasures")
        customTitle = customTitle + appendCatalogLabel(ngc, customTitle, "NGC")
        customTitle = customTitle + appendCatalogLabel(ic2, customTitle, "IC")
        customTitle = customTitle + appendCatalogLabel(asterism, customTitle, "Asterism")

        val displayName = cursor.getString(13) ?: ""
        // Columns 13 and 14 are appended only when their text is not already a substring of the
        // title.
        customTitle = customTitle + appendNameIfMissing(customTitle, displayName)

        val name1 = cursor.getString(14) ?: ""
        customTitle = customTitle + appendNameIfMissing(customTitle, name1)

        val dso = DeepSkyObject(kTmp)
        dso.catalogName = sizeString
        dso.customName = customTitle
        dso.ngcNumber = ngc
        dso.icNumber = ic2
        dso.description = description
        dso.catalogIndex = catalogIndex
        dso.size = size
        dso.distance = distance

        return dso
    }

    /**
     * Returns the objects whose number in the given catalog lies between start and end, ordered by
     * that number; the catalog code must be a valid index into catalogNames.
     */
    fun queryCatalogRange(
        catalog: Short, start: Int, end: Int,
        `when`: DatePosition
    ): CelestialObjectCollection {
        val db = this.readableDatabase
        val objectList = CelestialObjectCollection()
        val catalogField = catalogNames[catalog.toInt()]
        // Treasures ranges are capped at 109, e.g. 100 to 200 becomes 100 to 109; a start above
        // the capped end returns the empty collection without querying.
        val actualEnd = if (catalog.toInt() == 4) min(end, 109) else end
        if (start > actualEnd) return objectList
        val sb = StringBuilder(buildSelectQuery(0f, false))
        // For Messier 1 to 10 this gives "Messier!= '' AND Messier >= 1 AND Messier <= 10 ORDER BY
        // Messier;".
        sb.append(catalogField).append("!= '' AND ")
        sb.append(catalogField).append(" >= ")
        sb.append(start).append(" AND ")
        sb.append(catalogField).append(" <= ").append(actualEnd)
        sb.append(" ORDER BY ").append(catalogField).append(";")
        val strQuery = sb.toString()

        PrecessionSingleton.getInstance(`when`)
        val cursor = db.rawQuery(strQuery, null)

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            objectList.add(this.readDeepSkyObject(cursor))
            cursor.moveToNext()
        }
        cursor.close()

        return objectList
    }

    /**
     * Type codes 0 and 2 also match rows with Type 11; results are ordered by catalog numbers,
     * Messier first.
     */
    fun queryByType(type: Short, `when`: DatePosition): CelestialObjectCollection {
        val db = this.readableDatabase
        val objectList = CelestialObjectCollection()
        var typeQuery = "Type = '" + type + "'"

        if (type.toInt() == 2 || type.toInt() == 0) {
            typeQuery += "OR Type = '11'"
        }

        val query = buildSelectQuery(0f, false) + typeQuery + " ORDER BY Messier,Caldwell,Treasures,NGC;"

        PrecessionSingleton.getInstance(`when`)
        val cursor = db.rawQuery(query, null)

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            objectList.add(this.readDeepSkyObject(cursor))
            cursor.moveToNext()
        }

        cursor.close()
        return objectList
    }

    fun queryByConstellation(
        `when`: DatePosition,
        name: String
    ): CelestialObjectCollection {
        val db = this.readableDatabase
        val objectList = CelestialObjectCollection()
        // The name is upper-cased with the root locale and passed as a bound argument. Vmag < 25.0
        // drops rows that store the 99 magnitude placeholder.
        val constellation = name.uppercase(Locale.ROOT)
        val query =
            buildSelectQuery(0f, false) + "Constellation = ?" +
                    " AND (Messier != '' OR Caldwell !='' OR Treasures != '' OR NGC !='')" +
                    " AND Vmag < 25.0 ORDER BY Vmag;"

        PrecessionSingleton.getInstance(`when`)
        val cursor = db.rawQuery(query, arrayOf(constellation))

        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            objectList.add(this.readDeepSkyObject(cursor))
            cursor.moveToNext()
        }

        cursor.close()
        return objectList
    }

    /**
     * Deep-sky objects matching any of the filters inside a declination band,
     * optionally restricted to a magnitude range, ordered by magnitude.
     */
    fun queryFiltered(
        filters: MutableList<out Any?>,
        decMin: Double,
        decMax: Double,
        vmagMin: Double?,
        vmagMax: Double?,
        includeCatalog: Boolean,
        asterismOnly: Boolean,
        `when`: DatePosition,
        limit: Int
    ): CelestialObjectCollection {
        val objectList = CelestialObjectCollection()
        if (filters.isEmpty() || limit <= 0) return objectList

        // asterismOnly takes precedence over includeCatalog; the asterism-free variant requires at
        // least one of the five catalog numbers.
        val catalogExpr = if (asterismOnly)
            "Asterism > 0"
        else if (includeCatalog)
            "(Messier != '' OR Caldwell !='' OR Treasures != '' OR NGC !='' OR IC !='' OR Asterism > 0)"
        else
            "(Messier != '' OR Caldwell !='' OR Treasures != '' OR NGC !='' OR IC !='')"

        // Each filter is turned into SQL by DataDeepSkyHelpers.whereTextForFilter, and a row has
        // to match only one of them.
        val nameExpr = filters.joinToString(" OR ") { DataDeepSkyHelpers.whereTextForFilter(it) }

        val magExpr = StringBuilder().apply {
            // If either bound is given, magnitudes outside -30 to 90 are excluded first, which
            // drops 99 values even when only vmagMin is set.
            if (vmagMin != null || vmagMax != null) append(" AND Vmag > -30 AND Vmag < 90")
            // Locale.US keeps the decimal point a dot in SQL, whatever the device locale.
            if (vmagMin != null) append(String.format(java.util.Locale.US, " AND Vmag >= %.6f", vmagMin))
            if (vmagMax != null) append(String.format(java.util.Locale.US, " AND Vmag <= %.6f", vmagMax))
        }.toString()

        // E.g. a limit of 10000 becomes 5000; values of zero or below never get here.
        val safeLimit = limit.coerceIn(1, 5000)
        val query = String.format(
            java.util.Locale.US,
            "%s%s AND (%s) AND DEC >= %.12f AND DEC <= %.12f%s ORDER BY Vmag LIMIT %d;",
            buildSelectQuery(0f, false),
            catalogExpr,
            nameExpr,
            decMin,
            decMax,
            magExpr,
            safeLimit
        )
        PrecessionSingleton.getInstance(`when`)
        val cursor = this.readableDatabase.rawQuery(query, null)
        try {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                objectList.add(this.readDeepSkyObject(cursor))
                cursor.moveToNext()
            }
        } finally {
            cursor.close()
        }
        return objectList
    }

    companion object {

        /**
         * Delegates to getOrCreate; both are synchronized on the companion object, so callers
         * share one lock.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DataBaseDeepSkyHelper =
            getOrCreate(context)

        /**
         * Volatile, so a helper assigned under the lock is seen by threads that read the field
         * directly.
         */
        @Volatile var instance : DataBaseDeepSkyHelper? = null

        @Synchronized
        fun getOrCreate(context: Context): DataBaseDeepSkyHelper {
            val lContext = context.applicationContext
            var local = instance
            if (local == null) {
                DataBaseStarsHelper.ensureDatabaseCopied(lContext,false)
                local = DataBaseDeepSkyHelper(lContext)
                instance = local
            }
            return local
        }

        @JvmStatic
        fun fillImageRow(cursor: Cursor, readArrays: DeepSkyImageArray, i: Int) {
            val m = cursor.getInt(0)
            val c = cursor.getInt(1)
            val n = cursor.getInt(2)
            val ic = cursor.getInt(3)
            val t = cursor.getInt(4)

            // Catalogs 0 to 4 as in the other readers; anything else, including asterisms, gets 5
            // with the RA-derived number.
            val catalog = if (m > 0) 0 else if (c > 0) 1 else if (n > 0) 2 else if (ic > 0) 3 else if (t > 0) 4 else 5

            var ra = cursor.getFloat(5)
            val dec = cursor.getFloat(6)
            val constellation = cursor.getString(7) ?: ""
            val sub = cursor.getInt(8)
            var vmag = cursor.getFloat(9)
            var majAx = cursor.getFloat(10) * 0.017453292f / 120f
            var majAx2 = cursor.getFloat(11) * 0.017453292f / 120f
            var pa = cursor.getFloat(15) * 57.295776f
            var name = cursor.getString(12) ?: ""

            var nr = 0
            var catStr = ""
            when (catalog) {
                0 -> {
                    nr = cursor.getInt(0)
                    catStr = "ID50DeepSky0,$nr"
                }

                1 -> {
                    nr = cursor.getInt(1)
                    catStr = "ID50DeepSky1,$nr"
                }

                2 -> {
                    nr = cursor.getInt(2)
                    catStr = "ID50DeepSky2,$nr"
                }

                3 -> {
                    nr = cursor.getInt(3)
                    catStr = "ID50DeepSky3,$nr"
                }

                4 -> {
                    nr = cursor.getInt(4)
                    catStr = "ID50DeepSky4,$nr"
                }

                5 -> {
                    if (name.isEmpty()) name = cursor.getString(13) ?: ""
                    if (name.isEmpty()) name = cursor.getString(14) ?: ""
                    nr = (ra * 1000f).toInt()
                    catStr = "ID50DeepSky5,$nr"
                }
            }
            catStr = catStr.trim()

            // Magnitudes outside -30 to 30 are replaced by 99.
            if (vmag < -30f || vmag > 30f) vmag = 99f

            readArrays.raDecMag[i * 4] = ra
            readArrays.raDecMag[i * 4 + 1] = dec
            readArrays.raDecMag[i * 4 + 2] = vmag
            readArrays.raDecMag[i * 4 + 3] = pa

            readArrays.azAltMag[i * 4] = 0f
            readArrays.azAltMag[i * 4 + 1] = 0f
            readArrays.azAltMag[i * 4 + 2] = vmag
            readArrays.azAltMag[i * 4 + 3] = pa

            readArrays.constellationAbbrev[i] = constellation
            readArrays.names[i] = name
            readArrays.flags[i] = catalog
            readArrays.types[i] = sub.toShort()
            readArrays.angularRadiusMinRad[i] = majAx2
            readArrays.angularRadiusMaxRad[i] = majAx
            readArrays.positionAngles[i] = pa
            readArrays.ids[i] = nr
            readArrays.objectId[i] = catStr
            readArrays.drawObjects[i] = DeepSkyDrawObject.drawImagesByName[readArrays.objectId[i]]
            // The drawing object is cast to DrawDeepSkyImage, so objectId must be a key of
            // drawImagesByName; the size is colorFactor / 60 converted with pi/180, e.g. a factor
            // of 30 gives about 0.00873.
            readArrays.sizes[i] =
                ((readArrays.drawObjects[i] as DrawDeepSkyImage).colorFactor / 60.0).toFloat() * 0.017453292f
        }

        @JvmStatic
        fun appendCatalogLabel(catalogIndex: Int, title: String, catalogName: String): String {
            val catalogNumber = "$catalogName $catalogIndex"
            return if (catalogIndex > 0 && !title.contains(catalogNumber)) {
                (if (title.isNotEmpty()) ", " else "") + catalogNumber
            } else {
                ""
            }
        }

        @JvmStatic
        fun appendNameIfMissing(title: String, rawName: String): String {
            return if (!rawName.isEmpty() && !title.contains(rawName)) {
                (if (title.isNotEmpty()) ", " else "") + rawName
            } else {
                ""
            }
        }

        @JvmStatic
        fun getLanguageCode(): String {
            val currentLanguage = LanguageSetting.currentLanguage.lowercase(java.util.Locale.ROOT)

            // If LanguageSetting says "en", prefer the system language when it differs
            val languageToUse = if (currentLanguage == "en") {
                val systemLanguage = java.util.Locale.getDefault().language.lowercase(java.util.Locale.ROOT)
                if (systemLanguage != "en") {
                    systemLanguage
                } else {
                    currentLanguage
                }
            } else {
                currentLanguage
            }

            return when (languageToUse) {
                "de" -> "de"
                "fr" -> "fr"
                "es" -> "es"
                "it" -> "it"
                else -> "en"
            }
        }

        @JvmStatic
        fun buildSelectQuery(latitude: Float, limitLat: Boolean): String {
            val lang = getLanguageCode()
            // Column indices: 0-4 catalog numbers (Messier, Caldwell, NGC, IC, Treasures),
            // 5-11 RA, DEC, constellation, type, magnitude and size, 12-14 names,
            // 15 position angle, 16-21 detail fields, 22 DisplayName, 23 Asterism.
            // With limitLat only objects that can rise above the horizon at the given latitude (radians) are selected.
            if (limitLat) {
                // 1.5707964 is pi/2. At latitude 0.8727 (50° north) only DEC > -0.698 (-40°) is
                // kept; at -0.5236 (30° south) only DEC < 1.0472 (60°).
                return if (latitude >= 0) {
                    "SELECT Messier, Caldwell,  NGC, IC,Treasures, RA, DEC, Constellation, Type, Vmag, SizeMax, SizeMin, Name_" + lang +
                            ",Name1, Name2, PositionAngle, SubType" +
                            ", NumStars, BrightestStar, NGCDescription" +
                            ", Description, Distance_ly, DisplayName, Asterism" +
                            " FROM DeepSky WHERE DEC > " + (latitude - 1.5707964f) + " AND "
                } else {
                    "SELECT Messier, Caldwell,  NGC, IC, Treasures, RA, DEC, Constellation, Type, Vmag, SizeMax, SizeMin, Name_" + lang +
                            ",Name1, Name2, PositionAngle, SubType" +
                            ", NumStars, BrightestStar, NGCDescription" +
                            ", Description, Distance_ly, DisplayName, Asterism" +
                            " FROM DeepSky WHERE DEC < " + (latitude + 1.5707964f) + " AND "
                }
            }
            return "SELECT Messier, Caldwell, NGC, IC, Treasures, RA, DEC, Constellation, Type, Vmag, SizeMax, SizeMin, Name_" + lang +
                    ",Name1, Name2, PositionAngle, SubType" +
                    ", NumStars, BrightestStar, NGCDescription" +
                    ", Description, Distance_ly, DisplayName, Asterism" +
                    " FROM DeepSky WHERE "
        }
    }
}
