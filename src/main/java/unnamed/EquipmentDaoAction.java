/*
 * Wraps one telescope write against the equipment DAO as a function of a database connection, so
 * the caller can run it later on the connection it supplies. The constructor fixes the DAO, the
 * telescope entity and the kind of write. Invoke casts its argument to a SQLiteConnection and
 * hands it, with the telescope, to the matching adapter held by the DAO.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.feature.equipment.data.local.EquipmentDao_Impl;
import com.sollazo.feature.equipment.data.local.entity.TelescopeEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EquipmentDaoAction implements Function1 {
    // 0 = update, 1 = insert, otherwise delete
    public final int kind;
    public final EquipmentDao_Impl dao;
    public final TelescopeEntity telescope;

    public EquipmentDaoAction(EquipmentDao_Impl equipmentDao_Impl, TelescopeEntity telescopeEntity, int kind) {
        this.kind = kind;
        this.dao = equipmentDao_Impl;
        this.telescope = telescopeEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
                // Calling getClass throws NullPointerException for a null connection before any
                // adapter is reached; the other two branches do the same.
                connection.getClass();
                dao.telescopeUpdateAdapter.c(connection, telescope);
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
                connection.getClass();
                // The update and delete branches return Unit, but this branch returns whatever the
                // insert adapter yields.
                return dao.telescopeInsertAdapter.e(connection, telescope);
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
                connection.getClass();
                // Any kind other than 0 or 1, negative values included, lands here.
                dao.telescopeDeleteAdapter.c(connection, telescope);
                return Unit.INSTANCE;
            }
        }
    }
}
