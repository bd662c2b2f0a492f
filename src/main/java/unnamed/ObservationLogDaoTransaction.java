/*
 * Callback run with an SQLiteConnection that writes the captured ObservationLogEntity through the
 * DAO. Kind 0 goes through the insert adapter and returns its result. Every other kind goes
 * through the update adapter and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao_Impl;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservationLogDaoTransaction implements Function1 {
    public final int kind;
    public final ObservationLogDao_Impl dao;
    public final ObservationLogEntity entity;

    public ObservationLogDaoTransaction(ObservationLogDao_Impl observationLogDao_Impl, ObservationLogEntity observationLogEntity, int kind) {
        this.kind = kind;
        this.dao = observationLogDao_Impl;
        this.entity = observationLogEntity;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        ObservationLogEntity entity = this.entity;
        ObservationLogDao_Impl observationLogDao_Impl = this.dao;
        SQLiteConnection givenConnection = (SQLiteConnection) p0;
        switch (kind) {
            case 0:
                ObservationLogDao_Impl.Companion companion = ObservationLogDao_Impl.INSTANCE;
                // getClass() serves as a null check, so a null connection throws
                // NullPointerException before the adapter runs.
                givenConnection.getClass();
                return observationLogDao_Impl.observationLogInsertAdapter.e(givenConnection, entity);
            // Not only kind 1: any non-zero kind takes the update path, and the adapter's result
            // is replaced by Unit.
            default:
                ObservationLogDao_Impl.Companion companion2 = ObservationLogDao_Impl.INSTANCE;
                givenConnection.getClass();
                observationLogDao_Impl.observationLogUpdateAdapter.c(givenConnection, entity);
                return Unit.INSTANCE;
        }
    }
}
