/*
 * Builds a FilterSettings value from the dialog's current state holders, hands it to the apply
 * callback and then closes the dialog. Each state is read only when invoke runs, so the settings
 * reflect what the user left on screen at that moment, not the values present when the action was
 * created.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.FilterSettingsDialogKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class FilterApplyAction implements Function0 {
    public final Function0 onDismiss;
    public final Function1 onApply;
    public final MutableState categoriesState;
    public final MutableState filterTypeState;
    public final MutableState includeFlagState;
    public final MutableState rangeState;
    public final MutableState flagTwoState;
    public final MutableFloatState sliderState;
    public final MutableState flagThreeState;
    public final MutableState selectedSetState;

    /**
     * Holds state references rather than values, so later edits to any of these states still reach
     * the settings built on the next invoke.
     */
    public FilterApplyAction(Function0 onDismiss, Function1 onApply, MutableState categoriesState, MutableState filterTypeState, MutableState includeFlagState, MutableState rangeState, MutableState flagTwoState, MutableFloatState sliderState, MutableState flagThreeState, MutableState selectedSetState) {
        this.onDismiss = onDismiss;
        this.onApply = onApply;
        this.categoriesState = categoriesState;
        this.filterTypeState = filterTypeState;
        this.includeFlagState = includeFlagState;
        this.rangeState = rangeState;
        this.flagTwoState = flagTwoState;
        this.sliderState = sliderState;
        this.flagThreeState = flagThreeState;
        this.selectedSetState = selectedSetState;
    }

    @Override
    public final Object invoke() {
        State rangeState;
        // Every state must hold a value of the type cast here, and a null in a Boolean state
        // throws on unboxing; the two range floats are read from the same range value, one call
        // after the other.
        FilterSettings settings = new FilterSettings(FilterSettingsDialogKt.getCategories(this.categoriesState), (FilterType) this.filterTypeState.getValue(), ((Boolean) this.includeFlagState.getValue()).booleanValue(), ((Number) ((ClosedFloatingPointRange) (rangeState = this.rangeState).getValue()).e()).floatValue(), ((Number) ((ClosedFloatingPointRange) rangeState.getValue()).f()).floatValue(), ((Boolean) this.flagTwoState.getValue()).booleanValue(), this.sliderState.a(), ((Boolean) this.flagThreeState.getValue()).booleanValue(), (Set) this.selectedSetState.getValue());
        // Applying happens before dismissing, so the callback receives the settings while the
        // dialog state is still in place.
        this.onApply.invoke(settings);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
