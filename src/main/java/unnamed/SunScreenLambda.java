/*
 * Replays one of two sun-screen composable section functions with a captured requester, UI state
 * and label. The Composer and the Integer flags are passed straight through, and the callee's
 * result is returned. Which function runs depends only on which constructor built the instance.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunUiState;

import kotlin.jvm.functions.Function2;

public final class SunScreenLambda implements Function2 {
    public final int variant;
    public final BringIntoViewRequester requester;
    public final SunUiState sunUiState;
    public final String label;

    /**
     * The requester-first parameter order selects variant 1, so invoke calls sunSectionItem.
     */
    public SunScreenLambda(BringIntoViewRequester bringIntoViewRequester, SunUiState sunUiState, String str) {
        this.variant = 1;
        this.requester = bringIntoViewRequester;
        this.sunUiState = sunUiState;
        this.label = str;
    }

    /**
     * The state-first parameter order selects variant 0, so invoke calls sunSectionContent. Both
     * targets still receive the fields in the same order, requester then state then label.
     */
    public SunScreenLambda(SunUiState sunUiState, String str, BringIntoViewRequester bringIntoViewRequester) {
        this.variant = 0;
        this.sunUiState = sunUiState;
        this.label = str;
        this.requester = bringIntoViewRequester;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return SunScreenKt.sunSectionContent(this.requester, this.sunUiState, this.label, composer, intValue);
            default:
                return SunScreenKt.sunSectionItem(this.requester, this.sunUiState, this.label, composer, intValue);
        }
    }
}
