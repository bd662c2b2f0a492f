/*
 * Packs sixteen small jobs into one Function1, picked by a variant fixed at construction together
 * with one int and one long. Variants 0 to 7, 9 to 12 and 14 each run one UPDATE writing the int
 * into a sortOrder or priority column of the row whose id is the long, then return Unit. Variants
 * 8 and 13 run a SELECT keyed by the long as list id and capped by the int as row limit, returning
 * the results in a new list. Any other variant treats the argument as a DrawScope and draws a
 * progress indicator, flipped for right-to-left layouts.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorDefaults;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SortOrderUpdateAction implements Function1 {
    // Selects the statement to run (0-14) or the progress indicator drawing (any other value).
    public final int variant;
    /**
     * Bound as the new sortOrder or priority in the UPDATE branches, as the LIMIT in the two
     * SELECT branches, and passed as an int argument to the drawing call in the default branch.
     */
    public final int intValue;
    /**
     * Bound as the row id in the UPDATE branches, as the listId in the SELECT branches, and passed
     * as a long argument to the drawing call.
     */
    public final long longValue;

    /**
     * Takes the int before the long; the constructor below accepts the same pair in the reverse
     * order and sets the same three fields, so either call yields an identical instance.
     */
    public SortOrderUpdateAction(int intValue, long longValue, int variant) {
        this.variant = variant;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    public SortOrderUpdateAction(long longValue, int intValue, int variant) {
        this.variant = variant;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // One try surrounds every branch, so whatever a prepare, bind, step, close or drawing call
        // throws is passed to sneakyThrow and leaves invoke as the same Throwable.
        try {
            // One Unit is reused as the return value of every branch except the two SELECTs, which
            // return their list.
            Unit unit = Unit.INSTANCE;
            int intValue = this.intValue;
            long longValue = this.longValue;
            switch (this.variant) {
                case 0: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Index 1 receives the int as the new sortOrder and index 2 the long as the
                    // id; the int widens to long for bindLong, so negative values are stored as
                    // written. If no row has that id the statement changes nothing.
                    SQLiteStatement statement = _connection.prepare("UPDATE mounts SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        // Closing in finally frees the statement even when step throws; every
                        // database branch repeats this shape, differing in the SQL it prepares.
                        statement.close();
                    }
                    return unit;
                }
                case 1: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE lenses SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 2: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE binoculars SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 3: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE filters SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 4: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE telescopes SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 5: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE eyepieces SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 6: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE cameras SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 7: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE favorite_lists SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 8: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Binding is reversed compared with the UPDATE branches: the long fills listId
                    // and the int fills LIMIT. Rows arrive by ascending sortOrder, and rows with
                    // equal sortOrder by descending addedAt. In SQLite a negative LIMIT means no
                    // upper bound, and a LIMIT of 0 returns no rows.
                    SQLiteStatement statement = _connection.prepare("\n        SELECT objectId FROM favorite_list_items\n        WHERE listId = ?\n        ORDER BY sortOrder ASC, addedAt DESC\n        LIMIT ?\n        ");
                    try {
                        statement.bindLong(1, longValue);
                        statement.bindLong(2, intValue);
                        ArrayList objectIds = new ArrayList();
                        // Each step that returns true yields one row and adds one element; when
                        // rows run out step returns false, so no matches produce an empty list,
                        // never null.
                        while (statement.step()) {
                            objectIds.add(statement.i2(0));
                        }
                        // Returning from inside try still runs the finally block, so the statement
                        // is closed before the caller receives the list.
                        return objectIds;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE favorite_locations SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 10: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE observation_log_photos SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 11: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE observing_lists SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 12: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // This branch writes priority, not sortOrder; variant 14 updates sortOrder of
                    // the same observing_list_items table.
                    SQLiteStatement statement = _connection.prepare("UPDATE observing_list_items SET priority = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 13: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Same query shape, binding order and ordering as variant 8, read from
                    // observing_list_items instead of favorite_list_items.
                    SQLiteStatement statement = _connection.prepare("\n        SELECT objectId FROM observing_list_items\n        WHERE listId = ?\n        ORDER BY sortOrder ASC, addedAt DESC\n        LIMIT ?\n        ");
                    try {
                        statement.bindLong(1, longValue);
                        statement.bindLong(2, intValue);
                        ArrayList objectIds = new ArrayList();
                        while (statement.step()) {
                            objectIds.add(statement.i2(0));
                        }
                        return objectIds;
                    } finally {
                        statement.close();
                    }
                }
                case 14: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = _connection.prepare("UPDATE observing_list_items SET sortOrder = ? WHERE id = ?");
                    try {
                        statement.bindLong(1, intValue);
                        statement.bindLong(2, longValue);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                default: {
                    DrawScope scope = (DrawScope) obj;
                    // minSize is the smaller of S1 applied to ProgressIndicatorDefaults.f and the
                    // float stored in the low 32 bits of scope.m(); the mask keeps just those bits
                    // before Float.intBitsToFloat reinterprets them.
                    float minSize = Math.min(scope.S1(ProgressIndicatorDefaults.f), Float.intBitsToFloat((int) (scope.m() & 4294967295L)));
                    float offset = scope.S1(ProgressIndicatorKt.c);
                    // halfRemaining is half of how far that same float exceeds minSize, and the
                    // check below caps the offset at it: with a float of 48 and minSize 40,
                    // halfRemaining is 4, so an offset of 6 becomes 4 while an offset of 3 stays
                    // 3.
                    float halfRemaining = (Float.intBitsToFloat((int) (scope.m() & 4294967295L)) - minSize) / 2.0f;
                    // Written as a negated greater-than, the branch also replaces the offset when
                    // halfRemaining is NaN, since every comparison with NaN is false.
                    if (!(halfRemaining > offset)) {
                        offset = halfRemaining;
                    }
                    // Only right-to-left layouts take the save, transform and restore path;
                    // left-to-right layouts draw directly with the same arguments.
                    if (scope.getLayoutDirection() == LayoutDirection.Rtl) {
                        long center = scope.h2();
                        CanvasDrawScope$drawContext$1 drawContext = (CanvasDrawScope$drawContext$1) scope.W1();
                        // The value read here is kept so the finally block can hand it to
                        // DrawTransforms.restore, which runs even if the drawing call throws.
                        long previousSize = drawContext.d();
                        drawContext.a().r();
                        try {
                            // Mirror horizontally for right-to-left layouts.
                            drawContext.a.e(-1.0f, 1.0f, center);
                            // The captured int and long travel to the drawing call next to the
                            // computed minSize and offset.
                            ProgressIndicatorDefaults.a(scope, intValue, longValue, minSize, offset);
                        } finally {
                            DrawTransforms.restore(drawContext, previousSize);
                        }
                    } else {
                        ProgressIndicatorDefaults.a(scope, intValue, longValue, minSize, offset);
                    }
                    return unit;
                }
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
