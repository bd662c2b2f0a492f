/*
 * Packs one double, threshold, with a variant code so a single Function1 class can serve several
 * jobs: computing an apparent diameter, running three SQL statements against a Room
 * SQLiteConnection, testing a Double against the threshold with a small tolerance, and producing
 * comparison results. invoke switches on variant, casts its single argument to the type that case
 * expects, and returns a boxed result. The database cases each prepare a statement, pass the
 * threshold to it, read rows into entities and close the statement in a finally block, so the
 * caller keeps ownership of the connection only.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.database.entity.CelestialObjectEntity;
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScreenKt;
import com.sollazo.feature.events.presentation.components.PathFractionPoint;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ObservationQueryFunction implements Function1 {
    /**
     * Selects the case in invoke; values 0 to 6 have their own branch and every other value falls
     * to the default branch.
     */
    public final int variant;
    /**
     * Used by every case, as the argument, the SQL value, the upper bound or the comparison pivot,
     * and fixed at construction.
     */
    public final double threshold;

    /**
     * The constructor takes threshold first and variant second, the reverse of the field order.
     */
    public ObservationQueryFunction(double threshold, int variant) {
        this.variant = variant;
        this.threshold = threshold;
    }

    /**
     * The argument is cast per case, so pairing a variant with the wrong argument type fails with
     * a ClassCastException; case 0 does not use the argument at all.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Read once into a local so each branch uses the same value.
        double threshold = this.threshold;
        switch (this.variant) {
            case 0:
                // The result depends only on threshold; obj is ignored.
                return ApparentDiametersScreenKt.apparentDiameterFor(threshold);
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // One placeholder; rows with NULL magnitude are excluded and the list comes back
                // lowest magnitude first, so with threshold 6.0 an object of magnitude 6.0 is
                // included and one of 6.1 is not.
                String sql = "\n        SELECT * FROM celestial_objects \n        WHERE magnitude IS NOT NULL AND magnitude <= ?\n        ORDER BY magnitude ASC\n    ";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    // Called before the first step, with the threshold as the only value passed
                    // into this statement.
                    statement.F(threshold, 1);
                    // Each column name is passed to d once before the loop, and the returned int
                    // is reused as the column argument for every row.
                    int columnId = SQLiteStatementUtil.d(statement, "id");
                    int columnName = SQLiteStatementUtil.d(statement, "name");
                    int columnType = SQLiteStatementUtil.d(statement, "type");
                    int columnRightAscension = SQLiteStatementUtil.d(statement, "right_ascension");
                    int columnDeclination = SQLiteStatementUtil.d(statement, "declination");
                    int columnEpoch = SQLiteStatementUtil.d(statement, "epoch");
                    int columnMagnitude = SQLiteStatementUtil.d(statement, "magnitude");
                    int columnDescription = SQLiteStatementUtil.d(statement, "description");
                    int columnConstellation = SQLiteStatementUtil.d(statement, "constellation");
                    // Empty when no row matches; never null.
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // Columns that may be NULL (magnitude, description, constellation) go
                        // through isNull first and become Java null; id, name, type and the three
                        // coordinates are read with no null check.
                        arrayList.add(new CelestialObjectEntity(statement.getText(columnId), statement.getText(columnName), statement.getText(columnType), statement.getDouble(columnRightAscension), statement.getDouble(columnDeclination), statement.getDouble(columnEpoch), statement.isNull(columnMagnitude) ? null : Double.valueOf(statement.getDouble(columnMagnitude)), statement.isNull(columnDescription) ? null : statement.getText(columnDescription), statement.isNull(columnConstellation) ? null : statement.getText(columnConstellation)));
                    }
                    // The list is returned before the finally block closes the statement, so
                    // closing happens after all rows are read.
                    return arrayList;
                } finally {
                    // Runs on every exit, including an exception from step or a getter, so the
                    // prepared statement is not left open.
                    statement.close();
                }
            }
            case 2:
                // Inclusive bound with a 1e-9 tolerance, so floating-point noise just above the
                // threshold still passes: with threshold 2.5, a value of 2.5000000004 gives true
                // while 2.500001 gives false.
                return Boolean.valueOf(((Double) obj).doubleValue() <= threshold + 1.0E-9d);
            case 3:
                // Same test as variant 2; a non-Double argument throws ClassCastException at the
                // cast.
                return Boolean.valueOf(((Double) obj).doubleValue() <= threshold + 1.0E-9d);
            case 4: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Removes favorite events whose jd is strictly below the threshold; a row whose jd
                // equals the threshold stays.
                SQLiteStatement statement = connection.prepare("DELETE FROM favorite_events WHERE jd < ?");
                try {
                    statement.F(threshold, 1);
                    // A single step executes the DELETE; no rows are read back.
                    statement.step();
                    // Reports the changed-row count from the connection after the step, so the
                    // caller learns how many favorites were removed, 0 if none matched.
                    return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(connection));
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Only rows with notificationEnabled = 1 and jd strictly after the threshold are
                // returned, earliest jd first.
                SQLiteStatement statement = connection.prepare("SELECT * FROM favorite_events WHERE notificationEnabled = 1 AND jd > ? ORDER BY jd ASC");
                try {
                    statement.F(threshold, 1);
                    // Same pattern as variant 1: names are resolved before the loop and the ints
                    // reused for every row.
                    int columnId = SQLiteStatementUtil.d(statement, "id");
                    int columnEventKey = SQLiteStatementUtil.d(statement, "eventKey");
                    int columnEventType = SQLiteStatementUtil.d(statement, "eventType");
                    int columnCelestialObject1 = SQLiteStatementUtil.d(statement, "celestialObject1");
                    int columnCelestialObject1Id = SQLiteStatementUtil.d(statement, "celestialObject1Id");
                    int columnCelestialObject2 = SQLiteStatementUtil.d(statement, "celestialObject2");
                    int columnCelestialObject2Id = SQLiteStatementUtil.d(statement, "celestialObject2Id");
                    int columnTitle = SQLiteStatementUtil.d(statement, "title");
                    int columnDescription = SQLiteStatementUtil.d(statement, "description");
                    int columnLongDescription = SQLiteStatementUtil.d(statement, "longDescription");
                    int columnDateTimeFormatted = SQLiteStatementUtil.d(statement, "dateTimeFormatted");
                    int columnJd = SQLiteStatementUtil.d(statement, "jd");
                    int columnEventTypeInt = SQLiteStatementUtil.d(statement, "eventTypeInt");
                    int columnIconResName = SQLiteStatementUtil.d(statement, "iconResName");
                    int columnIconRes2Name = SQLiteStatementUtil.d(statement, "iconRes2Name");
                    int columnAngularDistance = SQLiteStatementUtil.d(statement, "angularDistance");
                    int columnIsOccultation = SQLiteStatementUtil.d(statement, "isOccultation");
                    int columnIsVeryClose = SQLiteStatementUtil.d(statement, "isVeryClose");
                    int columnExactEventJd = SQLiteStatementUtil.d(statement, "exactEventJd");
                    int columnExactEventTimeText = SQLiteStatementUtil.d(statement, "exactEventTimeText");
                    int columnSuggestedObservationJd = SQLiteStatementUtil.d(statement, "suggestedObservationJd");
                    int columnSuggestedObservationTimeText = SQLiteStatementUtil.d(statement, "suggestedObservationTimeText");
                    int columnEclipseDetailsJson = SQLiteStatementUtil.d(statement, "eclipseDetailsJson");
                    int columnLocationLatitude = SQLiteStatementUtil.d(statement, "locationLatitude");
                    int columnLocationLongitude = SQLiteStatementUtil.d(statement, "locationLongitude");
                    int columnLocationName = SQLiteStatementUtil.d(statement, "locationName");
                    int columnLocationTimezone = SQLiteStatementUtil.d(statement, "locationTimezone");
                    int columnLocationElevation = SQLiteStatementUtil.d(statement, "locationElevation");
                    int columnNotificationEnabled = SQLiteStatementUtil.d(statement, "notificationEnabled");
                    int columnNotificationLeadTimeMinutes = SQLiteStatementUtil.d(statement, "notificationLeadTimeMinutes");
                    int columnAddedAt = SQLiteStatementUtil.d(statement, "addedAt");
                    int columnIsVisible = SQLiteStatementUtil.d(statement, "isVisible");
                    int columnIsVisibleAtEventTime = SQLiteStatementUtil.d(statement, "isVisibleAtEventTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // Integer columns stored as 0/1 become booleans by testing != 0, and
                        // eventTypeInt and notificationLeadTimeMinutes are narrowed from long with
                        // an int cast; nullable columns go through isNull and map to Java null,
                        // while all others are read without a null check.
                        arrayList.add(new FavoriteEventEntity(statement.getLong(columnId), statement.getText(columnEventKey), statement.getText(columnEventType), statement.getText(columnCelestialObject1), statement.isNull(columnCelestialObject1Id) ? null : statement.getText(columnCelestialObject1Id), statement.isNull(columnCelestialObject2) ? null : statement.getText(columnCelestialObject2), statement.isNull(columnCelestialObject2Id) ? null : statement.getText(columnCelestialObject2Id), statement.getText(columnTitle), statement.getText(columnDescription), statement.getText(columnLongDescription), statement.getText(columnDateTimeFormatted), statement.getDouble(columnJd), (int) statement.getLong(columnEventTypeInt), statement.getText(columnIconResName), statement.isNull(columnIconRes2Name) ? null : statement.getText(columnIconRes2Name), statement.isNull(columnAngularDistance) ? null : statement.getText(columnAngularDistance), ((int) statement.getLong(columnIsOccultation)) != 0, ((int) statement.getLong(columnIsVeryClose)) != 0, statement.isNull(columnExactEventJd) ? null : Double.valueOf(statement.getDouble(columnExactEventJd)), statement.isNull(columnExactEventTimeText) ? null : statement.getText(columnExactEventTimeText), statement.isNull(columnSuggestedObservationJd) ? null : Double.valueOf(statement.getDouble(columnSuggestedObservationJd)), statement.isNull(columnSuggestedObservationTimeText) ? null : statement.getText(columnSuggestedObservationTimeText), statement.isNull(columnEclipseDetailsJson) ? null : statement.getText(columnEclipseDetailsJson), statement.getDouble(columnLocationLatitude), statement.getDouble(columnLocationLongitude), statement.getText(columnLocationName), statement.getText(columnLocationTimezone), statement.getDouble(columnLocationElevation), ((int) statement.getLong(columnNotificationEnabled)) != 0, (int) statement.getLong(columnNotificationLeadTimeMinutes), statement.getLong(columnAddedAt), ((int) statement.getLong(columnIsVisible)) != 0, ((int) statement.getLong(columnIsVisibleAtEventTime)) != 0));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                Pair pair = (Pair) obj;
                // Returns the sign of comparing the pair's n value, taken as a double, against the
                // threshold: with threshold 5.0, a value of 3.0 gives a negative result, 5.0 gives
                // 0 and 7.5 a positive one; Double.compare also puts NaN above every other value.
                return Integer.valueOf(Double.compare(((Number) pair.n).doubleValue(), threshold));
            }
            default: {
                // Points are compared by fraction against the threshold; with threshold 0.5, a
                // fraction of 0.25 gives a negative result and 0.75 a positive one.
                PathFractionPoint point = (PathFractionPoint) obj;
                Double fraction = point.fraction;
                // A missing value compares as equal to the threshold
                return Integer.valueOf(Double.compare(fraction != null ? fraction.doubleValue() : threshold, threshold));
            }
        }
    }
}
