/*
 * Runs a static CrashlyticsCore call with the captured core and settings provider, calling f for a
 * nonzero variant and j for zero. Any exception from that call propagates to the thread or
 * executor running this.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsSettingsRunnable implements Runnable {
    public final int variant;
    public final CrashlyticsCore core;
    public final SettingsProvider settingsProvider;

    public CrashlyticsSettingsRunnable(CrashlyticsCore crashlyticsCore, SettingsProvider settingsProvider, int variant) {
        this.variant = variant;
        this.core = crashlyticsCore;
        this.settingsProvider = settingsProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Negative variants also take the f path.
        if (this.variant != 0) {
            CrashlyticsCore.f(this.core, this.settingsProvider);
        } else {
            CrashlyticsCore.j(this.core, this.settingsProvider);
        }
    }
}
