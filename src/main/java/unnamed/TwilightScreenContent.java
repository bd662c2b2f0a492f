/*
 * Draws part of the twilight screen by calling one of two composables with a captured view model,
 * a read-only State and a MutableState. The constructor used sets caseIndex, which decides both
 * which composable runs and how the first invoke argument is cast.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightViewModel;

import kotlin.jvm.functions.Function3;

public final class TwilightScreenContent implements Function3 {
    public final TwilightViewModel viewModel;
    public final State state;
    public final MutableState mutableState;
    public final int caseIndex;

    /**
     * Passing the MutableState second selects caseIndex 1, which calls animatedContentBody with a
     * BoxScope. The other constructor, with State second, selects caseIndex 0, which calls
     * scaffoldContent with PaddingValues.
     */
    public TwilightScreenContent(TwilightViewModel twilightViewModel, MutableState mutableState, State state) {
        this.caseIndex = 1;
        this.viewModel = twilightViewModel;
        this.mutableState = mutableState;
        this.state = state;
    }

    public TwilightScreenContent(TwilightViewModel twilightViewModel, State state, MutableState mutableState) {
        this.caseIndex = 0;
        this.viewModel = twilightViewModel;
        this.state = state;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int n = this.caseIndex;
        int changed = (Integer) changedArg;
        MutableState mutableState = this.mutableState;
        State state = this.state;
        TwilightViewModel twilightViewModel = this.viewModel;
        Composer composer = (Composer) composerArg;
        switch (n) {
            case 0: {
                PaddingValues innerPadding = (PaddingValues) scopeArg;
                return TwilightScreenKt.scaffoldContent(twilightViewModel, state, mutableState, innerPadding, composer, changed);
            }
        }
        // Reached for any caseIndex other than 0; the first argument must then be a BoxScope
        // rather than PaddingValues, or the cast throws. The two composables take state and
        // mutableState in opposite orders.
        BoxScope boxScope = (BoxScope) scopeArg;
        return TwilightScreenKt.animatedContentBody(twilightViewModel, mutableState, state, boxScope, composer, changed);
    }
}
