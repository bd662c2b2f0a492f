/*
 * Supplies one of two back-handling objects for a dialog on each invocation, with the kind code
 * picking which one. A new object is built on every call, so callers that need a single instance
 * must cache the result themselves.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.DirectNavigationEventInput;

import kotlin.jvm.functions.Function0;

public final class ComponentDialogFactory implements Function0 {
    public final int kind;
    public final ComponentDialog dialog;

    public ComponentDialogFactory(ComponentDialog componentDialog, int kind) {
        this.kind = kind;
        this.dialog = componentDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ComponentDialog componentDialog = this.dialog;
        switch (kind) {
            case 0: {
                // Kind 0 builds a fresh direct input and passes it to b on the dialog's navigation
                // event dispatcher before returning it.
                DirectNavigationEventInput directNavigationEventInput = new DirectNavigationEventInput();
                componentDialog.getNavigationEventDispatcher().b(directNavigationEventInput);
                return directNavigationEventInput;
            }
            // Every other kind returns a new back-pressed dispatcher whose fallback is a
            // BackPressedFallback over the same dialog with code 9.
            default: {
                return new OnBackPressedDispatcher(new BackPressedFallback(componentDialog, 9));
            }
        }
    }
}
