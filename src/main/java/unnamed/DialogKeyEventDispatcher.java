/*
 * Lets the core key-event dispatcher hand a key event back to a dialog's own default dispatch, by
 * forwarding superDispatchKeyEvent to the wrapped AppCompatDialog.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

public final class DialogKeyEventDispatcher implements KeyEventDispatcher.Component {
    public final AppCompatDialog dialog;

    public DialogKeyEventDispatcher(AppCompatDialog appCompatDialog) {
        this.dialog = appCompatDialog;
    }

    @Override // androidx.core.view.KeyEventDispatcher.Component
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.superDispatchKeyEvent(keyEvent);
    }
}
