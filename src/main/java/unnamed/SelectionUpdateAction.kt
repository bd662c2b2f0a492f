/*
 * Forwards a selection state and two long references to one of two static updates chosen by kind:
 * 1 and 2 call g, while 0 and every other value call i.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

class SelectionUpdateAction(
    val ref1: Ref.LongRef,
    val selectionState: TextFieldSelectionState,
    val ref2: Ref.LongRef,
    val kind: Int
) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Takes the two references first and reorders the arguments into the primary constructor.
     */
    constructor(
        ref1: Ref.LongRef,
        ref2: Ref.LongRef,
        selectionState: TextFieldSelectionState,
        kind: Int
    ) : this(ref1, selectionState, ref2, kind)

    override fun invoke() {
        if (kind == 0) TextFieldSelectionState.i(selectionState, ref1, ref2);
        if (kind == 1) TextFieldSelectionState.g(selectionState, ref1, ref2);
        if (kind == 2) TextFieldSelectionState.g(selectionState, ref1, ref2);
        if (kind != 0 && kind != 1 && kind != 2) TextFieldSelectionState.i(selectionState, ref1, ref2);
    }
}
