/*
 * Reads stars from a downloaded SQLite star catalog through one shared helper instance.
 * getStarById reads a single row by ID into a StarObject. loadStars runs a caller-supplied query
 * and appends one StarObject per row to the given collection. Both call
 * PrecessionSingleton.getInstance with the observed position before reading rows. hasCatalog tells
 * callers whether the catalog download completed and its database file is present.
 */
package com.sollazo.mobileobservatorypro.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import androidx.preference.PreferenceManager

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.IcoSphereArray
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import com.sollazo.mobileobservatorypro.astronomy.Star
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.draw.GreekSymbols

import java.io.File
import java.util.ArrayList
import java.util.HashMap

class DataBaseASUStarCatalogHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, databaseName, null, databaseVersion) {
    private val starsById = HashMap<Int, StarObject>()
    private val stars = ArrayList<StarObject>()
    private val coordinates = Coordinates3D()
    private val firstIcoSphereArray = IcoSphereArray()
    private val secondIcoSphereArray = IcoSphereArray()
    /**
     * Computed once at construction, so it is true only if the download success flag for tableName
     * is set and the database file exists at that moment. Because the helper is a singleton, a
     * download finishing later is not reflected here.
     */
    val hasCatalog: Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(FileDownloader.buildSuccessKey(tableName), false) && databaseFileExists(
            context, databaseName
        )
    private val tmpCoordinates = Coordinates3D()

    /**
     * Returns null when no row has this ID. If several rows matched, the last one read would win,
     * since result is overwritten on each pass of the loop.
     */
    fun getStarById(id: Int, positionObserved: DatePosition?): StarObject? {
        var result: StarObject? = null
        val db = this.readableDatabase


        val strSQL =
            "SELECT ID, HIP, HD, RA, Dec, Vmag, MapName, SpecIndex, SpecType FROM stars WHERE ID= $id;"

        // The returned instance is discarded; the call runs before any row is read so that
        // getInstance sees positionObserved first.
        PrecessionSingleton.getInstance(positionObserved)
        run {
            val cur = db.rawQuery(strSQL, null)
            cur.moveToFirst()
            while (!cur.isAfterLast) {
                val hipNumber = cur.getInt(1)
                val hdNumber = cur.getInt(2)
                val spectralClass = cur.getString(8)
                // Reads columns by position in the SELECT above: 0 ID, 3 RA, 4 Dec, 5 Vmag, 6
                // MapName (the name argument), 7 SpecIndex. The remaining arguments are fixed
                // values.
                val star = Star(
                    "",
                    cur.getInt(0),
                    cur.getFloat(3),
                    cur.getFloat(4),
                    0.0f,
                    0.0f,
                    -99.0f,
                    -99.0f,
                    cur.getFloat(5),
                    cur.getInt(7).toByte(),
                    cur.getString(6),
                    false,
                    false,
                    null
                )
                result = StarObject(star).apply {
                    this.hipNumber = hipNumber
                    this.hdNumber = hdNumber
                    this.spectralClass = spectralClass
                }
                cur.moveToNext()
            }
            cur.close()
        }
        return result
    }

    /**
     * Reads every column by index, so sqL must select the same columns in the same order as
     * selectAllStarsQuery. Text columns are used without null checks, so they must not be NULL.
     */
    fun loadStars(
        context: Context,
        sqL: String,
        starObjectList: CelestialObjectCollection,
        positionObserved: DatePosition?
    ) {

        val db = this.readableDatabase

        var raJ2000: Float
        var decJ2000: Float
        var name: String
        var id: Int
        var radialVelocity: Float
        var visualMagnitude: Float
        var spectralIndex: Byte
        var raPM: Float
        var decPM: Float
        var trueDistance: Float
        var parallax: Float
        var constellationOrg: String

        PrecessionSingleton.getInstance(positionObserved)

        val cur = db.rawQuery(sqL, null)
        cur.moveToFirst()
        while (!cur.isAfterLast) {
            id = cur.getInt(0)
            val hipNumber = cur.getInt(1)
            val hdNumber = cur.getInt(2)
            val hrNumber = cur.getInt(3)
            // Column 4 (TYCHO) is read and ignored, keeping the index sequence aligned with the
            // query.
            cur.getInt(4)
            name = cur.getString(5)
            radialVelocity = cur.getFloat(6)
            visualMagnitude = cur.getFloat(7)
            val spectralType = cur.getString(8)
            val colorIndex = cur.getFloat(9)
            raJ2000 = cur.getFloat(10)
            decJ2000 = cur.getFloat(11)
            val greekLetterFlamsteed = cur.getString(14)

            constellationOrg = cur.getString(15)
            // A stored constellation shorter than three characters, including an empty one, is
            // replaced by a lookup from the J2000 position in DataBaseStarsHelper.
            val constellation = if (constellationOrg.length < 3) {
                DataBaseStarsHelper.getInstance(context).findConstellationAt(raJ2000.toDouble(), decJ2000.toDouble()).abbreviation
            } else {
                constellationOrg
            }
            val converted = cur.getString(16)
            // Any non-blank Comps text marks the star as multiple.
            val multiple = converted.trim().length > 0

            val variable: Boolean
            var maxVariableMagnitude = 0.0f
            var minVariableMagnitude = 0.0f

            trueDistance = cur.getFloat(20)
            parallax = cur.getFloat(21)
            val greekLetterBayer = GreekSymbols.getGreekSymbol(cur.getString(22))
            val greekLetterBayerNo = cur.getString(23)
            // The map name, if present, replaces the catalog name
            if (cur.getString(24).length > 0) {
                name = cur.getString(24)
            }

            spectralIndex = cur.getInt(25).toByte()
            val variableOrg = cur.getString(17)
            // A non-blank Var column marks the star variable. Only then are VarMin and VarMax
            // read; otherwise both magnitudes stay 0.
            variable = if (variableOrg.trim().isEmpty()) false else true
            if (variable) {
                minVariableMagnitude = cur.getFloat(18)
                maxVariableMagnitude = cur.getFloat(19)
            }

            // Empty unless both a Greek symbol and a constellation exist. For symbol L, number "2"
            // and constellation "Cap" the result is "L<sup><small>2</sup></small> Cap"; with no
            // number it is "L Cap".
            val bayerName = if (greekLetterBayer.isNotEmpty() && constellation.isNotEmpty()) {
                if (greekLetterBayerNo.isEmpty()) {
                    "$greekLetterBayer $constellation"
                } else {
                    "$greekLetterBayer<sup><small>$greekLetterBayerNo</sup></small> $constellation"
                }

            } else {
                ""
            }
            val properName = if (greekLetterFlamsteed.isNotEmpty() && constellation.isNotEmpty()) {
                "$greekLetterFlamsteed $constellation"
            } else {
                ""
            }

            val star = Star("", id, raJ2000, decJ2000, 0.0f, 0.0f, 0.0f, 0.0f, visualMagnitude, spectralIndex, name, multiple, variable, constellation)
            val starObject = StarObject(star)
            starObject.parallax = trueDistance
            raPM = cur.getFloat(12)
            decPM = cur.getFloat(13)
            starObject.properName = name
            starObject.spectralIndex = radialVelocity
            starObject.bayerName = properName
            starObject.hipNumber = hipNumber
            starObject.hrNumber = hrNumber
            starObject.hdNumber = hdNumber
            starObject.flamsteedName = bayerName
            starObject.spectralClass = spectralType
            starObject.colorIndex = colorIndex
            starObject.minVariableMagnitude = minVariableMagnitude
            starObject.maxVariableMagnitude = maxVariableMagnitude



            starObjectList.add(starObject)
            cur.moveToNext()
        }
        cur.close()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    override fun onCreate(db: SQLiteDatabase) {

    }

    companion object {
        val tableName = "ExtendedStars"

        // Database Name
        private const val databaseName = "faint_stars_new_10.db"
        private const val databaseVersion = 1

        /**
         * Its column order fixes the cursor indexes 0 to 25 that loadStars reads.
         */
        const val selectAllStarsQuery = "SELECT ID, HIP, HD, HR, TYCHO, Name, RadVel, Vmag, SpecType, " +
            "ColorIndex, RA, Dec, RA_PM, Dec_PM, FlamNo, Constellation, Comps, Var, VarMin, VarMax, " +
            "Parallax, errorParallax, GreekLetter, GreekLetterNo, MapName, SpecIndex FROM stars"

        /**
         * Checks the path Android assigns to this database name in the app's database directory.
         */
        fun databaseFileExists(context: Context, databaseName: String): Boolean {
            return File(context.getDatabasePath(databaseName).toString()).exists()
        }

        private var instance : DataBaseASUStarCatalogHelper? = null

        /**
         * Synchronized so concurrent first calls create only one helper. It keeps the application
         * context, and on later calls the context argument is ignored.
         */
        @Synchronized
        fun getInstance(context: Context) : DataBaseASUStarCatalogHelper {
            return instance ?: DataBaseASUStarCatalogHelper(context.applicationContext)
                .also { instance = it }
        }
    }
}
