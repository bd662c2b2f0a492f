/*
 * Supplies the top app bar content for either the moon screen or the sun screen as a Compose
 * two-argument lambda. It forwards the same two actions and two states to whichever renderer
 * variant selects, along with the Composer and Integer it is called with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MoonOrSunScreenContent implements Function2 {
    // 0 renders the moon screen content, anything else the sun screen content.
    public final int variant;
    public final Function0 firstAction;
    public final State firstState;
    public final State secondState;
    public final Function0 secondAction;

    /**
     * variant is the last argument but is stored first. Both renderers take the other captured
     * values in the same order.
     */
    public MoonOrSunScreenContent(Function0 function0, State state, State state2, Function0 function02, int i) {
        this.variant = i;
        this.firstAction = function0;
        this.firstState = state;
        this.secondState = state2;
        this.secondAction = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return MoonScreenKt.topAppBarContent(this.firstAction, this.firstState, this.secondState, this.secondAction, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any variant other than 0, not only 1, reaches the sun renderer.
                return SunScreenKt.sunTopAppBarContent(this.firstAction, this.firstState, this.secondState, this.secondAction, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
