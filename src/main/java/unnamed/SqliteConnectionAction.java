/*
 * Runs one of three SQL operations on the SQLiteConnection passed to invoke, picked by the kind
 * given at construction. Kind 0 sets a new updatedAt on the favorite_lists rows with a given id.
 * Kind 1 loads every observation_logs row whose observationDate lies in an inclusive range and
 * maps each to an ObservationLogEntity. Any other kind sets updatedAt on observing_lists rows. The
 * two long values change meaning per kind, so callers must pass them in the order each branch
 * reads them. Each branch prepares its own statement and closes it in a finally block, whether the
 * work succeeds or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SqliteConnectionAction implements Function1 {
    /**
     * Selects the branch in invoke. Only 0 and 1 are handled explicitly; every other value,
     * negative ones included, falls through to the observing_lists update.
     */
    public final int kind;
    /**
     * For kind 0 and the default branch this is the new updatedAt value; for kind 1 it is the
     * lower date bound.
     */
    public final long firstValue;
    /**
     * For kind 0 and the default branch this is the row id to update; for kind 1 it is the upper
     * date bound.
     */
    public final long secondValue;

    /**
     * The parameter order is (firstValue, secondValue, kind), unlike the field order. For example,
     * new SqliteConnectionAction(now, 7, 0) sets updatedAt to now on favorite_lists id 7.
     */
    public SqliteConnectionAction(long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Returns Unit for both updates and an ArrayList of ObservationLogEntity for kind 1, so
     * callers must cast the result according to the kind they built. An exception from binding,
     * step or reading propagates after the statement is closed; one from prepare propagates before
     * any statement exists.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind is final, so a given instance takes the same branch on every call.
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                long id = this.secondValue;
                long updatedAt = this.firstValue;
                // Parameters are bound by 1-based position: 1 is the SET value and 2 the WHERE id.
                // If no row has that id, nothing changes and the branch still returns Unit.
                SQLiteStatement statement = connection.prepare("UPDATE favorite_lists SET updatedAt = ? WHERE id = ?");
                try {
                    statement.bindLong(1, updatedAt);
                    statement.bindLong(2, id);
                    // step is called once and its boolean result is ignored, since an UPDATE
                    // yields no rows to read.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Both bounds are inclusive, so fromDate 100 and toDate 200 return rows dated 100,
                // 150 and 200. If fromDate is greater than toDate, no row matches and an empty
                // list comes back.
                long fromDate = this.firstValue;
                long toDate = this.secondValue;
                // ORDER BY observationDate DESC puts the newest observation first. The loop
                // appends rows in the order step returns them, so the list keeps that order, and
                // rows that tie on observationDate have no defined order between them. The
                // newlines and indentation inside the SQL text are whitespace that SQLite ignores.
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM observation_logs\n        WHERE observationDate >= ? AND observationDate <= ?\n        ORDER BY observationDate DESC\n        ");
                // Bind position 1 is the lower bound and 2 the upper, matching the >= and <=
                // placeholders in that order.
                try {
                    statement.bindLong(1, fromDate);
                    statement.bindLong(2, toDate);
                    // Each column name is turned into an index once, before the loop, and that
                    // index is reused for every row read below.
                    int idIndex = SQLiteStatementUtil.d(statement, "id");
                    int observationTypeIndex = SQLiteStatementUtil.d(statement, "observationType");
                    int objectIdIndex = SQLiteStatementUtil.d(statement, "objectId");
                    int objectNameIndex = SQLiteStatementUtil.d(statement, "objectName");
                    int objectTypeIndex = SQLiteStatementUtil.d(statement, "objectType");
                    int customTitleIndex = SQLiteStatementUtil.d(statement, "customTitle");
                    int customIconIndex = SQLiteStatementUtil.d(statement, "customIcon");
                    int observationDateIndex = SQLiteStatementUtil.d(statement, "observationDate");
                    int observationEndDateIndex = SQLiteStatementUtil.d(statement, "observationEndDate");
                    int locationNameIndex = SQLiteStatementUtil.d(statement, "locationName");
                    int latitudeIndex = SQLiteStatementUtil.d(statement, "latitude");
                    int longitudeIndex = SQLiteStatementUtil.d(statement, "longitude");
                    int altitudeIndex = SQLiteStatementUtil.d(statement, "altitude");
                    int seeingIndex = SQLiteStatementUtil.d(statement, "seeing");
                    int transparencyIndex = SQLiteStatementUtil.d(statement, "transparency");
                    int bortleScaleIndex = SQLiteStatementUtil.d(statement, "bortleScale");
                    int cloudCoverIndex = SQLiteStatementUtil.d(statement, "cloudCover");
                    int moonPhaseIndex = SQLiteStatementUtil.d(statement, "moonPhase");
                    int humidityIndex = SQLiteStatementUtil.d(statement, "humidity");
                    int temperatureIndex = SQLiteStatementUtil.d(statement, "temperature");
                    int windSpeedIndex = SQLiteStatementUtil.d(statement, "windSpeed");
                    int telescopeIndex = SQLiteStatementUtil.d(statement, "telescope");
                    int apertureIndex = SQLiteStatementUtil.d(statement, "aperture");
                    int focalLengthIndex = SQLiteStatementUtil.d(statement, "focalLength");
                    int eyepieceIndex = SQLiteStatementUtil.d(statement, "eyepiece");
                    int magnificationIndex = SQLiteStatementUtil.d(statement, "magnification");
                    int filterIndex = SQLiteStatementUtil.d(statement, "filter");
                    int mountIndex = SQLiteStatementUtil.d(statement, "mount");
                    int cameraIndex = SQLiteStatementUtil.d(statement, "camera");
                    int binocularsIndex = SQLiteStatementUtil.d(statement, "binoculars");
                    int unaidedEyeIndex = SQLiteStatementUtil.d(statement, "unaidedEye");
                    int selectedTelescopeIdsIndex = SQLiteStatementUtil.d(statement, "selectedTelescopeIds");
                    int selectedEyepieceIdsIndex = SQLiteStatementUtil.d(statement, "selectedEyepieceIds");
                    int selectedBinocularsIdsIndex = SQLiteStatementUtil.d(statement, "selectedBinocularsIds");
                    int selectedCameraIdsIndex = SQLiteStatementUtil.d(statement, "selectedCameraIds");
                    int selectedFilterIdsIndex = SQLiteStatementUtil.d(statement, "selectedFilterIds");
                    int selectedMountIdsIndex = SQLiteStatementUtil.d(statement, "selectedMountIds");
                    int descriptionIndex = SQLiteStatementUtil.d(statement, "description");
                    int ratingIndex = SQLiteStatementUtil.d(statement, "rating");
                    int rightAscensionIndex = SQLiteStatementUtil.d(statement, "rightAscension");
                    int declinationIndex = SQLiteStatementUtil.d(statement, "declination");
                    int azimuthIndex = SQLiteStatementUtil.d(statement, "azimuth");
                    int objectAltitudeIndex = SQLiteStatementUtil.d(statement, "objectAltitude");
                    int magnitudeIndex = SQLiteStatementUtil.d(statement, "magnitude");
                    int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
                    int updatedAtIndex = SQLiteStatementUtil.d(statement, "updatedAt");
                    int eventKeyIndex = SQLiteStatementUtil.d(statement, "eventKey");
                    int eventTypeIndex = SQLiteStatementUtil.d(statement, "eventType");
                    int eventTitleIndex = SQLiteStatementUtil.d(statement, "eventTitle");
                    int eventDescriptionIndex = SQLiteStatementUtil.d(statement, "eventDescription");
                    int eventLongDescriptionIndex = SQLiteStatementUtil.d(statement, "eventLongDescription");
                    int eventCelestialObject1Index = SQLiteStatementUtil.d(statement, "eventCelestialObject1");
                    int eventCelestialObject1IdIndex = SQLiteStatementUtil.d(statement, "eventCelestialObject1Id");
                    int eventCelestialObject2Index = SQLiteStatementUtil.d(statement, "eventCelestialObject2");
                    int eventCelestialObject2IdIndex = SQLiteStatementUtil.d(statement, "eventCelestialObject2Id");
                    int eventJdIndex = SQLiteStatementUtil.d(statement, "eventJd");
                    int eventAngularDistanceIndex = SQLiteStatementUtil.d(statement, "eventAngularDistance");
                    int eventIsOccultationIndex = SQLiteStatementUtil.d(statement, "eventIsOccultation");
                    int eventIsVeryCloseIndex = SQLiteStatementUtil.d(statement, "eventIsVeryClose");
                    int eventEclipseDetailsJsonIndex = SQLiteStatementUtil.d(statement, "eventEclipseDetailsJson");
                    int eventIconResNameIndex = SQLiteStatementUtil.d(statement, "eventIconResName");
                    int eventIconRes2NameIndex = SQLiteStatementUtil.d(statement, "eventIconRes2Name");
                    // Starts empty and stays empty when no row falls in the range; the list
                    // returned is never null.
                    ArrayList arrayList = new ArrayList();
                    // step returns true while another row is available and false once the result
                    // set is used up, which ends the loop.
                    while (statement.step()) {
                        // id, observationType, observationDate, createdAt and updatedAt are read
                        // without an isNull check, so these columns are expected to hold a value
                        // in every row.
                        long id = statement.getLong(idIndex);
                        String observationType = statement.i2(observationTypeIndex);
                        // Nullable columns follow one pattern: isNull is checked first and gives
                        // Java null, otherwise the value is read. String columns come from i2, and
                        // numeric ones are boxed so that null can be kept.
                        String objectId = statement.isNull(objectIdIndex) ? null : statement.i2(objectIdIndex);
                        String objectName = statement.isNull(objectNameIndex) ? null : statement.i2(objectNameIndex);
                        String objectType = statement.isNull(objectTypeIndex) ? null : statement.i2(objectTypeIndex);
                        String customTitle = statement.isNull(customTitleIndex) ? null : statement.i2(customTitleIndex);
                        String customIcon = statement.isNull(customIconIndex) ? null : statement.i2(customIconIndex);
                        long observationDate = statement.getLong(observationDateIndex);
                        // observationEndDate is kept as Long rather than Integer, so no narrowing
                        // cast applies to it.
                        Long observationEndDate = statement.isNull(observationEndDateIndex) ? null : Long.valueOf(statement.getLong(observationEndDateIndex));
                        String locationName = statement.isNull(locationNameIndex) ? null : statement.i2(locationNameIndex);
                        Double latitude = statement.isNull(latitudeIndex) ? null : Double.valueOf(statement.getDouble(latitudeIndex));
                        Double longitude = statement.isNull(longitudeIndex) ? null : Double.valueOf(statement.getDouble(longitudeIndex));
                        Double altitude = statement.isNull(altitudeIndex) ? null : Double.valueOf(statement.getDouble(altitudeIndex));
                        // Integer columns are read with getLong and narrowed with an int cast,
                        // which keeps only the low 32 bits; a stored 5 becomes Integer 5.
                        Integer seeing = statement.isNull(seeingIndex) ? null : Integer.valueOf((int) statement.getLong(seeingIndex));
                        Integer transparency = statement.isNull(transparencyIndex) ? null : Integer.valueOf((int) statement.getLong(transparencyIndex));
                        Integer bortleScale = statement.isNull(bortleScaleIndex) ? null : Integer.valueOf((int) statement.getLong(bortleScaleIndex));
                        Integer cloudCover = statement.isNull(cloudCoverIndex) ? null : Integer.valueOf((int) statement.getLong(cloudCoverIndex));
                        Double moonPhase = statement.isNull(moonPhaseIndex) ? null : Double.valueOf(statement.getDouble(moonPhaseIndex));
                        Integer humidity = statement.isNull(humidityIndex) ? null : Integer.valueOf((int) statement.getLong(humidityIndex));
                        Double temperature = statement.isNull(temperatureIndex) ? null : Double.valueOf(statement.getDouble(temperatureIndex));
                        Double windSpeed = statement.isNull(windSpeedIndex) ? null : Double.valueOf(statement.getDouble(windSpeedIndex));
                        String telescope = statement.isNull(telescopeIndex) ? null : statement.i2(telescopeIndex);
                        Double aperture = statement.isNull(apertureIndex) ? null : Double.valueOf(statement.getDouble(apertureIndex));
                        Double focalLength = statement.isNull(focalLengthIndex) ? null : Double.valueOf(statement.getDouble(focalLengthIndex));
                        String eyepiece = statement.isNull(eyepieceIndex) ? null : statement.i2(eyepieceIndex);
                        Double magnification = statement.isNull(magnificationIndex) ? null : Double.valueOf(statement.getDouble(magnificationIndex));
                        String filter = statement.isNull(filterIndex) ? null : statement.i2(filterIndex);
                        String mount = statement.isNull(mountIndex) ? null : statement.i2(mountIndex);
                        String camera = statement.isNull(cameraIndex) ? null : statement.i2(cameraIndex);
                        String binoculars = statement.isNull(binocularsIndex) ? null : statement.i2(binocularsIndex);
                        // Stored as an integer and turned into a boolean by a non-zero test: 1
                        // gives true and 0 gives false. Like eventIsOccultation and
                        // eventIsVeryClose, it has no isNull check.
                        boolean unaidedEye = ((int) statement.getLong(unaidedEyeIndex)) != 0;
                        String selectedTelescopeIds = statement.isNull(selectedTelescopeIdsIndex) ? null : statement.i2(selectedTelescopeIdsIndex);
                        String selectedEyepieceIds = statement.isNull(selectedEyepieceIdsIndex) ? null : statement.i2(selectedEyepieceIdsIndex);
                        String selectedBinocularsIds = statement.isNull(selectedBinocularsIdsIndex) ? null : statement.i2(selectedBinocularsIdsIndex);
                        String selectedCameraIds = statement.isNull(selectedCameraIdsIndex) ? null : statement.i2(selectedCameraIdsIndex);
                        String selectedFilterIds = statement.isNull(selectedFilterIdsIndex) ? null : statement.i2(selectedFilterIdsIndex);
                        String selectedMountIds = statement.isNull(selectedMountIdsIndex) ? null : statement.i2(selectedMountIdsIndex);
                        String description = statement.isNull(descriptionIndex) ? null : statement.i2(descriptionIndex);
                        Integer rating = statement.isNull(ratingIndex) ? null : Integer.valueOf((int) statement.getLong(ratingIndex));
                        Double rightAscension = statement.isNull(rightAscensionIndex) ? null : Double.valueOf(statement.getDouble(rightAscensionIndex));
                        Double declination = statement.isNull(declinationIndex) ? null : Double.valueOf(statement.getDouble(declinationIndex));
                        Double azimuth = statement.isNull(azimuthIndex) ? null : Double.valueOf(statement.getDouble(azimuthIndex));
                        Double objectAltitude = statement.isNull(objectAltitudeIndex) ? null : Double.valueOf(statement.getDouble(objectAltitudeIndex));
                        Double magnitude = statement.isNull(magnitudeIndex) ? null : Double.valueOf(statement.getDouble(magnitudeIndex));
                        long createdAt = statement.getLong(createdAtIndex);
                        long updatedAt = statement.getLong(updatedAtIndex);
                        String eventKey = statement.isNull(eventKeyIndex) ? null : statement.i2(eventKeyIndex);
                        String eventType = statement.isNull(eventTypeIndex) ? null : statement.i2(eventTypeIndex);
                        String eventTitle = statement.isNull(eventTitleIndex) ? null : statement.i2(eventTitleIndex);
                        String eventDescription = statement.isNull(eventDescriptionIndex) ? null : statement.i2(eventDescriptionIndex);
                        String eventLongDescription = statement.isNull(eventLongDescriptionIndex) ? null : statement.i2(eventLongDescriptionIndex);
                        String eventCelestialObject1 = statement.isNull(eventCelestialObject1Index) ? null : statement.i2(eventCelestialObject1Index);
                        String eventCelestialObject1Id = statement.isNull(eventCelestialObject1IdIndex) ? null : statement.i2(eventCelestialObject1IdIndex);
                        String eventCelestialObject2 = statement.isNull(eventCelestialObject2Index) ? null : statement.i2(eventCelestialObject2Index);
                        String eventCelestialObject2Id = statement.isNull(eventCelestialObject2IdIndex) ? null : statement.i2(eventCelestialObject2IdIndex);
                        Double eventJd = statement.isNull(eventJdIndex) ? null : Double.valueOf(statement.getDouble(eventJdIndex));
                        // eventAngularDistance comes from i2 as a String, unlike the Double
                        // columns around it.
                        String eventAngularDistance = statement.isNull(eventAngularDistanceIndex) ? null : statement.i2(eventAngularDistanceIndex);
                        boolean eventIsOccultation = ((int) statement.getLong(eventIsOccultationIndex)) != 0;
                        boolean eventIsVeryClose = ((int) statement.getLong(eventIsVeryCloseIndex)) != 0;
                        String eventEclipseDetailsJson = statement.isNull(eventEclipseDetailsJsonIndex) ? null : statement.i2(eventEclipseDetailsJsonIndex);
                        String eventIconResName = statement.isNull(eventIconResNameIndex) ? null : statement.i2(eventIconResNameIndex);
                        String eventIconRes2Name = statement.isNull(eventIconRes2NameIndex) ? null : statement.i2(eventIconRes2NameIndex);
                        // ObservationLogEntity takes these values by position, so the argument
                        // list must follow its constructor order exactly. Several neighbours share
                        // a type, such as the runs of String and Double values, and a swap among
                        // them would still compile.
                        arrayList.add(new ObservationLogEntity(id, observationType, objectId, objectName, objectType, customTitle, customIcon, observationDate, observationEndDate, locationName, latitude, longitude, altitude, seeing, transparency, bortleScale, cloudCover, moonPhase, humidity, temperature, windSpeed, telescope, aperture, focalLength, eyepiece, magnification, filter, mount, camera, binoculars, unaidedEye, selectedTelescopeIds, selectedEyepieceIds, selectedBinocularsIds, selectedCameraIds, selectedFilterIds, selectedMountIds, description, rating, rightAscension, declination, azimuth, objectAltitude, magnitude, createdAt, updatedAt, eventKey, eventType, eventTitle, eventDescription, eventLongDescription, eventCelestialObject1, eventCelestialObject1Id, eventCelestialObject2, eventCelestialObject2Id, eventJd, eventAngularDistance, eventIsOccultation, eventIsVeryClose, eventEclipseDetailsJson, eventIconResName, eventIconRes2Name));
                    }
                    // The finally block runs before the list reaches the caller, so the statement
                    // is already closed by then.
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Reached for any kind other than 0 or 1. It uses the same binding order as kind 0,
            // but on observing_lists.
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                long id = this.secondValue;
                long updatedAt = this.firstValue;
                SQLiteStatement statement = connection.prepare("UPDATE observing_lists SET updatedAt = ? WHERE id = ?");
                try {
                    statement.bindLong(1, updatedAt);
                    statement.bindLong(2, id);
                    // As in kind 0, a single step performs the update and its result is ignored.
                    // An id that matches no row leaves the table unchanged.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
