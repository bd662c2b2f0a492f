/*
 * Serves two unrelated three-argument uses, picked by kind. Kind 0 takes two PointerInputChange
 * values, wraps field c of the second in an Offset and hands it to the callback. Any other kind
 * forwards the callback, RowScope, Composer and Integer to EventDetailScreenKt.rowContent and
 * returns its result.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PointerDragHandler implements Function3 {
    public final int kind;
    public final Function1 callback;

    public PointerDragHandler(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The first change is cast but not otherwise used, and the third argument is
                // ignored.
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                this.callback.invoke(new Offset(((PointerInputChange) obj2).c));
                return Unit.INSTANCE;
            default:
                return EventDetailScreenKt.rowContent(this.callback, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
