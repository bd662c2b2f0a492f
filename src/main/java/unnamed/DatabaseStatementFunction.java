/*
 * Runs one parameterised SQL statement on a supplied SQLiteConnection, chosen by opcode, binding a
 * long and a string captured at construction. The two constructors store the same three values and
 * differ only in parameter order. Each branch prepares the statement, binds its values, steps it,
 * and closes it in a finally block, so the statement is released even when binding or stepping
 * throws. Existence checks return a Boolean, the schedule_requested_at update returns an Integer
 * count of changed rows, and every other branch returns Unit.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao_Impl;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseStatementFunction implements Function1 {
    /**
     * Values 0 to 8 select their own case. Any other value runs the last_enqueue_time update.
     */
    public final int opcode;
    /**
     * Holds the list id in cases 0, 1, 3 and 4, the row id in cases 2, 5 and 6, and the new column
     * value in cases 7 and later, where it binds to the first placeholder.
     */
    public final long rowId;
    /**
     * Holds the object id in the list cases, the new text value in cases 2, 5 and 6, and the
     * workspec id in cases 7 and later.
     */
    public final String textValue;

    /**
     * Produces the same object as the other constructor when given the same values.
     */
    public DatabaseStatementFunction(long j, String str, int i) {
        this.opcode = i;
        this.rowId = j;
        this.textValue = str;
    }

    public DatabaseStatementFunction(String str, long j, int i) {
        this.opcode = i;
        this.textValue = str;
        this.rowId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.companion;
                // Calling a method on a null connection throws NullPointerException here, before
                // any statement is prepared.
                connection.getClass();
                // SELECT EXISTS yields one row holding 1 when a matching item exists and 0
                // otherwise.
                SQLiteStatement statement = connection.prepare("\n        SELECT EXISTS(\n            SELECT 1 FROM favorite_list_items\n            WHERE listId = ? AND objectId = ?\n        )\n        ");
                try {
                    statement.bindLong(1, this.rowId);
                    statement.bindText(2, this.textValue);
                    boolean exists = false;
                    // Either a step that returns no row or a value of 0 leaves exists false. Only
                    // a non-zero first column makes it true.
                    if (statement.step() && ((int) statement.getLong(0)) != 0) {
                        exists = true;
                    }
                    return Boolean.valueOf(exists);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.companion;
                connection.getClass();
                // Deleting a pair that is not present changes nothing and raises no error. No
                // count is returned.
                SQLiteStatement statement = connection.prepare("DELETE FROM favorite_list_items WHERE listId = ? AND objectId = ?");
                try {
                    statement.bindLong(1, this.rowId);
                    statement.bindText(2, this.textValue);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.companion;
                connection.getClass();
                SQLiteStatement statement = connection.prepare("UPDATE observation_log_photos SET caption = ? WHERE id = ?");
                try {
                    String str = this.textValue;
                    // A null caption is bound as SQL NULL, which clears the column rather than
                    // failing.
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    statement.bindLong(2, this.rowId);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.companion;
                connection.getClass();
                SQLiteStatement statement = connection.prepare("DELETE FROM observing_list_items WHERE listId = ? AND objectId = ?");
                try {
                    statement.bindLong(1, this.rowId);
                    statement.bindText(2, this.textValue);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.companion;
                connection.getClass();
                // Same existence check as case 0, against observing_list_items.
                SQLiteStatement statement = connection.prepare("\n        SELECT EXISTS(\n            SELECT 1 FROM observing_list_items\n            WHERE listId = ? AND objectId = ?\n        )\n        ");
                try {
                    statement.bindLong(1, this.rowId);
                    statement.bindText(2, this.textValue);
                    boolean exists = false;
                    // As in case 0, a missing row and a 0 result both map to false.
                    if (statement.step() && ((int) statement.getLong(0)) != 0) {
                        exists = true;
                    }
                    return Boolean.valueOf(exists);
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.companion;
                connection.getClass();
                // A null textValue binds NULL and clears the notes for that id.
                SQLiteStatement statement = connection.prepare("UPDATE observing_list_items SET notes = ? WHERE id = ?");
                try {
                    String str = this.textValue;
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    statement.bindLong(2, this.rowId);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SkyViewSceneDao_Impl.Companion companion = SkyViewSceneDao_Impl.companion;
                connection.getClass();
                // Binds textValue as text with no null branch, unlike cases 2 and 5.
                SQLiteStatement statement = connection.prepare("UPDATE skyview_scenes SET screenshotPath = ? WHERE id = ?");
                try {
                    statement.bindText(1, this.textValue);
                    statement.bindLong(2, this.rowId);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
                connection.getClass();
                // Here rowId is the new override value and textValue is the work id, the reverse
                // of the list cases.
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET next_schedule_time_override=? WHERE id=?");
                try {
                    statement.bindLong(1, this.rowId);
                    statement.bindText(2, this.textValue);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
                connection.getClass();
                // Same binding as case 7: the long is the new timestamp and the string is the
                // workspec id.
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                try {
                    statement.bindLong(1, this.rowId);
                    statement.bindText(2, this.textValue);
                    statement.step();
                    // The count is read on the same connection right after the update and before
                    // close, so it reports the rows this update changed. It is 0 when no workspec
                    // has that id.
                    return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(connection));
                } finally {
                    statement.close();
                }
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
                connection.getClass();
                // Same binding as cases 7 and 8. The result is Unit, not a row count.
                SQLiteStatement statement = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                try {
                    statement.bindLong(1, this.rowId);
                    statement.bindText(2, this.textValue);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
