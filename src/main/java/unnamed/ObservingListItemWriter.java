/*
 * Runs one database write for a captured observing-list item on a SQLite connection supplied at
 * call time. Variant 0 hands the connection and entity to the DAO's insert adapter and returns
 * that adapter's result; any other variant hands them to the delete-or-update adapter and returns
 * Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservingListItemWriter implements Function1 {
    public final int variant;
    public final ObservingListItemDao_Impl dao;
    public final ObservingListItemEntity entity;

    public ObservingListItemWriter(ObservingListItemDao_Impl observingListItemDao_Impl, ObservingListItemEntity observingListItemEntity, int i) {
        this.variant = i;
        this.dao = observingListItemDao_Impl;
        this.entity = observingListItemEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                ObservingListItemDao_Impl.Companion companion = ObservingListItemDao_Impl.companion;
                // getClass() on a null connection throws NullPointerException before any adapter
                // is reached.
                _connection.getClass();
                // The adapter's return value goes back unchanged to whoever runs this function.
                return this.dao.insertAdapter.e(_connection, this.entity);
            default:
                SQLiteConnection rawConnection = (SQLiteConnection) obj;
                ObservingListItemDao_Impl.Companion companion2 = ObservingListItemDao_Impl.companion;
                rawConnection.getClass();
                this.dao.deleteOrUpdateAdapter.c(rawConnection, this.entity);
                return Unit.INSTANCE;
        }
    }
}
