/*
 * Captures everything one Tonight's Best tab page needs: the tab, the view model, an altitude
 * threshold, a filter map, a selection callback and three State holders. On invoke it hands them
 * to a TonightsBestScreenKt function together with the BoxScope, Composer and Int it receives.
 * Whatever that function returns is passed back as is, rather than a fixed Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestTab;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TonightsBestContent implements Function3 {
    /**
     * 0 calls tabPageContent, and any other value calls tabPageBox. Both receive identical
     * arguments.
     */
    public final int mode;
    public final TonightsBestTab tab;
    public final TonightsBestViewModel viewModel;
    public final double altitudeThreshold;
    public final Map filters;
    public final Function1 onSelect;
    public final State isLoading;
    public final State items;
    public final State errorState;

    public TonightsBestContent(TonightsBestTab tonightsBestTab, TonightsBestViewModel tonightsBestViewModel, double d, Map map, Function1 function1, State state, State state2, State state3, int i) {
        this.mode = i;
        this.tab = tonightsBestTab;
        this.viewModel = tonightsBestViewModel;
        this.altitudeThreshold = d;
        this.filters = map;
        this.onSelect = function1;
        this.isLoading = state;
        this.items = state2;
        this.errorState = state3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        switch (i) {
            case 0:
                // The third argument is cast to Integer and unboxed, so a null or another type
                // throws before the call. Its value is forwarded as the final parameter.
                int intValue = (Integer) obj3;
                // The first argument is the BoxScope and the second the Composer. The captured
                // values go first in the call, followed by these three.
                BoxScope tabPageBox = (BoxScope) obj;
                return TonightsBestScreenKt.tabPageContent(this.tab, this.viewModel, this.altitudeThreshold, this.filters, this.onSelect, this.isLoading, this.items, this.errorState, tabPageBox, (Composer) obj2, intValue);
            default:
                int intValue2 = (Integer) obj3;
                BoxScope tabPageBox2 = (BoxScope) obj;
                return TonightsBestScreenKt.tabPageBox(this.tab, this.viewModel, this.altitudeThreshold, this.filters, this.onSelect, this.isLoading, this.items, this.errorState, tabPageBox2, (Composer) obj2, intValue2);
        }
    }
}
