/*
 * Fills a LazyListScope with one item per entry of a list read from the picker view model's
 * current UiState, choosing field a for mode 0 and field b otherwise. Both branches build the same
 * three blocks over the chosen list: a key block wrapping a DaoQueryFunction2, a content-type
 * block wrapping a shared instance, and an item-content block that also captures the view model
 * and the stored content function. The item count and the blocks are then registered with a single
 * items call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$1;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$2;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$3;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$4;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$1;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$2;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$3;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$4;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adds the lazy list items for one of the two lists of the picker's UI state:
 * mode 0 uses the first list, any other mode the second.
 */
public final class ObservingListItemsBuilder implements Function1 {
    /**
     * Only 0 is tested, so every other value, not just 1, selects the second list.
     */
    public final int mode;
    public final State uiState;
    public final Function2 content;
    public final ObservingListPickerViewModel viewModel;

    /**
     * The int that selects the list is the last constructor argument, although mode is the first
     * field.
     */
    public ObservingListItemsBuilder(State state, ObservingListPickerViewModel model, Function2 function, int i) {
        this.mode = i;
        this.uiState = state;
        this.viewModel = model;
        this.content = function;
    }

    /**
     * Receives the LazyListScope as its only argument, and getClass on it throws for null before
     * any item is added.
     */
    @Override
    public final Object invoke(Object obj) {
        int pendingIntentFlags = this.mode;
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.content;
        ObservingListPickerViewModel viewModel = this.viewModel;
        State uiState = this.uiState;
        LazyListScope lazyListScope = (LazyListScope) obj;
        switch (pendingIntentFlags) {
            case 0:
                lazyListScope.getClass();
                // The state is read once per invocation, and that same list object supplies the
                // count and feeds every block. A list of 3 entries yields items(3, ...) over
                // indices 0 to 2, and an empty list adds nothing.
                List lists = ((ObservingListPickerViewModel.UiState) uiState.getValue()).a;
                // The selector is built with 27 here and 28 in the other branch. The block
                // wrapping it is passed as the key argument of items, and Compose requires the
                // keys it yields to be unique within the list.
                DaoQueryFunction2 keyFunction = new DaoQueryFunction2(27);
                ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$1 itemTypeLambda = ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$1.instance;
                int size = lists.size();
                ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$2 keyBlock = new ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$2(keyFunction, lists);
                ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$3 contentTypeBlock = new ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$3(itemTypeLambda, lists);
                ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$4 itemContent = new ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$2$0$$inlined$items$default$4(lists, viewModel, function2);
                // Arguments follow LazyListScope.items(count, key, contentType, itemContent). The
                // item content is wrapped in a ComposableLambdaImpl with the same key constant in
                // both branches.
                lazyListScope.items(size, keyBlock, contentTypeBlock, new ComposableLambdaImpl(802480018, true, itemContent));
                return unit;
            default:
                lazyListScope.getClass();
                // Same construction as mode 0, but over field b of the state and with its own set
                // of blocks.
                List favoriteLists = ((ObservingListPickerViewModel.UiState) uiState.getValue()).b;
                DaoQueryFunction2 keyFunction2 = new DaoQueryFunction2(28);
                ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$1 itemTypeLambda2 = ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$1.instance;
                int size2 = favoriteLists.size();
                ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$2 keyBlock2 = new ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$2(keyFunction2, favoriteLists);
                ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$3 contentTypeBlock2 = new ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$3(itemTypeLambda2, favoriteLists);
                ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$4 itemContent2 = new ObservingListPickerBottomSheetKt$ObservingListPickerBottomSheet$lambda$4$0$3$0$$inlined$items$default$4(favoriteLists, viewModel, function2);
                lazyListScope.items(size2, keyBlock2, contentTypeBlock2, new ComposableLambdaImpl(802480018, true, itemContent2));
                return unit;
        }
    }
}
