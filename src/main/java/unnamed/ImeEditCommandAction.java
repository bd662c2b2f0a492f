/*
 * Applies one of three edits to a TextFieldBuffer, chosen by variant, using the two integer fields
 * with bounds obtained through the ImeEditCommandScope. Variant 0 clamps both integers into the
 * range editScope.d gives for the whole buffer and passes the result, through editScope.f, to
 * textFieldBuffer.j. Variant 1 builds one span after and one before the range editScope.d gives
 * for textFieldBuffer.r, guards both sums against int overflow, and hands each span to
 * ImeEditCommand_androidKt.a. Any other variant clamps the pair into the buffer and calls
 * textFieldBuffer.h with ordered bounds.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.foundation.text.input.internal.PartialGapBuffer;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ImeEditCommandAction implements Function1 {
    public final int variant;
    public final ImeEditCommandScope editScope;
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public ImeEditCommandAction(int lengthBeforeCursor, int lengthAfterCursor, ImeEditCommandScope editScope, int variant) {
        this.variant = variant;
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        this.editScope = editScope;
    }

    /**
     * Shorthand that always builds variant 0. It takes the scope first, unlike the four-argument
     * constructor, which takes the two integers first and the variant last.
     */
    public ImeEditCommandAction(ImeEditCommandScope editScope, int lengthBeforeCursor, int lengthAfterCursor) {
        this.variant = 0;
        this.editScope = editScope;
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public final Object invoke(Object bufferArg) {
        TextFieldBuffer textFieldBuffer = (TextFieldBuffer) bufferArg;
        switch (this.variant) {
            case 0:
                long sourceRange = this.editScope.d(TextRangeKt.a(0, textFieldBuffer.p.length()));
                // Together with the next line, this clamps lengthBeforeCursor into the g..f bounds
                // of sourceRange. With bounds 0 and 10, a value of 3 stays 3, -2 becomes 0 and 15
                // becomes 10. lengthAfterCursor is clamped the same way two lines below.
                int start = Math.max(this.lengthBeforeCursor, TextRange.g(sourceRange));
                int end = Math.min(start, TextRange.f(sourceRange));
                int start2 = Math.max(this.lengthAfterCursor, TextRange.g(sourceRange));
                // The two clamped values are not reordered. If lengthBeforeCursor exceeds
                // lengthAfterCursor, the pair reaches editScope.f with its first bound larger.
                textFieldBuffer.j(this.editScope.f(TextRangeKt.a(end, Math.min(start2, TextRange.f(sourceRange)))));
                return Unit.INSTANCE;
            case 1:
                if (this.lengthBeforeCursor < 0 || this.lengthAfterCursor < 0) {
                    InlineClassHelperKt.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + this.lengthBeforeCursor + " and " + this.lengthAfterCursor + " respectively.");
                }
                long cursorRange = this.editScope.d(textFieldBuffer.r);
                int cursorEnd = TextRange.f(cursorRange);
                // cursorEnd 4 and lengthAfterCursor 3 give 7. cursorEnd Integer.MAX_VALUE - 1 plus
                // 5 wraps to a negative number; both operands then differ in sign from that
                // result, so the test below is negative and takes the fallback.
                int afterEnd = cursorEnd + this.lengthAfterCursor;
                // On int overflow the end falls back to editScope.e()
                int clampedAfterEnd = ((cursorEnd ^ afterEnd) & (this.lengthAfterCursor ^ afterEnd)) < 0 ? this.editScope.e() : afterEnd;
                // Whatever the sum, the span end is capped at editScope.e(). With e() at 20 and a
                // sum of 25, the span runs from cursorEnd to 20.
                long afterRange = this.editScope.f(TextRangeKt.a(TextRange.f(cursorRange), Math.min(clampedAfterEnd, this.editScope.e())));
                // The span after the cursor is handled before the span before it. Both spans use
                // bounds from cursorRange, which is read only once at the start.
                ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.g(afterRange), TextRange.f(afterRange));
                int cursorStart = TextRange.g(cursorRange);
                int beforeStart = cursorStart - this.lengthBeforeCursor;
                // On int overflow the start falls back to 0
                long beforeRange = this.editScope.f(TextRangeKt.a(Math.max(0, ((this.lengthBeforeCursor ^ cursorStart) & (cursorStart ^ beforeStart)) < 0 ? 0 : beforeStart), TextRange.g(cursorRange)));
                ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.g(beforeRange), TextRange.f(beforeRange));
                return Unit.INSTANCE;
            default:
                TextRange textRange = textFieldBuffer.s;
                PartialGapBuffer partialGapBuffer = textFieldBuffer.p;
                // i(null) is called only when s is non-null, so a buffer whose s is already null
                // is left untouched by this step.
                if (textRange != null) {
                    textFieldBuffer.i(null);
                }
                // Negative integers are raised to 0 first, then each bound from editScope.f is
                // coerced into 0..buffer length. For example, length 10 and bounds 12 and 4 become
                // 10 and 4, and h then receives 4 followed by 10.
                long targetRange = this.editScope.f(TextRangeKt.TextRange(this.lengthBeforeCursor < 0 ? 0 : this.lengthBeforeCursor, this.lengthAfterCursor < 0 ? 0 : this.lengthAfterCursor));
                int targetStart = RangesKt.coerceIn(TextRange.g(targetRange), 0, partialGapBuffer.length());
                int targetEnd = RangesKt.coerceIn(TextRange.f(targetRange), 0, partialGapBuffer.length());
                // Equal bounds after clamping skip h entirely, so a pair such as 3 and 3 changes
                // nothing beyond the earlier i(null).
                if (targetStart != targetEnd) {
                    if (targetStart < targetEnd) {
                        textFieldBuffer.h(null, targetStart, targetEnd);
                    } else {
                        textFieldBuffer.h(null, targetEnd, targetStart);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
