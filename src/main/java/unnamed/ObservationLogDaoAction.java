/*
 * Runs one photo write against the SQLite connection passed to invoke, using the DAO and photo
 * entity stored at construction. Variant 0 uses the insert adapter and returns its result; any
 * other variant passes the entity to the delete-or-update adapter and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservationLogDaoAction implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final ObservationLogDao_Impl dao;
    public final ObservationLogPhotoEntity entity;

    public ObservationLogDaoAction(ObservationLogDao_Impl observationLogDao_Impl, ObservationLogPhotoEntity observationLogPhotoEntity, int i) {
        this.variant = i;
        this.dao = observationLogDao_Impl;
        this.entity = observationLogPhotoEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        ObservationLogPhotoEntity observationLogPhotoEntity = this.entity;
        ObservationLogDao_Impl observationLogDao_Impl = this.dao;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Only 0 selects the insert; 1 or any other value reaches the same delete-or-update
        // adapter call.
        switch (i) {
            case 0:
                ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.Companion;
                // The adapter's e result becomes invoke's result, unlike the other branch, which
                // always returns Unit.
                return observationLogDao_Impl.photoInsertAdapter.e(_connection, observationLogPhotoEntity);
            default:
                ObservationLogDao_Impl.Companion companion2 = ObservationLogDao_Impl.Companion;
                observationLogDao_Impl.photoDeleteOrUpdateAdapter.c(_connection, observationLogPhotoEntity);
                return Unit.INSTANCE;
        }
    }
}
