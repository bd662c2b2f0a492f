/*
 * Captures every argument of RenderTonightsBestTabContent so the call can be repeated later as a
 * Function2 taking a Composer and an int. invoke forwards the twelve stored values in field order
 * together with the Composer. It then adds two updated change masks and the defaults mask, and
 * returns Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestTab;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TonightsBestScreenContent implements Function2 {
    public final TonightsBestTab tab;
    public final TonightsBestUiState uiState;
    public final TonightsBestViewModel viewModel;
    public final double value;
    public final LazyGridState gridState;
    public final Function1 callback;
    public final Function2 content;
    public final Function0 action;
    public final Set firstSet;
    public final Set secondSet;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    /**
     * First change mask. invoke ORs in bit 0 before updateChangedFlags, so a stored 0 is passed on
     * as the update of 1.
     */
    public final int changed;
    /**
     * Second change mask, because this call's argument change bits are spread over two ints. It
     * goes through updateChangedFlags without bit 0, which only the first mask receives.
     */
    public final int changed1;
    /**
     * Default-argument bitmask, forwarded without change.
     */
    public final int defaults;

    public TonightsBestScreenContent(TonightsBestTab tab, TonightsBestUiState uiState, TonightsBestViewModel viewModel, double value, LazyGridState gridState, Function1 callback, Function2 content, Function0 action, Set firstSet, Set secondSet, Function1 secondCallback, Function1 thirdCallback, int changed, int changed1, int defaults) {
        this.tab = tab;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.value = value;
        this.gridState = gridState;
        this.callback = callback;
        this.content = content;
        this.action = action;
        this.firstSet = firstSet;
        this.secondSet = secondSet;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        TonightsBestScreenKt.RenderTonightsBestTabContent(this.tab, this.uiState, this.viewModel, this.value, this.gridState, this.callback, this.content, this.action, this.firstSet, this.secondSet, this.secondCallback, this.thirdCallback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
