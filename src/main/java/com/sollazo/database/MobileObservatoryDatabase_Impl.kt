/*
 * Defines the SQLite schema behind four tables (celestial objects, locations, event presets and
 * sky-area search presets) and connects it to Room's open lifecycle. createOpenDelegate returns
 * the object Room calls to create, drop, migrate and validate those tables. Validation builds the
 * expected TableInfo for each table, compares it with what TableInfo.read finds on the connection,
 * and stops at the first mismatch. The invalidation tracker, clearAllTables and dropAllTables each
 * list the same four table names. Adding or renaming a table therefore means editing those lists
 * as well as createAllTables and onValidateSchema. DAO accessors hand out one lazily built DAO per
 * database instance, each constructed with this database.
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
import com.sollazo.database.dao.CelestialObjectDao
import com.sollazo.database.dao.CelestialObjectDao_Impl
import com.sollazo.database.dao.LocationDao
import com.sollazo.database.dao.LocationDao_Impl
import com.sollazo.database.dao.UserEventPresetDao
import com.sollazo.database.dao.UserEventPresetDao_Impl
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MobileObservatoryDatabase_Impl : MobileObservatoryDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so concurrent first calls to celestialObjectDao()
   * share one CelestialObjectDao_Impl, and that instance is reused for the life of this database
   * object.
   */
  private val _celestialObjectDao: Lazy<CelestialObjectDao> = lazy {
    CelestialObjectDao_Impl(this)
  }

  private val _locationDao: Lazy<LocationDao> = lazy {
    LocationDao_Impl(this)
  }

  private val _userEventPresetDao: Lazy<UserEventPresetDao> = lazy {
    UserEventPresetDao_Impl(this)
  }

  private val _userSkyAreaSearchPresetDao: Lazy<UserSkyAreaSearchPresetDao> = lazy {
    UserSkyAreaSearchPresetDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 3. The second hash is the same string that
    // createAllTables writes into room_master_table, so the two must change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "a64b1f9fb74ecf294547bab86540528a", "d2e6ab8c602a65562a22455f0d85dbd6") {
      // Every statement uses IF NOT EXISTS, so running this again on a connection that already has
      // some of the tables creates only the missing ones and leaves existing rows alone.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key is a TEXT id supplied by the caller rather than an autoincrement
        // integer. Magnitude, description and constellation are the only nullable columns, and
        // onValidateSchema must mirror exactly these NOT NULL flags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `celestial_objects` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `right_ascension` REAL NOT NULL, `declination` REAL NOT NULL, `epoch` REAL NOT NULL, `magnitude` REAL, `description` TEXT, `constellation` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_celestial_objects_name` ON `celestial_objects` (`name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_celestial_objects_type` ON `celestial_objects` (`type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_celestial_objects_constellation` ON `celestial_objects` (`constellation`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_celestial_objects_magnitude` ON `celestial_objects` (`magnitude`)")
        // Locations use an AUTOINCREMENT integer id, and only the four place-name and time-zone
        // text columns may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `name` TEXT, `city` TEXT, `country` TEXT, `time_zone` TEXT)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_locations_name` ON `locations` (`name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_locations_city` ON `locations` (`city`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_locations_country` ON `locations` (`country`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_event_presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `enabled_event_types` TEXT NOT NULL, `days_ahead` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL)")
        // This index is UNIQUE, so two event presets can't share the same name; a second insert
        // with an existing name violates the constraint.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_event_presets_name` ON `user_event_presets` (`name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_sky_area_search_presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `normalized_name` TEXT NOT NULL, `form_snapshot_json` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL)")
        // Uniqueness is enforced on normalized_name, not on name. Two rows with different name
        // values but equal normalized_name values therefore conflict, while the same name with
        // different normalized_name values would not.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_sky_area_search_presets_normalized_name` ON `user_sky_area_search_presets` (`normalized_name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under this id, so re-running createAllTables
        // overwrites the stored identity hash instead of adding a duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a64b1f9fb74ecf294547bab86540528a')")
      }

      // Only the four entity tables are dropped; room_master_table is left in place. IF EXISTS
      // keeps the drops from failing on a partly created schema.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `celestial_objects`")
        connection.execSQL("DROP TABLE IF EXISTS `locations`")
        connection.execSQL("DROP TABLE IF EXISTS `user_event_presets`")
        connection.execSQL("DROP TABLE IF EXISTS `user_sky_area_search_presets`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // The invalidation tracker is initialised on every open, because change notifications for
      // the four tables depend on it being set up on the live connection.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Any FTS sync triggers are removed before migrations run, so schema changes do not operate
      // on them.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Returns a failing ValidationResult at the first table whose live structure differs from
      // the expected one. The tables are checked in this order: celestial_objects, locations,
      // user_event_presets, user_sky_area_search_presets.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // The Column arguments are name, SQL type, not-null flag, primary key position, default
        // value and created-from flag. Only id has position 1, and magnitude's not-null flag is
        // false to match its plain REAL column in createAllTables.
        val _columnsCelestialObjects: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to
            TableInfo.Column("id", "TEXT", true, 1, null, 1),
            "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1), "type" to
            TableInfo.Column("type", "TEXT", true, 0, null, 1), "right_ascension" to
            TableInfo.Column("right_ascension", "REAL", true, 0, null, 1), "declination" to
            TableInfo.Column("declination", "REAL", true, 0, null, 1), "epoch" to
            TableInfo.Column("epoch", "REAL", true, 0, null, 1), "magnitude" to
            TableInfo.Column("magnitude", "REAL", false, 0, null, 1), "description" to
            TableInfo.Column("description", "TEXT", false, 0, null, 1), "constellation" to
            TableInfo.Column("constellation", "TEXT", false, 0, null, 1))
        // The set stays empty because no table declares foreign keys; a live table that had one
        // would fail the comparison.
        val _foreignKeysCelestialObjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCelestialObjects: MutableSet<TableInfo.Index> = mutableSetOf()
        // Each index is recorded as non-unique with ascending order, matching the plain CREATE
        // INDEX statements above. A missing or extra index in the file makes equals fail.
        _indicesCelestialObjects.add(TableInfo.Index("index_celestial_objects_name", false,
            listOf("name"), listOf("ASC")))
        _indicesCelestialObjects.add(TableInfo.Index("index_celestial_objects_type", false,
            listOf("type"), listOf("ASC")))
        _indicesCelestialObjects.add(TableInfo.Index("index_celestial_objects_constellation", false,
            listOf("constellation"), listOf("ASC")))
        _indicesCelestialObjects.add(TableInfo.Index("index_celestial_objects_magnitude", false,
            listOf("magnitude"), listOf("ASC")))
        val _infoCelestialObjects: TableInfo = TableInfo("celestial_objects", _columnsCelestialObjects,
            _foreignKeysCelestialObjects, _indicesCelestialObjects)
        // TableInfo.read inspects the table as it exists on this connection, so the comparison
        // reflects the real file rather than what createAllTables intended.
        val _existingCelestialObjects: TableInfo = TableInfo.read(connection,
            "celestial_objects")
        if (!_infoCelestialObjects.equals(_existingCelestialObjects)) {
          // The message names the table and its entity class, then dumps both structures. For
          // example, a nullable name column in the file would show up in Found but not in
          // Expected.
          return RoomOpenDelegate.ValidationResult(false, "celestial_objects(com.sollazo.database.entity.CelestialObjectEntity).\n Expected:\n" + _infoCelestialObjects + "\n Found:\n" + _existingCelestialObjects)
        }
        // All column flags for locations line up with the CREATE statement: id is the primary key,
        // and the four text columns are nullable.
        val _columnsLocations: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to
            TableInfo.Column("id", "INTEGER", true, 1, null, 1), "latitude" to
            TableInfo.Column("latitude", "REAL", true, 0, null, 1), "longitude" to
            TableInfo.Column("longitude", "REAL", true, 0, null, 1), "altitude" to
            TableInfo.Column("altitude", "REAL", true, 0, null, 1), "name" to
            TableInfo.Column("name", "TEXT", false, 0, null, 1), "city" to
            TableInfo.Column("city", "TEXT", false, 0, null, 1), "country" to
            TableInfo.Column("country", "TEXT", false, 0, null, 1), "time_zone" to
            TableInfo.Column("time_zone", "TEXT", false, 0, null, 1))
        val _foreignKeysLocations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocations: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLocations.add(TableInfo.Index("index_locations_name", false, listOf("name"),
            listOf("ASC")))
        _indicesLocations.add(TableInfo.Index("index_locations_city", false, listOf("city"),
            listOf("ASC")))
        _indicesLocations.add(TableInfo.Index("index_locations_country", false, listOf("country"),
            listOf("ASC")))
        val _infoLocations: TableInfo = TableInfo("locations", _columnsLocations, _foreignKeysLocations,
            _indicesLocations)
        val _existingLocations: TableInfo = TableInfo.read(connection, "locations")
        if (!_infoLocations.equals(_existingLocations)) {
          return RoomOpenDelegate.ValidationResult(false, "locations(com.sollazo.database.entity.LocationEntity).\n Expected:\n" + _infoLocations + "\n Found:\n" + _existingLocations)
        }
        val _columnsUserEventPresets: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to
            TableInfo.Column("id", "INTEGER", true, 1, null, 1), "name" to
            TableInfo.Column("name", "TEXT", true, 0, null, 1), "enabled_event_types" to
            TableInfo.Column("enabled_event_types", "TEXT", true, 0, null, 1), "days_ahead" to
            TableInfo.Column("days_ahead", "INTEGER", true, 0, null, 1), "created_at" to
            TableInfo.Column("created_at", "INTEGER", true, 0, null, 1), "modified_at" to
            TableInfo.Column("modified_at", "INTEGER", true, 0, null, 1))
        val _foreignKeysUserEventPresets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserEventPresets: MutableSet<TableInfo.Index> = mutableSetOf()
        // The unique flag is true here and for normalized_name, matching the two CREATE UNIQUE
        // INDEX statements. Dropping that uniqueness from the live file would fail validation.
        _indicesUserEventPresets.add(TableInfo.Index("index_user_event_presets_name", true,
            listOf("name"), listOf("ASC")))
        val _infoUserEventPresets: TableInfo = TableInfo("user_event_presets",
            _columnsUserEventPresets, _foreignKeysUserEventPresets, _indicesUserEventPresets)
        val _existingUserEventPresets: TableInfo = TableInfo.read(connection,
            "user_event_presets")
        if (!_infoUserEventPresets.equals(_existingUserEventPresets)) {
          return RoomOpenDelegate.ValidationResult(false, "user_event_presets(com.sollazo.database.entity.UserEventPresetEntity).\n Expected:\n" + _infoUserEventPresets + "\n Found:\n" + _existingUserEventPresets)
        }
        // Every column of the sky-area preset table is not null, including form_snapshot_json and
        // both timestamp columns.
        val _columnsUserSkyAreaSearchPresets: MutableMap<String, TableInfo.Column> =
            mutableMapOf("id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1), "name" to
            TableInfo.Column("name", "TEXT", true, 0, null, 1), "normalized_name" to
            TableInfo.Column("normalized_name", "TEXT", true, 0, null, 1),
            "form_snapshot_json" to TableInfo.Column("form_snapshot_json", "TEXT", true, 0, null,
            1), "created_at" to TableInfo.Column("created_at", "INTEGER", true, 0, null, 1),
            "modified_at" to TableInfo.Column("modified_at", "INTEGER", true, 0, null, 1))
        val _foreignKeysUserSkyAreaSearchPresets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserSkyAreaSearchPresets: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUserSkyAreaSearchPresets.add(TableInfo.Index("index_user_sky_area_search_presets_normalized_name",
            true, listOf("normalized_name"), listOf("ASC")))
        val _infoUserSkyAreaSearchPresets: TableInfo = TableInfo("user_sky_area_search_presets",
            _columnsUserSkyAreaSearchPresets, _foreignKeysUserSkyAreaSearchPresets,
            _indicesUserSkyAreaSearchPresets)
        val _existingUserSkyAreaSearchPresets: TableInfo = TableInfo.read(connection,
            "user_sky_area_search_presets")
        if (!_infoUserSkyAreaSearchPresets.equals(_existingUserSkyAreaSearchPresets)) {
          return RoomOpenDelegate.ValidationResult(false, "user_sky_area_search_presets(com.sollazo.database.entity.UserSkyAreaSearchPresetEntity).\n Expected:\n" + _infoUserSkyAreaSearchPresets + "\n Found:\n" + _existingUserSkyAreaSearchPresets)
        }
        // This point is reached only when all four tables match their expected structure.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The empty shadow-table and view maps mean the tracker watches only the four base tables named
   * below, with no views or FTS tables mapped onto them.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "celestial_objects",
        "locations", "user_event_presets", "user_sky_area_search_presets")
  }

  /**
   * The false argument tells the clear that there are no foreign keys to work around, which is
   * consistent with the empty foreign-key sets checked during validation.
   */
  public override fun clearAllTables() {
    performClear(false, "celestial_objects", "locations", "user_event_presets",
        "user_sky_area_search_presets")
  }

  /**
   * No auto migrations are registered, so the provided spec map is not read and an empty list is
   * returned.
   */
  public override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  /**
   * Each DAO maps to an empty converter list, so none of the four DAOs requires a type converter
   * to be registered.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CelestialObjectDao::class, emptyList())
    _typeConvertersMap.put(LocationDao::class, emptyList())
    _typeConvertersMap.put(UserEventPresetDao::class, emptyList())
    _typeConvertersMap.put(UserSkyAreaSearchPresetDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so no auto-migration spec instance has to be supplied when this database is
   * built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Each accessor returns the single lazily created DAO, so repeated calls return the same object.
   */
  public override fun celestialObjectDao(): CelestialObjectDao = _celestialObjectDao.value

  public override fun locationDao(): LocationDao = _locationDao.value

  public override fun userEventPresetDao(): UserEventPresetDao = _userEventPresetDao.value

  public override fun userSkyAreaSearchPresetDao(): UserSkyAreaSearchPresetDao =
      _userSkyAreaSearchPresetDao.value
}
