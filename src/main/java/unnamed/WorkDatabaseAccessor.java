/*
 * Exposes eight static accessor calls on a WorkDatabase_Impl as Function0 values, so each lookup
 * runs only when invoke is called. Indexes 0 to 6 each select one accessor, and 7 or any other
 * index selects the last one. The database instance is captured at construction and passed to
 * every call.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class WorkDatabaseAccessor implements Function0 {
    public final int index;
    public final WorkDatabase_Impl database;

    public WorkDatabaseAccessor(WorkDatabase_Impl workDatabase_Impl, int i) {
        this.index = i;
        this.database = workDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        WorkDatabase_Impl workDatabase_Impl = this.database;
        switch (i) {
            case 0:
                return WorkDatabase_Impl.d(workDatabase_Impl);
            case 1:
                return WorkDatabase_Impl.f(workDatabase_Impl);
            case 2:
                return WorkDatabase_Impl.b(workDatabase_Impl);
            case 3:
                return WorkDatabase_Impl.g(workDatabase_Impl);
            case 4:
                return WorkDatabase_Impl.c(workDatabase_Impl);
            case 5:
                return WorkDatabase_Impl.h(workDatabase_Impl);
            case 6:
                return WorkDatabase_Impl.e(workDatabase_Impl);
            default:
                return WorkDatabase_Impl.i(workDatabase_Impl);
        }
    }
}
