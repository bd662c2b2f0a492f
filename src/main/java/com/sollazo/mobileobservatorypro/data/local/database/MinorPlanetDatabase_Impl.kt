/*
 * Implements the Room database for minor planets, two further minor-planet tables, comets, meteor
 * showers and interstellar objects: it defines the SQLite schema, checks it against the file on
 * disk, and hands out one DAO instance per table family. Room calls createOpenDelegate when it
 * opens the file. The delegate's createAllTables builds a fresh file, onValidateSchema compares an
 * existing file with the expected layout, and onOpen starts change tracking. The DAO getters at
 * the end build their implementations lazily on first use and reuse them afterwards. The table
 * names appear in four places: creation, dropping, invalidation tracking and clearing.
 */
package com.sollazo.mobileobservatorypro.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.sollazo.mobileobservatorypro.data.local.dao.CometDao
import com.sollazo.mobileobservatorypro.data.local.dao.CometDao_Impl
import com.sollazo.mobileobservatorypro.data.local.dao.InterstellarObjectsDao
import com.sollazo.mobileobservatorypro.data.local.dao.InterstellarObjectsDao_Impl
import com.sollazo.mobileobservatorypro.data.local.dao.MeteorShowerDao
import com.sollazo.mobileobservatorypro.data.local.dao.MeteorShowerDao_Impl
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetDao
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetDao_Impl
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetM01Dao
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetM01Dao_Impl
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetP01Dao
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetP01Dao_Impl

import kotlin.reflect.KClass

@Suppress(names = ["FunctionName", "UNCHECKED_CAST", "DEPRECATION"])
public class MinorPlanetDatabase_Impl : MinorPlanetDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each DAO is built at most once per database
   * instance, even when several threads ask for it at the same time. Each DAO receives this
   * database as its constructor argument; the other five fields below follow the same pattern.
   */
  private val _minorPlanetDao: Lazy<MinorPlanetDao> = lazy { MinorPlanetDao_Impl(this) }

  private val _minorPlanetP01Dao: Lazy<MinorPlanetP01Dao> = lazy { MinorPlanetP01Dao_Impl(this) }

  private val _minorPlanetM01Dao: Lazy<MinorPlanetM01Dao> = lazy { MinorPlanetM01Dao_Impl(this) }

  private val _cometDao: Lazy<CometDao> = lazy { CometDao_Impl(this) }

  private val _meteorShowerDao: Lazy<MeteorShowerDao> = lazy { MeteorShowerDao_Impl(this) }

  private val _interstellarObjectsDao: Lazy<InterstellarObjectsDao> = lazy { InterstellarObjectsDao_Impl(this) }

  /**
   * Room uses the returned delegate to create, migrate and validate the file. The delegate's
   * methods run on a connection that Room supplies, and none of them keeps that connection.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version that Room compares with the version stored in the
    // file to decide whether migrations run. The first hash string must equal the value that
    // createAllTables writes into room_master_table, or Room treats the file as belonging to a
    // different schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "a6ebbdf9dbca0a34025a95722a564f2a", "f2866acd0aacabb4701b69f02c968305") {
      // Every statement uses IF NOT EXISTS, so running this against a file that already holds some
      // of these tables leaves those tables and their data unchanged.
      public override fun createAllTables(connection: SQLiteConnection) {
        // ID is the only NOT NULL column and the sole primary key; every orbital and magnitude
        // column is nullable REAL, so rows with missing elements can still be stored. The same
        // twelve-column layout is repeated for MinorPlanetsp01, MinorPlanetsm01 and
        // InterstellarObjects.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MinorPlanets` (`ID` TEXT NOT NULL, `H` REAL, `G` REAL, `Epoch` REAL, `M0` REAL, `Perihelion` REAL, `Node` REAL, `Incl` REAL, `e` REAL, `n` REAL, `a` REAL, `Name` TEXT, PRIMARY KEY(`ID`))")
        // Both indexes are non-unique. Their names and columns must match the Index entries built
        // in onValidateSchema exactly, or validation fails for MinorPlanets.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_id` ON `MinorPlanets` (`ID`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_name` ON `MinorPlanets` (`Name`)")
        // Unlike MinorPlanets, the p01 and m01 tables get no secondary indexes, and their
        // validation below expects an empty index set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MinorPlanetsp01` (`ID` TEXT NOT NULL, `H` REAL, `G` REAL, `Epoch` REAL, `M0` REAL, `Perihelion` REAL, `Node` REAL, `Incl` REAL, `e` REAL, `n` REAL, `a` REAL, `Name` TEXT, PRIMARY KEY(`ID`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MinorPlanetsm01` (`ID` TEXT NOT NULL, `H` REAL, `G` REAL, `Epoch` REAL, `M0` REAL, `Perihelion` REAL, `Node` REAL, `Incl` REAL, `e` REAL, `n` REAL, `a` REAL, `Name` TEXT, PRIMARY KEY(`ID`))")
        // Every Comets column is NOT NULL, so an insert with any missing field is rejected by
        // SQLite. The perihelion date is split into integer Year and Month and a REAL Day, which
        // allows a fractional day.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Comets` (`ID` TEXT NOT NULL, `Designation` TEXT NOT NULL, `Name` TEXT NOT NULL, `OrbitType` TEXT NOT NULL, `Year` INTEGER NOT NULL, `Month` INTEGER NOT NULL, `Day` REAL NOT NULL, `M0` REAL NOT NULL, `Perihelion` REAL NOT NULL, `Node` REAL NOT NULL, `Incl` REAL NOT NULL, `e` REAL NOT NULL, `q` REAL NOT NULL, `magAbs` REAL NOT NULL, `magSlope` REAL NOT NULL, PRIMARY KEY(`ID`))")
        // MeteorShowers is the only table keyed by an INTEGER ID. Only the five per-language name
        // columns may be null; the start, end and peak dates are stored as separate month and day
        // integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MeteorShowers` (`ID` INTEGER NOT NULL, `Name_en` TEXT, `Name_de` TEXT, `Name_es` TEXT, `Name_fr` TEXT, `Name_it` TEXT, `m_start` INTEGER NOT NULL, `d_start` INTEGER NOT NULL, `m_end` INTEGER NOT NULL, `d_end` INTEGER NOT NULL, `m_max` INTEGER NOT NULL, `d_max` INTEGER NOT NULL, `RA` REAL NOT NULL, `DEC` REAL NOT NULL, `Velocity` REAL NOT NULL, `ZHR` INTEGER NOT NULL, PRIMARY KEY(`ID`))")
        // The layout matches MinorPlanets column for column, but the indexes use distinct names
        // because SQLite index names must be unique across the whole database.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InterstellarObjects` (`ID` TEXT NOT NULL, `H` REAL, `G` REAL, `Epoch` REAL, `M0` REAL, `Perihelion` REAL, `Node` REAL, `Incl` REAL, `e` REAL, `n` REAL, `a` REAL, `Name` TEXT, PRIMARY KEY(`ID`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_interstellar_id` ON `InterstellarObjects` (`ID`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_interstellar_name` ON `InterstellarObjects` (`Name`)")
        // room_master_table lives outside the entity tables. It is not dropped by dropAllTables
        // and not listed in the invalidation tracker or in clearAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps a single row. Running createAllTables again
        // overwrites the stored hash instead of adding a second row, and the value written must
        // match the first hash given to the RoomOpenDelegate constructor above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6ebbdf9dbca0a34025a95722a564f2a')")
      }

      // Drops only the six entity tables. In SQLite, dropping a table also drops its indexes, so
      // index_id, index_name and the two interstellar indexes need no separate statements.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `MinorPlanets`")
        connection.execSQL("DROP TABLE IF EXISTS `MinorPlanetsp01`")
        connection.execSQL("DROP TABLE IF EXISTS `MinorPlanetsm01`")
        connection.execSQL("DROP TABLE IF EXISTS `Comets`")
        connection.execSQL("DROP TABLE IF EXISTS `MeteorShowers`")
        connection.execSQL("DROP TABLE IF EXISTS `InterstellarObjects`")
      }

      // No extra work runs after the tables are first created. The schema and the master-table
      // hash come entirely from createAllTables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, not only the first. It connects the invalidation tracker to this
      // connection so that writes to the six tracked tables reach observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Called before any migration runs. It removes Room's full-text-search sync triggers so that
      // migration statements do not fire them.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table, reads the actual table from the file with
      // TableInfo.read, and returns a failed result at the first table whose description differs.
      // A failure in MinorPlanets therefore hides any mismatch in later tables. The checks run in
      // the same order as the tables in createAllTables.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMinorPlanets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, SQL type, not-null flag, primary-key position, default
        // value and origin. For example, ID here gives TEXT, true and 1: not null and the first,
        // and only, key column. H gives REAL, false and 0: nullable and not part of the key.
        _columnsMinorPlanets.put("ID", Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("H", Column("H", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("G", Column("G", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("Epoch", Column("Epoch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("M0", Column("M0", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("Perihelion", Column("Perihelion", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("Node", Column("Node", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("Incl", Column("Incl", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("e", Column("e", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("n", Column("n", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("a", Column("a", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanets.put("Name", Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The set stays empty because no table in this schema declares a foreign key. An existing
        // file whose table carries a foreign key would therefore fail the comparison.
        val _foreignKeysMinorPlanets: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesMinorPlanets: MutableSet<Index> = mutableSetOf()
        // Index arguments are name, unique flag, columns and sort orders. Both entries are
        // non-unique single-column ascending indexes, mirroring the CREATE INDEX statements in
        // createAllTables.
        _indicesMinorPlanets.add(Index("index_id", false, listOf("ID"), listOf("ASC")))
        _indicesMinorPlanets.add(Index("index_name", false, listOf("Name"), listOf("ASC")))
        val _infoMinorPlanets: TableInfo = TableInfo("MinorPlanets", _columnsMinorPlanets, _foreignKeysMinorPlanets, _indicesMinorPlanets)
        // Reads the table's real columns, foreign keys and indexes from the open file. If the
        // table does not exist, the result describes no columns and cannot equal the expected
        // info.
        val _existingMinorPlanets: TableInfo = TableInfo.read(connection, "MinorPlanets")
        if (!_infoMinorPlanets.equals(_existingMinorPlanets)) {
          // The message names the table and its entity class and prints both descriptions, so a
          // mismatch such as a column that became nullable shows up as a difference between the
          // Expected and Found text.
          return ValidationResult(false, "MinorPlanets(com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity).\n Expected:\n" + _infoMinorPlanets + "\n Found:\n" + _existingMinorPlanets)
        }
        // The p01 check repeats the twelve MinorPlanets columns with identical types and
        // nullability but no indexes. A stray index left on this table would make validation fail.
        val _columnsMinorPlanetsp01: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMinorPlanetsp01.put("ID", Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("H", Column("H", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("G", Column("G", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("Epoch", Column("Epoch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("M0", Column("M0", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("Perihelion", Column("Perihelion", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("Node", Column("Node", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("Incl", Column("Incl", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("e", Column("e", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("n", Column("n", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("a", Column("a", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsp01.put("Name", Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMinorPlanetsp01: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesMinorPlanetsp01: MutableSet<Index> = mutableSetOf()
        val _infoMinorPlanetsp01: TableInfo = TableInfo("MinorPlanetsp01", _columnsMinorPlanetsp01, _foreignKeysMinorPlanetsp01, _indicesMinorPlanetsp01)
        val _existingMinorPlanetsp01: TableInfo = TableInfo.read(connection, "MinorPlanetsp01")
        if (!_infoMinorPlanetsp01.equals(_existingMinorPlanetsp01)) {
          return ValidationResult(false, "MinorPlanetsp01(com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetP01Entity).\n Expected:\n" + _infoMinorPlanetsp01 + "\n Found:\n" + _existingMinorPlanetsp01)
        }
        val _columnsMinorPlanetsm01: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMinorPlanetsm01.put("ID", Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("H", Column("H", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("G", Column("G", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("Epoch", Column("Epoch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("M0", Column("M0", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("Perihelion", Column("Perihelion", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("Node", Column("Node", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("Incl", Column("Incl", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("e", Column("e", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("n", Column("n", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("a", Column("a", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMinorPlanetsm01.put("Name", Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMinorPlanetsm01: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesMinorPlanetsm01: MutableSet<Index> = mutableSetOf()
        val _infoMinorPlanetsm01: TableInfo = TableInfo("MinorPlanetsm01", _columnsMinorPlanetsm01, _foreignKeysMinorPlanetsm01, _indicesMinorPlanetsm01)
        val _existingMinorPlanetsm01: TableInfo = TableInfo.read(connection, "MinorPlanetsm01")
        if (!_infoMinorPlanetsm01.equals(_existingMinorPlanetsm01)) {
          return ValidationResult(false, "MinorPlanetsm01(com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetM01Entity).\n Expected:\n" + _infoMinorPlanetsm01 + "\n Found:\n" + _existingMinorPlanetsm01)
        }
        // Comets is the only table whose expected columns are all not-null. Its not-null flags
        // must stay in step with the NOT NULL clauses in createAllTables.
        val _columnsComets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComets.put("ID", Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Designation, Name and OrbitType are TEXT with the not-null flag set and position 0:
        // required, but not part of the key.
        _columnsComets.put("Designation", Column("Designation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("Name", Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("OrbitType", Column("OrbitType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("Year", Column("Year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("Month", Column("Month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("Day", Column("Day", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("M0", Column("M0", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("Perihelion", Column("Perihelion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("Node", Column("Node", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("Incl", Column("Incl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("e", Column("e", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("q", Column("q", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("magAbs", Column("magAbs", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComets.put("magSlope", Column("magSlope", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysComets: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesComets: MutableSet<Index> = mutableSetOf()
        val _infoComets: TableInfo = TableInfo("Comets", _columnsComets, _foreignKeysComets, _indicesComets)
        val _existingComets: TableInfo = TableInfo.read(connection, "Comets")
        if (!_infoComets.equals(_existingComets)) {
          return ValidationResult(false, "Comets(com.sollazo.mobileobservatorypro.data.local.entity.CometEntity).\n Expected:\n" + _infoComets + "\n Found:\n" + _existingComets)
        }
        // MeteorShowers validation expects an INTEGER key and nullable language names, matching
        // its CREATE TABLE statement one to one.
        val _columnsMeteorShowers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Primary-key position 1 on an INTEGER column matches the single-column PRIMARY KEY(`ID`)
        // in createAllTables.
        _columnsMeteorShowers.put("ID", Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("Name_en", Column("Name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("Name_de", Column("Name_de", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("Name_es", Column("Name_es", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("Name_fr", Column("Name_fr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("Name_it", Column("Name_it", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("m_start", Column("m_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("d_start", Column("d_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("m_end", Column("m_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("d_end", Column("d_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("m_max", Column("m_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("d_max", Column("d_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("RA", Column("RA", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("DEC", Column("DEC", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("Velocity", Column("Velocity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMeteorShowers.put("ZHR", Column("ZHR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMeteorShowers: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesMeteorShowers: MutableSet<Index> = mutableSetOf()
        val _infoMeteorShowers: TableInfo = TableInfo("MeteorShowers", _columnsMeteorShowers, _foreignKeysMeteorShowers, _indicesMeteorShowers)
        val _existingMeteorShowers: TableInfo = TableInfo.read(connection, "MeteorShowers")
        if (!_infoMeteorShowers.equals(_existingMeteorShowers)) {
          return ValidationResult(false, "MeteorShowers(com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity).\n Expected:\n" + _infoMeteorShowers + "\n Found:\n" + _existingMeteorShowers)
        }
        // The InterstellarObjects check reuses the minor-planet column layout but expects its own
        // two index names, as created in createAllTables.
        val _columnsInterstellarObjects: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInterstellarObjects.put("ID", Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("H", Column("H", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("G", Column("G", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("Epoch", Column("Epoch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("M0", Column("M0", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("Perihelion", Column("Perihelion", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("Node", Column("Node", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("Incl", Column("Incl", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("e", Column("e", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("n", Column("n", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("a", Column("a", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInterstellarObjects.put("Name", Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInterstellarObjects: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesInterstellarObjects: MutableSet<Index> = mutableSetOf()
        // These names differ from index_id and index_name, so the MinorPlanets and
        // InterstellarObjects checks each look only for their own indexes.
        _indicesInterstellarObjects.add(Index("index_interstellar_id", false, listOf("ID"), listOf("ASC")))
        _indicesInterstellarObjects.add(Index("index_interstellar_name", false, listOf("Name"), listOf("ASC")))
        val _infoInterstellarObjects: TableInfo = TableInfo("InterstellarObjects", _columnsInterstellarObjects, _foreignKeysInterstellarObjects, _indicesInterstellarObjects)
        val _existingInterstellarObjects: TableInfo = TableInfo.read(connection, "InterstellarObjects")
        if (!_infoInterstellarObjects.equals(_existingInterstellarObjects)) {
          return ValidationResult(false, "InterstellarObjects(com.sollazo.mobileobservatorypro.data.local.entity.InterstellarObjectEntity).\n Expected:\n" + _infoInterstellarObjects + "\n Found:\n" + _existingInterstellarObjects)
        }
        // Reached only when all six tables matched. The null message signals that nothing needs
        // reporting.
        return ValidationResult(true, null)
      }
    }
    // The delegate holds no state of its own; its methods work only on the connection that Room
    // passes in.
    return _openDelegate
  }

  /**
   * Both maps stay empty because the schema has no full-text-search shadow tables and no views.
   * Only the six listed tables are observed.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The table list must name every entity table. A table left out here would still accept
    // writes, but observers would never be notified of them.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MinorPlanets", "MinorPlanetsp01", "MinorPlanetsm01", "Comets", "MeteorShowers", "InterstellarObjects")
  }

  /**
   * Deletes all rows while keeping the tables. The false argument tells Room there are no foreign
   * keys to account for, consistent with the empty foreign-key sets used in onValidateSchema.
   */
  public override fun clearAllTables() {
    performClear(false, "MinorPlanets", "MinorPlanetsp01", "MinorPlanetsm01", "Comets", "MeteorShowers", "InterstellarObjects")
  }

  /**
   * Every DAO maps to an empty list, so none of them requires a type converter to be supplied when
   * the database is built.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MinorPlanetDao::class, emptyList())
    _typeConvertersMap.put(MinorPlanetP01Dao::class, emptyList())
    _typeConvertersMap.put(MinorPlanetM01Dao::class, emptyList())
    _typeConvertersMap.put(CometDao::class, emptyList())
    _typeConvertersMap.put(MeteorShowerDao::class, emptyList())
    _typeConvertersMap.put(InterstellarObjectsDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so the database needs no auto-migration specifications.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Always returns an empty list. Moving from an older schema version therefore depends on
   * whatever migrations the database builder is given.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns the lazily built instance, so repeated calls on the same database return
   * the same DAO object.
   */
  public override fun minorPlanetDao(): MinorPlanetDao = _minorPlanetDao.value

  public override fun minorPlanetP01Dao(): MinorPlanetP01Dao = _minorPlanetP01Dao.value

  public override fun minorPlanetM01Dao(): MinorPlanetM01Dao = _minorPlanetM01Dao.value

  public override fun cometDao(): CometDao = _cometDao.value

  public override fun meteorShowerDao(): MeteorShowerDao = _meteorShowerDao.value

  public override fun interstellarObjectsDao(): InterstellarObjectsDao = _interstellarObjectsDao.value
}
