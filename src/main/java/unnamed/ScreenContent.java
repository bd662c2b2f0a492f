/*
 * Forwards two callbacks and a State to one of two top app bar composables when invoked with a
 * Composer and a change-flag Integer. Mode 0 calls the search screen's version and any other mode
 * calls the twilight screen's; the callee's result is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ScreenContent implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Function0 firstAction;
    public final /* synthetic */ Function0 secondAction;
    public final /* synthetic */ State uiState;

    public /* synthetic */ ScreenContent(Function0 firstAction, Function0 secondAction, State uiState, int mode) {
        this.mode = mode;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        State uiState = this.uiState;
        Function0 secondAction = this.secondAction;
        Function0 firstAction = this.firstAction;
        Composer composer = (Composer) composerArg;
        // Unboxed before the switch, so both branches need a non-null Integer. Either callee
        // receives the same five arguments in the same order.
        int intValue = ((Integer) changedArg).intValue();
        switch (mode) {
            case 0:
                return SearchScreenKt.topAppBarContent(firstAction, secondAction, uiState, composer, intValue);
            default:
                return TwilightScreenKt.topAppBarContent(firstAction, secondAction, uiState, composer, intValue);
        }
    }
}
