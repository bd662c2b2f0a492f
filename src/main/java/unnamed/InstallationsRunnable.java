/*
 * Defers one of two static FirebaseInstallations calls, c or b, passing the stored instance and
 * flag when run.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    /**
     * 0 calls c. Any other value calls b.
     */
    public final int mode;
    public final FirebaseInstallations installations;
    public final boolean enabled;

    public InstallationsRunnable(FirebaseInstallations firebaseInstallations, boolean z, int i) {
        this.mode = i;
        this.installations = firebaseInstallations;
        this.enabled = z;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FirebaseInstallations.c(this.installations, this.enabled);
                return;
            default:
                FirebaseInstallations.b(this.installations, this.enabled);
                return;
        }
    }
}
