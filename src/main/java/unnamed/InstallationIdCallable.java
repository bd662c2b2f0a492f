/*
 * Runs one of two background tasks on a captured object, as a Callable suitable for an executor.
 * When kind is 0, target is treated as a CrashlyticsCore; any other kind treats it as a
 * FirebaseInstallations instance. The helper's result is returned as is, and a
 * FirebaseInstallationsException propagates to whoever runs the Callable.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.util.concurrent.Callable;

public final class InstallationIdCallable implements Callable {
    /**
     * Must match kind, or call throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public InstallationIdCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException {
        switch (this.kind) {
            case 0:
                return CrashlyticsCore.b((CrashlyticsCore) this.target);
            default:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
        }
    }
}
