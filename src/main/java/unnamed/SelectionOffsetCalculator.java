/*
 * Chooses one of two candidate offsets and returns selectableInfo.a applied to it. The candidates
 * are the two 32-bit halves of one long. Each candidate is replaced when multiParagraph.d of it
 * differs from lineIndex. The anchor offset and two flags from selectionLayout then decide which
 * candidate is used.
 */
package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.SelectionLayout;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SelectionOffsetCalculator implements Function0 {
    public final int anchorOffset;
    public final int offset;
    public final SelectionLayout selectionLayout;
    public final SelectableInfo selectableInfo;
    public final Lazy lineIndex;

    public SelectionOffsetCalculator(SelectableInfo selectableInfo, int i, int i2, SelectionLayout selectionLayout, Lazy lazy) {
        this.selectableInfo = selectableInfo;
        this.offset = i;
        this.anchorOffset = i2;
        this.selectionLayout = selectionLayout;
        this.lineIndex = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // lineIndex is resolved through the Lazy on first use and compared against d results
        // below.
        int intValue = ((Number) this.lineIndex.getValue()).intValue();
        SelectionLayout selectionLayout = this.selectionLayout;
        boolean a = selectionLayout.a();
        boolean z = selectionLayout.e() == CrossStatus.CROSSED;
        SelectableInfo selectableInfo = this.selectableInfo;
        long l = selectableInfo.f.l(this.offset);
        TextRange.Companion companion = TextRange.Companion;
        // The upper 32 bits give the first candidate i, and the lower 32 bits give the second
        // candidate i3.
        int i = (int) (l >> 32);
        MultiParagraph multiParagraph = selectableInfo.f.b;
        int d = multiParagraph.d(i);
        int i2 = multiParagraph.f;
        TextLayoutResult textLayoutResult = selectableInfo.f;
        // When d(i) is not intValue, i is replaced by textLayoutResult.i of intValue, with
        // intValue capped at i2 - 1. For example, i2 = 4 and intValue = 6 uses i(3).
        if (d != intValue) {
            if (intValue >= i2) {
                i = textLayoutResult.i(i2 - 1);
            } else {
                i = textLayoutResult.i(intValue);
            }
        }
        int i3 = (int) (l & 4294967295L);
        // The second candidate gets the same check and cap, but its replacement comes from
        // textLayoutResult.b.c with false.
        if (multiParagraph.d(i3) != intValue) {
            if (intValue >= i2) {
                i3 = textLayoutResult.b.c(i2 - 1, false);
            } else {
                i3 = textLayoutResult.b.c(intValue, false);
            }
        }
        int i4 = this.anchorOffset;
        // If either candidate equals anchorOffset, the other candidate is returned.
        if (i == i4) {
            return selectableInfo.a(i3);
        }
        if (i3 == i4) {
            return selectableInfo.a(i);
        }
        // When exactly one of a and z is true, i3 is chosen only if offset > i3; otherwise i3 is
        // chosen if offset >= i. With i = 10, i3 = 20 and offset = 20, the first rule yields 10
        // and the second yields 20.
        return selectableInfo.a(((a ^ z) ? this.offset > i3 : this.offset >= i) ? i3 : i);
    }
}
