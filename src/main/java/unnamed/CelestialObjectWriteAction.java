/*
 * Wraps one write of a single CelestialObjectEntity as a function that takes the SQLiteConnection
 * as its argument. The variant picks the DAO's insert, update or delete adapter, and the entity
 * given at construction is written each time invoke runs.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.database.dao.CelestialObjectDao_Impl;
import com.sollazo.database.entity.CelestialObjectEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CelestialObjectWriteAction implements Function1 {
    // 0 inserts, 1 updates, any other value deletes the entity
    public final int variant;
    public final CelestialObjectDao_Impl dao;
    public final CelestialObjectEntity $entity;

    public CelestialObjectWriteAction(CelestialObjectDao_Impl celestialObjectDao_Impl, CelestialObjectEntity celestialObjectEntity, int variant) {
        this.variant = variant;
        this.dao = celestialObjectDao_Impl;
        this.$entity = celestialObjectEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0: {
                CelestialObjectDao_Impl.Companion companion = CelestialObjectDao_Impl.companion;
                // getClass() acts as a null check: a null connection throws NullPointerException
                // before any adapter is touched.
                connection.getClass();
                this.dao.insertAdapter.d(connection, this.$entity);
                // Every branch returns Unit.INSTANCE, and nothing the adapter returns is passed
                // back.
                return Unit.INSTANCE;
            }
            case 1: {
                CelestialObjectDao_Impl.Companion companion = CelestialObjectDao_Impl.companion;
                connection.getClass();
                this.dao.updateAdapter.c(connection, this.$entity);
                return Unit.INSTANCE;
            }
            default: {
                CelestialObjectDao_Impl.Companion companion = CelestialObjectDao_Impl.companion;
                connection.getClass();
                this.dao.deleteAdapter.c(connection, this.$entity);
                return Unit.INSTANCE;
            }
        }
    }
}
