/*
 * Runs one mount write against the SQLite connection passed to invoke, using the DAO and mount
 * entity stored at construction. Variant picks the delete, insert or update adapter on that DAO;
 * only the insert path returns the adapter's result, the others return Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.feature.equipment.data.local.EquipmentDao_Impl;
import com.sollazo.feature.equipment.data.local.entity.MountEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EquipmentDaoAction4 implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final EquipmentDao_Impl dao;
    public final MountEntity entity;

    public EquipmentDaoAction4(EquipmentDao_Impl equipmentDao_Impl, MountEntity mountEntity, int i) {
        this.variant = i;
        this.dao = equipmentDao_Impl;
        this.entity = mountEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MountEntity mountEntity = this.entity;
        EquipmentDao_Impl equipmentDao_Impl = this.dao;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Variant 0 deletes, 1 inserts and any other value updates, so a caller passing 2 or 5
        // gets the update path.
        switch (i) {
            case 0:
                EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
                equipmentDao_Impl.mountDeleteAdapter.c(_connection, mountEntity);
                break;
            case 1:
                EquipmentDao_Impl.Companion companion2 = EquipmentDao_Impl.Companion;
                // The insert adapter's e result is handed back as invoke's result instead of Unit.
                return equipmentDao_Impl.mountInsertAdapter.e(_connection, mountEntity);
            default:
                EquipmentDao_Impl.Companion companion3 = EquipmentDao_Impl.Companion;
                equipmentDao_Impl.mountUpdateAdapter.c(_connection, mountEntity);
                break;
        }
        return unit;
    }
}
