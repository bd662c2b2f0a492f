/*
 * Relays text field state changes to the IME, either by restarting input outright or, when
 * selection or composition moved, by reporting the new ranges through updateSelection.
 */
package unnamed

import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager

/** Forwards selection and composition changes of a text field to the IME. */
class ImeSelectionNotifier(
    val inputMethodManager: ComposeInputMethodManager,
) : TextFieldState.NotifyImeListener {

    override fun onChange(
        oldValue: TextFieldCharSequence,
        newValue: TextFieldCharSequence,
        restartInputImmediately: Boolean
    ) {
        val oldSelection = oldValue.selection
        val oldComposition = oldValue.composition
        val newSelection = newValue.selection
        val newComposition = newValue.composition

        // A requested restart takes priority, and the return means no updateSelection call follows
        // it.
        if (restartInputImmediately) {
            inputMethodManager.restartInput()
            return
        }

        // Nothing to tell the IME when neither selection nor composition changed
        if (oldSelection == newSelection && oldComposition == newComposition) {
            return
        }

        // Without a composition both ends are sent as -1. min and max order a reversed range, so a
        // selection dragged from 7 back to 3 is sent as 3, 7.
        val composingStart = newComposition?.min ?: -1
        val composingEnd = newComposition?.max ?: -1

        inputMethodManager.updateSelection(
            newSelection.min,
            newSelection.max,
            composingStart,
            composingEnd,
        )
    }
}
