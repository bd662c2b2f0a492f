/*
 * Runs one eyepiece write on the SQLiteConnection passed to invoke, using the stored dao and
 * eyepiece: kind 0 goes to eyepieceUpdateAdapter.c, kind 1 to eyepieceInsertAdapter.e, and any
 * other kind to eyepieceDeleteAdapter.c.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.feature.equipment.data.local.EquipmentDao_Impl;
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EquipmentDaoAction2 implements Function1 {
	public final int kind;
	public final EquipmentDao_Impl dao;
	public final EyepieceEntity eyepiece;

	public EquipmentDaoAction2(EquipmentDao_Impl equipmentDao_Impl, EyepieceEntity eyepieceEntity, int i) {
		this.kind = i;
		this.dao = equipmentDao_Impl;
		this.eyepiece = eyepieceEntity;
	}

	@Override
	public final Object invoke(Object p0) {
		int i = kind;
		Unit unit;
		EyepieceEntity eyepieceEntity = this.eyepiece;
		EquipmentDao_Impl equipmentDao_Impl = this.dao;
		SQLiteConnection connection = (SQLiteConnection) p0;
		switch (i) {
			case 0:
				EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
				// getClass throws NullPointerException on a null connection before any adapter is
				// touched; case 1 and the default do the same.
				connection.getClass();
				equipmentDao_Impl.eyepieceUpdateAdapter.c(connection, eyepieceEntity);
				unit = Unit.INSTANCE;
				return unit;
			case 1:
				EquipmentDao_Impl.Companion companion2 = EquipmentDao_Impl.Companion;
				connection.getClass();
				// Only this case returns the adapter's own result; the other two return Unit.
				return equipmentDao_Impl.eyepieceInsertAdapter.e(connection, eyepieceEntity);
			default:
				EquipmentDao_Impl.Companion companion3 = EquipmentDao_Impl.Companion;
				connection.getClass();
				equipmentDao_Impl.eyepieceDeleteAdapter.c(connection, eyepieceEntity);
				unit = Unit.INSTANCE;
				return unit;
		}
	}
}
