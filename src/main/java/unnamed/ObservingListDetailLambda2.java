/*
 * Captures the full argument list of ObservingListDetailContent: the items, the list, the
 * callbacks, the selection set, the column settings and the scroll connection, plus four int
 * masks. On invoke it replays that one call with the given Composer and returns Unit. The
 * constructor declares showHeader before showFooter while the fields run the other way. Both are
 * assigned by name, and the call passes showHeader first, as the constructor does.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservingListDetailLambda2 implements Function2 {

    public final List items;
    public final ObservingList list;
    public final Function1 onItemClick;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onMove;
    public final Modifier modifier;
    public final boolean enabled;
    public final Set selection;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onAdd;
    public final Function0 onShare;
    public final ColumnConfiguration columns;
    public final List sortKeys;
    public final Function1 onSort;
    public final double ratio;
    public final boolean showFooter;
    public final boolean showHeader;
    public final Function0 onScrollEnd;
    public final NestedScrollConnection scrollConnection;
    /**
     * The first of three changed masks. Together with the defaults mask they are passed through in
     * field order as changed, changed1, changed2 and defaults. Unlike the single-mask classes, no
     * bit is set and updateChangedFlags is not called.
     */
    public final int define_foreignObjectShowing_resId;
    public final int foreignObjectShowing;
    public final int startMotionEvent;
    public final int startUpNthEvent;

    /**
     * Each parameter is stored as given, with no null checks. The List and Set references stay
     * shared with the caller, so later changes the caller makes to them are seen on the next
     * invoke.
     */
    public ObservingListDetailLambda2(List items, ObservingList list,
            Function1 onItemClick, Function1 onEdit, Function1 onDelete, Function1 onMove,
            Modifier modifier, boolean enabled,
            Set selection, Function1 onSelect, Function1 onToggle, Function0 onBack,
            Function0 onRefresh, Function0 onAdd, Function0 onShare, ColumnConfiguration columns,
            List sortKeys, Function1 onSort, double ratio, boolean showHeader, boolean showFooter,
            Function0 onScrollEnd, NestedScrollConnection scrollConnection, int define_foreignObjectShowing_resId,
            int foreignObjectShowing, int startMotionEvent, int startUpNthEvent) {
        this.items = items;
        this.list = list;
        this.onItemClick = onItemClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onMove = onMove;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selection = selection;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onAdd = onAdd;
        this.onShare = onShare;
        this.columns = columns;
        this.sortKeys = sortKeys;
        this.onSort = onSort;
        this.ratio = ratio;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onScrollEnd = onScrollEnd;
        this.scrollConnection = scrollConnection;
        this.define_foreignObjectShowing_resId = define_foreignObjectShowing_resId;
        this.foreignObjectShowing = foreignObjectShowing;
        this.startMotionEvent = startMotionEvent;
        this.startUpNthEvent = startUpNthEvent;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        // The second argument is then cast and unboxed so that a null or non-Integer fails fast.
        // Its value is discarded.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The masks are read from fields, so every invoke reuses the values captured at
        // construction.
        int changed = this.define_foreignObjectShowing_resId;
        int changed1 = this.foreignObjectShowing;
        int changed2 = this.startMotionEvent;
        int defaults = this.startUpNthEvent;
        List list = this.items;
        // The argument order must match ObservingListDetailContent exactly. The list holds seven
        // Function1 and five Function0 values plus three booleans, so swapping two neighbours of
        // the same type would still compile but wire the wrong callback.
        ObservingListDetailScreenKt.ObservingListDetailContent(list, this.list, this.onItemClick, this.onEdit, this.onDelete, this.onMove, this.modifier, this.enabled, this.selection, this.onSelect, this.onToggle, this.onBack, this.onRefresh, this.onAdd, this.onShare, this.columns, this.sortKeys, this.onSort, this.ratio, this.showHeader, this.showFooter, this.onScrollEnd, this.scrollConnection, composer, changed, changed1, changed2, defaults);
        unit = Unit.INSTANCE;
        return unit;
    }
}
