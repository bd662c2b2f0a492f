/*
 * Stores the captured ObservingListItem into a MutableState holding the selected item; both
 * variants do exactly this.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectItemAction implements Function0 {
    public final ObservingListItem $item;
    public final MutableState<ObservingListItem> $selectedItem$delegate;
    public final int variant;

    public SelectItemAction(ObservingListItem observingListItem, MutableState<ObservingListItem> mutableState, int i) {
        this.variant = i;
        this.$item = observingListItem;
        this.$selectedItem$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                MutableState<ObservingListItem> mutableState = this.$selectedItem$delegate;
                // Writing through the MutableState lets readers of the selected item see the new
                // value on their next read or recomposition.
                mutableState.setValue(this.$item);
                return unit;
            default:
                MutableState<ObservingListItem> mutableState2 = this.$selectedItem$delegate;
                mutableState2.setValue(this.$item);
                return unit;
        }
    }
}
