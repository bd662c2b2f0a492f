/*
 * Fills a LazyListScope with one list item per day group of the favorite-events UI state. The
 * caller supplies the State, the view model and three callbacks, and invoke runs with the scope as
 * its receiver. It reads the current dayGroups list and passes its size to LazyListScope.items,
 * together with a key factory, a content-type factory and a ComposableLambdaImpl that renders each
 * item. The two variants differ only in which set of generated item classes they use and the
 * number given to FavoriteQueryDispatcher.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsContent$lambda$22$0$6$0$0$$inlined$items$default$1;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsContent$lambda$22$0$6$0$0$$inlined$items$default$2;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsContent$lambda$22$0$6$0$0$$inlined$items$default$3;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsContent$lambda$22$0$6$0$0$$inlined$items$default$4;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$28$1$0$0$$inlined$items$default$1;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$28$1$0$0$$inlined$items$default$2;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$28$1$0$0$$inlined$items$default$3;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$28$1$0$0$$inlined$items$default$4;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteEventsListBuilder implements Function1 {
    /**
     * 0 selects the FavoriteEventsContent item classes with dispatcher argument 10, and any other
     * value selects the FavoriteEventsScreen classes with argument 11.
     */
    public final int variant;
    /**
     * Read once per invoke to get the list. It is also passed to the item content, which can read
     * the state again when items are drawn.
     */
    public final State uiState;
    public final FavoriteEventsViewModel viewModel;
    public final Function1 primaryCallback;
    public final Function1 secondaryCallback;
    public final Function1 tertiaryCallback;

    public FavoriteEventsListBuilder(State state, FavoriteEventsViewModel favoriteEventsViewModel, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.variant = i;
        this.uiState = state;
        this.viewModel = favoriteEventsViewModel;
        this.primaryCallback = function1;
        this.secondaryCallback = function12;
        this.tertiaryCallback = function13;
    }

    @Override
    public final Object invoke(Object receiver) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        LazyListScope scope = (LazyListScope) receiver;
        switch (i) {
            case 0:
                State state = this.uiState;
                // The list is fetched once, and that same object is passed to the count, the key
                // factory, the content-type factory and the item content, so all four see the same
                // entries. An empty list gives items(0, …), which adds no items.
                List list = ((FavoriteEventsUiState) state.getValue()).dayGroups;
                FavoriteQueryDispatcher favoriteQueryDispatcher = new FavoriteQueryDispatcher(10);
                FavoriteEventsScreenKt$FavoriteEventsContent$lambda$22$0$6$0$0$$inlined$items$default$1 contentTypeDefault = FavoriteEventsScreenKt$FavoriteEventsContent$lambda$22$0$6$0$0$$inlined$items$default$1.INSTANCE;
                // Under LazyListScope.items(count, key, contentType, itemContent), the second
                // argument supplies per-index keys built from the dispatcher and list. The third
                // supplies content types, and the last renders each index with the state, view
                // model and the three callbacks.
                scope.items(list.size(), new FavoriteEventsScreenKt$FavoriteEventsContent$lambda$22$0$6$0$0$$inlined$items$default$2(favoriteQueryDispatcher, list), new FavoriteEventsScreenKt$FavoriteEventsContent$lambda$22$0$6$0$0$$inlined$items$default$3(contentTypeDefault, list), new ComposableLambdaImpl(802480018, true, new FavoriteEventsScreenKt$FavoriteEventsContent$lambda$22$0$6$0$0$$inlined$items$default$4(list, state, this.viewModel, this.primaryCallback, this.secondaryCallback, this.tertiaryCallback)));
                return unit;
            // Every nonzero variant follows this path, which repeats case 0 with the
            // FavoriteEventsScreen classes and dispatcher argument 11.
            default:
                State state2 = this.uiState;
                List list2 = ((FavoriteEventsUiState) state2.getValue()).dayGroups;
                FavoriteQueryDispatcher favoriteQueryDispatcher2 = new FavoriteQueryDispatcher(11);
                FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$28$1$0$0$$inlined$items$default$1 contentTypeDefault2 = FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$28$1$0$0$$inlined$items$default$1.INSTANCE;
                scope.items(list2.size(), new FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$28$1$0$0$$inlined$items$default$2(favoriteQueryDispatcher2, list2), new FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$28$1$0$0$$inlined$items$default$3(contentTypeDefault2, list2), new ComposableLambdaImpl(802480018, true, new FavoriteEventsScreenKt$FavoriteEventsScreen$lambda$28$1$0$0$$inlined$items$default$4(list2, state2, this.viewModel, this.primaryCallback, this.secondaryCallback, this.tertiaryCallback)));
                return unit;
        }
    }
}
