/*
 * Bundles many unrelated single-argument functions behind one Kotlin Function1, with the int given
 * to the constructor choosing which branch of invoke runs on every call. Some branches take a
 * SQLiteConnection and run one SQL statement against observation_logs or observing_lists. These
 * turn rows into ObservationLogEntity, ObservingListEntity, ObjectLogCount, string or count
 * results, or delete every row, and each prepared statement is closed in a finally block. The
 * other branches take a screen model such as an ObservingListItem, MenuItem, ObservingList or
 * FavoriteList and return a key, label or field, or return Unit. The only state is the final
 * selector, and the caller must pass the argument type the chosen branch casts to.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObjectLogCount;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity;
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListEntity;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared implementation of several single-argument functions; {@link #classId} selects which one runs.
 */
public final class DaoQueryFunction2 implements Function1 {
    /**
     * Picks the branch of invoke for the whole life of the instance; it is final and set only in
     * the constructor, so one object always behaves as the same function. Values 0 to 28 have a
     * case of their own; any other value, negative ones included, reaches the default branch,
     * which casts its argument to ObservingList.
     */
    private final int classId;

    /**
     * Stores the selector with no range check, so an unknown value is not rejected here; it only
     * shows up later in invoke, where both 29 and -1 run the default branch and return an
     * ObservingList's listId.
     */
    public DaoQueryFunction2(int i) {
        this.classId = i;
    }

    /**
     * Runs the newest-first query over observation_logs on the given connection and returns every
     * row as an ObservationLogEntity in an ArrayList, typed as Object so invoke can return it as
     * is; case 6 of invoke is its caller. An empty table gives an empty list, never null. The
     * connection is only borrowed: the method closes the statement it prepares but never the
     * connection itself.
     */
    private final Object queryObservationLogs(SQLiteConnection connection) {
        // Assigned only once step reports that no row is left, just before the loop is left, so it
        // always holds the fully built list.
        ArrayList result;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        // Sorting by observationDate DESC puts the largest stored value first: rows dated 300, 100
        // and 200 come back as 300, 200, 100. Rows with equal dates have no tie-breaker, so their
        // relative order is left to SQLite.
        String _sql = "SELECT * FROM observation_logs ORDER BY observationDate DESC";
        // prepare sits outside the try, so if it throws there is no statement to close and the
        // exception goes straight to the caller; once it succeeds, the finally block below takes
        // over ownership of the statement.
        SQLiteStatement _stmt = connection.prepare(_sql);
        try {
            // Every column index is computed once, before the first step, from the statement and
            // the column's name, and the resulting ints are reused for every row rather than being
            // worked out again per row.
            int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
            int _columnIndexOfObservationType = SQLiteStatementUtil.d(_stmt, "observationType");
            int _columnIndexOfObjectId = SQLiteStatementUtil.d(_stmt, "objectId");
            int _columnIndexOfObjectName = SQLiteStatementUtil.d(_stmt, "objectName");
            int _columnIndexOfObjectType = SQLiteStatementUtil.d(_stmt, "objectType");
            int _columnIndexOfCustomTitle = SQLiteStatementUtil.d(_stmt, "customTitle");
            int _columnIndexOfCustomIcon = SQLiteStatementUtil.d(_stmt, "customIcon");
            int _columnIndexOfObservationDate = SQLiteStatementUtil.d(_stmt, "observationDate");
            int _columnIndexOfObservationEndDate = SQLiteStatementUtil.d(_stmt, "observationEndDate");
            int _columnIndexOfLocationName = SQLiteStatementUtil.d(_stmt, "locationName");
            int _columnIndexOfLatitude = SQLiteStatementUtil.d(_stmt, "latitude");
            int _columnIndexOfLongitude = SQLiteStatementUtil.d(_stmt, "longitude");
            int _columnIndexOfAltitude = SQLiteStatementUtil.d(_stmt, "altitude");
            int _columnIndexOfSeeing = SQLiteStatementUtil.d(_stmt, "seeing");
            int _columnIndexOfTransparency = SQLiteStatementUtil.d(_stmt, "transparency");
            int _columnIndexOfBortleScale = SQLiteStatementUtil.d(_stmt, "bortleScale");
            int _columnIndexOfCloudCover = SQLiteStatementUtil.d(_stmt, "cloudCover");
            int _columnIndexOfMoonPhase = SQLiteStatementUtil.d(_stmt, "moonPhase");
            int _columnIndexOfHumidity = SQLiteStatementUtil.d(_stmt, "humidity");
            int _columnIndexOfTemperature = SQLiteStatementUtil.d(_stmt, "temperature");
            int _columnIndexOfWindSpeed = SQLiteStatementUtil.d(_stmt, "windSpeed");
            int _columnIndexOfTelescope = SQLiteStatementUtil.d(_stmt, "telescope");
            int _columnIndexOfAperture = SQLiteStatementUtil.d(_stmt, "aperture");
            int _columnIndexOfFocalLength = SQLiteStatementUtil.d(_stmt, "focalLength");
            int _columnIndexOfEyepiece = SQLiteStatementUtil.d(_stmt, "eyepiece");
            int _columnIndexOfMagnification = SQLiteStatementUtil.d(_stmt, "magnification");
            int _columnIndexOfFilter = SQLiteStatementUtil.d(_stmt, "filter");
            int _columnIndexOfMount = SQLiteStatementUtil.d(_stmt, "mount");
            int _columnIndexOfCamera = SQLiteStatementUtil.d(_stmt, "camera");
            int _columnIndexOfBinoculars = SQLiteStatementUtil.d(_stmt, "binoculars");
            int _columnIndexOfUnaidedEye = SQLiteStatementUtil.d(_stmt, "unaidedEye");
            int _columnIndexOfSelectedTelescopeIds = SQLiteStatementUtil.d(_stmt, "selectedTelescopeIds");
            int _columnIndexOfSelectedEyepieceIds = SQLiteStatementUtil.d(_stmt, "selectedEyepieceIds");
            int _columnIndexOfSelectedBinocularsIds = SQLiteStatementUtil.d(_stmt, "selectedBinocularsIds");
            int _columnIndexOfSelectedCameraIds = SQLiteStatementUtil.d(_stmt, "selectedCameraIds");
            int _columnIndexOfSelectedFilterIds = SQLiteStatementUtil.d(_stmt, "selectedFilterIds");
            int _columnIndexOfSelectedMountIds = SQLiteStatementUtil.d(_stmt, "selectedMountIds");
            int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt, "description");
            int _columnIndexOfRating = SQLiteStatementUtil.d(_stmt, "rating");
            int _columnIndexOfRightAscension = SQLiteStatementUtil.d(_stmt, "rightAscension");
            int _columnIndexOfDeclination = SQLiteStatementUtil.d(_stmt, "declination");
            int _columnIndexOfAzimuth = SQLiteStatementUtil.d(_stmt, "azimuth");
            int _columnIndexOfObjectAltitude = SQLiteStatementUtil.d(_stmt, "objectAltitude");
            int _columnIndexOfMagnitude = SQLiteStatementUtil.d(_stmt, "magnitude");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt, "createdAt");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.d(_stmt, "updatedAt");
            int _columnIndexOfEventKey = SQLiteStatementUtil.d(_stmt, "eventKey");
            int _columnIndexOfEventType = SQLiteStatementUtil.d(_stmt, "eventType");
            int _columnIndexOfEventTitle = SQLiteStatementUtil.d(_stmt, "eventTitle");
            int _columnIndexOfEventDescription = SQLiteStatementUtil.d(_stmt, "eventDescription");
            int _columnIndexOfEventLongDescription = SQLiteStatementUtil.d(_stmt, "eventLongDescription");
            int _columnIndexOfEventCelestialObject1 = SQLiteStatementUtil.d(_stmt, "eventCelestialObject1");
            int _columnIndexOfEventCelestialObject1Id = SQLiteStatementUtil.d(_stmt, "eventCelestialObject1Id");
            int _columnIndexOfEventCelestialObject2 = SQLiteStatementUtil.d(_stmt, "eventCelestialObject2");
            int _columnIndexOfEventCelestialObject2Id = SQLiteStatementUtil.d(_stmt, "eventCelestialObject2Id");
            int _columnIndexOfEventJd = SQLiteStatementUtil.d(_stmt, "eventJd");
            int _columnIndexOfEventAngularDistance = SQLiteStatementUtil.d(_stmt, "eventAngularDistance");
            int _columnIndexOfEventIsOccultation = SQLiteStatementUtil.d(_stmt, "eventIsOccultation");
            int _columnIndexOfEventIsVeryClose = SQLiteStatementUtil.d(_stmt, "eventIsVeryClose");
            int _columnIndexOfEventEclipseDetailsJson = SQLiteStatementUtil.d(_stmt, "eventEclipseDetailsJson");
            int _columnIndexOfEventIconResName = SQLiteStatementUtil.d(_stmt, "eventIconResName");
            int _columnIndexOfEventIconRes2Name = SQLiteStatementUtil.d(_stmt, "eventIconRes2Name");
            // The list grows by exactly one entity per row, in the order step delivers the rows,
            // so it keeps the order set by the ORDER BY clause.
            ArrayList _collection = new ArrayList();
            while (true) {
                // step moves to the next result row and returns false when none are left; with
                // zero rows the else branch runs on the first pass and the empty list is returned.
                if (_stmt.step()) {
                    // id, observationType, observationDate, createdAt and updatedAt are taken
                    // without an isNull check, unlike most other columns, so the code expects
                    // these columns to hold a value in every row.
                    long id = _stmt.getLong(_columnIndexOfId);
                    String observationType = _stmt.i2(_columnIndexOfObservationType);
                    // Nullable columns share one pattern: isNull is checked first and Java null is
                    // used when the column is SQL NULL; otherwise the value is taken and, for
                    // numbers, boxed. Checking first keeps a missing value apart from a real zero:
                    // a latitude of 0.0 on the equator stays 0.0, while an unset latitude stays
                    // null.
                    String objectId = _stmt.isNull(_columnIndexOfObjectId) ? null : _stmt.i2(_columnIndexOfObjectId);
                    String objectName = _stmt.isNull(_columnIndexOfObjectName) ? null : _stmt.i2(_columnIndexOfObjectName);
                    String objectType = _stmt.isNull(_columnIndexOfObjectType) ? null : _stmt.i2(_columnIndexOfObjectType);
                    String customTitle = _stmt.isNull(_columnIndexOfCustomTitle) ? null : _stmt.i2(_columnIndexOfCustomTitle);
                    String customIcon = _stmt.isNull(_columnIndexOfCustomIcon) ? null : _stmt.i2(_columnIndexOfCustomIcon);
                    long observationDate = _stmt.getLong(_columnIndexOfObservationDate);
                    // The end date is boxed into a Long so a log without one yields null, while
                    // observationDate, taken above, is a primitive long that is always present.
                    Long observationEndDate = _stmt.isNull(_columnIndexOfObservationEndDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfObservationEndDate));
                    String locationName = _stmt.isNull(_columnIndexOfLocationName) ? null : _stmt.i2(_columnIndexOfLocationName);
                    Double latitude = _stmt.isNull(_columnIndexOfLatitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfLatitude));
                    Double longitude = _stmt.isNull(_columnIndexOfLongitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfLongitude));
                    Double altitude = _stmt.isNull(_columnIndexOfAltitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfAltitude));
                    // Whole-number columns such as seeing, transparency, bortleScale, cloudCover,
                    // humidity and rating are read as long and narrowed by an int cast, which
                    // keeps only the low 32 bits; ordinary values such as a seeing of 4 or a
                    // cloudCover of 80 pass through unchanged.
                    Integer seeing = _stmt.isNull(_columnIndexOfSeeing) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfSeeing));
                    Integer transparency = _stmt.isNull(_columnIndexOfTransparency) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfTransparency));
                    Integer bortleScale = _stmt.isNull(_columnIndexOfBortleScale) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfBortleScale));
                    Integer cloudCover = _stmt.isNull(_columnIndexOfCloudCover) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfCloudCover));
                    // moonPhase, temperature and windSpeed stay boxed Doubles rather than being
                    // narrowed like the whole-number fields, so a fractional moon phase of 0.5 or
                    // a temperature of -3.5 survives as is.
                    Double moonPhase = _stmt.isNull(_columnIndexOfMoonPhase) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfMoonPhase));
                    Integer humidity = _stmt.isNull(_columnIndexOfHumidity) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfHumidity));
                    Double temperature = _stmt.isNull(_columnIndexOfTemperature) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfTemperature));
                    Double windSpeed = _stmt.isNull(_columnIndexOfWindSpeed) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfWindSpeed));
                    String telescope = _stmt.isNull(_columnIndexOfTelescope) ? null : _stmt.i2(_columnIndexOfTelescope);
                    Double aperture = _stmt.isNull(_columnIndexOfAperture) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfAperture));
                    Double focalLength = _stmt.isNull(_columnIndexOfFocalLength) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfFocalLength));
                    String eyepiece = _stmt.isNull(_columnIndexOfEyepiece) ? null : _stmt.i2(_columnIndexOfEyepiece);
                    Double magnification = _stmt.isNull(_columnIndexOfMagnification) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfMagnification));
                    String filter = _stmt.isNull(_columnIndexOfFilter) ? null : _stmt.i2(_columnIndexOfFilter);
                    String mount = _stmt.isNull(_columnIndexOfMount) ? null : _stmt.i2(_columnIndexOfMount);
                    String camera = _stmt.isNull(_columnIndexOfCamera) ? null : _stmt.i2(_columnIndexOfCamera);
                    String binoculars = _stmt.isNull(_columnIndexOfBinoculars) ? null : _stmt.i2(_columnIndexOfBinoculars);
                    // Boolean columns are stored as integers: the value is narrowed to int and
                    // compared with zero, so 1 gives true and 0 gives false. There is no isNull
                    // check, so the flag needs a value in every row.
                    boolean unaidedEye = ((int) _stmt.getLong(_columnIndexOfUnaidedEye)) != 0;
                    // The selected equipment id columns are passed on as the single stored string
                    // or null; this reader does no splitting or parsing of them, so their format
                    // is whatever was written to the table.
                    String selectedTelescopeIds = _stmt.isNull(_columnIndexOfSelectedTelescopeIds) ? null : _stmt.i2(_columnIndexOfSelectedTelescopeIds);
                    String selectedEyepieceIds = _stmt.isNull(_columnIndexOfSelectedEyepieceIds) ? null : _stmt.i2(_columnIndexOfSelectedEyepieceIds);
                    String selectedBinocularsIds = _stmt.isNull(_columnIndexOfSelectedBinocularsIds) ? null : _stmt.i2(_columnIndexOfSelectedBinocularsIds);
                    String selectedCameraIds = _stmt.isNull(_columnIndexOfSelectedCameraIds) ? null : _stmt.i2(_columnIndexOfSelectedCameraIds);
                    String selectedFilterIds = _stmt.isNull(_columnIndexOfSelectedFilterIds) ? null : _stmt.i2(_columnIndexOfSelectedFilterIds);
                    String selectedMountIds = _stmt.isNull(_columnIndexOfSelectedMountIds) ? null : _stmt.i2(_columnIndexOfSelectedMountIds);
                    String description = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.i2(_columnIndexOfDescription);
                    Integer rating = _stmt.isNull(_columnIndexOfRating) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfRating));
                    Double rightAscension = _stmt.isNull(_columnIndexOfRightAscension) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfRightAscension));
                    Double declination = _stmt.isNull(_columnIndexOfDeclination) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfDeclination));
                    Double azimuth = _stmt.isNull(_columnIndexOfAzimuth) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfAzimuth));
                    Double objectAltitude = _stmt.isNull(_columnIndexOfObjectAltitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfObjectAltitude));
                    Double magnitude = _stmt.isNull(_columnIndexOfMagnitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfMagnitude));
                    long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                    long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                    String eventKey = _stmt.isNull(_columnIndexOfEventKey) ? null : _stmt.i2(_columnIndexOfEventKey);
                    String eventType = _stmt.isNull(_columnIndexOfEventType) ? null : _stmt.i2(_columnIndexOfEventType);
                    String eventTitle = _stmt.isNull(_columnIndexOfEventTitle) ? null : _stmt.i2(_columnIndexOfEventTitle);
                    String eventDescription = _stmt.isNull(_columnIndexOfEventDescription) ? null : _stmt.i2(_columnIndexOfEventDescription);
                    String eventLongDescription = _stmt.isNull(_columnIndexOfEventLongDescription) ? null : _stmt.i2(_columnIndexOfEventLongDescription);
                    String eventCelestialObject1 = _stmt.isNull(_columnIndexOfEventCelestialObject1) ? null : _stmt.i2(_columnIndexOfEventCelestialObject1);
                    String eventCelestialObject1Id = _stmt.isNull(_columnIndexOfEventCelestialObject1Id) ? null : _stmt.i2(_columnIndexOfEventCelestialObject1Id);
                    String eventCelestialObject2 = _stmt.isNull(_columnIndexOfEventCelestialObject2) ? null : _stmt.i2(_columnIndexOfEventCelestialObject2);
                    String eventCelestialObject2Id = _stmt.isNull(_columnIndexOfEventCelestialObject2Id) ? null : _stmt.i2(_columnIndexOfEventCelestialObject2Id);
                    // eventJd is a boxed Double, null for logs that have no event value stored in
                    // that column.
                    Double eventJd = _stmt.isNull(_columnIndexOfEventJd) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfEventJd));
                    // eventAngularDistance is kept as a String, not a number, even though eventJd
                    // beside it is a Double, so it reaches the entity exactly as stored.
                    String eventAngularDistance = _stmt.isNull(_columnIndexOfEventAngularDistance) ? null : _stmt.i2(_columnIndexOfEventAngularDistance);
                    // Both event flags follow the integer-to-boolean rule used for unaidedEye, so
                    // a row that is not tied to any event still needs a value in these two
                    // columns.
                    boolean eventIsOccultation = ((int) _stmt.getLong(_columnIndexOfEventIsOccultation)) != 0;
                    boolean eventIsVeryClose = ((int) _stmt.getLong(_columnIndexOfEventIsVeryClose)) != 0;
                    // The eclipse details column is handed on as raw stored text or null; nothing
                    // here parses it, so a malformed value only surfaces wherever the entity's
                    // field is later read.
                    String eventEclipseDetailsJson = _stmt.isNull(_columnIndexOfEventEclipseDetailsJson) ? null : _stmt.i2(_columnIndexOfEventEclipseDetailsJson);
                    String eventIconResName = _stmt.isNull(_columnIndexOfEventIconResName) ? null : _stmt.i2(_columnIndexOfEventIconResName);
                    String eventIconRes2Name = _stmt.isNull(_columnIndexOfEventIconRes2Name) ? null : _stmt.i2(_columnIndexOfEventIconRes2Name);
                    // Arguments reach the ObservationLogEntity constructor purely by position, so
                    // this list must stay in the same order as the constructor's parameters.
                    // Adding a column means adding its index, its per-row read and its argument
                    // here. Swapping two adjacent String values, such as objectName and
                    // objectType, would still compile and store each in the other's field.
                    _collection.add(new ObservationLogEntity(id, observationType, objectId, objectName, objectType, customTitle, customIcon, observationDate, observationEndDate, locationName, latitude, longitude, altitude, seeing, transparency, bortleScale, cloudCover, moonPhase, humidity, temperature, windSpeed, telescope, aperture, focalLength, eyepiece, magnification, filter, mount, camera, binoculars, unaidedEye, selectedTelescopeIds, selectedEyepieceIds, selectedBinocularsIds, selectedCameraIds, selectedFilterIds, selectedMountIds, description, rating, rightAscension, declination, azimuth, objectAltitude, magnitude, createdAt, updatedAt, eventKey, eventType, eventTitle, eventDescription, eventLongDescription, eventCelestialObject1, eventCelestialObject1Id, eventCelestialObject2, eventCelestialObject2Id, eventJd, eventAngularDistance, eventIsOccultation, eventIsVeryClose, eventEclipseDetailsJson, eventIconResName, eventIconRes2Name));
                } else {
                    // The only way out of the loop: the finished list is captured and the loop
                    // breaks, and the return below then hands it back, with the finally block
                    // closing the statement on the way out.
                    result = _collection;
                    break;
                }
            }
            return result;
        } finally {
            // Closing here releases the prepared statement even when a read inside the loop
            // throws; without the finally block, a call that failed midway would leave the
            // statement never closed.
            _stmt.close();
        }
    }

    /**
     * Same query, column handling and result shape as queryObservationLogs; case 7 of invoke calls
     * this method and case 6 calls the other. A change to the observation_logs columns therefore
     * has to be made here, in queryObservationLogs and in the row reader of case 4.
     */
    private final Object queryAllObservationLogs(SQLiteConnection connection) {
        ArrayList result;
        ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
        String _sql = "SELECT * FROM observation_logs ORDER BY observationDate DESC";
        // As in the other readers, a failing prepare throws before the try is entered, so no close
        // is attempted on a statement that was never created.
        SQLiteStatement _stmt = connection.prepare(_sql);
        try {
            // Index variables are local to this call and are worked out again each time the method
            // runs, so each call uses indexes taken from the statement it just prepared.
            int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
            int _columnIndexOfObservationType = SQLiteStatementUtil.d(_stmt, "observationType");
            int _columnIndexOfObjectId = SQLiteStatementUtil.d(_stmt, "objectId");
            int _columnIndexOfObjectName = SQLiteStatementUtil.d(_stmt, "objectName");
            int _columnIndexOfObjectType = SQLiteStatementUtil.d(_stmt, "objectType");
            int _columnIndexOfCustomTitle = SQLiteStatementUtil.d(_stmt, "customTitle");
            int _columnIndexOfCustomIcon = SQLiteStatementUtil.d(_stmt, "customIcon");
            int _columnIndexOfObservationDate = SQLiteStatementUtil.d(_stmt, "observationDate");
            int _columnIndexOfObservationEndDate = SQLiteStatementUtil.d(_stmt, "observationEndDate");
            int _columnIndexOfLocationName = SQLiteStatementUtil.d(_stmt, "locationName");
            int _columnIndexOfLatitude = SQLiteStatementUtil.d(_stmt, "latitude");
            int _columnIndexOfLongitude = SQLiteStatementUtil.d(_stmt, "longitude");
            int _columnIndexOfAltitude = SQLiteStatementUtil.d(_stmt, "altitude");
            int _columnIndexOfSeeing = SQLiteStatementUtil.d(_stmt, "seeing");
            int _columnIndexOfTransparency = SQLiteStatementUtil.d(_stmt, "transparency");
            int _columnIndexOfBortleScale = SQLiteStatementUtil.d(_stmt, "bortleScale");
            int _columnIndexOfCloudCover = SQLiteStatementUtil.d(_stmt, "cloudCover");
            int _columnIndexOfMoonPhase = SQLiteStatementUtil.d(_stmt, "moonPhase");
            int _columnIndexOfHumidity = SQLiteStatementUtil.d(_stmt, "humidity");
            int _columnIndexOfTemperature = SQLiteStatementUtil.d(_stmt, "temperature");
            int _columnIndexOfWindSpeed = SQLiteStatementUtil.d(_stmt, "windSpeed");
            int _columnIndexOfTelescope = SQLiteStatementUtil.d(_stmt, "telescope");
            int _columnIndexOfAperture = SQLiteStatementUtil.d(_stmt, "aperture");
            int _columnIndexOfFocalLength = SQLiteStatementUtil.d(_stmt, "focalLength");
            int _columnIndexOfEyepiece = SQLiteStatementUtil.d(_stmt, "eyepiece");
            int _columnIndexOfMagnification = SQLiteStatementUtil.d(_stmt, "magnification");
            int _columnIndexOfFilter = SQLiteStatementUtil.d(_stmt, "filter");
            int _columnIndexOfMount = SQLiteStatementUtil.d(_stmt, "mount");
            int _columnIndexOfCamera = SQLiteStatementUtil.d(_stmt, "camera");
            int _columnIndexOfBinoculars = SQLiteStatementUtil.d(_stmt, "binoculars");
            int _columnIndexOfUnaidedEye = SQLiteStatementUtil.d(_stmt, "unaidedEye");
            int _columnIndexOfSelectedTelescopeIds = SQLiteStatementUtil.d(_stmt, "selectedTelescopeIds");
            int _columnIndexOfSelectedEyepieceIds = SQLiteStatementUtil.d(_stmt, "selectedEyepieceIds");
            int _columnIndexOfSelectedBinocularsIds = SQLiteStatementUtil.d(_stmt, "selectedBinocularsIds");
            int _columnIndexOfSelectedCameraIds = SQLiteStatementUtil.d(_stmt, "selectedCameraIds");
            int _columnIndexOfSelectedFilterIds = SQLiteStatementUtil.d(_stmt, "selectedFilterIds");
            int _columnIndexOfSelectedMountIds = SQLiteStatementUtil.d(_stmt, "selectedMountIds");
            int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt, "description");
            int _columnIndexOfRating = SQLiteStatementUtil.d(_stmt, "rating");
            int _columnIndexOfRightAscension = SQLiteStatementUtil.d(_stmt, "rightAscension");
            int _columnIndexOfDeclination = SQLiteStatementUtil.d(_stmt, "declination");
            int _columnIndexOfAzimuth = SQLiteStatementUtil.d(_stmt, "azimuth");
            int _columnIndexOfObjectAltitude = SQLiteStatementUtil.d(_stmt, "objectAltitude");
            int _columnIndexOfMagnitude = SQLiteStatementUtil.d(_stmt, "magnitude");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt, "createdAt");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.d(_stmt, "updatedAt");
            int _columnIndexOfEventKey = SQLiteStatementUtil.d(_stmt, "eventKey");
            int _columnIndexOfEventType = SQLiteStatementUtil.d(_stmt, "eventType");
            int _columnIndexOfEventTitle = SQLiteStatementUtil.d(_stmt, "eventTitle");
            int _columnIndexOfEventDescription = SQLiteStatementUtil.d(_stmt, "eventDescription");
            int _columnIndexOfEventLongDescription = SQLiteStatementUtil.d(_stmt, "eventLongDescription");
            int _columnIndexOfEventCelestialObject1 = SQLiteStatementUtil.d(_stmt, "eventCelestialObject1");
            int _columnIndexOfEventCelestialObject1Id = SQLiteStatementUtil.d(_stmt, "eventCelestialObject1Id");
            int _columnIndexOfEventCelestialObject2 = SQLiteStatementUtil.d(_stmt, "eventCelestialObject2");
            int _columnIndexOfEventCelestialObject2Id = SQLiteStatementUtil.d(_stmt, "eventCelestialObject2Id");
            int _columnIndexOfEventJd = SQLiteStatementUtil.d(_stmt, "eventJd");
            int _columnIndexOfEventAngularDistance = SQLiteStatementUtil.d(_stmt, "eventAngularDistance");
            int _columnIndexOfEventIsOccultation = SQLiteStatementUtil.d(_stmt, "eventIsOccultation");
            int _columnIndexOfEventIsVeryClose = SQLiteStatementUtil.d(_stmt, "eventIsVeryClose");
            int _columnIndexOfEventEclipseDetailsJson = SQLiteStatementUtil.d(_stmt, "eventEclipseDetailsJson");
            int _columnIndexOfEventIconResName = SQLiteStatementUtil.d(_stmt, "eventIconResName");
            int _columnIndexOfEventIconRes2Name = SQLiteStatementUtil.d(_stmt, "eventIconRes2Name");
            // A fresh list per call: two calls never share or append to the same collection, and
            // the caller receives a list that holds only this query's rows.
            ArrayList _collection = new ArrayList();
            while (true) {
                if (_stmt.step()) {
                    long id = _stmt.getLong(_columnIndexOfId);
                    // observationType is the one text column here taken with no null guard;
                    // objectId, objectName and the other text columns may be SQL NULL and become
                    // Java null.
                    String observationType = _stmt.i2(_columnIndexOfObservationType);
                    String objectId = _stmt.isNull(_columnIndexOfObjectId) ? null : _stmt.i2(_columnIndexOfObjectId);
                    String objectName = _stmt.isNull(_columnIndexOfObjectName) ? null : _stmt.i2(_columnIndexOfObjectName);
                    String objectType = _stmt.isNull(_columnIndexOfObjectType) ? null : _stmt.i2(_columnIndexOfObjectType);
                    String customTitle = _stmt.isNull(_columnIndexOfCustomTitle) ? null : _stmt.i2(_columnIndexOfCustomTitle);
                    String customIcon = _stmt.isNull(_columnIndexOfCustomIcon) ? null : _stmt.i2(_columnIndexOfCustomIcon);
                    // observationDate is the sort key of the query and is kept as a primitive
                    // long, so every entity in the result carries a date value.
                    long observationDate = _stmt.getLong(_columnIndexOfObservationDate);
                    Long observationEndDate = _stmt.isNull(_columnIndexOfObservationEndDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfObservationEndDate));
                    String locationName = _stmt.isNull(_columnIndexOfLocationName) ? null : _stmt.i2(_columnIndexOfLocationName);
                    Double latitude = _stmt.isNull(_columnIndexOfLatitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfLatitude));
                    Double longitude = _stmt.isNull(_columnIndexOfLongitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfLongitude));
                    Double altitude = _stmt.isNull(_columnIndexOfAltitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfAltitude));
                    Integer seeing = _stmt.isNull(_columnIndexOfSeeing) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfSeeing));
                    Integer transparency = _stmt.isNull(_columnIndexOfTransparency) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfTransparency));
                    Integer bortleScale = _stmt.isNull(_columnIndexOfBortleScale) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfBortleScale));
                    Integer cloudCover = _stmt.isNull(_columnIndexOfCloudCover) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfCloudCover));
                    Double moonPhase = _stmt.isNull(_columnIndexOfMoonPhase) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfMoonPhase));
                    Integer humidity = _stmt.isNull(_columnIndexOfHumidity) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfHumidity));
                    Double temperature = _stmt.isNull(_columnIndexOfTemperature) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfTemperature));
                    Double windSpeed = _stmt.isNull(_columnIndexOfWindSpeed) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfWindSpeed));
                    String telescope = _stmt.isNull(_columnIndexOfTelescope) ? null : _stmt.i2(_columnIndexOfTelescope);
                    Double aperture = _stmt.isNull(_columnIndexOfAperture) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfAperture));
                    Double focalLength = _stmt.isNull(_columnIndexOfFocalLength) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfFocalLength));
                    String eyepiece = _stmt.isNull(_columnIndexOfEyepiece) ? null : _stmt.i2(_columnIndexOfEyepiece);
                    Double magnification = _stmt.isNull(_columnIndexOfMagnification) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfMagnification));
                    String filter = _stmt.isNull(_columnIndexOfFilter) ? null : _stmt.i2(_columnIndexOfFilter);
                    String mount = _stmt.isNull(_columnIndexOfMount) ? null : _stmt.i2(_columnIndexOfMount);
                    String camera = _stmt.isNull(_columnIndexOfCamera) ? null : _stmt.i2(_columnIndexOfCamera);
                    String binoculars = _stmt.isNull(_columnIndexOfBinoculars) ? null : _stmt.i2(_columnIndexOfBinoculars);
                    boolean unaidedEye = ((int) _stmt.getLong(_columnIndexOfUnaidedEye)) != 0;
                    String selectedTelescopeIds = _stmt.isNull(_columnIndexOfSelectedTelescopeIds) ? null : _stmt.i2(_columnIndexOfSelectedTelescopeIds);
                    String selectedEyepieceIds = _stmt.isNull(_columnIndexOfSelectedEyepieceIds) ? null : _stmt.i2(_columnIndexOfSelectedEyepieceIds);
                    String selectedBinocularsIds = _stmt.isNull(_columnIndexOfSelectedBinocularsIds) ? null : _stmt.i2(_columnIndexOfSelectedBinocularsIds);
                    String selectedCameraIds = _stmt.isNull(_columnIndexOfSelectedCameraIds) ? null : _stmt.i2(_columnIndexOfSelectedCameraIds);
                    String selectedFilterIds = _stmt.isNull(_columnIndexOfSelectedFilterIds) ? null : _stmt.i2(_columnIndexOfSelectedFilterIds);
                    String selectedMountIds = _stmt.isNull(_columnIndexOfSelectedMountIds) ? null : _stmt.i2(_columnIndexOfSelectedMountIds);
                    String description = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.i2(_columnIndexOfDescription);
                    Integer rating = _stmt.isNull(_columnIndexOfRating) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfRating));
                    Double rightAscension = _stmt.isNull(_columnIndexOfRightAscension) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfRightAscension));
                    Double declination = _stmt.isNull(_columnIndexOfDeclination) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfDeclination));
                    Double azimuth = _stmt.isNull(_columnIndexOfAzimuth) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfAzimuth));
                    Double objectAltitude = _stmt.isNull(_columnIndexOfObjectAltitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfObjectAltitude));
                    Double magnitude = _stmt.isNull(_columnIndexOfMagnitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfMagnitude));
                    // createdAt and updatedAt are read as plain longs with no null handling, the
                    // same way as in queryObservationLogs.
                    long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                    long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                    String eventKey = _stmt.isNull(_columnIndexOfEventKey) ? null : _stmt.i2(_columnIndexOfEventKey);
                    String eventType = _stmt.isNull(_columnIndexOfEventType) ? null : _stmt.i2(_columnIndexOfEventType);
                    String eventTitle = _stmt.isNull(_columnIndexOfEventTitle) ? null : _stmt.i2(_columnIndexOfEventTitle);
                    String eventDescription = _stmt.isNull(_columnIndexOfEventDescription) ? null : _stmt.i2(_columnIndexOfEventDescription);
                    String eventLongDescription = _stmt.isNull(_columnIndexOfEventLongDescription) ? null : _stmt.i2(_columnIndexOfEventLongDescription);
                    String eventCelestialObject1 = _stmt.isNull(_columnIndexOfEventCelestialObject1) ? null : _stmt.i2(_columnIndexOfEventCelestialObject1);
                    String eventCelestialObject1Id = _stmt.isNull(_columnIndexOfEventCelestialObject1Id) ? null : _stmt.i2(_columnIndexOfEventCelestialObject1Id);
                    String eventCelestialObject2 = _stmt.isNull(_columnIndexOfEventCelestialObject2) ? null : _stmt.i2(_columnIndexOfEventCelestialObject2);
                    String eventCelestialObject2Id = _stmt.isNull(_columnIndexOfEventCelestialObject2Id) ? null : _stmt.i2(_columnIndexOfEventCelestialObject2Id);
                    Double eventJd = _stmt.isNull(_columnIndexOfEventJd) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfEventJd));
                    String eventAngularDistance = _stmt.isNull(_columnIndexOfEventAngularDistance) ? null : _stmt.i2(_columnIndexOfEventAngularDistance);
                    boolean eventIsOccultation = ((int) _stmt.getLong(_columnIndexOfEventIsOccultation)) != 0;
                    boolean eventIsVeryClose = ((int) _stmt.getLong(_columnIndexOfEventIsVeryClose)) != 0;
                    String eventEclipseDetailsJson = _stmt.isNull(_columnIndexOfEventEclipseDetailsJson) ? null : _stmt.i2(_columnIndexOfEventEclipseDetailsJson);
                    String eventIconResName = _stmt.isNull(_columnIndexOfEventIconResName) ? null : _stmt.i2(_columnIndexOfEventIconResName);
                    String eventIconRes2Name = _stmt.isNull(_columnIndexOfEventIconRes2Name) ? null : _stmt.i2(_columnIndexOfEventIconRes2Name);
                    // One entity is built for each row step returns, so the list size equals the
                    // number of rows in observation_logs at the moment the query ran.
                    _collection.add(new ObservationLogEntity(id, observationType, objectId, objectName, objectType, customTitle, customIcon, observationDate, observationEndDate, locationName, latitude, longitude, altitude, seeing, transparency, bortleScale, cloudCover, moonPhase, humidity, temperature, windSpeed, telescope, aperture, focalLength, eyepiece, magnification, filter, mount, camera, binoculars, unaidedEye, selectedTelescopeIds, selectedEyepieceIds, selectedBinocularsIds, selectedCameraIds, selectedFilterIds, selectedMountIds, description, rating, rightAscension, declination, azimuth, objectAltitude, magnitude, createdAt, updatedAt, eventKey, eventType, eventTitle, eventDescription, eventLongDescription, eventCelestialObject1, eventCelestialObject1Id, eventCelestialObject2, eventCelestialObject2Id, eventJd, eventAngularDistance, eventIsOccultation, eventIsVeryClose, eventEclipseDetailsJson, eventIconResName, eventIconRes2Name));
                } else {
                    result = _collection;
                    break;
                }
            }
            return result;
        } finally {
            // Runs after the return value is fixed, so the caller receives the list only once the
            // statement has been closed.
            _stmt.close();
        }
    }

    /**
     * Reads every row of observing_lists as an ObservingListEntity and returns them in an
     * ArrayList typed as Object, for case 15 of invoke; an empty table gives an empty list. The
     * statement is closed in the finally block whatever happens inside the loop.
     */
    private final Object queryObservingLists(SQLiteConnection connection) {
        ArrayList result;
        ObservingListDao_Impl.Companion companion = ObservingListDao_Impl.Companion;
        // Rows sort by sortOrder ascending first and, among equal sortOrder values, by createdAt
        // descending: rows (sortOrder 0, createdAt 50), (1, 10) and (0, 90) come back as (0, 90),
        // (0, 50), (1, 10).
        String _sql = "SELECT * FROM observing_lists ORDER BY sortOrder ASC, createdAt DESC";
        SQLiteStatement _stmt = connection.prepare(_sql);
        try {
            // Column indexes are computed once per call from the statement and each column name,
            // before any row is read, and then reused for every row.
            int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
            int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "name");
            int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt, "description");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt, "createdAt");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.d(_stmt, "updatedAt");
            int _columnIndexOfSortOrder = SQLiteStatementUtil.d(_stmt, "sortOrder");
            int _columnIndexOfPlanLocationName = SQLiteStatementUtil.d(_stmt, "planLocationName");
            int _columnIndexOfPlanLocationLatitude = SQLiteStatementUtil.d(_stmt, "planLocationLatitude");
            int _columnIndexOfPlanLocationLongitude = SQLiteStatementUtil.d(_stmt, "planLocationLongitude");
            int _columnIndexOfPlanLocationTimezoneId = SQLiteStatementUtil.d(_stmt, "planLocationTimezoneId");
            int _columnIndexOfPlanLocationTimeZoneMode = SQLiteStatementUtil.d(_stmt, "planLocationTimeZoneMode");
            int _columnIndexOfPlanDateIso = SQLiteStatementUtil.d(_stmt, "planDateIso");
            int _columnIndexOfPlanSessionPreset = SQLiteStatementUtil.d(_stmt, "planSessionPreset");
            int _columnIndexOfPlanTimeRangeStart = SQLiteStatementUtil.d(_stmt, "planTimeRangeStart");
            int _columnIndexOfPlanTimeRangeEnd = SQLiteStatementUtil.d(_stmt, "planTimeRangeEnd");
            int _columnIndexOfPlanEquipmentMode = SQLiteStatementUtil.d(_stmt, "planEquipmentMode");
            int _columnIndexOfPlanEquipmentName = SQLiteStatementUtil.d(_stmt, "planEquipmentName");
            int _columnIndexOfPlanSelectedTelescopeId = SQLiteStatementUtil.d(_stmt, "planSelectedTelescopeId");
            int _columnIndexOfPlanSelectedBinocularsId = SQLiteStatementUtil.d(_stmt, "planSelectedBinocularsId");
            int _columnIndexOfGenerationCriteriaJson = SQLiteStatementUtil.d(_stmt, "generationCriteriaJson");
            ArrayList _collection = new ArrayList();
            while (true) {
                if (_stmt.step()) {
                    long id = _stmt.getLong(_columnIndexOfId);
                    // name, createdAt, updatedAt and sortOrder are taken with no null check, so
                    // every list row is expected to carry them; description and all the plan
                    // fields may be NULL and become Java null.
                    String name = _stmt.i2(_columnIndexOfName);
                    String description = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.i2(_columnIndexOfDescription);
                    long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                    long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                    // sortOrder is narrowed from long to int; ordinary positions such as 0, 1 or 2
                    // are unaffected, and the ORDER BY above has already sorted on the full stored
                    // value before this cast.
                    int sortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                    String planLocationName = _stmt.isNull(_columnIndexOfPlanLocationName) ? null : _stmt.i2(_columnIndexOfPlanLocationName);
                    // The planned coordinates are boxed Doubles, so a list with no planned
                    // location gives null for both rather than 0.0 and 0.0, which would be a real
                    // point on the globe.
                    Double planLocationLatitude = _stmt.isNull(_columnIndexOfPlanLocationLatitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfPlanLocationLatitude));
                    Double planLocationLongitude = _stmt.isNull(_columnIndexOfPlanLocationLongitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfPlanLocationLongitude));
                    String planLocationTimezoneId = _stmt.isNull(_columnIndexOfPlanLocationTimezoneId) ? null : _stmt.i2(_columnIndexOfPlanLocationTimezoneId);
                    String planLocationTimeZoneMode = _stmt.isNull(_columnIndexOfPlanLocationTimeZoneMode) ? null : _stmt.i2(_columnIndexOfPlanLocationTimeZoneMode);
                    String planDateIso = _stmt.isNull(_columnIndexOfPlanDateIso) ? null : _stmt.i2(_columnIndexOfPlanDateIso);
                    String planSessionPreset = _stmt.isNull(_columnIndexOfPlanSessionPreset) ? null : _stmt.i2(_columnIndexOfPlanSessionPreset);
                    String planTimeRangeStart = _stmt.isNull(_columnIndexOfPlanTimeRangeStart) ? null : _stmt.i2(_columnIndexOfPlanTimeRangeStart);
                    String planTimeRangeEnd = _stmt.isNull(_columnIndexOfPlanTimeRangeEnd) ? null : _stmt.i2(_columnIndexOfPlanTimeRangeEnd);
                    String planEquipmentMode = _stmt.isNull(_columnIndexOfPlanEquipmentMode) ? null : _stmt.i2(_columnIndexOfPlanEquipmentMode);
                    String planEquipmentName = _stmt.isNull(_columnIndexOfPlanEquipmentName) ? null : _stmt.i2(_columnIndexOfPlanEquipmentName);
                    // The selected telescope and binoculars ids are boxed Longs, each null when
                    // its own column is NULL, so both, one or neither may be set on a given list.
                    Long planSelectedTelescopeId = _stmt.isNull(_columnIndexOfPlanSelectedTelescopeId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfPlanSelectedTelescopeId));
                    Long planSelectedBinocularsId = _stmt.isNull(_columnIndexOfPlanSelectedBinocularsId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfPlanSelectedBinocularsId));
                    // The generation criteria are passed on as the raw stored string or null; this
                    // reader does not parse them.
                    String generationCriteriaJson = _stmt.isNull(_columnIndexOfGenerationCriteriaJson) ? null : _stmt.i2(_columnIndexOfGenerationCriteriaJson);
                    // Arguments map to the ObservingListEntity constructor by position only, so
                    // the order here must match the constructor's parameters; several neighbours
                    // share a type, such as planTimeRangeStart and planTimeRangeEnd, and swapping
                    // them would compile and store each in the other's field.
                    _collection.add(new ObservingListEntity(id, name, description, createdAt, updatedAt, sortOrder, planLocationName, planLocationLatitude, planLocationLongitude, planLocationTimezoneId, planLocationTimeZoneMode, planDateIso, planSessionPreset, planTimeRangeStart, planTimeRangeEnd, planEquipmentMode, planEquipmentName, planSelectedTelescopeId, planSelectedBinocularsId, generationCriteriaJson));
                } else {
                    // The finished list is captured only when step reports that no row is left.
                    result = _collection;
                    break;
                }
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same statement, row mapping and result as queryObservingLists, reached from case 16 of
     * invoke rather than case 15; a change to the observing_lists columns has to be made in both
     * readers.
     */
    private final Object queryAllObservingLists(SQLiteConnection connection) {
        ArrayList result;
        ObservingListDao_Impl.Companion companion = ObservingListDao_Impl.Companion;
        String _sql = "SELECT * FROM observing_lists ORDER BY sortOrder ASC, createdAt DESC";
        SQLiteStatement _stmt = connection.prepare(_sql);
        try {
            int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
            int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "name");
            int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt, "description");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt, "createdAt");
            int _columnIndexOfUpdatedAt = SQLiteStatementUtil.d(_stmt, "updatedAt");
            int _columnIndexOfSortOrder = SQLiteStatementUtil.d(_stmt, "sortOrder");
            int _columnIndexOfPlanLocationName = SQLiteStatementUtil.d(_stmt, "planLocationName");
            int _columnIndexOfPlanLocationLatitude = SQLiteStatementUtil.d(_stmt, "planLocationLatitude");
            int _columnIndexOfPlanLocationLongitude = SQLiteStatementUtil.d(_stmt, "planLocationLongitude");
            int _columnIndexOfPlanLocationTimezoneId = SQLiteStatementUtil.d(_stmt, "planLocationTimezoneId");
            int _columnIndexOfPlanLocationTimeZoneMode = SQLiteStatementUtil.d(_stmt, "planLocationTimeZoneMode");
            int _columnIndexOfPlanDateIso = SQLiteStatementUtil.d(_stmt, "planDateIso");
            int _columnIndexOfPlanSessionPreset = SQLiteStatementUtil.d(_stmt, "planSessionPreset");
            int _columnIndexOfPlanTimeRangeStart = SQLiteStatementUtil.d(_stmt, "planTimeRangeStart");
            int _columnIndexOfPlanTimeRangeEnd = SQLiteStatementUtil.d(_stmt, "planTimeRangeEnd");
            int _columnIndexOfPlanEquipmentMode = SQLiteStatementUtil.d(_stmt, "planEquipmentMode");
            int _columnIndexOfPlanEquipmentName = SQLiteStatementUtil.d(_stmt, "planEquipmentName");
            int _columnIndexOfPlanSelectedTelescopeId = SQLiteStatementUtil.d(_stmt, "planSelectedTelescopeId");
            int _columnIndexOfPlanSelectedBinocularsId = SQLiteStatementUtil.d(_stmt, "planSelectedBinocularsId");
            int _columnIndexOfGenerationCriteriaJson = SQLiteStatementUtil.d(_stmt, "generationCriteriaJson");
            // A fresh list per call, so each caller gets its own collection holding only the rows
            // of this query.
            ArrayList _collection = new ArrayList();
            while (true) {
                if (_stmt.step()) {
                    long id = _stmt.getLong(_columnIndexOfId);
                    String name = _stmt.i2(_columnIndexOfName);
                    String description = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.i2(_columnIndexOfDescription);
                    long createdAt = _stmt.getLong(_columnIndexOfCreatedAt);
                    long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                    int sortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                    String planLocationName = _stmt.isNull(_columnIndexOfPlanLocationName) ? null : _stmt.i2(_columnIndexOfPlanLocationName);
                    Double planLocationLatitude = _stmt.isNull(_columnIndexOfPlanLocationLatitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfPlanLocationLatitude));
                    Double planLocationLongitude = _stmt.isNull(_columnIndexOfPlanLocationLongitude) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfPlanLocationLongitude));
                    String planLocationTimezoneId = _stmt.isNull(_columnIndexOfPlanLocationTimezoneId) ? null : _stmt.i2(_columnIndexOfPlanLocationTimezoneId);
                    String planLocationTimeZoneMode = _stmt.isNull(_columnIndexOfPlanLocationTimeZoneMode) ? null : _stmt.i2(_columnIndexOfPlanLocationTimeZoneMode);
                    String planDateIso = _stmt.isNull(_columnIndexOfPlanDateIso) ? null : _stmt.i2(_columnIndexOfPlanDateIso);
                    String planSessionPreset = _stmt.isNull(_columnIndexOfPlanSessionPreset) ? null : _stmt.i2(_columnIndexOfPlanSessionPreset);
                    String planTimeRangeStart = _stmt.isNull(_columnIndexOfPlanTimeRangeStart) ? null : _stmt.i2(_columnIndexOfPlanTimeRangeStart);
                    String planTimeRangeEnd = _stmt.isNull(_columnIndexOfPlanTimeRangeEnd) ? null : _stmt.i2(_columnIndexOfPlanTimeRangeEnd);
                    String planEquipmentMode = _stmt.isNull(_columnIndexOfPlanEquipmentMode) ? null : _stmt.i2(_columnIndexOfPlanEquipmentMode);
                    String planEquipmentName = _stmt.isNull(_columnIndexOfPlanEquipmentName) ? null : _stmt.i2(_columnIndexOfPlanEquipmentName);
                    Long planSelectedTelescopeId = _stmt.isNull(_columnIndexOfPlanSelectedTelescopeId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfPlanSelectedTelescopeId));
                    Long planSelectedBinocularsId = _stmt.isNull(_columnIndexOfPlanSelectedBinocularsId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfPlanSelectedBinocularsId));
                    String generationCriteriaJson = _stmt.isNull(_columnIndexOfGenerationCriteriaJson) ? null : _stmt.i2(_columnIndexOfGenerationCriteriaJson);
                    _collection.add(new ObservingListEntity(id, name, description, createdAt, updatedAt, sortOrder, planLocationName, planLocationLatitude, planLocationLongitude, planLocationTimezoneId, planLocationTimeZoneMode, planDateIso, planSessionPreset, planTimeRangeStart, planTimeRangeEnd, planEquipmentMode, planEquipmentName, planSelectedTelescopeId, planSelectedBinocularsId, generationCriteriaJson));
                } else {
                    // Reached only after the last row; an exception from any read skips this and
                    // propagates to the caller once the finally block has closed the statement.
                    result = _collection;
                    break;
                }
            }
            return result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Dispatches on classId and casts p1 to whatever the chosen case needs: a SQLiteConnection for
     * the database cases, or an ObjectListItem, ObservationLog, MenuItem, ObservingListItem,
     * ObservingList or FavoriteList for the rest. A p1 of another type fails at that cast with a
     * ClassCastException. Cases 0, 12, 18 and 22 never read p1.
     */
    @Override
    public final Object invoke(Object p1) {
        // Every case ends in a return, so none falls through into the next; a new case has to end
        // the same way or it would run on into the code of the case below it.
        switch (this.classId) {
            case 0: {
                List observableTypes = ObjectListScreenKt.observableTypes;
                // The result is Unit whatever p1 holds.
                return Unit.INSTANCE;
            }
            case 1:
                // Cases 1 and 2 make the identical call on the ObjectListItem, so selectors 1 and
                // 2 give the same result for the same item; the null slots, the true value and the
                // trailing int are passed to copy$default unchanged.
                return ObjectListItem.copy$default((ObjectListItem) p1, null, null, null, null, null, null, null, null, true, 6291455);
            case 2:
                return ObjectListItem.copy$default((ObjectListItem) p1, null, null, null, null, null, null, null, null, true, 6291455);
            case 3: {
                SQLiteConnection connection = (SQLiteConnection) p1;
                ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
                // SQL puts all rows with a NULL objectId into one group, which is skipped
                // below, as ObjectLogCount needs an object. There is no ORDER BY, so
                // callers must not rely on the order of the groups.
                String _sql = "SELECT objectId, COUNT(*) as count FROM observation_logs GROUP BY objectId";
                SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    ArrayList _collection = new ArrayList();
                    // The loop ends when step finds no further group, so a table with no logs, or
                    // only logs without an objectId, gives an empty list.
                    while (_stmt.step()) {
                        if (_stmt.isNull(0)) continue;
                        String _tmpObjectId = _stmt.i2(0);
                        // Column 1 is COUNT(*), read as a long and narrowed to int, and column 0
                        // is objectId, taken by position because the SELECT names exactly these
                        // two columns; a group of 3 logs for one object yields an ObjectLogCount
                        // with count 3.
                        int _tmpCount = (int) _stmt.getLong(1);
                        _collection.add(new ObjectLogCount(_tmpObjectId, _tmpCount));
                    }
                    return _collection;
                } finally {
                    _stmt.close();
                }
            }
            case 4: {
                SQLiteConnection connection = (SQLiteConnection) p1;
                ObservationLogDao_Impl.Companion companion2 = ObservationLogDao_Impl.Companion;
                // Rows with a NULL rating are left out, then sorted with the highest rating first
                // and, within one rating, by observationDate newest first: (rating 5, date 100),
                // (3, 400), (5, 200) come back as (5, 200), (5, 100), (3, 400).
                String _sql2 = "SELECT * FROM observation_logs WHERE rating IS NOT NULL ORDER BY rating DESC, observationDate DESC";
                SQLiteStatement _stmt2 = connection.prepare(_sql2);
                try {
                    // This branch keeps its own copy of the observation_logs row mapping, separate
                    // from queryObservationLogs, which is tied to a different query; its column
                    // list and constructor order have to be kept in step with the two helper
                    // methods.
                    int _columnIndexOfId = SQLiteStatementUtil.d(_stmt2, "id");
                    int _columnIndexOfObservationType = SQLiteStatementUtil.d(_stmt2, "observationType");
                    int _columnIndexOfObjectId = SQLiteStatementUtil.d(_stmt2, "objectId");
                    int _columnIndexOfObjectName = SQLiteStatementUtil.d(_stmt2, "objectName");
                    int _columnIndexOfObjectType = SQLiteStatementUtil.d(_stmt2, "objectType");
                    int _columnIndexOfCustomTitle = SQLiteStatementUtil.d(_stmt2, "customTitle");
                    int _columnIndexOfCustomIcon = SQLiteStatementUtil.d(_stmt2, "customIcon");
                    int _columnIndexOfObservationDate = SQLiteStatementUtil.d(_stmt2, "observationDate");
                    int _columnIndexOfObservationEndDate = SQLiteStatementUtil.d(_stmt2, "observationEndDate");
                    int _columnIndexOfLocationName = SQLiteStatementUtil.d(_stmt2, "locationName");
                    int _columnIndexOfLatitude = SQLiteStatementUtil.d(_stmt2, "latitude");
                    int _columnIndexOfLongitude = SQLiteStatementUtil.d(_stmt2, "longitude");
                    int _columnIndexOfAltitude = SQLiteStatementUtil.d(_stmt2, "altitude");
                    int _columnIndexOfSeeing = SQLiteStatementUtil.d(_stmt2, "seeing");
                    int _columnIndexOfTransparency = SQLiteStatementUtil.d(_stmt2, "transparency");
                    int _columnIndexOfBortleScale = SQLiteStatementUtil.d(_stmt2, "bortleScale");
                    int _columnIndexOfCloudCover = SQLiteStatementUtil.d(_stmt2, "cloudCover");
                    int _columnIndexOfMoonPhase = SQLiteStatementUtil.d(_stmt2, "moonPhase");
                    int _columnIndexOfHumidity = SQLiteStatementUtil.d(_stmt2, "humidity");
                    int _columnIndexOfTemperature = SQLiteStatementUtil.d(_stmt2, "temperature");
                    int _columnIndexOfWindSpeed = SQLiteStatementUtil.d(_stmt2, "windSpeed");
                    int _columnIndexOfTelescope = SQLiteStatementUtil.d(_stmt2, "telescope");
                    int _columnIndexOfAperture = SQLiteStatementUtil.d(_stmt2, "aperture");
                    int _columnIndexOfFocalLength = SQLiteStatementUtil.d(_stmt2, "focalLength");
                    int _columnIndexOfEyepiece = SQLiteStatementUtil.d(_stmt2, "eyepiece");
                    int _columnIndexOfMagnification = SQLiteStatementUtil.d(_stmt2, "magnification");
                    int _columnIndexOfFilter = SQLiteStatementUtil.d(_stmt2, "filter");
                    int _columnIndexOfMount = SQLiteStatementUtil.d(_stmt2, "mount");
                    int _columnIndexOfCamera = SQLiteStatementUtil.d(_stmt2, "camera");
                    int _columnIndexOfBinoculars = SQLiteStatementUtil.d(_stmt2, "binoculars");
                    int _columnIndexOfUnaidedEye = SQLiteStatementUtil.d(_stmt2, "unaidedEye");
                    int _columnIndexOfSelectedTelescopeIds = SQLiteStatementUtil.d(_stmt2, "selectedTelescopeIds");
                    int _columnIndexOfSelectedEyepieceIds = SQLiteStatementUtil.d(_stmt2, "selectedEyepieceIds");
                    int _columnIndexOfSelectedBinocularsIds = SQLiteStatementUtil.d(_stmt2, "selectedBinocularsIds");
                    int _columnIndexOfSelectedCameraIds = SQLiteStatementUtil.d(_stmt2, "selectedCameraIds");
                    int _columnIndexOfSelectedFilterIds = SQLiteStatementUtil.d(_stmt2, "selectedFilterIds");
                    int _columnIndexOfSelectedMountIds = SQLiteStatementUtil.d(_stmt2, "selectedMountIds");
                    int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt2, "description");
                    int _columnIndexOfRating = SQLiteStatementUtil.d(_stmt2, "rating");
                    int _columnIndexOfRightAscension = SQLiteStatementUtil.d(_stmt2, "rightAscension");
                    int _columnIndexOfDeclination = SQLiteStatementUtil.d(_stmt2, "declination");
                    int _columnIndexOfAzimuth = SQLiteStatementUtil.d(_stmt2, "azimuth");
                    int _columnIndexOfObjectAltitude = SQLiteStatementUtil.d(_stmt2, "objectAltitude");
                    int _columnIndexOfMagnitude = SQLiteStatementUtil.d(_stmt2, "magnitude");
                    int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt2, "createdAt");
                    int _columnIndexOfUpdatedAt = SQLiteStatementUtil.d(_stmt2, "updatedAt");
                    int _columnIndexOfEventKey = SQLiteStatementUtil.d(_stmt2, "eventKey");
                    int _columnIndexOfEventType = SQLiteStatementUtil.d(_stmt2, "eventType");
                    int _columnIndexOfEventTitle = SQLiteStatementUtil.d(_stmt2, "eventTitle");
                    int _columnIndexOfEventDescription = SQLiteStatementUtil.d(_stmt2, "eventDescription");
                    int _columnIndexOfEventLongDescription = SQLiteStatementUtil.d(_stmt2, "eventLongDescription");
                    int _columnIndexOfEventCelestialObject1 = SQLiteStatementUtil.d(_stmt2, "eventCelestialObject1");
                    int _columnIndexOfEventCelestialObject1Id = SQLiteStatementUtil.d(_stmt2, "eventCelestialObject1Id");
                    int _columnIndexOfEventCelestialObject2 = SQLiteStatementUtil.d(_stmt2, "eventCelestialObject2");
                    int _columnIndexOfEventCelestialObject2Id = SQLiteStatementUtil.d(_stmt2, "eventCelestialObject2Id");
                    int _columnIndexOfEventJd = SQLiteStatementUtil.d(_stmt2, "eventJd");
                    int _columnIndexOfEventAngularDistance = SQLiteStatementUtil.d(_stmt2, "eventAngularDistance");
                    int _columnIndexOfEventIsOccultation = SQLiteStatementUtil.d(_stmt2, "eventIsOccultation");
                    int _columnIndexOfEventIsVeryClose = SQLiteStatementUtil.d(_stmt2, "eventIsVeryClose");
                    int _columnIndexOfEventEclipseDetailsJson = SQLiteStatementUtil.d(_stmt2, "eventEclipseDetailsJson");
                    int _columnIndexOfEventIconResName = SQLiteStatementUtil.d(_stmt2, "eventIconResName");
                    int _columnIndexOfEventIconRes2Name = SQLiteStatementUtil.d(_stmt2, "eventIconRes2Name");
                    // A new list for this call only; rows are appended in the rating-then-date
                    // order set by the query.
                    ArrayList _collection2 = new ArrayList();
                    while (true) {
                        // Each true result from step is one rated log; the first false result
                        // returns the list from inside the loop.
                        if (_stmt2.step()) {
                            long id = _stmt2.getLong(_columnIndexOfId);
                            String observationType = _stmt2.i2(_columnIndexOfObservationType);
                            String objectId = _stmt2.isNull(_columnIndexOfObjectId) ? null : _stmt2.i2(_columnIndexOfObjectId);
                            String objectName = _stmt2.isNull(_columnIndexOfObjectName) ? null : _stmt2.i2(_columnIndexOfObjectName);
                            String objectType = _stmt2.isNull(_columnIndexOfObjectType) ? null : _stmt2.i2(_columnIndexOfObjectType);
                            String customTitle = _stmt2.isNull(_columnIndexOfCustomTitle) ? null : _stmt2.i2(_columnIndexOfCustomTitle);
                            String customIcon = _stmt2.isNull(_columnIndexOfCustomIcon) ? null : _stmt2.i2(_columnIndexOfCustomIcon);
                            long observationDate = _stmt2.getLong(_columnIndexOfObservationDate);
                            Long observationEndDate = _stmt2.isNull(_columnIndexOfObservationEndDate) ? null : Long.valueOf(_stmt2.getLong(_columnIndexOfObservationEndDate));
                            String locationName = _stmt2.isNull(_columnIndexOfLocationName) ? null : _stmt2.i2(_columnIndexOfLocationName);
                            Double latitude = _stmt2.isNull(_columnIndexOfLatitude) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfLatitude));
                            Double longitude = _stmt2.isNull(_columnIndexOfLongitude) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfLongitude));
                            Double altitude = _stmt2.isNull(_columnIndexOfAltitude) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfAltitude));
                            Integer seeing = _stmt2.isNull(_columnIndexOfSeeing) ? null : Integer.valueOf((int) _stmt2.getLong(_columnIndexOfSeeing));
                            Integer transparency = _stmt2.isNull(_columnIndexOfTransparency) ? null : Integer.valueOf((int) _stmt2.getLong(_columnIndexOfTransparency));
                            Integer bortleScale = _stmt2.isNull(_columnIndexOfBortleScale) ? null : Integer.valueOf((int) _stmt2.getLong(_columnIndexOfBortleScale));
                            Integer cloudCover = _stmt2.isNull(_columnIndexOfCloudCover) ? null : Integer.valueOf((int) _stmt2.getLong(_columnIndexOfCloudCover));
                            Double moonPhase = _stmt2.isNull(_columnIndexOfMoonPhase) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfMoonPhase));
                            Integer humidity = _stmt2.isNull(_columnIndexOfHumidity) ? null : Integer.valueOf((int) _stmt2.getLong(_columnIndexOfHumidity));
                            Double temperature = _stmt2.isNull(_columnIndexOfTemperature) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfTemperature));
                            Double windSpeed = _stmt2.isNull(_columnIndexOfWindSpeed) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfWindSpeed));
                            String telescope = _stmt2.isNull(_columnIndexOfTelescope) ? null : _stmt2.i2(_columnIndexOfTelescope);
                            Double aperture = _stmt2.isNull(_columnIndexOfAperture) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfAperture));
                            Double focalLength = _stmt2.isNull(_columnIndexOfFocalLength) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfFocalLength));
                            String eyepiece = _stmt2.isNull(_columnIndexOfEyepiece) ? null : _stmt2.i2(_columnIndexOfEyepiece);
                            Double magnification = _stmt2.isNull(_columnIndexOfMagnification) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfMagnification));
                            String filter = _stmt2.isNull(_columnIndexOfFilter) ? null : _stmt2.i2(_columnIndexOfFilter);
                            String mount = _stmt2.isNull(_columnIndexOfMount) ? null : _stmt2.i2(_columnIndexOfMount);
                            String camera = _stmt2.isNull(_columnIndexOfCamera) ? null : _stmt2.i2(_columnIndexOfCamera);
                            String binoculars = _stmt2.isNull(_columnIndexOfBinoculars) ? null : _stmt2.i2(_columnIndexOfBinoculars);
                            // The unaided-eye flag uses the integer-to-boolean rule, nonzero being
                            // true, and needs a value in every row.
                            boolean unaidedEye = ((int) _stmt2.getLong(_columnIndexOfUnaidedEye)) != 0;
                            String selectedTelescopeIds = _stmt2.isNull(_columnIndexOfSelectedTelescopeIds) ? null : _stmt2.i2(_columnIndexOfSelectedTelescopeIds);
                            String selectedEyepieceIds = _stmt2.isNull(_columnIndexOfSelectedEyepieceIds) ? null : _stmt2.i2(_columnIndexOfSelectedEyepieceIds);
                            String selectedBinocularsIds = _stmt2.isNull(_columnIndexOfSelectedBinocularsIds) ? null : _stmt2.i2(_columnIndexOfSelectedBinocularsIds);
                            String selectedCameraIds = _stmt2.isNull(_columnIndexOfSelectedCameraIds) ? null : _stmt2.i2(_columnIndexOfSelectedCameraIds);
                            String selectedFilterIds = _stmt2.isNull(_columnIndexOfSelectedFilterIds) ? null : _stmt2.i2(_columnIndexOfSelectedFilterIds);
                            String selectedMountIds = _stmt2.isNull(_columnIndexOfSelectedMountIds) ? null : _stmt2.i2(_columnIndexOfSelectedMountIds);
                            String description = _stmt2.isNull(_columnIndexOfDescription) ? null : _stmt2.i2(_columnIndexOfDescription);
                            // The WHERE clause already excludes NULL ratings, so the isNull branch
                            // is never taken here and rating is always a boxed Integer.
                            Integer rating = _stmt2.isNull(_columnIndexOfRating) ? null : Integer.valueOf((int) _stmt2.getLong(_columnIndexOfRating));
                            Double rightAscension = _stmt2.isNull(_columnIndexOfRightAscension) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfRightAscension));
                            Double declination = _stmt2.isNull(_columnIndexOfDeclination) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfDeclination));
                            Double azimuth = _stmt2.isNull(_columnIndexOfAzimuth) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfAzimuth));
                            Double objectAltitude = _stmt2.isNull(_columnIndexOfObjectAltitude) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfObjectAltitude));
                            Double magnitude = _stmt2.isNull(_columnIndexOfMagnitude) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfMagnitude));
                            long createdAt = _stmt2.getLong(_columnIndexOfCreatedAt);
                            long updatedAt = _stmt2.getLong(_columnIndexOfUpdatedAt);
                            String eventKey = _stmt2.isNull(_columnIndexOfEventKey) ? null : _stmt2.i2(_columnIndexOfEventKey);
                            String eventType = _stmt2.isNull(_columnIndexOfEventType) ? null : _stmt2.i2(_columnIndexOfEventType);
                            String eventTitle = _stmt2.isNull(_columnIndexOfEventTitle) ? null : _stmt2.i2(_columnIndexOfEventTitle);
                            String eventDescription = _stmt2.isNull(_columnIndexOfEventDescription) ? null : _stmt2.i2(_columnIndexOfEventDescription);
                            String eventLongDescription = _stmt2.isNull(_columnIndexOfEventLongDescription) ? null : _stmt2.i2(_columnIndexOfEventLongDescription);
                            String eventCelestialObject1 = _stmt2.isNull(_columnIndexOfEventCelestialObject1) ? null : _stmt2.i2(_columnIndexOfEventCelestialObject1);
                            String eventCelestialObject1Id = _stmt2.isNull(_columnIndexOfEventCelestialObject1Id) ? null : _stmt2.i2(_columnIndexOfEventCelestialObject1Id);
                            String eventCelestialObject2 = _stmt2.isNull(_columnIndexOfEventCelestialObject2) ? null : _stmt2.i2(_columnIndexOfEventCelestialObject2);
                            String eventCelestialObject2Id = _stmt2.isNull(_columnIndexOfEventCelestialObject2Id) ? null : _stmt2.i2(_columnIndexOfEventCelestialObject2Id);
                            Double eventJd = _stmt2.isNull(_columnIndexOfEventJd) ? null : Double.valueOf(_stmt2.getDouble(_columnIndexOfEventJd));
                            String eventAngularDistance = _stmt2.isNull(_columnIndexOfEventAngularDistance) ? null : _stmt2.i2(_columnIndexOfEventAngularDistance);
                            boolean eventIsOccultation = ((int) _stmt2.getLong(_columnIndexOfEventIsOccultation)) != 0;
                            boolean eventIsVeryClose = ((int) _stmt2.getLong(_columnIndexOfEventIsVeryClose)) != 0;
                            String eventEclipseDetailsJson = _stmt2.isNull(_columnIndexOfEventEclipseDetailsJson) ? null : _stmt2.i2(_columnIndexOfEventEclipseDetailsJson);
                            String eventIconResName = _stmt2.isNull(_columnIndexOfEventIconResName) ? null : _stmt2.i2(_columnIndexOfEventIconResName);
                            String eventIconRes2Name = _stmt2.isNull(_columnIndexOfEventIconRes2Name) ? null : _stmt2.i2(_columnIndexOfEventIconRes2Name);
                            // The argument order matches the constructor call in the two helper
                            // methods and must change together with them.
                            _collection2.add(new ObservationLogEntity(id, observationType, objectId, objectName, objectType, customTitle, customIcon, observationDate, observationEndDate, locationName, latitude, longitude, altitude, seeing, transparency, bortleScale, cloudCover, moonPhase, humidity, temperature, windSpeed, telescope, aperture, focalLength, eyepiece, magnification, filter, mount, camera, binoculars, unaidedEye, selectedTelescopeIds, selectedEyepieceIds, selectedBinocularsIds, selectedCameraIds, selectedFilterIds, selectedMountIds, description, rating, rightAscension, declination, azimuth, objectAltitude, magnitude, createdAt, updatedAt, eventKey, eventType, eventTitle, eventDescription, eventLongDescription, eventCelestialObject1, eventCelestialObject1Id, eventCelestialObject2, eventCelestialObject2Id, eventJd, eventAngularDistance, eventIsOccultation, eventIsVeryClose, eventEclipseDetailsJson, eventIconResName, eventIconRes2Name));
                        } else {
                            // Returning from inside the loop hands back the finished list; the
                            // finally block still closes the statement before the caller receives
                            // it.
                            return _collection2;
                        }
                    }
                } finally {
                    _stmt2.close();
                }
            }
            case 5: {
                SQLiteConnection connection = (SQLiteConnection) p1;
                ObservationLogDao_Impl.Companion companion3 = ObservationLogDao_Impl.Companion;
                // COUNT(*) without GROUP BY produces exactly one row even on an empty table, where
                // the count is 0, so step returns true and the 0 after the colon below is reached
                // only if no row comes back.
                String _sql3 = "SELECT COUNT(*) FROM observation_logs";
                SQLiteStatement _stmt3 = connection.prepare(_sql3);
                try {
                    // The count is narrowed to int and boxed: a table with 42 logs yields Integer
                    // 42, and only counts up to Integer.MAX_VALUE pass the cast unchanged.
                    int _result = _stmt3.step() ? (int) _stmt3.getLong(0) : 0;
                    return Integer.valueOf(_result);
                } finally {
                    _stmt3.close();
                }
            }
            case 6:
                // Cases 6 and 7 each delegate to one of the two observation_logs readers; the
                // connection is cast here, and the statement is opened and closed inside the
                // helper.
                return queryObservationLogs((SQLiteConnection) p1);
            case 7:
                return queryAllObservationLogs((SQLiteConnection) p1);
            case 8: {
                SQLiteConnection connection = (SQLiteConnection) p1;
                ObservationLogDao_Impl.Companion companion4 = ObservationLogDao_Impl.Companion;
                // DELETE with no WHERE clause removes every row of observation_logs. One step runs
                // it, as the statement yields no rows, and the result is Unit rather than a count
                // of deleted rows.
                String _sql4 = "DELETE FROM observation_logs";
                SQLiteStatement _stmt4 = connection.prepare(_sql4);
                try {
                    _stmt4.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt4.close();
                }
            }
            case 9: {
                SQLiteConnection connection = (SQLiteConnection) p1;
                ObservationLogDao_Impl.Companion companion5 = ObservationLogDao_Impl.Companion;
                // DISTINCT folds repeated objectId values into one row each and leaves at most one
                // row for NULL, which the isNull check below drops. Logs for objects "a", "a" and
                // "b" plus one with no object give ["a", "b"], in no guaranteed order since there
                // is no ORDER BY.
                String _sql5 = "SELECT DISTINCT objectId FROM observation_logs";
                SQLiteStatement _stmt5 = connection.prepare(_sql5);
                try {
                    ArrayList _collection4 = new ArrayList();
                    while (_stmt5.step()) {
                        // continue moves on to the next step without adding anything, so the
                        // returned list never holds null.
                        if (_stmt5.isNull(0)) continue;
                        String objectId = _stmt5.i2(0);
                        _collection4.add(objectId);
                    }
                    return _collection4;
                } finally {
                    _stmt5.close();
                }
            }
            case 10: {
                SQLiteConnection connection = (SQLiteConnection) p1;
                ObservationLogDao_Impl.Companion companion6 = ObservationLogDao_Impl.Companion;
                // The same single-row COUNT(*) query and int result as case 5, with the same
                // fallback to 0 if step finds no row.
                String _sql6 = "SELECT COUNT(*) FROM observation_logs";
                SQLiteStatement _stmt6 = connection.prepare(_sql6);
                try {
                    int _result2 = _stmt6.step() ? (int) _stmt6.getLong(0) : 0;
                    return Integer.valueOf(_result2);
                } finally {
                    _stmt6.close();
                }
            }
            case 11: {
                ObservationLog log = (ObservationLog) p1;
                // Returns the log's id field as it stands; the cast above is the only check on p1.
                return log.id;
            }
            case 12:
                // Builds an enter value and an exit value through EnterExitTransitionKt, each from
                // a spec created with the same arguments, and combines them through
                // AnimatedContentKt. p1 is ignored, so every call is built from the same inputs.
                return AnimatedContentKt.c(EnterExitTransitionKt.f(AnimationSpecKt.d(300, 6, null), 2),
                        EnterExitTransitionKt.g(AnimationSpecKt.d(300, 6, null), 2));
            case 13: {
                MenuItem menuItem = (MenuItem) p1;
                // Cases 13 and 14 both return the MenuItem's id, so either selector yields the
                // same key for a given item.
                return menuItem.getId();
            }
            case 14: {
                MenuItem menuItem = (MenuItem) p1;
                return menuItem.getId();
            }
            case 15:
                // Cases 15 and 16 delegate to the two observing_lists readers; the statement's
                // life is handled inside each helper.
                return queryObservingLists((SQLiteConnection) p1);
            case 16:
                return queryAllObservingLists((SQLiteConnection) p1);
            case 17: {
                SQLiteConnection connection2 = (SQLiteConnection) p1;
                ObservingListDao_Impl.Companion companion7 = ObservingListDao_Impl.Companion;
                // Removes every row from observing_lists in a single step and returns Unit;
                // observing_lists is the only table named in the statement.
                String _sql7 = "DELETE FROM observing_lists";
                SQLiteStatement _stmt7 = connection2.prepare(_sql7);
                try {
                    _stmt7.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt7.close();
                }
            }
            case 18:
                // Returns Unit and never reads p1, so any argument, null included, is accepted.
                return Unit.INSTANCE;
            case 19: {
                ObservingListItem item = (ObservingListItem) p1;
                // The bitmap is handed back only while hasSketch is true; when it is false the
                // result is null even if sketchBitmap still refers to a Bitmap, so callers can
                // read null as the item having no sketch.
                Bitmap sketchBitmap = item.hasSketch ? item.sketchBitmap : null;
                return sketchBitmap;
            }
            case 20: {
                ObservingListItem item = (ObservingListItem) p1;
                // Cases 20 and 21 both return the item's id unchanged.
                return item.id;
            }
            case 21: {
                ObservingListItem item = (ObservingListItem) p1;
                return item.id;
            }
            case 22:
                // Like case 12 this ignores p1 and goes through the same two EnterExitTransitionKt
                // calls, but passes null and 3 instead of a spec built from explicit arguments.
                return AnimatedContentKt.c(EnterExitTransitionKt.f(null, 3), EnterExitTransitionKt.g(null, 3));
            case 23: {
                ObservingListItem item = (ObservingListItem) p1;
                // Joins objectType and objectId with an underscore: objectType "planet" and
                // objectId "mars" give "planet_mars". String concatenation turns a null part into
                // the text "null", so a missing objectId would yield "planet_null" instead of
                // throwing.
                return item.objectType + "_" + item.objectId;
            }
            case 24: {
                ObservingListItem item = (ObservingListItem) p1;
                // Cases 24 and 25 each return one string field, sortLabel and displayName, with no
                // formatting or fallback.
                return item.sortLabel;
            }
            case 25: {
                ObservingListItem item = (ObservingListItem) p1;
                return item.displayName;
            }
            case 26: {
                ObservingListItem item = (ObservingListItem) p1;
                // Priority ordinal 1 and 2 get fixed labels, anything else falls back to the item's own label
                int ordinal = item.priority.ordinal();
                // The nested conditional is read from the outside in: ordinal 1 fails the first
                // test and gets the flag-marked "High Priority" label; ordinal 2 passes the first
                // test and fails the second, getting the star-marked "Must See" label; ordinal 0
                // or 3 passes both and returns groupLabel.
                return ordinal != 1 ? ordinal != 2 ? item.groupLabel : "\u2605 Must See" : "\u2691 High Priority";
            }
            case 27: {
                ObservingList it = (ObservingList) p1;
                // Cases 27 and 28 return listId, from an ObservingList and from a FavoriteList
                // respectively.
                return it.listId;
            }
            case 28: {
                FavoriteList it = (FavoriteList) p1;
                return it.listId;
            }
            default: {
                ObservingList list = (ObservingList) p1;
                int screenValue = ObservingListsScreenKt.screenValue;
                // Reached by 29 or any other selector without its own case; p1 must be an
                // ObservingList, and the result is its listId, the same value case 27 returns.
                return list.listId;
            }
        }
    }
}
