/*
 * Filters ApplicationExitInfo records for Crashlytics session reporting by delegating to one of
 * two static checks on SessionReportingCoordinator, chosen by kind.
 */
package unnamed;

import android.app.ApplicationExitInfo;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.util.function.Predicate;

public final class ExitInfoPredicate implements Predicate {
    public final int kind;

    public ExitInfoPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        // An argument that is not an ApplicationExitInfo fails here with a ClassCastException
        // before either check runs.
        ApplicationExitInfo exitInfo = (ApplicationExitInfo) obj;

        switch (kind) {
            case 0:
                return SessionReportingCoordinator.c(exitInfo);
            default:
                return SessionReportingCoordinator.f(exitInfo);
        }
    }
}
