/*
 * Lets a single class stand for five sun screen card bodies. Each instance keeps a
 * BringIntoViewRequester, the SunUiState and a kind. invoke forwards the requester and state to
 * the card function that kind selects, together with the Composer and the changed value as
 * received, and returns the callee's result directly.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunUiState;

import kotlin.jvm.functions.Function2;

public final class SunScreenContent implements Function2 {
   public final int kind;
    public final androidx.compose.foundation.relocation.BringIntoViewRequester requester;
    public final SunUiState state;

    public SunScreenContent(androidx.compose.foundation.relocation.BringIntoViewRequester requester, SunUiState state, int kind) {
        this.kind = kind;
        this.requester = requester;
        this.state = state;
    }

    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 to 3 each select a fixed card. 4 and any other value, negatives included, fall
        // to spaceWeatherAlertsCardContent.
        switch(this.kind) {
            case 0:
                return SunScreenKt.sunStatusCardContent(this.requester, this.state, (Composer)composer, (Integer)changed);
            case 1:
                return SunScreenKt.riseTransitSetCardContent(this.requester, this.state, (Composer)composer, (Integer)changed);
            case 2:
                return SunScreenKt.equationOfTimeCardContent(this.requester, this.state, (Composer)composer, (Integer)changed);
            case 3:
                return SunScreenKt.sunspotHistoryCardContent(this.requester, this.state, (Composer)composer, (Integer)changed);
            default:
                return SunScreenKt.spaceWeatherAlertsCardContent(this.requester, this.state, (Composer)composer, (Integer)changed);
        }
    }
}
