/*
 * Reports, as a Boolean, whether a text field scroller has room in one direction: classId 0 checks
 * for room before the maximum, and any other classId checks for room above zero.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import kotlin.jvm.functions.Function0;

public final class TextFieldScrollerCheck implements Function0 {
    public final int classId;
    public final TextFieldScrollerPosition $scrollerPosition;

    public TextFieldScrollerCheck(TextFieldScrollerPosition textFieldScrollerPosition, int i) {
        this.classId = i;
        this.$scrollerPosition = textFieldScrollerPosition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        TextFieldScrollerPosition textFieldScrollerPosition = this.$scrollerPosition;
        // Example: offset 0 with maximum 120 gives false here and true for classId 0; offset 120
        // with maximum 120 gives true here and false for classId 0.
        if (i != 0) {
            boolean z = false;
            if (textFieldScrollerPosition.getOffset() > 0.0F) {
                z = true;
            }
            return Boolean.valueOf(z);
        }
        return Boolean.valueOf(textFieldScrollerPosition.getOffset() < textFieldScrollerPosition.getMaximum());
    }
}
