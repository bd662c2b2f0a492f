package com.sollazo.mobileobservatorypro.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao
import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao_Impl

import javax.annotation.processing.Generated

import kotlin.Lazy
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FaintStarDatabase_Impl : FaintStarDatabase() {
  private val _faintStarDao: Lazy<FaintStarDao> = lazy {
    FaintStarDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "36f9031da79e2a8e435aafd8c4229ad8", "d56a52213d2954a52ae8c16861f4016c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stars` (`ID` INTEGER NOT NULL, `HIP` INTEGER, `HD` INTEGER, `HR` INTEGER, `TYCHO` TEXT, `Name` TEXT, `RadVel` REAL, `Vmag` REAL NOT NULL, `SpecType` TEXT, `ColorIndex` REAL, `RA` REAL NOT NULL, `Dec` REAL NOT NULL, `RA_PM` REAL, `Dec_PM` REAL, `FlamNo` INTEGER, `Constellation` TEXT, `Comps` TEXT, `Var` TEXT, `VarMin` REAL, `VarMax` REAL, `Parallax` REAL, `errorParallax` REAL, `GreekLetter` TEXT, `GreekLetterNo` TEXT, `MapName` TEXT, `SpecIndex` INTEGER, `IcoIndex` INTEGER, `TableName` TEXT, PRIMARY KEY(`ID`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stars_IcoIndex` ON `stars` (`IcoIndex`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `IcoSphereReference` (`ID` INTEGER NOT NULL, `RA` REAL NOT NULL, `Dec` REAL NOT NULL, `TableName` TEXT, `IcoBaseIndex` INTEGER, PRIMARY KEY(`ID`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36f9031da79e2a8e435aafd8c4229ad8')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `stars`")
        connection.execSQL("DROP TABLE IF EXISTS `IcoSphereReference`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsStars: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStars.put("ID", Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("HIP", Column("HIP", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("HD", Column("HD", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("HR", Column("HR", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("TYCHO", Column("TYCHO", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("Name", Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("RadVel", Column("RadVel", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("Vmag", Column("Vmag", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("SpecType", Column("SpecType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("ColorIndex", Column("ColorIndex", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("RA", Column("RA", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("Dec", Column("Dec", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("RA_PM", Column("RA_PM", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("Dec_PM", Column("Dec_PM", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("FlamNo", Column("FlamNo", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("Constellation", Column("Constellation", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("Comps", Column("Comps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("Var", Column("Var", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("VarMin", Column("VarMin", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("VarMax", Column("VarMax", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("Parallax", Column("Parallax", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("errorParallax", Column("errorParallax", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("GreekLetter", Column("GreekLetter", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("GreekLetterNo", Column("GreekLetterNo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("MapName", Column("MapName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("SpecIndex", Column("SpecIndex", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("IcoIndex", Column("IcoIndex", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStars.put("TableName", Column("TableName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStars: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStars: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStars.add(TableInfo.Index("index_stars_IcoIndex", false, listOf("IcoIndex"),
            listOf("ASC")))
        val _infoStars: TableInfo = TableInfo("stars", _columnsStars, _foreignKeysStars, _indicesStars)
        val _existingStars: TableInfo = read(connection, "stars")
        if (!_infoStars.equals(_existingStars)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |stars(com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity).
              | Expected:
              |""".trimMargin() + _infoStars + """
              |
              | Found:
              |""".trimMargin() + _existingStars)
        }
        val _columnsIcoSphereReference: MutableMap<String, Column> = mutableMapOf()
        _columnsIcoSphereReference.put("ID", Column("ID", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIcoSphereReference.put("RA", Column("RA", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIcoSphereReference.put("Dec", Column("Dec", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIcoSphereReference.put("TableName", Column("TableName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIcoSphereReference.put("IcoBaseIndex", Column("IcoBaseIndex", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIcoSphereReference: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIcoSphereReference: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIcoSphereReference: TableInfo = TableInfo("IcoSphereReference",
            _columnsIcoSphereReference, _foreignKeysIcoSphereReference, _indicesIcoSphereReference)
        val _existingIcoSphereReference: TableInfo = read(connection, "IcoSphereReference")
        if (!_infoIcoSphereReference.equals(_existingIcoSphereReference)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |IcoSphereReference(com.sollazo.mobileobservatorypro.data.local.entity.IcoSphereReferenceEntity).
              | Expected:
              |""".trimMargin() + _infoIcoSphereReference + """
              |
              | Found:
              |""".trimMargin() + _existingIcoSphereReference)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "stars", "IcoSphereReference")
  }

  public override fun clearAllTables() {
    super.performClear(false, "stars", "IcoSphereReference")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(FaintStarDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun faintStarDao(): FaintStarDao = _faintStarDao.value
}
