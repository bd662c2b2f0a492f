/*
 * Describes two tables to Room and checks that the database file on disk matches them. Room asks
 * for the delegate from createOpenDelegate and then drives it. On a new file the delegate runs
 * createAllTables. When a file is opened, onValidateSchema compares the live schema with the
 * expected one, and onOpen starts the invalidation tracker. The DAO is built only once, on first
 * use, and every call shares it. The tracker, clearAllTables and the schema code each repeat the
 * same two table names.
 */
package com.sollazo.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.sollazo.database.dao.ArtificialSatelliteDao
import com.sollazo.database.dao.ArtificialSatelliteDao_Impl
import kotlin.reflect.KClass

/**
 * Room schema holder for the two satellite tables. The statements in createAllTables, the
 * expectations in onValidateSchema, and the table names given to the tracker and to
 * clearAllTables all list the same tables, so they must change together.
 */
class ArtificialSatellitesDatabase_Impl : ArtificialSatellitesDatabase() {

    /**
     * Kotlin's default lazy is synchronized. Concurrent first calls to artificialSatelliteDao
     * therefore still get one shared ArtificialSatelliteDao_Impl bound to this database.
     */
    private val _artificialSatelliteDao: Lazy<ArtificialSatelliteDao> = lazy { ArtificialSatelliteDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // This literal is also written into room_master_table by createAllTables. The two copies must stay
        // identical.
        val _identityHash = "0f0606a54bc5ba920112412c86716fad"
        // Passed to RoomOpenDelegate together with the primary hash. Unlike the primary hash, this
        // value is not written into room_master_table by createAllTables.
        val _identityHashFallback = "6963f79f2545b0828bda8aa21513e9f4"
        // 2 is the schema version this delegate describes. A file stored at another version needs
        // migrations, and createAutoMigrations adds none here.
        return object : RoomOpenDelegate(2, _identityHash, _identityHashFallback) {
            /**
             * Runs against an empty file. IF NOT EXISTS makes each statement a no-op if its object
             * is already present.
             */
            override fun createAllTables(connection: SQLiteConnection) {
                // Only NORAD is NOT NULL. Every other column is nullable and must keep the same
                // type and nullability as its TableInfo.Column in onValidateSchema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `GeneralProperties` (`NORAD` INTEGER NOT NULL, `Name` TEXT, `CountryRegistry` TEXT, `CountryOperator` TEXT, `Operator` TEXT, `Users` TEXT, `Purpose` TEXT, `PurposeDetail` TEXT, `OrbitClass` TEXT, `OrbitType` TEXT, `LongitudeGEO` REAL, `Perigee` REAL, `Apogee` REAL, `Eccentricity` REAL, `Inclination` REAL, `Period` REAL, `MassLaunch` TEXT, `MassDry` TEXT, `Power` TEXT, `LaunchDate` TEXT, `LifetimeExpected` REAL, `Contractor` TEXT, `ContractorCountry` TEXT, `LaunchSite` TEXT, `LaunchVehicle` TEXT, `COSPAR` REAL, `Comments` TEXT, `Empty` TEXT, `SourceOrbitalData` TEXT, `Source1` TEXT, `Source2` TEXT, `Source3` TEXT, `Source4` TEXT, `Source5` TEXT, `Source6` TEXT, PRIMARY KEY(`NORAD`))")
                // NORAD is already the primary key, but this unique index is still needed because
                // onValidateSchema expects an index with exactly this name.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GeneralProperties_NORAD` ON `GeneralProperties` (`NORAD`)")
                // Not unique, so several rows may share a Name; the index only speeds up lookups
                // by that column.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_GeneralProperties_Name` ON `GeneralProperties` (`Name`)")
                // Also keyed by NORAD but with no foreign key to GeneralProperties. A magnitude
                // row can exist without a matching general row, and the reverse is also possible.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `IntrinsicMagnitude` (`NORAD` INTEGER NOT NULL, `Magnitude` REAL, PRIMARY KEY(`NORAD`))")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IntrinsicMagnitude_NORAD` ON `IntrinsicMagnitude` (`NORAD`)")
                // Room's bookkeeping table, created alongside the entity tables.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps exactly one row here, even if this method
                // runs again.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f0606a54bc5ba920112412c86716fad')")
            }

            /**
             * Drops only the two entity tables. room_master_table and its stored hash are left in
             * place.
             */
            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `GeneralProperties`")
                connection.execSQL("DROP TABLE IF EXISTS `IntrinsicMagnitude`")
            }

            /**
             * Nothing is seeded, so both tables start empty.
             */
            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // The tracker built by createInvalidationTracker needs a live connection before it
                // can record changes to the two tables.
                internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            /**
             * Runs before any migration steps on an existing file.
             */
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            /**
             * Checks GeneralProperties first and returns on the first mismatch. A broken
             * GeneralProperties therefore hides any problem in IntrinsicMagnitude until it is
             * fixed.
             */
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val columnsGeneralProperties = mutableMapOf<String, TableInfo.Column>()
                // Arguments are name, type, notNull, primary-key position and default value. A
                // position of 1 makes NORAD the sole key column; 0 marks a column as outside the
                // key. A null default means the column has no DEFAULT clause.
                columnsGeneralProperties["NORAD"] = TableInfo.Column("NORAD", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Name"] = TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["CountryRegistry"] = TableInfo.Column("CountryRegistry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["CountryOperator"] = TableInfo.Column("CountryOperator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Operator"] = TableInfo.Column("Operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Users"] = TableInfo.Column("Users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Purpose"] = TableInfo.Column("Purpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["PurposeDetail"] = TableInfo.Column("PurposeDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["OrbitClass"] = TableInfo.Column("OrbitClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["OrbitType"] = TableInfo.Column("OrbitType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["LongitudeGEO"] = TableInfo.Column("LongitudeGEO", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Perigee"] = TableInfo.Column("Perigee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Apogee"] = TableInfo.Column("Apogee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Eccentricity"] = TableInfo.Column("Eccentricity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Inclination"] = TableInfo.Column("Inclination", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Period"] = TableInfo.Column("Period", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["MassLaunch"] = TableInfo.Column("MassLaunch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["MassDry"] = TableInfo.Column("MassDry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Power"] = TableInfo.Column("Power", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["LaunchDate"] = TableInfo.Column("LaunchDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["LifetimeExpected"] = TableInfo.Column("LifetimeExpected", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Contractor"] = TableInfo.Column("Contractor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["ContractorCountry"] = TableInfo.Column("ContractorCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["LaunchSite"] = TableInfo.Column("LaunchSite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["LaunchVehicle"] = TableInfo.Column("LaunchVehicle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["COSPAR"] = TableInfo.Column("COSPAR", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Comments"] = TableInfo.Column("Comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Empty"] = TableInfo.Column("Empty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["SourceOrbitalData"] = TableInfo.Column("SourceOrbitalData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Source1"] = TableInfo.Column("Source1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Source2"] = TableInfo.Column("Source2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Source3"] = TableInfo.Column("Source3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Source4"] = TableInfo.Column("Source4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Source5"] = TableInfo.Column("Source5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columnsGeneralProperties["Source6"] = TableInfo.Column("Source6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // Left empty, so the live table must declare no foreign keys either.
                val foreignKeysGeneralProperties = mutableSetOf<TableInfo.ForeignKey>()
                val indicesGeneralProperties = mutableSetOf<TableInfo.Index>()
                // Index names, uniqueness and ASC order must match the CREATE INDEX statements in
                // createAllTables.
                indicesGeneralProperties.add(TableInfo.Index("index_GeneralProperties_NORAD", true, listOf("NORAD"), listOf("ASC")))
                indicesGeneralProperties.add(TableInfo.Index("index_GeneralProperties_Name", false, listOf("Name"), listOf("ASC")))
                val infoGeneralProperties = TableInfo("GeneralProperties", columnsGeneralProperties, foreignKeysGeneralProperties, indicesGeneralProperties)
                // Reads the columns, foreign keys and indices that the file on disk actually has.
                val existingGeneralProperties = TableInfo.read(connection, "GeneralProperties")
                // Equality covers columns, foreign keys and indices together. An extra index, a
                // missing one or a changed column type fails it.
                if (!infoGeneralProperties.equals(existingGeneralProperties)) {
                    // The message names the entity class and prints both the expected and the
                    // found description, so the differing part can be found by comparing them.
                    return ValidationResult(false, buildString {
                        append("GeneralProperties(com.sollazo.database.entity.SatelliteGeneralPropertiesEntity).\n")
                        append(" Expected:\n")
                        append(infoGeneralProperties)
                        append("\n")
                        append(" Found:\n")
                        append(existingGeneralProperties)
                    })
                }
                // Same check for the second table, with a two-column layout and one unique index.
                val columnsIntrinsicMagnitude = mutableMapOf<String, TableInfo.Column>()
                columnsIntrinsicMagnitude["NORAD"] = TableInfo.Column("NORAD", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columnsIntrinsicMagnitude["Magnitude"] = TableInfo.Column("Magnitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val foreignKeysIntrinsicMagnitude = mutableSetOf<TableInfo.ForeignKey>()
                val indicesIntrinsicMagnitude = mutableSetOf<TableInfo.Index>()
                indicesIntrinsicMagnitude.add(TableInfo.Index("index_IntrinsicMagnitude_NORAD", true, listOf("NORAD"), listOf("ASC")))
                val infoIntrinsicMagnitude = TableInfo("IntrinsicMagnitude", columnsIntrinsicMagnitude, foreignKeysIntrinsicMagnitude, indicesIntrinsicMagnitude)
                val existingIntrinsicMagnitude = TableInfo.read(connection, "IntrinsicMagnitude")
                if (!infoIntrinsicMagnitude.equals(existingIntrinsicMagnitude)) {
                    return ValidationResult(false, buildString {
                        append("IntrinsicMagnitude(com.sollazo.database.entity.SatelliteIntrinsicMagnitudeEntity).\n")
                        append(" Expected:\n")
                        append(infoIntrinsicMagnitude)
                        append("\n")
                        append(" Found:\n")
                        append(existingIntrinsicMagnitude)
                    })
                }
                // Reached only when both tables matched.
                return ValidationResult(true, null)
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // No full-text shadow tables and no views, so both maps stay empty.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Writes to these two tables are what notify observers. A new table must be added here, in
        // createAllTables, and in clearAllTables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "GeneralProperties", "IntrinsicMagnitude")
    }

    override fun clearAllTables() {
        // Neither table declares foreign keys (the foreign-key sets in onValidateSchema are empty), which is why
        // false is passed.
        super.performClear(false, "GeneralProperties", "IntrinsicMagnitude")
    }

    /**
     * Maps the DAO to an empty list: it needs no type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(ArtificialSatelliteDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are declared.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so any version change has to rely on migrations supplied elsewhere.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val autoMigrations = mutableListOf<Migration>()
        return autoMigrations
    }

    /**
     * Every call returns the same lazily created instance.
     */
    override fun artificialSatelliteDao(): ArtificialSatelliteDao = _artificialSatelliteDao.value
}
