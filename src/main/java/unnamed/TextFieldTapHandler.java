/*
 * Handles a tap at an Offset on a field backed by LegacyTextFieldState. It first either calls
 * FocusRequester.a with the stored requester, or, when the field is not enabled, calls a on the
 * state's keyboard controller. Then, if selection is allowed, it either places a collapsed cursor
 * at the tapped position or passes the tap to the selection manager. Changes go through the
 * state's own callback and mutable handle state, and the handler returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldTapHandler implements Function1 {

    public final LegacyTextFieldState state;
    public final FocusRequester focusRequester;
    public final boolean enabled;
    public final boolean selectionEnabled;
    public final TextFieldSelectionManager selectionManager;
    public final OffsetMapping offsetMapping;

    public TextFieldTapHandler(
            LegacyTextFieldState state,
            FocusRequester focusRequester,
            boolean enabled,
            boolean selectionEnabled,
            TextFieldSelectionManager selectionManager,
            OffsetMapping offsetMapping
    ) {
        this.state = state;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.selectionEnabled = selectionEnabled;
        this.selectionManager = selectionManager;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        LegacyTextFieldState state = this.state;

        // When state.b() is false, only the requester is used. The keyboard controller is touched
        // only when state.b() is true and enabled is false, and a null controller is skipped.
        if (!state.b()) {
            FocusRequester.a(focusRequester);
        } else if (!enabled) {
            SoftwareKeyboardController controller = state.c;
            if (controller != null) {
                controller.a();
            }
        }

        // state.b() is called again here instead of reusing the first result, so it is read after
        // the FocusRequester.a call above.
        if (state.b() && selectionEnabled) {
            // Any handle state other than Selection takes the cursor path; in Selection the tap
            // goes to selectionManager.d instead.
            if (state.a() != HandleState.Selection) {
                // Simple cursor placement on tap
                TextLayoutResultProxy layout = state.d();
                // With no layout result available, a tap on this path changes nothing.
                if (layout != null) {
                    TextFieldDelegate.Companion delegateCompanion = TextFieldDelegate.Companion;
                    long packedOffset = offset.getPackedValue();
                    EditProcessor processor = state.d;
                    TextValueCallback callback = state.v;
                    delegateCompanion.getClass();
                    int rawOffset = layout.b(packedOffset, true);
                    // The layout position is mapped through offsetMapping, and that one value
                    // becomes both ends of the TextRange. For example, a mapped 4 gives
                    // TextRange(4, 4), a cursor with nothing selected.
                    int mappedOffset = offsetMapping.a(rawOffset);

                    // Update state with new cursor position
                    callback.invoke(TextFieldValue.a(processor.a, null, TextRangeKt.TextRange(mappedOffset, mappedOffset), 5));

                    // The handle becomes Cursor only when the string at state.a.a.o is non-empty;
                    // on empty text the handle state is left as it was.
                    if (state.a.a.o.length() > 0) {
                        ((SnapshotMutableStateImpl) state.k).setValue(HandleState.Cursor);
                    }
                }
            } else {
                selectionManager.d(offset);
            }
        }

        return Unit.INSTANCE;
    }
}
