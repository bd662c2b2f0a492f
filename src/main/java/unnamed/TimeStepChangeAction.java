/*
 * Forwards a pair of TimeStep values to TimeControlViewModel.setTimeStep, as a two-argument Kotlin
 * function returning Unit. Every branch of the switch, the default included, makes the same call
 * with the same arguments. Instances that differ only in variant therefore behave the same.
 */
package unnamed;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeStepChangeAction implements Function2 {
    /**
     * Stored and switched on, but no value of it changes which call is made.
     */
    public final int variant;
    public final TimeControlViewModel viewModel;

    public TimeStepChangeAction(TimeControlViewModel timeControlViewModel, int variant) {
        this.variant = variant;
        this.viewModel = timeControlViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object oldValue, Object newValue) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        TimeControlViewModel timeControlViewModel = this.viewModel;
        // Both arguments are cast before the switch, so a value that is not a TimeStep throws
        // ClassCastException before the view model is touched, whatever the variant. A null passes
        // the cast and reaches setTimeStep.
        TimeStep oldStep = (TimeStep) oldValue;
        TimeStep newStep = (TimeStep) newValue;
        // There are sixteen numbered cases plus the default; any int, including negatives or
        // values above 15, ends in the same setTimeStep call.
        switch (variant) {
            case 0:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 1:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 2:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 3:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 4:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 5:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 6:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 7:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 8:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 9:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 10:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 11:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 12:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 13:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 14:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            case 15:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
            default:
                timeControlViewModel.setTimeStep(oldStep, newStep);
                return unit;
        }
    }
}
