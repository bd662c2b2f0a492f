/*
 * Supplies page content for a pager on the tonight's best screen. When invoked with a PagerScope,
 * a page index, a Composer and changed flags, it forwards these, together with eight captured
 * values, to one of two page composables. caseIndex 0 selects the chart page; any other value
 * selects the pager page.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TonightsBestPageContent implements Function4 {
    public final List items;
    public final TonightsBestViewModel viewModel;
    public final State selectedState;
    public final double pageOffset;
    public final Map itemMap;
    public final Function1 onPageClick;
    public final State listState;
    public final State expandedState;
    public final int caseIndex;

    /**
     * Both cases receive the same captured list, view model, states, offset, map and click
     * callback, so caseIndex alone decides which page type an instance renders.
     */
    public TonightsBestPageContent(List items, TonightsBestViewModel viewModel, State selectedState, double pageOffset, Map itemMap, Function1 onPageClick, State listState, State expandedState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
        this.viewModel = viewModel;
        this.selectedState = selectedState;
        this.pageOffset = pageOffset;
        this.itemMap = itemMap;
        this.onPageClick = onPageClick;
        this.listState = listState;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                PagerScope pagerScope = (PagerScope) scopeArg;
                // Unboxing needs a non-null Integer for both the page index and the changed flags;
                // otherwise a NullPointerException is thrown before any composable runs.
                int pageIndex = (Integer) pageArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return TonightsBestScreenKt.chartPageContent(this.items, this.viewModel, this.selectedState, this.pageOffset, this.itemMap, this.onPageClick, this.listState, this.expandedState, pagerScope, pageIndex, composer, changed);
            }
        }
        PagerScope pagerScope = (PagerScope) scopeArg;
        int pageIndex = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        return TonightsBestScreenKt.pagerPageContent(this.items, this.viewModel, this.selectedState, this.pageOffset, this.itemMap, this.onPageClick, this.listState, this.expandedState, pagerScope, pageIndex, composer, changed);
    }
}
