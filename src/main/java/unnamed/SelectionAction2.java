/*
 * Runs one of three actions on a TextFieldSelectionManager, chosen by kind. Kind 0 returns the
 * negation of C as a Boolean, kind 1 selects the whole text, and any other kind invokes the
 * optional callback g. Every kind except 0 returns Unit, so only kind 0 yields a value a caller
 * can read.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionAction2 implements Function0 {

    public final int kind;
    public final TextFieldSelectionManager manager;

    public SelectionAction2(TextFieldSelectionManager textFieldSelectionManager, int kind) {
        this.kind = kind;
        this.manager = textFieldSelectionManager;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TextFieldSelectionManager textFieldSelectionManager = this.manager;

        switch (kind) {
            case 0: {
                return Boolean.valueOf(!textFieldSelectionManager.C);
            }
            // The range runs from 0 to the length of o, so a 12-character text gives TextRange(0,
            // 12) and an empty text gives the collapsed range 0..0.
            case 1: {
                // Select the whole text
                TextFieldValue textFieldValue = TextFieldSelectionManager.b(
                        textFieldSelectionManager.m().a,
                        TextRangeKt.TextRange(0, textFieldSelectionManager.m().a.o.length())
                );

                // c receives the new value first. The same selection is then stored in x and
                // copied into v, and e(true) runs last, after both are updated.
                textFieldSelectionManager.c.invoke(textFieldValue);
                long selection = textFieldValue.b;

                textFieldSelectionManager.x = new TextRange(selection);
                textFieldSelectionManager.v = TextFieldValue.a(textFieldSelectionManager.v, null, selection, 5);
                textFieldSelectionManager.e(true);

                return unit;
            }
            default: {
                Function0 callback = textFieldSelectionManager.g;

                // When g is null, this kind does nothing and still returns Unit.
                if (callback != null) {
                    callback.invoke();
                }

                return unit;
            }
        }
    }
}
