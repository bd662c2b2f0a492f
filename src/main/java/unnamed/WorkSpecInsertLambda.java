/*
 * Passes a captured WorkSpec and a SQLite connection supplied at call time to one of two members
 * of the captured DAO: c.c for variant 0 and b.d for any other value. Each call returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkSpecInsertLambda implements Function1 {
    public final WorkSpecDao_Impl this$0;
    public final WorkSpec $spec;
    public final int variant;

    public WorkSpecInsertLambda(WorkSpecDao_Impl dao, WorkSpec spec, int variant) {
        this.variant = variant;
        this.this$0 = dao;
        this.$spec = spec;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                // Reading Companion makes the JVM initialize the DAO class if needed.
                // connection.getClass() then throws NullPointerException on a null connection
                // before the DAO member is reached.
                WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
                connection.getClass();
                this.this$0.c.c(connection, this.$spec);
                return Unit.INSTANCE;
            default:
                WorkSpecDao_Impl.Companion companion2 = WorkSpecDao_Impl.Companion;
                connection.getClass();
                this.this$0.b.d(connection, this.$spec);
                return Unit.INSTANCE;
        }
    }
}
