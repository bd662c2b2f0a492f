/*
 * Runs one observing list write against the SQLite connection passed to invoke, using the DAO and
 * list entity stored at construction. Variant 0 inserts through the list insert adapter and
 * returns its result; any other variant hands the entity to the delete-or-update adapter and
 * returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservingListDaoAction implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final ObservingListDao_Impl dao;
    public final ObservingListEntity entity;

    public ObservingListDaoAction(ObservingListDao_Impl observingListDao_Impl, ObservingListEntity observingListEntity, int i) {
        this.variant = i;
        this.dao = observingListDao_Impl;
        this.entity = observingListEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        ObservingListEntity observingListEntity = this.entity;
        ObservingListDao_Impl observingListDao_Impl = this.dao;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Only 0 picks the insert, so a variant of 1 or 7 both reach the delete-or-update call.
        switch (i) {
            case 0:
                ObservingListDao_Impl.Companion companion = ObservingListDao_Impl.Companion;
                // The insert adapter's e result is returned as is rather than Unit.
                return observingListDao_Impl.listInsertAdapter.e(_connection, observingListEntity);
            default:
                ObservingListDao_Impl.Companion companion2 = ObservingListDao_Impl.Companion;
                observingListDao_Impl.listDeleteOrUpdateAdapter.c(_connection, observingListEntity);
                return Unit.INSTANCE;
        }
    }
}
