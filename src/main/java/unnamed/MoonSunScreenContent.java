/*
 * Wraps a time-control view model and two State objects into a two-argument composable callback,
 * with the fixed index picking which screen's rendering function receives them. Invoke casts its
 * arguments to a Composer and an Integer and passes them, with the captured values, straight
 * through. The return value is whatever the chosen function returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFullscreenDialogKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.jvm.functions.Function2;

public final class MoonSunScreenContent implements Function2 {
    public final int index;
    public final TimeControlViewModel viewModel;
    public final State firstState;
    public final State secondState;

    public MoonSunScreenContent(TimeControlViewModel timeControlViewModel, State firstState, State secondState, int index) {
        this.index = index;
        this.viewModel = timeControlViewModel;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null changed argument fails when the Integer is unboxed to int.
        return MoonSunScreenContent.render(this.index, this.viewModel, this.firstState, this.secondState, (Composer) composer, (Integer) changed);
    }

    private static Object render(int index, TimeControlViewModel timeControlViewModel, State firstState, State secondState, Composer composer, int changed) {
        // Index 0 goes to the moon fullscreen dialog function and 1 to the moon screen function.
        // Any other value, such as 2 or -1, goes to the sun screen function, and all three get the
        // same arguments in the same order.
        switch (index) {
            case 0: {
                return MoonFullscreenDialogKt.renderTimeControls(timeControlViewModel, firstState, secondState, composer, changed);
            }
            case 1: {
                return MoonScreenKt.timeControlsBar(timeControlViewModel, firstState, secondState, composer, changed);
            }
            default: {
                return SunScreenKt.timeControlContent(timeControlViewModel, firstState, secondState, composer, changed);
            }
        }
    }
}
