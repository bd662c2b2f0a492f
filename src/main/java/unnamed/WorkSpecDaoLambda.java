/*
 * Binds a WorkSpecDao_Impl and an SQLiteConnection into a Function1 that hands an ArrayMap to one
 * of two dao methods: a for kind 0 and b otherwise, both on the captured connection.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecDaoLambda implements Function1 {
    public final int kind;
    public final SQLiteConnection connection;
    public final WorkSpecDao_Impl dao;

    public WorkSpecDaoLambda(WorkSpecDao_Impl workSpecDao_Impl, SQLiteConnection sQLiteConnection, int i) {
        this.kind = i;
        this.dao = workSpecDao_Impl;
        this.connection = sQLiteConnection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        SQLiteConnection connection = this.connection;
        WorkSpecDao_Impl workSpecDao_Impl = this.dao;
        // The cast runs before the switch, so a non-ArrayMap argument fails with
        // ClassCastException whatever the kind. A null passes the cast and then fails at getClass
        // below.
        ArrayMap arrayMap = (ArrayMap) obj;
        switch (i) {
            case 0:
                WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
                arrayMap.getClass();
                // The connection passed here is the one captured at construction, not one obtained
                // per call.
                workSpecDao_Impl.a(connection, arrayMap);
                return unit;
            default:
                WorkSpecDao_Impl.Companion companion2 = WorkSpecDao_Impl.Companion;
                arrayMap.getClass();
                workSpecDao_Impl.b(connection, arrayMap);
                return unit;
        }
    }
}
