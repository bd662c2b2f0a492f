/*
 * Serves as one Kotlin Function1 whose job is fixed by the integer given at construction. Indexes
 * 2 to 22 read one equipment table over a SQLiteConnection and return either a list of entity
 * objects or a row count. Index 0 registers video format strings on a container scope, index 1
 * builds a label for an integrated imaging mode, and the remaining indexes return the id of an
 * equipment model. invoke switches on caseIndex and either runs a query inline or calls a private
 * query method; each query prepares a statement, reads its rows and closes the statement in
 * finally before returning. Any throwable raised inside invoke leaves it through rethrow as the
 * same object.
 */
package unnamed;

import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry;
import androidx.camera.video.internal.config.FormatComboRegistry;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.feature.equipment.data.local.EquipmentDao_Impl;
import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity;
import com.sollazo.feature.equipment.data.local.entity.CameraEntity;
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity;
import com.sollazo.feature.equipment.data.local.entity.FilterEntity;
import com.sollazo.feature.equipment.data.local.entity.LensEntity;
import com.sollazo.feature.equipment.data.local.entity.MountEntity;
import com.sollazo.feature.equipment.data.local.entity.TelescopeEntity;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.domain.model.EquipmentKt;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Function whose behaviour is picked by {@code caseIndex}: equipment table queries and counts,
 * a video format combo registration, an imaging mode label and list item keys.
 */
public final class EquipmentQueryDispatcher implements Function1 {
    /**
     * Picks the branch that invoke takes, and because it is final one instance always does the
     * same job. Nothing checks the range: any value outside 0 to 28 goes to the default branch,
     * which expects a Mount model.
     */
    public final int caseIndex;

    /**
     * Stores the index as given. For example, new EquipmentQueryDispatcher(14) yields a function
     * that counts telescope rows, and new EquipmentQueryDispatcher(8) yields one that lists
     * binoculars.
     */
    public EquipmentQueryDispatcher(int i) {
        this.caseIndex = i;
    }

    /**
     * Reads the whole binoculars table into BinocularsEntity objects in query order; invoke uses
     * it for indexes 8 and 13. An empty table gives an empty list, not null. The argument must be
     * a SQLiteConnection, or the cast below throws ClassCastException before any SQL runs.
     */
    private Object queryBinoculars(Object o) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) o;
        EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
        // Within one sortOrder, rows come out by magnification, smallest first: two rows with
        // sortOrder 0 at 10x and 8x give the 8x row first.
        SQLiteStatement statement = connection.prepare("SELECT * FROM binoculars ORDER BY sortOrder ASC, magnification ASC");
        ArrayList<BinocularsEntity> list;
        try {
            // Each index found here is looked up once, before any row is read, and is then passed
            // as the column position to the getters in the loop for every row.
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int brandIndex = SQLiteStatementUtil.d(statement, "brand");
            int magnificationIndex = SQLiteStatementUtil.d(statement, "magnification");
            int objectiveIndex = SQLiteStatementUtil.d(statement, "objectiveDiameterMm");
            int apparentFovIndex = SQLiteStatementUtil.d(statement, "apparentFovDegrees");
            int trueFovIndex = SQLiteStatementUtil.d(statement, "trueFovDegrees");
            int stabilizedIndex = SQLiteStatementUtil.d(statement, "isImageStabilized");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            // The list is created only after all lookups succeed, so a failing lookup leaves
            // nothing half-built to return.
            list = new ArrayList<>();
            // step() moves to the next row and returns false after the last one, so the body runs
            // once per row and not at all for an empty table.
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                // name is read without a null test, so this column is treated as always holding
                // text.
                String name = statement.getText(nameIndex);
                // Nullable columns are tested with isNull first, so a NULL stays null in the
                // entity rather than being read as a value.
                String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                // magnification and objectiveDiameterMm are read as plain doubles without null
                // tests, unlike the two field-of-view columns below.
                double magnification = statement.getDouble(magnificationIndex);
                double objective = statement.getDouble(objectiveIndex);
                Double apparentFov = statement.isNull(apparentFovIndex) ? null : Double.valueOf(statement.getDouble(apparentFovIndex));
                Double trueFov = statement.isNull(trueFovIndex) ? null : Double.valueOf(statement.getDouble(trueFovIndex));
                // Flags are stored as integers and any nonzero value counts as true. The long is
                // cast to int first, so only its low 32 bits are tested: 1 and -1 give true, and 0
                // gives false.
                boolean stabilized = (int) statement.getLong(stabilizedIndex) != 0;
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                long createdAt = statement.getLong(createdAtIndex);
                // sortOrder is narrowed from long to int, so values stored outside the int range
                // would wrap around.
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                // The constructor arguments follow the order in which the columns were read. A new
                // column needs its index lookup, its read and its place here kept in step.
                list.add(new BinocularsEntity(id, name, brand, magnification, objective, apparentFov, trueFov, stabilized, notes, createdAt, sortOrder));
            }
        } finally {
            // Closing in finally releases the statement even when a getter or an entity
            // constructor throws, and the exception carries on after the close.
            statement.close();
        }
        return list;
    }

    /**
     * Reads every filters row into FilterEntity objects; invoke uses it for index 15. Its SQL,
     * columns and mapping are the same as in queryAllFilters, so for the same table contents both
     * return equal lists, and a change made to one does not reach the other.
     */
    private Object queryFilters(Object o) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) o;
        EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
        // Rows with equal sortOrder are ordered by the larger createdAt first: filters with
        // sortOrder 1 and createdAt 500 and 700 come out as 700, then 500.
        SQLiteStatement statement = connection.prepare("SELECT * FROM filters ORDER BY sortOrder ASC, createdAt DESC");
        ArrayList<FilterEntity> list;
        try {
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int brandIndex = SQLiteStatementUtil.d(statement, "brand");
            // filterType is a required text column and is read without a null test, unlike brand
            // and notes.
            int filterTypeIndex = SQLiteStatementUtil.d(statement, "filterType");
            int bandpassIndex = SQLiteStatementUtil.d(statement, "bandpassNm");
            int bandwidthIndex = SQLiteStatementUtil.d(statement, "bandwidthNm");
            int sizeIndex = SQLiteStatementUtil.d(statement, "sizeInch");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String name = statement.getText(nameIndex);
                String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                String filterType = statement.getText(filterTypeIndex);
                // bandpassNm, bandwidthNm and sizeInch may each be NULL, and each becomes a null
                // Double in the entity.
                Double bandpass = statement.isNull(bandpassIndex) ? null : Double.valueOf(statement.getDouble(bandpassIndex));
                Double bandwidth = statement.isNull(bandwidthIndex) ? null : Double.valueOf(statement.getDouble(bandwidthIndex));
                Double sizeInch = statement.isNull(sizeIndex) ? null : Double.valueOf(statement.getDouble(sizeIndex));
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                long createdAt = statement.getLong(createdAtIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                list.add(new FilterEntity(id, name, brand, filterType, bandpass, bandwidth, sizeInch, notes, createdAt, sortOrder));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Used by invoke for index 17. It runs the same statement and builds the same FilterEntity
     * list as queryFilters, so keeping the two results alike needs the same edit in both places.
     */
    private Object queryAllFilters(Object o) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) o;
        EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
        SQLiteStatement statement = connection.prepare("SELECT * FROM filters ORDER BY sortOrder ASC, createdAt DESC");
        ArrayList<FilterEntity> list;
        try {
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int brandIndex = SQLiteStatementUtil.d(statement, "brand");
            int filterTypeIndex = SQLiteStatementUtil.d(statement, "filterType");
            int bandpassIndex = SQLiteStatementUtil.d(statement, "bandpassNm");
            int bandwidthIndex = SQLiteStatementUtil.d(statement, "bandwidthNm");
            int sizeIndex = SQLiteStatementUtil.d(statement, "sizeInch");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            // The lookups cover the same ten columns in the same order as in queryFilters, and the
            // constructor call below depends on that order.
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String name = statement.getText(nameIndex);
                String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                String filterType = statement.getText(filterTypeIndex);
                Double bandpass = statement.isNull(bandpassIndex) ? null : Double.valueOf(statement.getDouble(bandpassIndex));
                Double bandwidth = statement.isNull(bandwidthIndex) ? null : Double.valueOf(statement.getDouble(bandwidthIndex));
                Double sizeInch = statement.isNull(sizeIndex) ? null : Double.valueOf(statement.getDouble(sizeIndex));
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                long createdAt = statement.getLong(createdAtIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                list.add(new FilterEntity(id, name, brand, filterType, bandpass, bandwidth, sizeInch, notes, createdAt, sortOrder));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Reads the eyepieces table into EyepieceEntity objects for indexes 3 and 18, closing the
     * statement before the list is returned.
     */
    private Object queryEyepieces(Object o) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) o;
        EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
        // Within one sortOrder, shorter focal lengths come first: a 25 mm eyepiece is listed
        // before a 32 mm one.
        SQLiteStatement statement = connection.prepare("SELECT * FROM eyepieces ORDER BY sortOrder ASC, focalLengthMm ASC");
        ArrayList<EyepieceEntity> list;
        try {
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int brandIndex = SQLiteStatementUtil.d(statement, "brand");
            int focalLengthIndex = SQLiteStatementUtil.d(statement, "focalLengthMm");
            int apparentFovIndex = SQLiteStatementUtil.d(statement, "apparentFovDegrees");
            int designTypeIndex = SQLiteStatementUtil.d(statement, "designType");
            int barrelSizeIndex = SQLiteStatementUtil.d(statement, "barrelSizeInch");
            int eyeReliefIndex = SQLiteStatementUtil.d(statement, "eyeReliefMm");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String name = statement.getText(nameIndex);
                String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                // focalLengthMm, apparentFovDegrees and barrelSizeInch are read as plain doubles
                // with no null test, while eyeReliefMm keeps a NULL as null.
                double focalLength = statement.getDouble(focalLengthIndex);
                double apparentFov = statement.getDouble(apparentFovIndex);
                // designType is optional text, so a missing value stays null.
                String designType = statement.isNull(designTypeIndex) ? null : statement.getText(designTypeIndex);
                double barrelSize = statement.getDouble(barrelSizeIndex);
                Double eyeRelief = statement.isNull(eyeReliefIndex) ? null : Double.valueOf(statement.getDouble(eyeReliefIndex));
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                long createdAt = statement.getLong(createdAtIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                list.add(new EyepieceEntity(id, name, brand, focalLength, apparentFov, designType, barrelSize, eyeRelief, notes, createdAt, sortOrder));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Reads the lenses table for indexes 11 and 19. Both focal limits are required numbers, while
     * both aperture limits and the mount type may be null.
     */
    private Object queryLenses(Object o) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) o;
        EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
        // Ties on sortOrder put the row with the larger createdAt first.
        SQLiteStatement statement = connection.prepare("SELECT * FROM lenses ORDER BY sortOrder ASC, createdAt DESC");
        ArrayList<LensEntity> list;
        try {
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int brandIndex = SQLiteStatementUtil.d(statement, "brand");
            int focalMinIndex = SQLiteStatementUtil.d(statement, "focalLengthMinMm");
            int focalMaxIndex = SQLiteStatementUtil.d(statement, "focalLengthMaxMm");
            int apertureMinIndex = SQLiteStatementUtil.d(statement, "apertureMin");
            int apertureMaxIndex = SQLiteStatementUtil.d(statement, "apertureMax");
            int mountTypeIndex = SQLiteStatementUtil.d(statement, "mountType");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String name = statement.getText(nameIndex);
                String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                // The two focal limits are copied exactly as stored; nothing here compares them
                // with each other.
                double focalMin = statement.getDouble(focalMinIndex);
                double focalMax = statement.getDouble(focalMaxIndex);
                Double apertureMin = statement.isNull(apertureMinIndex) ? null : Double.valueOf(statement.getDouble(apertureMinIndex));
                Double apertureMax = statement.isNull(apertureMaxIndex) ? null : Double.valueOf(statement.getDouble(apertureMaxIndex));
                String mountType = statement.isNull(mountTypeIndex) ? null : statement.getText(mountTypeIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                long createdAt = statement.getLong(createdAtIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                list.add(new LensEntity(id, name, brand, focalMin, focalMax, apertureMin, apertureMax, mountType, notes, createdAt, sortOrder));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Reads the cameras table for indexes 7 and 21 into CameraEntity objects, each built from
     * fourteen columns.
     */
    private Object queryCameras(Object o) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) o;
        EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
        SQLiteStatement statement = connection.prepare("SELECT * FROM cameras ORDER BY sortOrder ASC, createdAt DESC");
        ArrayList<CameraEntity> list;
        try {
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int brandIndex = SQLiteStatementUtil.d(statement, "brand");
            // Sensor width, height and resolution are read below without null tests, while pixel
            // size, sensor type and built-in focal length may be null.
            int sensorWidthIndex = SQLiteStatementUtil.d(statement, "sensorWidthMm");
            int sensorHeightIndex = SQLiteStatementUtil.d(statement, "sensorHeightMm");
            int resolutionIndex = SQLiteStatementUtil.d(statement, "resolutionMpx");
            int pixelSizeIndex = SQLiteStatementUtil.d(statement, "pixelSizeMicrons");
            int sensorTypeIndex = SQLiteStatementUtil.d(statement, "sensorType");
            int cooledIndex = SQLiteStatementUtil.d(statement, "isCooled");
            int builtInFocalIndex = SQLiteStatementUtil.d(statement, "builtInFocalLengthMm");
            // integratedImagingModesJson is read as raw text and handed to the entity as a string
            // without being parsed here; a NULL gives a null string.
            int modesJsonIndex = SQLiteStatementUtil.d(statement, "integratedImagingModesJson");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String name = statement.getText(nameIndex);
                String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                double sensorWidth = statement.getDouble(sensorWidthIndex);
                double sensorHeight = statement.getDouble(sensorHeightIndex);
                double resolution = statement.getDouble(resolutionIndex);
                Double pixelSize = statement.isNull(pixelSizeIndex) ? null : Double.valueOf(statement.getDouble(pixelSizeIndex));
                String sensorType = statement.isNull(sensorTypeIndex) ? null : statement.getText(sensorTypeIndex);
                // isCooled uses the same nonzero-is-true rule as the other flag columns, applied
                // after the cast to int.
                boolean cooled = (int) statement.getLong(cooledIndex) != 0;
                Double builtInFocal = statement.isNull(builtInFocalIndex) ? null : Double.valueOf(statement.getDouble(builtInFocalIndex));
                String modesJson = statement.isNull(modesJsonIndex) ? null : statement.getText(modesJsonIndex);
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                long createdAt = statement.getLong(createdAtIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                list.add(new CameraEntity(id, name, brand, sensorWidth, sensorHeight, resolution, pixelSize, sensorType, cooled, builtInFocal, modesJson, notes, createdAt, sortOrder));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Reads the telescopes table for indexes 2 and 22. Aperture and focal length are required
     * numbers, while optical design and mount type may be null.
     */
    private Object queryTelescopes(Object o) throws Exception {
        SQLiteConnection connection = (SQLiteConnection) o;
        EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
        SQLiteStatement statement = connection.prepare("SELECT * FROM telescopes ORDER BY sortOrder ASC, createdAt DESC");
        ArrayList<TelescopeEntity> list;
        try {
            int idIndex = SQLiteStatementUtil.d(statement, "id");
            int nameIndex = SQLiteStatementUtil.d(statement, "name");
            int brandIndex = SQLiteStatementUtil.d(statement, "brand");
            int apertureIndex = SQLiteStatementUtil.d(statement, "apertureMm");
            int focalLengthIndex = SQLiteStatementUtil.d(statement, "focalLengthMm");
            int opticalDesignIndex = SQLiteStatementUtil.d(statement, "opticalDesign");
            int mountTypeIndex = SQLiteStatementUtil.d(statement, "mountType");
            int goToIndex = SQLiteStatementUtil.d(statement, "isGoTo");
            int notesIndex = SQLiteStatementUtil.d(statement, "notes");
            int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
            int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
            list = new ArrayList<>();
            while (statement.step()) {
                long id = statement.getLong(idIndex);
                String name = statement.getText(nameIndex);
                String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                double aperture = statement.getDouble(apertureIndex);
                double focalLength = statement.getDouble(focalLengthIndex);
                String opticalDesign = statement.isNull(opticalDesignIndex) ? null : statement.getText(opticalDesignIndex);
                String mountType = statement.isNull(mountTypeIndex) ? null : statement.getText(mountTypeIndex);
                // isGoTo is 0 for false; any other value is true after the int cast.
                boolean goTo = (int) statement.getLong(goToIndex) != 0;
                String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                long createdAt = statement.getLong(createdAtIndex);
                int sortOrder = (int) statement.getLong(sortOrderIndex);
                list.add(new TelescopeEntity(id, name, brand, aperture, focalLength, opticalDesign, mountType, goTo, notes, createdAt, sortOrder));
            }
        } finally {
            statement.close();
        }
        return list;
    }

    /**
     * Runs the branch chosen by caseIndex on its one argument. It returns Unit for index 0, a
     * label for index 1, an entity list or a boxed int count for indexes 2 to 22, and a model id
     * for all others. Each branch needs its own argument type, and a wrong type throws
     * ClassCastException, which is passed on by the catch below.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            switch (this.caseIndex) {
                case 0: {
                    // The scope receives a list built from three fixed MIME type strings and the
                    // registry fields a, d, e and f; listOfNotNull drops any field that is null.
                    // The second argument is whatever field h's getValue returns, cast to List.
                    FormatComboRegistry.Builder.ContainerScope scope = (FormatComboRegistry.Builder.ContainerScope) o;
                    String firstFormat = DynamicRangeFormatComboRegistry.a;
                    scope.a(CollectionsKt.listOfNotNull(new String[]{"video/avc", "video/mp4v-es", "video/3gpp",
                            DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.d,
                            DynamicRangeFormatComboRegistry.e, DynamicRangeFormatComboRegistry.f}),
                            (List) DynamicRangeFormatComboRegistry.h.getValue());
                    // Returns Unit because this branch acts only on the scope.
                    return Unit.INSTANCE;
                }
                case 1: {
                    Equipment.IntegratedImagingMode mode = (Equipment.IntegratedImagingMode) o;
                    // First available value wins: focal length, equivalent focal length, field of view, resolution.
                    String detail;
                    // Example: with focalLengthMm null and equivalentFocalLengthMm 24.0, detail
                    // becomes formatValue's text for 24.0 followed by "mm eq", and fovDegrees and
                    // resolutionMp are not read.
                    Number focalLength = mode.focalLengthMm;
                    if (focalLength != null) {
                        detail = StringConcat.concat(EquipmentKt.formatValue(focalLength.doubleValue()), "mm");
                    } else {
                        Number equivalentFocalLength = mode.equivalentFocalLengthMm;
                        if (equivalentFocalLength != null) {
                            detail = StringConcat.concat(EquipmentKt.formatValue(equivalentFocalLength.doubleValue()), "mm eq");
                        } else {
                            Number fov = mode.fovDegrees;
                            if (fov != null) {
                                detail = StringConcat.concat(EquipmentKt.formatValue(fov.doubleValue()), "\u00b0");
                            } else {
                                // Setting detail to null here lets the test below reach
                                // resolutionMp only when fovDegrees is also missing.
                                detail = null;
                            }
                            if (detail == null) {
                                Number resolution = mode.resolutionMp;
                                if (resolution != null) {
                                    // The resolution suffix starts with a space, unlike the "mm"
                                    // suffixes, so the value and the unit are separated in the
                                    // text.
                                    detail = StringConcat.concat(EquipmentKt.formatValue(resolution.doubleValue()), " MP");
                                }
                            }
                        }
                    }
                    // listOfNotNull drops a null name or a null detail. With no measurement set
                    // the list holds only the name, and with both null it is empty. The list goes
                    // to CollectionsKt.p with " " and the fixed trailing arguments shown.
                    return CollectionsKt.p(CollectionsKt.listOfNotNull(new String[]{mode.name, detail}), " ", null, null,
                            0, null, 62);
                }
                case 2:
                    return queryTelescopes(o);
                case 3:
                    return queryEyepieces(o);
                case 4: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
                    // COUNT(*) yields one row even for an empty table, which then reads as 0. The
                    // 0 used when step() returns false covers a statement that yields no row.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM cameras");
                    int count;
                    try {
                        // The long count is narrowed to int and boxed for the Object return: a
                        // table with 3 cameras returns Integer 3.
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
                    // Same SQL and mapping as index 10. Every mount row becomes a MountEntity, and
                    // the statement is closed before the list is returned.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM mounts ORDER BY sortOrder ASC, createdAt DESC");
                    ArrayList<MountEntity> list;
                    try {
                        int idIndex = SQLiteStatementUtil.d(statement, "id");
                        int nameIndex = SQLiteStatementUtil.d(statement, "name");
                        int brandIndex = SQLiteStatementUtil.d(statement, "brand");
                        int mountTypeIndex = SQLiteStatementUtil.d(statement, "mountType");
                        int payloadIndex = SQLiteStatementUtil.d(statement, "maxPayloadKg");
                        int trackingIndex = SQLiteStatementUtil.d(statement, "hasTracking");
                        int goToIndex = SQLiteStatementUtil.d(statement, "hasGoTo");
                        int notesIndex = SQLiteStatementUtil.d(statement, "notes");
                        int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
                        int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                            // mountType is required text in this table and is read without a null
                            // test, whereas the telescopes and lenses tables allow it to be null.
                            String mountType = statement.getText(mountTypeIndex);
                            Double payload = statement.isNull(payloadIndex) ? null : Double.valueOf(statement.getDouble(payloadIndex));
                            // hasTracking and hasGoTo are separate flags: a row holding 1 and 0
                            // gives tracking true and GoTo false.
                            boolean tracking = (int) statement.getLong(trackingIndex) != 0;
                            boolean goTo = (int) statement.getLong(goToIndex) != 0;
                            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            int sortOrder = (int) statement.getLong(sortOrderIndex);
                            list.add(new MountEntity(id, name, brand, mountType, payload, tracking, goTo, notes, createdAt, sortOrder));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 6: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
                    // Counts mount rows with the same step-then-read pattern used for cameras.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM mounts");
                    int count;
                    try {
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 7:
                    return queryCameras(o);
                case 8:
                    return queryBinoculars(o);
                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
                    // Counts lens rows; an empty table gives 0.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM lenses");
                    int count;
                    try {
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 10: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
                    // Same statement and mapping as index 5, so both indexes return equal lists,
                    // and editing one copy leaves the other unchanged.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM mounts ORDER BY sortOrder ASC, createdAt DESC");
                    ArrayList<MountEntity> list;
                    try {
                        int idIndex = SQLiteStatementUtil.d(statement, "id");
                        int nameIndex = SQLiteStatementUtil.d(statement, "name");
                        int brandIndex = SQLiteStatementUtil.d(statement, "brand");
                        int mountTypeIndex = SQLiteStatementUtil.d(statement, "mountType");
                        int payloadIndex = SQLiteStatementUtil.d(statement, "maxPayloadKg");
                        int trackingIndex = SQLiteStatementUtil.d(statement, "hasTracking");
                        int goToIndex = SQLiteStatementUtil.d(statement, "hasGoTo");
                        int notesIndex = SQLiteStatementUtil.d(statement, "notes");
                        int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
                        int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            String brand = statement.isNull(brandIndex) ? null : statement.getText(brandIndex);
                            String mountType = statement.getText(mountTypeIndex);
                            Double payload = statement.isNull(payloadIndex) ? null : Double.valueOf(statement.getDouble(payloadIndex));
                            boolean tracking = (int) statement.getLong(trackingIndex) != 0;
                            boolean goTo = (int) statement.getLong(goToIndex) != 0;
                            String notes = statement.isNull(notesIndex) ? null : statement.getText(notesIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            int sortOrder = (int) statement.getLong(sortOrderIndex);
                            list.add(new MountEntity(id, name, brand, mountType, payload, tracking, goTo, notes, createdAt, sortOrder));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 11:
                    return queryLenses(o);
                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
                    // Counts filter rows, with the count narrowed to int as in the other count
                    // branches.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM filters");
                    int count;
                    try {
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 13:
                    // Runs the binoculars query, as index 8 does.
                    return queryBinoculars(o);
                case 14: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
                    // Counts telescope rows; the statement is closed even if step() or getLong
                    // throws.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM telescopes");
                    int count;
                    try {
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 15:
                    return queryFilters(o);
                case 16: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
                    // Counts eyepiece rows.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM eyepieces");
                    int count;
                    try {
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 17:
                    // Index 17 uses queryAllFilters, whose output matches that of queryFilters for
                    // index 15.
                    return queryAllFilters(o);
                case 18:
                    return queryEyepieces(o);
                case 19:
                    return queryLenses(o);
                case 20: {
                    SQLiteConnection connection = (SQLiteConnection) o;
                    EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.companion;
                    // Counts binocular rows; for example, 2 stored pairs return Integer 2.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM binoculars");
                    int count;
                    try {
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 21:
                    return queryCameras(o);
                case 22:
                    return queryTelescopes(o);
                case 23: {
                    // Indexes 23 to 28 and the default branch each take one equipment model type
                    // and return its id unchanged; here a Filter is required, and any other
                    // argument fails the cast.
                    Equipment.Filter filter = (Equipment.Filter) o;
                    List items = EquipmentListScreenKt.items;
                    return filter.id;
                }
                case 24: {
                    // Needs an Eyepiece argument and returns its id.
                    Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) o;
                    List items = EquipmentListScreenKt.items;
                    return eyepiece.id;
                }
                case 25: {
                    // Needs a Lens argument and returns its id.
                    Equipment.Lens lens = (Equipment.Lens) o;
                    List items = EquipmentListScreenKt.items;
                    return lens.id;
                }
                case 26: {
                    // Needs a Camera argument and returns its id.
                    Equipment.Camera camera = (Equipment.Camera) o;
                    List items = EquipmentListScreenKt.items;
                    return camera.id;
                }
                case 27: {
                    // Needs a Telescope argument and returns its id.
                    Equipment.Telescope telescope = (Equipment.Telescope) o;
                    List items = EquipmentListScreenKt.items;
                    return telescope.id;
                }
                case 28: {
                    // Needs a Binoculars argument and returns its id.
                    Equipment.Binoculars binoculars = (Equipment.Binoculars) o;
                    List items = EquipmentListScreenKt.items;
                    return binoculars.id;
                }
                default: {
                    // Reached by every index not matched above, including negatives and values
                    // above 28, and each of them expects a Mount. For example, index 29 returns
                    // the mount's id.
                    Equipment.Mount mount = (Equipment.Mount) o;
                    List items = EquipmentListScreenKt.items;
                    return mount.id;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from the branches, such as a ClassCastException from a wrong
            // argument or an error from prepare or step, leaves invoke as the same object. The
            // throw keyword only satisfies the compiler, since rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the queries unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail at run time, and the thrown
        // object is the original. At the call site T is inferred as RuntimeException, which lets
        // invoke pass on checked exceptions without declaring them.
        throw (T) thrown;
    }
}
