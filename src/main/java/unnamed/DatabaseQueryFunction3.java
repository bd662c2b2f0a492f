/*
 * Maps a numeric kind to one fixed operation keyed by a single long, and runs that operation when
 * invoked as a Kotlin Function1. Kind 0 returns the long itself, and kind 1 builds a TextView from
 * a Context. Every other kind takes an androidx.sqlite SQLiteConnection, prepares one SQL
 * statement, binds the long as its only parameter and steps it. It then maps the result into an
 * entity, a list, a count, a nullable maximum or Unit, and closes the statement in a finally
 * block. Both fields are final and set only in the constructor, so an instance always performs the
 * same operation with the same value. Any throwable raised inside invoke, including checked
 * exceptions declared by the helper methods, leaves through rethrow unchanged.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.compose.ui.graphics.ColorKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import com.sollazo.database.dao.UserEventPresetDao_Impl;
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao_Impl;
import com.sollazo.database.entity.UserEventPresetEntity;
import com.sollazo.database.entity.UserSkyAreaSearchPresetEntity;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListEntity;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemEntity;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao_Impl;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implemented as a raw Function1, so invoke accepts and returns Object. Callers must pass the
 * argument type the chosen kind casts to, and must cast the result back to what that branch
 * builds: Long, TextView, an entity, a List, an Integer, null or Unit. The class holds no mutable
 * state. One instance can be invoked any number of times, and it will always run the same
 * statement with the same bound value.
 */
public final class DatabaseQueryFunction3 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case. Any other int,
     * including negative values and 29 or more, falls to the default branch, which queries the
     * workspec table. Changing the numbering means changing every place that constructs this class
     * with a literal kind.
     */
    public final int kind;
    /**
     * The single long that every branch uses. Depending on kind, it is returned as is (kind 0),
     * passed to ColorKt.k (kind 1), bound as a row id, bound as a parent logId or listId, or bound
     * as the lower limit on last_enqueue_time in the default branch.
     */
    public final long entityId;

    /**
     * The parameters come in the order entityId, then kind, which is the reverse of the field
     * declarations. Both are numeric, so a long kind literal would not fit the int slot, but an
     * int id would silently widen into entityId. Check the order at every call site.
     */
    public DatabaseQueryFunction3(long entityId, int kind) {
        this.kind = kind;
        this.entityId = entityId;
    }

    /**
     * Loads at most one row of user_sky_area_search_presets whose id equals entityId and returns
     * it as a UserSkyAreaSearchPresetEntity, or null when no row matches. Reached through kind 27.
     */
    private final Object loadUserSkyAreaSearchPreset(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        UserSkyAreaSearchPresetDao_Impl.Companion companion = UserSkyAreaSearchPresetDao_Impl.Companion;
        // Dereferences the connection so that a null argument fails here with a
        // NullPointerException, before any statement is prepared. The same guard appears in every
        // database branch below.
        connection.getClass();
        // entityId is bound as a parameter and never concatenated into the SQL text, so the
        // statement text stays constant whatever id is requested.
        SQLiteStatement statement = connection.prepare("SELECT * FROM user_sky_area_search_presets WHERE id = ?");
        // Starts as null and is only replaced when step yields a row. A missing id therefore
        // reaches the return with null rather than throwing.
        UserSkyAreaSearchPresetEntity result = null;
        try {
            statement.bindLong(1, requestedId);
            // Each column position is looked up by name once, before stepping. A reordering of the
            // table's columns therefore does not shift which value lands in which constructor
            // argument.
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int normalizedNameIndex = SQLiteStatementUtil.d(statement, "normalized_name");
            int formSnapshotJsonIndex = SQLiteStatementUtil.d(statement, "form_snapshot_json");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "created_at");
            int modifiedAtIndex = SQLiteStatementUtil.d(statement, "modified_at");
            // Only one step is taken. If more than one row matched, only the first row the
            // statement yields is mapped and the rest are left unread.
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                // These three text columns are read without an isNull check, unlike the optional
                // columns elsewhere in this class, so the mapping treats them as always present.
                String name = statement.i2(nameIndex);
                String normalizedName = statement.i2(normalizedNameIndex);
                String formSnapshotJson = statement.i2(formSnapshotJsonIndex);
                long createdAt = statement.getLong(createdAtIndex);
                long modifiedAt = statement.getLong(modifiedAtIndex);
                // Argument order must match the entity constructor exactly. Several parameters
                // share a type (three Strings, three longs), so a swap would still compile and
                // would put the wrong value in the field.
                result = new UserSkyAreaSearchPresetEntity(id, name, normalizedName, formSnapshotJson, createdAt, modifiedAt);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Deletes the user_sky_area_search_presets row whose id equals entityId and returns Unit.
     * Reached through kind 28.
     */
    private final Object deleteUserSkyAreaSearchPreset(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        UserSkyAreaSearchPresetDao_Impl.Companion companion = UserSkyAreaSearchPresetDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("DELETE FROM user_sky_area_search_presets WHERE id = ?");
        try {
            statement.bindLong(1, requestedId);
            // A single step runs the DELETE. Its boolean result is ignored, so deleting an id that
            // does not exist changes nothing and still returns Unit.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Removes every observation_log_photos row whose logId equals entityId, so entityId is a
     * parent log id here and not a photo id. Zero, one or many rows may be removed by the one
     * step. Reached through kind 9.
     */
    private final Object deleteObservationLogPhotosByLogId(Object connectionValue) throws Exception {
        long logId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("DELETE FROM observation_log_photos WHERE logId = ?");
        try {
            statement.bindLong(1, logId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Loads the observation_logs row whose id equals entityId and maps all of its columns into an
     * ObservationLogEntity, returning null when no row matches. Reached through kind 5. Case 3 in
     * invoke runs the same query and mapping inline.
     */
    private final Object loadObservationLogById(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM observation_logs WHERE id = ?");
        try {
            statement.bindLong(1, requestedId);
            // Sixty-two column names are looked up here, one for each constructor argument below.
            // Adding a column to the entity needs a lookup here, a read inside the step block and
            // an argument in the same constructor position.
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
            // Reads happen only after step returns true. Reading a column before the first
            // successful step would have no current row to read from.
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                // observationType is read without an isNull check, so it is treated as a required
                // column. The nullable text columns that follow use the isNull guard instead.
                String observationType = statement.i2(observationTypeIndex);
                // The isNull guard maps SQL NULL to Java null. Without it, the getter would be
                // called on a NULL column and the entity would lose the difference between absent
                // and stored values.
                String objectId = statement.isNull(objectIdIndex) ? null : statement.i2(objectIdIndex);
                String objectName = statement.isNull(objectNameIndex) ? null : statement.i2(objectNameIndex);
                String objectType = statement.isNull(objectTypeIndex) ? null : statement.i2(objectTypeIndex);
                String customTitle = statement.isNull(customTitleIndex) ? null : statement.i2(customTitleIndex);
                String customIcon = statement.isNull(customIconIndex) ? null : statement.i2(customIconIndex);
                long observationDate = statement.getLong(observationDateIndex);
                // Boxed to Long so that NULL can be carried as null. observationDate just above is
                // a primitive long and has no such guard.
                Long observationEndDate = statement.isNull(observationEndDateIndex) ? null : Long.valueOf(statement.getLong(observationEndDateIndex));
                String locationName = statement.isNull(locationNameIndex) ? null : statement.i2(locationNameIndex);
                Double latitude = statement.isNull(latitudeIndex) ? null : Double.valueOf(statement.getDouble(latitudeIndex));
                Double longitude = statement.isNull(longitudeIndex) ? null : Double.valueOf(statement.getDouble(longitudeIndex));
                Double altitude = statement.isNull(altitudeIndex) ? null : Double.valueOf(statement.getDouble(altitudeIndex));
                // The long value is narrowed with an int cast, which keeps the low 32 bits. A
                // stored 5 stays 5, but a stored 4294967301 (2^32 + 5) would become 5. The
                // conditional's type is Integer, so the null branch needs no extra boxing code.
                Integer seeing = statement.isNull(seeingIndex) ? null : (int) statement.getLong(seeingIndex);
                Integer transparency = statement.isNull(transparencyIndex) ? null : (int) statement.getLong(transparencyIndex);
                Integer bortleScale = statement.isNull(bortleScaleIndex) ? null : (int) statement.getLong(bortleScaleIndex);
                Integer cloudCover = statement.isNull(cloudCoverIndex) ? null : (int) statement.getLong(cloudCoverIndex);
                Double moonPhase = statement.isNull(moonPhaseIndex) ? null : Double.valueOf(statement.getDouble(moonPhaseIndex));
                Integer humidity = statement.isNull(humidityIndex) ? null : (int) statement.getLong(humidityIndex);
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
                // Stored integers are turned into booleans by narrowing to int and comparing with
                // zero: 1 gives true and 0 gives false. The int cast applies first, so a stored
                // 4294967296 (2^32) would narrow to 0 and read as false.
                boolean unaidedEye = ((int) statement.getLong(unaidedEyeIndex)) != 0;
                String selectedTelescopeIds = statement.isNull(selectedTelescopeIdsIndex) ? null : statement.i2(selectedTelescopeIdsIndex);
                String selectedEyepieceIds = statement.isNull(selectedEyepieceIdsIndex) ? null : statement.i2(selectedEyepieceIdsIndex);
                String selectedBinocularsIds = statement.isNull(selectedBinocularsIdsIndex) ? null : statement.i2(selectedBinocularsIdsIndex);
                String selectedCameraIds = statement.isNull(selectedCameraIdsIndex) ? null : statement.i2(selectedCameraIdsIndex);
                String selectedFilterIds = statement.isNull(selectedFilterIdsIndex) ? null : statement.i2(selectedFilterIdsIndex);
                String selectedMountIds = statement.isNull(selectedMountIdsIndex) ? null : statement.i2(selectedMountIdsIndex);
                String description = statement.isNull(descriptionIndex) ? null : statement.i2(descriptionIndex);
                Integer rating = statement.isNull(ratingIndex) ? null : (int) statement.getLong(ratingIndex);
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
                // eventAngularDistance is read as text and not as a Double, unlike the other
                // numeric-sounding columns here.
                String eventAngularDistance = statement.isNull(eventAngularDistanceIndex) ? null : statement.i2(eventAngularDistanceIndex);
                // Both event flags are read with no isNull check, so they are mapped as required
                // booleans, like unaidedEye above.
                boolean eventIsOccultation = ((int) statement.getLong(eventIsOccultationIndex)) != 0;
                boolean eventIsVeryClose = ((int) statement.getLong(eventIsVeryCloseIndex)) != 0;
                String eventEclipseDetailsJson = statement.isNull(eventEclipseDetailsJsonIndex) ? null : statement.i2(eventEclipseDetailsJsonIndex);
                String eventIconResName = statement.isNull(eventIconResNameIndex) ? null : statement.i2(eventIconResNameIndex);
                String eventIconRes2Name = statement.isNull(eventIconRes2NameIndex) ? null : statement.i2(eventIconRes2NameIndex);
                // Sixty-two positional arguments, many sharing a type (String, Double or Integer).
                // The order must follow the ObservationLogEntity constructor exactly, because a
                // swap between two same-typed arguments compiles and silently misplaces data.
                return new ObservationLogEntity(id, observationType, objectId, objectName, objectType, customTitle, customIcon, observationDate, observationEndDate, locationName, latitude, longitude, altitude, seeing, transparency, bortleScale, cloudCover, moonPhase, humidity, temperature, windSpeed, telescope, aperture, focalLength, eyepiece, magnification, filter, mount, camera, binoculars, unaidedEye, selectedTelescopeIds, selectedEyepieceIds, selectedBinocularsIds, selectedCameraIds, selectedFilterIds, selectedMountIds, description, rating, rightAscension, declination, azimuth, objectAltitude, magnitude, createdAt, updatedAt, eventKey, eventType, eventTitle, eventDescription, eventLongDescription, eventCelestialObject1, eventCelestialObject1Id, eventCelestialObject2, eventCelestialObject2Id, eventJd, eventAngularDistance, eventIsOccultation, eventIsVeryClose, eventEclipseDetailsJson, eventIconResName, eventIconRes2Name);
            }
            // Reached when step yields no row. The finally block still closes the statement before
            // the null is returned.
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the photo of log entityId with the smallest sortOrder, as an
     * ObservationLogPhotoEntity, or null when the log has no photos. Reached through kind 6.
     */
    private final Object loadFirstObservationLogPhoto(Object connectionValue) throws Exception {
        long logId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        connection.getClass();
        // ORDER BY ... LIMIT 1 picks the lowest sortOrder. For photos with sortOrder 2, 0 and 1,
        // the row with 0 is returned. When two photos tie on the lowest value, SQL leaves
        // unspecified which one comes first.
        SQLiteStatement statement = connection.prepare("SELECT * FROM observation_log_photos WHERE logId = ? ORDER BY sortOrder ASC LIMIT 1");
        try {
            statement.bindLong(1, logId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int logIdIndex = SQLiteStatementUtil.d(statement, "logId");
            int filePathIndex = SQLiteStatementUtil.d(statement, "filePath");
            int captionIndex = SQLiteStatementUtil.d(statement, "caption");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            int addedAtIndex = SQLiteStatementUtil.d(statement, "addedAt");
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                // id2 holds the row's logId column, which equals the bound entityId for every
                // matching row.
                long id2 = statement.getLong(logIdIndex);
                // filePath has no isNull guard and is mapped as required. caption on the next line
                // is the only optional photo column.
                String filePath = statement.i2(filePathIndex);
                String caption = statement.isNull(captionIndex) ? null : statement.i2(captionIndex);
                // sortOrder is narrowed from long to int by keeping the low 32 bits. Values within
                // the int range pass through unchanged.
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                long addedAt = statement.getLong(addedAtIndex);
                return new ObservationLogPhotoEntity(id, id2, filePath, caption, sortOrder, addedAt);
            }
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns every photo of log entityId, ordered by ascending sortOrder, as a List of
     * ObservationLogPhotoEntity. Reached through kind 7. Kind 12 runs the same query through
     * listObservationLogPhotosOrdered.
     */
    private final Object listObservationLogPhotos(Object connectionValue) throws Exception {
        long logId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM observation_log_photos WHERE logId = ? ORDER BY sortOrder ASC");
        try {
            statement.bindLong(1, logId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int logIdIndex = SQLiteStatementUtil.d(statement, "logId");
            int filePathIndex = SQLiteStatementUtil.d(statement, "filePath");
            int captionIndex = SQLiteStatementUtil.d(statement, "caption");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            int addedAtIndex = SQLiteStatementUtil.d(statement, "addedAt");
            // The list is created before the loop, so a log with no photos yields an empty list
            // and never null.
            ArrayList destination = new ArrayList();
            // Each successful step moves to the next row, and the loop ends when step returns
            // false. The column positions looked up above are reused for every row.
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                long id2 = statement.getLong(logIdIndex);
                String filePath = statement.i2(filePathIndex);
                String caption = statement.isNull(captionIndex) ? null : statement.i2(captionIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                long addedAt = statement.getLong(addedAtIndex);
                destination.add(new ObservationLogPhotoEntity(id, id2, filePath, caption, sortOrder, addedAt));
            }
            return destination;
        } finally {
            statement.close();
        }
    }

    /**
     * Loads a single photo by its own id, not by its log id, and returns null when no row matches.
     * Reached through kind 8.
     */
    private final Object loadObservationLogPhotoById(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM observation_log_photos WHERE id = ?");
        try {
            statement.bindLong(1, requestedId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int logIdIndex = SQLiteStatementUtil.d(statement, "logId");
            int filePathIndex = SQLiteStatementUtil.d(statement, "filePath");
            int captionIndex = SQLiteStatementUtil.d(statement, "caption");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            int addedAtIndex = SQLiteStatementUtil.d(statement, "addedAt");
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                long id2 = statement.getLong(logIdIndex);
                String filePath = statement.i2(filePathIndex);
                String caption = statement.isNull(captionIndex) ? null : statement.i2(captionIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                long addedAt = statement.getLong(addedAtIndex);
                return new ObservationLogPhotoEntity(id, id2, filePath, caption, sortOrder, addedAt);
            }
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the number of photos whose logId equals entityId, boxed as an Integer by the Object
     * return type. Reached through kind 10.
     */
    private final Object countObservationLogPhotos(Object connectionValue) throws Exception {
        long logId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM observation_log_photos WHERE logId = ?");
        try {
            statement.bindLong(1, logId);
            // An aggregate COUNT(*) without GROUP BY returns exactly one row even when nothing
            // matches. The 0 fallback only applies if step yields no row at all. The int cast
            // keeps the low 32 bits of the count.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the same COUNT(*) query as countObservationLogPhotos and returns the same Integer.
     * Reached through kind 11.
     */
    private final Object countObservationLogPhotosByLogId(Object connectionValue) throws Exception {
        long logId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM observation_log_photos WHERE logId = ?");
        try {
            statement.bindLong(1, logId);
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns every photo of log entityId ordered by ascending sortOrder, with the same query and
     * row mapping as listObservationLogPhotos. Reached through kind 12.
     */
    private final Object listObservationLogPhotosOrdered(Object connectionValue) throws Exception {
        long logId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM observation_log_photos WHERE logId = ? ORDER BY sortOrder ASC");
        try {
            statement.bindLong(1, logId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int logIdIndex = SQLiteStatementUtil.d(statement, "logId");
            int filePathIndex = SQLiteStatementUtil.d(statement, "filePath");
            int captionIndex = SQLiteStatementUtil.d(statement, "caption");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            int addedAtIndex = SQLiteStatementUtil.d(statement, "addedAt");
            // An empty result gives an empty ArrayList, not null.
            ArrayList destination = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                long id2 = statement.getLong(logIdIndex);
                String filePath = statement.i2(filePathIndex);
                String caption = statement.isNull(captionIndex) ? null : statement.i2(captionIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                long addedAt = statement.getLong(addedAtIndex);
                destination.add(new ObservationLogPhotoEntity(id, id2, filePath, caption, sortOrder, addedAt));
            }
            return destination;
        } finally {
            statement.close();
        }
    }

    /**
     * Loads the observing_lists row whose id equals entityId as an ObservingListEntity, or null
     * when absent. Reached through kind 13. loadObservingListRecord (kind 15) runs the same query.
     */
    private final Object loadObservingList(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListDao_Impl.Companion companion = ObservingListDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM observing_lists WHERE id = ?");
        // Declared outside the try so it can be returned after the single step. It remains null
        // when no row matches.
        ObservingListEntity result = null;
        try {
            statement.bindLong(1, requestedId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int descriptionIndex = SQLiteStatementUtil.d(statement, "description");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            int updatedAtIndex = SQLiteStatementUtil.d(statement, "updatedAt");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            int planLocationNameIndex = SQLiteStatementUtil.d(statement, "planLocationName");
            int planLocationLatitudeIndex = SQLiteStatementUtil.d(statement, "planLocationLatitude");
            int planLocationLongitudeIndex = SQLiteStatementUtil.d(statement, "planLocationLongitude");
            int planLocationTimezoneIdIndex = SQLiteStatementUtil.d(statement, "planLocationTimezoneId");
            int planLocationTimeZoneModeIndex = SQLiteStatementUtil.d(statement, "planLocationTimeZoneMode");
            int planDateIsoIndex = SQLiteStatementUtil.d(statement, "planDateIso");
            int planSessionPresetIndex = SQLiteStatementUtil.d(statement, "planSessionPreset");
            int planTimeRangeStartIndex = SQLiteStatementUtil.d(statement, "planTimeRangeStart");
            int planTimeRangeEndIndex = SQLiteStatementUtil.d(statement, "planTimeRangeEnd");
            int planEquipmentModeIndex = SQLiteStatementUtil.d(statement, "planEquipmentMode");
            int planEquipmentNameIndex = SQLiteStatementUtil.d(statement, "planEquipmentName");
            int planSelectedTelescopeIdIndex = SQLiteStatementUtil.d(statement, "planSelectedTelescopeId");
            int planSelectedBinocularsIdIndex = SQLiteStatementUtil.d(statement, "planSelectedBinocularsId");
            int generationCriteriaJsonIndex = SQLiteStatementUtil.d(statement, "generationCriteriaJson");
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                // name is the only text column here read without an isNull guard. description and
                // all plan fields are optional.
                String name = statement.i2(nameIndex);
                String description = statement.isNull(descriptionIndex) ? null : statement.i2(descriptionIndex);
                long createdAt = statement.getLong(createdAtIndex);
                long updatedAt = statement.getLong(updatedAtIndex);
                // sortOrder is read as a required column and narrowed from long to int.
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                String planLocationName = statement.isNull(planLocationNameIndex) ? null : statement.i2(planLocationNameIndex);
                // Coordinates are boxed as Double so that a list saved without a plan location
                // carries null rather than 0.0. A stored 0.0 and a NULL therefore stay distinct.
                Double planLocationLatitude = statement.isNull(planLocationLatitudeIndex) ? null : Double.valueOf(statement.getDouble(planLocationLatitudeIndex));
                Double planLocationLongitude = statement.isNull(planLocationLongitudeIndex) ? null : Double.valueOf(statement.getDouble(planLocationLongitudeIndex));
                String planLocationTimezoneId = statement.isNull(planLocationTimezoneIdIndex) ? null : statement.i2(planLocationTimezoneIdIndex);
                String planLocationTimeZoneMode = statement.isNull(planLocationTimeZoneModeIndex) ? null : statement.i2(planLocationTimeZoneModeIndex);
                String planDateIso = statement.isNull(planDateIsoIndex) ? null : statement.i2(planDateIsoIndex);
                String planSessionPreset = statement.isNull(planSessionPresetIndex) ? null : statement.i2(planSessionPresetIndex);
                String planTimeRangeStart = statement.isNull(planTimeRangeStartIndex) ? null : statement.i2(planTimeRangeStartIndex);
                String planTimeRangeEnd = statement.isNull(planTimeRangeEndIndex) ? null : statement.i2(planTimeRangeEndIndex);
                String planEquipmentMode = statement.isNull(planEquipmentModeIndex) ? null : statement.i2(planEquipmentModeIndex);
                String planEquipmentName = statement.isNull(planEquipmentNameIndex) ? null : statement.i2(planEquipmentNameIndex);
                // The selected equipment ids are boxed Longs. NULL becomes null, and any stored
                // value, including 0, is kept as a number.
                Long planSelectedTelescopeId = statement.isNull(planSelectedTelescopeIdIndex) ? null : Long.valueOf(statement.getLong(planSelectedTelescopeIdIndex));
                Long planSelectedBinocularsId = statement.isNull(planSelectedBinocularsIdIndex) ? null : Long.valueOf(statement.getLong(planSelectedBinocularsIdIndex));
                String generationCriteriaJson = statement.isNull(generationCriteriaJsonIndex) ? null : statement.i2(generationCriteriaJsonIndex);
                // Twenty arguments in constructor order. Several adjacent Strings, such as
                // planTimeRangeStart and planTimeRangeEnd, share a type and would compile if
                // swapped.
                result = new ObservingListEntity(id, name, description, createdAt, updatedAt, sortOrder, planLocationName, planLocationLatitude, planLocationLongitude, planLocationTimezoneId, planLocationTimeZoneMode, planDateIso, planSessionPreset, planTimeRangeStart, planTimeRangeEnd, planEquipmentMode, planEquipmentName, planSelectedTelescopeId, planSelectedBinocularsId, generationCriteriaJson);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns how many observing_list_items rows have listId equal to entityId, as an Integer.
     * Reached through kind 14.
     */
    private final Object countObservingListItems(Object connectionValue) throws Exception {
        long listId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListDao_Impl.Companion companion = ObservingListDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM observing_list_items WHERE listId = ?");
        try {
            statement.bindLong(1, listId);
            // COUNT(*) yields one row even for an empty list, so an unknown listId gives 0 rather
            // than null.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Loads the observing_lists row by id, returning the entity directly from inside the step
     * branch instead of through a result variable. The outcome matches loadObservingList. Reached
     * through kind 15.
     */
    private final Object loadObservingListRecord(Object connectionValue) throws Exception {
        // This local shadows the field of the same name. Inside this method, entityId refers to
        // the copied value and not to this.entityId.
        long entityId = this.entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListDao_Impl.Companion companion = ObservingListDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM observing_lists WHERE id = ?");
        try {
            statement.bindLong(1, entityId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int descriptionIndex = SQLiteStatementUtil.d(statement, "description");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            int updatedAtIndex = SQLiteStatementUtil.d(statement, "updatedAt");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            int planLocationNameIndex = SQLiteStatementUtil.d(statement, "planLocationName");
            int planLocationLatitudeIndex = SQLiteStatementUtil.d(statement, "planLocationLatitude");
            int planLocationLongitudeIndex = SQLiteStatementUtil.d(statement, "planLocationLongitude");
            int planLocationTimezoneIdIndex = SQLiteStatementUtil.d(statement, "planLocationTimezoneId");
            int planLocationTimeZoneModeIndex = SQLiteStatementUtil.d(statement, "planLocationTimeZoneMode");
            int planDateIsoIndex = SQLiteStatementUtil.d(statement, "planDateIso");
            int planSessionPresetIndex = SQLiteStatementUtil.d(statement, "planSessionPreset");
            int planTimeRangeStartIndex = SQLiteStatementUtil.d(statement, "planTimeRangeStart");
            int planTimeRangeEndIndex = SQLiteStatementUtil.d(statement, "planTimeRangeEnd");
            int planEquipmentModeIndex = SQLiteStatementUtil.d(statement, "planEquipmentMode");
            int planEquipmentNameIndex = SQLiteStatementUtil.d(statement, "planEquipmentName");
            int planSelectedTelescopeIdIndex = SQLiteStatementUtil.d(statement, "planSelectedTelescopeId");
            int planSelectedBinocularsIdIndex = SQLiteStatementUtil.d(statement, "planSelectedBinocularsId");
            int generationCriteriaJsonIndex = SQLiteStatementUtil.d(statement, "generationCriteriaJson");
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                String name = statement.i2(nameIndex);
                String description = statement.isNull(descriptionIndex) ? null : statement.i2(descriptionIndex);
                long createdAt = statement.getLong(createdAtIndex);
                long updatedAt = statement.getLong(updatedAtIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                String planLocationName = statement.isNull(planLocationNameIndex) ? null : statement.i2(planLocationNameIndex);
                Double planLocationLatitude = statement.isNull(planLocationLatitudeIndex) ? null : Double.valueOf(statement.getDouble(planLocationLatitudeIndex));
                Double planLocationLongitude = statement.isNull(planLocationLongitudeIndex) ? null : Double.valueOf(statement.getDouble(planLocationLongitudeIndex));
                String planLocationTimezoneId = statement.isNull(planLocationTimezoneIdIndex) ? null : statement.i2(planLocationTimezoneIdIndex);
                String planLocationTimeZoneMode = statement.isNull(planLocationTimeZoneModeIndex) ? null : statement.i2(planLocationTimeZoneModeIndex);
                String planDateIso = statement.isNull(planDateIsoIndex) ? null : statement.i2(planDateIsoIndex);
                String planSessionPreset = statement.isNull(planSessionPresetIndex) ? null : statement.i2(planSessionPresetIndex);
                String planTimeRangeStart = statement.isNull(planTimeRangeStartIndex) ? null : statement.i2(planTimeRangeStartIndex);
                String planTimeRangeEnd = statement.isNull(planTimeRangeEndIndex) ? null : statement.i2(planTimeRangeEndIndex);
                String planEquipmentMode = statement.isNull(planEquipmentModeIndex) ? null : statement.i2(planEquipmentModeIndex);
                String planEquipmentName = statement.isNull(planEquipmentNameIndex) ? null : statement.i2(planEquipmentNameIndex);
                Long planSelectedTelescopeId = statement.isNull(planSelectedTelescopeIdIndex) ? null : Long.valueOf(statement.getLong(planSelectedTelescopeIdIndex));
                Long planSelectedBinocularsId = statement.isNull(planSelectedBinocularsIdIndex) ? null : Long.valueOf(statement.getLong(planSelectedBinocularsIdIndex));
                String generationCriteriaJson = statement.isNull(generationCriteriaJsonIndex) ? null : statement.i2(generationCriteriaJsonIndex);
                // Returning from inside try still runs the finally block, so the statement is
                // closed after the entity is built and before control leaves the method.
                return new ObservingListEntity(id, name, description, createdAt, updatedAt, sortOrder, planLocationName, planLocationLatitude, planLocationLongitude, planLocationTimezoneId, planLocationTimeZoneMode, planDateIso, planSessionPreset, planTimeRangeStart, planTimeRangeEnd, planEquipmentMode, planEquipmentName, planSelectedTelescopeId, planSelectedBinocularsId, generationCriteriaJson);
            }
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Deletes the observing_lists row whose id equals entityId and returns Unit. Reached through
     * kind 16. Only observing_lists is named in the SQL, and the item rows are handled separately
     * by deleteObservingListItemsByListId.
     */
    private final Object deleteObservingListById(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListDao_Impl.Companion companion = ObservingListDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("DELETE FROM observing_lists WHERE id = ?");
        try {
            statement.bindLong(1, requestedId);
            // One step executes the DELETE. A missing id deletes nothing and is not reported.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the items of list entityId as ObservingListItemEntity objects, in the order the SQL
     * sorts them. Reached through kind 19. Kind 18 runs the same query through
     * listObservingListItemsSorted.
     */
    private final Object listObservingListItems(Object connectionValue) throws Exception {
        long listId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.Companion;
        connection.getClass();
        // Items sort first by ascending sortOrder, then newest addedAt first within equal
        // sortOrder. For items (sortOrder 1, addedAt 100), (0, 50) and (0, 80), the result order
        // is (0, 80), (0, 50), (1, 100).
        SQLiteStatement statement = connection.prepare("SELECT * FROM observing_list_items WHERE listId = ? ORDER BY sortOrder ASC, addedAt DESC");
        try {
            statement.bindLong(1, listId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int listIdIndex = SQLiteStatementUtil.d(statement, "listId");
            int objectIdIndex = SQLiteStatementUtil.d(statement, "objectId");
            int objectNameIndex = SQLiteStatementUtil.d(statement, "objectName");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            int addedAtIndex = SQLiteStatementUtil.d(statement, "addedAt");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int priorityIndex = SQLiteStatementUtil.d(statement, "priority");
            ArrayList destination = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                long observingListId = statement.getLong(listIdIndex);
                // objectId is mapped as required, while objectName and notes are optional and
                // guarded by isNull.
                String objectId = statement.i2(objectIdIndex);
                String objectName = statement.isNull(objectNameIndex) ? null : statement.i2(objectNameIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                long addedAt = statement.getLong(addedAtIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.i2(notesIndex);
                // priority is a required int narrowed from the stored long. There is no null
                // handling, so every row is expected to hold a number.
                int priority = (int) statement.getLong(priorityIndex);
                destination.add(new ObservingListItemEntity(id, observingListId, objectId, objectName, sortOrder, addedAt, notes, priority));
            }
            return destination;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the largest sortOrder among items of list entityId as an Integer, or null when the
     * list has no items. Reached through kind 17.
     */
    private final Object loadMaxObservingListItemSortOrder(Object connectionValue) throws Exception {
        long listId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT MAX(sortOrder) FROM observing_list_items WHERE listId = ?");
        try {
            statement.bindLong(1, listId);
            // MAX over zero rows still returns one row, holding NULL, so the isNull check is what
            // produces null for an empty list. For items with sortOrder 0, 3 and 7, the result is
            // 7. The conditional boxes the int branch to Integer, so the null branch causes no
            // unboxing error.
            return statement.step() && !statement.isNull(0) ? (int) statement.getLong(0) : null;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the items of list entityId, sorted by sortOrder ascending and then addedAt
     * descending, with the same query and mapping as listObservingListItems. Reached through kind
     * 18.
     */
    private final Object listObservingListItemsSorted(Object connectionValue) throws Exception {
        long listId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM observing_list_items WHERE listId = ? ORDER BY sortOrder ASC, addedAt DESC");
        try {
            statement.bindLong(1, listId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int listIdIndex = SQLiteStatementUtil.d(statement, "listId");
            int objectIdIndex = SQLiteStatementUtil.d(statement, "objectId");
            int objectNameIndex = SQLiteStatementUtil.d(statement, "objectName");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            int addedAtIndex = SQLiteStatementUtil.d(statement, "addedAt");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int priorityIndex = SQLiteStatementUtil.d(statement, "priority");
            ArrayList destination = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                long observingListId = statement.getLong(listIdIndex);
                String objectId = statement.i2(objectIdIndex);
                String objectName = statement.isNull(objectNameIndex) ? null : statement.i2(objectNameIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                long addedAt = statement.getLong(addedAtIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.i2(notesIndex);
                int priority = (int) statement.getLong(priorityIndex);
                destination.add(new ObservingListItemEntity(id, observingListId, objectId, objectName, sortOrder, addedAt, notes, priority));
            }
            return destination;
        } finally {
            statement.close();
        }
    }

    /**
     * Deletes a single observing_list_items row by its own id and returns Unit. Reached through
     * kind 20.
     */
    private final Object deleteObservingListItemById(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("DELETE FROM observing_list_items WHERE id = ?");
        try {
            statement.bindLong(1, requestedId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Deletes every item row whose listId equals entityId in one step. Here entityId is a list id,
     * not an item id. Reached through kind 21.
     */
    private final Object deleteObservingListItemsByListId(Object connectionValue) throws Exception {
        long listId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("DELETE FROM observing_list_items WHERE listId = ?");
        try {
            statement.bindLong(1, listId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Loads a single observing_list_items row by its id, or returns null when it is absent.
     * Reached through kind 22.
     */
    private final Object loadObservingListItemById(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM observing_list_items WHERE id = ?");
        try {
            statement.bindLong(1, requestedId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int listIdIndex = SQLiteStatementUtil.d(statement, "listId");
            int objectIdIndex = SQLiteStatementUtil.d(statement, "objectId");
            int objectNameIndex = SQLiteStatementUtil.d(statement, "objectName");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            int addedAtIndex = SQLiteStatementUtil.d(statement, "addedAt");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int priorityIndex = SQLiteStatementUtil.d(statement, "priority");
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                // This local listId holds the row's listId column. It is unrelated to the bound
                // entityId, which matched the row's id.
                long listId = statement.getLong(listIdIndex);
                String objectId = statement.i2(objectIdIndex);
                String objectName = statement.isNull(objectNameIndex) ? null : statement.i2(objectNameIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                long addedAt = statement.getLong(addedAtIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.i2(notesIndex);
                int priority = (int) statement.getLong(priorityIndex);
                return new ObservingListItemEntity(id, listId, objectId, objectName, sortOrder, addedAt, notes, priority);
            }
            return null;
        } finally {
            statement.close();
        }
    }

    /**
     * Deletes the skyview_scenes row whose id equals entityId and returns Unit. Reached through
     * kind 23.
     */
    private final Object deleteSkyViewSceneById(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        SkyViewSceneDao_Impl.Companion companion = SkyViewSceneDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("DELETE FROM skyview_scenes WHERE id = ?");
        try {
            statement.bindLong(1, requestedId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Loads the skyview_scenes row whose id equals entityId as a SkyViewSceneEntity, or null when
     * absent. Reached through kind 24.
     */
    private final Object loadSkyViewSceneById(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        SkyViewSceneDao_Impl.Companion companion = SkyViewSceneDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM skyview_scenes WHERE id = ?");
        SkyViewSceneEntity result = null;
        try {
            statement.bindLong(1, requestedId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int titleIndex = SQLiteStatementUtil.d(statement, "title");
            int descriptionIndex = SQLiteStatementUtil.d(statement, "description");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            int rotateXIndex = SQLiteStatementUtil.d(statement, "rotateX");
            int rotateYIndex = SQLiteStatementUtil.d(statement, "rotateY");
            int fieldOfViewIndex = SQLiteStatementUtil.d(statement, "fieldOfView");
            int centerAzIndex = SQLiteStatementUtil.d(statement, "centerAz");
            int centerAltIndex = SQLiteStatementUtil.d(statement, "centerAlt");
            int displayFovHorizontalIndex = SQLiteStatementUtil.d(statement, "displayFovHorizontal");
            int displayFovVerticalIndex = SQLiteStatementUtil.d(statement, "displayFovVertical");
            int julianDateIndex = SQLiteStatementUtil.d(statement, "julianDate");
            int formattedDateTimeIndex = SQLiteStatementUtil.d(statement, "formattedDateTime");
            int locationLatitudeIndex = SQLiteStatementUtil.d(statement, "locationLatitude");
            int locationLongitudeIndex = SQLiteStatementUtil.d(statement, "locationLongitude");
            int locationElevationIndex = SQLiteStatementUtil.d(statement, "locationElevation");
            int locationNameIndex = SQLiteStatementUtil.d(statement, "locationName");
            int locationTimezoneIdIndex = SQLiteStatementUtil.d(statement, "locationTimezoneId");
            int selectedObjectIdIndex = SQLiteStatementUtil.d(statement, "selectedObjectId");
            int selectedObjectNameIndex = SQLiteStatementUtil.d(statement, "selectedObjectName");
            int selectedObjectLockedIndex = SQLiteStatementUtil.d(statement, "selectedObjectLocked");
            int showObjectPathIndex = SQLiteStatementUtil.d(statement, "showObjectPath");
            int skyPathTypeIndex = SQLiteStatementUtil.d(statement, "skyPathType");
            int screenshotPathIndex = SQLiteStatementUtil.d(statement, "screenshotPath");
            int showAtmosphereIndex = SQLiteStatementUtil.d(statement, "showAtmosphere");
            int showLandscapeIndex = SQLiteStatementUtil.d(statement, "showLandscape");
            int bortleClassIndex = SQLiteStatementUtil.d(statement, "bortleClass");
            int landscapeIndexIndex = SQLiteStatementUtil.d(statement, "landscapeIndex");
            int showTopographicHorizonIndex = SQLiteStatementUtil.d(statement, "showTopographicHorizon");
            int constellationLinesAlphaIndex = SQLiteStatementUtil.d(statement, "constellationLinesAlpha");
            int constellationArtBrightnessIndex = SQLiteStatementUtil.d(statement, "constellationArtBrightness");
            int constellationBoundariesAlphaIndex = SQLiteStatementUtil.d(statement, "constellationBoundariesAlpha");
            int deepSkySymbolBrightnessIndex = SQLiteStatementUtil.d(statement, "deepSkySymbolBrightness");
            // Thirty-three columns are mapped below. Only displayFovHorizontal,
            // displayFovVertical, selectedObjectId, selectedObjectName and skyPathType are guarded
            // by isNull. Every other column is read as present.
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                String title = statement.i2(titleIndex);
                // Unlike the other tables, description here has no isNull guard and is mapped as
                // required text.
                String description = statement.i2(descriptionIndex);
                long createdAt = statement.getLong(createdAtIndex);
                // Stored doubles are narrowed to float for the view angles and coordinates, which
                // keeps roughly 7 significant digits. A stored 123.456789 comes back as about
                // 123.45679.
                float rotateX = (float) statement.getDouble(rotateXIndex);
                float rotateY = (float) statement.getDouble(rotateYIndex);
                float fieldOfView = (float) statement.getDouble(fieldOfViewIndex);
                float centerAz = (float) statement.getDouble(centerAzIndex);
                float centerAlt = (float) statement.getDouble(centerAltIndex);
                // The two display field-of-view values are boxed Float so that NULL stays null.
                // They are narrowed from double like the primitive floats.
                Float displayFovHorizontal = statement.isNull(displayFovHorizontalIndex) ? null : Float.valueOf((float) statement.getDouble(displayFovHorizontalIndex));
                Float displayFovVertical = statement.isNull(displayFovVerticalIndex) ? null : Float.valueOf((float) statement.getDouble(displayFovVerticalIndex));
                // julianDate alone stays a double. For a value such as 2460000.5, a float could
                // only hold multiples of 0.25 at that magnitude, while a double keeps the
                // fraction.
                double julianDate = statement.getDouble(julianDateIndex);
                String formattedDateTime = statement.i2(formattedDateTimeIndex);
                float locationLatitude = (float) statement.getDouble(locationLatitudeIndex);
                float locationLongitude = (float) statement.getDouble(locationLongitudeIndex);
                float locationElevation = (float) statement.getDouble(locationElevationIndex);
                String locationName = statement.i2(locationNameIndex);
                String locationTimezoneId = statement.i2(locationTimezoneIdIndex);
                String selectedObjectId = statement.isNull(selectedObjectIdIndex) ? null : statement.i2(selectedObjectIdIndex);
                String selectedObjectName = statement.isNull(selectedObjectNameIndex) ? null : statement.i2(selectedObjectNameIndex);
                // Each flag narrows the stored long to int and compares it with zero, so 1 reads
                // as true and 0 as false.
                boolean selectedObjectLocked = ((int) statement.getLong(selectedObjectLockedIndex)) != 0;
                boolean showObjectPath = ((int) statement.getLong(showObjectPathIndex)) != 0;
                String skyPathType = statement.isNull(skyPathTypeIndex) ? null : statement.i2(skyPathTypeIndex);
                String screenshotPath = statement.i2(screenshotPathIndex);
                boolean showAtmosphere = ((int) statement.getLong(showAtmosphereIndex)) != 0;
                boolean showLandscape = ((int) statement.getLong(showLandscapeIndex)) != 0;
                // bortleClass and landscapeIndex are required ints narrowed from the stored long,
                // with no null handling.
                int bortleClass = (int) statement.getLong(bortleClassIndex);
                int landscapeIndex = (int) statement.getLong(landscapeIndexIndex);
                boolean showTopographicHorizon = ((int) statement.getLong(showTopographicHorizonIndex)) != 0;
                float constellationLinesAlpha = (float) statement.getDouble(constellationLinesAlphaIndex);
                float constellationArtBrightness = (float) statement.getDouble(constellationArtBrightnessIndex);
                float constellationBoundariesAlpha = (float) statement.getDouble(constellationBoundariesAlphaIndex);
                float deepSkySymbolBrightness = (float) statement.getDouble(deepSkySymbolBrightnessIndex);
                // Thirty-three positional arguments. Long runs of same-typed floats, such as
                // rotateX, rotateY and fieldOfView, or the four brightness and alpha values, would
                // compile if reordered, so the order must track the constructor exactly.
                result = new SkyViewSceneEntity(id, title, description, createdAt, rotateX, rotateY, fieldOfView, centerAz, centerAlt, displayFovHorizontal, displayFovVertical, julianDate, formattedDateTime, locationLatitude, locationLongitude, locationElevation, locationName, locationTimezoneId, selectedObjectId, selectedObjectName, selectedObjectLocked, showObjectPath, skyPathType, screenshotPath, showAtmosphere, showLandscape, bortleClass, landscapeIndex, showTopographicHorizon, constellationLinesAlpha, constellationArtBrightness, constellationBoundariesAlpha, deepSkySymbolBrightness);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Loads the user_event_presets row whose id equals entityId as a UserEventPresetEntity, or
     * null when absent. Reached through kind 25.
     */
    private final Object loadUserEventPresetById(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        UserEventPresetDao_Impl.Companion companion = UserEventPresetDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("SELECT * FROM user_event_presets WHERE id = ?");
        UserEventPresetEntity result = null;
        try {
            statement.bindLong(1, requestedId);
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int enabledEventTypesIndex = SQLiteStatementUtil.d(statement, "enabled_event_types");
            int daysAheadIndex = SQLiteStatementUtil.d(statement, "days_ahead");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "created_at");
            int modifiedAtIndex = SQLiteStatementUtil.d(statement, "modified_at");
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                String name = statement.i2(nameIndex);
                // enabled_event_types is kept as a single string exactly as stored. Any splitting
                // of it into separate types is left to code outside this class.
                String enabledEventTypes = statement.i2(enabledEventTypesIndex);
                // days_ahead is narrowed from the stored long to int and read without a null
                // check.
                int daysAhead = (int) statement.getLong(daysAheadIndex);
                long createdAt = statement.getLong(createdAtIndex);
                long modifiedAt = statement.getLong(modifiedAtIndex);
                result = new UserEventPresetEntity(id, name, enabledEventTypes, daysAhead, createdAt, modifiedAt);
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Deletes the user_event_presets row whose id equals entityId and returns Unit. Reached
     * through kind 26.
     */
    private final Object deleteUserEventPresetById(Object connectionValue) throws Exception {
        long requestedId = entityId;
        SQLiteConnection connection = (SQLiteConnection) connectionValue;
        UserEventPresetDao_Impl.Companion companion = UserEventPresetDao_Impl.Companion;
        connection.getClass();
        SQLiteStatement statement = connection.prepare("DELETE FROM user_event_presets WHERE id = ?");
        try {
            statement.bindLong(1, requestedId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the operation chosen by kind against the given argument. Only the branches for kinds 2
     * through 28 and the default take a SQLiteConnection.
     */
    @Override
    public final Object invoke(Object value) {
        // The try covers every branch, so checked exceptions declared by the helper methods, a
        // failed cast of the argument and database errors all reach the single catch below.
        try {
            // Kinds 0 through 4 are written inline. Kinds 5 through 28 delegate to one private
            // method each. Every other value falls to the default branch.
            switch (kind) {
                case 0:
                    // Ignores the argument and returns entityId boxed as a Long.
                    return Long.valueOf(entityId);
                case 1:
                    {
                        // A non-Context argument fails this cast with ClassCastException, which is
                        // rethrown unchanged by the catch.
                        Context context = (Context) value;
                        // Reads the static field observableTypes into a local. The list itself is
                        // not used further in this branch.
                        List list = ObjectListScreenKt.observableTypes;
                        context.getClass();
                        // A new TextView is created on every invocation. Nothing is cached in this
                        // instance.
                        TextView textView = new TextView(context);
                        // The text color is the value ColorKt.k returns for entityId, so in this
                        // branch entityId carries a color value and not a row id.
                        textView.setTextColor(ColorKt.k(entityId));
                        // The single-argument setTextSize treats 14 as scaled pixels, so the
                        // rendered size follows the user's font scale setting.
                        textView.setTextSize(14f);
                        return textView;
                    }
                case 2:
                    {
                        long id = entityId;
                        SQLiteConnection connection = (SQLiteConnection) value;
                        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
                        connection.getClass();
                        // Deletes the observation_logs row whose id equals entityId. Only the
                        // observation_logs table is named here. Photo rows for a log are removed
                        // separately through kind 9.
                        SQLiteStatement statement = connection.prepare("DELETE FROM observation_logs WHERE id = ?");
                        try {
                            statement.bindLong(1, id);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        // Unit is returned after the finally block has closed the statement. A
                        // failing step skips this line and propagates through the catch.
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        long id = entityId;
                        SQLiteConnection connection = (SQLiteConnection) value;
                        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
                        connection.getClass();
                        // Runs the same query and the same 62-column mapping as
                        // loadObservationLogById (kind 5). A change to the entity's columns has to
                        // be made in both places.
                        SQLiteStatement statement = connection.prepare("SELECT * FROM observation_logs WHERE id = ?");
                        try {
                            statement.bindLong(1, id);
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
                            if (statement.step()) {
                                // Named logId here, but it holds the row's own id column, which is
                                // the value matched against the bound entityId.
                                long logId = statement.getLong(idIndex);
                                String observationType = statement.i2(observationTypeIndex);
                                String objectId = statement.isNull(objectIdIndex) ? null : statement.i2(objectIdIndex);
                                String objectName = statement.isNull(objectNameIndex) ? null : statement.i2(objectNameIndex);
                                String objectType = statement.isNull(objectTypeIndex) ? null : statement.i2(objectTypeIndex);
                                String customTitle = statement.isNull(customTitleIndex) ? null : statement.i2(customTitleIndex);
                                String customIcon = statement.isNull(customIconIndex) ? null : statement.i2(customIconIndex);
                                long observationDate = statement.getLong(observationDateIndex);
                                Long observationEndDate = statement.isNull(observationEndDateIndex) ? null : Long.valueOf(statement.getLong(observationEndDateIndex));
                                String locationName = statement.isNull(locationNameIndex) ? null : statement.i2(locationNameIndex);
                                Double latitude = statement.isNull(latitudeIndex) ? null : Double.valueOf(statement.getDouble(latitudeIndex));
                                Double longitude = statement.isNull(longitudeIndex) ? null : Double.valueOf(statement.getDouble(longitudeIndex));
                                Double altitude = statement.isNull(altitudeIndex) ? null : Double.valueOf(statement.getDouble(altitudeIndex));
                                Integer seeing = statement.isNull(seeingIndex) ? null : (int) statement.getLong(seeingIndex);
                                Integer transparency = statement.isNull(transparencyIndex) ? null : (int) statement.getLong(transparencyIndex);
                                Integer bortleScale = statement.isNull(bortleScaleIndex) ? null : (int) statement.getLong(bortleScaleIndex);
                                Integer cloudCover = statement.isNull(cloudCoverIndex) ? null : (int) statement.getLong(cloudCoverIndex);
                                Double moonPhase = statement.isNull(moonPhaseIndex) ? null : Double.valueOf(statement.getDouble(moonPhaseIndex));
                                Integer humidity = statement.isNull(humidityIndex) ? null : (int) statement.getLong(humidityIndex);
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
                                boolean unaidedEye = ((int) statement.getLong(unaidedEyeIndex)) != 0;
                                String selectedTelescopeIds = statement.isNull(selectedTelescopeIdsIndex) ? null : statement.i2(selectedTelescopeIdsIndex);
                                String selectedEyepieceIds = statement.isNull(selectedEyepieceIdsIndex) ? null : statement.i2(selectedEyepieceIdsIndex);
                                String selectedBinocularsIds = statement.isNull(selectedBinocularsIdsIndex) ? null : statement.i2(selectedBinocularsIdsIndex);
                                String selectedCameraIds = statement.isNull(selectedCameraIdsIndex) ? null : statement.i2(selectedCameraIdsIndex);
                                String selectedFilterIds = statement.isNull(selectedFilterIdsIndex) ? null : statement.i2(selectedFilterIdsIndex);
                                String selectedMountIds = statement.isNull(selectedMountIdsIndex) ? null : statement.i2(selectedMountIdsIndex);
                                String description = statement.isNull(descriptionIndex) ? null : statement.i2(descriptionIndex);
                                Integer rating = statement.isNull(ratingIndex) ? null : (int) statement.getLong(ratingIndex);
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
                                String eventAngularDistance = statement.isNull(eventAngularDistanceIndex) ? null : statement.i2(eventAngularDistanceIndex);
                                boolean eventIsOccultation = ((int) statement.getLong(eventIsOccultationIndex)) != 0;
                                boolean eventIsVeryClose = ((int) statement.getLong(eventIsVeryCloseIndex)) != 0;
                                String eventEclipseDetailsJson = statement.isNull(eventEclipseDetailsJsonIndex) ? null : statement.i2(eventEclipseDetailsJsonIndex);
                                String eventIconResName = statement.isNull(eventIconResNameIndex) ? null : statement.i2(eventIconResNameIndex);
                                String eventIconRes2Name = statement.isNull(eventIconRes2NameIndex) ? null : statement.i2(eventIconRes2NameIndex);
                                // Argument order must match the ObservationLogEntity constructor
                                // exactly, mirroring the call in loadObservationLogById.
                                return new ObservationLogEntity(logId, observationType, objectId, objectName, objectType, customTitle, customIcon, observationDate, observationEndDate, locationName, latitude, longitude, altitude, seeing, transparency, bortleScale, cloudCover, moonPhase, humidity, temperature, windSpeed, telescope, aperture, focalLength, eyepiece, magnification, filter, mount, camera, binoculars, unaidedEye, selectedTelescopeIds, selectedEyepieceIds, selectedBinocularsIds, selectedCameraIds, selectedFilterIds, selectedMountIds, description, rating, rightAscension, declination, azimuth, objectAltitude, magnitude, createdAt, updatedAt, eventKey, eventType, eventTitle, eventDescription, eventLongDescription, eventCelestialObject1, eventCelestialObject1Id, eventCelestialObject2, eventCelestialObject2Id, eventJd, eventAngularDistance, eventIsOccultation, eventIsVeryClose, eventEclipseDetailsJson, eventIconResName, eventIconRes2Name);
                            }
                            // No matching row gives null. The enclosing finally still closes the
                            // statement.
                            return null;
                        } finally {
                            statement.close();
                        }
                    }
                case 4:
                    {
                        long photoId = entityId;
                        SQLiteConnection connection = (SQLiteConnection) value;
                        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
                        connection.getClass();
                        // Deletes a single photo by its own id. Kind 9 removes all photos of a log
                        // by logId instead.
                        SQLiteStatement statement = connection.prepare("DELETE FROM observation_log_photos WHERE id = ?");
                        try {
                            statement.bindLong(1, photoId);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return Unit.INSTANCE;
                    }
                case 5:
                    // Kinds 5 through 28 each forward the argument to one helper, which performs
                    // its own cast to SQLiteConnection.
                    return loadObservationLogById(value);
                case 6:
                    return loadFirstObservationLogPhoto(value);
                case 7:
                    return listObservationLogPhotos(value);
                case 8:
                    return loadObservationLogPhotoById(value);
                case 9:
                    return deleteObservationLogPhotosByLogId(value);
                case 10:
                    // Kinds 10 and 11 run the same COUNT(*) query through two different helpers
                    // and return the same Integer.
                    return countObservationLogPhotos(value);
                case 11:
                    return countObservationLogPhotosByLogId(value);
                case 12:
                    return listObservationLogPhotosOrdered(value);
                case 13:
                    return loadObservingList(value);
                case 14:
                    return countObservingListItems(value);
                case 15:
                    return loadObservingListRecord(value);
                case 16:
                    return deleteObservingListById(value);
                case 17:
                    // Kind 17 can return null, an empty list, where all other count kinds return
                    // 0.
                    return loadMaxObservingListItemSortOrder(value);
                case 18:
                    return listObservingListItemsSorted(value);
                case 19:
                    return listObservingListItems(value);
                case 20:
                    return deleteObservingListItemById(value);
                case 21:
                    return deleteObservingListItemsByListId(value);
                case 22:
                    return loadObservingListItemById(value);
                case 23:
                    return deleteSkyViewSceneById(value);
                case 24:
                    return loadSkyViewSceneById(value);
                case 25:
                    return loadUserEventPresetById(value);
                case 26:
                    return deleteUserEventPresetById(value);
                case 27:
                    return loadUserSkyAreaSearchPreset(value);
                case 28:
                    return deleteUserSkyAreaSearchPreset(value);
                // Every kind outside 0 through 28 ends up here, so an unexpected kind silently
                // runs this query instead of failing.
                default:
                    {
                        // entityId is used here as a lower limit on last_enqueue_time, not as a
                        // row id.
                        long lastEnqueueTime = entityId;
                        SQLiteConnection connection = (SQLiteConnection) value;
                        WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
                        connection.getClass();
                        // Keeps rows whose last_enqueue_time is at least the bound value and whose
                        // state is one of the listed integers, newest enqueue time first. With a
                        // bound of 1000 and rows at 900, 1000 and 1500, the result is the rows at
                        // 1500 and then 1000, if their states match.
                        SQLiteStatement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                        try {
                            statement.bindLong(1, lastEnqueueTime);
                            int idIndex = SQLiteStatementUtil.d(statement, "id");
                            int stateIndex = SQLiteStatementUtil.d(statement, "state");
                            int workerClassNameIndex = SQLiteStatementUtil.d(statement, "worker_class_name");
                            int inputMergerClassNameIndex = SQLiteStatementUtil.d(statement, "input_merger_class_name");
                            int inputIndex = SQLiteStatementUtil.d(statement, "input");
                            int outputIndex = SQLiteStatementUtil.d(statement, "output");
                            int initialDelayIndex = SQLiteStatementUtil.d(statement, "initial_delay");
                            int intervalDurationIndex = SQLiteStatementUtil.d(statement, "interval_duration");
                            int flexDurationIndex = SQLiteStatementUtil.d(statement, "flex_duration");
                            int runAttemptCountIndex = SQLiteStatementUtil.d(statement, "run_attempt_count");
                            int backoffPolicyIndex = SQLiteStatementUtil.d(statement, "backoff_policy");
                            int backoffDelayDurationIndex = SQLiteStatementUtil.d(statement, "backoff_delay_duration");
                            int lastEnqueueTimeIndex = SQLiteStatementUtil.d(statement, "last_enqueue_time");
                            int minimumRetentionDurationIndex = SQLiteStatementUtil.d(statement, "minimum_retention_duration");
                            int scheduleRequestedAtIndex = SQLiteStatementUtil.d(statement, "schedule_requested_at");
                            int runInForegroundIndex = SQLiteStatementUtil.d(statement, "run_in_foreground");
                            int outOfQuotaPolicyIndex = SQLiteStatementUtil.d(statement, "out_of_quota_policy");
                            int periodCountIndex = SQLiteStatementUtil.d(statement, "period_count");
                            int generationIndex = SQLiteStatementUtil.d(statement, "generation");
                            int nextScheduleTimeOverrideIndex = SQLiteStatementUtil.d(statement, "next_schedule_time_override");
                            int nextScheduleTimeOverrideGenerationIndex = SQLiteStatementUtil.d(statement, "next_schedule_time_override_generation");
                            int stopReasonIndex = SQLiteStatementUtil.d(statement, "stop_reason");
                            int traceTagIndex = SQLiteStatementUtil.d(statement, "trace_tag");
                            int backoffOnSystemInterruptionsIndex = SQLiteStatementUtil.d(statement, "backoff_on_system_interruptions");
                            int requiredNetworkTypeIndex = SQLiteStatementUtil.d(statement, "required_network_type");
                            int requiredNetworkRequestIndex = SQLiteStatementUtil.d(statement, "required_network_request");
                            int requiresChargingIndex = SQLiteStatementUtil.d(statement, "requires_charging");
                            int requiresDeviceIdleIndex = SQLiteStatementUtil.d(statement, "requires_device_idle");
                            int requiresBatteryNotLowIndex = SQLiteStatementUtil.d(statement, "requires_battery_not_low");
                            int requiresStorageNotLowIndex = SQLiteStatementUtil.d(statement, "requires_storage_not_low");
                            int triggerContentUpdateDelayIndex = SQLiteStatementUtil.d(statement, "trigger_content_update_delay");
                            int triggerMaxContentDelayIndex = SQLiteStatementUtil.d(statement, "trigger_max_content_delay");
                            int contentUriTriggersIndex = SQLiteStatementUtil.d(statement, "content_uri_triggers");
                            // Rows accumulate in this list, which stays empty and non-null when
                            // nothing matches.
                            ArrayList destination = new ArrayList();
                            while (statement.step()) {
                                String id = statement.i2(idIndex);
                                // WorkManager's WorkTypeConverters turn the stored ints back into
                                // the State, BackoffPolicy, OutOfQuotaPolicy and NetworkType enums
                                // used by WorkSpec.
                                WorkInfo.State stateValue = WorkTypeConverters.intToState((int) statement.getLong(stateIndex));
                                String workerClassName = statement.i2(workerClassNameIndex);
                                String inputMergerClassName = statement.i2(inputMergerClassNameIndex);
                                // Input and output are stored as blobs and rebuilt into
                                // WorkManager Data objects through Data.Companion.fromByteArray.
                                Data input = Data.Companion.fromByteArray(statement.getBlob(inputIndex));
                                Data output = Data.Companion.fromByteArray(statement.getBlob(outputIndex));
                                long initialDelay = statement.getLong(initialDelayIndex);
                                long intervalDuration = statement.getLong(intervalDurationIndex);
                                long flexDuration = statement.getLong(flexDurationIndex);
                                int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                                BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(backoffPolicyIndex));
                                long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                                // workEnqueueTime is the row's own last_enqueue_time, which is at
                                // least the bound lastEnqueueTime because of the WHERE clause.
                                long workEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                                long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                                long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                                boolean runInForeground = ((int) statement.getLong(runInForegroundIndex)) != 0;
                                OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyIndex));
                                int periodCount = (int) statement.getLong(periodCountIndex);
                                int generation = (int) statement.getLong(generationIndex);
                                long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                                int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                                int stopReason = (int) statement.getLong(stopReasonIndex);
                                // trace_tag is the only text column here guarded by isNull.
                                String traceTag = statement.isNull(traceTagIndex) ? null : statement.i2(traceTagIndex);
                                // The nullable flag is read in two steps. NULL becomes a null
                                // Integer, and any stored number becomes a boxed Integer.
                                Integer backoffOnSystemInterruptionsValue = statement.isNull(backoffOnSystemInterruptionsIndex) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsIndex));
                                // Maps the Integer to a Boolean while keeping null. Null stays
                                // null, 0 gives false and 1 gives true, so WorkSpec can tell an
                                // unset flag from an explicit false.
                                Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue == null ? null : Boolean.valueOf(backoffOnSystemInterruptionsValue != 0);
                                NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(requiredNetworkTypeIndex));
                                // The network request blob is converted by WorkTypeConverters into
                                // a NetworkRequestCompat, which is passed to Constraints together
                                // with the plain NetworkType.
                                NetworkRequestCompat requiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(requiredNetworkRequestIndex));
                                boolean requiresCharging = ((int) statement.getLong(requiresChargingIndex)) != 0;
                                boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleIndex)) != 0;
                                boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowIndex)) != 0;
                                boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowIndex)) != 0;
                                long contentTriggerUpdateDelayMillis = statement.getLong(triggerContentUpdateDelayIndex);
                                long contentTriggerMaxDelayMillis = statement.getLong(triggerMaxContentDelayIndex);
                                // The content URI triggers are stored as one blob and decoded into
                                // a Set of ContentUriTrigger values.
                                Set<Constraints.ContentUriTrigger> contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(contentUriTriggersIndex));
                                // The constraint columns are grouped into a Constraints object
                                // first, because WorkSpec takes them as one argument rather than
                                // as separate columns.
                                Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers);
                                // Twenty-five positional arguments. Several longs in a row
                                // (initialDelay, intervalDuration, flexDuration, and the enqueue,
                                // retention and schedule times) must stay in WorkSpec's
                                // constructor order, because a swap between them still compiles.
                                destination.add(new WorkSpec(id, stateValue, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, workEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                            }
                            return destination;
                        } finally {
                            statement.close();
                        }
                    }
            }
        } catch (Throwable t) {
            // The throw keyword lets the compiler see that this path ends. rethrow itself throws
            // before returning, so the original throwable, not a wrapper, reaches the caller.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails. Any throwable, checked or
        // unchecked, is thrown as itself, even though invoke declares no checked exceptions.
        throw (T) thrown;
    }
}
