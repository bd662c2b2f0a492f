/*
 * Adapts the help center's two content composables to one three-argument Compose lambda whose
 * invoke takes a receiver, a Composer and a changed int. Both branches forward the same six
 * captured values, so kind alone decides whether the receiver is a PaddingValues for the scaffold
 * content or a ColumnScope for the column content.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel;
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Fields are set once at construction and only read in invoke, so the same captured view models,
 * callbacks, list state and state reach every call.
 */
public final class HelpCenterContentLambda implements Function3 {
    // 0: scaffold content receiving padding, otherwise column content
    public final int kind;
    public final HelpCenterViewModel viewModel;
    public final Function1 firstCallback;
    public final SearchViewModelImpl searchViewModel;
    public final Function1 secondCallback;
    public final LazyListState listState;
    public final State state;

    /**
     * kind is the last parameter; 0 selects the scaffold branch and any other value selects the
     * column branch.
     */
    public HelpCenterContentLambda(HelpCenterViewModel helpCenterViewModel, Function1 function1,
            SearchViewModelImpl searchViewModelImpl, Function1 function12, LazyListState lazyListState, State state,
            int i) {
        this.kind = i;
        this.viewModel = helpCenterViewModel;
        this.firstCallback = function1;
        this.searchViewModel = searchViewModelImpl;
        this.secondCallback = function12;
        this.listState = lazyListState;
        this.state = state;
    }

    /**
     * Returns whatever the target composable returns, unwrapped; obj3 must be a non-null Integer
     * because it is auto-unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    PaddingValues paddingValues = (PaddingValues) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return HelpCenterScreenKt.HelpCenterScaffoldContent(this.viewModel, this.firstCallback,
                            this.searchViewModel, this.secondCallback, this.listState, this.state, paddingValues,
                            composer, intValue);
                }
            // Reached for every kind other than 0, so obj must then be a ColumnScope.
            default:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    return HelpCenterScreenKt.HelpCenterColumnContent(this.viewModel, this.firstCallback,
                            this.searchViewModel, this.secondCallback, this.listState, this.state, columnScope,
                            composer, intValue);
                }
        }
    }
}
