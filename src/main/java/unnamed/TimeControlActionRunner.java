/*
 * Maps a fixed branch code to one action on a shared TimeControlViewModel, so many no-argument
 * callbacks can reuse one class. Codes 2, 8 and 19 call stepTime with true, and codes 3, 9, 15 and
 * 20 call it with false. Codes 5, 11, 14, 17 and 22 reset time. Every other code stops time,
 * including any code outside 0 to 25. Each call returns Unit and keeps no state of its own.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeControlActionRunner implements Function0 {
    /**
     * Not range-checked: any value the switch does not list behaves like stop.
     */
    public final int branch;
    public final TimeControlViewModel viewModel;

    /**
     * The view model comes first in the argument order, then the branch code.
     */
    public TimeControlActionRunner(TimeControlViewModel timeControlViewModel, int branch) {
        this.branch = branch;
        this.viewModel = timeControlViewModel;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        TimeControlViewModel timeControlViewModel = this.viewModel;
        switch (branch) {
            case 0:
                // stopTime is reached from fourteen listed codes and from the default.
                timeControlViewModel.stopTime();
                return unit;
            case 1:
                timeControlViewModel.stopTime();
                return unit;
            case 2:
                // stepTime is a static helper that takes the view model. The boolean is the only
                // thing that differs between the true and false cases.
                TimeControlViewModel.stepTime(timeControlViewModel, true);
                return unit;
            case 3:
                TimeControlViewModel.stepTime(timeControlViewModel, false);
                return unit;
            case 4:
                timeControlViewModel.stopTime();
                return unit;
            case 5:
                // resetTime appears under five separate codes, and they act the same.
                timeControlViewModel.resetTime();
                return unit;
            case 6:
                timeControlViewModel.stopTime();
                return unit;
            case 7:
                timeControlViewModel.stopTime();
                return unit;
            case 8:
                TimeControlViewModel.stepTime(timeControlViewModel, true);
                return unit;
            case 9:
                TimeControlViewModel.stepTime(timeControlViewModel, false);
                return unit;
            case 10:
                timeControlViewModel.stopTime();
                return unit;
            case 11:
                timeControlViewModel.resetTime();
                return unit;
            case 12:
                timeControlViewModel.stopTime();
                return unit;
            case 13:
                timeControlViewModel.stopTime();
                return unit;
            case 14:
                timeControlViewModel.resetTime();
                return unit;
            case 15:
                TimeControlViewModel.stepTime(timeControlViewModel, false);
                return unit;
            case 16:
                timeControlViewModel.stopTime();
                return unit;
            case 17:
                timeControlViewModel.resetTime();
                return unit;
            case 18:
                timeControlViewModel.stopTime();
                return unit;
            case 19:
                TimeControlViewModel.stepTime(timeControlViewModel, true);
                return unit;
            case 20:
                TimeControlViewModel.stepTime(timeControlViewModel, false);
                return unit;
            case 21:
                timeControlViewModel.stopTime();
                return unit;
            case 22:
                timeControlViewModel.resetTime();
                return unit;
            case 23:
                timeControlViewModel.stopTime();
                return unit;
            case 24:
                timeControlViewModel.stopTime();
                return unit;
            case 25:
                timeControlViewModel.stopTime();
                return unit;
            default:
                // Handles any code above 25 or below 0.
                timeControlViewModel.stopTime();
                return unit;
        }
    }
}
