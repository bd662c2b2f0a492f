/*
 * Wraps a no-argument function as a Runnable so it can be handed to APIs that take one. run calls
 * the function and discards whatever it returns, whichever variant was chosen at construction.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function0;

public final class DeferredInvoker implements Runnable {
    /**
     * Any int is accepted; values other than 0 to 8 take the default branch.
     */
    public final int variant;
    /**
     * Called on every run, so posting the same instance twice calls it twice.
     */
    public final Function0 action;

    public DeferredInvoker(Function0 function0, int i) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        // Every variant runs action exactly once. Variant 1 first reads a static field, which
        // initializes that class if that has not already happened.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            case 7:
                this.action.invoke();
                break;
            case 8:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}
