/*
 * Opens a prebuilt SQLite star catalog file as one shared helper and turns its rows into
 * StarObject instances. getInstance builds the helper once from the application context, and
 * construction records whether the catalog is ready. getStarById reads one star by ID with a fixed
 * column list. loadStars runs a query from the caller, reads its columns by position, builds
 * Bayer- and Flamsteed-style labels and variability ranges, and appends each star to the given
 * collection. onCreate and onUpgrade do nothing, so the tables must already exist in the file.
 */
package com.sollazo.mobileobservatorypro.database

import android.content.Context
import android.content.SharedPreferences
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

class DataBaseASUStarCatalog14Helper private constructor(context: Context) :
    SQLiteOpenHelper(context, databaseFileName, null, databaseVersion) {
    /**
     * Set once at construction and not refreshed, so a catalog that arrives later is not seen by
     * the existing instance.
     */
    val isCatalogReady: Boolean



    init {
        val filterRa = HashMap<Int?, StarObject?>()
        val filterDistList = ArrayList<Any?>()
        val filterObsRa = Coordinates3D()
        val filterDec = IcoSphereArray()
        val filterRadius = IcoSphereArray()
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // True only when the download-success preference for tableName is set and the database
        // file exists; either one alone gives false.
        isCatalogReady =
            preferences.getBoolean(FileDownloader.buildSuccessKey(tableName), false) && databaseExists(
                context, databaseFileName
            )

        val precession = Coordinates3D()
    }

    /**
     * Returns null when no row has the ID, because moveToFirst on an empty cursor leaves
     * isAfterLast true and the loop never runs; if several rows matched, the last one would win.
     */
    fun getStarById(id: Int, date: DatePosition?): StarObject? {
        val myDB = this.getReadableDatabase()
        // The ID is an Int, so the concatenated text can only be a number.
        val sql = "SELECT ID, HIP, HD, RA, Dec, Vmag, MapName, SpecIndex, SpecType FROM stars WHERE ID= " + id + ";"
        val precession = PrecessionSingleton.getInstance(date)
        val cursor = myDB.rawQuery(sql, null)


        var starObject: StarObject? = null

        cursor.moveToFirst()
        while (!(cursor.isAfterLast)) {
            val hip = cursor.getInt(1)
            val hd = cursor.getInt(2)
            val specType = cursor.getString(8)
            val starId = cursor.getInt(0)
            val mapName = cursor.getString(6)
            val specIndex = cursor.getInt(7).toByte()

            val ra = cursor.getFloat(3)
            val dec = cursor.getFloat(4)
            val coord = Coordinates3D()
            // Only the catalog ID, position, magnitude, spectral index and MapName come from the
            // row; the rest are fixed values.
            val `object` = Star(
                "", starId,
                ra,
                dec,
                0f,
                0f, -99f, -99f,
                cursor.getFloat(5), specIndex, mapName, false, false, null
            )

            starObject = StarObject(`object`)

            starObject.hipNumber = hip
            starObject.hdNumber = hd
            starObject.spectralClass = specType

            cursor.moveToNext()
        }


        cursor.close()
        return starObject
    }


    /**
     * selectQuery must return the 26 columns in the same order as selectAllStarsQuery, because
     * every value is read by index. For example, index 10 is RA and index 25 is SpecIndex.
     */
    fun loadStars(
        context: Context,
        selectQuery: String?,
        stars: CelestialObjectCollection,
        date: DatePosition?
    ) {

        val myDB: SQLiteDatabase = this.getReadableDatabase()
        val cursor = myDB.rawQuery(selectQuery, null)

        val precession = PrecessionSingleton.getInstance(date)

        cursor.moveToFirst()
        while (!(cursor.isAfterLast)) {
            val starId = cursor.getInt(0)
            val hip = cursor.getInt(1)
            val hd = cursor.getInt(2)
            val hr = cursor.getInt(3)
            val tycho = cursor.getInt(4)
            // Name is only the default; a non-empty MapName at index 24 replaces it further down.
            var starName = cursor.getString(5)
            val spectralIndex = cursor.getFloat(6)
            val visualMagnitude = cursor.getFloat(7)
            val specType = cursor.getString(8)
            val colorIndex = cursor.getFloat(9)
            val rightAscension = cursor.getFloat(10)
            val declination = cursor.getFloat(11)
            val pmRightAscension = cursor.getFloat(12)
            val pmDeclination = cursor.getFloat(13)
            val flamsteedNumberS = cursor.getString(14)
            var constellationName = cursor.getString(15)
            // Derive the constellation from the position when the catalog has none
            if (constellationName.length < 3) {
                constellationName = DataBaseStarsHelper.getInstance(
                    context
                ).findConstellationAt(rightAscension.toDouble(), declination.toDouble()).abbreviation
            }

            val companionName = cursor.getString(16)
            // Any non-blank Comps value marks the star as having a companion.
            val hasCompanion = companionName.trim().length > 0
            val variational = cursor.getString(17).trim().isNotEmpty()
            var variationMagnitudeMax = 0f
            var variationMagnitudeMin = 0f
            // VarMin and VarMax are read only when Var is non-blank; otherwise both stay 0.
            if (variational) {
                variationMagnitudeMin = cursor.getFloat(18)
                variationMagnitudeMax = cursor.getFloat(19)
            }
            val parallax = cursor.getFloat(20)
            val errorParallax = cursor.getFloat(21)

            val greekLetter = GreekSymbols.getGreekSymbol(
                cursor.getString(22)
            )
            val greekLetterNo = cursor.getString(23)
            // MapName takes priority over Name, so an empty MapName keeps the Name column.
            if (cursor.getString(24).isNotEmpty()) {
                starName = cursor.getString(24)
            }
            val specIndex = cursor.getInt(25).toByte()

            var flamsteedName = ""
            var bayerName = ""
            // Needs both a Greek symbol and a constellation. With greekLetterNo "2" the text
            // becomes the symbol, then "<sup><small>2</sup></small> ", then the constellation;
            // with no number it is just the symbol, a space and the constellation.
            if (greekLetter.isNotEmpty() && constellationName.isNotEmpty()) {
                if (greekLetterNo.isEmpty()) {
                    flamsteedName = greekLetter + " " + constellationName
                }
                else {
                    flamsteedName =
                        greekLetter + "<sup><small>" + greekLetterNo + "</sup></small> " + constellationName
                }
            }
            // Joins the FlamNo text and the constellation, for example "61" and "Cyg" give "61
            // Cyg".
            if (flamsteedNumberS.isNotEmpty() && constellationName.isNotEmpty()) {
                bayerName = flamsteedNumberS + " " + constellationName
            }


            // Unlike getStarById, this call also passes the companion flag, the variability flag
            // and the constellation.
            val `object` = Star(
                "", starId,
                rightAscension,
                declination,
                0f,
                0f, 0f, 0f,
                visualMagnitude, specIndex, starName, hasCompanion, variational, constellationName
            )
            val starObject: StarObject = StarObject(`object`)
            starObject.parallax = parallax
            starObject.properName = starName
            starObject.spectralIndex = spectralIndex
            starObject.bayerName = bayerName
            starObject.hipNumber = hip
            starObject.hrNumber = hr
            starObject.hdNumber = hd
            starObject.flamsteedName = flamsteedName
            starObject.spectralClass = specType
            starObject.colorIndex = colorIndex
            starObject.minVariableMagnitude = variationMagnitudeMin
            starObject.maxVariableMagnitude = variationMagnitudeMax

            // Stars are appended in cursor order, and the collection is never cleared here.
            stars.add(starObject)

            cursor.moveToNext()
        }
        cursor.close()
    }

    /**
     * Empty on purpose in effect: the helper reads an existing file and never creates tables
     * itself.
     */
    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        /**
         * Held for the life of the process once getInstance has run.
         */
        private var instance: DataBaseASUStarCatalog14Helper? = null

        const val databaseFileName: String = "faint_stars_new_14.db"
        const val databaseVersion: Int = 1
        const val tableName: String = "ExtendedStars"
        /**
         * Synchronized so that two threads cannot build two helpers at the same time; it keeps
         * only the application context, never the caller's context.
         */
        @Synchronized
        fun getInstance(context: Context): DataBaseASUStarCatalog14Helper {
            if (instance == null) instance = DataBaseASUStarCatalog14Helper(context.applicationContext)
            return instance!!
        }

        /**
         * Checks only that the file is present at the app's database path, not that it holds any
         * tables or rows.
         */
        fun databaseExists(context: Context, databaseName: String): Boolean {
            val dbFile = File(context.getDatabasePath(databaseName).toString())
            return dbFile.exists()
        }

        /**
         * Column order here fixes the positional indexes that loadStars reads, from ID at 0 to
         * SpecIndex at 25.
         */
        private val selectAllStarsQuery =
            "SELECT ID, HIP, HD, HR, TYCHO, Name, RadVel, Vmag, SpecType, ColorIndex, RA, Dec, RA_PM, Dec_PM, FlamNo, Constellation, Comps, Var, VarMin, VarMax, Parallax, errorParallax, GreekLetter, GreekLetterNo, MapName, SpecIndex FROM stars"
    }
}
