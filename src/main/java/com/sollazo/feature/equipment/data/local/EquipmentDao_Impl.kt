/*
 * Stores and loads seven kinds of astronomy equipment (telescopes, eyepieces, binoculars, cameras,
 * filters, mounts and lenses), each in its own SQLite table, through Room. The init block builds
 * an insert adapter, an update adapter and a delete adapter for each entity type. Each adapter
 * maps entity fields to numbered SQL parameters. The public methods pass these adapters, or a few
 * private SQL helpers, a connection obtained from performSuspending or createFlow on the shared
 * __db. Reads go through readAll and a row reader for each type that looks columns up by name, so
 * readers and adapters must agree on column names and on which columns may be NULL. Every type
 * offers the same operations: insert, update, delete by entity or by id, list once or as a Flow,
 * fetch by id, count, and set sortOrder.
 */
package com.sollazo.feature.equipment.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity
import com.sollazo.feature.equipment.data.local.entity.CameraEntity
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity
import com.sollazo.feature.equipment.data.local.entity.FilterEntity
import com.sollazo.feature.equipment.data.local.entity.LensEntity
import com.sollazo.feature.equipment.data.local.entity.MountEntity
import com.sollazo.feature.equipment.data.local.entity.TelescopeEntity

import kotlinx.coroutines.flow.Flow


/**
 * Implements EquipmentDao on a single RoomDatabase. Apart from that database, the only state is
 * the 21 adapters built from it in init, and they are vals that never change after construction.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName", "RedundantNullableReturnType")
class EquipmentDao_Impl(
  __db: RoomDatabase,
) : EquipmentDao {
  /**
   * The database every method runs against. performSuspending takes connections from it, and
   * createFlow watches it for table changes. It is assigned in init, not at its declaration,
   * because the constructor parameter has the same name.
   */
  public val __db: RoomDatabase

  /**
   * The insert adapters, one per entity type. Each holds an INSERT OR REPLACE statement and the
   * code that binds an entity's fields to it. insertAndReturnId on an adapter returns the row id
   * SQLite reports for the insert.
   */
  public val __insertAdapterOfTelescopeEntity: EntityInsertAdapter<TelescopeEntity>

  public val __insertAdapterOfEyepieceEntity: EntityInsertAdapter<EyepieceEntity>

  public val __insertAdapterOfBinocularsEntity: EntityInsertAdapter<BinocularsEntity>

  /**
   * The camera insert adapter binds 14 parameters, more than any other type here. Cameras also
   * carry sensor size, pixel size, cooling, built-in focal length and imaging-mode columns.
   */
  public val __insertAdapterOfCameraEntity: EntityInsertAdapter<CameraEntity>

  public val __insertAdapterOfFilterEntity: EntityInsertAdapter<FilterEntity>

  public val __insertAdapterOfMountEntity: EntityInsertAdapter<MountEntity>

  public val __insertAdapterOfLensEntity: EntityInsertAdapter<LensEntity>

  /**
   * The delete adapters bind only the entity's id, so deleting by entity ignores every other
   * field. An entity whose name differs from the stored row still removes the row with that id.
   */
  public val __deleteAdapterOfTelescopeEntity: EntityDeleteOrUpdateAdapter<TelescopeEntity>

  public val __deleteAdapterOfEyepieceEntity: EntityDeleteOrUpdateAdapter<EyepieceEntity>

  public val __deleteAdapterOfBinocularsEntity: EntityDeleteOrUpdateAdapter<BinocularsEntity>

  public val __deleteAdapterOfCameraEntity: EntityDeleteOrUpdateAdapter<CameraEntity>

  public val __deleteAdapterOfFilterEntity: EntityDeleteOrUpdateAdapter<FilterEntity>

  public val __deleteAdapterOfMountEntity: EntityDeleteOrUpdateAdapter<MountEntity>

  public val __deleteAdapterOfLensEntity: EntityDeleteOrUpdateAdapter<LensEntity>

  /**
   * The update adapters rewrite every column of the row whose id matches the entity's id. If no
   * row has that id, the statement changes nothing and raises no error.
   */
  public val __updateAdapterOfTelescopeEntity: EntityDeleteOrUpdateAdapter<TelescopeEntity>

  public val __updateAdapterOfEyepieceEntity: EntityDeleteOrUpdateAdapter<EyepieceEntity>

  public val __updateAdapterOfBinocularsEntity: EntityDeleteOrUpdateAdapter<BinocularsEntity>

  public val __updateAdapterOfCameraEntity: EntityDeleteOrUpdateAdapter<CameraEntity>

  public val __updateAdapterOfFilterEntity: EntityDeleteOrUpdateAdapter<FilterEntity>

  public val __updateAdapterOfMountEntity: EntityDeleteOrUpdateAdapter<MountEntity>

  public val __updateAdapterOfLensEntity: EntityDeleteOrUpdateAdapter<LensEntity>

  /**
   * Builds all 21 adapters once, and none of them touches the database here. Each one only
   * supplies SQL text and a bind function; both are used later, when a method passes in a live
   * connection.
   */
  init {
    // The constructor parameter shadows the property of the same name, so the assignment needs
    // this. on the left to reach the field.
    this.__db = __db
    // nullif(?, 0) turns an id of 0 into NULL. For an integer rowid key, a NULL makes SQLite
    // choose the next id; any other id is written as given. With OR REPLACE, an id that already
    // exists replaces that row instead of failing. Example: a telescope with id 0 may come back as
    // 12, while one with id 5 overwrites row 5.
    this.__insertAdapterOfTelescopeEntity = object : EntityInsertAdapter<TelescopeEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `telescopes` (`id`,`name`,`brand`,`apertureMm`,`focalLengthMm`,`opticalDesign`,`mountType`,`isGoTo`,`notes`,`createdAt`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Parameter numbers follow the column list in createQuery one to one, starting at 1. Adding
      // or reordering a column means renumbering every later bind here and in the matching update
      // adapter.
      protected override fun bind(statement: SQLiteStatement, entity: TelescopeEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // Nullable text fields bind SQL NULL explicitly, because bindText takes a non-null String.
        // Each optional value is copied to a local, checked, and then bound through one of the two
        // branches.
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.apertureMm)
        statement.bindDouble(5, entity.focalLengthMm)
        val _tmpOpticalDesign: String? = entity.opticalDesign
        if (_tmpOpticalDesign == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpOpticalDesign)
        }
        val _tmpMountType: String? = entity.mountType
        if (_tmpMountType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMountType)
        }
        // Booleans are stored as the integers 1 and 0. readTelescope turns them back with != 0, so
        // any nonzero value stored by other code also reads as true.
        val _tmp: Int = if (entity.isGoTo) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        // sortOrder is an Int widened to Long for binding. The readers narrow it back with toInt,
        // which returns the same number for any value written through this class.
        statement.bindLong(11, entity.sortOrder.toLong())
      }
    }
    // Same shape as the telescope adapter: an id of 0 becomes NULL through nullif, and an existing
    // id is replaced. Eyepieces have three required doubles (focal length, apparent field and
    // barrel size); eye relief is their only optional number.
    this.__insertAdapterOfEyepieceEntity = object : EntityInsertAdapter<EyepieceEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `eyepieces` (`id`,`name`,`brand`,`focalLengthMm`,`apparentFovDegrees`,`designType`,`barrelSizeInch`,`eyeReliefMm`,`notes`,`createdAt`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EyepieceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.focalLengthMm)
        statement.bindDouble(5, entity.apparentFovDegrees)
        val _tmpDesignType: String? = entity.designType
        if (_tmpDesignType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDesignType)
        }
        statement.bindDouble(7, entity.barrelSizeInch)
        // Optional doubles use bindNull the same way as optional text. A missing eye relief is
        // therefore stored as NULL rather than 0.0, and doubleOrNull in readEyepiece gives null
        // back.
        val _tmpEyeReliefMm: Double? = entity.eyeReliefMm
        if (_tmpEyeReliefMm == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpEyeReliefMm)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.sortOrder.toLong())
      }
    }
    // Binoculars bind magnification and objective diameter as required numbers. Both field-of-view
    // values are optional and go in as NULL when absent.
    this.__insertAdapterOfBinocularsEntity = object : EntityInsertAdapter<BinocularsEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `binoculars` (`id`,`name`,`brand`,`magnification`,`objectiveDiameterMm`,`apparentFovDegrees`,`trueFovDegrees`,`isImageStabilized`,`notes`,`createdAt`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BinocularsEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.magnification)
        statement.bindDouble(5, entity.objectiveDiameterMm)
        val _tmpApparentFovDegrees: Double? = entity.apparentFovDegrees
        if (_tmpApparentFovDegrees == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpApparentFovDegrees)
        }
        val _tmpTrueFovDegrees: Double? = entity.trueFovDegrees
        if (_tmpTrueFovDegrees == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpTrueFovDegrees)
        }
        // isImageStabilized is stored as 1 or 0 in parameter 8, between the field-of-view values
        // and the notes, matching the column order of the query above.
        val _tmp: Int = if (entity.isImageStabilized) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.sortOrder.toLong())
      }
    }
    // Cameras have 14 columns. integratedImagingModesJson is bound as plain text as it stands;
    // this class never parses or checks its contents.
    this.__insertAdapterOfCameraEntity = object : EntityInsertAdapter<CameraEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cameras` (`id`,`name`,`brand`,`sensorWidthMm`,`sensorHeightMm`,`resolutionMpx`,`pixelSizeMicrons`,`sensorType`,`isCooled`,`builtInFocalLengthMm`,`integratedImagingModesJson`,`notes`,`createdAt`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CameraEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.sensorWidthMm)
        statement.bindDouble(5, entity.sensorHeightMm)
        statement.bindDouble(6, entity.resolutionMpx)
        val _tmpPixelSizeMicrons: Double? = entity.pixelSizeMicrons
        if (_tmpPixelSizeMicrons == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpPixelSizeMicrons)
        }
        val _tmpSensorType: String? = entity.sensorType
        if (_tmpSensorType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSensorType)
        }
        // isCooled sits at parameter 9, after sensorType. From here on the camera binds run
        // further than the other types: built-in focal length is 10, imaging modes 11, notes 12,
        // createdAt 13 and sortOrder 14.
        val _tmp: Int = if (entity.isCooled) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmpBuiltInFocalLengthMm: Double? = entity.builtInFocalLengthMm
        if (_tmpBuiltInFocalLengthMm == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpBuiltInFocalLengthMm)
        }
        val _tmpIntegratedImagingModesJson: String? = entity.integratedImagingModesJson
        if (_tmpIntegratedImagingModesJson == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpIntegratedImagingModesJson)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpNotes)
        }
        statement.bindLong(13, entity.createdAt)
        statement.bindLong(14, entity.sortOrder.toLong())
      }
    }
    // Filters have 10 columns. filterType is required text, while bandpassNm, bandwidthNm and
    // sizeInch are optional doubles bound as NULL when absent.
    this.__insertAdapterOfFilterEntity = object : EntityInsertAdapter<FilterEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `filters` (`id`,`name`,`brand`,`filterType`,`bandpassNm`,`bandwidthNm`,`sizeInch`,`notes`,`createdAt`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FilterEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        // filterType is non-nullable on the entity, so unlike brand above it is bound with
        // bindText directly, without a null check.
        statement.bindText(4, entity.filterType)
        val _tmpBandpassNm: Double? = entity.bandpassNm
        if (_tmpBandpassNm == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpBandpassNm)
        }
        val _tmpBandwidthNm: Double? = entity.bandwidthNm
        if (_tmpBandwidthNm == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpBandwidthNm)
        }
        val _tmpSizeInch: Double? = entity.sizeInch
        if (_tmpSizeInch == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpSizeInch)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNotes)
        }
        statement.bindLong(9, entity.createdAt)
        statement.bindLong(10, entity.sortOrder.toLong())
      }
    }
    // Mounts have 10 columns. Here mountType is required text, whereas telescopes and lenses each
    // store an optional mountType column of their own.
    this.__insertAdapterOfMountEntity = object : EntityInsertAdapter<MountEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `mounts` (`id`,`name`,`brand`,`mountType`,`maxPayloadKg`,`hasTracking`,`hasGoTo`,`notes`,`createdAt`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MountEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindText(4, entity.mountType)
        val _tmpMaxPayloadKg: Double? = entity.maxPayloadKg
        if (_tmpMaxPayloadKg == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpMaxPayloadKg)
        }
        // The two boolean flags are converted separately; _tmp_1 only gives the second conversion
        // its own local name. hasTracking goes to parameter 6 and hasGoTo to 7.
        val _tmp: Int = if (entity.hasTracking) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.hasGoTo) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNotes)
        }
        statement.bindLong(9, entity.createdAt)
        statement.bindLong(10, entity.sortOrder.toLong())
      }
    }
    // Lenses store a focal length range as two required doubles and an aperture range as two
    // optional ones. Each end is written exactly as the entity holds it.
    this.__insertAdapterOfLensEntity = object : EntityInsertAdapter<LensEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `lenses` (`id`,`name`,`brand`,`focalLengthMinMm`,`focalLengthMaxMm`,`apertureMin`,`apertureMax`,`mountType`,`notes`,`createdAt`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LensEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.focalLengthMinMm)
        statement.bindDouble(5, entity.focalLengthMaxMm)
        val _tmpApertureMin: Double? = entity.apertureMin
        if (_tmpApertureMin == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpApertureMin)
        }
        val _tmpApertureMax: Double? = entity.apertureMax
        if (_tmpApertureMax == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpApertureMax)
        }
        val _tmpMountType: String? = entity.mountType
        if (_tmpMountType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMountType)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.sortOrder.toLong())
      }
    }
    // A DELETE by primary key only. handle reports the number of rows removed, which
    // deleteTelescope discards, so deleting an id that is not stored completes without error.
    this.__deleteAdapterOfTelescopeEntity = object : EntityDeleteOrUpdateAdapter<TelescopeEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `telescopes` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TelescopeEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__deleteAdapterOfEyepieceEntity = object : EntityDeleteOrUpdateAdapter<EyepieceEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `eyepieces` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EyepieceEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // The binoculars table uses the same name for one item and for the list, so this adapter, the
    // Flow and the count helper all refer to it as binoculars.
    this.__deleteAdapterOfBinocularsEntity = object : EntityDeleteOrUpdateAdapter<BinocularsEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `binoculars` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BinocularsEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__deleteAdapterOfCameraEntity = object : EntityDeleteOrUpdateAdapter<CameraEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `cameras` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CameraEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__deleteAdapterOfFilterEntity = object : EntityDeleteOrUpdateAdapter<FilterEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `filters` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FilterEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__deleteAdapterOfMountEntity = object : EntityDeleteOrUpdateAdapter<MountEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `mounts` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MountEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // Like the other delete adapters, this one binds only the id. The table named in the SQL is
    // what ties the adapter to its entity type.
    this.__deleteAdapterOfLensEntity = object : EntityDeleteOrUpdateAdapter<LensEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `lenses` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LensEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // UPDATE OR ABORT also sets id, using the same entity.id as the WHERE clause, so the key never
    // changes through this path. If a constraint fails, the statement aborts with an error, and
    // because the call runs in a transaction, none of its change remains.
    this.__updateAdapterOfTelescopeEntity = object : EntityDeleteOrUpdateAdapter<TelescopeEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `telescopes` SET `id` = ?,`name` = ?,`brand` = ?,`apertureMm` = ?,`focalLengthMm` = ?,`opticalDesign` = ?,`mountType` = ?,`isGoTo` = ?,`notes` = ?,`createdAt` = ?,`sortOrder` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TelescopeEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.apertureMm)
        statement.bindDouble(5, entity.focalLengthMm)
        val _tmpOpticalDesign: String? = entity.opticalDesign
        if (_tmpOpticalDesign == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpOpticalDesign)
        }
        val _tmpMountType: String? = entity.mountType
        if (_tmpMountType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMountType)
        }
        val _tmp: Int = if (entity.isGoTo) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.sortOrder.toLong())
        // Parameter 12 is the id for the WHERE clause. It must stay last, because the SET list
        // fills parameters 1 to 11 in column order.
        statement.bindLong(12, entity.id)
      }
    }
    // Binds the same 11 values as the eyepiece insert adapter, in the same order, plus the id
    // again at 12 for the WHERE clause. The insert and update bind bodies must be changed
    // together.
    this.__updateAdapterOfEyepieceEntity = object : EntityDeleteOrUpdateAdapter<EyepieceEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `eyepieces` SET `id` = ?,`name` = ?,`brand` = ?,`focalLengthMm` = ?,`apparentFovDegrees` = ?,`designType` = ?,`barrelSizeInch` = ?,`eyeReliefMm` = ?,`notes` = ?,`createdAt` = ?,`sortOrder` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EyepieceEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.focalLengthMm)
        statement.bindDouble(5, entity.apparentFovDegrees)
        val _tmpDesignType: String? = entity.designType
        if (_tmpDesignType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDesignType)
        }
        statement.bindDouble(7, entity.barrelSizeInch)
        val _tmpEyeReliefMm: Double? = entity.eyeReliefMm
        if (_tmpEyeReliefMm == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpEyeReliefMm)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.sortOrder.toLong())
        statement.bindLong(12, entity.id)
      }
    }
    // Binoculars update mirrors the insert binding for parameters 1 to 11, then adds the key at
    // 12.
    this.__updateAdapterOfBinocularsEntity = object : EntityDeleteOrUpdateAdapter<BinocularsEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `binoculars` SET `id` = ?,`name` = ?,`brand` = ?,`magnification` = ?,`objectiveDiameterMm` = ?,`apparentFovDegrees` = ?,`trueFovDegrees` = ?,`isImageStabilized` = ?,`notes` = ?,`createdAt` = ?,`sortOrder` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BinocularsEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.magnification)
        statement.bindDouble(5, entity.objectiveDiameterMm)
        val _tmpApparentFovDegrees: Double? = entity.apparentFovDegrees
        if (_tmpApparentFovDegrees == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpApparentFovDegrees)
        }
        val _tmpTrueFovDegrees: Double? = entity.trueFovDegrees
        if (_tmpTrueFovDegrees == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpTrueFovDegrees)
        }
        val _tmp: Int = if (entity.isImageStabilized) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.sortOrder.toLong())
        // The WHERE id is bound from the entity, so updating a binoculars entity with id 0 matches
        // no row and leaves the table unchanged.
        statement.bindLong(12, entity.id)
      }
    }
    // The camera update has 15 parameters: 14 SET values, then the id at 15 for the WHERE clause.
    this.__updateAdapterOfCameraEntity = object : EntityDeleteOrUpdateAdapter<CameraEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `cameras` SET `id` = ?,`name` = ?,`brand` = ?,`sensorWidthMm` = ?,`sensorHeightMm` = ?,`resolutionMpx` = ?,`pixelSizeMicrons` = ?,`sensorType` = ?,`isCooled` = ?,`builtInFocalLengthMm` = ?,`integratedImagingModesJson` = ?,`notes` = ?,`createdAt` = ?,`sortOrder` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CameraEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.sensorWidthMm)
        statement.bindDouble(5, entity.sensorHeightMm)
        statement.bindDouble(6, entity.resolutionMpx)
        val _tmpPixelSizeMicrons: Double? = entity.pixelSizeMicrons
        if (_tmpPixelSizeMicrons == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpPixelSizeMicrons)
        }
        val _tmpSensorType: String? = entity.sensorType
        if (_tmpSensorType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSensorType)
        }
        val _tmp: Int = if (entity.isCooled) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmpBuiltInFocalLengthMm: Double? = entity.builtInFocalLengthMm
        if (_tmpBuiltInFocalLengthMm == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpBuiltInFocalLengthMm)
        }
        val _tmpIntegratedImagingModesJson: String? = entity.integratedImagingModesJson
        if (_tmpIntegratedImagingModesJson == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpIntegratedImagingModesJson)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpNotes)
        }
        statement.bindLong(13, entity.createdAt)
        statement.bindLong(14, entity.sortOrder.toLong())
        // Index 15 is one more than the camera column count. A new camera column must shift this
        // bind as well as the SET list.
        statement.bindLong(15, entity.id)
      }
    }
    // The filter update has 11 parameters: 10 SET values and the key at 11.
    this.__updateAdapterOfFilterEntity = object : EntityDeleteOrUpdateAdapter<FilterEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `filters` SET `id` = ?,`name` = ?,`brand` = ?,`filterType` = ?,`bandpassNm` = ?,`bandwidthNm` = ?,`sizeInch` = ?,`notes` = ?,`createdAt` = ?,`sortOrder` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FilterEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindText(4, entity.filterType)
        val _tmpBandpassNm: Double? = entity.bandpassNm
        if (_tmpBandpassNm == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpBandpassNm)
        }
        val _tmpBandwidthNm: Double? = entity.bandwidthNm
        if (_tmpBandwidthNm == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpBandwidthNm)
        }
        val _tmpSizeInch: Double? = entity.sizeInch
        if (_tmpSizeInch == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpSizeInch)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNotes)
        }
        statement.bindLong(9, entity.createdAt)
        statement.bindLong(10, entity.sortOrder.toLong())
        statement.bindLong(11, entity.id)
      }
    }
    // The mount update binds mountType without a null check, as the insert adapter does, since the
    // field is required on mounts.
    this.__updateAdapterOfMountEntity = object : EntityDeleteOrUpdateAdapter<MountEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `mounts` SET `id` = ?,`name` = ?,`brand` = ?,`mountType` = ?,`maxPayloadKg` = ?,`hasTracking` = ?,`hasGoTo` = ?,`notes` = ?,`createdAt` = ?,`sortOrder` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MountEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindText(4, entity.mountType)
        val _tmpMaxPayloadKg: Double? = entity.maxPayloadKg
        if (_tmpMaxPayloadKg == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpMaxPayloadKg)
        }
        val _tmp: Int = if (entity.hasTracking) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.hasGoTo) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNotes)
        }
        statement.bindLong(9, entity.createdAt)
        statement.bindLong(10, entity.sortOrder.toLong())
        statement.bindLong(11, entity.id)
      }
    }
    // The lens update has 12 parameters. Nullable apertures and mountType are handled exactly as
    // in the lens insert adapter.
    this.__updateAdapterOfLensEntity = object : EntityDeleteOrUpdateAdapter<LensEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `lenses` SET `id` = ?,`name` = ?,`brand` = ?,`focalLengthMinMm` = ?,`focalLengthMaxMm` = ?,`apertureMin` = ?,`apertureMax` = ?,`mountType` = ?,`notes` = ?,`createdAt` = ?,`sortOrder` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LensEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        statement.bindDouble(4, entity.focalLengthMinMm)
        statement.bindDouble(5, entity.focalLengthMaxMm)
        val _tmpApertureMin: Double? = entity.apertureMin
        if (_tmpApertureMin == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpApertureMin)
        }
        val _tmpApertureMax: Double? = entity.apertureMax
        if (_tmpApertureMax == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpApertureMax)
        }
        val _tmpMountType: String? = entity.mountType
        if (_tmpMountType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMountType)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.sortOrder.toLong())
        statement.bindLong(12, entity.id)
      }
    }
  }

  /**
   * performSuspending is called with isReadOnly = false and inTransaction = true. Every write
   * below runs on a writable connection inside a transaction, so a failing statement leaves no
   * partial change. Reads run read-only; the Flow reads re-run whenever their table changes.
   */
  private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

  /**
   * Reads a nullable REAL column, turning a SQL NULL into Kotlin null instead of calling getDouble
   * on it. This keeps optional numbers such as eyeReliefMm distinct from 0.0.
   */
  private fun SQLiteStatement.doubleOrNull(index: Int): Double? = if (isNull(index)) null else getDouble(index)

  /**
   * Prepares sql on the given connection, lets bind fill the parameters, then steps through every
   * row and maps each one with read. An empty result gives an empty list. The finally block closes
   * the statement even when bind or read throws, for example when getColumnIndexOrThrow finds no
   * such column.
   */
  private fun <T> SQLiteConnection.readAll(sql: String, read: (SQLiteStatement) -> T, bind: (SQLiteStatement) -> Unit = {}): List<T> {
    val _stmt: SQLiteStatement = prepare(sql)
    try {
      // bind runs before the first step. Its default does nothing, which suits queries without
      // placeholders, such as the list queries.
      bind(_stmt)
      val _result: MutableList<T> = mutableListOf()
      // step returns true while a row is available. Each read call uses only the current row,
      // because the next step moves on.
      while (_stmt.step()) {
        _result.add(read(_stmt))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs one data-changing statement with a single step and ignores any result. Rows matched are
   * not counted, so an id that matches nothing passes silently.
   */
  private fun SQLiteConnection.write(sql: String, bind: (SQLiteStatement) -> Unit) {
    val _stmt: SQLiteStatement = prepare(sql)
    try {
      bind(_stmt)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Interpolates table directly into the SQL, so it is called only with the fixed table-name
   * literals in this class. COUNT(*) returns one row, so the ?: 0 fallback would apply only if
   * that row were missing.
   */
  private fun SQLiteConnection.count(table: String): Int =
      readAll("SELECT COUNT(*) FROM $table", { it.getLong(0).toInt() }).firstOrNull() ?: 0

  /**
   * Maps the current row to a TelescopeEntity by looking each column up by name, so the column
   * order of SELECT * does not matter, but a renamed column throws. Required fields use plain
   * getters; optional ones use textOrNull, mirroring the null checks in the adapters.
   */
  private fun readTelescope(s: SQLiteStatement): TelescopeEntity {
    // c resolves the index again for every column of every row. A list of 20 telescopes costs 11
    // lookups per row, 220 in all.
    fun c(name: String): Int = getColumnIndexOrThrow(s, name)
    return TelescopeEntity(
      id = s.getLong(c("id")),
      name = s.getText(c("name")),
      brand = s.textOrNull(c("brand")),
      apertureMm = s.getDouble(c("apertureMm")),
      focalLengthMm = s.getDouble(c("focalLengthMm")),
      opticalDesign = s.textOrNull(c("opticalDesign")),
      mountType = s.textOrNull(c("mountType")),
      isGoTo = (s.getLong(c("isGoTo")) != 0L),
      notes = s.textOrNull(c("notes")),
      createdAt = s.getLong(c("createdAt")),
      sortOrder = s.getLong(c("sortOrder")).toInt(),
    )
  }

  /**
   * Runs the insert adapter in a write transaction and returns the row id SQLite reports. For an
   * entity with id 0 that is the newly assigned id; for a replaced row it is the id passed in.
   */
  public override suspend fun insertTelescope(telescope: TelescopeEntity): Long =
      performSuspending(__db, false, true) { __insertAdapterOfTelescopeEntity.insertAndReturnId(it, telescope) }

  /**
   * handle returns the number of rows changed. The trailing Unit drops that count so the lambda
   * matches the declared Unit result.
   */
  public override suspend fun updateTelescope(telescope: TelescopeEntity): Unit =
      performSuspending(__db, false, true) { __updateAdapterOfTelescopeEntity.handle(it, telescope); Unit }

  /**
   * Deletes by the entity's id through the delete adapter. The effect on the table is the same as
   * calling deleteTelescopeById with that id.
   */
  public override suspend fun deleteTelescope(telescope: TelescopeEntity): Unit =
      performSuspending(__db, false, true) { __deleteAdapterOfTelescopeEntity.handle(it, telescope); Unit }

  /**
   * The Flow runs the same SQL as getAllTelescopes. The false argument means each run is not
   * wrapped in a transaction, and the table array must name the table the query reads, or changes
   * to it would not trigger a new list.
   */
  public override fun getAllTelescopesFlow(): Flow<List<TelescopeEntity>> =
      createFlow(__db, false, arrayOf("telescopes")) { it.readAll("SELECT * FROM telescopes ORDER BY sortOrder, name", ::readTelescope) }

  /**
   * ORDER BY sortOrder, name sorts by sortOrder and uses name only to break ties. Rows (1, "A"),
   * (0, "C") and (0, "B") come out in the order B, C, A.
   */
  public override suspend fun getAllTelescopes(): List<TelescopeEntity> =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM telescopes ORDER BY sortOrder, name", ::readTelescope) }

  /**
   * An id lookup yields a list of zero or one rows. firstOrNull returns null for a missing
   * telescope.
   */
  public override suspend fun getTelescopeById(id: Long): TelescopeEntity? =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM telescopes WHERE id = ?", ::readTelescope) { s -> s.bindLong(1, id) }.firstOrNull() }

  /**
   * Deleting by id needs no entity. A missing id leaves the table unchanged and raises no error.
   */
  public override suspend fun deleteTelescopeById(id: Long): Unit =
      performSuspending(__db, false, true) { it.write("DELETE FROM telescopes WHERE id = ?") { s -> s.bindLong(1, id) } }

  public override suspend fun getTelescopeCount(): Int = performSuspending(__db, true, false) { it.count("telescopes") }

  /**
   * Changes only sortOrder, so callers can reorder rows without rewriting the whole entity.
   * sortOrder is bound first and id second, matching the order of the two placeholders.
   */
  public override suspend fun updateTelescopeSortOrder(id: Long, sortOrder: Int): Unit =
      performSuspending(__db, false, true) {
        it.write("UPDATE telescopes SET sortOrder = ? WHERE id = ?") { s ->
          s.bindLong(1, sortOrder.toLong())
          s.bindLong(2, id)
        }
      }

  /**
   * Eyepieces read eyeReliefMm with doubleOrNull, since it is their only optional number. The
   * other three doubles use getDouble, because the adapters always bind them.
   */
  private fun readEyepiece(s: SQLiteStatement): EyepieceEntity {
    fun c(name: String): Int = getColumnIndexOrThrow(s, name)
    return EyepieceEntity(
      id = s.getLong(c("id")),
      name = s.getText(c("name")),
      brand = s.textOrNull(c("brand")),
      focalLengthMm = s.getDouble(c("focalLengthMm")),
      apparentFovDegrees = s.getDouble(c("apparentFovDegrees")),
      designType = s.textOrNull(c("designType")),
      barrelSizeInch = s.getDouble(c("barrelSizeInch")),
      eyeReliefMm = s.doubleOrNull(c("eyeReliefMm")),
      notes = s.textOrNull(c("notes")),
      createdAt = s.getLong(c("createdAt")),
      sortOrder = s.getLong(c("sortOrder")).toInt(),
    )
  }

  /**
   * Returns the id reported for the inserted eyepiece. A caller that inserts with id 0 needs this
   * value to address the new row later.
   */
  public override suspend fun insertEyepiece(eyepiece: EyepieceEntity): Long =
      performSuspending(__db, false, true) { __insertAdapterOfEyepieceEntity.insertAndReturnId(it, eyepiece) }

  public override suspend fun updateEyepiece(eyepiece: EyepieceEntity): Unit =
      performSuspending(__db, false, true) { __updateAdapterOfEyepieceEntity.handle(it, eyepiece); Unit }

  public override suspend fun deleteEyepiece(eyepiece: EyepieceEntity): Unit =
      performSuspending(__db, false, true) { __deleteAdapterOfEyepieceEntity.handle(it, eyepiece); Unit }

  /**
   * The Flow and getAllEyepieces each carry their own copy of the SQL text. Changing the ORDER BY
   * in one but not the other would make the two lists disagree on order.
   */
  public override fun getAllEyepiecesFlow(): Flow<List<EyepieceEntity>> =
      createFlow(__db, false, arrayOf("eyepieces")) { it.readAll("SELECT * FROM eyepieces ORDER BY sortOrder, name", ::readEyepiece) }

  public override suspend fun getAllEyepieces(): List<EyepieceEntity> =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM eyepieces ORDER BY sortOrder, name", ::readEyepiece) }

  public override suspend fun getEyepieceById(id: Long): EyepieceEntity? =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM eyepieces WHERE id = ?", ::readEyepiece) { s -> s.bindLong(1, id) }.firstOrNull() }

  /**
   * A write transaction wraps even this single DELETE, like every other write method in the class.
   */
  public override suspend fun deleteEyepieceById(id: Long): Unit =
      performSuspending(__db, false, true) { it.write("DELETE FROM eyepieces WHERE id = ?") { s -> s.bindLong(1, id) } }

  public override suspend fun getEyepieceCount(): Int = performSuspending(__db, true, false) { it.count("eyepieces") }

  /**
   * Writes one sortOrder value per call, each in its own transaction. Swapping two eyepieces takes
   * two calls, and an observer of getAllEyepiecesFlow may see the state between them.
   */
  public override suspend fun updateEyepieceSortOrder(id: Long, sortOrder: Int): Unit =
      performSuspending(__db, false, true) {
        it.write("UPDATE eyepieces SET sortOrder = ? WHERE id = ?") { s ->
          s.bindLong(1, sortOrder.toLong())
          s.bindLong(2, id)
        }
      }

  /**
   * Both field-of-view values are optional for binoculars, whereas eyepieces store
   * apparentFovDegrees as required. Each reader follows its own adapters' null handling.
   */
  private fun readBinoculars(s: SQLiteStatement): BinocularsEntity {
    fun c(name: String): Int = getColumnIndexOrThrow(s, name)
    return BinocularsEntity(
      id = s.getLong(c("id")),
      name = s.getText(c("name")),
      brand = s.textOrNull(c("brand")),
      magnification = s.getDouble(c("magnification")),
      objectiveDiameterMm = s.getDouble(c("objectiveDiameterMm")),
      apparentFovDegrees = s.doubleOrNull(c("apparentFovDegrees")),
      trueFovDegrees = s.doubleOrNull(c("trueFovDegrees")),
      isImageStabilized = (s.getLong(c("isImageStabilized")) != 0L),
      notes = s.textOrNull(c("notes")),
      createdAt = s.getLong(c("createdAt")),
      sortOrder = s.getLong(c("sortOrder")).toInt(),
    )
  }

  /**
   * The inserted row's id comes from insertAndReturnId; an id of 0 on the entity lets the table
   * assign one.
   */
  public override suspend fun insertBinoculars(binoculars: BinocularsEntity): Long =
      performSuspending(__db, false, true) { __insertAdapterOfBinocularsEntity.insertAndReturnId(it, binoculars) }

  public override suspend fun updateBinoculars(binoculars: BinocularsEntity): Unit =
      performSuspending(__db, false, true) { __updateAdapterOfBinocularsEntity.handle(it, binoculars); Unit }

  public override suspend fun deleteBinoculars(binoculars: BinocularsEntity): Unit =
      performSuspending(__db, false, true) { __deleteAdapterOfBinocularsEntity.handle(it, binoculars); Unit }

  /**
   * The Flow observes only the binoculars table. Writes to other equipment tables do not cause a
   * new list here.
   */
  public override fun getAllBinocularsFlow(): Flow<List<BinocularsEntity>> =
      createFlow(__db, false, arrayOf("binoculars")) { it.readAll("SELECT * FROM binoculars ORDER BY sortOrder, name", ::readBinoculars) }

  public override suspend fun getAllBinoculars(): List<BinocularsEntity> =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM binoculars ORDER BY sortOrder, name", ::readBinoculars) }

  /**
   * Returns null when no binoculars row has this id.
   */
  public override suspend fun getBinocularsById(id: Long): BinocularsEntity? =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM binoculars WHERE id = ?", ::readBinoculars) { s -> s.bindLong(1, id) }.firstOrNull() }

  public override suspend fun deleteBinocularsById(id: Long): Unit =
      performSuspending(__db, false, true) { it.write("DELETE FROM binoculars WHERE id = ?") { s -> s.bindLong(1, id) } }

  /**
   * getBinocularsCount counts all rows in the table, with no filter.
   */
  public override suspend fun getBinocularsCount(): Int = performSuspending(__db, true, false) { it.count("binoculars") }

  /**
   * The same two-parameter pattern as the other sortOrder updates: the new value first, the id
   * second.
   */
  public override suspend fun updateBinocularsSortOrder(id: Long, sortOrder: Int): Unit =
      performSuspending(__db, false, true) {
        it.write("UPDATE binoculars SET sortOrder = ? WHERE id = ?") { s ->
          s.bindLong(1, sortOrder.toLong())
          s.bindLong(2, id)
        }
      }

  /**
   * Reads all 14 camera columns. integratedImagingModesJson comes back as the raw stored string,
   * or null, for callers to interpret.
   */
  private fun readCamera(s: SQLiteStatement): CameraEntity {
    fun c(name: String): Int = getColumnIndexOrThrow(s, name)
    return CameraEntity(
      id = s.getLong(c("id")),
      name = s.getText(c("name")),
      brand = s.textOrNull(c("brand")),
      sensorWidthMm = s.getDouble(c("sensorWidthMm")),
      sensorHeightMm = s.getDouble(c("sensorHeightMm")),
      resolutionMpx = s.getDouble(c("resolutionMpx")),
      pixelSizeMicrons = s.doubleOrNull(c("pixelSizeMicrons")),
      sensorType = s.textOrNull(c("sensorType")),
      isCooled = (s.getLong(c("isCooled")) != 0L),
      builtInFocalLengthMm = s.doubleOrNull(c("builtInFocalLengthMm")),
      integratedImagingModesJson = s.textOrNull(c("integratedImagingModesJson")),
      notes = s.textOrNull(c("notes")),
      createdAt = s.getLong(c("createdAt")),
      sortOrder = s.getLong(c("sortOrder")).toInt(),
    )
  }

  /**
   * With OR REPLACE, inserting a camera whose id already exists replaces the stored camera. The
   * returned id is that same id.
   */
  public override suspend fun insertCamera(camera: CameraEntity): Long =
      performSuspending(__db, false, true) { __insertAdapterOfCameraEntity.insertAndReturnId(it, camera) }

  public override suspend fun updateCamera(camera: CameraEntity): Unit =
      performSuspending(__db, false, true) { __updateAdapterOfCameraEntity.handle(it, camera); Unit }

  public override suspend fun deleteCamera(camera: CameraEntity): Unit =
      performSuspending(__db, false, true) { __deleteAdapterOfCameraEntity.handle(it, camera); Unit }

  /**
   * Like the other list Flows, this one re-reads the cameras table in full on every change; no
   * single changed row is tracked.
   */
  public override fun getAllCamerasFlow(): Flow<List<CameraEntity>> =
      createFlow(__db, false, arrayOf("cameras")) { it.readAll("SELECT * FROM cameras ORDER BY sortOrder, name", ::readCamera) }

  public override suspend fun getAllCameras(): List<CameraEntity> =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM cameras ORDER BY sortOrder, name", ::readCamera) }

  /**
   * The id is bound as a parameter, not written into the SQL text, unlike the table name in count.
   */
  public override suspend fun getCameraById(id: Long): CameraEntity? =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM cameras WHERE id = ?", ::readCamera) { s -> s.bindLong(1, id) }.firstOrNull() }

  public override suspend fun deleteCameraById(id: Long): Unit =
      performSuspending(__db, false, true) { it.write("DELETE FROM cameras WHERE id = ?") { s -> s.bindLong(1, id) } }

  /**
   * Returns the count as an Int, taken from the Long that COUNT(*) produces.
   */
  public override suspend fun getCameraCount(): Int = performSuspending(__db, true, false) { it.count("cameras") }

  public override suspend fun updateCameraSortOrder(id: Long, sortOrder: Int): Unit =
      performSuspending(__db, false, true) {
        it.write("UPDATE cameras SET sortOrder = ? WHERE id = ?") { s ->
          s.bindLong(1, sortOrder.toLong())
          s.bindLong(2, id)
        }
      }

  /**
   * filterType uses getText because the adapters always bind it. bandpassNm, bandwidthNm and
   * sizeInch use doubleOrNull, so an unset value stays null.
   */
  private fun readFilter(s: SQLiteStatement): FilterEntity {
    fun c(name: String): Int = getColumnIndexOrThrow(s, name)
    return FilterEntity(
      id = s.getLong(c("id")),
      name = s.getText(c("name")),
      brand = s.textOrNull(c("brand")),
      filterType = s.getText(c("filterType")),
      bandpassNm = s.doubleOrNull(c("bandpassNm")),
      bandwidthNm = s.doubleOrNull(c("bandwidthNm")),
      sizeInch = s.doubleOrNull(c("sizeInch")),
      notes = s.textOrNull(c("notes")),
      createdAt = s.getLong(c("createdAt")),
      sortOrder = s.getLong(c("sortOrder")).toInt(),
    )
  }

  /**
   * Returns the id reported for the new or replaced filter row.
   */
  public override suspend fun insertFilter(filter: FilterEntity): Long =
      performSuspending(__db, false, true) { __insertAdapterOfFilterEntity.insertAndReturnId(it, filter) }

  public override suspend fun updateFilter(filter: FilterEntity): Unit =
      performSuspending(__db, false, true) { __updateAdapterOfFilterEntity.handle(it, filter); Unit }

  public override suspend fun deleteFilter(filter: FilterEntity): Unit =
      performSuspending(__db, false, true) { __deleteAdapterOfFilterEntity.handle(it, filter); Unit }

  /**
   * Filters with equal sortOrder come out in name order, as with every other equipment list here.
   */
  public override fun getAllFiltersFlow(): Flow<List<FilterEntity>> =
      createFlow(__db, false, arrayOf("filters")) { it.readAll("SELECT * FROM filters ORDER BY sortOrder, name", ::readFilter) }

  public override suspend fun getAllFilters(): List<FilterEntity> =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM filters ORDER BY sortOrder, name", ::readFilter) }

  public override suspend fun getFilterById(id: Long): FilterEntity? =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM filters WHERE id = ?", ::readFilter) { s -> s.bindLong(1, id) }.firstOrNull() }

  /**
   * Removes the row with this id, if one exists; no other table is touched here.
   */
  public override suspend fun deleteFilterById(id: Long): Unit =
      performSuspending(__db, false, true) { it.write("DELETE FROM filters WHERE id = ?") { s -> s.bindLong(1, id) } }

  public override suspend fun getFilterCount(): Int = performSuspending(__db, true, false) { it.count("filters") }

  /**
   * Updates a single column. name and the other fields keep their stored values.
   */
  public override suspend fun updateFilterSortOrder(id: Long, sortOrder: Int): Unit =
      performSuspending(__db, false, true) {
        it.write("UPDATE filters SET sortOrder = ? WHERE id = ?") { s ->
          s.bindLong(1, sortOrder.toLong())
          s.bindLong(2, id)
        }
      }

  /**
   * hasTracking and hasGoTo each turn a stored integer back into a Boolean with != 0, so 1 reads
   * true and 0 reads false.
   */
  private fun readMount(s: SQLiteStatement): MountEntity {
    fun c(name: String): Int = getColumnIndexOrThrow(s, name)
    return MountEntity(
      id = s.getLong(c("id")),
      name = s.getText(c("name")),
      brand = s.textOrNull(c("brand")),
      mountType = s.getText(c("mountType")),
      maxPayloadKg = s.doubleOrNull(c("maxPayloadKg")),
      hasTracking = (s.getLong(c("hasTracking")) != 0L),
      hasGoTo = (s.getLong(c("hasGoTo")) != 0L),
      notes = s.textOrNull(c("notes")),
      createdAt = s.getLong(c("createdAt")),
      sortOrder = s.getLong(c("sortOrder")).toInt(),
    )
  }

  /**
   * Inserts within a write transaction. A failure leaves the mounts table as it was and propagates
   * to the caller.
   */
  public override suspend fun insertMount(mount: MountEntity): Long =
      performSuspending(__db, false, true) { __insertAdapterOfMountEntity.insertAndReturnId(it, mount) }

  public override suspend fun updateMount(mount: MountEntity): Unit =
      performSuspending(__db, false, true) { __updateAdapterOfMountEntity.handle(it, mount); Unit }

  public override suspend fun deleteMount(mount: MountEntity): Unit =
      performSuspending(__db, false, true) { __deleteAdapterOfMountEntity.handle(it, mount); Unit }

  /**
   * Emits the full ordered list of mounts and emits again after changes to the mounts table.
   */
  public override fun getAllMountsFlow(): Flow<List<MountEntity>> =
      createFlow(__db, false, arrayOf("mounts")) { it.readAll("SELECT * FROM mounts ORDER BY sortOrder, name", ::readMount) }

  public override suspend fun getAllMounts(): List<MountEntity> =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM mounts ORDER BY sortOrder, name", ::readMount) }

  public override suspend fun getMountById(id: Long): MountEntity? =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM mounts WHERE id = ?", ::readMount) { s -> s.bindLong(1, id) }.firstOrNull() }

  /**
   * The effect on the table matches deleteMount for an entity carrying the same id.
   */
  public override suspend fun deleteMountById(id: Long): Unit =
      performSuspending(__db, false, true) { it.write("DELETE FROM mounts WHERE id = ?") { s -> s.bindLong(1, id) } }

  public override suspend fun getMountCount(): Int = performSuspending(__db, true, false) { it.count("mounts") }

  /**
   * sortOrder is widened from Int to Long for binding, the same conversion the mount adapters use.
   */
  public override suspend fun updateMountSortOrder(id: Long, sortOrder: Int): Unit =
      performSuspending(__db, false, true) {
        it.write("UPDATE mounts SET sortOrder = ? WHERE id = ?") { s ->
          s.bindLong(1, sortOrder.toLong())
          s.bindLong(2, id)
        }
      }

  /**
   * mountType is optional text for lenses, unlike mounts. The focal length ends are required and
   * the aperture ends optional, matching the lens adapters.
   */
  private fun readLens(s: SQLiteStatement): LensEntity {
    fun c(name: String): Int = getColumnIndexOrThrow(s, name)
    return LensEntity(
      id = s.getLong(c("id")),
      name = s.getText(c("name")),
      brand = s.textOrNull(c("brand")),
      focalLengthMinMm = s.getDouble(c("focalLengthMinMm")),
      focalLengthMaxMm = s.getDouble(c("focalLengthMaxMm")),
      apertureMin = s.doubleOrNull(c("apertureMin")),
      apertureMax = s.doubleOrNull(c("apertureMax")),
      mountType = s.textOrNull(c("mountType")),
      notes = s.textOrNull(c("notes")),
      createdAt = s.getLong(c("createdAt")),
      sortOrder = s.getLong(c("sortOrder")).toInt(),
    )
  }

  /**
   * Returns the row id for the lens. Pass id 0 to have a new id assigned, or an existing id to
   * replace that lens.
   */
  public override suspend fun insertLens(lens: LensEntity): Long =
      performSuspending(__db, false, true) { __insertAdapterOfLensEntity.insertAndReturnId(it, lens) }

  public override suspend fun updateLens(lens: LensEntity): Unit =
      performSuspending(__db, false, true) { __updateAdapterOfLensEntity.handle(it, lens); Unit }

  public override suspend fun deleteLens(lens: LensEntity): Unit =
      performSuspending(__db, false, true) { __deleteAdapterOfLensEntity.handle(it, lens); Unit }

  /**
   * The lenses Flow uses the same SQL and reader as getAllLenses, so both produce the same list
   * for the same table contents.
   */
  public override fun getAllLensesFlow(): Flow<List<LensEntity>> =
      createFlow(__db, false, arrayOf("lenses")) { it.readAll("SELECT * FROM lenses ORDER BY sortOrder, name", ::readLens) }

  public override suspend fun getAllLenses(): List<LensEntity> =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM lenses ORDER BY sortOrder, name", ::readLens) }

  /**
   * readAll is reused for single-row lookups; firstOrNull picks the one possible match or gives
   * null.
   */
  public override suspend fun getLensById(id: Long): LensEntity? =
      performSuspending(__db, true, false) { it.readAll("SELECT * FROM lenses WHERE id = ?", ::readLens) { s -> s.bindLong(1, id) }.firstOrNull() }

  /**
   * A missing lens id is not an error; the DELETE simply matches no row.
   */
  public override suspend fun deleteLensById(id: Long): Unit =
      performSuspending(__db, false, true) { it.write("DELETE FROM lenses WHERE id = ?") { s -> s.bindLong(1, id) } }

  public override suspend fun getLensCount(): Int = performSuspending(__db, true, false) { it.count("lenses") }

  /**
   * Sets only sortOrder for the lens with this id. If no lens has that id, nothing changes and no
   * error is raised.
   */
  public override suspend fun updateLensSortOrder(id: Long, sortOrder: Int): Unit =
      performSuspending(__db, false, true) {
        it.write("UPDATE lenses SET sortOrder = ? WHERE id = ?") { s ->
          s.bindLong(1, sortOrder.toLong())
          s.bindLong(2, id)
        }
      }

  public companion object
}
