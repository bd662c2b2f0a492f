/*
 * Fills a lazy list with one row per favorite and, under conditions, a trailing extra item. invoke
 * is the LazyListScope content lambda. It builds a key lookup and a content-type lookup over the
 * favorites list. It then hands the list size and those lookups to items, together with a row
 * lambda that receives the reorder state, haptics, callbacks and enabled flag. Last, it decides
 * whether to append the extra item.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.sollazo.feature.location.presentation.LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$1;
import com.sollazo.feature.location.presentation.LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$2;
import com.sollazo.feature.location.presentation.LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$3;
import com.sollazo.feature.location.presentation.LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sh.calvin.reorderable.ReorderableLazyListState;

public final class ReorderableFavoritesListBuilder implements Function1 {
    /**
     * Shared by reference with the key, type and row lambdas. Its size when invoke runs fixes the
     * number of rows.
     */
    public final List favorites;
    /**
     * Read only by the trailing-item check in invoke; the rows are built without it.
     */
    public final boolean reorderable;
    /**
     * May be null; null means no trailing item is added.
     */
    public final Function0 onEmptyAction;
    public final ReorderableLazyListState reorderState;
    public final HapticFeedback haptics;
    public final Function1 onMove;
    public final Function1 onDragStart;
    public final Function1 onDragEnd;
    public final Function1 onSelect;
    public final Function1 onRemove;
    public final Function1 onReorder;
    public final boolean enabled;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onHeaderClick;

    public ReorderableFavoritesListBuilder(List list, boolean z, Function0 function0, ReorderableLazyListState reorderableLazyListState, HapticFeedback hapticFeedback, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, boolean z2, Function1 function17, Function1 function18, Function1 function19) {
        this.favorites = list;
        this.reorderable = z;
        this.onEmptyAction = function0;
        this.reorderState = reorderableLazyListState;
        this.haptics = hapticFeedback;
        this.onMove = function1;
        this.onDragStart = function12;
        this.onDragEnd = function13;
        this.onSelect = function14;
        this.onRemove = function15;
        this.onReorder = function16;
        this.enabled = z2;
        this.onItemClick = function17;
        this.onItemLongClick = function18;
        this.onHeaderClick = function19;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        lazyListScope.getClass();
        // The key lookup wraps a LocationKeyLambda built with 10 together with the favorites list.
        // The content-type lookup below wraps a shared singleton with the same list, and both go
        // to items in that order.
        LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$2 locationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$2 = new LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$2(new LocationKeyLambda(10), this.favorites);
        LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$3 locationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$3 = new LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$3(LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$1.INSTANCE, this.favorites);
        List list = this.favorites;
        // An empty list produces zero rows here; the row lambda is still built but never called
        // for an item.
        lazyListScope.items(list.size(), locationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$2, locationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$3, new ComposableLambdaImpl(802480018, true, new LocationScreenKt$ReorderableFavoritesList$lambda$3$0$$inlined$items$default$4(list, this.reorderState, this.haptics, this.onMove, this.onDragStart, this.onDragEnd, this.onSelect, this.onRemove, this.onReorder, this.enabled, this.onItemClick, this.onItemLongClick, this.onHeaderClick)));
        // A trailing item is added only when an action is set and the list has entries.
        if (this.reorderable) {
            Function0 function0 = this.onEmptyAction;
            // For example, with reorderable set, three favorites and a non-null action, three rows
            // are added and then this item. An empty list gives no rows and no item, even when the
            // action is set.
            if (function0 != null && !this.favorites.isEmpty()) {
                ComposeSlotLambda2 composeSlotLambda2 = new ComposeSlotLambda2(function0, 7);
                LazyListScope.j(lazyListScope, null, new ComposableLambdaImpl(1619303769, true, composeSlotLambda2), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
