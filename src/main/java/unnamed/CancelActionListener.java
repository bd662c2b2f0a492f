/*
 * Reacts to a CancellationSignal being cancelled by running one of three actions on the object
 * given at construction. The int selector picks the action and also fixes the type that target
 * must have. Selector 0 treats target as a coroutine JobSupport, 1 as a TransformedTextFieldState,
 * and every other value as a TextFieldSelectionManager. A mismatched pair fails with
 * ClassCastException only when onCancel runs.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

// Cancellation callback whose action depends on selector and the kind of target.
public final class CancelActionListener implements CancellationSignal.OnCancelListener {
    /**
     * Only 0 and 1 have their own case; any other number, negative or large, reaches the default
     * branch.
     */
    public final int selector;
    public final Object target;
    public CancelActionListener(Object target, int selector) { this.selector = selector; this.target = target; }
    @Override
    public final void onCancel() {
        switch (selector) {
            case 0: ((JobSupport) (Job) target).a(null); break;
            case 1: {
                TransformedTextFieldState transformedState = (TransformedTextFieldState) target;
                TextFieldState textFieldState = transformedState.a;
                InputTransformation inputTransformation = transformedState.b;
                TextFieldEditUndoBehavior undoBehavior = TextFieldEditUndoBehavior.MergeIfPossible;
                // The d().b() call and the reset of the buffer's u field both come before o
                // receives the buffer, and then b and e(true) run last, in that order.
                textFieldState.b.d().b();
                TextFieldBuffer buffer = textFieldState.b;
                buffer.u = null;
                transformedState.o(buffer);
                textFieldState.b(inputTransformation, true, undoBehavior);
                textFieldState.e(true);
                break;
            }
            default: {
                TextFieldSelectionManager manager = (TextFieldSelectionManager) target;
                // A null manager makes cancellation a no-op instead of throwing.
                if (manager != null) {
                    LegacyTextFieldState state = manager.d;
                    if (state != null) state.e(TextRange.c);
                    // d is read again rather than reusing state, so the f call sees whatever d
                    // holds after e has run.
                    LegacyTextFieldState currentState = manager.d;
                    if (currentState != null) currentState.f(TextRange.c);
                }
                break;
            }
        }
    }
}
