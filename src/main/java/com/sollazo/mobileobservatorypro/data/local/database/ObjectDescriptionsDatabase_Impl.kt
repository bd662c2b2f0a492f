/*
 * Room's implementation of ObjectDescriptionsDatabase, built on three tables: Descriptions holds
 * per-language texts keyed by object ID, PhysicalParametersSolarSystem holds numeric body data,
 * and PhysicalParametersMoons holds moon data with localized names. When Room opens the file it
 * uses the delegate from createOpenDelegate. On a file with no schema the delegate creates the
 * tables and stores an identity hash. On every open it compares each table's real schema against
 * the expected one. The three DAOs are built lazily, once each, and share this instance. The same
 * three table names recur in the creation SQL, validation, the invalidation tracker and
 * clearAllTables, so a table change must touch all of them.
 */
package com.sollazo.mobileobservatorypro.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.sollazo.mobileobservatorypro.data.local.dao.ObjectDescriptionsDao
import com.sollazo.mobileobservatorypro.data.local.dao.ObjectDescriptionsDao_Impl
import com.sollazo.mobileobservatorypro.data.local.dao.PhysicalParametersMoonsDao
import com.sollazo.mobileobservatorypro.data.local.dao.PhysicalParametersMoonsDao_Impl
import com.sollazo.mobileobservatorypro.data.local.dao.PhysicalParametersSolarSystemDao
import com.sollazo.mobileobservatorypro.data.local.dao.PhysicalParametersSolarSystemDao_Impl
import unnamed.GeneralHelpers
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
internal class ObjectDescriptionsDatabase_Impl : ObjectDescriptionsDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to descriptionsDao() still
   * build a single ObjectDescriptionsDao_Impl. Passing this binds the DAO to this database.
   */
  private val _objectDescriptionsDao: Lazy<ObjectDescriptionsDao> =
      lazy(
          initializer = { ObjectDescriptionsDao_Impl(this) },
      )

  /**
   * Built on the first physicalParametersSolarSystemDao() call and reused afterwards, with the
   * same one-instance rule as the field above.
   */
  private val _physicalParametersSolarSystemDao: Lazy<PhysicalParametersSolarSystemDao> =
      lazy(
          initializer = { PhysicalParametersSolarSystemDao_Impl(this) },
      )

  /**
   * Built on the first physicalParametersMoonsDao() call and reused afterwards.
   */
  private val _physicalParametersMoonsDao: Lazy<PhysicalParametersMoonsDao> =
      lazy(
          initializer = { PhysicalParametersMoonsDao_Impl(this) },
      )

  /**
   * The delegate carries schema version 2 and two hash strings. The first string must equal the
   * value written into room_master_table in createAllTables, because Room compares the stored
   * identity hash with this one when it opens an existing file.
   */
  public override fun
      createOpenDelegate(): RoomOpenDelegate =
      object : RoomOpenDelegate(2,
        "0562bca17f022a0ec9217cc4edd6f1c3",
        "0ea462267d4147dce27e285aed647be3") {
        // Room runs this when the database has no schema yet. IF NOT EXISTS keeps a repeat run
        // from failing on tables that are already there. The funfacts columns default to an empty
        // string, so inserts that leave them out still satisfy NOT NULL.
        public override fun createAllTables(connection: SQLiteConnection) {
          // The Descriptions and PhysicalParametersSolarSystem creation statements are handed to
          // the helper together with the connection. The moons table follows on its own execSQL
          // call.
          GeneralHelpers.setupConnections(connection, connection,
              "CREATE TABLE IF NOT EXISTS `Descriptions` (`ObjectID` TEXT NOT NULL, `en_long` TEXT NOT NULL, `en_short` TEXT NOT NULL, `en_observing` TEXT NOT NULL, `de_long` TEXT NOT NULL, `de_short` TEXT NOT NULL, `de_observing` TEXT NOT NULL, `es_long` TEXT NOT NULL, `es_short` TEXT NOT NULL, `es_observing` TEXT NOT NULL, `fr_long` TEXT NOT NULL, `fr_short` TEXT NOT NULL, `fr_observing` TEXT NOT NULL, `it_long` TEXT NOT NULL, `it_short` TEXT NOT NULL, `it_observing` TEXT NOT NULL, `nl_long` TEXT NOT NULL, `nl_short` TEXT NOT NULL, `nl_observing` TEXT NOT NULL, `en_funfacts` TEXT NOT NULL DEFAULT '', `de_funfacts` TEXT NOT NULL DEFAULT '', `es_funfacts` TEXT NOT NULL DEFAULT '', `fr_funfacts` TEXT NOT NULL DEFAULT '', `it_funfacts` TEXT NOT NULL DEFAULT '', `nl_funfacts` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`ObjectID`))",
              connection,
              "CREATE TABLE IF NOT EXISTS `PhysicalParametersSolarSystem` (`ID` TEXT NOT NULL, `Mass` REAL NOT NULL, `Diameter` REAL NOT NULL, `Density` REAL NOT NULL, `Gravity` REAL NOT NULL, `EscapeVelocity` REAL NOT NULL, `RotationPeriod` REAL NOT NULL, `LengthOfDay` REAL NOT NULL, `MajorAxis` REAL NOT NULL, `Perihelion` REAL NOT NULL, `Aphelion` REAL NOT NULL, `OrbitalPeriod` REAL NOT NULL, `OrbitalVelocity` REAL NOT NULL, `OrbitalInclination` REAL NOT NULL, `OrbitalEccentricity` REAL NOT NULL, `AxialTilt` REAL NOT NULL, `MeanTemperature` REAL NOT NULL, `SurfacePressure` REAL NOT NULL, `NumberOfMoons` INTEGER NOT NULL, `RingSystem` INTEGER NOT NULL, `MagneticField` INTEGER NOT NULL, `MaxMagnitude` REAL NOT NULL, `MaxDiameter` REAL NOT NULL, `DiscoveryDate` INTEGER NOT NULL, PRIMARY KEY(`ID`))")
          // Unlike the other two tables, the moons table is keyed by an INTEGER id rather than a
          // TEXT identifier.
          connection.execSQL("CREATE TABLE IF NOT EXISTS `PhysicalParametersMoons` (`id` INTEGER NOT NULL, `Name_en` TEXT NOT NULL, `Diameter` REAL NOT NULL, `MajorAxis` REAL NOT NULL, `OrbitalPeriod` REAL NOT NULL, `DiscoveryDate` INTEGER NOT NULL, `PlanetID` TEXT NOT NULL, `ImageResource` TEXT NOT NULL, `Magnitude` REAL NOT NULL, `Name_de` TEXT NOT NULL, `Name_es` TEXT NOT NULL, `Name_fr` TEXT NOT NULL, `Name_it` TEXT NOT NULL, PRIMARY KEY(`id`))")
          // Room's bookkeeping table. It has to exist before the hash row below can be written.
          connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          // The row uses the fixed id 42, and INSERT OR REPLACE keeps exactly one hash row even if
          // this runs again. The literal must stay identical to the first hash passed to the
          // delegate, or the next open sees a mismatch.
          connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0562bca17f022a0ec9217cc4edd6f1c3')")
        }

        // Used when Room discards the schema instead of migrating it. Every row in the three data
        // tables is lost. room_master_table is not dropped here.
        public override fun dropAllTables(connection: SQLiteConnection) {
          // The first two DROP statements go through the same helper as the creation SQL. The
          // moons table is dropped separately below.
          GeneralHelpers.setupConnections(connection, connection, "DROP TABLE IF EXISTS `Descriptions`", connection,
              "DROP TABLE IF EXISTS `PhysicalParametersSolarSystem`")
          connection.execSQL("DROP TABLE IF EXISTS `PhysicalParametersMoons`")
        }

        // Nothing runs after first creation, so new tables start empty unless rows are added
        // elsewhere.
        public override fun onCreate(connection: SQLiteConnection) {
        }

        // Wires the invalidation tracker to the freshly opened connection. Without this, observers
        // of the three tables are not notified of writes.
        public override fun onOpen(connection: SQLiteConnection) {
          internalInitInvalidationTracker(connection)
        }

        // No extra work is done after a migration finishes.
        public override fun onPostMigrate(connection: SQLiteConnection) {
        }

        // Clears FTS sync triggers before migrations run. All three tables here are plain tables,
        // so with this schema that step acts on no table of this database.
        public override fun onPreMigrate(connection: SQLiteConnection) {
          dropFtsSyncTriggers(connection)
        }

        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds on disk. Tables are checked in this order: Descriptions, then solar system, then
        // moons. The first mismatch returns an invalid result with an expected/found message, and
        // later tables are not read. For example, a file whose Descriptions table lacks
        // en_funfacts fails here before the other tables are looked at.
        public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
          // Each key must match the column name inside its Column, since the map stands in for the
          // table's column set during comparison.
          val _columnsDescriptions: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
          // primaryKeyPosition 1 marks ObjectID as the sole key column. Every other column uses 0.
          _columnsDescriptions.put("ObjectID", TableInfo.Column(name = "ObjectID", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("en_long", TableInfo.Column(name = "en_long", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("en_short", TableInfo.Column(name = "en_short", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("en_observing", TableInfo.Column(name = "en_observing", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("de_long", TableInfo.Column(name = "de_long", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("de_short", TableInfo.Column(name = "de_short", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("de_observing", TableInfo.Column(name = "de_observing", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("es_long", TableInfo.Column(name = "es_long", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("es_short", TableInfo.Column(name = "es_short", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("es_observing", TableInfo.Column(name = "es_observing", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("fr_long", TableInfo.Column(name = "fr_long", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("fr_short", TableInfo.Column(name = "fr_short", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("fr_observing", TableInfo.Column(name = "fr_observing", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("it_long", TableInfo.Column(name = "it_long", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("it_short", TableInfo.Column(name = "it_short", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("it_observing", TableInfo.Column(name = "it_observing", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("nl_long", TableInfo.Column(name = "nl_long", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("nl_short", TableInfo.Column(name = "nl_short", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("nl_observing", TableInfo.Column(name = "nl_observing", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // The default is stored as the SQL literal text two quotes, matching DEFAULT '' in the
          // CREATE statement. Changing only one side makes validation fail.
          _columnsDescriptions.put("en_funfacts", TableInfo.Column(name = "en_funfacts", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = "''", createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("de_funfacts", TableInfo.Column(name = "de_funfacts", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = "''", createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("es_funfacts", TableInfo.Column(name = "es_funfacts", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = "''", createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("fr_funfacts", TableInfo.Column(name = "fr_funfacts", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = "''", createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDescriptions.put("it_funfacts", TableInfo.Column(name = "it_funfacts", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = "''", createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // Adds the last column and yields the foreign key set
          val _foreignKeysDescriptions: MutableSet<TableInfo.ForeignKey> = GeneralHelpers.putColumnAndCreateSet(_columnsDescriptions, "nl_funfacts",
              TableInfo.Column(name = "nl_funfacts", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = "''", createdFrom = TableInfo.CREATED_FROM_ENTITY)) as MutableSet<TableInfo.ForeignKey>
          // No indices are expected on Descriptions.
          val _indicesDescriptions: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoDescriptions: TableInfo = TableInfo(name = "Descriptions", columns = _columnsDescriptions, foreignKeys = _foreignKeysDescriptions, indices = _indicesDescriptions)
          // Reads the live column, key and index details of the table through the same connection.
          val _existingDescriptions: TableInfo = TableInfo.read(connection, "Descriptions")
          // Any difference in a column's type, nullability, key position or default makes the
          // objects unequal.
          if (!_infoDescriptions.equals(_existingDescriptions)) {
            return ValidationResult(isValid = false, expectedFoundMsg = GeneralHelpers.concatTableInfos(
                "Descriptions(com.sollazo.mobileobservatorypro.data.local.entity.ObjectDescriptionEntity).\n Expected:\n",
                _infoDescriptions, "\n Found:\n", _existingDescriptions))
          }
          // Expected layout of the solar-system table: ID is a TEXT key. NumberOfMoons,
          // RingSystem, MagneticField and DiscoveryDate are INTEGER, and every other column is
          // REAL, mirroring the CREATE statement.
          val _columnsPhysicalParametersSolarSystem: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
          // ID is the only key column, at position 1.
          _columnsPhysicalParametersSolarSystem.put("ID", TableInfo.Column(name = "ID", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("Mass", TableInfo.Column(name = "Mass", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("Diameter", TableInfo.Column(name = "Diameter", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("Density", TableInfo.Column(name = "Density", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("Gravity", TableInfo.Column(name = "Gravity", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("EscapeVelocity", TableInfo.Column(name = "EscapeVelocity", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("RotationPeriod", TableInfo.Column(name = "RotationPeriod", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("LengthOfDay", TableInfo.Column(name = "LengthOfDay", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("MajorAxis", TableInfo.Column(name = "MajorAxis", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("Perihelion", TableInfo.Column(name = "Perihelion", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("Aphelion", TableInfo.Column(name = "Aphelion", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("OrbitalPeriod", TableInfo.Column(name = "OrbitalPeriod", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("OrbitalVelocity", TableInfo.Column(name = "OrbitalVelocity", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("OrbitalInclination", TableInfo.Column(name = "OrbitalInclination", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("OrbitalEccentricity", TableInfo.Column(name = "OrbitalEccentricity", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("AxialTilt", TableInfo.Column(name = "AxialTilt", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("MeanTemperature", TableInfo.Column(name = "MeanTemperature", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("SurfacePressure", TableInfo.Column(name = "SurfacePressure", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // These three INTEGER columns must stay INTEGER here and in the CREATE text, or the
          // comparison fails even though SQLite would accept either type.
          _columnsPhysicalParametersSolarSystem.put("NumberOfMoons", TableInfo.Column(name = "NumberOfMoons", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("RingSystem", TableInfo.Column(name = "RingSystem", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("MagneticField", TableInfo.Column(name = "MagneticField", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("MaxMagnitude", TableInfo.Column(name = "MaxMagnitude", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersSolarSystem.put("MaxDiameter", TableInfo.Column(name = "MaxDiameter", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // DiscoveryDate, the last column, is added through the helper, which also yields the
          // foreign key set used in the expected TableInfo.
          val _foreignKeysPhysicalParametersSolarSystem: MutableSet<TableInfo.ForeignKey> = GeneralHelpers.putColumnAndCreateSet(_columnsPhysicalParametersSolarSystem, "DiscoveryDate",
              TableInfo.Column(name = "DiscoveryDate", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY)) as MutableSet<TableInfo.ForeignKey>
          // No indices are expected on this table.
          val _indicesPhysicalParametersSolarSystem: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoPhysicalParametersSolarSystem: TableInfo = TableInfo(name = "PhysicalParametersSolarSystem", columns = _columnsPhysicalParametersSolarSystem, foreignKeys = _foreignKeysPhysicalParametersSolarSystem, indices = _indicesPhysicalParametersSolarSystem)
          // Actual schema of the solar-system table as found on disk.
          val _existingPhysicalParametersSolarSystem: TableInfo = TableInfo.read(connection, "PhysicalParametersSolarSystem")
          // Reached only when Descriptions already matched.
          if (!_infoPhysicalParametersSolarSystem.equals(_existingPhysicalParametersSolarSystem)) {
            return ValidationResult(isValid = false, expectedFoundMsg = GeneralHelpers.concatTableInfos(
                "PhysicalParametersSolarSystem(com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersSolarSystemEntity).\n Expected:\n",
                _infoPhysicalParametersSolarSystem, "\n Found:\n", _existingPhysicalParametersSolarSystem))
          }
          // Expected layout of the moons table: an INTEGER id key, TEXT names for en, de, es, fr
          // and it, TEXT PlanetID and ImageResource, INTEGER DiscoveryDate and REAL measurements.
          val _columnsPhysicalParametersMoons: LinkedHashMap<String, TableInfo.Column> = LinkedHashMap()
          // id is the only key column.
          _columnsPhysicalParametersMoons.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("Name_en", TableInfo.Column(name = "Name_en", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("Diameter", TableInfo.Column(name = "Diameter", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("MajorAxis", TableInfo.Column(name = "MajorAxis", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("OrbitalPeriod", TableInfo.Column(name = "OrbitalPeriod", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("DiscoveryDate", TableInfo.Column(name = "DiscoveryDate", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("PlanetID", TableInfo.Column(name = "PlanetID", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("ImageResource", TableInfo.Column(name = "ImageResource", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("Magnitude", TableInfo.Column(name = "Magnitude", type = "REAL", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("Name_de", TableInfo.Column(name = "Name_de", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("Name_es", TableInfo.Column(name = "Name_es", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPhysicalParametersMoons.put("Name_fr", TableInfo.Column(name = "Name_fr", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // Name_it, the last column, goes through the helper, which also returns the foreign key
          // set.
          val _foreignKeysPhysicalParametersMoons: MutableSet<TableInfo.ForeignKey> = GeneralHelpers.putColumnAndCreateSet(_columnsPhysicalParametersMoons, "Name_it",
              TableInfo.Column(name = "Name_it", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY)) as MutableSet<TableInfo.ForeignKey>
          // No indices are expected on the moons table.
          val _indicesPhysicalParametersMoons: MutableSet<TableInfo.Index> = mutableSetOf()
          val _infoPhysicalParametersMoons: TableInfo = TableInfo(name = "PhysicalParametersMoons", columns = _columnsPhysicalParametersMoons, foreignKeys = _foreignKeysPhysicalParametersMoons, indices = _indicesPhysicalParametersMoons)
          // Actual schema of the moons table as found on disk.
          val _existingPhysicalParametersMoons: TableInfo = TableInfo.read(connection, "PhysicalParametersMoons")
          // Reached only after both earlier tables matched.
          if (!_infoPhysicalParametersMoons.equals(_existingPhysicalParametersMoons)) {
            return ValidationResult(isValid = false, expectedFoundMsg = GeneralHelpers.concatTableInfos(
                "PhysicalParametersMoons(com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersMoonsEntity).\n Expected:\n",
                _infoPhysicalParametersMoons, "\n Found:\n", _existingPhysicalParametersMoons))
          }
          // Only reached when all three tables compared equal. A null message is passed because
          // nothing failed.
          return ValidationResult(isValid = true, expectedFoundMsg = null)
        }
      }


  /**
   * Tracks writes to the three data tables so observers can be told about changes. Both maps are
   * empty because there are no FTS shadow tables and no views. The names must match the created
   * tables exactly.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "Descriptions",
        "PhysicalParametersSolarSystem", "PhysicalParametersMoons")
  }

  /**
   * Deletes all rows but keeps the tables. false tells Room not to handle foreign keys, which fits
   * because no CREATE statement here declares one.
   */
  public override fun clearAllTables() {
    super.performClear(false, "Descriptions",
        "PhysicalParametersSolarSystem", "PhysicalParametersMoons")
  }

  /**
   * Tells Room which type converters each DAO needs. Each of the three DAOs maps to an empty list,
   * so none are required.
   */
  public override fun
      getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ObjectDescriptionsDao::class, emptyList())
    _typeConvertersMap.put(PhysicalParametersSolarSystemDao::class, emptyList())
    _typeConvertersMap.put(PhysicalParametersMoonsDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are declared, so the returned set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this database supplies no automatic migrations of its own.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading .value builds the DAO on the first call, then returns that same instance every time
   * after.
   */
  public override fun descriptionsDao(): ObjectDescriptionsDao = _objectDescriptionsDao.value

  /**
   * Same lazy single-instance behaviour as descriptionsDao().
   */
  public override fun physicalParametersSolarSystemDao(): PhysicalParametersSolarSystemDao =
      _physicalParametersSolarSystemDao.value

  /**
   * Same lazy single-instance behaviour as descriptionsDao().
   */
  public override fun physicalParametersMoonsDao(): PhysicalParametersMoonsDao =
      _physicalParametersMoonsDao.value
}
