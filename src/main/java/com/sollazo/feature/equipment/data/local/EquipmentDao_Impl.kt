package com.sollazo.feature.equipment.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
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

import unnamed.BinocularsDaoAction
import unnamed.DaoOperation
import unnamed.EquipmentDaoAction
import unnamed.EquipmentDaoTransaction
import unnamed.EquipmentQueryDispatcher
import unnamed.EyepieceDaoAction
import unnamed.FilterDaoLambda
import unnamed.LensDaoCallback
import unnamed.MountDaoAction
import unnamed.SortOrderUpdateAction

/**
 * Room DAO implementation for the equipment tables (telescopes, eyepieces, binoculars, cameras,
 * filters, mounts, lenses). The suppressions cover the unchecked casts of the operation objects to
 * function types further down.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName", "RedundantNullableReturnType")
class EquipmentDao_Impl(
  __db: RoomDatabase,
) : EquipmentDao {
  /**
   * The single database handle that every adapter-backed call and query below runs against,
   * through performSuspending or createFlow.
   */
  public val __db: RoomDatabase

  /**
   * Insert adapters use INSERT OR REPLACE, so inserting an entity whose id already exists replaces
   * that row instead of failing. In effect insert is also an upsert.
   */
  public val __insertAdapterOfTelescopeEntity: EntityInsertAdapter<TelescopeEntity>

  public val __insertAdapterOfEyepieceEntity: EntityInsertAdapter<EyepieceEntity>

  public val __insertAdapterOfBinocularsEntity: EntityInsertAdapter<BinocularsEntity>

  public val __insertAdapterOfCameraEntity: EntityInsertAdapter<CameraEntity>

  public val __insertAdapterOfFilterEntity: EntityInsertAdapter<FilterEntity>

  public val __insertAdapterOfMountEntity: EntityInsertAdapter<MountEntity>

  public val __insertAdapterOfLensEntity: EntityInsertAdapter<LensEntity>

  /**
   * Delete adapters match on the id column only. Every other field of the passed entity is
   * ignored, and an id with no row deletes nothing without raising an error.
   */
  public val __deleteAdapterOfTelescopeEntity: EntityDeleteOrUpdateAdapter<TelescopeEntity>

  public val __deleteAdapterOfEyepieceEntity: EntityDeleteOrUpdateAdapter<EyepieceEntity>

  public val __deleteAdapterOfBinocularsEntity: EntityDeleteOrUpdateAdapter<BinocularsEntity>

  public val __deleteAdapterOfCameraEntity: EntityDeleteOrUpdateAdapter<CameraEntity>

  public val __deleteAdapterOfFilterEntity: EntityDeleteOrUpdateAdapter<FilterEntity>

  public val __deleteAdapterOfMountEntity: EntityDeleteOrUpdateAdapter<MountEntity>

  public val __deleteAdapterOfLensEntity: EntityDeleteOrUpdateAdapter<LensEntity>

  /**
   * Update adapters rewrite every column of the row whose id equals the entity's id. An id that
   * matches no row changes nothing and does not fail.
   */
  public val __updateAdapterOfTelescopeEntity: EntityDeleteOrUpdateAdapter<TelescopeEntity>

  public val __updateAdapterOfEyepieceEntity: EntityDeleteOrUpdateAdapter<EyepieceEntity>

  public val __updateAdapterOfBinocularsEntity: EntityDeleteOrUpdateAdapter<BinocularsEntity>

  public val __updateAdapterOfCameraEntity: EntityDeleteOrUpdateAdapter<CameraEntity>

  public val __updateAdapterOfFilterEntity: EntityDeleteOrUpdateAdapter<FilterEntity>

  public val __updateAdapterOfMountEntity: EntityDeleteOrUpdateAdapter<MountEntity>

  public val __updateAdapterOfLensEntity: EntityDeleteOrUpdateAdapter<LensEntity>

  /**
   * Every adapter is a val with no initializer, so each one must be assigned exactly once in this
   * block. Each adapter's SQL text and bind order are fixed here for the object's lifetime.
   */
  init {
    this.__db = __db
    // Column order in this INSERT and the bind indices below must stay in step. Adding a column
    // means updating the SQL, every index after it, and the matching update adapter.
    this.__insertAdapterOfTelescopeEntity = object : EntityInsertAdapter<TelescopeEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so a new entity carrying id 0 is never stored
      // with a literal 0 key. Any other id is written as given and replaces an existing row with
      // that id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `telescopes` (`id`,`name`,`brand`,`apertureMm`,`focalLengthMm`,`opticalDesign`,`mountType`,`isGoTo`,`notes`,`createdAt`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Bind indices are 1-based and follow the column list. Here index 1 is id and index 11 is
      // sortOrder, 11 placeholders in all.
      protected override fun bind(statement: SQLiteStatement, entity: TelescopeEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpBrand: String? = entity.brand
        // Nullable text columns get an explicit bindNull, so a null brand is stored as SQL NULL
        // rather than as text.
        if (_tmpBrand == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpBrand)
        }
        // F is called with the value first and the index second, the reverse of the bind* calls
        // around it. Keep that order when adding columns.
        statement.F(entity.apertureMm, 4)
        statement.F(entity.focalLengthMm, 5)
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
        // Booleans are stored as integers: true is written as 1 and false as 0.
        val _tmp: Int = if (entity.isGoTo) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpNotes)
        }
        statement.bindLong(10, entity.createdAt)
        // sortOrder is an Int on the entity and is widened to Long for binding. Every Int value
        // fits, so no range check is needed.
        statement.bindLong(11, entity.sortOrder.toLong())
      }
    }
    // The eyepiece row has 11 placeholders like telescopes. barrelSizeInch is non-nullable and
    // passed straight to F, while eyeReliefMm is nullable and checked first.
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
        statement.F(entity.focalLengthMm, 4)
        statement.F(entity.apparentFovDegrees, 5)
        val _tmpDesignType: String? = entity.designType
        if (_tmpDesignType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDesignType)
        }
        statement.F(entity.barrelSizeInch, 7)
        // The null check runs before F, so F only ever receives a non-null Double here. A null eye
        // relief becomes SQL NULL.
        val _tmpEyeReliefMm: Double? = entity.eyeReliefMm
        if (_tmpEyeReliefMm == null) {
          statement.bindNull(8)
        } else {
          statement.F(_tmpEyeReliefMm, 8)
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
    // The binoculars row has 11 placeholders. magnification and objectiveDiameterMm are always
    // bound, while both field-of-view values may be NULL.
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
        statement.F(entity.magnification, 4)
        statement.F(entity.objectiveDiameterMm, 5)
        val _tmpApparentFovDegrees: Double? = entity.apparentFovDegrees
        if (_tmpApparentFovDegrees == null) {
          statement.bindNull(6)
        } else {
          statement.F(_tmpApparentFovDegrees, 6)
        }
        val _tmpTrueFovDegrees: Double? = entity.trueFovDegrees
        if (_tmpTrueFovDegrees == null) {
          statement.bindNull(7)
        } else {
          statement.F(_tmpTrueFovDegrees, 7)
        }
        // isImageStabilized is stored as 1 or 0 in the same way as the other boolean columns.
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
    // The camera row is the widest at 14 placeholders, so notes, createdAt and sortOrder sit at
    // 12, 13 and 14 instead of the 9 to 11 used by most other tables.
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
        statement.F(entity.sensorWidthMm, 4)
        statement.F(entity.sensorHeightMm, 5)
        statement.F(entity.resolutionMpx, 6)
        val _tmpPixelSizeMicrons: Double? = entity.pixelSizeMicrons
        if (_tmpPixelSizeMicrons == null) {
          statement.bindNull(7)
        } else {
          statement.F(_tmpPixelSizeMicrons, 7)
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
          statement.F(_tmpBuiltInFocalLengthMm, 10)
        }
        // The imaging-modes JSON is stored as plain text exactly as held on the entity. Nothing
        // here parses or validates it, and a null is stored as NULL.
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
    // The filter row has 10 placeholders. filterType is required, while the wavelength and size
    // values may each be NULL.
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
        // filterType is bound without a null check, unlike brand, so a filter row always carries a
        // type string.
        statement.bindText(4, entity.filterType)
        val _tmpBandpassNm: Double? = entity.bandpassNm
        if (_tmpBandpassNm == null) {
          statement.bindNull(5)
        } else {
          statement.F(_tmpBandpassNm, 5)
        }
        val _tmpBandwidthNm: Double? = entity.bandwidthNm
        if (_tmpBandwidthNm == null) {
          statement.bindNull(6)
        } else {
          statement.F(_tmpBandwidthNm, 6)
        }
        val _tmpSizeInch: Double? = entity.sizeInch
        if (_tmpSizeInch == null) {
          statement.bindNull(7)
        } else {
          statement.F(_tmpSizeInch, 7)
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
    // The mount row has 10 placeholders, with two boolean flags at indices 6 and 7.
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
        // On mounts, mountType is bound without a null check. On telescopes and lenses the column
        // of the same name is nullable and checked first.
        statement.bindText(4, entity.mountType)
        val _tmpMaxPayloadKg: Double? = entity.maxPayloadKg
        if (_tmpMaxPayloadKg == null) {
          statement.bindNull(5)
        } else {
          statement.F(_tmpMaxPayloadKg, 5)
        }
        val _tmp: Int = if (entity.hasTracking) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // The second boolean uses its own temporary so that hasTracking and hasGoTo each bind
        // their own 1 or 0.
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
    // The lens row has 11 placeholders. The focal-length range is always bound, while both
    // aperture bounds may be NULL.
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
        statement.F(entity.focalLengthMinMm, 4)
        statement.F(entity.focalLengthMaxMm, 5)
        val _tmpApertureMin: Double? = entity.apertureMin
        if (_tmpApertureMin == null) {
          statement.bindNull(6)
        } else {
          statement.F(_tmpApertureMin, 6)
        }
        val _tmpApertureMax: Double? = entity.apertureMax
        if (_tmpApertureMax == null) {
          statement.bindNull(7)
        } else {
          statement.F(_tmpApertureMax, 7)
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
    // Delete binds only the id. Two entity objects with the same id delete the same row whatever
    // their other fields hold.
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
    this.__deleteAdapterOfLensEntity = object : EntityDeleteOrUpdateAdapter<LensEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `lenses` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LensEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    // The update binds the same entity.id twice, once for SET and once for WHERE, so an update
    // never moves a row to a different id.
    this.__updateAdapterOfTelescopeEntity = object : EntityDeleteOrUpdateAdapter<TelescopeEntity>() {
      // OR ABORT makes a constraint violation fail this statement and undo its own change, and the
      // error reaches the caller.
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
        statement.F(entity.apertureMm, 4)
        statement.F(entity.focalLengthMm, 5)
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
        // Index 12 is the WHERE id parameter and comes after all 11 SET parameters. Column count +
        // 1 is the rule for every update adapter here.
        statement.bindLong(12, entity.id)
      }
    }
    // The eyepiece update mirrors the eyepiece insert bindings, with the key added again at index
    // 12.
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
        statement.F(entity.focalLengthMm, 4)
        statement.F(entity.apparentFovDegrees, 5)
        val _tmpDesignType: String? = entity.designType
        if (_tmpDesignType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDesignType)
        }
        statement.F(entity.barrelSizeInch, 7)
        val _tmpEyeReliefMm: Double? = entity.eyeReliefMm
        if (_tmpEyeReliefMm == null) {
          statement.bindNull(8)
        } else {
          statement.F(_tmpEyeReliefMm, 8)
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
    // The binoculars update mirrors its insert, with the key added again at index 12.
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
        statement.F(entity.magnification, 4)
        statement.F(entity.objectiveDiameterMm, 5)
        val _tmpApparentFovDegrees: Double? = entity.apparentFovDegrees
        if (_tmpApparentFovDegrees == null) {
          statement.bindNull(6)
        } else {
          statement.F(_tmpApparentFovDegrees, 6)
        }
        val _tmpTrueFovDegrees: Double? = entity.trueFovDegrees
        if (_tmpTrueFovDegrees == null) {
          statement.bindNull(7)
        } else {
          statement.F(_tmpTrueFovDegrees, 7)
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
        statement.bindLong(12, entity.id)
      }
    }
    // The camera update has 15 parameters, 14 SET values plus the WHERE id at index 15.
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
        statement.F(entity.sensorWidthMm, 4)
        statement.F(entity.sensorHeightMm, 5)
        statement.F(entity.resolutionMpx, 6)
        val _tmpPixelSizeMicrons: Double? = entity.pixelSizeMicrons
        if (_tmpPixelSizeMicrons == null) {
          statement.bindNull(7)
        } else {
          statement.F(_tmpPixelSizeMicrons, 7)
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
          statement.F(_tmpBuiltInFocalLengthMm, 10)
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
        // This WHERE id must stay at index 15. Shifting it would bind sortOrder or another value
        // as the key and update the wrong row or none.
        statement.bindLong(15, entity.id)
      }
    }
    // The filter update has 11 parameters, 10 SET values plus the WHERE id at index 11.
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
          statement.F(_tmpBandpassNm, 5)
        }
        val _tmpBandwidthNm: Double? = entity.bandwidthNm
        if (_tmpBandwidthNm == null) {
          statement.bindNull(6)
        } else {
          statement.F(_tmpBandwidthNm, 6)
        }
        val _tmpSizeInch: Double? = entity.sizeInch
        if (_tmpSizeInch == null) {
          statement.bindNull(7)
        } else {
          statement.F(_tmpSizeInch, 7)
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
    // The mount update has 11 parameters, 10 SET values plus the WHERE id at index 11.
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
          statement.F(_tmpMaxPayloadKg, 5)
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
    // The lens update has 12 parameters, 11 SET values plus the WHERE id at index 12.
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
        statement.F(entity.focalLengthMinMm, 4)
        statement.F(entity.focalLengthMaxMm, 5)
        val _tmpApertureMin: Double? = entity.apertureMin
        if (_tmpApertureMin == null) {
          statement.bindNull(6)
        } else {
          statement.F(_tmpApertureMin, 6)
        }
        val _tmpApertureMax: Double? = entity.apertureMax
        if (_tmpApertureMax == null) {
          statement.bindNull(7)
        } else {
          statement.F(_tmpApertureMax, 7)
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
   * partial change.
   */
  public override suspend fun insertTelescope(telescope: TelescopeEntity): Long = performSuspending(__db, false, true, EquipmentDaoAction(this, telescope, 1) as Function1<SQLiteConnection, Long>)

  public override suspend fun insertEyepiece(eyepiece: EyepieceEntity): Long = performSuspending(__db, false, true, EyepieceDaoAction(this, eyepiece, 1) as Function1<SQLiteConnection, Long>)

  public override suspend fun insertBinoculars(binoculars: BinocularsEntity): Long = performSuspending(__db, false, true, BinocularsDaoAction(this, binoculars, 2) as Function1<SQLiteConnection, Long>)

  public override suspend fun insertCamera(camera: CameraEntity): Long = performSuspending(__db, false, true, EquipmentDaoTransaction(this, camera, 0) as Function1<SQLiteConnection, Long>)

  public override suspend fun insertFilter(filter: FilterEntity): Long = performSuspending(__db, false, true, FilterDaoLambda(this, filter, 2) as Function1<SQLiteConnection, Long>)

  public override suspend fun insertMount(mount: MountEntity): Long = performSuspending(__db, false, true, MountDaoAction(this, mount, 1) as Function1<SQLiteConnection, Long>)

  public override suspend fun insertLens(lens: LensEntity): Long = performSuspending(__db, false, true, LensDaoCallback(this, lens, 1) as Function1<SQLiteConnection, Long>)

  /**
   * Delete by entity goes through the same operation class as insertTelescope, with a different
   * trailing code.
   */
  public override suspend fun deleteTelescope(telescope: TelescopeEntity): Unit {
    performSuspending(__db, false, true, EquipmentDaoAction(this, telescope, 2) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteEyepiece(eyepiece: EyepieceEntity): Unit {
    performSuspending(__db, false, true, EyepieceDaoAction(this, eyepiece, 2) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteBinoculars(binoculars: BinocularsEntity): Unit {
    performSuspending(__db, false, true, BinocularsDaoAction(this, binoculars, 0) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteCamera(camera: CameraEntity): Unit {
    performSuspending(__db, false, true, EquipmentDaoTransaction(this, camera, 1) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteFilter(filter: FilterEntity): Unit {
    performSuspending(__db, false, true, FilterDaoLambda(this, filter, 0) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteMount(mount: MountEntity): Unit {
    performSuspending(__db, false, true, MountDaoAction(this, mount, 0) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteLens(lens: LensEntity): Unit {
    performSuspending(__db, false, true, LensDaoCallback(this, lens, 2) as Function1<SQLiteConnection, Unit>)
  }

  /**
   * Update by entity uses the UPDATE OR ABORT adapter path through the same operation class as
   * insert and delete.
   */
  public override suspend fun updateTelescope(telescope: TelescopeEntity): Unit {
    performSuspending(__db, false, true, EquipmentDaoAction(this, telescope, 0) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateEyepiece(eyepiece: EyepieceEntity): Unit {
    performSuspending(__db, false, true, EyepieceDaoAction(this, eyepiece, 0) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateBinoculars(binoculars: BinocularsEntity): Unit {
    performSuspending(__db, false, true, BinocularsDaoAction(this, binoculars, 1) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateCamera(camera: CameraEntity): Unit {
    performSuspending(__db, false, true, EquipmentDaoTransaction(this, camera, 2) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateFilter(filter: FilterEntity): Unit {
    performSuspending(__db, false, true, FilterDaoLambda(this, filter, 1) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateMount(mount: MountEntity): Unit {
    performSuspending(__db, false, true, MountDaoAction(this, mount, 2) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateLens(lens: LensEntity): Unit {
    performSuspending(__db, false, true, LensDaoCallback(this, lens, 0) as Function1<SQLiteConnection, Unit>)
  }

  /**
   * createFlow re-runs the query whenever the listed table changes. The name in arrayOf must be
   * the table the query reads, or the flow stops emitting after writes.
   */
  public override fun getAllTelescopesFlow(): Flow<List<TelescopeEntity>> {
    // The cast to a function type is unchecked because of erasure. A wrong code here would only
    // fail later, when a list element is used as a TelescopeEntity.
    return createFlow(__db, false, arrayOf("telescopes"), EquipmentQueryDispatcher(22) as (SQLiteConnection) -> List<TelescopeEntity>)
  }

  public override fun getAllEyepiecesFlow(): Flow<List<EyepieceEntity>> {
    return createFlow(__db, false, arrayOf("eyepieces"), EquipmentQueryDispatcher(18) as (SQLiteConnection) -> List<EyepieceEntity>)
  }

  public override fun getAllBinocularsFlow(): Flow<List<BinocularsEntity>> {
    return createFlow(__db, false, arrayOf("binoculars"), EquipmentQueryDispatcher(8) as (SQLiteConnection) -> List<BinocularsEntity>)
  }

  public override fun getAllCamerasFlow(): Flow<List<CameraEntity>> {
    return createFlow(__db, false, arrayOf("cameras"), EquipmentQueryDispatcher(7) as (SQLiteConnection) -> List<CameraEntity>)
  }

  public override fun getAllFiltersFlow(): Flow<List<FilterEntity>> {
    return createFlow(__db, false, arrayOf("filters"), EquipmentQueryDispatcher(17) as (SQLiteConnection) -> List<FilterEntity>)
  }

  public override fun getAllMountsFlow(): Flow<List<MountEntity>> {
    return createFlow(__db, false, arrayOf("mounts"), EquipmentQueryDispatcher(10) as (SQLiteConnection) -> List<MountEntity>)
  }

  public override fun getAllLensesFlow(): Flow<List<LensEntity>> {
    return createFlow(__db, false, arrayOf("lenses"), EquipmentQueryDispatcher(11) as (SQLiteConnection) -> List<LensEntity>)
  }

  /**
   * One-shot reads run with isReadOnly = true and inTransaction = false. They take a snapshot
   * instead of observing changes like the Flow variants.
   */
  public override suspend fun getAllTelescopes(): List<TelescopeEntity> {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(2) as Function1<SQLiteConnection, List<TelescopeEntity>>)
  }

  public override suspend fun getAllEyepieces(): List<EyepieceEntity> {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(3) as Function1<SQLiteConnection, List<EyepieceEntity>>)
  }

  public override suspend fun getAllBinoculars(): List<BinocularsEntity> {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(13) as Function1<SQLiteConnection, List<BinocularsEntity>>)
  }

  public override suspend fun getAllCameras(): List<CameraEntity> {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(21) as Function1<SQLiteConnection, List<CameraEntity>>)
  }

  public override suspend fun getAllFilters(): List<FilterEntity> {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(15) as Function1<SQLiteConnection, List<FilterEntity>>)
  }

  public override suspend fun getAllMounts(): List<MountEntity> {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(5) as Function1<SQLiteConnection, List<MountEntity>>)
  }

  public override suspend fun getAllLenses(): List<LensEntity> {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(19) as Function1<SQLiteConnection, List<LensEntity>>)
  }

  /**
   * The result type is nullable, so callers must handle a missing id.
   */
  public override suspend fun getTelescopeById(id: Long): TelescopeEntity? {
    return performSuspending(__db, true, false, DaoOperation(id, 14) as Function1<SQLiteConnection, TelescopeEntity?>)
  }

  public override suspend fun getEyepieceById(id: Long): EyepieceEntity? {
    return performSuspending(__db, true, false, DaoOperation(id, 5) as Function1<SQLiteConnection, EyepieceEntity?>)
  }

  public override suspend fun getBinocularsById(id: Long): BinocularsEntity? {
    return performSuspending(__db, true, false, DaoOperation(id, 8) as Function1<SQLiteConnection, BinocularsEntity?>)
  }

  public override suspend fun getCameraById(id: Long): CameraEntity? {
    return performSuspending(__db, true, false, DaoOperation(id, 9) as Function1<SQLiteConnection, CameraEntity?>)
  }

  public override suspend fun getFilterById(id: Long): FilterEntity? {
    return performSuspending(__db, true, false, DaoOperation(id, 15) as Function1<SQLiteConnection, FilterEntity?>)
  }

  public override suspend fun getMountById(id: Long): MountEntity? {
    return performSuspending(__db, true, false, DaoOperation(id, 11) as Function1<SQLiteConnection, MountEntity?>)
  }

  public override suspend fun getLensById(id: Long): LensEntity? {
    return performSuspending(__db, true, false, DaoOperation(id, 2) as Function1<SQLiteConnection, LensEntity?>)
  }

  /**
   * Delete by id needs no entity object. It runs as a write inside a transaction like the other
   * deletes.
   */
  public override suspend fun deleteTelescopeById(id: Long): Unit {
    performSuspending(__db, false, true, DaoOperation(id, 7) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteEyepieceById(id: Long): Unit {
    performSuspending(__db, false, true, DaoOperation(id, 4) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteBinocularsById(id: Long): Unit {
    performSuspending(__db, false, true, DaoOperation(id, 13) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteCameraById(id: Long): Unit {
    performSuspending(__db, false, true, DaoOperation(id, 12) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteFilterById(id: Long): Unit {
    performSuspending(__db, false, true, DaoOperation(id, 3) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteMountById(id: Long): Unit {
    performSuspending(__db, false, true, DaoOperation(id, 6) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun deleteLensById(id: Long): Unit {
    performSuspending(__db, false, true, DaoOperation(id, 10) as Function1<SQLiteConnection, Unit>)
  }

  /**
   * Counts are read-only and return an Int snapshot, which can be out of date as soon as a
   * concurrent write commits.
   */
  public override suspend fun getTelescopeCount(): Int {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(14) as Function1<SQLiteConnection, Int>)
  }

  public override suspend fun getEyepieceCount(): Int {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(16) as Function1<SQLiteConnection, Int>)
  }

  public override suspend fun getBinocularsCount(): Int {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(20) as Function1<SQLiteConnection, Int>)
  }

  public override suspend fun getCameraCount(): Int {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(4) as Function1<SQLiteConnection, Int>)
  }

  public override suspend fun getFilterCount(): Int {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(12) as Function1<SQLiteConnection, Int>)
  }

  public override suspend fun getMountCount(): Int {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(6) as Function1<SQLiteConnection, Int>)
  }

  public override suspend fun getLensCount(): Int {
    return performSuspending(__db, true, false, EquipmentQueryDispatcher(9) as Function1<SQLiteConnection, Int>)
  }

  /**
   * SortOrderUpdateAction takes sortOrder before id, the reverse of this method's parameters.
   * Swapping them would write the id as the sort order.
   */
  public override suspend fun updateTelescopeSortOrder(id: Long, sortOrder: Int): Unit {
    // Only the sort order column is targeted here, so reordering does not rewrite the other
    // columns the way the full update adapters do.
    performSuspending(__db, false, true, SortOrderUpdateAction(sortOrder, id, 4) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateEyepieceSortOrder(id: Long, sortOrder: Int): Unit {
    performSuspending(__db, false, true, SortOrderUpdateAction(sortOrder, id, 5) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateBinocularsSortOrder(id: Long, sortOrder: Int): Unit {
    performSuspending(__db, false, true, SortOrderUpdateAction(sortOrder, id, 2) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateCameraSortOrder(id: Long, sortOrder: Int): Unit {
    performSuspending(__db, false, true, SortOrderUpdateAction(sortOrder, id, 6) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateFilterSortOrder(id: Long, sortOrder: Int): Unit {
    performSuspending(__db, false, true, SortOrderUpdateAction(sortOrder, id, 3) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateMountSortOrder(id: Long, sortOrder: Int): Unit {
    performSuspending(__db, false, true, SortOrderUpdateAction(sortOrder, id, 0) as Function1<SQLiteConnection, Unit>)
  }

  public override suspend fun updateLensSortOrder(id: Long, sortOrder: Int): Unit {
    performSuspending(__db, false, true, SortOrderUpdateAction(sortOrder, id, 1) as Function1<SQLiteConnection, Unit>)
  }

  /**
   * The companion object is empty and declares no members.
   */
  public companion object
}
