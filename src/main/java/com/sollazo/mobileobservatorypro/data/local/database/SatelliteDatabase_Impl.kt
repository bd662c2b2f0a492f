/*
 * Supplies the concrete SatelliteDatabase, defining how the satellites table is created, dropped,
 * validated and tracked, and handing out one lazily built DAO. Room calls createOpenDelegate when
 * opening the file. The delegate creates tables on a fresh file, drops FTS sync triggers before
 * migrating, starts invalidation tracking on open, and compares the table on disk with the
 * expected shape. createInvalidationTracker and clearAllTables name only the satellites table, so
 * change notifications and clears cover just that table.
 */
package com.sollazo.mobileobservatorypro.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao
import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao_Impl
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL", "UNREACHABLE_CODE", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER",
    "UNUSED_VARIABLE", "RedundantVisibilityModifier", "RemoveRedundantBackticks",
    "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE", "MemberVisibilityCanBePrivate")
public class `SatelliteDatabase_Impl` : SatelliteDatabase() {
  /**
   * Built on the first satelliteDao call and reused afterwards, and lazy's default synchronized
   * mode gives concurrent first callers the same instance.
   */
  private val _satelliteDao: Lazy<SatelliteDao> = lazy {
    SatelliteDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 2 matches the @Database version, and the first string is the same value that
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "9e58b5f7757deabcf4614054b7738a37", "af507d61aef97b7acb012cf9ab4719c6") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The standard_magnitude default of 4.5 matches the column that MIGRATION_1_2 adds, so
        // fresh and migrated files pass the same validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `satellites` (`noradId` INTEGER NOT NULL, `name` TEXT NOT NULL, `line1` TEXT NOT NULL, `line2` TEXT NOT NULL, `satelliteType` TEXT NOT NULL, `epochYear` INTEGER NOT NULL, `epochDay` REAL NOT NULL, `lastUpdated` INTEGER NOT NULL, `standard_magnitude` REAL NOT NULL DEFAULT 4.5, PRIMARY KEY(`noradId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_satellites_name` ON `satellites` (`name`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_satellites_satelliteType` ON `satellites` (`satelliteType`)")
        // onValidateSchema lists these three indices, so any index change here must be mirrored
        // there or validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_satellites_noradId` ON `satellites` (`noradId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e58b5f7757deabcf4614054b7738a37')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only satellites is dropped; room_master_table stays, and INSERT OR REPLACE overwrites
        // its row whenever createAllTables runs again.
        connection.execSQL("DROP TABLE IF EXISTS `satellites`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsSatellites: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, not-null, position in the primary key (1 for noradId, 0 for
        // every other column) and default value.
        _columnsSatellites.put("noradId", TableInfo.Column("noradId", "INTEGER", true, 1, null, 1))
        _columnsSatellites.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsSatellites.put("line1", TableInfo.Column("line1", "TEXT", true, 0, null, 1))
        _columnsSatellites.put("line2", TableInfo.Column("line2", "TEXT", true, 0, null, 1))
        _columnsSatellites.put("satelliteType", TableInfo.Column("satelliteType", "TEXT", true, 0,
            null, 1))
        _columnsSatellites.put("epochYear", TableInfo.Column("epochYear", "INTEGER", true, 0, null,
            1))
        _columnsSatellites.put("epochDay", TableInfo.Column("epochDay", "REAL", true, 0, null, 1))
        _columnsSatellites.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0,
            null, 1))
        _columnsSatellites.put("standard_magnitude",
            TableInfo.Column("standard_magnitude", "REAL", true, 0, "4.5", 1))
        val _foreignKeysSatellites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSatellites: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSatellites.add(TableInfo.Index("index_satellites_name", false, listOf("name"),
            listOf("ASC")))
        _indicesSatellites.add(TableInfo.Index("index_satellites_satelliteType", false,
            listOf("satelliteType"), listOf("ASC")))
        _indicesSatellites.add(TableInfo.Index("index_satellites_noradId", false, listOf("noradId"),
            listOf("ASC")))
        val _infoSatellites: TableInfo = TableInfo("satellites", _columnsSatellites,
            _foreignKeysSatellites, _indicesSatellites)
        // Reads the live columns, foreign keys and indices of satellites, and TableInfo equality
        // then compares the whole shape at once.
        val _existingSatellites: TableInfo = read(connection, "satellites")
        if (!_infoSatellites.equals(_existingSatellites)) {
          // A mismatch is returned rather than thrown, with both table descriptions in the message
          // so the differing column or index can be found.
          return RoomOpenDelegate.ValidationResult(false, """
              |satellites(com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity).
              | Expected:
              |""".trimMargin() + _infoSatellites + """
              |
              | Found:
              |""".trimMargin() + _existingSatellites)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only satellites is observed, and no shadow or view tables exist to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "satellites")
  }

  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys to defer while deleting rows.
    super.performClear(false, "satellites")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // SatelliteDao is registered with no type converters, since every column maps to a plain
    // SQLite type.
    _typeConvertersMap.put(SatelliteDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val migrations: MutableList<Migration> = mutableListOf()
    return migrations
  }

  public override fun satelliteDao(): SatelliteDao = _satelliteDao.value
}
