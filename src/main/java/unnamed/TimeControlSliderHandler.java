/*
 * Takes three Float arguments, passes the first to TimeControlViewModel.onSliderDrag and returns
 * Unit. Every kind, 0 to 11 and the default, runs the same three steps, so kind does not change
 * the outcome. The second and third values are only null-checked and then dropped.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimeControlSliderHandler implements Function3 {

    /**
     * Stored by the constructor and switched on in invoke. Because all branches are identical, any
     * int value behaves the same.
     */
    public final int kind;
    public final TimeControlViewModel viewModel;

    public TimeControlSliderHandler(TimeControlViewModel timeControlViewModel, int kind) {
        this.kind = kind;
        this.viewModel = timeControlViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit;
        // Unboxing into a float means a null first argument throws NullPointerException before the
        // switch, and a non-Float throws ClassCastException.
        float floatValue = (Float) first;
        // Cast without unboxing, so a null passes this line; it is caught by getClass in the
        // branch.
        Float secondValue = (Float) second;
        Float thirdValue = (Float) third;
        switch (this.kind) {
            case 0:
                // getClass is used only as a null check. A null second or third argument throws
                // NullPointerException here, so onSliderDrag is never reached. Example:
                // invoke(0.5f, 0.0f, 1.0f) reaches onSliderDrag(0.5f), while invoke(0.5f, null,
                // 1.0f) throws first.
                secondValue.getClass();
                thirdValue.getClass();
                // Only the first value reaches the view model. For example, a drag to 0.25f calls
                // onSliderDrag(0.25f) whatever the other two floats are.
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 1:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 2:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 3:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 4:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 5:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 6:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 7:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 8:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 9:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 10:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            case 11:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
            default:
                secondValue.getClass();
                thirdValue.getClass();
                this.viewModel.onSliderDrag(floatValue);
                unit = Unit.INSTANCE;
                break;
        }
        // unit is assigned in every branch, default included, so this always returns
        // Unit.INSTANCE.
        return unit;
    }
}
