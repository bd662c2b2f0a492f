/*
 * Holds all the arguments of one AstronomicalObjectTable call so the Compose runtime can repeat
 * that call later through the Function2 interface, with a Composer and an Integer as its inputs.
 * The constructor copies its forty arguments into final fields: thirty-four table values, four
 * changed words and two defaults words. invoke casts the Composer and discards the Integer. It
 * then recomputes the four changed words and passes every field to the table function in signature
 * order, with the Composer and the flag words at the end. No field is reassigned after
 * construction, so each invoke passes the same references.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;
import com.sollazo.domain.model.SortState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class AstronomicalObjectTableLambda implements Function2 {
    public final Modifier modifier;
    public final List columns;
    public final List rows;
    public final int index;
    public final Function1 onRowClick;
    public final Function1 onRowLongClick;
    public final Function1 onHeaderClick;
    public final Function1 onColumnsChanged;
    public final Function1 onItemAction;
    public final Function1 onItemSecondaryAction;
    public final Function1 onItemMenuAction;
    public final Function2 onGroupAction;
    public final Function1 onItemDetails;
    public final Function4 cellContent;
    public final Function1 onRowSelected;
    public final boolean showHeader;
    public final Function4 headerContent;
    public final Function1 onStateChanged;
    public final NestedScrollConnection nestedScrollConnection;
    public final SortState sortState;
    public final List columnOrder;
    public final Function1 onColumnOrderChanged;
    public final Function1 onSwipe;
    public final Function1 onCellClick;
    public final Function1 onCellLongClick;
    public final LazyListState listState;
    public final boolean selectionMode;
    public final Set selectedKeys;
    public final Function1 onSelectionChanged;
    public final Function1 onScrollIndexChanged;
    public final List pinnedRows;
    public final boolean showPinned;
    public final int frozenColumnCount;
    public final Object[] highlightedCells;
    /**
     * The four changed words carry the change bits for the thirty-four table arguments. They are
     * spread over four ints because each int holds flags for only a bounded number of parameters.
     * invoke refreshes all four with updateChangedFlags before use.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * Both defaults words go to the table call exactly as stored. Unlike the changed words, they
     * never pass through updateChangedFlags.
     */
    public final int defaults;
    public final int defaults1;

    /**
     * Each argument is stored as given, with no validation or copying. The lists, the set and the
     * highlightedCells array are held by reference, so any later change their owner makes to them
     * shows up on the next invoke.
     */
    public AstronomicalObjectTableLambda(Modifier modifier, List columns, List rows, int index, Function1 onRowClick,
            Function1 onRowLongClick, Function1 onHeaderClick, Function1 onColumnsChanged, Function1 onItemAction,
            Function1 onItemSecondaryAction, Function1 onItemMenuAction, Function2 onGroupAction,
            Function1 onItemDetails, Function4 cellContent, Function1 onRowSelected, boolean showHeader,
            Function4 headerContent, Function1 onStateChanged, NestedScrollConnection nestedScrollConnection,
            SortState sortState, List columnOrder, Function1 onColumnOrderChanged, Function1 onSwipe,
            Function1 onCellClick, Function1 onCellLongClick, LazyListState listState, boolean selectionMode,
            Set selectedKeys, Function1 onSelectionChanged, Function1 onScrollIndexChanged, List pinnedRows,
            boolean showPinned, int frozenColumnCount, Object[] highlightedCells, int changed, int changed1,
            int changed2, int changed3, int defaults, int defaults1) {
        this.modifier = modifier;
        this.columns = columns;
        this.rows = rows;
        this.index = index;
        this.onRowClick = onRowClick;
        this.onRowLongClick = onRowLongClick;
        this.onHeaderClick = onHeaderClick;
        this.onColumnsChanged = onColumnsChanged;
        this.onItemAction = onItemAction;
        this.onItemSecondaryAction = onItemSecondaryAction;
        this.onItemMenuAction = onItemMenuAction;
        this.onGroupAction = onGroupAction;
        this.onItemDetails = onItemDetails;
        this.cellContent = cellContent;
        this.onRowSelected = onRowSelected;
        this.showHeader = showHeader;
        this.headerContent = headerContent;
        this.onStateChanged = onStateChanged;
        this.nestedScrollConnection = nestedScrollConnection;
        this.sortState = sortState;
        this.columnOrder = columnOrder;
        this.onColumnOrderChanged = onColumnOrderChanged;
        this.onSwipe = onSwipe;
        this.onCellClick = onCellClick;
        this.onCellLongClick = onCellLongClick;
        this.listState = listState;
        this.selectionMode = selectionMode;
        this.selectedKeys = selectedKeys;
        this.onSelectionChanged = onSelectionChanged;
        this.onScrollIndexChanged = onScrollIndexChanged;
        this.pinnedRows = pinnedRows;
        this.showPinned = showPinned;
        this.frozenColumnCount = frozenColumnCount;
        this.highlightedCells = highlightedCells;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    /**
     * Unboxing the Integer throws if it is null or not an Integer. Its value is then dropped, and
     * the stored flag words are used instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first changed word gets bit 0 set before updateChangedFlags. For example, a
        // stored 0b0110 becomes 0b0111 before the update, while changed1 to changed3 go in
        // unmodified.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int updatedChanged3 = RecomposeScopeImplKt.updateChangedFlags(this.changed3);
        // The argument order must match the AstronomicalObjectTable signature exactly: the
        // thirty-four stored values, then the Composer, then the four updated changed words and
        // the two defaults words. Swapping two Function1 fields would still compile but would wire
        // the wrong callback.
        AstronomicalObjectTableKt.AstronomicalObjectTable(this.modifier, this.columns, this.rows, this.index, this.onRowClick, this.onRowLongClick, this.onHeaderClick, this.onColumnsChanged, this.onItemAction, this.onItemSecondaryAction, this.onItemMenuAction, this.onGroupAction, this.onItemDetails, this.cellContent, this.onRowSelected, this.showHeader, this.headerContent, this.onStateChanged, this.nestedScrollConnection, this.sortState, this.columnOrder, this.onColumnOrderChanged, this.onSwipe, this.onCellClick, this.onCellLongClick, this.listState, this.selectionMode, this.selectedKeys, this.onSelectionChanged, this.onScrollIndexChanged, this.pinnedRows, this.showPinned, this.frozenColumnCount, this.highlightedCells, composer, updatedChanged, updatedChanged1, updatedChanged2, updatedChanged3, this.defaults, this.defaults1);
        // Function2 must return an Object, so the Kotlin Unit value is returned once the table
        // call finishes.
        return Unit.INSTANCE;
    }
}
