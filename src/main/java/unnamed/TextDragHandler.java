/*
 * Routes text-drag input to a TextDragObserver. Id 0 passes an Offset's packed value and
 * SelectionAdjustment.Companion.a to the observer's b. Every other id passes the result of
 * PointerEventKt.f on a PointerInputChange to d, then calls a on that change. Id 1 and the default
 * case are identical.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextDragHandler implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TextDragObserver this$0;

    public /* synthetic */ TextDragHandler(final TextDragObserver observer, final int n) {
        $r8$classId = n;
        this$0 = observer;
    }

    @Override
    public final /* synthetic */ Object invoke(final Object o) {
        switch ($r8$classId) {
            case 0:
                this$0.b(((Offset)o).getPackedValue(), SelectionAdjustment.Companion.a);
                return Unit.INSTANCE;
            case 1:
                final PointerInputChange pointerInputChange = (PointerInputChange)o;
                this$0.d(PointerEventKt.f(pointerInputChange, false));
                // a runs only after d returns, so if d throws, a is never called on this change.
                pointerInputChange.a();
                return Unit.INSTANCE;
            default:
                final PointerInputChange pointerInputChange2 = (PointerInputChange)o;
                this$0.d(PointerEventKt.f(pointerInputChange2, false));
                pointerInputChange2.a();
                return Unit.INSTANCE;
        }
    }
}
