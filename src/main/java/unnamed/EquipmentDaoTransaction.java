/*
 * Callback run with an SQLiteConnection that writes the captured CameraEntity through one of the
 * DAO's adapters. Kind 0 uses the insert adapter and returns its result. Kind 1 uses the delete
 * adapter and returns Unit. Every other kind uses the update adapter and also returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.feature.equipment.data.local.EquipmentDao_Impl;
import com.sollazo.feature.equipment.data.local.entity.CameraEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EquipmentDaoTransaction implements Function1 {
    public final int kind;
    public final EquipmentDao_Impl dao;
    public final CameraEntity entity;

    public EquipmentDaoTransaction(EquipmentDao_Impl equipmentDao_Impl, CameraEntity cameraEntity, int kind) {
        this.kind = kind;
        this.dao = equipmentDao_Impl;
        this.entity = cameraEntity;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        CameraEntity cameraEntity = this.entity;
        EquipmentDao_Impl equipmentDao_Impl = this.dao;
        SQLiteConnection givenConnection = (SQLiteConnection) p0;
        switch (kind) {
            case 0:
                EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.INSTANCE;
                // getClass() acts only as a null check, so a null connection throws
                // NullPointerException before any adapter is reached.
                givenConnection.getClass();
                return equipmentDao_Impl.cameraInsertAdapter.e(givenConnection, cameraEntity);
            case 1:
                EquipmentDao_Impl.Companion companion2 = EquipmentDao_Impl.INSTANCE;
                givenConnection.getClass();
                // Delete discards any adapter result and answers with Unit.
                equipmentDao_Impl.cameraDeleteAdapter.c(givenConnection, cameraEntity);
                return unit;
            // Every kind other than 0 and 1 takes the update path.
            default:
                EquipmentDao_Impl.Companion companion3 = EquipmentDao_Impl.INSTANCE;
                givenConnection.getClass();
                equipmentDao_Impl.cameraUpdateAdapter.c(givenConnection, cameraEntity);
                return unit;
        }
    }
}
