/*
 * Groups ten small actions on a TextFieldSelectionState behind one Function0, chosen by type 0 to
 * 8, with any other value running the last one. Most cases call a single method or read a single
 * state holder and return that result or Unit. Case 4 is the substantial one. It checks the
 * toolbar state against the selection, builds a rectangle from either the cursor or the two
 * selection handles, and checks that rectangle against the mapped field bounds. It returns a Rect
 * or null.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldSelectionAction implements Function0 {
    public final int type;
    public final TextFieldSelectionState selectionState;

    public TextFieldSelectionAction(TextFieldSelectionState selectionState, int type) {
        this.type = type;
        this.selectionState = selectionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        switch (this.type) {
            case 0: {
                return textFieldSelectionState.l(false).a;
            }
            case 1: {
                // Cases 1 and 2 differ only in the first argument passed to r.
                return textFieldSelectionState.r(true, false);
            }
            case 2: {
                return textFieldSelectionState.r(false, false);
            }
            case 3:
                // The cast throws ClassCastException if the holder contains a value that is not a
                // Rect, and a null value comes back as null.
                return (Rect) textFieldSelectionState.A.getValue();
            case 4:
                MutableState toolbarState = textFieldSelectionState.v;
                TransformedTextFieldState transformedTextFieldState = textFieldSelectionState.a;
                // The TextRange.d result, kept as collapsed, decides which toolbar state counts as
                // a match: Cursor when true, Selection when false.
                boolean collapsed = TextRange.d(transformedTextFieldState.f().q);
                // All of these must hold before any geometry is computed: the toolbar state
                // matches, n() returns null and the n holder is true. Otherwise the method falls
                // through to return null.
                if ((collapsed && toolbarState.getValue() == TextToolbarState.Cursor
                        || !collapsed && toolbarState.getValue() == TextToolbarState.Selection)
                        && textFieldSelectionState.n() == null
                        && ((Boolean) textFieldSelectionState.n.getValue()).booleanValue()) {
                    LayoutCoordinates layoutCoordinates = textFieldSelectionState.s();
                    if (layoutCoordinates != null) {
                        Rect bounds = SelectionManagerKt.c(layoutCoordinates);
                        // The bounds are rebuilt at the point that j0 maps their h() value to,
                        // keeping g() as the second argument, and selectionRect below is built the
                        // same way, so the two rectangles are in the same space.
                        Rect transformedBounds = RectKt.c(layoutCoordinates.j0(bounds.h()), bounds.g());
                        LayoutCoordinates textLayoutCoordinates = textFieldSelectionState.s();
                        if (textLayoutCoordinates != null) {
                            long selection = transformedTextFieldState.f().q;
                            Rect selectionRect;
                            if (TextRange.d(selection)) {
                                Rect cursorRect = textFieldSelectionState.m();
                                selectionRect = RectKt.c(textLayoutCoordinates.j0(cursorRect.h()), cursorRect.g());
                            } else {
                                long startHandle = textLayoutCoordinates.j0(textFieldSelectionState.q(true));
                                long endHandle = textLayoutCoordinates.j0(textFieldSelectionState.q(false));
                                TextLayoutResult textLayoutResult = textFieldSelectionState.b.c();
                                if (textLayoutResult == null) {
                                    // With no layout result the handles are not measured, and
                                    // Rect.f goes through the same k check below.
                                    selectionRect = Rect.f;
                                } else {
                                    // The selection long holds the start index in its high 32 bits
                                    // and the end index in its low 32 bits. Example: (3 << 32) |
                                    // 10 gives start 3 here and end 10 below.
                                    float startTop = textLayoutResult.c((int) (selection >> 32)).b;
                                    long zeroBits = Float.floatToRawIntBits(0.0f);
                                    int startTopBits = Float.floatToRawIntBits(startTop);
                                    // Offsets are packed as (x << 32) | y; x is 0 here
                                    float startY = Float.intBitsToFloat((int) (textLayoutCoordinates.j0(startTopBits
                                            & 4294967295L | zeroBits << 32) & 4294967295L));
                                    float endTop = textLayoutResult.c((int) (selection & 4294967295L)).b;
                                    float endY = Float.intBitsToFloat((int) (textLayoutCoordinates.j0((long) Float.floatToRawIntBits(0.0f)
                                            << 32 | Float.floatToRawIntBits(endTop) & 4294967295L) & 4294967295L));
                                    // The x extent comes from the handle x values. The top is the
                                    // smaller mapped y and the bottom is the larger handle y, so
                                    // the rectangle is the same whichever handle comes first.
                                    float startX = Float.intBitsToFloat((int) (startHandle >> 32));
                                    float endX = Float.intBitsToFloat((int) (endHandle >> 32));
                                    selectionRect = new Rect(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(Float.intBitsToFloat((int) (startHandle & 4294967295L)), Float.intBitsToFloat((int) (endHandle & 4294967295L))));
                                }
                            }
                            // When k is false the code falls to the null return below, so callers
                            // must handle null.
                            if (selectionRect.k(transformedBounds)) {
                                return selectionRect.i(transformedBounds);
                            }
                        } else {
                            // A null second lookup is reported through these helpers with this
                            // message rather than by returning null.
                            InlineClassHelperKt.d("textLayoutCoordinates should not be null.");
                            NullCheckHelper.fail();
                        }
                    }
                }
                return null;
            case 5:
                return textFieldSelectionState.a.f();
            case 6:
                textFieldSelectionState.b();
                return unit;
            case 7:
                // A null value in the w holder throws NullPointerException when unboxed.
                return Boolean.valueOf(!((Boolean) textFieldSelectionState.w.getValue()).booleanValue());
            case 8:
                textFieldSelectionState.x();
                return unit;
            default:
                // The o callback is optional: when it is null nothing runs, and Unit is still
                // returned.
                Function0 function0 = textFieldSelectionState.o;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
