/*
 * Packs many small callbacks into one Function1 whose behaviour is fixed when it is built, by an
 * integer operation code and a single string, objectId. Calling invoke casts its argument to the
 * type the chosen branch expects: an androidx.sqlite SQLiteConnection, a Compose semantics
 * receiver, a navigation options builder, a TextView, a Pair, a String or an ObjectListItem. It
 * then uses objectId as a query parameter, a label, a route or display text. Database branches
 * prepare a statement, bind objectId to every placeholder, map rows into entity objects and close
 * the statement in a finally block. Codes 16, 26 and 27 hand the connection to private helpers
 * that hold the longer row mappings.
 */
package unnamed

import android.text.Html
import android.widget.TextView

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.sollazo.database.entity.LocationEntity
import com.sollazo.mobileobservatorypro.data.local.entity.InterstellarObjectEntity
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetM01Entity
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetP01Entity
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity

/**
 * A single-method function object whose two constructor values decide everything invoke does. Both
 * are read-only, so an instance has no state that changes between calls, and invoking it twice
 * with equal input runs the same branch the same way. The Any? input and Any? output let one class
 * serve callers that expect different argument and result types. Each caller must pass the input
 * type its code expects, because a mismatched or null input fails at the cast in the branch rather
 * than being ignored.
 */
class DaoQueryFunction3(
    @JvmField val objectId: String,
    @JvmField val operation: Int
) : Function1<Any?, Any?> {

    /**
     * Looks up at most one row of MinorPlanetsp01 whose ID equals objectId and returns it as a
     * MinorPlanetP01Entity, or null when no row matches. It reads only the first row the statement
     * yields; with no ORDER BY, which row that is among duplicate IDs is up to SQLite. Only invoke
     * calls it, for code 16. The statement is closed in the finally block whether the method
     * returns normally or throws.
     */
    private fun queryMinorPlanetP01(connection: SQLiteConnection): MinorPlanetP01Entity? {
        // SELECT * means the result columns follow the table definition, so the mapping below
        // never relies on column positions and instead resolves each needed column by name before
        // reading any row.
        val _stmt = connection.prepare("SELECT * FROM MinorPlanetsp01 WHERE ID = ?")
        try {
            // SQLite placeholders are numbered from 1, while the getter calls further down use
            // column indexes that start at 0.
            _stmt.bindText(1, objectId)
            // Each lookup resolves a column name to its index in the result set and throws if the
            // name is missing, so a schema that lacks one of these columns fails here, before step
            // runs, instead of while a row is being read.
            val _columnIndexOfID = getColumnIndexOrThrow(_stmt, "ID")
            val _columnIndexOfH = getColumnIndexOrThrow(_stmt, "H")
            val _columnIndexOfG = getColumnIndexOrThrow(_stmt, "G")
            val _columnIndexOfEpoch = getColumnIndexOrThrow(_stmt, "Epoch")
            val _columnIndexOfM0 = getColumnIndexOrThrow(_stmt, "M0")
            val _columnIndexOfPerihelion = getColumnIndexOrThrow(_stmt, "Perihelion")
            val _columnIndexOfNode = getColumnIndexOrThrow(_stmt, "Node")
            val _columnIndexOfIncl = getColumnIndexOrThrow(_stmt, "Incl")
            val _columnIndexOfE = getColumnIndexOrThrow(_stmt, "e")
            val _columnIndexOfN = getColumnIndexOrThrow(_stmt, "n")
            val _columnIndexOfA = getColumnIndexOrThrow(_stmt, "a")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "Name")
            // Declared without a value so that each branch of the following if assigns it exactly
            // once; Kotlin rejects reading it before both paths have set it.
            val _result: MinorPlanetP01Entity?
            if (_stmt.step()) {
                val _tmpID: String
                // ID is read with no null check, so the entity's first argument is non-null;
                // SQLite would only give a NULL here if the table allowed one in the matched row.
                _tmpID = _stmt.getText(_columnIndexOfID)
                val _tmpH: Double?
                if (_stmt.isNull(_columnIndexOfH)) {
                    _tmpH = null
                } else {
                    _tmpH = _stmt.getDouble(_columnIndexOfH)
                }
                val _tmpG: Double?
                if (_stmt.isNull(_columnIndexOfG)) {
                    _tmpG = null
                } else {
                    _tmpG = _stmt.getDouble(_columnIndexOfG)
                }
                val _tmpEpoch: Double?
                if (_stmt.isNull(_columnIndexOfEpoch)) {
                    _tmpEpoch = null
                } else {
                    _tmpEpoch = _stmt.getDouble(_columnIndexOfEpoch)
                }
                val _tmpM0: Double?
                if (_stmt.isNull(_columnIndexOfM0)) {
                    _tmpM0 = null
                } else {
                    _tmpM0 = _stmt.getDouble(_columnIndexOfM0)
                }
                val _tmpPerihelion: Double?
                if (_stmt.isNull(_columnIndexOfPerihelion)) {
                    _tmpPerihelion = null
                } else {
                    _tmpPerihelion = _stmt.getDouble(_columnIndexOfPerihelion)
                }
                val _tmpNode: Double?
                if (_stmt.isNull(_columnIndexOfNode)) {
                    _tmpNode = null
                } else {
                    _tmpNode = _stmt.getDouble(_columnIndexOfNode)
                }
                val _tmpIncl: Double?
                if (_stmt.isNull(_columnIndexOfIncl)) {
                    _tmpIncl = null
                } else {
                    _tmpIncl = _stmt.getDouble(_columnIndexOfIncl)
                }
                val _tmpE: Double?
                if (_stmt.isNull(_columnIndexOfE)) {
                    _tmpE = null
                } else {
                    _tmpE = _stmt.getDouble(_columnIndexOfE)
                }
                val _tmpN: Double?
                if (_stmt.isNull(_columnIndexOfN)) {
                    _tmpN = null
                } else {
                    _tmpN = _stmt.getDouble(_columnIndexOfN)
                }
                val _tmpA: Double?
                if (_stmt.isNull(_columnIndexOfA)) {
                    _tmpA = null
                } else {
                    _tmpA = _stmt.getDouble(_columnIndexOfA)
                }
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                // Arguments are passed by position, so their order must match the
                // MinorPlanetP01Entity constructor exactly; adding or reordering a column means
                // changing both this call and the entity together.
                _result = MinorPlanetP01Entity(_tmpID,_tmpH,_tmpG,_tmpEpoch,_tmpM0,_tmpPerihelion,_tmpNode,_tmpIncl,_tmpE,_tmpN,_tmpA,_tmpName)
            } else {
                // No matching row gives null rather than throwing, so callers tell a missing
                // object apart from a database error by checking for null.
                _result = null
            }
            // The return happens inside try, so the finally block below still runs and closes the
            // statement before control leaves the method.
            return _result
        } finally {
            // Closing here releases the prepared statement on every path, including when a
            // getColumnIndexOrThrow lookup throws before any row is read.
            _stmt.close()
        }
    }

    /**
     * Returns every observation_logs row whose objectId column equals this instance's objectId,
     * mapped to ObservationLogEntity and sorted newest first by observationDate. No rows gives an
     * empty list, never null. Only invoke calls it, for code 27. The body maps the same columns in
     * the same order as queryAperture, so a schema change to observation_logs must be made in both
     * methods.
     */
    private fun queryEyepiece(connection: SQLiteConnection): List<ObservationLogEntity> {
        // DESC puts larger observationDate values first: rows dated 200 and 100 come back as 200
        // then 100. Rows with equal dates have no defined order among themselves.
        val _stmt = connection.prepare("SELECT * FROM observation_logs WHERE objectId = ? ORDER BY observationDate DESC")
        try {
            // objectId is bound as text, so a row whose objectId is NULL never equals it and is
            // left out of the result.
            _stmt.bindText(1, objectId)
            // All column indexes are resolved once, before the loop, so each row is read by cheap
            // index access and a missing column fails before any entity is built.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfObservationType = getColumnIndexOrThrow(_stmt, "observationType")
            val _columnIndexOfObjectId = getColumnIndexOrThrow(_stmt, "objectId")
            val _columnIndexOfObjectName = getColumnIndexOrThrow(_stmt, "objectName")
            val _columnIndexOfObjectType = getColumnIndexOrThrow(_stmt, "objectType")
            val _columnIndexOfCustomTitle = getColumnIndexOrThrow(_stmt, "customTitle")
            val _columnIndexOfCustomIcon = getColumnIndexOrThrow(_stmt, "customIcon")
            val _columnIndexOfObservationDate = getColumnIndexOrThrow(_stmt, "observationDate")
            val _columnIndexOfObservationEndDate = getColumnIndexOrThrow(_stmt, "observationEndDate")
            val _columnIndexOfLocationName = getColumnIndexOrThrow(_stmt, "locationName")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
            val _columnIndexOfAltitude = getColumnIndexOrThrow(_stmt, "altitude")
            val _columnIndexOfSeeing = getColumnIndexOrThrow(_stmt, "seeing")
            val _columnIndexOfTransparency = getColumnIndexOrThrow(_stmt, "transparency")
            val _columnIndexOfBortleScale = getColumnIndexOrThrow(_stmt, "bortleScale")
            val _columnIndexOfCloudCover = getColumnIndexOrThrow(_stmt, "cloudCover")
            val _columnIndexOfMoonPhase = getColumnIndexOrThrow(_stmt, "moonPhase")
            val _columnIndexOfHumidity = getColumnIndexOrThrow(_stmt, "humidity")
            val _columnIndexOfTemperature = getColumnIndexOrThrow(_stmt, "temperature")
            val _columnIndexOfWindSpeed = getColumnIndexOrThrow(_stmt, "windSpeed")
            val _columnIndexOfTelescope = getColumnIndexOrThrow(_stmt, "telescope")
            val _columnIndexOfAperture = getColumnIndexOrThrow(_stmt, "aperture")
            val _columnIndexOfFocalLength = getColumnIndexOrThrow(_stmt, "focalLength")
            val _columnIndexOfEyepiece = getColumnIndexOrThrow(_stmt, "eyepiece")
            val _columnIndexOfMagnification = getColumnIndexOrThrow(_stmt, "magnification")
            val _columnIndexOfFilter = getColumnIndexOrThrow(_stmt, "filter")
            val _columnIndexOfMount = getColumnIndexOrThrow(_stmt, "mount")
            val _columnIndexOfCamera = getColumnIndexOrThrow(_stmt, "camera")
            val _columnIndexOfBinoculars = getColumnIndexOrThrow(_stmt, "binoculars")
            val _columnIndexOfUnaidedEye = getColumnIndexOrThrow(_stmt, "unaidedEye")
            val _columnIndexOfSelectedTelescopeIds =
                getColumnIndexOrThrow(_stmt, "selectedTelescopeIds")
            val _columnIndexOfSelectedEyepieceIds = getColumnIndexOrThrow(_stmt, "selectedEyepieceIds")
            val _columnIndexOfSelectedBinocularsIds = getColumnIndexOrThrow(_stmt, "selectedBinocularsIds")
            val _columnIndexOfSelectedCameraIds = getColumnIndexOrThrow(_stmt, "selectedCameraIds")
            val _columnIndexOfSelectedFilterIds = getColumnIndexOrThrow(_stmt, "selectedFilterIds")
            val _columnIndexOfSelectedMountIds = getColumnIndexOrThrow(_stmt, "selectedMountIds")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfRightAscension = getColumnIndexOrThrow(_stmt, "rightAscension")
            val _columnIndexOfDeclination = getColumnIndexOrThrow(_stmt, "declination")
            val _columnIndexOfAzimuth = getColumnIndexOrThrow(_stmt, "azimuth")
            val _columnIndexOfObjectAltitude = getColumnIndexOrThrow(_stmt, "objectAltitude")
            val _columnIndexOfMagnitude = getColumnIndexOrThrow(_stmt, "magnitude")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfEventKey = getColumnIndexOrThrow(_stmt, "eventKey")
            val _columnIndexOfEventType = getColumnIndexOrThrow(_stmt, "eventType")
            val _columnIndexOfEventTitle = getColumnIndexOrThrow(_stmt, "eventTitle")
            val _columnIndexOfEventDescription = getColumnIndexOrThrow(_stmt, "eventDescription")
            val _columnIndexOfEventLongDescription = getColumnIndexOrThrow(_stmt, "eventLongDescription")
            val _columnIndexOfEventCelestialObject1 = getColumnIndexOrThrow(_stmt, "eventCelestialObject1")
            val _columnIndexOfEventCelestialObject1Id = getColumnIndexOrThrow(_stmt, "eventCelestialObject1Id")
            val _columnIndexOfEventCelestialObject2 = getColumnIndexOrThrow(_stmt, "eventCelestialObject2")
            val _columnIndexOfEventCelestialObject2Id = getColumnIndexOrThrow(_stmt, "eventCelestialObject2Id")
            val _columnIndexOfEventJd = getColumnIndexOrThrow(_stmt, "eventJd")
            val _columnIndexOfEventAngularDistance = getColumnIndexOrThrow(_stmt, "eventAngularDistance")
            val _columnIndexOfEventIsOccultation = getColumnIndexOrThrow(_stmt, "eventIsOccultation")
            val _columnIndexOfEventIsVeryClose = getColumnIndexOrThrow(_stmt, "eventIsVeryClose")
            val _columnIndexOfEventEclipseDetailsJson = getColumnIndexOrThrow(_stmt, "eventEclipseDetailsJson")
            val _columnIndexOfEventIconResName = getColumnIndexOrThrow(_stmt, "eventIconResName")
            val _columnIndexOfEventIconRes2Name = getColumnIndexOrThrow(_stmt, "eventIconRes2Name")
            // Starts empty and grows one element per row, so a query matching nothing returns this
            // empty list.
            val _result = mutableListOf<ObservationLogEntity>()
            // Each true from step means one more row is ready; the loop ends at the first false,
            // after the last row.
            while (_stmt.step()) {
                val _item: ObservationLogEntity
                val _tmpId: Long
                // id, observationType, observationDate, unaidedEye, createdAt, updatedAt and the
                // two event flags are read without an isNull check, so the entity treats them as
                // always present.
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpObservationType: String
                // getText is called with no null check; the non-null String type here relies on
                // the row holding a value in this column.
                _tmpObservationType = _stmt.getText(_columnIndexOfObservationType)
                val _tmpObjectId: String?
                if (_stmt.isNull(_columnIndexOfObjectId)) {
                    _tmpObjectId = null
                } else {
                    _tmpObjectId = _stmt.getText(_columnIndexOfObjectId)
                }
                val _tmpObjectName: String?
                if (_stmt.isNull(_columnIndexOfObjectName)) {
                    _tmpObjectName = null
                } else {
                    _tmpObjectName = _stmt.getText(_columnIndexOfObjectName)
                }
                val _tmpObjectType: String?
                if (_stmt.isNull(_columnIndexOfObjectType)) {
                    _tmpObjectType = null
                } else {
                    _tmpObjectType = _stmt.getText(_columnIndexOfObjectType)
                }
                val _tmpCustomTitle: String?
                if (_stmt.isNull(_columnIndexOfCustomTitle)) {
                    _tmpCustomTitle = null
                } else {
                    _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
                }
                val _tmpCustomIcon: String?
                if (_stmt.isNull(_columnIndexOfCustomIcon)) {
                    _tmpCustomIcon = null
                } else {
                    _tmpCustomIcon = _stmt.getText(_columnIndexOfCustomIcon)
                }
                val _tmpObservationDate: Long
                // A NULL observationDate would come back as 0 from getLong, not as null, because
                // this column is read as a plain Long.
                _tmpObservationDate = _stmt.getLong(_columnIndexOfObservationDate)
                val _tmpObservationEndDate: Long?
                if (_stmt.isNull(_columnIndexOfObservationEndDate)) {
                    _tmpObservationEndDate = null
                } else {
                    _tmpObservationEndDate = _stmt.getLong(_columnIndexOfObservationEndDate)
                }
                val _tmpLocationName: String?
                if (_stmt.isNull(_columnIndexOfLocationName)) {
                    _tmpLocationName = null
                } else {
                    _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
                }
                val _tmpLatitude: Double?
                if (_stmt.isNull(_columnIndexOfLatitude)) {
                    _tmpLatitude = null
                } else {
                    _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                }
                val _tmpLongitude: Double?
                if (_stmt.isNull(_columnIndexOfLongitude)) {
                    _tmpLongitude = null
                } else {
                    _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                }
                val _tmpAltitude: Double?
                if (_stmt.isNull(_columnIndexOfAltitude)) {
                    _tmpAltitude = null
                } else {
                    _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
                }
                // Integer columns come back from SQLite as Long and are narrowed here to Int.
                val _tmpSeeing: Int?
                if (_stmt.isNull(_columnIndexOfSeeing)) {
                    _tmpSeeing = null
                } else {
                    // toInt keeps only the low 32 bits, so a stored 4294967297 would become 1;
                    // values within Int range, such as 3, pass through unchanged.
                    _tmpSeeing = _stmt.getLong(_columnIndexOfSeeing).toInt()
                }
                val _tmpTransparency: Int?
                if (_stmt.isNull(_columnIndexOfTransparency)) {
                    _tmpTransparency = null
                } else {
                    _tmpTransparency = _stmt.getLong(_columnIndexOfTransparency).toInt()
                }
                val _tmpBortleScale: Int?
                if (_stmt.isNull(_columnIndexOfBortleScale)) {
                    _tmpBortleScale = null
                } else {
                    _tmpBortleScale = _stmt.getLong(_columnIndexOfBortleScale).toInt()
                }
                val _tmpCloudCover: Int?
                if (_stmt.isNull(_columnIndexOfCloudCover)) {
                    _tmpCloudCover = null
                } else {
                    _tmpCloudCover = _stmt.getLong(_columnIndexOfCloudCover).toInt()
                }
                val _tmpMoonPhase: Double?
                if (_stmt.isNull(_columnIndexOfMoonPhase)) {
                    _tmpMoonPhase = null
                } else {
                    _tmpMoonPhase = _stmt.getDouble(_columnIndexOfMoonPhase)
                }
                val _tmpHumidity: Int?
                if (_stmt.isNull(_columnIndexOfHumidity)) {
                    _tmpHumidity = null
                } else {
                    _tmpHumidity = _stmt.getLong(_columnIndexOfHumidity).toInt()
                }
                val _tmpTemperature: Double?
                if (_stmt.isNull(_columnIndexOfTemperature)) {
                    _tmpTemperature = null
                } else {
                    _tmpTemperature = _stmt.getDouble(_columnIndexOfTemperature)
                }
                val _tmpWindSpeed: Double?
                if (_stmt.isNull(_columnIndexOfWindSpeed)) {
                    _tmpWindSpeed = null
                } else {
                    _tmpWindSpeed = _stmt.getDouble(_columnIndexOfWindSpeed)
                }
                val _tmpTelescope: String?
                if (_stmt.isNull(_columnIndexOfTelescope)) {
                    _tmpTelescope = null
                } else {
                    _tmpTelescope = _stmt.getText(_columnIndexOfTelescope)
                }
                val _tmpAperture: Double?
                if (_stmt.isNull(_columnIndexOfAperture)) {
                    _tmpAperture = null
                } else {
                    _tmpAperture = _stmt.getDouble(_columnIndexOfAperture)
                }
                val _tmpFocalLength: Double?
                if (_stmt.isNull(_columnIndexOfFocalLength)) {
                    _tmpFocalLength = null
                } else {
                    _tmpFocalLength = _stmt.getDouble(_columnIndexOfFocalLength)
                }
                val _tmpEyepiece: String?
                if (_stmt.isNull(_columnIndexOfEyepiece)) {
                    _tmpEyepiece = null
                } else {
                    _tmpEyepiece = _stmt.getText(_columnIndexOfEyepiece)
                }
                val _tmpMagnification: Double?
                if (_stmt.isNull(_columnIndexOfMagnification)) {
                    _tmpMagnification = null
                } else {
                    _tmpMagnification = _stmt.getDouble(_columnIndexOfMagnification)
                }
                val _tmpFilter: String?
                if (_stmt.isNull(_columnIndexOfFilter)) {
                    _tmpFilter = null
                } else {
                    _tmpFilter = _stmt.getText(_columnIndexOfFilter)
                }
                val _tmpMount: String?
                if (_stmt.isNull(_columnIndexOfMount)) {
                    _tmpMount = null
                } else {
                    _tmpMount = _stmt.getText(_columnIndexOfMount)
                }
                val _tmpCamera: String?
                if (_stmt.isNull(_columnIndexOfCamera)) {
                    _tmpCamera = null
                } else {
                    _tmpCamera = _stmt.getText(_columnIndexOfCamera)
                }
                val _tmpBinoculars: String?
                if (_stmt.isNull(_columnIndexOfBinoculars)) {
                    _tmpBinoculars = null
                } else {
                    _tmpBinoculars = _stmt.getText(_columnIndexOfBinoculars)
                }
                // SQLite has no boolean type, so the flag is stored as an integer and mapped to
                // true for any non-zero value.
                val _tmpUnaidedEye: Boolean
                val _tmp: Int
                // Worked cases: 1 gives true, 2 gives true, 0 gives false, and a NULL cell is read
                // by getLong as 0 and so also gives false.
                _tmp = _stmt.getLong(_columnIndexOfUnaidedEye).toInt()
                _tmpUnaidedEye = _tmp != 0
                // The selected id columns are kept as raw text; nothing in this method splits or
                // parses them, so their format is handled wherever the entity is consumed.
                val _tmpSelectedTelescopeIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedTelescopeIds)) {
                    _tmpSelectedTelescopeIds = null
                } else {
                    _tmpSelectedTelescopeIds = _stmt.getText(_columnIndexOfSelectedTelescopeIds)
                }
                val _tmpSelectedEyepieceIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedEyepieceIds)) {
                    _tmpSelectedEyepieceIds = null
                } else {
                    _tmpSelectedEyepieceIds = _stmt.getText(_columnIndexOfSelectedEyepieceIds)
                }
                val _tmpSelectedBinocularsIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedBinocularsIds)) {
                    _tmpSelectedBinocularsIds = null
                } else {
                    _tmpSelectedBinocularsIds = _stmt.getText(_columnIndexOfSelectedBinocularsIds)
                }
                val _tmpSelectedCameraIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedCameraIds)) {
                    _tmpSelectedCameraIds = null
                } else {
                    _tmpSelectedCameraIds = _stmt.getText(_columnIndexOfSelectedCameraIds)
                }
                val _tmpSelectedFilterIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedFilterIds)) {
                    _tmpSelectedFilterIds = null
                } else {
                    _tmpSelectedFilterIds = _stmt.getText(_columnIndexOfSelectedFilterIds)
                }
                val _tmpSelectedMountIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedMountIds)) {
                    _tmpSelectedMountIds = null
                } else {
                    _tmpSelectedMountIds = _stmt.getText(_columnIndexOfSelectedMountIds)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpRating: Int?
                if (_stmt.isNull(_columnIndexOfRating)) {
                    _tmpRating = null
                } else {
                    _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
                }
                val _tmpRightAscension: Double?
                if (_stmt.isNull(_columnIndexOfRightAscension)) {
                    _tmpRightAscension = null
                } else {
                    _tmpRightAscension = _stmt.getDouble(_columnIndexOfRightAscension)
                }
                val _tmpDeclination: Double?
                if (_stmt.isNull(_columnIndexOfDeclination)) {
                    _tmpDeclination = null
                } else {
                    _tmpDeclination = _stmt.getDouble(_columnIndexOfDeclination)
                }
                val _tmpAzimuth: Double?
                if (_stmt.isNull(_columnIndexOfAzimuth)) {
                    _tmpAzimuth = null
                } else {
                    _tmpAzimuth = _stmt.getDouble(_columnIndexOfAzimuth)
                }
                val _tmpObjectAltitude: Double?
                if (_stmt.isNull(_columnIndexOfObjectAltitude)) {
                    _tmpObjectAltitude = null
                } else {
                    _tmpObjectAltitude = _stmt.getDouble(_columnIndexOfObjectAltitude)
                }
                val _tmpMagnitude: Double?
                if (_stmt.isNull(_columnIndexOfMagnitude)) {
                    _tmpMagnitude = null
                } else {
                    _tmpMagnitude = _stmt.getDouble(_columnIndexOfMagnitude)
                }
                val _tmpCreatedAt: Long
                // createdAt and updatedAt are read as non-null Long values; a NULL in either would
                // silently become 0.
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpEventKey: String?
                if (_stmt.isNull(_columnIndexOfEventKey)) {
                    _tmpEventKey = null
                } else {
                    _tmpEventKey = _stmt.getText(_columnIndexOfEventKey)
                }
                val _tmpEventType: String?
                if (_stmt.isNull(_columnIndexOfEventType)) {
                    _tmpEventType = null
                } else {
                    _tmpEventType = _stmt.getText(_columnIndexOfEventType)
                }
                val _tmpEventTitle: String?
                if (_stmt.isNull(_columnIndexOfEventTitle)) {
                    _tmpEventTitle = null
                } else {
                    _tmpEventTitle = _stmt.getText(_columnIndexOfEventTitle)
                }
                val _tmpEventDescription: String?
                if (_stmt.isNull(_columnIndexOfEventDescription)) {
                    _tmpEventDescription = null
                } else {
                    _tmpEventDescription = _stmt.getText(_columnIndexOfEventDescription)
                }
                val _tmpEventLongDescription: String?
                if (_stmt.isNull(_columnIndexOfEventLongDescription)) {
                    _tmpEventLongDescription = null
                } else {
                    _tmpEventLongDescription = _stmt.getText(_columnIndexOfEventLongDescription)
                }
                val _tmpEventCelestialObject1: String?
                if (_stmt.isNull(_columnIndexOfEventCelestialObject1)) {
                    _tmpEventCelestialObject1 = null
                } else {
                    _tmpEventCelestialObject1 = _stmt.getText(_columnIndexOfEventCelestialObject1)
                }
                val _tmpEventCelestialObject1Id: String?
                if (_stmt.isNull(_columnIndexOfEventCelestialObject1Id)) {
                    _tmpEventCelestialObject1Id = null
                } else {
                    _tmpEventCelestialObject1Id = _stmt.getText(_columnIndexOfEventCelestialObject1Id)
                }
                val _tmpEventCelestialObject2: String?
                if (_stmt.isNull(_columnIndexOfEventCelestialObject2)) {
                    _tmpEventCelestialObject2 = null
                } else {
                    _tmpEventCelestialObject2 = _stmt.getText(_columnIndexOfEventCelestialObject2)
                }
                val _tmpEventCelestialObject2Id: String?
                if (_stmt.isNull(_columnIndexOfEventCelestialObject2Id)) {
                    _tmpEventCelestialObject2Id = null
                } else {
                    _tmpEventCelestialObject2Id = _stmt.getText(_columnIndexOfEventCelestialObject2Id)
                }
                val _tmpEventJd: Double?
                if (_stmt.isNull(_columnIndexOfEventJd)) {
                    _tmpEventJd = null
                } else {
                    _tmpEventJd = _stmt.getDouble(_columnIndexOfEventJd)
                }
                val _tmpEventAngularDistance: String?
                if (_stmt.isNull(_columnIndexOfEventAngularDistance)) {
                    _tmpEventAngularDistance = null
                } else {
                    _tmpEventAngularDistance = _stmt.getText(_columnIndexOfEventAngularDistance)
                }
                val _tmpEventIsOccultation: Boolean
                // The occultation and very-close flags follow the same integer-to-boolean rule as
                // unaidedEye, with NULL read as 0 and so false.
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfEventIsOccultation).toInt()
                _tmpEventIsOccultation = _tmp_1 != 0
                val _tmpEventIsVeryClose: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfEventIsVeryClose).toInt()
                _tmpEventIsVeryClose = _tmp_2 != 0
                val _tmpEventEclipseDetailsJson: String?
                if (_stmt.isNull(_columnIndexOfEventEclipseDetailsJson)) {
                    _tmpEventEclipseDetailsJson = null
                } else {
                    _tmpEventEclipseDetailsJson = _stmt.getText(_columnIndexOfEventEclipseDetailsJson)
                }
                val _tmpEventIconResName: String?
                if (_stmt.isNull(_columnIndexOfEventIconResName)) {
                    _tmpEventIconResName = null
                } else {
                    _tmpEventIconResName = _stmt.getText(_columnIndexOfEventIconResName)
                }
                val _tmpEventIconRes2Name: String?
                if (_stmt.isNull(_columnIndexOfEventIconRes2Name)) {
                    _tmpEventIconRes2Name = null
                } else {
                    _tmpEventIconRes2Name = _stmt.getText(_columnIndexOfEventIconRes2Name)
                }
                // A long positional constructor call: every argument must sit in the slot the
                // ObservationLogEntity constructor expects, and because many neighbouring slots
                // share a type, swapping two of them would still compile but store values in the
                // wrong fields.
                _item = ObservationLogEntity(_tmpId,_tmpObservationType,_tmpObjectId,_tmpObjectName,_tmpObjectType,_tmpCustomTitle,_tmpCustomIcon,_tmpObservationDate,_tmpObservationEndDate,_tmpLocationName,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpSeeing,_tmpTransparency,_tmpBortleScale,_tmpCloudCover,_tmpMoonPhase,_tmpHumidity,_tmpTemperature,_tmpWindSpeed,_tmpTelescope,_tmpAperture,_tmpFocalLength,_tmpEyepiece,_tmpMagnification,_tmpFilter,_tmpMount,_tmpCamera,_tmpBinoculars,_tmpUnaidedEye,_tmpSelectedTelescopeIds,_tmpSelectedEyepieceIds,_tmpSelectedBinocularsIds,_tmpSelectedCameraIds,_tmpSelectedFilterIds,_tmpSelectedMountIds,_tmpDescription,_tmpRating,_tmpRightAscension,_tmpDeclination,_tmpAzimuth,_tmpObjectAltitude,_tmpMagnitude,_tmpCreatedAt,_tmpUpdatedAt,_tmpEventKey,_tmpEventType,_tmpEventTitle,_tmpEventDescription,_tmpEventLongDescription,_tmpEventCelestialObject1,_tmpEventCelestialObject1Id,_tmpEventCelestialObject2,_tmpEventCelestialObject2Id,_tmpEventJd,_tmpEventAngularDistance,_tmpEventIsOccultation,_tmpEventIsVeryClose,_tmpEventEclipseDetailsJson,_tmpEventIconResName,_tmpEventIconRes2Name)
                // Rows are appended in the order step yields them, so the list keeps the ORDER BY
                // observationDate DESC ordering.
                _result.add(_item)
            }
            // Returned from inside try, so the statement below is closed before the caller
            // receives the list.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the same rows in the same order as queryEyepiece: identical SQL, identical column
     * lookups and identical mapping into ObservationLogEntity. Only invoke calls it, for code 26.
     * With an empty match it returns an empty list. A change to observation_logs or to the
     * entity's constructor has to be applied here as well as in queryEyepiece.
     */
    private fun queryAperture(connection: SQLiteConnection): List<ObservationLogEntity> {
        // Newest first by observationDate; equal dates come back in an order SQLite chooses.
        val _stmt = connection.prepare("SELECT * FROM observation_logs WHERE objectId = ? ORDER BY observationDate DESC")
        try {
            // Parameter 1 is the only placeholder in the statement.
            _stmt.bindText(1, objectId)
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfObservationType = getColumnIndexOrThrow(_stmt, "observationType")
            val _columnIndexOfObjectId = getColumnIndexOrThrow(_stmt, "objectId")
            val _columnIndexOfObjectName = getColumnIndexOrThrow(_stmt, "objectName")
            val _columnIndexOfObjectType = getColumnIndexOrThrow(_stmt, "objectType")
            val _columnIndexOfCustomTitle = getColumnIndexOrThrow(_stmt, "customTitle")
            val _columnIndexOfCustomIcon = getColumnIndexOrThrow(_stmt, "customIcon")
            val _columnIndexOfObservationDate = getColumnIndexOrThrow(_stmt, "observationDate")
            val _columnIndexOfObservationEndDate = getColumnIndexOrThrow(_stmt, "observationEndDate")
            val _columnIndexOfLocationName = getColumnIndexOrThrow(_stmt, "locationName")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
            val _columnIndexOfAltitude = getColumnIndexOrThrow(_stmt, "altitude")
            val _columnIndexOfSeeing = getColumnIndexOrThrow(_stmt, "seeing")
            val _columnIndexOfTransparency = getColumnIndexOrThrow(_stmt, "transparency")
            val _columnIndexOfBortleScale = getColumnIndexOrThrow(_stmt, "bortleScale")
            val _columnIndexOfCloudCover = getColumnIndexOrThrow(_stmt, "cloudCover")
            val _columnIndexOfMoonPhase = getColumnIndexOrThrow(_stmt, "moonPhase")
            val _columnIndexOfHumidity = getColumnIndexOrThrow(_stmt, "humidity")
            val _columnIndexOfTemperature = getColumnIndexOrThrow(_stmt, "temperature")
            val _columnIndexOfWindSpeed = getColumnIndexOrThrow(_stmt, "windSpeed")
            val _columnIndexOfTelescope = getColumnIndexOrThrow(_stmt, "telescope")
            val _columnIndexOfAperture = getColumnIndexOrThrow(_stmt, "aperture")
            val _columnIndexOfFocalLength = getColumnIndexOrThrow(_stmt, "focalLength")
            val _columnIndexOfEyepiece = getColumnIndexOrThrow(_stmt, "eyepiece")
            val _columnIndexOfMagnification = getColumnIndexOrThrow(_stmt, "magnification")
            val _columnIndexOfFilter = getColumnIndexOrThrow(_stmt, "filter")
            val _columnIndexOfMount = getColumnIndexOrThrow(_stmt, "mount")
            val _columnIndexOfCamera = getColumnIndexOrThrow(_stmt, "camera")
            val _columnIndexOfBinoculars = getColumnIndexOrThrow(_stmt, "binoculars")
            val _columnIndexOfUnaidedEye = getColumnIndexOrThrow(_stmt, "unaidedEye")
            val _columnIndexOfSelectedTelescopeIds =
                getColumnIndexOrThrow(_stmt, "selectedTelescopeIds")
            val _columnIndexOfSelectedEyepieceIds = getColumnIndexOrThrow(_stmt, "selectedEyepieceIds")
            val _columnIndexOfSelectedBinocularsIds = getColumnIndexOrThrow(_stmt, "selectedBinocularsIds")
            val _columnIndexOfSelectedCameraIds = getColumnIndexOrThrow(_stmt, "selectedCameraIds")
            val _columnIndexOfSelectedFilterIds = getColumnIndexOrThrow(_stmt, "selectedFilterIds")
            val _columnIndexOfSelectedMountIds = getColumnIndexOrThrow(_stmt, "selectedMountIds")
            val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfRightAscension = getColumnIndexOrThrow(_stmt, "rightAscension")
            val _columnIndexOfDeclination = getColumnIndexOrThrow(_stmt, "declination")
            val _columnIndexOfAzimuth = getColumnIndexOrThrow(_stmt, "azimuth")
            val _columnIndexOfObjectAltitude = getColumnIndexOrThrow(_stmt, "objectAltitude")
            val _columnIndexOfMagnitude = getColumnIndexOrThrow(_stmt, "magnitude")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updatedAt")
            val _columnIndexOfEventKey = getColumnIndexOrThrow(_stmt, "eventKey")
            val _columnIndexOfEventType = getColumnIndexOrThrow(_stmt, "eventType")
            val _columnIndexOfEventTitle = getColumnIndexOrThrow(_stmt, "eventTitle")
            val _columnIndexOfEventDescription = getColumnIndexOrThrow(_stmt, "eventDescription")
            val _columnIndexOfEventLongDescription = getColumnIndexOrThrow(_stmt, "eventLongDescription")
            val _columnIndexOfEventCelestialObject1 = getColumnIndexOrThrow(_stmt, "eventCelestialObject1")
            val _columnIndexOfEventCelestialObject1Id = getColumnIndexOrThrow(_stmt, "eventCelestialObject1Id")
            val _columnIndexOfEventCelestialObject2 = getColumnIndexOrThrow(_stmt, "eventCelestialObject2")
            val _columnIndexOfEventCelestialObject2Id = getColumnIndexOrThrow(_stmt, "eventCelestialObject2Id")
            val _columnIndexOfEventJd = getColumnIndexOrThrow(_stmt, "eventJd")
            val _columnIndexOfEventAngularDistance = getColumnIndexOrThrow(_stmt, "eventAngularDistance")
            val _columnIndexOfEventIsOccultation = getColumnIndexOrThrow(_stmt, "eventIsOccultation")
            val _columnIndexOfEventIsVeryClose = getColumnIndexOrThrow(_stmt, "eventIsVeryClose")
            val _columnIndexOfEventEclipseDetailsJson = getColumnIndexOrThrow(_stmt, "eventEclipseDetailsJson")
            val _columnIndexOfEventIconResName = getColumnIndexOrThrow(_stmt, "eventIconResName")
            val _columnIndexOfEventIconRes2Name = getColumnIndexOrThrow(_stmt, "eventIconRes2Name")
            // An empty list is the result when no log references this objectId.
            val _result = mutableListOf<ObservationLogEntity>()
            while (_stmt.step()) {
                val _item: ObservationLogEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpObservationType: String
                _tmpObservationType = _stmt.getText(_columnIndexOfObservationType)
                val _tmpObjectId: String?
                if (_stmt.isNull(_columnIndexOfObjectId)) {
                    _tmpObjectId = null
                } else {
                    _tmpObjectId = _stmt.getText(_columnIndexOfObjectId)
                }
                val _tmpObjectName: String?
                if (_stmt.isNull(_columnIndexOfObjectName)) {
                    _tmpObjectName = null
                } else {
                    _tmpObjectName = _stmt.getText(_columnIndexOfObjectName)
                }
                val _tmpObjectType: String?
                if (_stmt.isNull(_columnIndexOfObjectType)) {
                    _tmpObjectType = null
                } else {
                    _tmpObjectType = _stmt.getText(_columnIndexOfObjectType)
                }
                val _tmpCustomTitle: String?
                if (_stmt.isNull(_columnIndexOfCustomTitle)) {
                    _tmpCustomTitle = null
                } else {
                    _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
                }
                val _tmpCustomIcon: String?
                if (_stmt.isNull(_columnIndexOfCustomIcon)) {
                    _tmpCustomIcon = null
                } else {
                    _tmpCustomIcon = _stmt.getText(_columnIndexOfCustomIcon)
                }
                val _tmpObservationDate: Long
                // Non-null Long read, so NULL would appear as 0.
                _tmpObservationDate = _stmt.getLong(_columnIndexOfObservationDate)
                val _tmpObservationEndDate: Long?
                if (_stmt.isNull(_columnIndexOfObservationEndDate)) {
                    _tmpObservationEndDate = null
                } else {
                    _tmpObservationEndDate = _stmt.getLong(_columnIndexOfObservationEndDate)
                }
                val _tmpLocationName: String?
                if (_stmt.isNull(_columnIndexOfLocationName)) {
                    _tmpLocationName = null
                } else {
                    _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
                }
                val _tmpLatitude: Double?
                if (_stmt.isNull(_columnIndexOfLatitude)) {
                    _tmpLatitude = null
                } else {
                    _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                }
                val _tmpLongitude: Double?
                if (_stmt.isNull(_columnIndexOfLongitude)) {
                    _tmpLongitude = null
                } else {
                    _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                }
                val _tmpAltitude: Double?
                if (_stmt.isNull(_columnIndexOfAltitude)) {
                    _tmpAltitude = null
                } else {
                    _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
                }
                val _tmpSeeing: Int?
                if (_stmt.isNull(_columnIndexOfSeeing)) {
                    _tmpSeeing = null
                } else {
                    // Narrowed from Long to Int, keeping only the low 32 bits if the stored value
                    // lies outside Int range.
                    _tmpSeeing = _stmt.getLong(_columnIndexOfSeeing).toInt()
                }
                val _tmpTransparency: Int?
                if (_stmt.isNull(_columnIndexOfTransparency)) {
                    _tmpTransparency = null
                } else {
                    _tmpTransparency = _stmt.getLong(_columnIndexOfTransparency).toInt()
                }
                val _tmpBortleScale: Int?
                if (_stmt.isNull(_columnIndexOfBortleScale)) {
                    _tmpBortleScale = null
                } else {
                    _tmpBortleScale = _stmt.getLong(_columnIndexOfBortleScale).toInt()
                }
                val _tmpCloudCover: Int?
                if (_stmt.isNull(_columnIndexOfCloudCover)) {
                    _tmpCloudCover = null
                } else {
                    _tmpCloudCover = _stmt.getLong(_columnIndexOfCloudCover).toInt()
                }
                val _tmpMoonPhase: Double?
                if (_stmt.isNull(_columnIndexOfMoonPhase)) {
                    _tmpMoonPhase = null
                } else {
                    _tmpMoonPhase = _stmt.getDouble(_columnIndexOfMoonPhase)
                }
                val _tmpHumidity: Int?
                if (_stmt.isNull(_columnIndexOfHumidity)) {
                    _tmpHumidity = null
                } else {
                    _tmpHumidity = _stmt.getLong(_columnIndexOfHumidity).toInt()
                }
                val _tmpTemperature: Double?
                if (_stmt.isNull(_columnIndexOfTemperature)) {
                    _tmpTemperature = null
                } else {
                    _tmpTemperature = _stmt.getDouble(_columnIndexOfTemperature)
                }
                val _tmpWindSpeed: Double?
                if (_stmt.isNull(_columnIndexOfWindSpeed)) {
                    _tmpWindSpeed = null
                } else {
                    _tmpWindSpeed = _stmt.getDouble(_columnIndexOfWindSpeed)
                }
                val _tmpTelescope: String?
                if (_stmt.isNull(_columnIndexOfTelescope)) {
                    _tmpTelescope = null
                } else {
                    _tmpTelescope = _stmt.getText(_columnIndexOfTelescope)
                }
                val _tmpAperture: Double?
                if (_stmt.isNull(_columnIndexOfAperture)) {
                    _tmpAperture = null
                } else {
                    _tmpAperture = _stmt.getDouble(_columnIndexOfAperture)
                }
                val _tmpFocalLength: Double?
                if (_stmt.isNull(_columnIndexOfFocalLength)) {
                    _tmpFocalLength = null
                } else {
                    _tmpFocalLength = _stmt.getDouble(_columnIndexOfFocalLength)
                }
                val _tmpEyepiece: String?
                if (_stmt.isNull(_columnIndexOfEyepiece)) {
                    _tmpEyepiece = null
                } else {
                    _tmpEyepiece = _stmt.getText(_columnIndexOfEyepiece)
                }
                val _tmpMagnification: Double?
                if (_stmt.isNull(_columnIndexOfMagnification)) {
                    _tmpMagnification = null
                } else {
                    _tmpMagnification = _stmt.getDouble(_columnIndexOfMagnification)
                }
                val _tmpFilter: String?
                if (_stmt.isNull(_columnIndexOfFilter)) {
                    _tmpFilter = null
                } else {
                    _tmpFilter = _stmt.getText(_columnIndexOfFilter)
                }
                val _tmpMount: String?
                if (_stmt.isNull(_columnIndexOfMount)) {
                    _tmpMount = null
                } else {
                    _tmpMount = _stmt.getText(_columnIndexOfMount)
                }
                val _tmpCamera: String?
                if (_stmt.isNull(_columnIndexOfCamera)) {
                    _tmpCamera = null
                } else {
                    _tmpCamera = _stmt.getText(_columnIndexOfCamera)
                }
                val _tmpBinoculars: String?
                if (_stmt.isNull(_columnIndexOfBinoculars)) {
                    _tmpBinoculars = null
                } else {
                    _tmpBinoculars = _stmt.getText(_columnIndexOfBinoculars)
                }
                val _tmpUnaidedEye: Boolean
                val _tmp: Int
                // Any non-zero integer maps to true; NULL reads as 0 and maps to false.
                _tmp = _stmt.getLong(_columnIndexOfUnaidedEye).toInt()
                _tmpUnaidedEye = _tmp != 0
                val _tmpSelectedTelescopeIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedTelescopeIds)) {
                    _tmpSelectedTelescopeIds = null
                } else {
                    _tmpSelectedTelescopeIds = _stmt.getText(_columnIndexOfSelectedTelescopeIds)
                }
                val _tmpSelectedEyepieceIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedEyepieceIds)) {
                    _tmpSelectedEyepieceIds = null
                } else {
                    _tmpSelectedEyepieceIds = _stmt.getText(_columnIndexOfSelectedEyepieceIds)
                }
                val _tmpSelectedBinocularsIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedBinocularsIds)) {
                    _tmpSelectedBinocularsIds = null
                } else {
                    _tmpSelectedBinocularsIds = _stmt.getText(_columnIndexOfSelectedBinocularsIds)
                }
                val _tmpSelectedCameraIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedCameraIds)) {
                    _tmpSelectedCameraIds = null
                } else {
                    _tmpSelectedCameraIds = _stmt.getText(_columnIndexOfSelectedCameraIds)
                }
                val _tmpSelectedFilterIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedFilterIds)) {
                    _tmpSelectedFilterIds = null
                } else {
                    _tmpSelectedFilterIds = _stmt.getText(_columnIndexOfSelectedFilterIds)
                }
                val _tmpSelectedMountIds: String?
                if (_stmt.isNull(_columnIndexOfSelectedMountIds)) {
                    _tmpSelectedMountIds = null
                } else {
                    _tmpSelectedMountIds = _stmt.getText(_columnIndexOfSelectedMountIds)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpRating: Int?
                if (_stmt.isNull(_columnIndexOfRating)) {
                    _tmpRating = null
                } else {
                    _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
                }
                val _tmpRightAscension: Double?
                if (_stmt.isNull(_columnIndexOfRightAscension)) {
                    _tmpRightAscension = null
                } else {
                    _tmpRightAscension = _stmt.getDouble(_columnIndexOfRightAscension)
                }
                val _tmpDeclination: Double?
                if (_stmt.isNull(_columnIndexOfDeclination)) {
                    _tmpDeclination = null
                } else {
                    _tmpDeclination = _stmt.getDouble(_columnIndexOfDeclination)
                }
                val _tmpAzimuth: Double?
                if (_stmt.isNull(_columnIndexOfAzimuth)) {
                    _tmpAzimuth = null
                } else {
                    _tmpAzimuth = _stmt.getDouble(_columnIndexOfAzimuth)
                }
                val _tmpObjectAltitude: Double?
                if (_stmt.isNull(_columnIndexOfObjectAltitude)) {
                    _tmpObjectAltitude = null
                } else {
                    _tmpObjectAltitude = _stmt.getDouble(_columnIndexOfObjectAltitude)
                }
                val _tmpMagnitude: Double?
                if (_stmt.isNull(_columnIndexOfMagnitude)) {
                    _tmpMagnitude = null
                } else {
                    _tmpMagnitude = _stmt.getDouble(_columnIndexOfMagnitude)
                }
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpEventKey: String?
                if (_stmt.isNull(_columnIndexOfEventKey)) {
                    _tmpEventKey = null
                } else {
                    _tmpEventKey = _stmt.getText(_columnIndexOfEventKey)
                }
                val _tmpEventType: String?
                if (_stmt.isNull(_columnIndexOfEventType)) {
                    _tmpEventType = null
                } else {
                    _tmpEventType = _stmt.getText(_columnIndexOfEventType)
                }
                val _tmpEventTitle: String?
                if (_stmt.isNull(_columnIndexOfEventTitle)) {
                    _tmpEventTitle = null
                } else {
                    _tmpEventTitle = _stmt.getText(_columnIndexOfEventTitle)
                }
                val _tmpEventDescription: String?
                if (_stmt.isNull(_columnIndexOfEventDescription)) {
                    _tmpEventDescription = null
                } else {
                    _tmpEventDescription = _stmt.getText(_columnIndexOfEventDescription)
                }
                val _tmpEventLongDescription: String?
                if (_stmt.isNull(_columnIndexOfEventLongDescription)) {
                    _tmpEventLongDescription = null
                } else {
                    _tmpEventLongDescription = _stmt.getText(_columnIndexOfEventLongDescription)
                }
                val _tmpEventCelestialObject1: String?
                if (_stmt.isNull(_columnIndexOfEventCelestialObject1)) {
                    _tmpEventCelestialObject1 = null
                } else {
                    _tmpEventCelestialObject1 = _stmt.getText(_columnIndexOfEventCelestialObject1)
                }
                val _tmpEventCelestialObject1Id: String?
                if (_stmt.isNull(_columnIndexOfEventCelestialObject1Id)) {
                    _tmpEventCelestialObject1Id = null
                } else {
                    _tmpEventCelestialObject1Id = _stmt.getText(_columnIndexOfEventCelestialObject1Id)
                }
                val _tmpEventCelestialObject2: String?
                if (_stmt.isNull(_columnIndexOfEventCelestialObject2)) {
                    _tmpEventCelestialObject2 = null
                } else {
                    _tmpEventCelestialObject2 = _stmt.getText(_columnIndexOfEventCelestialObject2)
                }
                val _tmpEventCelestialObject2Id: String?
                if (_stmt.isNull(_columnIndexOfEventCelestialObject2Id)) {
                    _tmpEventCelestialObject2Id = null
                } else {
                    _tmpEventCelestialObject2Id = _stmt.getText(_columnIndexOfEventCelestialObject2Id)
                }
                val _tmpEventJd: Double?
                if (_stmt.isNull(_columnIndexOfEventJd)) {
                    _tmpEventJd = null
                } else {
                    _tmpEventJd = _stmt.getDouble(_columnIndexOfEventJd)
                }
                val _tmpEventAngularDistance: String?
                if (_stmt.isNull(_columnIndexOfEventAngularDistance)) {
                    _tmpEventAngularDistance = null
                } else {
                    _tmpEventAngularDistance = _stmt.getText(_columnIndexOfEventAngularDistance)
                }
                val _tmpEventIsOccultation: Boolean
                val _tmp_1: Int
                // Same integer-to-boolean rule as unaidedEye, applied to each of the two event
                // flags.
                _tmp_1 = _stmt.getLong(_columnIndexOfEventIsOccultation).toInt()
                _tmpEventIsOccultation = _tmp_1 != 0
                val _tmpEventIsVeryClose: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfEventIsVeryClose).toInt()
                _tmpEventIsVeryClose = _tmp_2 != 0
                val _tmpEventEclipseDetailsJson: String?
                if (_stmt.isNull(_columnIndexOfEventEclipseDetailsJson)) {
                    _tmpEventEclipseDetailsJson = null
                } else {
                    _tmpEventEclipseDetailsJson = _stmt.getText(_columnIndexOfEventEclipseDetailsJson)
                }
                val _tmpEventIconResName: String?
                if (_stmt.isNull(_columnIndexOfEventIconResName)) {
                    _tmpEventIconResName = null
                } else {
                    _tmpEventIconResName = _stmt.getText(_columnIndexOfEventIconResName)
                }
                val _tmpEventIconRes2Name: String?
                if (_stmt.isNull(_columnIndexOfEventIconRes2Name)) {
                    _tmpEventIconRes2Name = null
                } else {
                    _tmpEventIconRes2Name = _stmt.getText(_columnIndexOfEventIconRes2Name)
                }
                // Positional arguments must follow the entity's constructor order exactly, the
                // same order used in queryEyepiece.
                _item = ObservationLogEntity(_tmpId,_tmpObservationType,_tmpObjectId,_tmpObjectName,_tmpObjectType,_tmpCustomTitle,_tmpCustomIcon,_tmpObservationDate,_tmpObservationEndDate,_tmpLocationName,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpSeeing,_tmpTransparency,_tmpBortleScale,_tmpCloudCover,_tmpMoonPhase,_tmpHumidity,_tmpTemperature,_tmpWindSpeed,_tmpTelescope,_tmpAperture,_tmpFocalLength,_tmpEyepiece,_tmpMagnification,_tmpFilter,_tmpMount,_tmpCamera,_tmpBinoculars,_tmpUnaidedEye,_tmpSelectedTelescopeIds,_tmpSelectedEyepieceIds,_tmpSelectedBinocularsIds,_tmpSelectedCameraIds,_tmpSelectedFilterIds,_tmpSelectedMountIds,_tmpDescription,_tmpRating,_tmpRightAscension,_tmpDeclination,_tmpAzimuth,_tmpObjectAltitude,_tmpMagnitude,_tmpCreatedAt,_tmpUpdatedAt,_tmpEventKey,_tmpEventType,_tmpEventTitle,_tmpEventDescription,_tmpEventLongDescription,_tmpEventCelestialObject1,_tmpEventCelestialObject1Id,_tmpEventCelestialObject2,_tmpEventCelestialObject2Id,_tmpEventJd,_tmpEventAngularDistance,_tmpEventIsOccultation,_tmpEventIsVeryClose,_tmpEventEclipseDetailsJson,_tmpEventIconResName,_tmpEventIconRes2Name)
                _result.add(_item)
            }
            return _result
        } finally {
            // Runs on every exit path, including exceptions from lookups or from the entity
            // constructor.
            _stmt.close()
        }
    }

    // Each operation runs one query or UI callback; objectId is its string argument.
    override fun invoke(input: Any?): Any? {
        // The when is used as an expression, so each branch's last expression is the value invoke
        // returns: a list, a Boolean, an Int, an entity or null, a String, an ObjectListItem, or
        // Unit for branches run only for their side effects.
        return when (operation) {
            // Collects the listId of every favorite_list_items row for this objectId. A missing
            // objectId gives an empty list, and because there is no DISTINCT or ORDER BY,
            // duplicate ids are kept and the order is whatever SQLite returns.
            0 -> {
                val connection = input as SQLiteConnection
                val _stmt = connection.prepare("SELECT listId FROM favorite_list_items WHERE objectId = ?")
                try {
                    _stmt.bindText(1, objectId)
                    val _result = mutableListOf<Long>()
                    while (_stmt.step()) {
                        // Index 0 is the only column the SELECT names, so no lookup by name is
                        // needed here.
                        _result.add(_stmt.getLong(0))
                    }
                    // The list is the value of the try expression; the finally block runs after it
                    // is computed and its own value is discarded.
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Removes every favorite_list_items row for this objectId. Deleting zero rows is not
            // an error, so calling it for an object that is in no list just returns.
            1 -> {
                val connection = input as SQLiteConnection
                val _stmt = connection.prepare("DELETE FROM favorite_list_items WHERE objectId = ?")
                try {
                    _stmt.bindText(1, objectId)
                    // A DELETE statement runs in full on a single step call; its Boolean result is
                    // ignored because DELETE produces no rows.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Unit is returned explicitly so the branch's value does not depend on the try
                // expression above it.
                Unit
            }

            // Reports whether at least one favorite_list_items row references objectId.
            2 -> {
                val connection = input as SQLiteConnection
                // SELECT EXISTS returns exactly one row holding 1 or 0, and stops scanning at the
                // first match instead of counting every row.
                val _stmt = connection.prepare("SELECT EXISTS(SELECT 1 FROM favorite_list_items WHERE objectId = ?)")
                try {
                    _stmt.bindText(1, objectId)
                    // The && short-circuits: if step returned false, getLong is never called and
                    // the result is false. Otherwise 1 gives true and 0 gives false.
                    _stmt.step() && _stmt.getLong(0).toInt() != 0
                } finally {
                    _stmt.close()
                }
            }

            // Same EXISTS check as code 2, but against favorite_objects, so the two codes answer
            // separately for the two tables.
            3 -> {
                val connection = input as SQLiteConnection
                val _stmt = connection.prepare("SELECT EXISTS(SELECT 1 FROM favorite_objects WHERE objectId = ?)")
                try {
                    _stmt.bindText(1, objectId)
                    // Gives true only when step found a row and its single value is non-zero.
                    _stmt.step() && _stmt.getLong(0).toInt() != 0
                } finally {
                    _stmt.close()
                }
            }

            // Deletes every favorite_objects row for objectId; it has no effect on
            // favorite_list_items, which code 1 clears separately.
            4 -> {
                val connection = input as SQLiteConnection
                val _stmt = connection.prepare("DELETE FROM favorite_objects WHERE objectId = ?")
                try {
                    _stmt.bindText(1, objectId)
                    // The statement runs to completion on this one step; no result row is read.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            // A predicate over pairs: true when the pair's first element equals objectId.
            5 -> {
                val pair = input as Pair<*, *>
                // Kotlin == calls equals, so a first element that is a different type or null
                // simply gives false instead of throwing; only the cast of input itself can fail.
                pair.first == objectId
            }

            // Builds a combined key from objectId and the string passed in.
            6 -> {
                val suffix = input as String
                // With objectId "abc" and input "1" the result is "abc-1"; an empty suffix still
                // leaves the hyphen, giving "abc-".
                objectId + "-" + suffix
            }

            // Three codes share this body, so changing it changes the behaviour of all three
            // callers at once.
            7, 8, 11 -> {
                // The input must be the receiver from a Compose semantics block; any other type
                // fails at this cast.
                val receiver = input as SemanticsPropertyReceiver
                SemanticsPropertiesKt.j(receiver, objectId)
                receiver.role = Role.g
                Unit
            }

            // Single-row lookup in InterstellarObjects keyed by ID, mapped in the same way and
            // over the same column names as the private MinorPlanetP01 helper.
            9 -> {
                val connection = input as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM InterstellarObjects WHERE ID = ?")
                try {
                    _stmt.bindText(1, objectId)
                    // Columns are resolved by name before stepping, so a missing column throws
                    // before any row is read.
                    val _columnIndexOfID = getColumnIndexOrThrow(_stmt, "ID")
                    val _columnIndexOfH = getColumnIndexOrThrow(_stmt, "H")
                    val _columnIndexOfG = getColumnIndexOrThrow(_stmt, "G")
                    val _columnIndexOfEpoch = getColumnIndexOrThrow(_stmt, "Epoch")
                    val _columnIndexOfM0 = getColumnIndexOrThrow(_stmt, "M0")
                    val _columnIndexOfPerihelion = getColumnIndexOrThrow(_stmt, "Perihelion")
                    val _columnIndexOfNode = getColumnIndexOrThrow(_stmt, "Node")
                    val _columnIndexOfIncl = getColumnIndexOrThrow(_stmt, "Incl")
                    val _columnIndexOfE = getColumnIndexOrThrow(_stmt, "e")
                    val _columnIndexOfN = getColumnIndexOrThrow(_stmt, "n")
                    val _columnIndexOfA = getColumnIndexOrThrow(_stmt, "a")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "Name")
                    val _result: InterstellarObjectEntity?
                    if (_stmt.step()) {
                        val _tmpID: String
                        // ID is the one column read without an isNull check, giving a non-null
                        // String.
                        _tmpID = _stmt.getText(_columnIndexOfID)
                        val _tmpH: Double?
                        if (_stmt.isNull(_columnIndexOfH)) {
                            _tmpH = null
                        } else {
                            _tmpH = _stmt.getDouble(_columnIndexOfH)
                        }
                        val _tmpG: Double?
                        if (_stmt.isNull(_columnIndexOfG)) {
                            _tmpG = null
                        } else {
                            _tmpG = _stmt.getDouble(_columnIndexOfG)
                        }
                        val _tmpEpoch: Double?
                        if (_stmt.isNull(_columnIndexOfEpoch)) {
                            _tmpEpoch = null
                        } else {
                            _tmpEpoch = _stmt.getDouble(_columnIndexOfEpoch)
                        }
                        val _tmpM0: Double?
                        if (_stmt.isNull(_columnIndexOfM0)) {
                            _tmpM0 = null
                        } else {
                            _tmpM0 = _stmt.getDouble(_columnIndexOfM0)
                        }
                        val _tmpPerihelion: Double?
                        if (_stmt.isNull(_columnIndexOfPerihelion)) {
                            _tmpPerihelion = null
                        } else {
                            _tmpPerihelion = _stmt.getDouble(_columnIndexOfPerihelion)
                        }
                        val _tmpNode: Double?
                        if (_stmt.isNull(_columnIndexOfNode)) {
                            _tmpNode = null
                        } else {
                            _tmpNode = _stmt.getDouble(_columnIndexOfNode)
                        }
                        val _tmpIncl: Double?
                        if (_stmt.isNull(_columnIndexOfIncl)) {
                            _tmpIncl = null
                        } else {
                            _tmpIncl = _stmt.getDouble(_columnIndexOfIncl)
                        }
                        val _tmpE: Double?
                        if (_stmt.isNull(_columnIndexOfE)) {
                            _tmpE = null
                        } else {
                            _tmpE = _stmt.getDouble(_columnIndexOfE)
                        }
                        val _tmpN: Double?
                        if (_stmt.isNull(_columnIndexOfN)) {
                            _tmpN = null
                        } else {
                            _tmpN = _stmt.getDouble(_columnIndexOfN)
                        }
                        val _tmpA: Double?
                        if (_stmt.isNull(_columnIndexOfA)) {
                            _tmpA = null
                        } else {
                            _tmpA = _stmt.getDouble(_columnIndexOfA)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        // Arguments follow the InterstellarObjectEntity constructor order.
                        _result = InterstellarObjectEntity(_tmpID,_tmpH,_tmpG,_tmpEpoch,_tmpM0,_tmpPerihelion,_tmpNode,_tmpIncl,_tmpE,_tmpN,_tmpA,_tmpName)
                    } else {
                        // An unknown ID gives null, which is what invoke returns for this code.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Searches locations for objectId as a substring of name, city or country and returns
            // every matching row, sorted by name.
            10 -> {
                val connection = input as SQLiteConnection
                // '%' || ? || '%' wraps the bound text in wildcards, so "ber" matches a name
                // "Berlin". SQLite's LIKE ignores ASCII case by default, and any '%' or '_' inside
                // objectId acts as a wildcard too. An empty objectId becomes '%%' and matches
                // every non-null value; a row whose name, city and country are all NULL never
                // matches. The leading newline and indentation in the string do not affect the
                // SQL.
                val _stmt = connection.prepare("\n        SELECT * FROM locations \n        WHERE name LIKE '%' || ? || '%' \n           OR city LIKE '%' || ? || '%' \n           OR country LIKE '%' || ? || '%'\n        ORDER BY name\n    ")
                try {
                    // The statement has three separate placeholders, so the same text is bound to
                    // each of them in turn.
                    _stmt.bindText(1, objectId)
                    _stmt.bindText(2, objectId)
                    _stmt.bindText(3, objectId)
                    // Column names are looked up here; time_zone is the name this branch expects
                    // in the locations table.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
                    val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
                    val _columnIndexOfAltitude = getColumnIndexOrThrow(_stmt, "altitude")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfCity = getColumnIndexOrThrow(_stmt, "city")
                    val _columnIndexOfCountry = getColumnIndexOrThrow(_stmt, "country")
                    val _columnIndexOfTimeZone = getColumnIndexOrThrow(_stmt, "time_zone")
                    val _result = mutableListOf<LocationEntity>()
                    // Each matching row becomes one LocationEntity; no match gives an empty list.
                    while (_stmt.step()) {
                        val _item: LocationEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpLatitude: Double
                        // Latitude, longitude and altitude are read as non-null Double values, so
                        // a NULL in any of them would be read as 0.0.
                        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                        val _tmpAltitude: Double
                        _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpCity: String?
                        if (_stmt.isNull(_columnIndexOfCity)) {
                            _tmpCity = null
                        } else {
                            _tmpCity = _stmt.getText(_columnIndexOfCity)
                        }
                        val _tmpCountry: String?
                        if (_stmt.isNull(_columnIndexOfCountry)) {
                            _tmpCountry = null
                        } else {
                            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                        }
                        val _tmpTimeZone: String?
                        if (_stmt.isNull(_columnIndexOfTimeZone)) {
                            _tmpTimeZone = null
                        } else {
                            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
                        }
                        // Positional arguments must match the LocationEntity constructor order.
                        _item = LocationEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpName,_tmpCity,_tmpCountry,_tmpTimeZone)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Same call as codes 7, 8 and 11 but without setting the role, so the two groups
            // differ only in that one property.
            12 -> {
                val receiver = input as SemanticsPropertyReceiver
                SemanticsPropertiesKt.j(receiver, objectId)
                Unit
            }

            // Returns every meteor shower whose name in any of five name columns starts with
            // objectId, sorted by Name_en.
            13 -> {
                val connection = input as SQLiteConnection
                // ? || '%' appends a wildcard only at the end, so this is a prefix match: "Per"
                // matches "Perseids" but "seid" does not. ASCII case is ignored and an empty
                // objectId matches every row with at least one non-null name column.
                val _stmt = connection.prepare("SELECT * FROM MeteorShowers WHERE Name_en LIKE ? || '%' OR Name_de LIKE ? || '%' OR Name_es LIKE ? || '%' OR Name_fr LIKE ? || '%' OR Name_it LIKE ? || '%' ORDER BY Name_en")
                try {
                    // Five placeholders each receive the same text, one per name column tested in
                    // the WHERE clause.
                    _stmt.bindText(1, objectId)
                    _stmt.bindText(2, objectId)
                    _stmt.bindText(3, objectId)
                    _stmt.bindText(4, objectId)
                    _stmt.bindText(5, objectId)
                    val _columnIndexOfID = getColumnIndexOrThrow(_stmt, "ID")
                    val _columnIndexOfNameEn = getColumnIndexOrThrow(_stmt, "Name_en")
                    val _columnIndexOfNameDe = getColumnIndexOrThrow(_stmt, "Name_de")
                    val _columnIndexOfNameEs = getColumnIndexOrThrow(_stmt, "Name_es")
                    val _columnIndexOfNameFr = getColumnIndexOrThrow(_stmt, "Name_fr")
                    val _columnIndexOfNameIt = getColumnIndexOrThrow(_stmt, "Name_it")
                    val _columnIndexOfMStart = getColumnIndexOrThrow(_stmt, "m_start")
                    val _columnIndexOfDStart = getColumnIndexOrThrow(_stmt, "d_start")
                    val _columnIndexOfMEnd = getColumnIndexOrThrow(_stmt, "m_end")
                    val _columnIndexOfDEnd = getColumnIndexOrThrow(_stmt, "d_end")
                    val _columnIndexOfMMax = getColumnIndexOrThrow(_stmt, "m_max")
                    val _columnIndexOfDMax = getColumnIndexOrThrow(_stmt, "d_max")
                    val _columnIndexOfRA = getColumnIndexOrThrow(_stmt, "RA")
                    val _columnIndexOfDEC = getColumnIndexOrThrow(_stmt, "DEC")
                    val _columnIndexOfVelocity = getColumnIndexOrThrow(_stmt, "Velocity")
                    val _columnIndexOfZHR = getColumnIndexOrThrow(_stmt, "ZHR")
                    val _result = mutableListOf<MeteorShowerEntity>()
                    // Each row becomes one MeteorShowerEntity; no match gives an empty list.
                    while (_stmt.step()) {
                        val _item: MeteorShowerEntity
                        val _tmpID: Int
                        // ID is read as Long and narrowed to Int with no null check.
                        _tmpID = _stmt.getLong(_columnIndexOfID).toInt()
                        val _tmpNameEn: String?
                        if (_stmt.isNull(_columnIndexOfNameEn)) {
                            _tmpNameEn = null
                        } else {
                            _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
                        }
                        val _tmpNameDe: String?
                        if (_stmt.isNull(_columnIndexOfNameDe)) {
                            _tmpNameDe = null
                        } else {
                            _tmpNameDe = _stmt.getText(_columnIndexOfNameDe)
                        }
                        val _tmpNameEs: String?
                        if (_stmt.isNull(_columnIndexOfNameEs)) {
                            _tmpNameEs = null
                        } else {
                            _tmpNameEs = _stmt.getText(_columnIndexOfNameEs)
                        }
                        val _tmpNameFr: String?
                        if (_stmt.isNull(_columnIndexOfNameFr)) {
                            _tmpNameFr = null
                        } else {
                            _tmpNameFr = _stmt.getText(_columnIndexOfNameFr)
                        }
                        val _tmpNameIt: String?
                        if (_stmt.isNull(_columnIndexOfNameIt)) {
                            _tmpNameIt = null
                        } else {
                            _tmpNameIt = _stmt.getText(_columnIndexOfNameIt)
                        }
                        val _tmpMStart: Int
                        // The start, end and max pairs are read as non-null Ints; NULL in any of
                        // them becomes 0.
                        _tmpMStart = _stmt.getLong(_columnIndexOfMStart).toInt()
                        val _tmpDStart: Int
                        _tmpDStart = _stmt.getLong(_columnIndexOfDStart).toInt()
                        val _tmpMEnd: Int
                        _tmpMEnd = _stmt.getLong(_columnIndexOfMEnd).toInt()
                        val _tmpDEnd: Int
                        _tmpDEnd = _stmt.getLong(_columnIndexOfDEnd).toInt()
                        val _tmpMMax: Int
                        _tmpMMax = _stmt.getLong(_columnIndexOfMMax).toInt()
                        val _tmpDMax: Int
                        _tmpDMax = _stmt.getLong(_columnIndexOfDMax).toInt()
                        val _tmpRA: Double
                        // RA, DEC and Velocity are read as non-null Double, so NULL appears as
                        // 0.0.
                        _tmpRA = _stmt.getDouble(_columnIndexOfRA)
                        val _tmpDEC: Double
                        _tmpDEC = _stmt.getDouble(_columnIndexOfDEC)
                        val _tmpVelocity: Double
                        _tmpVelocity = _stmt.getDouble(_columnIndexOfVelocity)
                        val _tmpZHR: Int
                        // ZHR follows the same Long-to-Int narrowing as the other integer columns.
                        _tmpZHR = _stmt.getLong(_columnIndexOfZHR).toInt()
                        // Argument order must match the MeteorShowerEntity constructor.
                        _item = MeteorShowerEntity(_tmpID,_tmpNameEn,_tmpNameDe,_tmpNameEs,_tmpNameFr,_tmpNameIt,_tmpMStart,_tmpDStart,_tmpMEnd,_tmpDEnd,_tmpMMax,_tmpDMax,_tmpRA,_tmpDEC,_tmpVelocity,_tmpZHR)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Single-row lookup in MinorPlanets by ID returning a MinorPlanetEntity, or null when
            // no row matches.
            14 -> {
                val connection = input as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM MinorPlanets WHERE ID = ?")
                try {
                    _stmt.bindText(1, objectId)
                    val _columnIndexOfID = getColumnIndexOrThrow(_stmt, "ID")
                    val _columnIndexOfH = getColumnIndexOrThrow(_stmt, "H")
                    val _columnIndexOfG = getColumnIndexOrThrow(_stmt, "G")
                    val _columnIndexOfEpoch = getColumnIndexOrThrow(_stmt, "Epoch")
                    val _columnIndexOfM0 = getColumnIndexOrThrow(_stmt, "M0")
                    val _columnIndexOfPerihelion = getColumnIndexOrThrow(_stmt, "Perihelion")
                    val _columnIndexOfNode = getColumnIndexOrThrow(_stmt, "Node")
                    val _columnIndexOfIncl = getColumnIndexOrThrow(_stmt, "Incl")
                    val _columnIndexOfE = getColumnIndexOrThrow(_stmt, "e")
                    val _columnIndexOfN = getColumnIndexOrThrow(_stmt, "n")
                    val _columnIndexOfA = getColumnIndexOrThrow(_stmt, "a")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "Name")
                    val _result: MinorPlanetEntity?
                    if (_stmt.step()) {
                        val _tmpID: String
                        _tmpID = _stmt.getText(_columnIndexOfID)
                        val _tmpH: Double?
                        if (_stmt.isNull(_columnIndexOfH)) {
                            _tmpH = null
                        } else {
                            _tmpH = _stmt.getDouble(_columnIndexOfH)
                        }
                        val _tmpG: Double?
                        if (_stmt.isNull(_columnIndexOfG)) {
                            _tmpG = null
                        } else {
                            _tmpG = _stmt.getDouble(_columnIndexOfG)
                        }
                        val _tmpEpoch: Double?
                        if (_stmt.isNull(_columnIndexOfEpoch)) {
                            _tmpEpoch = null
                        } else {
                            _tmpEpoch = _stmt.getDouble(_columnIndexOfEpoch)
                        }
                        val _tmpM0: Double?
                        if (_stmt.isNull(_columnIndexOfM0)) {
                            _tmpM0 = null
                        } else {
                            _tmpM0 = _stmt.getDouble(_columnIndexOfM0)
                        }
                        val _tmpPerihelion: Double?
                        if (_stmt.isNull(_columnIndexOfPerihelion)) {
                            _tmpPerihelion = null
                        } else {
                            _tmpPerihelion = _stmt.getDouble(_columnIndexOfPerihelion)
                        }
                        val _tmpNode: Double?
                        if (_stmt.isNull(_columnIndexOfNode)) {
                            _tmpNode = null
                        } else {
                            _tmpNode = _stmt.getDouble(_columnIndexOfNode)
                        }
                        val _tmpIncl: Double?
                        if (_stmt.isNull(_columnIndexOfIncl)) {
                            _tmpIncl = null
                        } else {
                            _tmpIncl = _stmt.getDouble(_columnIndexOfIncl)
                        }
                        val _tmpE: Double?
                        if (_stmt.isNull(_columnIndexOfE)) {
                            _tmpE = null
                        } else {
                            _tmpE = _stmt.getDouble(_columnIndexOfE)
                        }
                        val _tmpN: Double?
                        if (_stmt.isNull(_columnIndexOfN)) {
                            _tmpN = null
                        } else {
                            _tmpN = _stmt.getDouble(_columnIndexOfN)
                        }
                        val _tmpA: Double?
                        if (_stmt.isNull(_columnIndexOfA)) {
                            _tmpA = null
                        } else {
                            _tmpA = _stmt.getDouble(_columnIndexOfA)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        // Positional order must follow the MinorPlanetEntity constructor.
                        _result = MinorPlanetEntity(_tmpID,_tmpH,_tmpG,_tmpEpoch,_tmpM0,_tmpPerihelion,_tmpNode,_tmpIncl,_tmpE,_tmpN,_tmpA,_tmpName)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Same lookup as code 14 but against MinorPlanetsm01, producing a
            // MinorPlanetM01Entity, or null for an unknown ID.
            15 -> {
                val connection = input as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM MinorPlanetsm01 WHERE ID = ?")
                try {
                    _stmt.bindText(1, objectId)
                    val _columnIndexOfID = getColumnIndexOrThrow(_stmt, "ID")
                    val _columnIndexOfH = getColumnIndexOrThrow(_stmt, "H")
                    val _columnIndexOfG = getColumnIndexOrThrow(_stmt, "G")
                    val _columnIndexOfEpoch = getColumnIndexOrThrow(_stmt, "Epoch")
                    val _columnIndexOfM0 = getColumnIndexOrThrow(_stmt, "M0")
                    val _columnIndexOfPerihelion = getColumnIndexOrThrow(_stmt, "Perihelion")
                    val _columnIndexOfNode = getColumnIndexOrThrow(_stmt, "Node")
                    val _columnIndexOfIncl = getColumnIndexOrThrow(_stmt, "Incl")
                    val _columnIndexOfE = getColumnIndexOrThrow(_stmt, "e")
                    val _columnIndexOfN = getColumnIndexOrThrow(_stmt, "n")
                    val _columnIndexOfA = getColumnIndexOrThrow(_stmt, "a")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "Name")
                    val _result: MinorPlanetM01Entity?
                    if (_stmt.step()) {
                        val _tmpID: String
                        _tmpID = _stmt.getText(_columnIndexOfID)
                        val _tmpH: Double?
                        if (_stmt.isNull(_columnIndexOfH)) {
                            _tmpH = null
                        } else {
                            _tmpH = _stmt.getDouble(_columnIndexOfH)
                        }
                        val _tmpG: Double?
                        if (_stmt.isNull(_columnIndexOfG)) {
                            _tmpG = null
                        } else {
                            _tmpG = _stmt.getDouble(_columnIndexOfG)
                        }
                        val _tmpEpoch: Double?
                        if (_stmt.isNull(_columnIndexOfEpoch)) {
                            _tmpEpoch = null
                        } else {
                            _tmpEpoch = _stmt.getDouble(_columnIndexOfEpoch)
                        }
                        val _tmpM0: Double?
                        if (_stmt.isNull(_columnIndexOfM0)) {
                            _tmpM0 = null
                        } else {
                            _tmpM0 = _stmt.getDouble(_columnIndexOfM0)
                        }
                        val _tmpPerihelion: Double?
                        if (_stmt.isNull(_columnIndexOfPerihelion)) {
                            _tmpPerihelion = null
                        } else {
                            _tmpPerihelion = _stmt.getDouble(_columnIndexOfPerihelion)
                        }
                        val _tmpNode: Double?
                        if (_stmt.isNull(_columnIndexOfNode)) {
                            _tmpNode = null
                        } else {
                            _tmpNode = _stmt.getDouble(_columnIndexOfNode)
                        }
                        val _tmpIncl: Double?
                        if (_stmt.isNull(_columnIndexOfIncl)) {
                            _tmpIncl = null
                        } else {
                            _tmpIncl = _stmt.getDouble(_columnIndexOfIncl)
                        }
                        val _tmpE: Double?
                        if (_stmt.isNull(_columnIndexOfE)) {
                            _tmpE = null
                        } else {
                            _tmpE = _stmt.getDouble(_columnIndexOfE)
                        }
                        val _tmpN: Double?
                        if (_stmt.isNull(_columnIndexOfN)) {
                            _tmpN = null
                        } else {
                            _tmpN = _stmt.getDouble(_columnIndexOfN)
                        }
                        val _tmpA: Double?
                        if (_stmt.isNull(_columnIndexOfA)) {
                            _tmpA = null
                        } else {
                            _tmpA = _stmt.getDouble(_columnIndexOfA)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        // Argument order must match the MinorPlanetM01Entity constructor.
                        _result = MinorPlanetM01Entity(_tmpID,_tmpH,_tmpG,_tmpEpoch,_tmpM0,_tmpPerihelion,_tmpNode,_tmpIncl,_tmpE,_tmpN,_tmpA,_tmpName)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Delegates to the private helper for MinorPlanetsp01; the result is an entity or
            // null.
            16 -> queryMinorPlanetP01(input as SQLiteConnection)

            // Configures the NavOptionsBuilder passed in, with objectId as the popUpTo target
            // passed to PopUpToSupport. The builder is changed in place and the branch returns
            // Unit, so the caller keeps using its own builder.
            17 -> {
                val builder = input as NavOptionsBuilder
                // The object returned here is the one whose fields are written and read on the
                // next lines; the builder reads one of its values only after it has been set up.
                val popUpTo = PopUpToSupport.beginPopUpTo(builder, objectId, -1)
                popUpTo.a = true
                builder.f = true
                builder.g = popUpTo.b
                builder.b = true
                Unit
            }

            // Also changes the NavOptionsBuilder in place, calling its own methods with objectId
            // and then setting several of its fields; the branch returns Unit.
            18 -> {
                val builder = input as NavOptionsBuilder
                builder.b(objectId)
                builder.a(-1)
                // This PopUpToBuilder is created locally and is not attached to the builder; only
                // the single value read from it on the following line reaches the builder.
                val popUpTo = PopUpToBuilder()
                popUpTo.b = true
                builder.f = popUpTo.a
                builder.g = true
                builder.b = true
                builder.c = true
                Unit
            }

            // Applies objectId and a float to the semantics receiver through two calls, in this
            // order.
            19 -> {
                val receiver = input as SemanticsPropertyReceiver
                SemanticsPropertiesKt.o(receiver, objectId)
                SemanticsPropertiesKt.x(receiver, 0.0f)
                Unit
            }

            // Exact, case-sensitive comparison of the input string with objectId; "Home" and
            // "home" give false.
            20 -> {
                val route = input as String
                route == objectId
            }

            // Like code 19 but only the first call, without the float value.
            21 -> {
                val receiver = input as SemanticsPropertyReceiver
                SemanticsPropertiesKt.o(receiver, objectId)
                Unit
            }

            // Shows objectId as formatted text in the given TextView.
            23 -> {
                val view = input as TextView
                // Html.fromHtml parses the markup into styled text, so "<b>x</b>" displays a bold
                // x instead of the raw tags; flag 0 selects legacy mode.
                view.text = Html.fromHtml(objectId, 0)
                Unit
            }

            // The last argument is the mask of fields kept from the original item.
            24 -> ObjectListItem.copyWithMask(input as ObjectListItem, null, null, objectId, null, null, null, null, null, false, 8387583)

            // Like code 24, but objectId goes into the next argument slot and a different mask is
            // passed, so the two codes change different fields of the copied item.
            25 -> ObjectListItem.copyWithMask(input as ObjectListItem, null, null, null, objectId, null, null, null, null, false, 8386559)

            // Returns the newest-first observation logs for objectId through queryAperture.
            26 -> queryAperture(input as SQLiteConnection)

            // Same observation log list as code 26, produced by queryEyepiece.
            27 -> queryEyepiece(input as SQLiteConnection)

            // Counts the observation_logs rows for objectId.
            28 -> {
                val connection = input as SQLiteConnection
                val _stmt = connection.prepare("SELECT COUNT(*) FROM observation_logs WHERE objectId = ?")
                try {
                    _stmt.bindText(1, objectId)
                    // COUNT(*) always returns exactly one row, so the 0 fallback is only reached
                    // if step reports no row; the Long count is narrowed to Int.
                    if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                // Reached by every operation value without its own branch, including 22. It
                // deletes all observation_logs rows for objectId.
                val connection = input as SQLiteConnection
                val _stmt = connection.prepare("DELETE FROM observation_logs WHERE objectId = ?")
                try {
                    _stmt.bindText(1, objectId)
                    // The DELETE runs in full on this single step; deleting no rows does not
                    // throw.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        }
    }
}
