/*
 * Binds and runs one prepared SQL statement on a connection that invoke receives. A numeric id
 * goes to the first parameter and each string of a list to the parameters after it. The two
 * variants differ only in which DAO companion they touch, and their statement logic is identical.
 * The SQL must therefore hold one placeholder for the id plus one for each list entry.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao_Impl;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulkIdStatementExecutor implements Function1 {
    public final int variant;
    public final String sql;
    public final long id;
    /**
     * Strings are bound in iteration order, and an empty list binds only the id.
     */
    public final List values;

    public BulkIdStatementExecutor(String str, long j, List list, int i) {
        this.variant = i;
        this.sql = str;
        this.id = j;
        this.values = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        List list = this.values;
        long j = this.id;
        String str = this.sql;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.companion;
                connection.getClass();
                // The finally block closes the statement whether binding and the final call
                // succeed or throw.
                SQLiteStatement statement = connection.prepare(str);
                try {
                    statement.bindLong(1, j);
                    // Example: for the list [a, b], a is bound at index 2 and b at index 3, so the
                    // SQL needs three placeholders.
                    Iterator it = list.iterator();
                    // parameter 1 is the id, the list values follow from index 2
                    int index = 2;
                    while (true) {
                        if (!it.hasNext()) {
                            // Called once, and only after every list value has been bound.
                            statement.K2();
                            break;
                        } else {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                    }
                    // Unit is returned, and the finally block still closes the statement first.
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            default:
                ObservingListItemDao_Impl.Companion listCompanion = ObservingListItemDao_Impl.companion;
                connection.getClass();
                SQLiteStatement listStatement = connection.prepare(str);
                try {
                    listStatement.bindLong(1, j);
                    Iterator listIterator = list.iterator();
                    // Binding order matches the first variant: the id at 1, then the list values
                    // from 2 onward.
                    int listIndex = 2;
                    while (true) {
                        if (!listIterator.hasNext()) {
                            listStatement.K2();
                            break;
                        } else {
                            listStatement.bindText(listIndex, (String) listIterator.next());
                            listIndex++;
                        }
                    }
                    return Unit.INSTANCE;
                } finally {
                    listStatement.close();
                }
        }
    }
}
