/*
 * Fills a lazy vertical grid with either a single empty-state item or one cell per entry in the
 * captured list. The choice rests on whether the list is empty and whether the UI state is still
 * loading. Each cell's composable receives the list, the UI state, the view model, the item
 * content lambda and the cell size, so every cell renders from the same snapshot captured at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt$TonightsBestObjectListContent$lambda$4$0$0$$inlined$items$default$1;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt$TonightsBestObjectListContent$lambda$4$0$0$$inlined$items$default$2;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt$TonightsBestObjectListContent$lambda$4$0$0$$inlined$items$default$4;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt$TonightsBestObjectListContent$lambda$4$0$0$$inlined$items$default$5;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestTab;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TonightsBestGridContent implements Function1 {
    public final List items;
    public final TonightsBestUiState uiState;
    public final TonightsBestTab tab;
    public final TonightsBestViewModel viewModel;
    public final Function2 itemContent;
    /**
     * Passed through unchanged to every cell's composable.
     */
    public final double cellSize;

    public TonightsBestGridContent(List items, TonightsBestUiState uiState, TonightsBestTab tab, TonightsBestViewModel viewModel, Function2 itemContent, double cellSize) {
        this.items = items;
        this.uiState = uiState;
        this.tab = tab;
        this.viewModel = viewModel;
        this.itemContent = itemContent;
        this.cellSize = cellSize;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyGridScope LazyVerticalGrid = (LazyGridScope) obj;

        final List items = this.items;
        boolean isEmpty = items.isEmpty();
        TonightsBestUiState uiState = this.uiState;
        // The placeholder appears only for an empty list that has finished loading. An empty list
        // while loading falls through to the else branch, which registers zero cells and so shows
        // nothing.
        if (isEmpty && !uiState.isLoading) {
            // A single item keyed "empty" whose content comes from a section dispatcher over the
            // current tab with code 19.
            LazyGridScope.e(LazyVerticalGrid, "empty", null, new ComposableLambdaImpl(277505773, true, new ComposeSectionDispatcher(tab, 19)), 6);
        } else {
            // Registers items.size() cells. Each of the three wrappers captures the same list, so
            // the key, type and content lookups for a given index all refer to the same entry.
            LazyVerticalGrid.b(items.size(), new TonightsBestScreenKt$TonightsBestObjectListContent$lambda$4$0$0$$inlined$items$default$2(new TimeAdjusterLambda(22), items), new TonightsBestScreenKt$TonightsBestObjectListContent$lambda$4$0$0$$inlined$items$default$4(TonightsBestScreenKt$TonightsBestObjectListContent$lambda$4$0$0$$inlined$items$default$1.INSTANCE, items), new ComposableLambdaImpl(-1117249557, true, new TonightsBestScreenKt$TonightsBestObjectListContent$lambda$4$0$0$$inlined$items$default$5(items, uiState, viewModel, itemContent, cellSize)));
        }
        return Unit.INSTANCE;
    }
}
