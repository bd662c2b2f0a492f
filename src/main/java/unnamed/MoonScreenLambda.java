/*
 * Routes one of four moon-screen composable sections through a shared two-argument function shape,
 * all reading the same captured MoonUiState. kind picks the section once at construction. invoke
 * unboxes the changed bitmask, passes it through unchanged and returns whatever the section call
 * returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonUiState;

import kotlin.jvm.functions.Function2;

public final class MoonScreenLambda implements Function2 {
    public final int kind;
    public final MoonUiState uiState;

    public MoonScreenLambda(MoonUiState uiState, int kind) {
        this.kind = kind;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        MoonUiState uiState = this.uiState;
        // Values other than 0, 1 and 2, including negatives, all reach moonFooter.
        switch (i) {
            case 0:
                return MoonScreenKt.moonContent(uiState, composer, intValue);
            case 1:
                return MoonScreenKt.moonHeader(uiState, composer, intValue);
            case 2:
                return MoonScreenKt.moonDetails(uiState, composer, intValue);
            default:
                return MoonScreenKt.moonFooter(uiState, composer, intValue);
        }
    }
}
