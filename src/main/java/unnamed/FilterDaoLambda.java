/*
 * Binds one FilterEntity and an EquipmentDao_Impl to a variant, so that a single SQLiteConnection
 * callback can run the delete, update or insert adapter for that entity. invoke casts its argument
 * to the connection, chooses the adapter by variant, and passes it the connection and the stored
 * entity.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.feature.equipment.data.local.EquipmentDao_Impl;
import com.sollazo.feature.equipment.data.local.entity.FilterEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterDaoLambda implements Function1 {
    public final int variant;
    public final EquipmentDao_Impl dao;
    public final FilterEntity entity;

    public FilterDaoLambda(EquipmentDao_Impl equipmentDao_Impl, FilterEntity filterEntity, int variant) {
        this.variant = variant;
        this.dao = equipmentDao_Impl;
        this.entity = filterEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        FilterEntity filterEntity = this.entity;
        EquipmentDao_Impl equipmentDao_Impl = this.dao;
        SQLiteConnection _connection = (SQLiteConnection) argument;
        switch (variant) {
            case 0:
                EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
                // getClass acts as the null check on the connection, so a null argument throws
                // before any adapter runs.
                _connection.getClass();
                equipmentDao_Impl.filterDeleteAdapter.c(_connection, filterEntity);
                return unit;
            case 1:
                EquipmentDao_Impl.Companion companion2 = EquipmentDao_Impl.Companion;
                _connection.getClass();
                equipmentDao_Impl.filterUpdateAdapter.c(_connection, filterEntity);
                return unit;
            default:
                EquipmentDao_Impl.Companion companion3 = EquipmentDao_Impl.Companion;
                _connection.getClass();
                // Every variant other than 0 and 1 lands here, and only this branch returns the
                // adapter's result instead of Unit.
                return equipmentDao_Impl.filterInsertAdapter.e(_connection, filterEntity);
        }
    }
}
