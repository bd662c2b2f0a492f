/*
 * Implements a one-argument Kotlin function whose behaviour is fixed by the integer variant given
 * at construction, with the string value as the one input every branch uses. Database variants
 * take a SQLiteConnection, prepare one SQL statement, bind value as its only parameter, read or
 * execute it, and close the statement in a finally block before returning a count, a list, a
 * nullable Long, a Boolean or Unit. Semantics variants take a SemanticsPropertyReceiver, pass
 * value to a Compose semantics call and return Unit. Search variants take a SkyAreaSearchForm and
 * return copy$default with the preset switched to Custom and value placed in one argument slot.
 * Callers must pair each variant with the argument type its branch casts to, because invoke casts
 * without checking first.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.PreferenceDao_Impl;

import com.sollazo.feature.premium.presentation.components.PremiumFeatureCarouselKt;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao_Impl;
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both fields are final and set once, so every call on one instance runs the same branch with the
 * same value; only the argument and the database contents change the result.
 */
public final class DaoQueryFunction implements Function1 {
    /**
     * Selects the branch in invoke; any value with no case of its own, such as 4 through 7,
     * anything above 28 or a negative number, runs the default branch.
     */
    public final int variant;
    /**
     * The single input shared by every branch: bound as the SQL parameter, passed to the semantics
     * call, or written into one search-form field.
     */
    public final String value;

    /**
     * Takes the string first and the variant second, so callers must not swap them; no range check
     * is made, so an unknown variant shows up only later as the default branch.
     */
    public DaoQueryFunction(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    /**
     * Deletes every previous_objects row whose objectId equals value; one step is enough because a
     * DELETE yields no rows, and an id with no match changes nothing and still returns Unit.
     */
    private Unit deletePreviousObject(Object obj) {
        // Throws ClassCastException if variant 11 is paired with anything other than a
        // SQLiteConnection.
        SQLiteConnection connection = (SQLiteConnection) obj;
        PreviousObjectDao_Impl.Companion companion = PreviousObjectDao_Impl.Companion;
        SQLiteStatement statement = connection.prepare("DELETE FROM previous_objects WHERE objectId = ?");
        try {
            // Index 1 is the first placeholder, because SQLite numbers its parameters from 1, not
            // 0.
            statement.bindText(1, this.value);
            statement.step();
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws, so a failed delete does not leave it open on the connection.
            statement.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Answers whether seen_it_objects holds at least one row for value; EXISTS produces one row
     * holding 1 or 0, so a stored id gives step true, getLong 1 and true, while an unknown id
     * gives 0 and false.
     */
    private Boolean isObjectSeen(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SeenItObjectDao_Impl.Companion companion = SeenItObjectDao_Impl.Companion;
        SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM seen_it_objects WHERE objectId = ?)");
        boolean seen;
        try {
            statement.bindText(1, this.value);
            // Short-circuit evaluation means getLong is reached only when step found a row; if it
            // found none, seen is false.
            seen = statement.step() && (int) statement.getLong(0) != 0;
        } finally {
            statement.close();
        }
        return seen;
    }

    /**
     * Same shape as deletePreviousObject but against seen_it_objects, used by variant 25; it
     * returns Unit whether or not a row matched.
     */
    private Unit deleteSeenObject(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SeenItObjectDao_Impl.Companion companion = SeenItObjectDao_Impl.Companion;
        SQLiteStatement statement = connection.prepare("DELETE FROM seen_it_objects WHERE objectId = ?");
        try {
            statement.bindText(1, this.value);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteStatement statement;
        // Shared Unit result returned by the semantics branches, matching the Unit the helper
        // methods return.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
                // COUNT(*) returns one row even when nothing matches, so an object logged three
                // times gives step true and count 3, and an object never logged gives 0 from the
                // query itself.
                statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM observation_logs WHERE objectId = ?");
                try {
                    statement.bindText(1, this.value);
                    int count;
                    // The else branch gives 0 if step reports no row, so no column is read without
                    // a current row.
                    if (statement.step()) {
                        // The long is narrowed to int before boxing, so the caller receives an
                        // Integer, not a Long.
                        count = (int) statement.getLong(0);
                    } else {
                        count = 0;
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed after the count is computed.
                    return Integer.valueOf(count);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
                // Filters by objectType, not objectId, and sorts by observationDate descending, so
                // the first list element is the most recent log of that type.
                statement = ((SQLiteConnection) obj).prepare("SELECT * FROM observation_logs WHERE objectType = ? ORDER BY observationDate DESC");
                try {
                    statement.bindText(1, this.value);
                    // Column positions are resolved by name once, before the loop, so SELECT *
                    // does not tie this code to column order; a missing column throws here before
                    // any row is read.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int observationTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "observationType");
                    int objectIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "objectId");
                    int objectNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "objectName");
                    int objectTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "objectType");
                    int customTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customTitle");
                    int customIconColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customIcon");
                    int observationDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "observationDate");
                    int observationEndDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "observationEndDate");
                    int locationNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locationName");
                    int latitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
                    int longitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
                    int altitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "altitude");
                    int seeingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seeing");
                    int transparencyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transparency");
                    int bortleScaleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bortleScale");
                    int cloudCoverColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cloudCover");
                    int moonPhaseColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moonPhase");
                    int humidityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "humidity");
                    int temperatureColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "temperature");
                    int windSpeedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "windSpeed");
                    int telescopeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "telescope");
                    int apertureColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "aperture");
                    int focalLengthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "focalLength");
                    int eyepieceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eyepiece");
                    int magnificationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "magnification");
                    int filterColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filter");
                    int mountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mount");
                    int cameraColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "camera");
                    int binocularsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "binoculars");
                    int unaidedEyeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unaidedEye");
                    int selectedTelescopeIdsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selectedTelescopeIds");
                    int selectedEyepieceIdsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selectedEyepieceIds");
                    int selectedBinocularsIdsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selectedBinocularsIds");
                    int selectedCameraIdsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selectedCameraIds");
                    int selectedFilterIdsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selectedFilterIds");
                    int selectedMountIdsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selectedMountIds");
                    int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                    int ratingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
                    int rightAscensionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rightAscension");
                    int declinationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "declination");
                    int azimuthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "azimuth");
                    int objectAltitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "objectAltitude");
                    int magnitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "magnitude");
                    int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                    int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                    int eventKeyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventKey");
                    int eventTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventType");
                    int eventTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventTitle");
                    int eventDescriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventDescription");
                    int eventLongDescriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventLongDescription");
                    int eventCelestialObject1Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventCelestialObject1");
                    int eventCelestialObject1IdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventCelestialObject1Id");
                    int eventCelestialObject2Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventCelestialObject2");
                    int eventCelestialObject2IdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventCelestialObject2Id");
                    int eventJdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventJd");
                    int eventAngularDistanceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventAngularDistance");
                    int eventIsOccultationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventIsOccultation");
                    int eventIsVeryCloseColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventIsVeryClose");
                    int eventEclipseDetailsJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventEclipseDetailsJson");
                    int eventIconResNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventIconResName");
                    int eventIconRes2NameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventIconRes2Name");
                    // An empty result leaves this list empty rather than null.
                    ArrayList arrayList = new ArrayList();
                    // Each step moves to the next row; the constructor arguments are positional,
                    // so they must follow ObservationLogEntity's parameter order exactly.
                    while (statement.step()) {
                        // Nullable columns are tested with isNull before reading so a NULL becomes
                        // null instead of a number; id, observationType, observationDate,
                        // createdAt, updatedAt and the three flag columns are read directly. Flags
                        // are stored as integers and mapped with != 0, so 1 or 2 give true and 0
                        // gives false; integer columns such as seeing or rating are read as long
                        // and narrowed to int, and eventAngularDistance is read as text.
                        arrayList.add(new ObservationLogEntity(statement.getLong(idColumn), statement.getText(observationTypeColumn), statement.isNull(objectIdColumn) ? null : statement.getText(objectIdColumn), statement.isNull(objectNameColumn) ? null : statement.getText(objectNameColumn), statement.isNull(objectTypeColumn) ? null : statement.getText(objectTypeColumn), statement.isNull(customTitleColumn) ? null : statement.getText(customTitleColumn), statement.isNull(customIconColumn) ? null : statement.getText(customIconColumn), statement.getLong(observationDateColumn), statement.isNull(observationEndDateColumn) ? null : Long.valueOf(statement.getLong(observationEndDateColumn)), statement.isNull(locationNameColumn) ? null : statement.getText(locationNameColumn), statement.isNull(latitudeColumn) ? null : Double.valueOf(statement.getDouble(latitudeColumn)), statement.isNull(longitudeColumn) ? null : Double.valueOf(statement.getDouble(longitudeColumn)), statement.isNull(altitudeColumn) ? null : Double.valueOf(statement.getDouble(altitudeColumn)), statement.isNull(seeingColumn) ? null : Integer.valueOf((int) statement.getLong(seeingColumn)), statement.isNull(transparencyColumn) ? null : Integer.valueOf((int) statement.getLong(transparencyColumn)), statement.isNull(bortleScaleColumn) ? null : Integer.valueOf((int) statement.getLong(bortleScaleColumn)), statement.isNull(cloudCoverColumn) ? null : Integer.valueOf((int) statement.getLong(cloudCoverColumn)), statement.isNull(moonPhaseColumn) ? null : Double.valueOf(statement.getDouble(moonPhaseColumn)), statement.isNull(humidityColumn) ? null : Integer.valueOf((int) statement.getLong(humidityColumn)), statement.isNull(temperatureColumn) ? null : Double.valueOf(statement.getDouble(temperatureColumn)), statement.isNull(windSpeedColumn) ? null : Double.valueOf(statement.getDouble(windSpeedColumn)), statement.isNull(telescopeColumn) ? null : statement.getText(telescopeColumn), statement.isNull(apertureColumn) ? null : Double.valueOf(statement.getDouble(apertureColumn)), statement.isNull(focalLengthColumn) ? null : Double.valueOf(statement.getDouble(focalLengthColumn)), statement.isNull(eyepieceColumn) ? null : statement.getText(eyepieceColumn), statement.isNull(magnificationColumn) ? null : Double.valueOf(statement.getDouble(magnificationColumn)), statement.isNull(filterColumn) ? null : statement.getText(filterColumn), statement.isNull(mountColumn) ? null : statement.getText(mountColumn), statement.isNull(cameraColumn) ? null : statement.getText(cameraColumn), statement.isNull(binocularsColumn) ? null : statement.getText(binocularsColumn), ((int) statement.getLong(unaidedEyeColumn)) != 0, statement.isNull(selectedTelescopeIdsColumn) ? null : statement.getText(selectedTelescopeIdsColumn), statement.isNull(selectedEyepieceIdsColumn) ? null : statement.getText(selectedEyepieceIdsColumn), statement.isNull(selectedBinocularsIdsColumn) ? null : statement.getText(selectedBinocularsIdsColumn), statement.isNull(selectedCameraIdsColumn) ? null : statement.getText(selectedCameraIdsColumn), statement.isNull(selectedFilterIdsColumn) ? null : statement.getText(selectedFilterIdsColumn), statement.isNull(selectedMountIdsColumn) ? null : statement.getText(selectedMountIdsColumn), statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn), statement.isNull(ratingColumn) ? null : Integer.valueOf((int) statement.getLong(ratingColumn)), statement.isNull(rightAscensionColumn) ? null : Double.valueOf(statement.getDouble(rightAscensionColumn)), statement.isNull(declinationColumn) ? null : Double.valueOf(statement.getDouble(declinationColumn)), statement.isNull(azimuthColumn) ? null : Double.valueOf(statement.getDouble(azimuthColumn)), statement.isNull(objectAltitudeColumn) ? null : Double.valueOf(statement.getDouble(objectAltitudeColumn)), statement.isNull(magnitudeColumn) ? null : Double.valueOf(statement.getDouble(magnitudeColumn)), statement.getLong(createdAtColumn), statement.getLong(updatedAtColumn), statement.isNull(eventKeyColumn) ? null : statement.getText(eventKeyColumn), statement.isNull(eventTypeColumn) ? null : statement.getText(eventTypeColumn), statement.isNull(eventTitleColumn) ? null : statement.getText(eventTitleColumn), statement.isNull(eventDescriptionColumn) ? null : statement.getText(eventDescriptionColumn), statement.isNull(eventLongDescriptionColumn) ? null : statement.getText(eventLongDescriptionColumn), statement.isNull(eventCelestialObject1Column) ? null : statement.getText(eventCelestialObject1Column), statement.isNull(eventCelestialObject1IdColumn) ? null : statement.getText(eventCelestialObject1IdColumn), statement.isNull(eventCelestialObject2Column) ? null : statement.getText(eventCelestialObject2Column), statement.isNull(eventCelestialObject2IdColumn) ? null : statement.getText(eventCelestialObject2IdColumn), statement.isNull(eventJdColumn) ? null : Double.valueOf(statement.getDouble(eventJdColumn)), statement.isNull(eventAngularDistanceColumn) ? null : statement.getText(eventAngularDistanceColumn), ((int) statement.getLong(eventIsOccultationColumn)) != 0, ((int) statement.getLong(eventIsVeryCloseColumn)) != 0, statement.isNull(eventEclipseDetailsJsonColumn) ? null : statement.getText(eventEclipseDetailsJsonColumn), statement.isNull(eventIconResNameColumn) ? null : statement.getText(eventIconResNameColumn), statement.isNull(eventIconRes2NameColumn) ? null : statement.getText(eventIconRes2NameColumn)));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.Companion;
                // Collects the id of every list that holds the object, in the order SQLite returns
                // rows; duplicate rows give duplicate ids and no match gives an empty list.
                statement = ((SQLiteConnection) obj).prepare("SELECT listId FROM observing_list_items WHERE objectId = ?");
                try {
                    statement.bindText(1, this.value);
                    ArrayList listIds = new ArrayList();
                    while (statement.step()) {
                        // Column 0 is listId, the only selected column; each id is boxed as a
                        // Long.
                        listIds.add(Long.valueOf(statement.getLong(0)));
                    }
                    return listIds;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.Companion;
                // Runs the same query as variant 2 and returns the same kind of list.
                statement = ((SQLiteConnection) obj).prepare("SELECT listId FROM observing_list_items WHERE objectId = ?");
                try {
                    statement.bindText(1, this.value);
                    ArrayList listIds = new ArrayList();
                    while (statement.step()) {
                        listIds.add(Long.valueOf(statement.getLong(0)));
                    }
                    return listIds;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                PreferenceDao_Impl.Companion companion = PreferenceDao_Impl.Companion;
                // Backticks quote key so it is read as a column name; value is bound as the key
                // being looked up.
                statement = ((SQLiteConnection) obj).prepare("SELECT long_value FROM Preference where `key`=?");
                try {
                    statement.bindText(1, this.value);
                    // Three outcomes: no row for the key gives null, a row whose long_value is
                    // NULL also gives null, and a row holding 42 gives Long 42; the isNull check
                    // keeps a NULL column from coming back as a number.
                    return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                PreferenceDao_Impl.Companion companion = PreferenceDao_Impl.Companion;
                // Same preference lookup as variant 8, with the same three outcomes.
                statement = ((SQLiteConnection) obj).prepare("SELECT long_value FROM Preference where `key`=?");
                try {
                    statement.bindText(1, this.value);
                    return statement.step() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                } finally {
                    statement.close();
                }
            }
            case 10:
                List list = PremiumFeatureCarouselKt.carouselSlides;
                // Passes value to the semantics receiver and returns Unit; obj must be a
                // SemanticsPropertyReceiver or the cast throws.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.u((SemanticsPropertyReceiver) obj, this.value);
                return unit;
            case 11:
                // Delegates to deletePreviousObject, which owns the statement and its closing.
                return deletePreviousObject(obj);
            case 12:
                // Variants 12, 13, 26, 27, 28 and the default branch all make this same call with
                // value, differing only in the variant number that selects them.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.j((SemanticsPropertyReceiver) obj, this.value);
                return unit;
            case 13:
                androidx.compose.ui.semantics.SemanticsPropertiesKt.j((SemanticsPropertyReceiver) obj, this.value);
                return unit;
            case 14:
                // Variants 14 through 23 each cast obj to SkyAreaSearchForm and return
                // copy$default with preset Custom and value in one argument slot; which slot holds
                // value is the only thing that differs between them.
                SkyAreaSearchForm skyAreaSearchForm = (SkyAreaSearchForm) obj;
                int i = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the eighth argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm, SkyAreaSearchPreset.Custom, null, null, null, null, null, null, null, this.value, null, null, false, null, null, null, false, null, null, null, null, 1048318);
            case 15:
                SkyAreaSearchForm skyAreaSearchForm2 = (SkyAreaSearchForm) obj;
                int i2 = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the tenth argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm2, SkyAreaSearchPreset.Custom, null, null, null, null, null, null, null, null, null, this.value, false, null, null, null, false, null, null, null, null, 1047550);
            case 16:
                SkyAreaSearchForm skyAreaSearchForm3 = (SkyAreaSearchForm) obj;
                int i3 = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the fourth argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm3, SkyAreaSearchPreset.Custom, null, null, null, this.value, null, null, null, null, null, null, false, null, null, null, false, null, null, null, null, 1048558);
            case 17:
                SkyAreaSearchForm skyAreaSearchForm4 = (SkyAreaSearchForm) obj;
                int i4 = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the fifth argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm4, SkyAreaSearchPreset.Custom, null, null, null, null, this.value, null, null, null, null, null, false, null, null, null, false, null, null, null, null, 1048542);
            case 18:
                SkyAreaSearchForm skyAreaSearchForm5 = (SkyAreaSearchForm) obj;
                int i5 = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the seventh argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm5, SkyAreaSearchPreset.Custom, null, null, null, null, null, null, this.value, null, null, null, false, null, null, null, false, null, null, null, null, 1048446);
            case 19:
                SkyAreaSearchForm skyAreaSearchForm6 = (SkyAreaSearchForm) obj;
                int i6 = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the thirteenth argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm6, SkyAreaSearchPreset.Custom, null, null, null, null, null, null, null, null, null, null, false, null, this.value, null, false, null, null, null, null, 1040382);
            case 20:
                SkyAreaSearchForm skyAreaSearchForm7 = (SkyAreaSearchForm) obj;
                int i7 = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the ninth argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm7, SkyAreaSearchPreset.Custom, null, null, null, null, null, null, null, null, this.value, null, false, null, null, null, false, null, null, null, null, 1048062);
            case 21:
                SkyAreaSearchForm skyAreaSearchForm8 = (SkyAreaSearchForm) obj;
                int i8 = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the twelfth argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm8, SkyAreaSearchPreset.Custom, null, null, null, null, null, null, null, null, null, null, false, this.value, null, null, false, null, null, null, null, 1044478);
            case 22:
                SkyAreaSearchForm skyAreaSearchForm9 = (SkyAreaSearchForm) obj;
                int i9 = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the sixth argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm9, SkyAreaSearchPreset.Custom, null, null, null, null, null, this.value, null, null, null, null, false, null, null, null, false, null, null, null, null, 1048510);
            case 23:
                SkyAreaSearchForm skyAreaSearchForm10 = (SkyAreaSearchForm) obj;
                int i10 = SearchViewModelImpl.DEFAULT_ZERO;
                // Here value is the third argument after the preset.
                return SkyAreaSearchForm.copy$default(skyAreaSearchForm10, SkyAreaSearchPreset.Custom, null, null, this.value, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, null, 1048566);
            case 24:
                // Returns the Boolean from isObjectSeen; obj must be a SQLiteConnection.
                return isObjectSeen(obj);
            case 25:
                // Removes the seen row for value through deleteSeenObject and returns its Unit.
                return deleteSeenObject(obj);
            case 26: {
                float sliderConstant = SliderKt.a;
                // Same semantics call with value as variant 12.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.j((SemanticsPropertyReceiver) obj, this.value);
                return unit;
            }
            case 27: {
                float sliderConstant = SliderKt.a;
                // Same call as variant 26.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.j((SemanticsPropertyReceiver) obj, this.value);
                return unit;
            }
            case 28:
                // Same call as variant 12.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.j((SemanticsPropertyReceiver) obj, this.value);
                return unit;
            default:
                // Handles every variant without its own case, including 4 through 7, so such an
                // instance still needs a SemanticsPropertyReceiver argument or the cast throws.
                androidx.compose.ui.semantics.SemanticsPropertiesKt.j((SemanticsPropertyReceiver) obj, this.value);
                return unit;
        }
    }
}
