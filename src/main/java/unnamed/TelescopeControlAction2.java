/*
 * Forwards a two-argument UI callback to the telescope control view model, choosing the operation
 * by an index fixed at construction, and always returns Unit. Indices 0 and 3 slew to a coordinate
 * pair. Indices 1, 2 and 4, and every other value, start a move at a given slew rate.
 */
package unnamed;

import com.sollazo.core.telescope.model.Direction;
import com.sollazo.core.telescope.model.SlewRate;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TelescopeControlAction2 implements Function2 {
    public final int index;
    public final TelescopeControlViewModel viewModel;

    public TelescopeControlAction2(TelescopeControlViewModel telescopeControlViewModel, int index) {
        this.index = index;
        this.viewModel = telescopeControlViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        TelescopeControlViewModel telescopeControlViewModel = this.viewModel;
        // Several indices lead to the same call, so changing one branch affects only instances
        // built with that index, not others that reach the same method.
        switch (index) {
            case 0:
                // The two arguments must be Doubles in coordinate order; wrong types throw
                // ClassCastException before the view model is reached.
                telescopeControlViewModel.slewToCoordinates((Double) first, (Double) second);
                break;
            case 1:
                Direction direction = (Direction) first;
                SlewRate rate = (SlewRate) second;
                telescopeControlViewModel.startMoveWithRate(direction, rate);
                break;
            case 2:
                Direction direction2 = (Direction) first;
                SlewRate rate2 = (SlewRate) second;
                telescopeControlViewModel.startMoveWithRate(direction2, rate2);
                break;
            case 3:
                telescopeControlViewModel.slewToCoordinates((Double) first, (Double) second);
                break;
            case 4:
                Direction direction3 = (Direction) first;
                SlewRate rate3 = (SlewRate) second;
                telescopeControlViewModel.startMoveWithRate(direction3, rate3);
                break;
            // Catches index 5 and any unexpected value, which then starts a move rather than
            // failing; the arguments must be a Direction and a SlewRate.
            default:
                Direction direction4 = (Direction) first;
                SlewRate rate4 = (SlewRate) second;
                telescopeControlViewModel.startMoveWithRate(direction4, rate4);
                break;
        }
        return unit;
    }
}
