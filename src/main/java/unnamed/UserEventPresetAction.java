/*
 * Runs one write for a single UserEventPresetEntity on an SQLiteConnection given at call time:
 * action 0 goes through the DAO's insertAdapter and returns that adapter's result, and any other
 * action goes through deleteOrUpdateAdapter and returns Unit. The DAO and entity are fixed at
 * construction, so one instance repeats the same write on whichever connection it is given.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.database.dao.UserEventPresetDao_Impl;
import com.sollazo.database.entity.UserEventPresetEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserEventPresetAction implements Function1 {
    public final int action;
    public final UserEventPresetDao_Impl dao;
    public final UserEventPresetEntity entity;

    public UserEventPresetAction(UserEventPresetDao_Impl userEventPresetDao_Impl, UserEventPresetEntity userEventPresetEntity, int action) {
        this.action = action;
        this.dao = userEventPresetDao_Impl;
        this.entity = userEventPresetEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        UserEventPresetEntity userEventPresetEntity = this.entity;
        UserEventPresetDao_Impl userEventPresetDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (action) {
            case 0:
                UserEventPresetDao_Impl.Companion companion = UserEventPresetDao_Impl.Companion;
                // A null connection fails here with a NullPointerException before the adapter is
                // touched.
                sQLiteConnection.getClass();
                return userEventPresetDao_Impl.insertAdapter.e(sQLiteConnection, userEventPresetEntity);
            default:
                UserEventPresetDao_Impl.Companion companion2 = UserEventPresetDao_Impl.Companion;
                sQLiteConnection.getClass();
                userEventPresetDao_Impl.deleteOrUpdateAdapter.c(sQLiteConnection, userEventPresetEntity);
                return Unit.INSTANCE;
        }
    }
}
