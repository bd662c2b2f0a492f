/*
 * Given an ArrayMap, runs one of two methods of a WorkManager RawWorkInfoDao_Impl against a
 * captured SQLite connection. Variant 0 calls a, and any other variant calls b. Both branches
 * return Unit, and the connection and map are passed through without inspection here.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RawWorkInfoTransaction implements Function1 {
    public final int variant;
    public final RawWorkInfoDao_Impl dao;
    public final SQLiteConnection connection;

    public RawWorkInfoTransaction(RawWorkInfoDao_Impl dao, SQLiteConnection connection, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.connection = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int currentVariant = this.variant;
        Unit unit = Unit.INSTANCE;
        SQLiteConnection sqliteConnection = this.connection;
        RawWorkInfoDao_Impl workInfoDao = this.dao;
        ArrayMap arrayMap = (ArrayMap) obj;
        switch (currentVariant) {
            case 0:
                RawWorkInfoDao_Impl.Companion companion = RawWorkInfoDao_Impl.Companion;
                // Calling getClass acts as a null check: a null map throws NullPointerException
                // before the DAO is reached. A non-ArrayMap argument fails earlier, at the cast.
                arrayMap.getClass();
                workInfoDao.a(sqliteConnection, arrayMap);
                return unit;
            default:
                RawWorkInfoDao_Impl.Companion companion2 = RawWorkInfoDao_Impl.Companion;
                arrayMap.getClass();
                workInfoDao.b(sqliteConnection, arrayMap);
                return unit;
        }
    }
}
