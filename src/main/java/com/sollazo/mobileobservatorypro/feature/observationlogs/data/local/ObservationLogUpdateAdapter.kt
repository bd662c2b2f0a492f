/*
 * Rewrites an existing observation_logs row from one ObservationLogEntity. createQuery gives an
 * UPDATE that sets all 62 columns and selects the row with a WHERE on id, and bind fills the 63
 * parameters from the entity. Room's EntityDeleteOrUpdateAdapter prepares the statement from
 * createQuery and calls bind for each entity before running it. The first 62 indices follow the
 * SET list in order, and the 63rd is the key that picks the row. An entity whose id matches no row
 * changes nothing.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Keeps no state of its own; all input arrives through the entity passed to bind.
 */
public class ObservationLogUpdateAdapter : EntityDeleteOrUpdateAdapter<ObservationLogEntity>() {
  /**
   * OR ABORT makes a constraint violation raise an error and undo this statement's changes,
   * whereas the insert adapter replaces the row instead. There is no nullif around id here, so an
   * entity with id 0 is matched against id 0 literally. Every column is written, so any property
   * left at a default in the entity overwrites the stored value; there is no partial update.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `observation_logs` SET `id` = ?,`observationType` = ?,`objectId` = ?,`objectName` = ?,`objectType` = ?,`customTitle` = ?,`customIcon` = ?,`observationDate` = ?,`observationEndDate` = ?,`locationName` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`seeing` = ?,`transparency` = ?,`bortleScale` = ?,`cloudCover` = ?,`moonPhase` = ?,`humidity` = ?,`temperature` = ?,`windSpeed` = ?,`telescope` = ?,`aperture` = ?,`focalLength` = ?,`eyepiece` = ?,`magnification` = ?,`filter` = ?,`mount` = ?,`camera` = ?,`binoculars` = ?,`unaidedEye` = ?,`selectedTelescopeIds` = ?,`selectedEyepieceIds` = ?,`selectedBinocularsIds` = ?,`selectedCameraIds` = ?,`selectedFilterIds` = ?,`selectedMountIds` = ?,`description` = ?,`rating` = ?,`rightAscension` = ?,`declination` = ?,`azimuth` = ?,`objectAltitude` = ?,`magnitude` = ?,`createdAt` = ?,`updatedAt` = ?,`eventKey` = ?,`eventType` = ?,`eventTitle` = ?,`eventDescription` = ?,`eventLongDescription` = ?,`eventCelestialObject1` = ?,`eventCelestialObject1Id` = ?,`eventCelestialObject2` = ?,`eventCelestialObject2Id` = ?,`eventJd` = ?,`eventAngularDistance` = ?,`eventIsOccultation` = ?,`eventIsVeryClose` = ?,`eventEclipseDetailsJson` = ?,`eventIconResName` = ?,`eventIconRes2Name` = ? WHERE `id` = ?"

  /**
   * Indices are 1-based and must line up with the SET list: 1 is id, 62 is eventIconRes2Name and
   * 63 is the WHERE id. Nullable properties are read once into a local and bound as NULL when
   * absent. Setting a property to null therefore clears that column in the stored row.
   */
  protected override fun bind(statement: SQLiteStatement, entity: ObservationLogEntity) {
    // The SET clause receives the same id as the WHERE at index 63, so the key is rewritten with
    // its own value and never changes through this adapter.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.observationType)
    val _tmpObjectId: String? = entity.objectId
    if (_tmpObjectId == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpObjectId)
    }
    val _tmpObjectName: String? = entity.objectName
    if (_tmpObjectName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpObjectName)
    }
    val _tmpObjectType: String? = entity.objectType
    if (_tmpObjectType == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpObjectType)
    }
    val _tmpCustomTitle: String? = entity.customTitle
    if (_tmpCustomTitle == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpCustomTitle)
    }
    val _tmpCustomIcon: String? = entity.customIcon
    if (_tmpCustomIcon == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpCustomIcon)
    }
    // observationDate is mandatory. observationEndDate below may be NULL, and updating with a null
    // end date erases one stored earlier.
    statement.bindLong(8, entity.observationDate)
    val _tmpObservationEndDate: Long? = entity.observationEndDate
    if (_tmpObservationEndDate == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpObservationEndDate)
    }
    val _tmpLocationName: String? = entity.locationName
    if (_tmpLocationName == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpLocationName)
    }
    // Latitude, longitude and altitude are bound separately, so a missing value becomes NULL in
    // that column only. A value of 0.0 is a real value and is written as such.
    val _tmpLatitude: Double? = entity.latitude
    if (_tmpLatitude == null) {
      statement.bindNull(11)
    } else {
      statement.bindDouble(11, _tmpLatitude)
    }
    val _tmpLongitude: Double? = entity.longitude
    if (_tmpLongitude == null) {
      statement.bindNull(12)
    } else {
      statement.bindDouble(12, _tmpLongitude)
    }
    val _tmpAltitude: Double? = entity.altitude
    if (_tmpAltitude == null) {
      statement.bindNull(13)
    } else {
      statement.bindDouble(13, _tmpAltitude)
    }
    // Int fields are widened with toLong because integers are bound as 64-bit values; a seeing of
    // 5 is still stored as 5.
    val _tmpSeeing: Int? = entity.seeing
    if (_tmpSeeing == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpSeeing.toLong())
    }
    val _tmpTransparency: Int? = entity.transparency
    if (_tmpTransparency == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpTransparency.toLong())
    }
    val _tmpBortleScale: Int? = entity.bortleScale
    if (_tmpBortleScale == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpBortleScale.toLong())
    }
    val _tmpCloudCover: Int? = entity.cloudCover
    if (_tmpCloudCover == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpCloudCover.toLong())
    }
    val _tmpMoonPhase: Double? = entity.moonPhase
    if (_tmpMoonPhase == null) {
      statement.bindNull(18)
    } else {
      statement.bindDouble(18, _tmpMoonPhase)
    }
    val _tmpHumidity: Int? = entity.humidity
    if (_tmpHumidity == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpHumidity.toLong())
    }
    val _tmpTemperature: Double? = entity.temperature
    if (_tmpTemperature == null) {
      statement.bindNull(20)
    } else {
      statement.bindDouble(20, _tmpTemperature)
    }
    val _tmpWindSpeed: Double? = entity.windSpeed
    if (_tmpWindSpeed == null) {
      statement.bindNull(21)
    } else {
      statement.bindDouble(21, _tmpWindSpeed)
    }
    val _tmpTelescope: String? = entity.telescope
    if (_tmpTelescope == null) {
      statement.bindNull(22)
    } else {
      statement.bindText(22, _tmpTelescope)
    }
    val _tmpAperture: Double? = entity.aperture
    if (_tmpAperture == null) {
      statement.bindNull(23)
    } else {
      statement.bindDouble(23, _tmpAperture)
    }
    val _tmpFocalLength: Double? = entity.focalLength
    if (_tmpFocalLength == null) {
      statement.bindNull(24)
    } else {
      statement.bindDouble(24, _tmpFocalLength)
    }
    val _tmpEyepiece: String? = entity.eyepiece
    if (_tmpEyepiece == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpEyepiece)
    }
    val _tmpMagnification: Double? = entity.magnification
    if (_tmpMagnification == null) {
      statement.bindNull(26)
    } else {
      statement.bindDouble(26, _tmpMagnification)
    }
    val _tmpFilter: String? = entity.filter
    if (_tmpFilter == null) {
      statement.bindNull(27)
    } else {
      statement.bindText(27, _tmpFilter)
    }
    val _tmpMount: String? = entity.mount
    if (_tmpMount == null) {
      statement.bindNull(28)
    } else {
      statement.bindText(28, _tmpMount)
    }
    val _tmpCamera: String? = entity.camera
    if (_tmpCamera == null) {
      statement.bindNull(29)
    } else {
      statement.bindText(29, _tmpCamera)
    }
    val _tmpBinoculars: String? = entity.binoculars
    if (_tmpBinoculars == null) {
      statement.bindNull(30)
    } else {
      statement.bindText(30, _tmpBinoculars)
    }
    // unaidedEye becomes 1 or 0 because SQLite stores no booleans. The column is rewritten on
    // every update, whatever it held before.
    val _tmp: Int = if (entity.unaidedEye) 1 else 0
    statement.bindLong(31, _tmp.toLong())
    // The equipment id lists are passed through as the strings the entity holds, each replacing
    // the stored text whole rather than being merged with it.
    val _tmpSelectedTelescopeIds: String? = entity.selectedTelescopeIds
    if (_tmpSelectedTelescopeIds == null) {
      statement.bindNull(32)
    } else {
      statement.bindText(32, _tmpSelectedTelescopeIds)
    }
    val _tmpSelectedEyepieceIds: String? = entity.selectedEyepieceIds
    if (_tmpSelectedEyepieceIds == null) {
      statement.bindNull(33)
    } else {
      statement.bindText(33, _tmpSelectedEyepieceIds)
    }
    val _tmpSelectedBinocularsIds: String? = entity.selectedBinocularsIds
    if (_tmpSelectedBinocularsIds == null) {
      statement.bindNull(34)
    } else {
      statement.bindText(34, _tmpSelectedBinocularsIds)
    }
    val _tmpSelectedCameraIds: String? = entity.selectedCameraIds
    if (_tmpSelectedCameraIds == null) {
      statement.bindNull(35)
    } else {
      statement.bindText(35, _tmpSelectedCameraIds)
    }
    val _tmpSelectedFilterIds: String? = entity.selectedFilterIds
    if (_tmpSelectedFilterIds == null) {
      statement.bindNull(36)
    } else {
      statement.bindText(36, _tmpSelectedFilterIds)
    }
    val _tmpSelectedMountIds: String? = entity.selectedMountIds
    if (_tmpSelectedMountIds == null) {
      statement.bindNull(37)
    } else {
      statement.bindText(37, _tmpSelectedMountIds)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmpDescription)
    }
    // A null rating writes NULL and so clears a rating saved earlier.
    val _tmpRating: Int? = entity.rating
    if (_tmpRating == null) {
      statement.bindNull(39)
    } else {
      statement.bindLong(39, _tmpRating.toLong())
    }
    val _tmpRightAscension: Double? = entity.rightAscension
    if (_tmpRightAscension == null) {
      statement.bindNull(40)
    } else {
      statement.bindDouble(40, _tmpRightAscension)
    }
    val _tmpDeclination: Double? = entity.declination
    if (_tmpDeclination == null) {
      statement.bindNull(41)
    } else {
      statement.bindDouble(41, _tmpDeclination)
    }
    val _tmpAzimuth: Double? = entity.azimuth
    if (_tmpAzimuth == null) {
      statement.bindNull(42)
    } else {
      statement.bindDouble(42, _tmpAzimuth)
    }
    val _tmpObjectAltitude: Double? = entity.objectAltitude
    if (_tmpObjectAltitude == null) {
      statement.bindNull(43)
    } else {
      statement.bindDouble(43, _tmpObjectAltitude)
    }
    val _tmpMagnitude: Double? = entity.magnitude
    if (_tmpMagnitude == null) {
      statement.bindNull(44)
    } else {
      statement.bindDouble(44, _tmpMagnitude)
    }
    // createdAt is written back as the entity carries it, so an entity built with a different
    // createdAt changes the stored creation time. updatedAt likewise takes whatever value the
    // entity holds, with no clock read here.
    statement.bindLong(45, entity.createdAt)
    statement.bindLong(46, entity.updatedAt)
    // Event columns from index 47 onward are independent nullables. An entity with no event data
    // clears every nullable event column in the row.
    val _tmpEventKey: String? = entity.eventKey
    if (_tmpEventKey == null) {
      statement.bindNull(47)
    } else {
      statement.bindText(47, _tmpEventKey)
    }
    val _tmpEventType: String? = entity.eventType
    if (_tmpEventType == null) {
      statement.bindNull(48)
    } else {
      statement.bindText(48, _tmpEventType)
    }
    val _tmpEventTitle: String? = entity.eventTitle
    if (_tmpEventTitle == null) {
      statement.bindNull(49)
    } else {
      statement.bindText(49, _tmpEventTitle)
    }
    val _tmpEventDescription: String? = entity.eventDescription
    if (_tmpEventDescription == null) {
      statement.bindNull(50)
    } else {
      statement.bindText(50, _tmpEventDescription)
    }
    val _tmpEventLongDescription: String? = entity.eventLongDescription
    if (_tmpEventLongDescription == null) {
      statement.bindNull(51)
    } else {
      statement.bindText(51, _tmpEventLongDescription)
    }
    val _tmpEventCelestialObject1: String? = entity.eventCelestialObject1
    if (_tmpEventCelestialObject1 == null) {
      statement.bindNull(52)
    } else {
      statement.bindText(52, _tmpEventCelestialObject1)
    }
    val _tmpEventCelestialObject1Id: String? = entity.eventCelestialObject1Id
    if (_tmpEventCelestialObject1Id == null) {
      statement.bindNull(53)
    } else {
      statement.bindText(53, _tmpEventCelestialObject1Id)
    }
    val _tmpEventCelestialObject2: String? = entity.eventCelestialObject2
    if (_tmpEventCelestialObject2 == null) {
      statement.bindNull(54)
    } else {
      statement.bindText(54, _tmpEventCelestialObject2)
    }
    val _tmpEventCelestialObject2Id: String? = entity.eventCelestialObject2Id
    if (_tmpEventCelestialObject2Id == null) {
      statement.bindNull(55)
    } else {
      statement.bindText(55, _tmpEventCelestialObject2Id)
    }
    // eventJd is bound as REAL, but eventAngularDistance is a String property and is stored as
    // TEXT.
    val _tmpEventJd: Double? = entity.eventJd
    if (_tmpEventJd == null) {
      statement.bindNull(56)
    } else {
      statement.bindDouble(56, _tmpEventJd)
    }
    val _tmpEventAngularDistance: String? = entity.eventAngularDistance
    if (_tmpEventAngularDistance == null) {
      statement.bindNull(57)
    } else {
      statement.bindText(57, _tmpEventAngularDistance)
    }
    // Both event flags are written as 1 or 0 on every update, even when the event fields around
    // them are NULL.
    val _tmp_1: Int = if (entity.eventIsOccultation) 1 else 0
    statement.bindLong(58, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.eventIsVeryClose) 1 else 0
    statement.bindLong(59, _tmp_2.toLong())
    // The eclipse details text goes in unchanged; its content is not checked here.
    val _tmpEventEclipseDetailsJson: String? = entity.eventEclipseDetailsJson
    if (_tmpEventEclipseDetailsJson == null) {
      statement.bindNull(60)
    } else {
      statement.bindText(60, _tmpEventEclipseDetailsJson)
    }
    val _tmpEventIconResName: String? = entity.eventIconResName
    if (_tmpEventIconResName == null) {
      statement.bindNull(61)
    } else {
      statement.bindText(61, _tmpEventIconResName)
    }
    // This is the last SET column; index 63, which follows, belongs to the WHERE clause.
    val _tmpEventIconRes2Name: String? = entity.eventIconRes2Name
    if (_tmpEventIconRes2Name == null) {
      statement.bindNull(62)
    } else {
      statement.bindText(62, _tmpEventIconRes2Name)
    }
    // Binding entity.id again for the WHERE picks the target row. If it matches none, the
    // statement runs without error and no row changes.
    statement.bindLong(63, entity.id)
  }
}
