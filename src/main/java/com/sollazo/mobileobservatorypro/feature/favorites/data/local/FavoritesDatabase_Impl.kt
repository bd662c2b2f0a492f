/*
 * Defines the Room database that holds eleven SQLite tables and hands out one DAO per feature
 * area, all sharing this single database instance. createOpenDelegate() carries the schema at
 * version 23: Room runs createAllTables() on an empty file, onValidateSchema() to check an
 * existing or migrated file against that same schema, and onOpen() on every open to turn on
 * foreign keys and start change tracking. The same table names are repeated in createAllTables(),
 * dropAllTables(), onValidateSchema(), createInvalidationTracker() and clearAllTables(), so a
 * table change has to be made in each of them. DAOs are built on first request and reused
 * afterwards.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao_Impl
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao_Impl
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao_Impl
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao_Impl
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao_Impl

import kotlin.reflect.KClass

/**
 * The CREATE statements in createAllTables() and the expected TableInfo values in onValidateSchema() describe one schema of
 * eleven tables. They must change together, along with the hashes passed to RoomOpenDelegate.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class FavoritesDatabase_Impl : FavoritesDatabase() {
  /**
   * Each DAO field is a Kotlin lazy, whose default mode is synchronized. The first call to the
   * matching getter builds the DAO with this database as its argument, and every later call, on
   * any thread, gets that same instance. No DAO is built until it is requested.
   */
  private val favoriteObjectDaoLazy: Lazy<FavoriteObjectDao> =
      lazy { FavoriteObjectDao_Impl(this) }

  private val seenItObjectDaoLazy: Lazy<SeenItObjectDao> = lazy { SeenItObjectDao_Impl(this) }

  private val favoriteListDaoLazy: Lazy<FavoriteListDao> = lazy { FavoriteListDao_Impl(this) }

  private val favoriteListItemDaoLazy: Lazy<FavoriteListItemDao> =
      lazy { FavoriteListItemDao_Impl(this) }

  private val previousObjectDaoLazy: Lazy<PreviousObjectDao> =
      lazy { PreviousObjectDao_Impl(this) }

  /**
   * FavoriteEventDao and the DAOs below come from other feature packages, but they are built on
   * this same database, so their tables live in the same SQLite file as the favorites tables.
   */
  private val favoriteEventDaoLazy: Lazy<FavoriteEventDao> = lazy { FavoriteEventDao_Impl(this)
      }

  private val skyViewSceneDaoLazy: Lazy<SkyViewSceneDao> = lazy { SkyViewSceneDao_Impl(this) }

  private val observingListDaoLazy: Lazy<ObservingListDao> = lazy { ObservingListDao_Impl(this)
      }

  private val observingListItemDaoLazy: Lazy<ObservingListItemDao> = lazy {
      ObservingListItemDao_Impl(this) }

  private val observationLogDaoLazy: Lazy<ObservationLogDao> = lazy { ObservationLogDao_Impl(this)
      }

  /**
   * Room asks for this delegate when it opens the database. For an empty file it runs
   * createAllTables() and then onCreate(). For a stored version below 23 it runs onPreMigrate(),
   * then the registered migrations, then onValidateSchema() and onPostMigrate(). On every open it
   * calls onOpen(). The anonymous object holds no fields, so each call builds a delegate from the
   * same constants.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 23. The second is the identity hash that Room
    // compares with the value stored in room_master_table on open, and the third is a second hash
    // it also accepts. A change to any table, column or index in createAllTables() and onValidateSchema() has to come with a
    // new hash and a new version, or existing databases fail that check when they are opened.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(23,
        "76a7d28731c10187c6e9cdb86eabc9fa", "b375ad315964e7340136e4bec2fe90db") {
      // Creates all tables and indices and stores the identity hash
      public override fun createAllTables(connection: SQLiteConnection) {
        // A single TEXT column is both the row and its key, so the table works as a set of object
        // ids. Storing "abc" twice hits the primary key, and the second insert fails unless the
        // statement picks another conflict action.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_objects` (`objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))")
        // This table has the same one-column shape as favorite_objects but is separate from it. An
        // id can therefore be in either table, both or neither, and clearing one table leaves the
        // other untouched.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `seen_it_objects` (`objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))")
        // With INTEGER PRIMARY KEY AUTOINCREMENT, SQLite never reuses an id. After rows 1, 2 and 3
        // exist, deleting 3 and inserting again gives 4, not 3. description is the only column in
        // this table that may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_lists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
        // The foreign key ties each item to a favorite_lists row. With enforcement on (see
        // onOpen()), deleting list 5 deletes every item whose listId is 5, and inserting an item
        // whose listId has no list fails. ON UPDATE NO ACTION means that changing a list's id is
        // rejected while items still point at it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_list_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listId` INTEGER NOT NULL, `objectId` TEXT NOT NULL, `objectName` TEXT, `sortOrder` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, FOREIGN KEY(`listId`) REFERENCES `favorite_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite does not index foreign key columns by itself. This index lets reads by listId,
        // and the cascade from favorite_lists, find a list's items without scanning the whole
        // table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_list_items_listId` ON `favorite_list_items` (`listId`)")
        // A separate single-column index lets rows be looked up by objectId alone, for example to
        // find every list that holds one object.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_list_items_objectId` ON `favorite_list_items` (`objectId`)")
        // The pair (listId, objectId) is unique. Adding object "abc" to list 3 twice fails on the
        // second insert, while "abc" in list 3 and "abc" in list 4 are both allowed.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_list_items_listId_objectId` ON `favorite_list_items` (`listId`, `objectId`)")
        // objectId is the key, so each object has at most one row here. A later view of the same
        // object has to replace or update that row instead of adding a second one. viewedAt is NOT
        // NULL, while objectName may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `previous_objects` (`objectId` TEXT NOT NULL, `viewedAt` INTEGER NOT NULL, `objectName` TEXT, PRIMARY KEY(`objectId`))")
        // This index on viewedAt lets SQLite order rows by that value, or filter them by a range
        // of it, without a full table scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_previous_objects_viewedAt` ON `previous_objects` (`viewedAt`)")
        // id is the row key, but eventKey has its own unique index, so two rows can never share an
        // eventKey even when their ids differ. No column here has a DEFAULT, so every NOT NULL
        // column must be given a value on insert. The nullable ones, such as the second object,
        // the exact and suggested times and the eclipse details, may be stored as NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventKey` TEXT NOT NULL, `eventType` TEXT NOT NULL, `celestialObject1` TEXT NOT NULL, `celestialObject1Id` TEXT, `celestialObject2` TEXT, `celestialObject2Id` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `longDescription` TEXT NOT NULL, `dateTimeFormatted` TEXT NOT NULL, `jd` REAL NOT NULL, `eventTypeInt` INTEGER NOT NULL, `iconResName` TEXT NOT NULL, `iconRes2Name` TEXT, `angularDistance` TEXT, `isOccultation` INTEGER NOT NULL, `isVeryClose` INTEGER NOT NULL, `exactEventJd` REAL, `exactEventTimeText` TEXT, `suggestedObservationJd` REAL, `suggestedObservationTimeText` TEXT, `eclipseDetailsJson` TEXT, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, `locationName` TEXT NOT NULL, `locationTimezone` TEXT NOT NULL, `locationElevation` REAL NOT NULL, `notificationEnabled` INTEGER NOT NULL, `notificationLeadTimeMinutes` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `isVisibleAtEventTime` INTEGER NOT NULL)")
        // A plain, non-unique index on jd, so queries that order or filter events by this REAL
        // value can use the index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_events_jd` ON `favorite_events` (`jd`)")
        // This index is unique, so inserting a second event whose eventKey already exists violates
        // it, whatever the new row's id is.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_events_eventKey` ON `favorite_events` (`eventKey`)")
        // showTopographicHorizon is the only column with an SQL default (0). Its TableInfo.Column
        // in onValidateSchema() carries the same "0", so changing one side without the other fails validation. An
        // insert that omits this column stores 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `skyview_scenes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `rotateX` REAL NOT NULL, `rotateY` REAL NOT NULL, `fieldOfView` REAL NOT NULL, `centerAz` REAL NOT NULL, `centerAlt` REAL NOT NULL, `displayFovHorizontal` REAL, `displayFovVertical` REAL, `julianDate` REAL NOT NULL, `formattedDateTime` TEXT NOT NULL, `locationLatitude` REAL NOT NULL, `locationLongitude` REAL NOT NULL, `locationElevation` REAL NOT NULL, `locationName` TEXT NOT NULL, `locationTimezoneId` TEXT NOT NULL, `selectedObjectId` TEXT, `selectedObjectName` TEXT, `selectedObjectLocked` INTEGER NOT NULL, `showObjectPath` INTEGER NOT NULL, `skyPathType` TEXT, `screenshotPath` TEXT NOT NULL, `showAtmosphere` INTEGER NOT NULL, `showLandscape` INTEGER NOT NULL, `bortleClass` INTEGER NOT NULL, `landscapeIndex` INTEGER NOT NULL, `showTopographicHorizon` INTEGER NOT NULL DEFAULT 0, `constellationLinesAlpha` REAL NOT NULL, `constellationArtBrightness` REAL NOT NULL, `constellationBoundariesAlpha` REAL NOT NULL, `deepSkySymbolBrightness` REAL NOT NULL)")
        // A non-unique index on createdAt lets scenes be sorted or filtered by that value without
        // a full scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_skyview_scenes_createdAt` ON `skyview_scenes` (`createdAt`)")
        // observing_lists has no foreign keys and no secondary indices. Every column from
        // planLocationName through generationCriteriaJson is nullable, so a list can exist with
        // none of them set. planSelectedTelescopeId and planSelectedBinocularsId are plain INTEGER
        // values with no foreign key behind them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `observing_lists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `planLocationName` TEXT, `planLocationLatitude` REAL, `planLocationLongitude` REAL, `planLocationTimezoneId` TEXT, `planLocationTimeZoneMode` TEXT, `planDateIso` TEXT, `planSessionPreset` TEXT, `planTimeRangeStart` TEXT, `planTimeRangeEnd` TEXT, `planEquipmentMode` TEXT, `planEquipmentName` TEXT, `planSelectedTelescopeId` INTEGER, `planSelectedBinocularsId` INTEGER, `generationCriteriaJson` TEXT)")
        // This table has the same shape as favorite_list_items plus notes (nullable) and priority
        // (NOT NULL). Its foreign key points at observing_lists with the same cascade, so deleting
        // observing list 7 removes all of its items. It has no index on objectId alone.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `observing_list_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listId` INTEGER NOT NULL, `objectId` TEXT NOT NULL, `objectName` TEXT, `sortOrder` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `notes` TEXT, `priority` INTEGER NOT NULL, FOREIGN KEY(`listId`) REFERENCES `observing_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Reads by listId, and the cascade from observing_lists, reach a list's items through this
        // index instead of a scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_observing_list_items_listId` ON `observing_list_items` (`listId`)")
        // The same rule as in favorite_list_items applies: each object can appear at most once in
        // a given observing list.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_observing_list_items_listId_objectId` ON `observing_list_items` (`listId`, `objectId`)")
        // observation_logs declares no foreign keys. objectId and eventKey are plain nullable
        // TEXT, so deleting a favorite event, or any other row, leaves the logs that name it
        // unchanged. The event* columns keep event fields inside the log row itself.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `observation_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `observationType` TEXT NOT NULL, `objectId` TEXT, `objectName` TEXT, `objectType` TEXT, `customTitle` TEXT, `customIcon` TEXT, `observationDate` INTEGER NOT NULL, `observationEndDate` INTEGER, `locationName` TEXT, `latitude` REAL, `longitude` REAL, `altitude` REAL, `seeing` INTEGER, `transparency` INTEGER, `bortleScale` INTEGER, `cloudCover` INTEGER, `moonPhase` REAL, `humidity` INTEGER, `temperature` REAL, `windSpeed` REAL, `telescope` TEXT, `aperture` REAL, `focalLength` REAL, `eyepiece` TEXT, `magnification` REAL, `filter` TEXT, `mount` TEXT, `camera` TEXT, `binoculars` TEXT, `unaidedEye` INTEGER NOT NULL, `selectedTelescopeIds` TEXT, `selectedEyepieceIds` TEXT, `selectedBinocularsIds` TEXT, `selectedCameraIds` TEXT, `selectedFilterIds` TEXT, `selectedMountIds` TEXT, `description` TEXT, `rating` INTEGER, `rightAscension` REAL, `declination` REAL, `azimuth` REAL, `objectAltitude` REAL, `magnitude` REAL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `eventKey` TEXT, `eventType` TEXT, `eventTitle` TEXT, `eventDescription` TEXT, `eventLongDescription` TEXT, `eventCelestialObject1` TEXT, `eventCelestialObject1Id` TEXT, `eventCelestialObject2` TEXT, `eventCelestialObject2Id` TEXT, `eventJd` REAL, `eventAngularDistance` TEXT, `eventIsOccultation` INTEGER NOT NULL, `eventIsVeryClose` INTEGER NOT NULL, `eventEclipseDetailsJson` TEXT, `eventIconResName` TEXT, `eventIconRes2Name` TEXT)")
        // Three separate, non-unique, single-column indices follow, on objectId, observationDate
        // and observationType. Each one helps queries that filter or sort by that column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_observation_logs_objectId` ON `observation_logs` (`objectId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_observation_logs_observationDate` ON `observation_logs` (`observationDate`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_observation_logs_observationType` ON `observation_logs` (`observationType`)")
        // Each photo row belongs to one log through logId, so with foreign keys on, deleting log
        // 12 removes its photo rows. Only the rows are removed: filePath is plain text, and
        // nothing in this class touches the files it names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `observation_log_photos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `caption` TEXT, `sortOrder` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, FOREIGN KEY(`logId`) REFERENCES `observation_logs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexing logId lets a log's photos, and the cascade from observation_logs, be found
        // without scanning the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_observation_log_photos_logId` ON `observation_log_photos` (`logId`)")
        // This is Room's own bookkeeping table, not one of the eleven entity tables, so it is
        // absent from the invalidation tracker and clearAllTables() lists below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here must equal the identity hash passed to RoomOpenDelegate above. If
        // the two differed, the next open would find a mismatch and reject the database.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76a7d28731c10187c6e9cdb86eabc9fa')")
      }

      // Drops all tables
      public override fun dropAllTables(connection: SQLiteConnection) {
        // room_master_table is not dropped here, so the stored identity hash survives. createAllTables()
        // overwrites it with INSERT OR REPLACE when the tables are recreated.
        connection.execSQL("DROP TABLE IF EXISTS `favorite_objects`")
        connection.execSQL("DROP TABLE IF EXISTS `seen_it_objects`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_lists`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_list_items`")
        connection.execSQL("DROP TABLE IF EXISTS `previous_objects`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_events`")
        connection.execSQL("DROP TABLE IF EXISTS `skyview_scenes`")
        connection.execSQL("DROP TABLE IF EXISTS `observing_lists`")
        connection.execSQL("DROP TABLE IF EXISTS `observing_list_items`")
        connection.execSQL("DROP TABLE IF EXISTS `observation_logs`")
        // These drops cover the same eleven tables that createAllTables() creates. A table added
        // there but not here would survive a destructive reset, and the later CREATE TABLE IF NOT
        // EXISTS would then keep its old columns.
        connection.execSQL("DROP TABLE IF EXISTS `observation_log_photos`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Enables foreign keys and starts invalidation tracking once the database is open
      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite starts every connection with foreign key enforcement off, so this runs on each
        // open. Without it the ON DELETE CASCADE rules declared in createAllTables() do nothing, and deleting a
        // list or a log leaves its item or photo rows behind.
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // This calls Room's helper that drops FTS sync triggers. None of the tables created in createAllTables()
        // is an FTS table.
        dropFtsSyncTriggers(connection)
      }

      // Compares the schema found in the database with the one the entities expect
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Validation runs one table at a time in a fixed order: build the expected TableInfo, read
        // the real one with TableInfo.read(), compare them, and return at the first mismatch. If
        // favorite_lists differs, the tables after it are never read, so a failure message always
        // reports exactly one table.
        val _columnsFavoriteObjects: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (1
        // for the first key column, 0 for none), SQL default and origin. Here objectId is TEXT,
        // non-null and the only key column, matching `objectId TEXT NOT NULL, PRIMARY
        // KEY(objectId)` in createAllTables().
        _columnsFavoriteObjects.put("objectId", TableInfo.Column("objectId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty, so favorite_objects is expected to have no foreign keys and no
        // indices. An index created on this table by other means would make the comparison fail.
        val _foreignKeysFavoriteObjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteObjects: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteObjects: TableInfo = TableInfo("favorite_objects",
            _columnsFavoriteObjects, _foreignKeysFavoriteObjects, _indicesFavoriteObjects)
        // TableInfo.read() collects the columns, foreign keys and indices from the live database.
        // For a table that does not exist it yields an empty description, which then fails the
        // comparison below.
        val _existingFavoriteObjects: TableInfo = TableInfo.read(connection, "favorite_objects")
        // equals() compares the table name, the columns, the foreign keys and the indices. Columns
        // are matched by name through the map, so their order does not matter.
        if (!_infoFavoriteObjects.equals(_existingFavoriteObjects)) {
          // A false result makes Room reject the open or migration. The message names the table
          // and its entity class and prints both descriptions, Expected and then Found, so the
          // column, key or index that differs can be spotted by reading them side by side.
          return ValidationResult(false,
              "favorite_objects(com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectEntity).\n"
                  + " Expected:\n" + _infoFavoriteObjects + "\n" + " Found:\n"
                  + _existingFavoriteObjects)
        }
        // seen_it_objects is checked with the same single-key expectation as favorite_objects. A
        // change to either table's key needs only that table's block updated.
        val _columnsSeenItObjects: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSeenItObjects.put("objectId", TableInfo.Column("objectId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSeenItObjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSeenItObjects: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSeenItObjects: TableInfo = TableInfo("seen_it_objects", _columnsSeenItObjects,
            _foreignKeysSeenItObjects, _indicesSeenItObjects)
        val _existingSeenItObjects: TableInfo = TableInfo.read(connection, "seen_it_objects")
        if (!_infoSeenItObjects.equals(_existingSeenItObjects)) {
          return ValidationResult(false,
              "seen_it_objects(com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectEntity).\n"
                  + " Expected:\n" + _infoSeenItObjects + "\n" + " Found:\n"
                  + _existingSeenItObjects)
        }
        // From here on, each table uses an INTEGER id at key position 1, and every other column
        // has position 0. A second key column would need position 2 here and a matching PRIMARY
        // KEY clause in createAllTables().
        val _columnsFavoriteLists: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // AUTOINCREMENT from createAllTables() has no argument in TableInfo.Column. Only the name, type,
        // nullability, key position and default are given for the comparison.
        _columnsFavoriteLists.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The NOT NULL flag must follow the CREATE statement column by column. name is true
        // because it is declared NOT NULL; description below is false because it is not.
        _columnsFavoriteLists.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteLists.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteLists.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteLists.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteLists.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // There are no foreign keys here because favorite_lists is the parent side; the reference
        // to it is declared on favorite_list_items.
        val _foreignKeysFavoriteLists: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteLists: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteLists: TableInfo = TableInfo("favorite_lists", _columnsFavoriteLists,
            _foreignKeysFavoriteLists, _indicesFavoriteLists)
        val _existingFavoriteLists: TableInfo = TableInfo.read(connection, "favorite_lists")
        if (!_infoFavoriteLists.equals(_existingFavoriteLists)) {
          return ValidationResult(false,
              "favorite_lists(com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListEntity).\n"
                  + " Expected:\n" + _infoFavoriteLists + "\n" + " Found:\n"
                  + _existingFavoriteLists)
        }
        // The expectation for this table includes one foreign key and three indices, and all of
        // them must match what SQLite reports, not just the columns.
        val _columnsFavoriteListItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteListItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // listId is INTEGER NOT NULL with key position 0. It is not part of the primary key, even
        // though the foreign key and two of the indices are built on it.
        _columnsFavoriteListItems.put("listId", TableInfo.Column("listId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteListItems.put("objectId", TableInfo.Column("objectId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteListItems.put("objectName", TableInfo.Column("objectName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteListItems.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteListItems.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteListItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns. This mirrors FOREIGN KEY(listId) REFERENCES favorite_lists(id) ON
        // UPDATE NO ACTION ON DELETE CASCADE in createAllTables().
        _foreignKeysFavoriteListItems.add(TableInfo.ForeignKey("favorite_lists", "CASCADE",
            "NO ACTION", listOf("listId"), listOf("id")))
        // The index set is compared as a whole. An index in the database that this set lacks, or
        // one listed here that the database lacks, fails the check even when every column matches.
        val _indicesFavoriteListItems: MutableSet<TableInfo.Index> = mutableSetOf()
        // listOf("ASC") gives one sort order per indexed column, so a one-column index has exactly
        // one entry.
        _indicesFavoriteListItems.add(TableInfo.Index("index_favorite_list_items_listId", false,
            listOf("listId"), listOf("ASC")))
        _indicesFavoriteListItems.add(TableInfo.Index("index_favorite_list_items_objectId", false,
            listOf("objectId"), listOf("ASC")))
        // Index arguments are name, unique flag, columns in order and one sort order per column.
        // The names must match the CREATE INDEX names in createAllTables(), because an index read back under
        // another name counts as a different index.
        _indicesFavoriteListItems.add(TableInfo.Index("index_favorite_list_items_listId_objectId",
            true, listOf("listId", "objectId"), listOf("ASC", "ASC")))
        val _infoFavoriteListItems: TableInfo = TableInfo("favorite_list_items",
            _columnsFavoriteListItems, _foreignKeysFavoriteListItems, _indicesFavoriteListItems)
        val _existingFavoriteListItems: TableInfo = TableInfo.read(connection, "favorite_list_items")
        if (!_infoFavoriteListItems.equals(_existingFavoriteListItems)) {
          return ValidationResult(false,
              "favorite_list_items(com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemEntity).\n"
                  + " Expected:\n" + _infoFavoriteListItems + "\n" + " Found:\n"
                  + _existingFavoriteListItems)
        }
        // previous_objects is expected to have a TEXT key, a NOT NULL viewedAt, a nullable
        // objectName and a single non-unique index on viewedAt.
        val _columnsPreviousObjects: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPreviousObjects.put("objectId", TableInfo.Column("objectId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPreviousObjects.put("viewedAt", TableInfo.Column("viewedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPreviousObjects.put("objectName", TableInfo.Column("objectName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPreviousObjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPreviousObjects: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPreviousObjects.add(TableInfo.Index("index_previous_objects_viewedAt", false,
            listOf("viewedAt"), listOf("ASC")))
        val _infoPreviousObjects: TableInfo = TableInfo("previous_objects", _columnsPreviousObjects,
            _foreignKeysPreviousObjects, _indicesPreviousObjects)
        val _existingPreviousObjects: TableInfo = TableInfo.read(connection, "previous_objects")
        if (!_infoPreviousObjects.equals(_existingPreviousObjects)) {
          return ValidationResult(false,
              "previous_objects(com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectEntity).\n"
                  + " Expected:\n" + _infoPreviousObjects + "\n" + " Found:\n"
                  + _existingPreviousObjects)
        }
        // favorite_events lists every column from its CREATE statement. Adding or removing a
        // column there without the same change here makes this block fail on any existing
        // database.
        val _columnsFavoriteEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("eventKey", TableInfo.Column("eventKey", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("celestialObject1", TableInfo.Column("celestialObject1", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("celestialObject1Id", TableInfo.Column("celestialObject1Id",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("celestialObject2", TableInfo.Column("celestialObject2", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("celestialObject2Id", TableInfo.Column("celestialObject2Id",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("longDescription", TableInfo.Column("longDescription", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("dateTimeFormatted", TableInfo.Column("dateTimeFormatted", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // jd is REAL and NOT NULL, unlike exactEventJd and suggestedObservationJd further down,
        // which may be NULL.
        _columnsFavoriteEvents.put("jd", TableInfo.Column("jd", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("eventTypeInt", TableInfo.Column("eventTypeInt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("iconResName", TableInfo.Column("iconResName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("iconRes2Name", TableInfo.Column("iconRes2Name", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("angularDistance", TableInfo.Column("angularDistance", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // isOccultation, isVeryClose, notificationEnabled, isVisible and isVisibleAtEventTime are
        // INTEGER NOT NULL. SQLite has no separate boolean type, so any flag kept in these columns
        // is stored as an integer.
        _columnsFavoriteEvents.put("isOccultation", TableInfo.Column("isOccultation", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("isVeryClose", TableInfo.Column("isVeryClose", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("exactEventJd", TableInfo.Column("exactEventJd", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("exactEventTimeText", TableInfo.Column("exactEventTimeText",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("suggestedObservationJd",
            TableInfo.Column("suggestedObservationJd", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("suggestedObservationTimeText",
            TableInfo.Column("suggestedObservationTimeText", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("eclipseDetailsJson", TableInfo.Column("eclipseDetailsJson",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("locationLatitude", TableInfo.Column("locationLatitude", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("locationLongitude", TableInfo.Column("locationLongitude", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("locationName", TableInfo.Column("locationName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("locationTimezone", TableInfo.Column("locationTimezone", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("locationElevation", TableInfo.Column("locationElevation", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("notificationEnabled", TableInfo.Column("notificationEnabled",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("notificationLeadTimeMinutes",
            TableInfo.Column("notificationLeadTimeMinutes", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("isVisible", TableInfo.Column("isVisible", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteEvents.put("isVisibleAtEventTime",
            TableInfo.Column("isVisibleAtEventTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFavoriteEvents.add(TableInfo.Index("index_favorite_events_jd", false, listOf("jd"),
            listOf("ASC")))
        // The second argument, true, marks this index as unique, matching CREATE UNIQUE INDEX on
        // eventKey. With false, the comparison against the database would fail.
        _indicesFavoriteEvents.add(TableInfo.Index("index_favorite_events_eventKey", true,
            listOf("eventKey"), listOf("ASC")))
        val _infoFavoriteEvents: TableInfo = TableInfo("favorite_events", _columnsFavoriteEvents,
            _foreignKeysFavoriteEvents, _indicesFavoriteEvents)
        val _existingFavoriteEvents: TableInfo = TableInfo.read(connection, "favorite_events")
        if (!_infoFavoriteEvents.equals(_existingFavoriteEvents)) {
          return ValidationResult(false,
              "favorite_events(com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity).\n"
                  + " Expected:\n" + _infoFavoriteEvents + "\n" + " Found:\n"
                  + _existingFavoriteEvents)
        }
        // skyview_scenes is expected to have no foreign keys and one index, on createdAt. Its
        // columns are listed in CREATE order here, but that order has no effect on the check.
        val _columnsSkyviewScenes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSkyviewScenes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("rotateX", TableInfo.Column("rotateX", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("rotateY", TableInfo.Column("rotateY", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("fieldOfView", TableInfo.Column("fieldOfView", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("centerAz", TableInfo.Column("centerAz", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("centerAlt", TableInfo.Column("centerAlt", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("displayFovHorizontal", TableInfo.Column("displayFovHorizontal",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("displayFovVertical", TableInfo.Column("displayFovVertical",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("julianDate", TableInfo.Column("julianDate", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("formattedDateTime", TableInfo.Column("formattedDateTime", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("locationLatitude", TableInfo.Column("locationLatitude", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("locationLongitude", TableInfo.Column("locationLongitude", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("locationElevation", TableInfo.Column("locationElevation", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("locationName", TableInfo.Column("locationName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("locationTimezoneId", TableInfo.Column("locationTimezoneId",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("selectedObjectId", TableInfo.Column("selectedObjectId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("selectedObjectName", TableInfo.Column("selectedObjectName",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("selectedObjectLocked", TableInfo.Column("selectedObjectLocked",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("showObjectPath", TableInfo.Column("showObjectPath", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("skyPathType", TableInfo.Column("skyPathType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("screenshotPath", TableInfo.Column("screenshotPath", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("showAtmosphere", TableInfo.Column("showAtmosphere", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("showLandscape", TableInfo.Column("showLandscape", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("bortleClass", TableInfo.Column("bortleClass", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("landscapeIndex", TableInfo.Column("landscapeIndex", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("showTopographicHorizon",
            TableInfo.Column("showTopographicHorizon", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("constellationLinesAlpha",
            TableInfo.Column("constellationLinesAlpha", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("constellationArtBrightness",
            TableInfo.Column("constellationArtBrightness", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("constellationBoundariesAlpha",
            TableInfo.Column("constellationBoundariesAlpha", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSkyviewScenes.put("deepSkySymbolBrightness",
            TableInfo.Column("deepSkySymbolBrightness", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The foreign key set is empty. A scene refers to its selected object only through the
        // nullable selectedObjectId text, with no constraint behind it.
        val _foreignKeysSkyviewScenes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSkyviewScenes: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSkyviewScenes.add(TableInfo.Index("index_skyview_scenes_createdAt", false,
            listOf("createdAt"), listOf("ASC")))
        val _infoSkyviewScenes: TableInfo = TableInfo("skyview_scenes", _columnsSkyviewScenes,
            _foreignKeysSkyviewScenes, _indicesSkyviewScenes)
        val _existingSkyviewScenes: TableInfo = TableInfo.read(connection, "skyview_scenes")
        if (!_infoSkyviewScenes.equals(_existingSkyviewScenes)) {
          return ValidationResult(false,
              "skyview_scenes(com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneEntity).\n"
                  + " Expected:\n" + _infoSkyviewScenes + "\n" + " Found:\n"
                  + _existingSkyviewScenes)
        }
        // observing_lists is expected to have the six base columns plus the nullable plan columns,
        // with empty foreign key and index sets.
        val _columnsObservingLists: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsObservingLists.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planLocationName", TableInfo.Column("planLocationName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planLocationLatitude",
            TableInfo.Column("planLocationLatitude", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planLocationLongitude",
            TableInfo.Column("planLocationLongitude", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planLocationTimezoneId",
            TableInfo.Column("planLocationTimezoneId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planLocationTimeZoneMode",
            TableInfo.Column("planLocationTimeZoneMode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planDateIso", TableInfo.Column("planDateIso", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planSessionPreset", TableInfo.Column("planSessionPreset", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planTimeRangeStart", TableInfo.Column("planTimeRangeStart",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planTimeRangeEnd", TableInfo.Column("planTimeRangeEnd", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planEquipmentMode", TableInfo.Column("planEquipmentMode", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planEquipmentName", TableInfo.Column("planEquipmentName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planSelectedTelescopeId",
            TableInfo.Column("planSelectedTelescopeId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("planSelectedBinocularsId",
            TableInfo.Column("planSelectedBinocularsId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingLists.put("generationCriteriaJson",
            TableInfo.Column("generationCriteriaJson", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysObservingLists: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesObservingLists: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoObservingLists: TableInfo = TableInfo("observing_lists", _columnsObservingLists,
            _foreignKeysObservingLists, _indicesObservingLists)
        val _existingObservingLists: TableInfo = TableInfo.read(connection, "observing_lists")
        if (!_infoObservingLists.equals(_existingObservingLists)) {
          return ValidationResult(false,
              "observing_lists(com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListEntity).\n"
                  + " Expected:\n" + _infoObservingLists + "\n" + " Found:\n"
                  + _existingObservingLists)
        }
        // observing_list_items expects the cascading foreign key and exactly two indices. Unlike
        // favorite_list_items, it has no objectId index, so adding one here without adding it to
        // createAllTables() would fail validation.
        val _columnsObservingListItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsObservingListItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingListItems.put("listId", TableInfo.Column("listId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingListItems.put("objectId", TableInfo.Column("objectId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingListItems.put("objectName", TableInfo.Column("objectName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingListItems.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingListItems.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingListItems.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservingListItems.put("priority", TableInfo.Column("priority", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysObservingListItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // This foreign key goes to parent table observing_lists with CASCADE on delete and NO
        // ACTION on update, from listId to id, as declared in createAllTables().
        _foreignKeysObservingListItems.add(TableInfo.ForeignKey("observing_lists", "CASCADE",
            "NO ACTION", listOf("listId"), listOf("id")))
        val _indicesObservingListItems: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesObservingListItems.add(TableInfo.Index("index_observing_list_items_listId", false,
            listOf("listId"), listOf("ASC")))
        // The unique pair is (listId, objectId) in that column order. Swapping the order in only
        // one of the two places makes the descriptions differ.
        _indicesObservingListItems.add(TableInfo.Index("index_observing_list_items_listId_objectId",
            true, listOf("listId", "objectId"), listOf("ASC", "ASC")))
        val _infoObservingListItems: TableInfo = TableInfo("observing_list_items",
            _columnsObservingListItems, _foreignKeysObservingListItems, _indicesObservingListItems)
        val _existingObservingListItems: TableInfo = TableInfo.read(connection, "observing_list_items")
        if (!_infoObservingListItems.equals(_existingObservingListItems)) {
          return ValidationResult(false,
              "observing_list_items(com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemEntity).\n"
                  + " Expected:\n" + _infoObservingListItems + "\n" + " Found:\n"
                  + _existingObservingListItems)
        }
        // observation_logs has the longest column list. Its NOT NULL columns are id,
        // observationType, observationDate, unaidedEye, createdAt, updatedAt and the two event
        // flags; every other column is nullable.
        val _columnsObservationLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsObservationLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("observationType", TableInfo.Column("observationType", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // objectId is nullable here, unlike in the list and object tables, so a log need not refer
        // to any object. Rows whose objectId is NULL are still entered in the objectId index.
        _columnsObservationLogs.put("objectId", TableInfo.Column("objectId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("objectName", TableInfo.Column("objectName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("objectType", TableInfo.Column("objectType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("customTitle", TableInfo.Column("customTitle", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("customIcon", TableInfo.Column("customIcon", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("observationDate", TableInfo.Column("observationDate", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("observationEndDate",
            TableInfo.Column("observationEndDate", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("locationName", TableInfo.Column("locationName", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("longitude", TableInfo.Column("longitude", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("altitude", TableInfo.Column("altitude", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("seeing", TableInfo.Column("seeing", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("transparency", TableInfo.Column("transparency", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("bortleScale", TableInfo.Column("bortleScale", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("cloudCover", TableInfo.Column("cloudCover", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("moonPhase", TableInfo.Column("moonPhase", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("humidity", TableInfo.Column("humidity", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("temperature", TableInfo.Column("temperature", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("windSpeed", TableInfo.Column("windSpeed", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("telescope", TableInfo.Column("telescope", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("aperture", TableInfo.Column("aperture", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("focalLength", TableInfo.Column("focalLength", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eyepiece", TableInfo.Column("eyepiece", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("magnification", TableInfo.Column("magnification", "REAL", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("filter", TableInfo.Column("filter", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("mount", TableInfo.Column("mount", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("camera", TableInfo.Column("camera", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("binoculars", TableInfo.Column("binoculars", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("unaidedEye", TableInfo.Column("unaidedEye", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("selectedTelescopeIds",
            TableInfo.Column("selectedTelescopeIds", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("selectedEyepieceIds",
            TableInfo.Column("selectedEyepieceIds", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("selectedBinocularsIds",
            TableInfo.Column("selectedBinocularsIds", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("selectedCameraIds", TableInfo.Column("selectedCameraIds",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("selectedFilterIds", TableInfo.Column("selectedFilterIds",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("selectedMountIds", TableInfo.Column("selectedMountIds", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // rating is a nullable INTEGER, so a log may have no rating. The schema sets no range on
        // its value.
        _columnsObservationLogs.put("rating", TableInfo.Column("rating", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("rightAscension", TableInfo.Column("rightAscension", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("declination", TableInfo.Column("declination", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("azimuth", TableInfo.Column("azimuth", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("objectAltitude", TableInfo.Column("objectAltitude", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("magnitude", TableInfo.Column("magnitude", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventKey", TableInfo.Column("eventKey", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventType", TableInfo.Column("eventType", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventTitle", TableInfo.Column("eventTitle", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventDescription", TableInfo.Column("eventDescription", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventLongDescription",
            TableInfo.Column("eventLongDescription", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventCelestialObject1",
            TableInfo.Column("eventCelestialObject1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventCelestialObject1Id",
            TableInfo.Column("eventCelestialObject1Id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventCelestialObject2",
            TableInfo.Column("eventCelestialObject2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventCelestialObject2Id",
            TableInfo.Column("eventCelestialObject2Id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventJd", TableInfo.Column("eventJd", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventAngularDistance",
            TableInfo.Column("eventAngularDistance", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Unlike the other event columns, these two flags are non-null, as declared in createAllTables().
        _columnsObservationLogs.put("eventIsOccultation", TableInfo.Column("eventIsOccultation",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventIsVeryClose", TableInfo.Column("eventIsVeryClose",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventEclipseDetailsJson",
            TableInfo.Column("eventEclipseDetailsJson", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventIconResName", TableInfo.Column("eventIconResName", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogs.put("eventIconRes2Name", TableInfo.Column("eventIconRes2Name",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // There are no foreign keys here: observation_logs is the parent of observation_log_photos
        // and refers to no other table itself.
        val _foreignKeysObservationLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesObservationLogs: MutableSet<TableInfo.Index> = mutableSetOf()
        // Each of the three indices is separate and non-unique, so many logs may share an
        // objectId, a date or a type.
        _indicesObservationLogs.add(TableInfo.Index("index_observation_logs_objectId", false,
            listOf("objectId"), listOf("ASC")))
        _indicesObservationLogs.add(TableInfo.Index("index_observation_logs_observationDate", false,
            listOf("observationDate"), listOf("ASC")))
        _indicesObservationLogs.add(TableInfo.Index("index_observation_logs_observationType", false,
            listOf("observationType"), listOf("ASC")))
        val _infoObservationLogs: TableInfo = TableInfo("observation_logs",
            _columnsObservationLogs, _foreignKeysObservationLogs, _indicesObservationLogs)
        val _existingObservationLogs: TableInfo = TableInfo.read(connection, "observation_logs")
        if (!_infoObservationLogs.equals(_existingObservationLogs)) {
          return ValidationResult(false,
              "observation_logs(com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity).\n"
                  + " Expected:\n" + _infoObservationLogs + "\n" + " Found:\n"
                  + _existingObservationLogs)
        }
        // observation_log_photos is the last table checked, so reaching this block means all ten
        // earlier tables matched.
        val _columnsObservationLogPhotos: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsObservationLogPhotos.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogPhotos.put("logId", TableInfo.Column("logId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogPhotos.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogPhotos.put("caption", TableInfo.Column("caption", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogPhotos.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObservationLogPhotos.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysObservationLogPhotos: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // This foreign key goes to parent observation_logs with CASCADE on delete and NO ACTION on
        // update, from logId to the parent's id.
        _foreignKeysObservationLogPhotos.add(TableInfo.ForeignKey("observation_logs", "CASCADE",
            "NO ACTION", listOf("logId"), listOf("id")))
        val _indicesObservationLogPhotos: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesObservationLogPhotos.add(TableInfo.Index("index_observation_log_photos_logId", false,
            listOf("logId"), listOf("ASC")))
        val _infoObservationLogPhotos: TableInfo = TableInfo("observation_log_photos",
            _columnsObservationLogPhotos, _foreignKeysObservationLogPhotos,
            _indicesObservationLogPhotos)
        val _existingObservationLogPhotos: TableInfo = TableInfo.read(connection,
            "observation_log_photos")
        if (!_infoObservationLogPhotos.equals(_existingObservationLogPhotos)) {
          return ValidationResult(false,
              "observation_log_photos(com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity).\n"
                  + " Expected:\n" + _infoObservationLogPhotos + "\n" + " Found:\n"
                  + _existingObservationLogPhotos)
        }
        // This line is reached only when all eleven comparisons matched. The null message goes
        // only with the true result.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow-table and view maps are empty. Observers hear only about changes to the eleven
   * tables named here, so a table added to createAllTables() but not to this list changes without notice.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // None of these tables is an FTS content table, so there are no shadow tables to map.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // The schema declares no views, so no view depends on any of these tables.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Observers register against these names. A write to one of these tables notifies the queries
    // that read from that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_objects",
        "seen_it_objects", "favorite_lists", "favorite_list_items", "previous_objects",
        "favorite_events", "skyview_scenes", "observing_lists", "observing_list_items",
        "observation_logs", "observation_log_photos")
  }

  /**
   * Deletes every row from the eleven tables without dropping them, so the schema and the stored
   * identity hash stay as they are. The true argument tells Room that the schema has foreign keys,
   * which the three child tables declare. Room then relaxes foreign key checks during the deletes,
   * so the names need not list children before parents.
   */
  public override fun clearAllTables() {
    super.performClear(true, "favorite_objects", "seen_it_objects", "favorite_lists",
        "favorite_list_items", "previous_objects", "favorite_events", "skyview_scenes",
        "observing_lists", "observing_list_items", "observation_logs", "observation_log_photos")
  }

  /**
   * Every DAO maps to an empty list, so none of them needs a TypeConverter class. Room uses this
   * map to check that any converter a DAO requires has been supplied.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(FavoriteObjectDao::class, emptyList())
    _typeConvertersMap.put(SeenItObjectDao::class, emptyList())
    _typeConvertersMap.put(FavoriteListDao::class, emptyList())
    _typeConvertersMap.put(FavoriteListItemDao::class,
        emptyList())
    _typeConvertersMap.put(PreviousObjectDao::class,
        emptyList())
    _typeConvertersMap.put(FavoriteEventDao::class, emptyList())
    _typeConvertersMap.put(SkyViewSceneDao::class, emptyList())
    _typeConvertersMap.put(ObservingListDao::class, emptyList())
    _typeConvertersMap.put(ObservingListItemDao::class,
        emptyList())
    _typeConvertersMap.put(ObservationLogDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set of required specs is empty, and createAutoMigrations() below returns no migrations.
   * Moving a database up to version 23 therefore depends on Migration objects given to Room by
   * other means.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Room passes in the spec instances it built for the empty set above. This returns an empty
   * list, so no automatic migration runs for any version step.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter reads its lazy field, so repeated calls return one DAO instance for the life of
   * this database object.
   */
  public override fun favoriteObjectDao(): FavoriteObjectDao = favoriteObjectDaoLazy.value

  public override fun seenItObjectDao(): SeenItObjectDao = seenItObjectDaoLazy.value

  public override fun favoriteListDao(): FavoriteListDao = favoriteListDaoLazy.value

  public override fun favoriteListItemDao(): FavoriteListItemDao = favoriteListItemDaoLazy.value

  public override fun previousObjectDao(): PreviousObjectDao = previousObjectDaoLazy.value

  public override fun favoriteEventDao(): FavoriteEventDao = favoriteEventDaoLazy.value

  public override fun skyViewSceneDao(): SkyViewSceneDao = skyViewSceneDaoLazy.value

  public override fun observingListDao(): ObservingListDao = observingListDaoLazy.value

  public override fun observingListItemDao(): ObservingListItemDao = observingListItemDaoLazy.value

  public override fun observationLogDao(): ObservationLogDao = observationLogDaoLazy.value
}
