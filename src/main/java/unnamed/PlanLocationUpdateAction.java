/*
 * Writes a plan location into one row of observing_lists through a SQLiteConnection given as the
 * only argument of invoke. The name, coordinates, time zone id and mode, updatedAt value and row
 * id are all fixed at construction, so each run repeats the same UPDATE. The statement is
 * prepared, bound, stepped once and closed, and any failure is rethrown as is.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlanLocationUpdateAction implements Function1 {
    public final String name;
    public final double latitude;
    public final double longitude;
    public final String timezoneId;
    public final String timeZoneMode;
    public final long updatedAt;
    public final long id;

    public PlanLocationUpdateAction(String name, double latitude, double longitude, String timezoneId, String timeZoneMode, long updatedAt, long id) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezoneId = timezoneId;
        this.timeZoneMode = timeZoneMode;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection _connection = (SQLiteConnection) obj;
            // Bind indexes are 1-based and follow the placeholders, so the calls below must stay
            // in this order: name, latitude, longitude, timezone id, mode, updatedAt, then id for
            // the WHERE clause.
            SQLiteStatement statement = _connection.prepare("\n        UPDATE observing_lists\n        SET planLocationName = ?,\n            planLocationLatitude = ?,\n            planLocationLongitude = ?,\n            planLocationTimezoneId = ?,\n            planLocationTimeZoneMode = ?,\n            updatedAt = ?\n        WHERE id = ?\n        ");
            try {
                statement.bindText(1, this.name);
                statement.bindDouble(2, this.latitude);
                statement.bindDouble(3, this.longitude);
                statement.bindText(4, this.timezoneId);
                statement.bindText(5, this.timeZoneMode);
                statement.bindLong(6, this.updatedAt);
                statement.bindLong(7, this.id);
                // One step runs the UPDATE; when no row has this id nothing changes and Unit is
                // still returned.
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
