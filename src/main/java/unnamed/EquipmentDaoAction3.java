/*
 * Performs one binoculars write through an EquipmentDao_Impl on the SQLiteConnection passed to
 * invoke, feeding it the captured entity. Variant 0 uses the delete adapter, 1 the update adapter
 * and any other value the insert adapter.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.feature.equipment.data.local.EquipmentDao_Impl;
import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EquipmentDaoAction3 implements Function1 {
    public final BinocularsEntity $entity;
    public final EquipmentDao_Impl this$0;
    public final int variant;

    public EquipmentDaoAction3(EquipmentDao_Impl equipmentDao_Impl, BinocularsEntity binocularsEntity, int i) {
        this.variant = i;
        this.this$0 = equipmentDao_Impl;
        this.$entity = binocularsEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
                // Delete and update return Unit, discarding whatever the adapter call yields.
                this.this$0.binocularsDeleteAdapter.c((SQLiteConnection) obj, this.$entity);
                return unit;
            case 1:
                EquipmentDao_Impl.Companion companion2 = EquipmentDao_Impl.Companion;
                this.this$0.binocularsUpdateAdapter.c((SQLiteConnection) obj, this.$entity);
                return unit;
            default:
                EquipmentDao_Impl.Companion companion3 = EquipmentDao_Impl.Companion;
                // Only the insert branch returns the adapter's result instead of Unit, so callers
                // of other variants get no row information back.
                return this.this$0.binocularsInsertAdapter.e((SQLiteConnection) obj, this.$entity);
        }
    }
}
