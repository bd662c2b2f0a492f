package com.sollazo.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity
import com.sollazo.database.entity.SatelliteIntrinsicMagnitudeEntity

/**
 * Each query prepares its own statement, reads every column by name, maps the row into an entity
 * and closes the statement before returning.
 */
class ArtificialSatelliteDao_Impl(
    __db: RoomDatabase,
) : ArtificialSatelliteDao {
    private val __db: RoomDatabase

    init {
        // One database handle is shared by every call on this instance.
        this.__db = __db
    }

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    override suspend fun getAllSatellites(): List<SatelliteGeneralPropertiesEntity> {
        val _sql: String = "SELECT * FROM artificial_satellites ORDER BY name ASC"
        // The arguments are read-only and no explicit transaction, so a plain connection is used
        // and nothing is written.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once, before any row is read. A table
                // without one of these columns makes the call throw here instead of reading the
                // wrong field.
                val _columnIndexOfNorad: Int = getColumnIndexOrThrow(_stmt, "norad")
                val _columnIndexOfCospar: Int = getColumnIndexOrThrow(_stmt, "cospar")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfLaunchDate: Int = getColumnIndexOrThrow(_stmt, "launch_date")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfLaunchSite: Int = getColumnIndexOrThrow(_stmt, "launch_site")
                val _columnIndexOfLaunchVehicle: Int = getColumnIndexOrThrow(_stmt, "launch_vehicle")
                val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
                val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
                val _columnIndexOfBusType: Int = getColumnIndexOrThrow(_stmt, "bus_type")
                val _columnIndexOfFrequencies: Int = getColumnIndexOrThrow(_stmt, "frequencies")
                val _columnIndexOfPayloadType: Int = getColumnIndexOrThrow(_stmt, "payload_type")
                val _columnIndexOfDryWeight: Int = getColumnIndexOrThrow(_stmt, "dry_weight")
                val _columnIndexOfPower: Int = getColumnIndexOrThrow(_stmt, "power")
                val _columnIndexOfLifetime: Int = getColumnIndexOrThrow(_stmt, "lifetime")
                val _columnIndexOfDryMass: Int = getColumnIndexOrThrow(_stmt, "dry_mass")
                val _columnIndexOfCrossSection: Int = getColumnIndexOrThrow(_stmt, "cross_section")
                val _columnIndexOfAlbedo: Int = getColumnIndexOrThrow(_stmt, "albedo")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                val _columnIndexOfViewImage: Int = getColumnIndexOrThrow(_stmt, "view_image")
                // Rows are appended in cursor order, so the list keeps the ORDER BY name sort.
                val _result: MutableList<SatelliteGeneralPropertiesEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: SatelliteGeneralPropertiesEntity
                    val _tmpNorad: Int
                    // The value is read as a 64-bit integer and narrowed to Int, so a norad above
                    // Int.MAX_VALUE would wrap to a wrong number.
                    _tmpNorad = _stmt.getLong(_columnIndexOfNorad).toInt()
                    val _tmpCospar: String
                    // cospar and name map to non-null fields and are read without an isNull check,
                    // so rows are expected to hold text in both columns.
                    _tmpCospar = _stmt.getText(_columnIndexOfCospar)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    }
                    val _tmpLaunchDate: String?
                    if (_stmt.isNull(_columnIndexOfLaunchDate)) {
                        _tmpLaunchDate = null
                    } else {
                        _tmpLaunchDate = _stmt.getText(_columnIndexOfLaunchDate)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    }
                    val _tmpLaunchSite: String?
                    if (_stmt.isNull(_columnIndexOfLaunchSite)) {
                        _tmpLaunchSite = null
                    } else {
                        _tmpLaunchSite = _stmt.getText(_columnIndexOfLaunchSite)
                    }
                    val _tmpLaunchVehicle: String?
                    if (_stmt.isNull(_columnIndexOfLaunchVehicle)) {
                        _tmpLaunchVehicle = null
                    } else {
                        _tmpLaunchVehicle = _stmt.getText(_columnIndexOfLaunchVehicle)
                    }
                    val _tmpOwner: String?
                    if (_stmt.isNull(_columnIndexOfOwner)) {
                        _tmpOwner = null
                    } else {
                        _tmpOwner = _stmt.getText(_columnIndexOfOwner)
                    }
                    val _tmpManufacturer: String?
                    if (_stmt.isNull(_columnIndexOfManufacturer)) {
                        _tmpManufacturer = null
                    } else {
                        _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
                    }
                    val _tmpBusType: String?
                    if (_stmt.isNull(_columnIndexOfBusType)) {
                        _tmpBusType = null
                    } else {
                        _tmpBusType = _stmt.getText(_columnIndexOfBusType)
                    }
                    val _tmpFrequencies: String?
                    if (_stmt.isNull(_columnIndexOfFrequencies)) {
                        _tmpFrequencies = null
                    } else {
                        _tmpFrequencies = _stmt.getText(_columnIndexOfFrequencies)
                    }
                    val _tmpPayloadType: String?
                    if (_stmt.isNull(_columnIndexOfPayloadType)) {
                        _tmpPayloadType = null
                    } else {
                        _tmpPayloadType = _stmt.getText(_columnIndexOfPayloadType)
                    }
                    val _tmpDryWeight: String?
                    if (_stmt.isNull(_columnIndexOfDryWeight)) {
                        _tmpDryWeight = null
                    } else {
                        _tmpDryWeight = _stmt.getText(_columnIndexOfDryWeight)
                    }
                    val _tmpPower: String?
                    if (_stmt.isNull(_columnIndexOfPower)) {
                        _tmpPower = null
                    } else {
                        _tmpPower = _stmt.getText(_columnIndexOfPower)
                    }
                    val _tmpLifetime: String?
                    if (_stmt.isNull(_columnIndexOfLifetime)) {
                        _tmpLifetime = null
                    } else {
                        _tmpLifetime = _stmt.getText(_columnIndexOfLifetime)
                    }
                    val _tmpDryMass: String?
                    if (_stmt.isNull(_columnIndexOfDryMass)) {
                        _tmpDryMass = null
                    } else {
                        _tmpDryMass = _stmt.getText(_columnIndexOfDryMass)
                    }
                    val _tmpCrossSection: String?
                    if (_stmt.isNull(_columnIndexOfCrossSection)) {
                        _tmpCrossSection = null
                    } else {
                        _tmpCrossSection = _stmt.getText(_columnIndexOfCrossSection)
                    }
                    val _tmpAlbedo: String?
                    if (_stmt.isNull(_columnIndexOfAlbedo)) {
                        _tmpAlbedo = null
                    } else {
                        _tmpAlbedo = _stmt.getText(_columnIndexOfAlbedo)
                    }
                    val _tmpImage: Boolean
                    val _tmp: Int
                    // image is stored as an integer flag. 0 maps to false and any other value maps
                    // to true, so 2 reads as true. A NULL column reads as 0 through getLong and so
                    // also becomes false.
                    _tmp = _stmt.getLong(_columnIndexOfImage).toInt()
                    _tmpImage = _tmp != 0
                    val _tmpViewImage: Boolean
                    val _tmp_1: Int
                    // view_image follows the same rule as image: nonzero means true.
                    _tmp_1 = _stmt.getLong(_columnIndexOfViewImage).toInt()
                    _tmpViewImage = _tmp_1 != 0
                    _item =
                        SatelliteGeneralPropertiesEntity(
                            norad = _tmpNorad,
                            cospar = _tmpCospar,
                            name = _tmpName,
                            category = _tmpCategory,
                            launchDate = _tmpLaunchDate,
                            country = _tmpCountry,
                            launchSite = _tmpLaunchSite,
                            launchVehicle = _tmpLaunchVehicle,
                            owner = _tmpOwner,
                            manufacturer = _tmpManufacturer,
                            busType = _tmpBusType,
                            frequencies = _tmpFrequencies,
                            payloadType = _tmpPayloadType,
                            dryWeight = _tmpDryWeight,
                            power = _tmpPower,
                            lifetime = _tmpLifetime,
                            dryMass = _tmpDryMass,
                            crossSection = _tmpCrossSection,
                            albedo = _tmpAlbedo,
                            image = _tmpImage,
                            viewImage = _tmpViewImage,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or a read
                // throws partway through.
                _stmt.close()
            }
        }
    }

    /**
     * Read-only existence check. It builds no entity and reads no columns beyond the single EXISTS
     * result.
     */
    override suspend fun isListed(norad: Int): Boolean {
        val _sql: String = "SELECT EXISTS(SELECT 1 FROM artificial_satellites WHERE norad = ?)"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Parameter positions start at 1, and the Int norad is widened to Long for
                // binding.
                _stmt.bindLong(_argIndex, norad.toLong())
                val _result: Boolean
                // EXISTS always returns a row. The else branch only covers a statement that yields
                // none, and in that case the answer is false.
                if (_stmt.step()) {
                    val _tmp: Int
                    // The result has a single unnamed column, so it is read by position 0 and not
                    // by name.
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
     * Uses the same row mapping as getAllSatellites, limited by a substring match on name.
     */
    override suspend fun searchSatellites(query: String): List<SatelliteGeneralPropertiesEntity> {
        val _sql: String =
            "SELECT * FROM artificial_satellites WHERE name LIKE '%' || ? || '%' ORDER BY name ASC"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The text is bound as a value and joined with % inside SQLite, so quotes in it
                // are matched literally. For example, "ISS" becomes the pattern %ISS%.
                _stmt.bindText(_argIndex, query)
                val _columnIndexOfNorad: Int = getColumnIndexOrThrow(_stmt, "norad")
                val _columnIndexOfCospar: Int = getColumnIndexOrThrow(_stmt, "cospar")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfLaunchDate: Int = getColumnIndexOrThrow(_stmt, "launch_date")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfLaunchSite: Int = getColumnIndexOrThrow(_stmt, "launch_site")
                val _columnIndexOfLaunchVehicle: Int = getColumnIndexOrThrow(_stmt, "launch_vehicle")
                val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
                val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
                val _columnIndexOfBusType: Int = getColumnIndexOrThrow(_stmt, "bus_type")
                val _columnIndexOfFrequencies: Int = getColumnIndexOrThrow(_stmt, "frequencies")
                val _columnIndexOfPayloadType: Int = getColumnIndexOrThrow(_stmt, "payload_type")
                val _columnIndexOfDryWeight: Int = getColumnIndexOrThrow(_stmt, "dry_weight")
                val _columnIndexOfPower: Int = getColumnIndexOrThrow(_stmt, "power")
                val _columnIndexOfLifetime: Int = getColumnIndexOrThrow(_stmt, "lifetime")
                val _columnIndexOfDryMass: Int = getColumnIndexOrThrow(_stmt, "dry_mass")
                val _columnIndexOfCrossSection: Int = getColumnIndexOrThrow(_stmt, "cross_section")
                val _columnIndexOfAlbedo: Int = getColumnIndexOrThrow(_stmt, "albedo")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                val _columnIndexOfViewImage: Int = getColumnIndexOrThrow(_stmt, "view_image")
                val _result: MutableList<SatelliteGeneralPropertiesEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: SatelliteGeneralPropertiesEntity
                    val _tmpNorad: Int
                    _tmpNorad = _stmt.getLong(_columnIndexOfNorad).toInt()
                    val _tmpCospar: String
                    _tmpCospar = _stmt.getText(_columnIndexOfCospar)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    }
                    val _tmpLaunchDate: String?
                    if (_stmt.isNull(_columnIndexOfLaunchDate)) {
                        _tmpLaunchDate = null
                    } else {
                        _tmpLaunchDate = _stmt.getText(_columnIndexOfLaunchDate)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    }
                    val _tmpLaunchSite: String?
                    if (_stmt.isNull(_columnIndexOfLaunchSite)) {
                        _tmpLaunchSite = null
                    } else {
                        _tmpLaunchSite = _stmt.getText(_columnIndexOfLaunchSite)
                    }
                    val _tmpLaunchVehicle: String?
                    if (_stmt.isNull(_columnIndexOfLaunchVehicle)) {
                        _tmpLaunchVehicle = null
                    } else {
                        _tmpLaunchVehicle = _stmt.getText(_columnIndexOfLaunchVehicle)
                    }
                    val _tmpOwner: String?
                    if (_stmt.isNull(_columnIndexOfOwner)) {
                        _tmpOwner = null
                    } else {
                        _tmpOwner = _stmt.getText(_columnIndexOfOwner)
                    }
                    val _tmpManufacturer: String?
                    if (_stmt.isNull(_columnIndexOfManufacturer)) {
                        _tmpManufacturer = null
                    } else {
                        _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
                    }
                    val _tmpBusType: String?
                    if (_stmt.isNull(_columnIndexOfBusType)) {
                        _tmpBusType = null
                    } else {
                        _tmpBusType = _stmt.getText(_columnIndexOfBusType)
                    }
                    val _tmpFrequencies: String?
                    if (_stmt.isNull(_columnIndexOfFrequencies)) {
                        _tmpFrequencies = null
                    } else {
                        _tmpFrequencies = _stmt.getText(_columnIndexOfFrequencies)
                    }
                    val _tmpPayloadType: String?
                    if (_stmt.isNull(_columnIndexOfPayloadType)) {
                        _tmpPayloadType = null
                    } else {
                        _tmpPayloadType = _stmt.getText(_columnIndexOfPayloadType)
                    }
                    val _tmpDryWeight: String?
                    if (_stmt.isNull(_columnIndexOfDryWeight)) {
                        _tmpDryWeight = null
                    } else {
                        _tmpDryWeight = _stmt.getText(_columnIndexOfDryWeight)
                    }
                    val _tmpPower: String?
                    if (_stmt.isNull(_columnIndexOfPower)) {
                        _tmpPower = null
                    } else {
                        _tmpPower = _stmt.getText(_columnIndexOfPower)
                    }
                    val _tmpLifetime: String?
                    if (_stmt.isNull(_columnIndexOfLifetime)) {
                        _tmpLifetime = null
                    } else {
                        _tmpLifetime = _stmt.getText(_columnIndexOfLifetime)
                    }
                    val _tmpDryMass: String?
                    if (_stmt.isNull(_columnIndexOfDryMass)) {
                        _tmpDryMass = null
                    } else {
                        _tmpDryMass = _stmt.getText(_columnIndexOfDryMass)
                    }
                    val _tmpCrossSection: String?
                    if (_stmt.isNull(_columnIndexOfCrossSection)) {
                        _tmpCrossSection = null
                    } else {
                        _tmpCrossSection = _stmt.getText(_columnIndexOfCrossSection)
                    }
                    val _tmpAlbedo: String?
                    if (_stmt.isNull(_columnIndexOfAlbedo)) {
                        _tmpAlbedo = null
                    } else {
                        _tmpAlbedo = _stmt.getText(_columnIndexOfAlbedo)
                    }
                    val _tmpImage: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfImage).toInt()
                    _tmpImage = _tmp != 0
                    val _tmpViewImage: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfViewImage).toInt()
                    _tmpViewImage = _tmp_1 != 0
                    _item =
                        SatelliteGeneralPropertiesEntity(
                            norad = _tmpNorad,
                            cospar = _tmpCospar,
                            name = _tmpName,
                            category = _tmpCategory,
                            launchDate = _tmpLaunchDate,
                            country = _tmpCountry,
                            launchSite = _tmpLaunchSite,
                            launchVehicle = _tmpLaunchVehicle,
                            owner = _tmpOwner,
                            manufacturer = _tmpManufacturer,
                            busType = _tmpBusType,
                            frequencies = _tmpFrequencies,
                            payloadType = _tmpPayloadType,
                            dryWeight = _tmpDryWeight,
                            power = _tmpPower,
                            lifetime = _tmpLifetime,
                            dryMass = _tmpDryMass,
                            crossSection = _tmpCrossSection,
                            albedo = _tmpAlbedo,
                            image = _tmpImage,
                            viewImage = _tmpViewImage,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Single lookup by norad. Only the first row is read, and a missing satellite gives null.
     */
    override suspend fun getGeneralProperties(norad: Int): SatelliteGeneralPropertiesEntity? {
        val _sql: String = "SELECT * FROM artificial_satellites WHERE norad = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, norad.toLong())
                val _columnIndexOfNorad: Int = getColumnIndexOrThrow(_stmt, "norad")
                val _columnIndexOfCospar: Int = getColumnIndexOrThrow(_stmt, "cospar")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfLaunchDate: Int = getColumnIndexOrThrow(_stmt, "launch_date")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfLaunchSite: Int = getColumnIndexOrThrow(_stmt, "launch_site")
                val _columnIndexOfLaunchVehicle: Int = getColumnIndexOrThrow(_stmt, "launch_vehicle")
                val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
                val _columnIndexOfManufacturer: Int = getColumnIndexOrThrow(_stmt, "manufacturer")
                val _columnIndexOfBusType: Int = getColumnIndexOrThrow(_stmt, "bus_type")
                val _columnIndexOfFrequencies: Int = getColumnIndexOrThrow(_stmt, "frequencies")
                val _columnIndexOfPayloadType: Int = getColumnIndexOrThrow(_stmt, "payload_type")
                val _columnIndexOfDryWeight: Int = getColumnIndexOrThrow(_stmt, "dry_weight")
                val _columnIndexOfPower: Int = getColumnIndexOrThrow(_stmt, "power")
                val _columnIndexOfLifetime: Int = getColumnIndexOrThrow(_stmt, "lifetime")
                val _columnIndexOfDryMass: Int = getColumnIndexOrThrow(_stmt, "dry_mass")
                val _columnIndexOfCrossSection: Int = getColumnIndexOrThrow(_stmt, "cross_section")
                val _columnIndexOfAlbedo: Int = getColumnIndexOrThrow(_stmt, "albedo")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                val _columnIndexOfViewImage: Int = getColumnIndexOrThrow(_stmt, "view_image")
                val _result: SatelliteGeneralPropertiesEntity?
                if (_stmt.step()) {
                    val _tmpNorad: Int
                    _tmpNorad = _stmt.getLong(_columnIndexOfNorad).toInt()
                    val _tmpCospar: String
                    _tmpCospar = _stmt.getText(_columnIndexOfCospar)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCategory: String?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    }
                    val _tmpLaunchDate: String?
                    if (_stmt.isNull(_columnIndexOfLaunchDate)) {
                        _tmpLaunchDate = null
                    } else {
                        _tmpLaunchDate = _stmt.getText(_columnIndexOfLaunchDate)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    }
                    val _tmpLaunchSite: String?
                    if (_stmt.isNull(_columnIndexOfLaunchSite)) {
                        _tmpLaunchSite = null
                    } else {
                        _tmpLaunchSite = _stmt.getText(_columnIndexOfLaunchSite)
                    }
                    val _tmpLaunchVehicle: String?
                    if (_stmt.isNull(_columnIndexOfLaunchVehicle)) {
                        _tmpLaunchVehicle = null
                    } else {
                        _tmpLaunchVehicle = _stmt.getText(_columnIndexOfLaunchVehicle)
                    }
                    val _tmpOwner: String?
                    if (_stmt.isNull(_columnIndexOfOwner)) {
                        _tmpOwner = null
                    } else {
                        _tmpOwner = _stmt.getText(_columnIndexOfOwner)
                    }
                    val _tmpManufacturer: String?
                    if (_stmt.isNull(_columnIndexOfManufacturer)) {
                        _tmpManufacturer = null
                    } else {
                        _tmpManufacturer = _stmt.getText(_columnIndexOfManufacturer)
                    }
                    val _tmpBusType: String?
                    if (_stmt.isNull(_columnIndexOfBusType)) {
                        _tmpBusType = null
                    } else {
                        _tmpBusType = _stmt.getText(_columnIndexOfBusType)
                    }
                    val _tmpFrequencies: String?
                    if (_stmt.isNull(_columnIndexOfFrequencies)) {
                        _tmpFrequencies = null
                    } else {
                        _tmpFrequencies = _stmt.getText(_columnIndexOfFrequencies)
                    }
                    val _tmpPayloadType: String?
                    if (_stmt.isNull(_columnIndexOfPayloadType)) {
                        _tmpPayloadType = null
                    } else {
                        _tmpPayloadType = _stmt.getText(_columnIndexOfPayloadType)
                    }
                    val _tmpDryWeight: String?
                    if (_stmt.isNull(_columnIndexOfDryWeight)) {
                        _tmpDryWeight = null
                    } else {
                        _tmpDryWeight = _stmt.getText(_columnIndexOfDryWeight)
                    }
                    val _tmpPower: String?
                    if (_stmt.isNull(_columnIndexOfPower)) {
                        _tmpPower = null
                    } else {
                        _tmpPower = _stmt.getText(_columnIndexOfPower)
                    }
                    val _tmpLifetime: String?
                    if (_stmt.isNull(_columnIndexOfLifetime)) {
                        _tmpLifetime = null
                    } else {
                        _tmpLifetime = _stmt.getText(_columnIndexOfLifetime)
                    }
                    val _tmpDryMass: String?
                    if (_stmt.isNull(_columnIndexOfDryMass)) {
                        _tmpDryMass = null
                    } else {
                        _tmpDryMass = _stmt.getText(_columnIndexOfDryMass)
                    }
                    val _tmpCrossSection: String?
                    if (_stmt.isNull(_columnIndexOfCrossSection)) {
                        _tmpCrossSection = null
                    } else {
                        _tmpCrossSection = _stmt.getText(_columnIndexOfCrossSection)
                    }
                    val _tmpAlbedo: String?
                    if (_stmt.isNull(_columnIndexOfAlbedo)) {
                        _tmpAlbedo = null
                    } else {
                        _tmpAlbedo = _stmt.getText(_columnIndexOfAlbedo)
                    }
                    val _tmpImage: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfImage).toInt()
                    _tmpImage = _tmp != 0
                    val _tmpViewImage: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfViewImage).toInt()
                    _tmpViewImage = _tmp_1 != 0
                    _result =
                        SatelliteGeneralPropertiesEntity(
                            norad = _tmpNorad,
                            cospar = _tmpCospar,
                            name = _tmpName,
                            category = _tmpCategory,
                            launchDate = _tmpLaunchDate,
                            country = _tmpCountry,
                            launchSite = _tmpLaunchSite,
                            launchVehicle = _tmpLaunchVehicle,
                            owner = _tmpOwner,
                            manufacturer = _tmpManufacturer,
                            busType = _tmpBusType,
                            frequencies = _tmpFrequencies,
                            payloadType = _tmpPayloadType,
                            dryWeight = _tmpDryWeight,
                            power = _tmpPower,
                            lifetime = _tmpLifetime,
                            dryMass = _tmpDryMass,
                            crossSection = _tmpCrossSection,
                            albedo = _tmpAlbedo,
                            image = _tmpImage,
                            viewImage = _tmpViewImage,
                        )
                } else {
                    _result = null
                }
                // Returns either the mapped first row or null. Any further matching rows are never
                // stepped.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads the magnitude table, which is separate from artificial_satellites. The same norad may
     * be present in one table and absent from the other.
     */
    override suspend fun getIntrinsicMagnitude(norad: Int): SatelliteIntrinsicMagnitudeEntity? {
        val _sql: String = "SELECT * FROM artificial_satellite_magnitude_data WHERE norad = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, norad.toLong())
                val _columnIndexOfNorad: Int = getColumnIndexOrThrow(_stmt, "norad")
                // This table uses camelCase column names ("intrinsicMagnitude",
                // "magnitudeCoefficients"), unlike the snake_case names in artificial_satellites.
                // The lookup strings must match exactly.
                val _columnIndexOfIntrinsicMagnitude: Int =
                    getColumnIndexOrThrow(_stmt, "intrinsicMagnitude")
                val _columnIndexOfMagnitudeCoefficients: Int =
                    getColumnIndexOrThrow(_stmt, "magnitudeCoefficients")
                val _result: SatelliteIntrinsicMagnitudeEntity?
                if (_stmt.step()) {
                    val _tmpNorad: Int
                    // norad is narrowed from Long to Int here as well.
                    _tmpNorad = _stmt.getLong(_columnIndexOfNorad).toInt()
                    val _tmpIntrinsicMagnitude: Double?
                    if (_stmt.isNull(_columnIndexOfIntrinsicMagnitude)) {
                        _tmpIntrinsicMagnitude = null
                    } else {
                        // The magnitude is read as a Double only when the column is not NULL. A
                        // satellite can have a row here with no magnitude value.
                        _tmpIntrinsicMagnitude = _stmt.getDouble(_columnIndexOfIntrinsicMagnitude)
                    }
                    val _tmpMagnitudeCoefficients: String?
                    if (_stmt.isNull(_columnIndexOfMagnitudeCoefficients)) {
                        _tmpMagnitudeCoefficients = null
                    } else {
                        // The coefficients are kept as one text value. Splitting or parsing them
                        // is left to callers.
                        _tmpMagnitudeCoefficients = _stmt.getText(_columnIndexOfMagnitudeCoefficients)
                    }
                    _result =
                        SatelliteIntrinsicMagnitudeEntity(
                            norad = _tmpNorad,
                            intrinsicMagnitude = _tmpIntrinsicMagnitude,
                            magnitudeCoefficients = _tmpMagnitudeCoefficients,
                        )
                } else {
                    // With no row for this norad the result is null. That is not the same as a row
                    // whose fields are all null.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The companion object is empty and carries no state.
     */
    public companion object
}
