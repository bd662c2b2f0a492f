/*
 * Adapts two HelpCenterScreenKt item bodies to the Function3 shape of a lazy list item. Variant 0
 * calls helpCenterItemContent, and any other variant calls helpCenterSectionItemContent. Both
 * calls receive the stored uiState and action first, then the LazyItemScope, the Composer and the
 * unboxed flag int. The chosen function's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.model.HelpCenterUiState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HelpCenterItemLambda implements Function3 {
    public final int variant;
    public final HelpCenterUiState uiState;
    public final Function1 action;

    /**
     * The variant is the last constructor parameter even though it is the first field. uiState and
     * action are kept by reference.
     */
    public HelpCenterItemLambda(HelpCenterUiState helpCenterUiState, Function1 function1, int i) {
        this.variant = i;
        this.uiState = helpCenterUiState;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                // Here the Integer is not discarded: it goes to the callee as its flag word.
                int intValue = ((Integer) obj3).intValue();
                return HelpCenterScreenKt.helpCenterItemContent(this.uiState, this.action, lazyItemScope, composer, intValue);
            default:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return HelpCenterScreenKt.helpCenterSectionItemContent(this.uiState, this.action, lazyItemScope2, composer2, intValue2);
        }
    }
}
