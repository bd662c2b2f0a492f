/*
 * Adapts a stored no-argument function to the platform back-invoked callback, so a back gesture
 * runs it.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedListener implements OnBackInvokedCallback {
    public final int kind;
    public final Function0 callback;

    public BackInvokedListener(Function0 onBack, int kind) {
        this.kind = kind;
        this.callback = onBack;
    }

    public final void onBackInvoked() {
        int kind = this.kind;
        Function0 callback = this.callback;
        switch (kind) {
            // Kind 0 tolerates a null callback and then does nothing; every other kind invokes it
            // directly, so a null there throws.
            case 0:
                if (callback != null) {
                    callback.invoke();
                }
                return;
            default:
                callback.invoke();
                return;
        }
    }
}
