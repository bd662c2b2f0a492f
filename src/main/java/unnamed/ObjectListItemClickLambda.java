/*
 * Acts on one captured list item: an item marked favourite is passed by its cacheId to the view
 * model's toggleFavorite, and any other item is written into the selected-item state. Both kind
 * values run the same code.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObjectListItemClickLambda implements Function0 {
    /**
     * Both branches are identical, so this value changes nothing about the outcome.
     */
    public final int $kind;
    public final ObjectListItem $item;
    public final ObjectListViewModel $viewModel;
    public final MutableState $selectedItemState;

    public ObjectListItemClickLambda(ObjectListItem objectListItem, ObjectListViewModel objectListViewModel, MutableState mutableState, int kind) {
        this.$kind = kind;
        this.$item = objectListItem;
        this.$viewModel = objectListViewModel;
        this.$selectedItemState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0: {
                ObjectListItem objectListItem = this.$item;
                // isFavorite is read when the lambda runs, not when it is built. A favourite item
                // never changes the selection, and a non-favourite item never reaches the view
                // model.
                if (objectListItem.isFavorite) {
                    this.$viewModel.toggleFavorite(objectListItem.cacheId);
                } else {
                    this.$selectedItemState.setValue(objectListItem);
                }
                return Unit.INSTANCE;
            }
            default: {
                ObjectListItem objectListItem = this.$item;
                if (objectListItem.isFavorite) {
                    this.$viewModel.toggleFavorite(objectListItem.cacheId);
                } else {
                    this.$selectedItemState.setValue(objectListItem);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
