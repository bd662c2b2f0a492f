/*
 * Defers one of two static CrashlyticsCore helpers, g or k, until an executor runs it, passing the
 * captured core and two strings.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsLogRunnable implements Runnable {
    public final int branch;
    public final CrashlyticsCore crashlytics;
    public final String firstText;
    public final String secondText;

    public CrashlyticsLogRunnable(CrashlyticsCore crashlyticsCore, String str, String str2, int i) {
        this.branch = i;
        this.crashlytics = crashlyticsCore;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override
    public final void run() {
        // Branch 0 calls g; every other value, negatives included, calls k.
        switch (this.branch) {
            case 0:
                CrashlyticsCore.g(this.crashlytics, this.firstText, this.secondText);
                break;
            default:
                CrashlyticsCore.k(this.crashlytics, this.firstText, this.secondText);
                break;
        }
    }
}
