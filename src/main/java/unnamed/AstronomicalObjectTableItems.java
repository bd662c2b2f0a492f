/*
 * Builds the content of a lazy table list: given a LazyListScope, it registers a header
 * composable, then either placeholder rows or one row per element of items. Every value the
 * header, placeholders and rows need is captured by the constructor as a final field. invoke only
 * reads these fields back and forwards subsets of them to TableHeader, PlaceholderRow and the
 * row-content class. showPlaceholders is the only switch, and when it is true the items list is
 * not read at all.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;
import com.sollazo.designsystem.component.AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$1;
import com.sollazo.designsystem.component.AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$2;
import com.sollazo.designsystem.component.AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$3;
import com.sollazo.designsystem.component.AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$4;
import com.sollazo.designsystem.component.AstronomicalObjectTableLayout;
import com.sollazo.domain.model.SortState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The object is built once with every value the table needs and then invoked with the list scope.
 * All its fields are final, so invoking it again registers content from the same captured values.
 */
public final class AstronomicalObjectTableItems implements Function1 {
    /**
     * Picks the branch in invoke: true registers placeholder rows and leaves items unread, and
     * false registers one row per element of items.
     */
    public final boolean showPlaceholders;
    /**
     * The providers below read this list by index, and its size at invoke time sets the row count.
     */
    public final List items;
    public final AstronomicalObjectTableLayout layout;
    public final List columns;
    public final float firstColumnWidth;
    public final float columnWidth;
    public final float lastColumnWidth;
    /**
     * The header and every row receive this same instance, so they all read one scroll position.
     */
    public final ScrollState scrollState;
    public final SortState sortState;
    public final List headers;
    public final Function1 onSortChange;
    public final float headerHeight;
    public final Modifier modifier;
    public final State selectionState;
    public final int rowVariant;
    /**
     * Used twice: it is wrapped in a ConvertingFunction for the key provider and passed unwrapped
     * to the row content.
     */
    public final Function1 itemKey;
    public final Object[] keys;
    public final Function1 onHeaderClick;
    public final Function1 onRowClick;
    public final Set expandedIds;
    public final Function1 onItemChecked;
    public final Function1 onItemLongClick;
    public final Function1 onItemDrag;
    public final Function1 onItemSwipe;
    public final Function4 rowContent;
    public final Function1 onMove;
    public final Function1 onRemove;
    public final Function1 onSelectionChange;
    public final Function4 cellContent;
    public final boolean selectionEnabled;
    public final Function1 onItemSelect;
    public final Function1 onColumnResize;
    public final Function1 onScroll;
    public final Function1 onLayoutChange;
    public final int itemFlags;
    public final Function2 headerContent;
    public final State stateHolder;

    public AstronomicalObjectTableItems(boolean showPlaceholders, List items, AstronomicalObjectTableLayout layout, List columns, float firstColumnWidth, float columnWidth, float lastColumnWidth, ScrollState scrollState, SortState sortState, List headers, Function1 onSortChange, float headerHeight, Modifier modifier, State selectionState, int rowVariant, Function1 itemKey, Object[] keys, Function1 onHeaderClick, Function1 onRowClick, Set expandedIds, Function1 onItemChecked, Function1 onItemLongClick, Function1 onItemDrag, Function1 onItemSwipe, Function4 rowContent, Function1 onMove, Function1 onRemove, Function1 onSelectionChange, Function4 cellContent, boolean selectionEnabled, Function1 onItemSelect, Function1 onColumnResize, Function1 onScroll, Function1 onLayoutChange, int itemFlags, Function2 headerContent, State stateHolder) {
        this.showPlaceholders = showPlaceholders;
        this.items = items;
        this.layout = layout;
        this.columns = columns;
        this.firstColumnWidth = firstColumnWidth;
        this.columnWidth = columnWidth;
        this.lastColumnWidth = lastColumnWidth;
        this.scrollState = scrollState;
        this.sortState = sortState;
        this.headers = headers;
        this.onSortChange = onSortChange;
        this.headerHeight = headerHeight;
        this.modifier = modifier;
        this.selectionState = selectionState;
        this.rowVariant = rowVariant;
        this.itemKey = itemKey;
        this.keys = keys;
        this.onHeaderClick = onHeaderClick;
        this.onRowClick = onRowClick;
        this.expandedIds = expandedIds;
        this.onItemChecked = onItemChecked;
        this.onItemLongClick = onItemLongClick;
        this.onItemDrag = onItemDrag;
        this.onItemSwipe = onItemSwipe;
        this.rowContent = rowContent;
        this.onMove = onMove;
        this.onRemove = onRemove;
        this.onSelectionChange = onSelectionChange;
        this.cellContent = cellContent;
        this.selectionEnabled = selectionEnabled;
        this.onItemSelect = onItemSelect;
        this.onColumnResize = onColumnResize;
        this.onScroll = onScroll;
        this.onLayoutChange = onLayoutChange;
        this.itemFlags = itemFlags;
        this.headerContent = headerContent;
        this.stateHolder = stateHolder;
    }


    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope. The cast and the getClass call throw
        // ClassCastException or NullPointerException otherwise, before anything is registered.
        Object changed = obj;
        float f = AstronomicalObjectTableKt.expandedGutter;
        ((LazyListScope) changed).getClass();
        // Header
        Function4 header = (itemScope, index, composer, flags) -> AstronomicalObjectTableKt.TableHeader(this.layout, this.columns, this.firstColumnWidth, this.columnWidth, this.lastColumnWidth, this.scrollState, this.sortState, this.headers, this.onSortChange, this.headerHeight, this.modifier, this.selectionState, itemScope, index, composer, flags);
        ((LazyListScope) changed).f(new ComposableLambdaImpl(-177086257, true, header));

        // The header is registered before either branch runs, so it comes ahead of placeholders
        // and rows alike.
        if (this.showPlaceholders) {
            // Placeholder rows
            Function4 placeholder = (itemScope, index, composer, flags) -> AstronomicalObjectTableKt.PlaceholderRow(this.rowVariant, this.firstColumnWidth, this.columnWidth, itemScope, index, composer, flags);
            // Placeholder rows get only rowVariant and the first and middle column widths; no data
            // from items reaches them.
            LazyListScope.c((LazyListScope) changed, 10, null, new ComposableLambdaImpl(992275319, true, placeholder), 6);
        } else {
             // Only the key provider gets this wrapped form of itemKey; the row content below
             // receives itemKey as it is.
             Function1 function1 = new ConvertingFunction(4, this.itemKey);
            AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$1 defaultContentType = AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$1.INSTANCE;
            List list = this.items;
            // The count is taken once here. With three items, items is given a count of 3, and the
            // providers are asked for indices 0, 1 and 2, which index into this same list.
            int size = list.size();
            // This is the key provider. Compose requires keys to be unique within a lazy list, so
            // if itemKey yields the same key for two elements, the list throws.
            AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$2 contentProvider = new AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$2(function1, list);
            // This is the content-type provider, built from the shared default instance together
            // with the list.
            AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$3 contentProvider2 = new AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$3(defaultContentType, list);
            // The row content receives the list plus nearly every captured field, including the
            // header's widths, modifier and selectionState, so rows and header are laid out from
            // one set of values.
            AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$4 itemContent = new AstronomicalObjectTableKt$AstronomicalObjectTable$lambda$5$14$0$$inlined$items$default$4(list, this.itemKey, this.keys, this.onHeaderClick, this.onRowClick, this.expandedIds, this.onItemChecked, this.onItemLongClick, this.onItemDrag, this.onItemSwipe, this.rowContent, this.onMove, this.onRemove, this.onSelectionChange, this.rowVariant, this.layout, this.cellContent, this.selectionEnabled, this.onItemSelect, this.onColumnResize, this.onScroll, this.onLayoutChange, this.firstColumnWidth, this.columnWidth, this.lastColumnWidth, this.scrollState, this.modifier, this.itemFlags, this.headerContent, this.selectionState, this.stateHolder);
            ((LazyListScope) changed).items(size, contentProvider, contentProvider2, new ComposableLambdaImpl(802480018, true, itemContent));
        }
        // The result is always Unit; registering content on the scope is the only effect.
        return Unit.INSTANCE;
    }
}
