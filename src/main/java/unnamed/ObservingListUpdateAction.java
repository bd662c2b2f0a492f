/*
 * Connection callback that writes planDateIso and updatedAt into the observing_lists row with the
 * captured id. It prepares the UPDATE, binds the three values by their placeholder positions, runs
 * K2 on the statement, and then closes the statement. If no row has that id, SQL changes nothing.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservingListUpdateAction implements Function1 {
    public final String planDateIso;
    public final long updatedAt;
    public final long id;

    public ObservingListUpdateAction(String planDateIso, long updatedAt, long id) {
        this.planDateIso = planDateIso;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        String planDateIso = this.planDateIso;
        long updatedAt = this.updatedAt;
        long id = this.id;
        try {
            SQLiteConnection connection = (SQLiteConnection) p0;
            ObservingListDao_Impl.Companion companion = ObservingListDao_Impl.companion;
            // getClass() null-checks the connection before prepare, so a null argument throws
            // NullPointerException, which the outer catch passes on.
            connection.getClass();
            SQLiteStatement statement = connection.prepare("\n        UPDATE observing_lists\n        SET planDateIso = ?, updatedAt = ?\n        WHERE id = ?\n        ");
            try {
                // Placeholder indices start at 1 and follow the SQL text: 1 is planDateIso, 2 is
                // updatedAt, and 3 is the id in the WHERE clause.
                statement.bindText(1, planDateIso);
                statement.bindLong(2, updatedAt);
                statement.bindLong(3, id);
                statement.K2();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable th) {
            // Any failure from casting, prepare, binding, K2 or close propagates as the same
            // throwable, without wrapping.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable unchanged, without declaring or wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
