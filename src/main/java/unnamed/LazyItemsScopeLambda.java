/*
 * Fills a lazy grid or lazy list with item content, depending on the index. For case 0 the scope
 * is a LazyGridScope. The GotoTarget elements whose name is in selectedIds are dropped, and the
 * rest go to lazyGridScope.b with inlined helper objects built over that filtered list. Any other
 * index treats the scope as a LazyListScope and passes every element to lazyListScope.l, with
 * selectedIds handed to the item content. In both cases onItem reaches the items only through the
 * composable item lambda.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt$PickStarContent$lambda$0$1$0$$inlined$items$default$1;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt$PickStarContent$lambda$0$1$0$$inlined$items$default$2;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt$PickStarContent$lambda$0$1$0$$inlined$items$default$4;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt$PickStarContent$lambda$0$1$0$$inlined$items$default$5;
import com.sollazo.mobileobservatorypro.feature.help.presentation.DashboardNavigatorInlineContentKt$DashboardNavigatorSearchHeader$lambda$11$3$0$$inlined$items$default$1;
import com.sollazo.mobileobservatorypro.feature.help.presentation.DashboardNavigatorInlineContentKt$DashboardNavigatorSearchHeader$lambda$11$3$0$$inlined$items$default$2;
import com.sollazo.mobileobservatorypro.feature.help.presentation.DashboardNavigatorInlineContentKt$DashboardNavigatorSearchHeader$lambda$11$3$0$$inlined$items$default$3;
import com.sollazo.mobileobservatorypro.feature.help.presentation.DashboardNavigatorInlineContentKt$DashboardNavigatorSearchHeader$lambda$11$3$0$$inlined$items$default$4;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyItemsScopeLambda implements Function1 {
    public final int caseIndex;
    /**
     * In case 0 every element must be a GotoTarget or the cast fails.
     */
    public final List items;
    public final Function1 onItem;
    /**
     * Case 0 compares it with GotoTarget.name. The list case hands it to each item's content
     * unfiltered.
     */
    public final List selectedIds;

    public LazyItemsScopeLambda(List items, List selectedIds, Function1 onItem, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.selectedIds = selectedIds;
        this.onItem = onItem;
    }

    @Override
    public final Object invoke(Object scope) {
        Unit unit = Unit.a;
        List items = this.items;
        List selectedIds = this.selectedIds;
        Function1 onItem = this.onItem;
        switch (this.caseIndex) {
            case 0:
                LazyGridScope lazyGridScope = (LazyGridScope) scope;
                lazyGridScope.getClass();
                // Only targets whose name is not already selected are offered.
                ArrayList remaining = new ArrayList();
                // The filter runs again on each invoke and builds a fresh list. Each check scans
                // selectedIds, so the cost grows with items times selectedIds.
                for (Object target : items) {
                    if (!selectedIds.contains(((GotoTarget) target).name)) {
                        remaining.add(target);
                    }
                }
                // The count given to lazyGridScope.b is remaining.size(), the same list every
                // helper captures, so the counts and lists stay in step.
                MultiCaseMapper multiCaseMapper = new MultiCaseMapper(10);
                AlignmentScreenKt$PickStarContent$lambda$0$1$0$$inlined$items$default$1 gridItemsDefault = AlignmentScreenKt$PickStarContent$lambda$0$1$0$$inlined$items$default$1.INSTANCE;
                // Only the $5 helper captures onItem, so callbacks apply to filtered targets only.
                lazyGridScope.b(remaining.size(), new AlignmentScreenKt$PickStarContent$lambda$0$1$0$$inlined$items$default$2(multiCaseMapper, remaining), new AlignmentScreenKt$PickStarContent$lambda$0$1$0$$inlined$items$default$4(gridItemsDefault, remaining), new ComposableLambdaImpl(-1117249557, true, new AlignmentScreenKt$PickStarContent$lambda$0$1$0$$inlined$items$default$5(remaining, onItem)));
                break;
            default:
                LazyListScope lazyListScope = (LazyListScope) scope;
                lazyListScope.getClass();
                // No filtering here: items.size() and the full items list go to every helper, and
                // selectedIds goes along with onItem to the $4 item content.
                SwitchFunction1 switchFunction1 = new SwitchFunction1(14);
                DashboardNavigatorInlineContentKt$DashboardNavigatorSearchHeader$lambda$11$3$0$$inlined$items$default$1 listItemsDefault = DashboardNavigatorInlineContentKt$DashboardNavigatorSearchHeader$lambda$11$3$0$$inlined$items$default$1.INSTANCE;
                lazyListScope.l(items.size(), new DashboardNavigatorInlineContentKt$DashboardNavigatorSearchHeader$lambda$11$3$0$$inlined$items$default$2(switchFunction1, items), new DashboardNavigatorInlineContentKt$DashboardNavigatorSearchHeader$lambda$11$3$0$$inlined$items$default$3(listItemsDefault, items), new ComposableLambdaImpl(802480018, true, new DashboardNavigatorInlineContentKt$DashboardNavigatorSearchHeader$lambda$11$3$0$$inlined$items$default$4(items, selectedIds, onItem)));
                break;
        }
        return unit;
    }
}
