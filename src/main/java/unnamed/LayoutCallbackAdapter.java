/*
 * Adapts one stored Function1 to several call shapes chosen by kind. It can forward an event's id,
 * pass a Long straight through, build a SwipeToDismissBoxState, or derive a value from layout
 * coordinates for the callback. Kinds 1 and 2 return the callback's result and the new state,
 * respectively. Every other kind returns Unit.
 */
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import com.sollazo.feature.events.presentation.EventUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutCallbackAdapter implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function1 callback;

    public /* synthetic */ LayoutCallbackAdapter(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                EventUiModel uiModel = (EventUiModel) obj;
                // getClass here is only a null check: a null model throws before the callback
                // runs.
                uiModel.getClass();
                function1.invoke(uiModel.eventId);
                return unit;
            case 1:
                return function1.invoke((Long) obj);
            case 2:
                // The callback is not invoked here. It is passed to the new state together with
                // the received value.
                return new SwipeToDismissBoxState((SwipeToDismissBoxValue) obj, function1);
            case 3:
                // Kinds 3 to 6 run identical code. The coordinates go through
                // LayoutCoordinatesKt.c and then O with true, and that result is passed to the
                // callback.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                layoutCoordinates.getClass();
                function1.invoke(LayoutCoordinatesKt.c(layoutCoordinates).O(layoutCoordinates, true));
                return unit;
            case 4:
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) obj;
                layoutCoordinates2.getClass();
                function1.invoke(LayoutCoordinatesKt.c(layoutCoordinates2).O(layoutCoordinates2, true));
                return unit;
            case 5:
                LayoutCoordinates layoutCoordinates3 = (LayoutCoordinates) obj;
                layoutCoordinates3.getClass();
                function1.invoke(LayoutCoordinatesKt.c(layoutCoordinates3).O(layoutCoordinates3, true));
                return unit;
            default:
                LayoutCoordinates layoutCoordinates4 = (LayoutCoordinates) obj;
                layoutCoordinates4.getClass();
                function1.invoke(LayoutCoordinatesKt.c(layoutCoordinates4).O(layoutCoordinates4, true));
                return unit;
        }
    }
}
