/*
 * Performs one of two database operations on a user sky area search preset when given an open
 * SQLite connection. The DAO and the entity are captured at construction, and the integer type
 * selects the operation: type 0 calls deleteOrUpdateAdapter.c and returns Unit, while any other
 * type returns what insertAdapter.e gives back. Callers supply the connection at invocation time,
 * so the action can be built once and run later.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.database.dao.UserSkyAreaSearchPresetDao_Impl;
import com.sollazo.database.entity.UserSkyAreaSearchPresetEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchPresetDbAction implements Function1 {
    public final int type;
    public final UserSkyAreaSearchPresetDao_Impl dao;
    public final UserSkyAreaSearchPresetEntity entity;

    public SearchPresetDbAction(UserSkyAreaSearchPresetDao_Impl dao, UserSkyAreaSearchPresetEntity userSkyAreaSearchPresetEntity, int i) {
        this.type = i;
        this.dao = dao;
        this.entity = userSkyAreaSearchPresetEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        UserSkyAreaSearchPresetEntity userSkyAreaSearchPresetEntity = this.entity;
        UserSkyAreaSearchPresetDao_Impl userSkyAreaSearchPresetDao_Impl = this.dao;
        SQLiteConnection it = (SQLiteConnection) obj;
        // The connection is cast before the switch, so a non-connection argument throws
        // ClassCastException whichever type is set.
        switch (i) {
            case 0:
                UserSkyAreaSearchPresetDao_Impl.Companion companion = UserSkyAreaSearchPresetDao_Impl.Companion;
                // Throws NullPointerException on a null connection before the adapter is touched.
                it.getClass();
                userSkyAreaSearchPresetDao_Impl.deleteOrUpdateAdapter.c(it, userSkyAreaSearchPresetEntity);
                return Unit.INSTANCE;
            // Every type other than 0 takes this branch, and its result is passed back to the
            // caller rather than replaced by Unit.
            default:
                UserSkyAreaSearchPresetDao_Impl.Companion companion2 = UserSkyAreaSearchPresetDao_Impl.Companion;
                it.getClass();
                return userSkyAreaSearchPresetDao_Impl.insertAdapter.e(it, userSkyAreaSearchPresetEntity);
        }
    }
}
