/*
 * Carries out the satellite queries over Room's connection API: each method gets a connection
 * through performSuspending as a read-only call outside a transaction, prepares its SQL, binds its
 * arguments, steps the rows and closes the statement in a finally block. The four
 * GeneralProperties queries share one row mapper that turns the current row into a
 * SatelliteGeneralPropertiesEntity, while the IntrinsicMagnitude lookup maps its two columns
 * inline. No method writes, and the class keeps no state beyond the database handle it is built
 * with.
 */
package com.sollazo.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity
import com.sollazo.database.entity.SatelliteIntrinsicMagnitudeEntity

class ArtificialSatelliteDao_Impl(
    __db: RoomDatabase,
) : ArtificialSatelliteDao {
    /**
     * Database handle given at construction; every query reaches a connection only through it.
     */
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * Maps the current row of a GeneralProperties query. Column positions are looked up by name, so
     * a table without one of these columns makes the call throw instead of reading the wrong field.
     */
    private fun __readGeneralProperties(_stmt: SQLiteStatement): SatelliteGeneralPropertiesEntity {
        // NORAD is read as a 64-bit integer and narrowed with toInt, which keeps only the low 32
        // bits, so a stored value above Int.MAX_VALUE would come back as a different number.
        val _tmpNorad: Int = _stmt.getLong(getColumnIndexOrThrow(_stmt, "NORAD")).toInt()
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
        // Each nullable field tests isNull before reading, because getText and getDouble return
        // non-null values, so this check is what maps a SQL NULL to Kotlin null; every column
        // below follows the same pattern.
        val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
        val _columnIndexOfCountryRegistry: Int = getColumnIndexOrThrow(_stmt, "CountryRegistry")
        val _tmpCountryRegistry: String? = if (_stmt.isNull(_columnIndexOfCountryRegistry)) null else _stmt.getText(_columnIndexOfCountryRegistry)
        val _columnIndexOfCountryOperator: Int = getColumnIndexOrThrow(_stmt, "CountryOperator")
        val _tmpCountryOperator: String? = if (_stmt.isNull(_columnIndexOfCountryOperator)) null else _stmt.getText(_columnIndexOfCountryOperator)
        val _columnIndexOfOperator: Int = getColumnIndexOrThrow(_stmt, "Operator")
        val _tmpOperator: String? = if (_stmt.isNull(_columnIndexOfOperator)) null else _stmt.getText(_columnIndexOfOperator)
        val _columnIndexOfUsers: Int = getColumnIndexOrThrow(_stmt, "Users")
        val _tmpUsers: String? = if (_stmt.isNull(_columnIndexOfUsers)) null else _stmt.getText(_columnIndexOfUsers)
        val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "Purpose")
        val _tmpPurpose: String? = if (_stmt.isNull(_columnIndexOfPurpose)) null else _stmt.getText(_columnIndexOfPurpose)
        val _columnIndexOfPurposeDetail: Int = getColumnIndexOrThrow(_stmt, "PurposeDetail")
        val _tmpPurposeDetail: String? = if (_stmt.isNull(_columnIndexOfPurposeDetail)) null else _stmt.getText(_columnIndexOfPurposeDetail)
        val _columnIndexOfOrbitClass: Int = getColumnIndexOrThrow(_stmt, "OrbitClass")
        val _tmpOrbitClass: String? = if (_stmt.isNull(_columnIndexOfOrbitClass)) null else _stmt.getText(_columnIndexOfOrbitClass)
        val _columnIndexOfOrbitType: Int = getColumnIndexOrThrow(_stmt, "OrbitType")
        val _tmpOrbitType: String? = if (_stmt.isNull(_columnIndexOfOrbitType)) null else _stmt.getText(_columnIndexOfOrbitType)
        val _columnIndexOfLongitudeGEO: Int = getColumnIndexOrThrow(_stmt, "LongitudeGEO")
        val _tmpLongitudeGEO: Double? = if (_stmt.isNull(_columnIndexOfLongitudeGEO)) null else _stmt.getDouble(_columnIndexOfLongitudeGEO)
        val _columnIndexOfPerigee: Int = getColumnIndexOrThrow(_stmt, "Perigee")
        val _tmpPerigee: Double? = if (_stmt.isNull(_columnIndexOfPerigee)) null else _stmt.getDouble(_columnIndexOfPerigee)
        val _columnIndexOfApogee: Int = getColumnIndexOrThrow(_stmt, "Apogee")
        val _tmpApogee: Double? = if (_stmt.isNull(_columnIndexOfApogee)) null else _stmt.getDouble(_columnIndexOfApogee)
        val _columnIndexOfEccentricity: Int = getColumnIndexOrThrow(_stmt, "Eccentricity")
        val _tmpEccentricity: Double? = if (_stmt.isNull(_columnIndexOfEccentricity)) null else _stmt.getDouble(_columnIndexOfEccentricity)
        val _columnIndexOfInclination: Int = getColumnIndexOrThrow(_stmt, "Inclination")
        val _tmpInclination: Double? = if (_stmt.isNull(_columnIndexOfInclination)) null else _stmt.getDouble(_columnIndexOfInclination)
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "Period")
        val _tmpPeriod: Double? = if (_stmt.isNull(_columnIndexOfPeriod)) null else _stmt.getDouble(_columnIndexOfPeriod)
        val _columnIndexOfMassLaunch: Int = getColumnIndexOrThrow(_stmt, "MassLaunch")
        // MassLaunch, MassDry and Power are read as text, not numbers, so callers receive them as
        // strings.
        val _tmpMassLaunch: String? = if (_stmt.isNull(_columnIndexOfMassLaunch)) null else _stmt.getText(_columnIndexOfMassLaunch)
        val _columnIndexOfMassDry: Int = getColumnIndexOrThrow(_stmt, "MassDry")
        val _tmpMassDry: String? = if (_stmt.isNull(_columnIndexOfMassDry)) null else _stmt.getText(_columnIndexOfMassDry)
        val _columnIndexOfPower: Int = getColumnIndexOrThrow(_stmt, "Power")
        val _tmpPower: String? = if (_stmt.isNull(_columnIndexOfPower)) null else _stmt.getText(_columnIndexOfPower)
        val _columnIndexOfLaunchDate: Int = getColumnIndexOrThrow(_stmt, "LaunchDate")
        val _tmpLaunchDate: String? = if (_stmt.isNull(_columnIndexOfLaunchDate)) null else _stmt.getText(_columnIndexOfLaunchDate)
        val _columnIndexOfLifetimeExpected: Int = getColumnIndexOrThrow(_stmt, "LifetimeExpected")
        val _tmpLifetimeExpected: Double? = if (_stmt.isNull(_columnIndexOfLifetimeExpected)) null else _stmt.getDouble(_columnIndexOfLifetimeExpected)
        val _columnIndexOfContractor: Int = getColumnIndexOrThrow(_stmt, "Contractor")
        val _tmpContractor: String? = if (_stmt.isNull(_columnIndexOfContractor)) null else _stmt.getText(_columnIndexOfContractor)
        val _columnIndexOfContractorCountry: Int = getColumnIndexOrThrow(_stmt, "ContractorCountry")
        val _tmpContractorCountry: String? = if (_stmt.isNull(_columnIndexOfContractorCountry)) null else _stmt.getText(_columnIndexOfContractorCountry)
        val _columnIndexOfLaunchSite: Int = getColumnIndexOrThrow(_stmt, "LaunchSite")
        val _tmpLaunchSite: String? = if (_stmt.isNull(_columnIndexOfLaunchSite)) null else _stmt.getText(_columnIndexOfLaunchSite)
        val _columnIndexOfLaunchVehicle: Int = getColumnIndexOrThrow(_stmt, "LaunchVehicle")
        val _tmpLaunchVehicle: String? = if (_stmt.isNull(_columnIndexOfLaunchVehicle)) null else _stmt.getText(_columnIndexOfLaunchVehicle)
        val _columnIndexOfCOSPAR: Int = getColumnIndexOrThrow(_stmt, "COSPAR")
        val _tmpCospar: Double? = if (_stmt.isNull(_columnIndexOfCOSPAR)) null else _stmt.getDouble(_columnIndexOfCOSPAR)
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "Comments")
        val _tmpComments: String? = if (_stmt.isNull(_columnIndexOfComments)) null else _stmt.getText(_columnIndexOfComments)
        val _columnIndexOfEmpty: Int = getColumnIndexOrThrow(_stmt, "Empty")
        val _tmpEmpty: String? = if (_stmt.isNull(_columnIndexOfEmpty)) null else _stmt.getText(_columnIndexOfEmpty)
        val _columnIndexOfSourceOrbitalData: Int = getColumnIndexOrThrow(_stmt, "SourceOrbitalData")
        val _tmpSourceOrbitalData: String? = if (_stmt.isNull(_columnIndexOfSourceOrbitalData)) null else _stmt.getText(_columnIndexOfSourceOrbitalData)
        val _columnIndexOfSource1: Int = getColumnIndexOrThrow(_stmt, "Source1")
        val _tmpSource1: String? = if (_stmt.isNull(_columnIndexOfSource1)) null else _stmt.getText(_columnIndexOfSource1)
        val _columnIndexOfSource2: Int = getColumnIndexOrThrow(_stmt, "Source2")
        val _tmpSource2: String? = if (_stmt.isNull(_columnIndexOfSource2)) null else _stmt.getText(_columnIndexOfSource2)
        val _columnIndexOfSource3: Int = getColumnIndexOrThrow(_stmt, "Source3")
        val _tmpSource3: String? = if (_stmt.isNull(_columnIndexOfSource3)) null else _stmt.getText(_columnIndexOfSource3)
        val _columnIndexOfSource4: Int = getColumnIndexOrThrow(_stmt, "Source4")
        val _tmpSource4: String? = if (_stmt.isNull(_columnIndexOfSource4)) null else _stmt.getText(_columnIndexOfSource4)
        val _columnIndexOfSource5: Int = getColumnIndexOrThrow(_stmt, "Source5")
        val _tmpSource5: String? = if (_stmt.isNull(_columnIndexOfSource5)) null else _stmt.getText(_columnIndexOfSource5)
        val _columnIndexOfSource6: Int = getColumnIndexOrThrow(_stmt, "Source6")
        val _tmpSource6: String? = if (_stmt.isNull(_columnIndexOfSource6)) null else _stmt.getText(_columnIndexOfSource6)
        // Named arguments tie each value to its entity field, so reordering the entity's
        // parameters does not misassign fields; a new non-default parameter on the entity also
        // needs its column read above.
        return SatelliteGeneralPropertiesEntity(
            norad = _tmpNorad,
            name = _tmpName,
            countryRegistry = _tmpCountryRegistry,
            countryOperator = _tmpCountryOperator,
            operator = _tmpOperator,
            users = _tmpUsers,
            purpose = _tmpPurpose,
            purposeDetail = _tmpPurposeDetail,
            orbitClass = _tmpOrbitClass,
            orbitType = _tmpOrbitType,
            longitudeGEO = _tmpLongitudeGEO,
            perigee = _tmpPerigee,
            apogee = _tmpApogee,
            eccentricity = _tmpEccentricity,
            inclination = _tmpInclination,
            period = _tmpPeriod,
            massLaunch = _tmpMassLaunch,
            massDry = _tmpMassDry,
            power = _tmpPower,
            launchDate = _tmpLaunchDate,
            lifetimeExpected = _tmpLifetimeExpected,
            contractor = _tmpContractor,
            contractorCountry = _tmpContractorCountry,
            launchSite = _tmpLaunchSite,
            launchVehicle = _tmpLaunchVehicle,
            cospar = _tmpCospar,
            comments = _tmpComments,
            empty = _tmpEmpty,
            sourceOrbitalData = _tmpSourceOrbitalData,
            source1 = _tmpSource1,
            source2 = _tmpSource2,
            source3 = _tmpSource3,
            source4 = _tmpSource4,
            source5 = _tmpSource5,
            source6 = _tmpSource6,
        )
    }

    /**
     * Returns every GeneralProperties row sorted by name; SQLite places NULL names before all
     * others in ascending order, and an empty table yields an empty list, never null.
     */
    override suspend fun getAllSatellites(): List<SatelliteGeneralPropertiesEntity> {
        val _sql: String = "SELECT * FROM GeneralProperties ORDER BY name ASC"
        // The two flags mark the call read-only and outside a transaction, as in every method of
        // this class.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when mapping throws, for example when a
            // column name is missing.
            try {
                val _result: MutableList<SatelliteGeneralPropertiesEntity> = mutableListOf()
                // step returns true while a row is available and false after the last one, so the
                // loop maps each row exactly once.
                while (_stmt.step()) {
                    _result.add(__readGeneralProperties(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun isListed(norad: Int): Boolean {
        // SELECT EXISTS always produces a single row holding 1 when some row matches and 0
        // otherwise.
        val _sql: String = "SELECT EXISTS(SELECT 1 FROM GeneralProperties WHERE norad = ?)"
        // The block's last expression, the Boolean, becomes the method's return value.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Parameter indexes start at 1, matching the first ? in the SQL.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, norad.toLong())
                val _result: Boolean
                if (_stmt.step()) {
                    val _tmp: Int
                    // Column 0 is the only column of the EXISTS result; any nonzero value counts
                    // as listed.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp != 0
                } else {
                    _result = false
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Matches names containing the query anywhere: with query "abc" the pattern becomes '%abc%',
     * which matches "xABCy" because SQLite's LIKE ignores case for ASCII letters by default.
     * Percent and underscore in the query act as wildcards, and rows with a NULL name never match.
     */
    override suspend fun searchSatellites(query: String): List<SatelliteGeneralPropertiesEntity> {
        val _sql: String =
            "SELECT * FROM GeneralProperties WHERE name LIKE '%' || ? || '%' ORDER BY name ASC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The query is bound as a parameter rather than spliced into the SQL, so quotes in
                // it are matched as ordinary characters.
                _stmt.bindText(_argIndex, query)
                // No match gives an empty list.
                val _result: MutableList<SatelliteGeneralPropertiesEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(__readGeneralProperties(_stmt))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up one row by norad; if several rows share the value only the first stepped row is
     * mapped, and no row gives null.
     */
    override suspend fun getGeneralProperties(norad: Int): SatelliteGeneralPropertiesEntity? {
        val _sql: String = "SELECT * FROM GeneralProperties WHERE norad = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, norad.toLong())
                // A single step decides the result: a row is mapped through the shared reader,
                // otherwise null is returned.
                if (_stmt.step()) __readGeneralProperties(_stmt) else null
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads the magnitude table, which is separate from GeneralProperties. The same norad may be
     * present in one table and absent from the other.
     */
    override suspend fun getIntrinsicMagnitude(norad: Int): SatelliteIntrinsicMagnitudeEntity? {
        val _sql: String = "SELECT * FROM IntrinsicMagnitude WHERE norad = ?"
        // Uses the same read-only, non-transactional mode as the other lookups.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, norad.toLong())
                // Column positions are resolved once from the prepared statement before stepping,
                // since result column names are known after prepare.
                val _columnIndexOfNorad: Int = getColumnIndexOrThrow(_stmt, "NORAD")
                val _columnIndexOfMagnitude: Int = getColumnIndexOrThrow(_stmt, "Magnitude")
                val _result: SatelliteIntrinsicMagnitudeEntity?
                if (_stmt.step()) {
                    val _tmpNorad: Int
                    // As in the general properties reader, toInt keeps only the low 32 bits of the
                    // stored value.
                    _tmpNorad = _stmt.getLong(_columnIndexOfNorad).toInt()
                    val _tmpMagnitude: Double?
                    // A satellite can have a row here with no magnitude value.
                    if (_stmt.isNull(_columnIndexOfMagnitude)) {
                        _tmpMagnitude = null
                    } else {
                        _tmpMagnitude = _stmt.getDouble(_columnIndexOfMagnitude)
                    }
                    _result =
                        SatelliteIntrinsicMagnitudeEntity(
                            norad = _tmpNorad,
                            magnitude = _tmpMagnitude,
                        )
                } else {
                    // No matching row gives null, which callers must tell apart from a row whose
                    // magnitude is null.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object
}
