/*
 * Runs a SQL statement on the SQLiteConnection passed to invoke and maps each result row to a
 * FaintStarTapCandidate. Binding is positional: each element of args is bound as an integer from
 * index 1 upward, and then F is called with the magnitude and limit + 1. Rows are read until step
 * returns false, and the statement is closed in a finally block whether reading succeeds or
 * throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarTapCandidate;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FaintStarQuery2 implements Function1 {
    public final List args;

    public final int limit;

    public final float magnitude;

    public final String sql;

    public FaintStarQuery2(String sql, List args, int limit, float magnitude) {
        this.sql = sql;
        this.args = args;
        this.limit = limit;
        this.magnitude = magnitude;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            List args = this.args;
            int limit = this.limit;
            float magnitude = this.magnitude;
            SQLiteConnection db = (SQLiteConnection) object;
            FaintStarDao_Impl.Companion companion = FaintStarDao_Impl.companion;
            SQLiteStatement statement;
            statement = db.prepare(sql);
            try {
                int i1 = 1;
                // Elements must be Numbers; each is truncated by intValue, so an element of 2.7 is
                // bound as 2. An empty list binds nothing before F.
                for (Object maglimitToBind : args) {
                    statement.D(i1, ((Number) maglimitToBind).intValue());
                    i1++;
                }
                // The int passed is one more than limit; for example, a limit of 20 gives 21.
                statement.F(magnitude, limit + 1);
                ArrayList copy = new ArrayList();
                while (statement.step()) {
                    // Columns are read by position: column 0 as a long narrowed to int, and
                    // columns 1 to 3 as doubles narrowed to float. The SQL must select them in
                    // this order.
                    int hip = (int) statement.getLong(0);
                    float ra = (float) statement.getDouble(1);
                    float dec = (float) statement.getDouble(2);
                    float magnitude2 = (float) statement.getDouble(3);
                    copy.add(new FaintStarTapCandidate(hip, ra, dec, magnitude2));
                }
                return copy;
            }
            finally {
                statement.close();
            }
        }
        catch (Throwable throwable0) {
            // Any Throwable, including checked ones from prepare or step, leaves unwrapped through
            // rethrow$.
            throw rethrow$(throwable0);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T) e;
    }
}
