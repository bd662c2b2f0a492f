/*
 * Implements the Room database for the single favorite_locations table. The open delegate builds
 * the table and its unique latitude/longitude index, writes the schema hash into
 * room_master_table, and on open checks that the live table still matches the expected columns and
 * index. The invalidation tracker watches the same one table, and clearAllTables empties it. The
 * DAO is created lazily on first request and bound to this database instance. No type converters,
 * auto-migrations or migration specs are declared.
 */
package com.sollazo.feature.location.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

import unnamed.GeneralHelpers

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class FavoriteLocationsDatabase_Impl : FavoriteLocationsDatabase() {
  /**
   * Built once, on the first favoriteLocationDao() call, and reused afterwards; passing this ties
   * every DAO query to this database's connections.
   */
  private val _favoriteLocationDao: Lazy<FavoriteLocationDao> = lazy {
    com.sollazo.feature.location.data.local.FavoriteLocationDao_Impl(this)
  }


  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 6 with two hash strings; the first is the same value written into
    // room_master_table below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "688b216c8973e8fd9d6bfccb1f718d34", "915e4238e8a4e212fa53a769f77b9c8f") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Hands the connection to GeneralHelpers together with the table and index DDL. Both
        // statements use IF NOT EXISTS, so an existing table or index is left untouched. The index
        // is declared UNIQUE over (latitude, longitude), so two rows with the exact same
        // coordinate pair are rejected.
        GeneralHelpers.setupConnections(connection, connection, "CREATE TABLE IF NOT EXISTS `favorite_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `elevation` REAL NOT NULL, `country` TEXT, `timezone` TEXT NOT NULL, `timeZoneMode` TEXT NOT NULL, `source` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `autoGenerateName` INTEGER NOT NULL, `horizonData` TEXT, `horizonComputedAt` INTEGER, `horizonVersion` INTEGER, `skyQualityMode` TEXT NOT NULL, `skyQualityManualBortleClass` INTEGER, `skyQualityCalibrationOffset` INTEGER NOT NULL, `skyQualityEstimateJson` TEXT)", connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_locations_latitude_longitude` ON `favorite_locations` (`latitude`, `longitude`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash lives in the fixed row 42; INSERT OR REPLACE overwrites that row instead of
        // adding a second one when the tables are recreated.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '688b216c8973e8fd9d6bfccb1f718d34')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table stays in place.
        connection.execSQL("DROP TABLE IF EXISTS `favorite_locations`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so that writes to favorite_locations reach observers registered
        // through the invalidation tracker.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's helper removes any FTS sync triggers before migrations run; this schema declares
        // no FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Expected columns in DDL order. The boolean is the NOT NULL flag and the integer is the
        // primary-key position, so only id has 1. Columns such as country or horizonData must stay
        // nullable in the live table, or validation fails.
        val mapColumns = LinkedHashMap<String, TableInfo.Column>()
        mapColumns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("locationId", TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("elevation", TableInfo.Column("elevation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("timezone", TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("timeZoneMode", TableInfo.Column("timeZoneMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("autoGenerateName", TableInfo.Column("autoGenerateName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("horizonData", TableInfo.Column("horizonData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("horizonComputedAt", TableInfo.Column("horizonComputedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("horizonVersion", TableInfo.Column("horizonVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("skyQualityMode", TableInfo.Column("skyQualityMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("skyQualityManualBortleClass", TableInfo.Column("skyQualityManualBortleClass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("skyQualityCalibrationOffset", TableInfo.Column("skyQualityCalibrationOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        mapColumns.put("skyQualityEstimateJson", TableInfo.Column("skyQualityEstimateJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
        val indices = LinkedHashSet<TableInfo.Index>()
        // The live index must be unique, over latitude then longitude, both ascending.
        indices.add(TableInfo.Index("index_favorite_locations_latitude_longitude", true, listOf("latitude", "longitude"), listOf("ASC", "ASC")))
        val _info: TableInfo = TableInfo("favorite_locations", mapColumns, foreignKeys, indices)
        // Reads the actual definition from the connection; any difference in a column's type,
        // nullability or key position, or in the index, makes the two TableInfo values unequal.
        val _existingFavoriteLocations: TableInfo = TableInfo.read(connection, "favorite_locations")
        if (!_info.equals(_existingFavoriteLocations)) {
          // The failure message places the expected and found definitions side by side, so the
          // mismatch can be read from the error text.
          return RoomOpenDelegate.ValidationResult(false, GeneralHelpers.concatTableInfos("favorite_locations(com.sollazo.feature.location.data.local.FavoriteLocationEntity).\n Expected:\n", _info, "\n Found:\n", _existingFavoriteLocations))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views exist, so both maps are empty and favorite_locations is the only
    // tracked table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf<String, MutableSet<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_locations")
  }

  public override fun clearAllTables() {
    // false matches the empty foreign-key set used in the schema check.
    performClear(false, "favorite_locations")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // The DAO is listed with an empty list because it requires no type converters.
    _typeConvertersMap.put(FavoriteLocationDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared, so this set and the list below are
   * both empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return LinkedHashSet<KClass<out AutoMigrationSpec>>()
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  /**
   * Every call returns the same lazily created DAO.
   */
  public override fun favoriteLocationDao(): FavoriteLocationDao = _favoriteLocationDao.value
}
