/*
 * Runs one lens write against a given SQLite connection, using the adapters held by the DAO. The
 * connection arrives as the single argument of invoke, and the variant chosen at construction
 * picks update, insert or delete.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.feature.equipment.data.local.EquipmentDao_Impl;
import com.sollazo.feature.equipment.data.local.entity.LensEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LensDaoCallback implements Function1 {
    public final int variant;
    public final EquipmentDao_Impl dao;
    public final LensEntity lens;

    /**
     * The variant comes from the caller: 0 updates, 1 inserts and any other value deletes.
     */
    public LensDaoCallback(EquipmentDao_Impl equipmentDao_Impl, LensEntity lensEntity, int i) {
        this.variant = i;
        this.dao = equipmentDao_Impl;
        this.lens = lensEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        LensEntity lensEntity = this.lens;
        EquipmentDao_Impl equipmentDao_Impl = this.dao;
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
                // Throws NullPointerException if a null connection is passed, before any adapter
                // runs.
                it.getClass();
                equipmentDao_Impl.lensUpdateAdapter.handle(it, lensEntity);
                return unit;
            case 1:
                EquipmentDao_Impl.Companion companion2 = EquipmentDao_Impl.Companion;
                it.getClass();
                // Returns the boxed value of insertAndReturnId instead of Unit, so this variant
                // hands the caller the new row id.
                return equipmentDao_Impl.lensInsertAdapter.insertAndReturnId(it, lensEntity);
            default:
                EquipmentDao_Impl.Companion companion3 = EquipmentDao_Impl.Companion;
                it.getClass();
                equipmentDao_Impl.lensDeleteAdapter.handle(it, lensEntity);
                return unit;
        }
    }
}
