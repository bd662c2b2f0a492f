/*
 * Defines the on-disk schema for seven equipment tables (telescopes, eyepieces, binoculars,
 * cameras, filters, mounts, lenses) and hands Room what it needs to open, create, check and
 * observe them. Room asks createOpenDelegate for a delegate and calls it through the database
 * lifecycle: createAllTables on a fresh file, the migrate hooks around upgrades, onValidateSchema
 * to compare the live tables with the expected layout, and onOpen last. createInvalidationTracker
 * and clearAllTables both name the same seven tables, so a table added to the schema has to be
 * added to every list here. The single EquipmentDao is built lazily and shared.
 */
package com.sollazo.feature.equipment.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass

/**
 * Concrete Room database for EquipmentDatabase. It holds no tables of its own beyond what the open
 * delegate creates, and it has no foreign keys, indices, views or FTS tables.
 */
class EquipmentDatabase_Impl : EquipmentDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to equipmentDao still get one
   * EquipmentDao_Impl bound to this database instance.
   */
  private val _equipmentDao: Lazy<EquipmentDao> =
      lazy { EquipmentDao_Impl(this) }

  /**
   * A new delegate is built on each call; everything it needs is captured from this database, such
   * as the invalidation tracker set up in onOpen.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Room compares 5 with the file's stored version to decide between creating, migrating or just
    // opening. The first hash is the one createAllTables writes into room_master_table and is
    // checked against the file on open; the second is a legacy hash that is also accepted.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5, "3271ecbee465842dc421218654dbfbfa", "6d194db984a9e01f27a5516269eeb507") {
      // Runs only for a database file with no schema yet, or after dropAllTables in a destructive
      // fallback. IF NOT EXISTS keeps a repeated call from failing on tables that are already
      // there.
      override fun createAllTables(connection: SQLiteConnection) {
        // Each table follows the same pattern: an AUTOINCREMENT id, a required name, an optional
        // brand and notes, and required createdAt and sortOrder integers. These definitions must
        // match onValidateSchema column for column, or a freshly created file would fail its own
        // validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `telescopes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT, `apertureMm` REAL NOT NULL, `focalLengthMm` REAL NOT NULL, `opticalDesign` TEXT, `mountType` TEXT, `isGoTo` INTEGER NOT NULL, `notes` TEXT, `createdAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `eyepieces` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT, `focalLengthMm` REAL NOT NULL, `apparentFovDegrees` REAL NOT NULL, `designType` TEXT, `barrelSizeInch` REAL NOT NULL, `eyeReliefMm` REAL, `notes` TEXT, `createdAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `binoculars` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT, `magnification` REAL NOT NULL, `objectiveDiameterMm` REAL NOT NULL, `apparentFovDegrees` REAL, `trueFovDegrees` REAL, `isImageStabilized` INTEGER NOT NULL, `notes` TEXT, `createdAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
        // integratedImagingModesJson is declared as a nullable TEXT column like any other string.
        // No type converter is registered for the DAO, so the database stores whatever text it is
        // handed.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cameras` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT, `sensorWidthMm` REAL NOT NULL, `sensorHeightMm` REAL NOT NULL, `resolutionMpx` REAL NOT NULL, `pixelSizeMicrons` REAL, `sensorType` TEXT, `isCooled` INTEGER NOT NULL, `builtInFocalLengthMm` REAL, `integratedImagingModesJson` TEXT, `notes` TEXT, `createdAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT, `filterType` TEXT NOT NULL, `bandpassNm` REAL, `bandwidthNm` REAL, `sizeInch` REAL, `notes` TEXT, `createdAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT, `mountType` TEXT NOT NULL, `maxPayloadKg` REAL, `hasTracking` INTEGER NOT NULL, `hasGoTo` INTEGER NOT NULL, `notes` TEXT, `createdAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lenses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT, `focalLengthMinMm` REAL NOT NULL, `focalLengthMaxMm` REAL NOT NULL, `apertureMin` REAL, `apertureMax` REAL, `mountType` TEXT, `notes` TEXT, `createdAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
        // room_master_table is outside the seven entity tables. It is never dropped in
        // dropAllTables, never cleared, and never tracked for invalidation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps exactly one hash row. Re-creating the schema
        // overwrites the stored hash instead of adding a second row that could conflict.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3271ecbee465842dc421218654dbfbfa')")
      }

      // Drops only the seven entity tables, leaving room_master_table, whose row the next
      // createAllTables replaces. Any data in these tables is lost, so this path is only for
      // destructive rebuilds.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `telescopes`")
        connection.execSQL("DROP TABLE IF EXISTS `eyepieces`")
        connection.execSQL("DROP TABLE IF EXISTS `binoculars`")
        connection.execSQL("DROP TABLE IF EXISTS `cameras`")
        connection.execSQL("DROP TABLE IF EXISTS `filters`")
        connection.execSQL("DROP TABLE IF EXISTS `mounts`")
        connection.execSQL("DROP TABLE IF EXISTS `lenses`")
      }

      // Called after createAllTables on a brand-new file. Nothing beyond the CREATE statements is
      // seeded here.
      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Sets up the tracker's bookkeeping on this connection. It has to run on every open, not
        // only on create, or observers of the seven tables would miss change notifications.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears FTS sync triggers before migrations run. No FTS tables are declared in this
        // schema, so this matters only for triggers already left in the file.
        dropFtsSyncTriggers(connection)
      }

      // No work follows migrations here; onValidateSchema is what checks their result.
      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares each of the seven tables, in a fixed order, against the layout the entities
      // expect. It returns at the first mismatch, so one failing result names a single table even
      // if later tables differ too. A false result makes Room refuse to open the database with the
      // Expected and Found text.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Keys are column names; Room's TableInfo equality compares these maps by name, so the
        // order of the put calls does not matter.
        val _columnsTelescopes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are the name, the declared type, the not-null flag, the position in the
        // primary key (1 for id, 0 for every other column), a default value (none anywhere here)
        // and where the definition came from. Example: if brand were altered to NOT NULL by a
        // migration, the third argument false here would no longer match and validation would
        // fail.
        _columnsTelescopes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("apertureMm", TableInfo.Column("apertureMm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("focalLengthMm", TableInfo.Column("focalLengthMm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("opticalDesign", TableInfo.Column("opticalDesign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("mountType", TableInfo.Column("mountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("isGoTo", TableInfo.Column("isGoTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelescopes.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets stay empty for every table. A foreign key or index added by a migration would
        // therefore make the live table differ from the expected one.
        val _foreignKeysTelescopes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTelescopes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTelescopes: TableInfo = TableInfo("telescopes", _columnsTelescopes, _foreignKeysTelescopes, _indicesTelescopes)
        // Reads the live columns, foreign keys and indices of the table from the open connection.
        // A table that is missing entirely reads back with no columns and so fails the comparison
        // below.
        val _existingTelescopes: TableInfo = TableInfo.read(connection, "telescopes")
        // For example, a migration to version 5 that forgot to add sortOrder would leave the live
        // telescopes table with ten columns against these eleven, so the check fails here before
        // eyepieces is examined.
        if (!_infoTelescopes.equals(_existingTelescopes)) {
          // The message starts with the table name and the entity class, then prints both layouts,
          // so the column that differs can be found by comparing the two blocks.
          return RoomOpenDelegate.ValidationResult(false, "telescopes(com.sollazo.feature.equipment.data.local.entity.TelescopeEntity).\n"
                  + " Expected:\n" + _infoTelescopes + "\n"
                  + " Found:\n" + _existingTelescopes)
        }
        // Eyepieces allow eyeReliefMm to be null, but barrelSizeInch and apparentFovDegrees must
        // be present, mirroring the NOT NULL flags in the CREATE statement.
        val _columnsEyepieces: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEyepieces.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("focalLengthMm", TableInfo.Column("focalLengthMm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("apparentFovDegrees", TableInfo.Column("apparentFovDegrees", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("designType", TableInfo.Column("designType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("barrelSizeInch", TableInfo.Column("barrelSizeInch", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("eyeReliefMm", TableInfo.Column("eyeReliefMm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEyepieces.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEyepieces: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEyepieces: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEyepieces: TableInfo = TableInfo("eyepieces", _columnsEyepieces, _foreignKeysEyepieces, _indicesEyepieces)
        val _existingEyepieces: TableInfo = TableInfo.read(connection, "eyepieces")
        if (!_infoEyepieces.equals(_existingEyepieces)) {
          return RoomOpenDelegate.ValidationResult(false, "eyepieces(com.sollazo.feature.equipment.data.local.entity.EyepieceEntity).\n"
                  + " Expected:\n" + _infoEyepieces + "\n"
                  + " Found:\n" + _existingEyepieces)
        }
        // Unlike eyepieces, the binocular field-of-view columns are both nullable; only
        // magnification and objectiveDiameterMm are required numbers.
        val _columnsBinoculars: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBinoculars.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("magnification", TableInfo.Column("magnification", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("objectiveDiameterMm", TableInfo.Column("objectiveDiameterMm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("apparentFovDegrees", TableInfo.Column("apparentFovDegrees", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("trueFovDegrees", TableInfo.Column("trueFovDegrees", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("isImageStabilized", TableInfo.Column("isImageStabilized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBinoculars.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBinoculars: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBinoculars: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBinoculars: TableInfo = TableInfo("binoculars", _columnsBinoculars, _foreignKeysBinoculars, _indicesBinoculars)
        val _existingBinoculars: TableInfo = TableInfo.read(connection, "binoculars")
        if (!_infoBinoculars.equals(_existingBinoculars)) {
          return RoomOpenDelegate.ValidationResult(false, "binoculars(com.sollazo.feature.equipment.data.local.entity.BinocularsEntity).\n"
                  + " Expected:\n" + _infoBinoculars + "\n"
                  + " Found:\n" + _existingBinoculars)
        }
        // Cameras have the widest table at fourteen columns. Sensor size and resolution are
        // required, while pixel size, sensor type, built-in focal length and the imaging-modes
        // text are optional.
        val _columnsCameras: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCameras.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("sensorWidthMm", TableInfo.Column("sensorWidthMm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("sensorHeightMm", TableInfo.Column("sensorHeightMm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("resolutionMpx", TableInfo.Column("resolutionMpx", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("pixelSizeMicrons", TableInfo.Column("pixelSizeMicrons", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("sensorType", TableInfo.Column("sensorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("isCooled", TableInfo.Column("isCooled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("builtInFocalLengthMm", TableInfo.Column("builtInFocalLengthMm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("integratedImagingModesJson", TableInfo.Column("integratedImagingModesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCameras.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCameras: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCameras: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCameras: TableInfo = TableInfo("cameras", _columnsCameras, _foreignKeysCameras, _indicesCameras)
        val _existingCameras: TableInfo = TableInfo.read(connection, "cameras")
        if (!_infoCameras.equals(_existingCameras)) {
          return RoomOpenDelegate.ValidationResult(false, "cameras(com.sollazo.feature.equipment.data.local.entity.CameraEntity).\n"
                  + " Expected:\n" + _infoCameras + "\n"
                  + " Found:\n" + _existingCameras)
        }
        // filterType is a required TEXT column; the numeric band and size values may each be null.
        val _columnsFilters: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFilters.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilters.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilters.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilters.put("filterType", TableInfo.Column("filterType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilters.put("bandpassNm", TableInfo.Column("bandpassNm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilters.put("bandwidthNm", TableInfo.Column("bandwidthNm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilters.put("sizeInch", TableInfo.Column("sizeInch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilters.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilters.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFilters.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFilters: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFilters: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFilters: TableInfo = TableInfo("filters", _columnsFilters, _foreignKeysFilters, _indicesFilters)
        val _existingFilters: TableInfo = TableInfo.read(connection, "filters")
        if (!_infoFilters.equals(_existingFilters)) {
          return RoomOpenDelegate.ValidationResult(false, "filters(com.sollazo.feature.equipment.data.local.entity.FilterEntity).\n"
                  + " Expected:\n" + _infoFilters + "\n"
                  + " Found:\n" + _existingFilters)
        }
        // Here mountType is NOT NULL, while the column of the same name in telescopes and lenses
        // is nullable. Each table's flags are checked on their own.
        val _columnsMounts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMounts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMounts.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMounts.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMounts.put("mountType", TableInfo.Column("mountType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMounts.put("maxPayloadKg", TableInfo.Column("maxPayloadKg", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMounts.put("hasTracking", TableInfo.Column("hasTracking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMounts.put("hasGoTo", TableInfo.Column("hasGoTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMounts.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMounts.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMounts.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMounts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMounts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMounts: TableInfo = TableInfo("mounts", _columnsMounts, _foreignKeysMounts, _indicesMounts)
        val _existingMounts: TableInfo = TableInfo.read(connection, "mounts")
        if (!_infoMounts.equals(_existingMounts)) {
          return RoomOpenDelegate.ValidationResult(false, "mounts(com.sollazo.feature.equipment.data.local.entity.MountEntity).\n"
                  + " Expected:\n" + _infoMounts + "\n"
                  + " Found:\n" + _existingMounts)
        }
        // Lenses store a focal-length range as two required columns. Nothing in the schema
        // enforces that the minimum is at most the maximum.
        val _columnsLenses: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLenses.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("focalLengthMinMm", TableInfo.Column("focalLengthMinMm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("focalLengthMaxMm", TableInfo.Column("focalLengthMaxMm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("apertureMin", TableInfo.Column("apertureMin", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("apertureMax", TableInfo.Column("apertureMax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("mountType", TableInfo.Column("mountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLenses.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLenses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLenses: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLenses: TableInfo = TableInfo("lenses", _columnsLenses, _foreignKeysLenses, _indicesLenses)
        val _existingLenses: TableInfo = TableInfo.read(connection, "lenses")
        if (!_infoLenses.equals(_existingLenses)) {
          return RoomOpenDelegate.ValidationResult(false, "lenses(com.sollazo.feature.equipment.data.local.entity.LensEntity).\n"
                  + " Expected:\n" + _infoLenses + "\n"
                  + " Found:\n" + _existingLenses)
        }
        // Reached only when all seven tables matched; the null message is paired with the success
        // flag.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Lets Room notify queries and observers when writes touch any of the seven tables.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because no FTS shadow tables or views depend on these tables. A view
    // added later would have to list its base tables here.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // A write to a table left off this list would not wake observers reading from it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "telescopes", "eyepieces", "binoculars", "cameras", "filters", "mounts", "lenses")
  }

  public override fun clearAllTables() {
    // Deletes all rows from the seven tables but keeps them and room_master_table. false is passed
    // because no table declares foreign keys, as the empty foreign-key sets in onValidateSchema
    // show.
    super.performClear(false, "telescopes", "eyepieces", "binoculars", "cameras", "filters", "mounts", "lenses")
  }

  /**
   * Room checks this map against the converters supplied when the database is built. The empty
   * list records that EquipmentDao needs none, so every column value in this schema maps to a
   * plain SQLite type.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(EquipmentDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * An empty set means Room expects no AutoMigrationSpec instances when the database is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no automatic migrations regardless of the specs passed in. Upgrades to version 5 must
   * come from migrations added when the database is built, or from a destructive fallback through
   * dropAllTables.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading value builds the DAO on the first call only; every later call returns that same
   * instance.
   */
  public override fun equipmentDao(): EquipmentDao = _equipmentDao.value
}
