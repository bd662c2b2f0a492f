/*
 * Forwards a platform back-invoked event to one of three targets chosen by the kind code given at
 * construction: a Material back handler for 0, a navigation-event input for 1, and a plain
 * Runnable for anything else.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                ((MaterialBackHandler) this.target).handleBackInvoked();
                return;
            case 1:
                ((OnBackInvokedInput) this.target).a();
                return;
            // Any kind other than 0 or 1 lands here, so the target must then be a Runnable or the
            // cast throws ClassCastException.
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
