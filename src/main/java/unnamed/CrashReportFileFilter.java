/*
 * Filters file names by delegating to CrashlyticsReportPersistence.c when type is 0 and to
 * CrashlyticsReportPersistence.d for any other type, returning their answer unchanged.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashReportFileFilter implements FilenameFilter {
    public final int type;

    public CrashReportFileFilter(int i) {
        this.type = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        switch (this.type) {
            case 0:
                return CrashlyticsReportPersistence.c(file, name);
            default:
                return CrashlyticsReportPersistence.d(file, name);
        }
    }
}
