/*
 * Fills a LazyListScope. It registers one entry per element of items, keyed through
 * ItemKeyProvider and drawn by ScreenPagerItemContent with the captured callbacks, then adds one
 * extra entry built from headerAction when asked to. The callbacks are handed on without being
 * called here; this class only decides what gets added.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListContentBuilder implements Function1 {
    public final List items;
    public final boolean hasHeader;
    public final Function0 headerAction;
    public final Function2 itemContent;
    public final Function1 onItemBind;
    public final Function1 onItemTap;
    public final Function1 onItemMove;
    public final Function1 onItemSwipe;
    public final boolean isEnabled;
    public final boolean isSelectable;
    public final Function1 onTitleClick;
    public final Function1 onSubtitleClick;
    public final Function1 onMore;

    /**
     * Arguments are stored as given without null checks; headerAction is the only one tested
     * later.
     */
    public LazyListContentBuilder(List list, boolean z, Function0 function0, Function2 function2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, boolean z2, boolean z3, Function1 function15, Function1 function16, Function1 function17) {
        this.items = list;
        this.hasHeader = z;
        this.headerAction = function0;
        this.itemContent = function2;
        this.onItemBind = function1;
        this.onItemTap = function12;
        this.onItemMove = function13;
        this.onItemSwipe = function14;
        this.isEnabled = z2;
        this.isSelectable = z3;
        this.onTitleClick = function15;
        this.onSubtitleClick = function16;
        this.onMore = function17;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        List items = this.items;
        // The same items list goes to both the key provider and the content lambda, so keys and
        // content index into one list; the count is the list's size at the moment invoke runs.
        LazyListScope.c(lazyListScope, items.size(), new ItemKeyProvider(items, 1), new ComposableLambdaImpl(336973490, true, new ScreenPagerItemContent(items, this.itemContent, this.onItemBind, this.onItemTap, this.onItemMove, this.onItemSwipe, this.isEnabled, this.isSelectable, this.onTitleClick, this.onSubtitleClick, this.onMore)), 4);
        if (this.hasHeader) {
            Function0 function0 = this.headerAction;
            // The extra entry is added only when hasHeader is true, headerAction is non-null and
            // items is not empty; an empty list gets no extra entry even with hasHeader set.
            if (function0 != null && !items.isEmpty()) {
                LazyListScope.j(lazyListScope, null, new ComposableLambdaImpl(2121844676, true, new ComposeSlotLambda2(function0, 6)), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
