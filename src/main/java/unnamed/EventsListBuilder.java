/*
 * Adds one lazy-list entry per element of a captured list. When invoked with a LazyListScope, it
 * wraps the list in a key factory, a content-type factory and an item-content lambda. The
 * item-content lambda carries the enabled flag, the selected and expanded key sets, and the click,
 * select, toggle and long-click callbacks. It then passes the list size and those three objects to
 * the scope's l method.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.feature.events.presentation.EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$1;
import com.sollazo.feature.events.presentation.EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$2;
import com.sollazo.feature.events.presentation.EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$3;
import com.sollazo.feature.events.presentation.EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$4;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventsListBuilder implements Function1 {

    /**
     * Read on each invoke. The count handed to the scope is the list's size at that moment, while
     * the factories keep a reference to the list itself.
     */
    public final List items;
    public final boolean enabled;
    public final Function1 onItemClick;
    /**
     * Selected and expanded key sets are passed unchanged to the item-content lambda; this class
     * never reads them itself.
     */
    public final Set selectedKeys;
    public final Set expandedKeys;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function1 onLongClick;

    public EventsListBuilder(final List items, final boolean enabled, final Function1 onItemClick, final Set selectedKeys, final Set expandedKeys, final Function1 onSelect, final Function1 onToggle, final Function1 onLongClick) {
        this.items = items;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.selectedKeys = selectedKeys;
        this.expandedKeys = expandedKeys;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(final Object obj) {
        final List items = this.items;
        final LazyListScope lazyListScope = (LazyListScope) obj;
        // Calling getClass on the argument throws NullPointerException when invoke receives null,
        // before any factory is built.
        lazyListScope.getClass();
        final EventsMiscDispatchLambda miscDispatch = new EventsMiscDispatchLambda(22);
        final EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$1 itemType = EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$1.n;
        final int size = items.size();
        // Keys and content types come from two different helper objects, each paired with the same
        // list instance.
        final EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$2 keyFactory = new EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$2(miscDispatch, items);
        final EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$3 contentTypeFactory = new EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$3(itemType, items);
        final EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$4 itemContent = new EventsScreenKt$EventsList$lambda$1$0$0$$inlined$items$default$4(items, this.enabled, onItemClick, selectedKeys, expandedKeys, onSelect, onToggle, this.onLongClick);
        // The item-content lambda is wrapped in a ComposableLambdaImpl with the constant shown and
        // true before being handed to the scope.
        lazyListScope.l(size, keyFactory, contentTypeFactory, new ComposableLambdaImpl(802480018, true, itemContent));
        // Only Unit comes back, so the call on the scope is the whole effect of invoking this
        // builder.
        return Unit.INSTANCE;
    }
}
