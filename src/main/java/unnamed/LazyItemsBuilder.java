/*
 * Fills a LazyListScope with one lazy item for each element of the captured list. invoke registers
 * list.size() items with no key function, a content-type lambda built from the list, and a
 * composable item body that receives the list, the selection callback, the color and three
 * MutableState holders. The list size is read when invoke runs, so the item count is the size at
 * that moment.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt$MOCoordinateEntryBottomSheet$lambda$71$0$1$0$$inlined$items$default$1;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt$MOCoordinateEntryBottomSheet$lambda$71$0$1$0$$inlined$items$default$3;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt$MOCoordinateEntryBottomSheet$lambda$71$0$1$0$$inlined$items$default$4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyItemsBuilder implements Function1 {
    public final List items;
    public final Function1 onItemSelected;
    public final long color;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public LazyItemsBuilder(List items, Function1 onItemSelected, long color, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.color = color;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Throws ClassCastException if invoked with anything other than a LazyListScope.
        LazyListScope lazyListScope = (LazyListScope) p1;
        List list = this.items;
        // A null key means items are keyed by their position, and an empty list registers zero
        // items, so nothing is shown.
        lazyListScope.items(list.size(), null, new MOCoordinateEntryBottomSheetKt$MOCoordinateEntryBottomSheet$lambda$71$0$1$0$$inlined$items$default$3(MOCoordinateEntryBottomSheetKt$MOCoordinateEntryBottomSheet$lambda$71$0$1$0$$inlined$items$default$1.INSTANCE, list), new ComposableLambdaImpl(802480018, true, new MOCoordinateEntryBottomSheetKt$MOCoordinateEntryBottomSheet$lambda$71$0$1$0$$inlined$items$default$4(list, this.onItemSelected, this.color, this.firstState, this.secondState, this.thirdState)));
        return Unit.INSTANCE;
    }
}
