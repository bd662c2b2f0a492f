/*
 * Runs one write on a LocationEntity against a given SQLite connection: kind 0 upserts through the
 * DAO's upsert adapter, kind 1 deletes, and any other kind updates. The connection arrives as
 * invoke's argument, so the caller decides which connection the write uses.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.database.dao.LocationDao_Impl;
import com.sollazo.database.entity.LocationEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationDaoConnectionAction implements Function1 {
    public final int kind;
    public final LocationDao_Impl dao;
    public final LocationEntity entity;

    public LocationDaoConnectionAction(LocationDao_Impl dao, LocationEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LocationEntity entity = this.entity;
        LocationDao_Impl dao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0: {
                LocationDao_Impl.Companion companion = LocationDao_Impl.Companion;
                // getClass throws on a null connection before any adapter is touched.
                connection.getClass();
                // Only the upsert branch returns the adapter's result; delete and update discard
                // theirs and return Unit.
                return dao.__upsertAdapterOfLocationEntity.e(connection, entity);
            }
            case 1: {
                LocationDao_Impl.Companion companion = LocationDao_Impl.Companion;
                connection.getClass();
                dao.__deleteAdapterOfLocationEntity.c(connection, entity);
                return unit;
            }
            default: {
                LocationDao_Impl.Companion companion = LocationDao_Impl.Companion;
                connection.getClass();
                dao.__updateAdapterOfLocationEntity.c(connection, entity);
                return unit;
            }
        }
    }
}
