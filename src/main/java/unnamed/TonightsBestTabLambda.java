/*
 * Callbacks tied to one tab and one view model that either toggle the event filter or reload
 * objects for the tab. For the EVENTS tab they call setFilterEnabled, and for any other tab
 * loadObjectsForTab. Variant 0 and the default pass false, and variants 1 and 2 pass true.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.CachedTonightsBest;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestTab;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TonightsBestTabLambda implements Function0 {
    public final int variant;
    public final TonightsBestTab tab;
    public final TonightsBestViewModel viewModel;

    public TonightsBestTabLambda(TonightsBestTab tonightsBestTab, TonightsBestViewModel tonightsBestViewModel, int variant) {
        this.variant = variant;
        this.tab = tonightsBestTab;
        this.viewModel = tonightsBestViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        TonightsBestViewModel tonightsBestViewModel = this.viewModel;
        TonightsBestTab tonightsBestTab = this.tab;
        switch (variant) {
            case 0:
                // A null tab fails this comparison, so it takes the else branch and reaches
                // loadObjectsForTab as null.
                if (tonightsBestTab == TonightsBestTab.EVENTS) {
                    tonightsBestViewModel.setFilterEnabled(false);
                } else {
                    CachedTonightsBest cachedTonightsBest = TonightsBestViewModel.cachedTonightsBest;
                    tonightsBestViewModel.loadObjectsForTab(tonightsBestTab, false);
                }
                return unit;
            case 1:
                if (tonightsBestTab == TonightsBestTab.EVENTS) {
                    tonightsBestViewModel.setFilterEnabled(true);
                } else {
                    // Variants 1 and 2 run identical code, so either value gives the true path.
                    tonightsBestViewModel.loadObjectsForTab(tonightsBestTab, true);
                }
                return unit;
            case 2:
                if (tonightsBestTab == TonightsBestTab.EVENTS) {
                    tonightsBestViewModel.setFilterEnabled(true);
                } else {
                    tonightsBestViewModel.loadObjectsForTab(tonightsBestTab, true);
                }
                return unit;
            default:
                // Any variant other than 0, 1 or 2 behaves exactly like variant 0.
                if (tonightsBestTab == TonightsBestTab.EVENTS) {
                    tonightsBestViewModel.setFilterEnabled(false);
                } else {
                    CachedTonightsBest cachedTonightsBest = TonightsBestViewModel.cachedTonightsBest;
                    tonightsBestViewModel.loadObjectsForTab(tonightsBestTab, false);
                }
                return unit;
        }
    }
}
