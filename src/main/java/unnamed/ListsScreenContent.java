/*
 * Compose content lambda shared by the favorite lists and observing lists screens. variant 0 calls
 * the favorite lists screenContent and any other value calls the observing lists one, each with
 * the selected state, the search state, the Composer and the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;

import kotlin.jvm.functions.Function2;

public final class ListsScreenContent implements Function2 {
    public final int variant;
    public final MutableState $searchState;
    public final MutableState $selectedState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        MutableState mutableState = this.$searchState;
        MutableState mutableState2 = this.$selectedState;
        switch (this.variant) {
            case 0:
                return FavoriteListsScreenKt.screenContent(mutableState2, mutableState, composer, intValue);
            default:
                return ObservingListsScreenKt.screenContent(mutableState2, mutableState, composer, intValue);
        }
    }

    /**
     * The first state argument becomes $selectedState and the second $searchState, which is also
     * the order screenContent receives them.
     */
    public ListsScreenContent(MutableState mutableState, MutableState mutableState2, int variant) {
        this.variant = variant;
        this.$selectedState = mutableState;
        this.$searchState = mutableState2;
    }
}
