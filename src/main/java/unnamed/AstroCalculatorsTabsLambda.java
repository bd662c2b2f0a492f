/*
 * Holds a selected tab, a UI state, four Function1 callbacks and nine BringIntoViewRequester
 * values. When invoked with a Composer and an Integer, it hands all of them to
 * AstroCalculatorsScreenKt.AstroCalculatorsContent2 in a fixed order. The constructor sets every
 * field once and invoke only reads them, so repeated calls pass identical arguments.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsUiState;
import com.sollazo.feature.equipment.presentation.CalculatorTab;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsTabsLambda implements Function2 {
    public final CalculatorTab selectedTab;
    public final AstroCalculatorsUiState uiState;
    public final Function1 onTabSelected;
    public final BringIntoViewRequester requester1;
    public final BringIntoViewRequester requester2;
    public final BringIntoViewRequester requester3;
    public final Function1 onAction1;
    public final Function1 onAction2;
    public final Function1 onAction3;
    public final BringIntoViewRequester requester4;
    public final BringIntoViewRequester requester5;
    public final BringIntoViewRequester requester6;
    public final BringIntoViewRequester requester7;
    public final BringIntoViewRequester requester8;
    public final BringIntoViewRequester requester9;

    /**
     * Parameters map one to one onto the fields. The three action callbacks sit between requester3
     * and requester4, so a caller that adds or moves a requester must keep this order aligned with
     * the call in invoke.
     */
    public AstroCalculatorsTabsLambda(CalculatorTab calculatorTab, AstroCalculatorsUiState astroCalculatorsUiState, Function1 function1, BringIntoViewRequester bringIntoViewRequester, BringIntoViewRequester bringIntoViewRequester2, BringIntoViewRequester bringIntoViewRequester3, Function1 function12, Function1 function13, Function1 function14, BringIntoViewRequester bringIntoViewRequester4, BringIntoViewRequester bringIntoViewRequester5, BringIntoViewRequester bringIntoViewRequester6, BringIntoViewRequester bringIntoViewRequester7, BringIntoViewRequester bringIntoViewRequester8, BringIntoViewRequester bringIntoViewRequester9) {
        this.selectedTab = calculatorTab;
        this.uiState = astroCalculatorsUiState;
        this.onTabSelected = function1;
        this.requester1 = bringIntoViewRequester;
        this.requester2 = bringIntoViewRequester2;
        this.requester3 = bringIntoViewRequester3;
        this.onAction1 = function12;
        this.onAction2 = function13;
        this.onAction3 = function14;
        this.requester4 = bringIntoViewRequester4;
        this.requester5 = bringIntoViewRequester5;
        this.requester6 = bringIntoViewRequester6;
        this.requester7 = bringIntoViewRequester7;
        this.requester8 = bringIntoViewRequester8;
        this.requester9 = bringIntoViewRequester9;
    }

    /**
     * The Integer is unboxed straight into an int, so a null second argument throws
     * NullPointerException. Unlike the other wrappers in this package, it is passed on without
     * updateChangedFlags, and the callee's return value is returned as is rather than Unit.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The Function1 casts restate the declared field types and cannot fail. This argument
        // order must mirror the parameter list of AstroCalculatorsContent2, with the composer and
        // the int last.
        return AstroCalculatorsScreenKt.AstroCalculatorsContent2(this.selectedTab, this.uiState, (Function1) this.onTabSelected, this.requester1, this.requester2, this.requester3, (Function1) this.onAction1, (Function1) this.onAction2, (Function1) this.onAction3, this.requester4, this.requester5, this.requester6, this.requester7, this.requester8, this.requester9, composer, intValue);
    }
}
