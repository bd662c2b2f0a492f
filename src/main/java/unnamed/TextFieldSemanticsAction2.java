/*
 * Implements three semantics actions for a CoreTextFieldSemanticsModifierNode, picked by variant.
 * Variant 0 takes FillableData, variant 1 takes a List, and any other variant takes an
 * AnnotatedString. The first and last both pass text to the static O2 with the node's F, G and H,
 * and they always return true.
 */
package unnamed;

import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldSemanticsAction2 implements Function1 {
    public final int variant;
    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldSemanticsAction2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int i) {
        this.variant = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The t and s states of F are both set to true before the autofill text is passed
                // on, so they change even if O2 then throws.
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = this.node;
                ((SnapshotMutableStateImpl) coreTextFieldSemanticsModifierNode.F.t).setValue(Boolean.TRUE);
                ((SnapshotMutableStateImpl) coreTextFieldSemanticsModifierNode.F.s).setValue(Boolean.TRUE);
                // The autofill value is cast to String, so non-string data fails with
                // ClassCastException.
                CoreTextFieldSemanticsModifierNode.O2(coreTextFieldSemanticsModifierNode.F, (String) ((FillableData) obj).a(), coreTextFieldSemanticsModifierNode.G, coreTextFieldSemanticsModifierNode.H);
                return Boolean.TRUE;
            case 1:
                List list = (List) obj;
                boolean hasLayout;
                // F.d() is called twice. A null result returns false and leaves the list
                // unchanged, so the Boolean tells the caller whether an entry was added.
                if (this.node.F.d() != null) {
                    TextLayoutResultProxy layoutResult = this.node.F.d();
                    list.add(layoutResult.a);
                    hasLayout = true;
                } else {
                    hasLayout = false;
                }
                return Boolean.valueOf(hasLayout);
            default:
                // The text comes from the AnnotatedString's o field, and this branch returns true
                // without checking any result.
                CoreTextFieldSemanticsModifierNode.O2(this.node.F, ((AnnotatedString) obj).o, this.node.G, this.node.H);
                return Boolean.TRUE;
        }
    }
}
