/*
 * Forwards a stored MutableState and List to one of two item-content composables. It also passes
 * along the scope, Composer and Integer that Compose supplies to this three-argument function.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.FilterSettingsDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class StaggeredItemLambda implements Function3 {
    public final int classId;

    /**
     * Argument order picks the target. State first gives classId 0, which calls ListStaggeredItem;
     * list first gives classId 1, which calls filterChipsRowContent.
     */
    public StaggeredItemLambda(MutableState mutableState, List list) {
        this.classId = 0;
        this.state = mutableState;
        this.items = list;
    }

    public StaggeredItemLambda(List list, MutableState mutableState) {
        this.classId = 1;
        this.items = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first invoke argument must match the branch's scope type: LazyStaggeredGridItemScope
        // for 0 and FlowRowScope otherwise.
        switch (classId) {
            case 0:
                return EventDetailScreenKt.ListStaggeredItem(state, items, (LazyStaggeredGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return FilterSettingsDialogKt.filterChipsRowContent(items, state, (FlowRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
    public final MutableState state;
    public final List items;
}
