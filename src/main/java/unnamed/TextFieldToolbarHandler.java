/*
 * Pushes the captured text-field configuration into the transformed state and the selection state
 * each time it is invoked, so those objects see the latest values. It returns Unit and keeps
 * nothing itself.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldToolbarHandler implements Function0 {
    public final TransformedTextFieldState textFieldState;
    public final InputTransformation inputTransformation;
    public final TextFieldSelectionState selectionState;
    public final HapticFeedback hapticFeedback;
    public final Clipboard clipboard;
    public final BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1 toolbarCallback;
    public final Density density;
    public final boolean isReadOnly;
    public final boolean isSecure;
    public final boolean isSingleLine;

    /**
     * Stores the ten values without checks; invoke reapplies them on every call.
     */
    public TextFieldToolbarHandler(TransformedTextFieldState textFieldState, InputTransformation inputTransformation, TextFieldSelectionState selectionState, HapticFeedback hapticFeedback, Clipboard clipboard, BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1 toolbarCallback, Density density, boolean isReadOnly, boolean isSecure, boolean isSingleLine) {
        this.textFieldState = textFieldState;
        this.inputTransformation = inputTransformation;
        this.selectionState = selectionState;
        this.hapticFeedback = hapticFeedback;
        this.clipboard = clipboard;
        this.toolbarCallback = toolbarCallback;
        this.density = density;
        this.isReadOnly = isReadOnly;
        this.isSecure = isSecure;
        this.isSingleLine = isSingleLine;
    }

    @Override
    public final Object invoke() {
        this.textFieldState.b = this.inputTransformation;
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        boolean readOnly = this.isReadOnly;
        // f.a() is called only for an editable field. It runs before the fields below are
        // assigned, so the selection state still holds the previous invocation's haptics,
        // clipboard, callback, density and flags at that point.
        if (!readOnly) {
            textFieldSelectionState.f.a();
        }
        // Each assignment overwrites its field unconditionally, so a null captured value replaces
        // any earlier one.
        textFieldSelectionState.l = this.hapticFeedback;
        textFieldSelectionState.i = this.clipboard;
        textFieldSelectionState.m = this.toolbarCallback;
        textFieldSelectionState.c = this.density;
        // j receives the same read-only flag that gated the call above, k the secure flag and e
        // the single-line flag.
        textFieldSelectionState.j = readOnly;
        textFieldSelectionState.k = this.isSecure;
        textFieldSelectionState.e = this.isSingleLine;
        return Unit.INSTANCE;
    }
}
