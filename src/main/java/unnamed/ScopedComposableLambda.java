/*
 * One Function3 class serves four composable bodies that each need different captured values. Each
 * constructor fixes the variant. Constructors store their arguments in the Object slots first to
 * fifth, plus flag and mutableState. invoke casts each slot back to the type that variant stored
 * there. Variants 0 to 2 expect a ColumnScope as the first argument, while variant 3, handled by
 * the default branch, expects a PaddingValues. The constructor used and the branch taken must
 * agree on the slot layout, because a slot read with the wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.component.MOSolarActivityCardKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.menu.presentation.components.DashboardToolbarKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScopedComposableLambda implements Function3 {
    // Selects which composable body this lambda runs; the object slots hold that body's arguments.
    public final int variant;
    /**
     * What a slot holds depends on the variant. For example, first is the view model for variant
     * 3, a Function0 for variant 1, a Function1 for variant 0 and a String for variant 2.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final MutableState mutableState;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * This constructor sets variant 3, which invoke handles in its default branch. The State goes
     * into second and the three extra states into third, fourth and fifth.
     */
    public ScopedComposableLambda(ObservingPlanGeneratorViewModel viewModel, boolean flag, State state, MutableState mutableState, MutableState firstExtraState, MutableState secondExtraState, MutableState thirdExtraState) {
        this.variant = 3;
        this.first = viewModel;
        this.flag = flag;
        this.second = state;
        this.mutableState = mutableState;
        this.third = firstExtraState;
        this.fourth = secondExtraState;
        this.fifth = thirdExtraState;
    }

    /**
     * For variant 1, the five actions fill first to fifth in order, so the callee receives them in
     * the order they were passed here.
     */
    public ScopedComposableLambda(boolean flag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, MutableState mutableState) {
        this.variant = 1;
        this.flag = flag;
        this.first = firstAction;
        this.second = secondAction;
        this.third = thirdAction;
        this.fourth = fourthAction;
        this.fifth = fifthAction;
        this.mutableState = mutableState;
    }

    /**
     * Variant 0 fills the slots out of order: onSelect goes to first, onChange to second, list to
     * third, text to fourth and value to fifth. When invoke reads them as first, third, fourth,
     * fifth, mutableState and then second, the callee gets them back in this constructor's
     * parameter order.
     */
    public ScopedComposableLambda(boolean flag, Function1 onSelect, List list, String text, Object value, MutableState mutableState, Function1 onChange) {
        this.variant = 0;
        this.flag = flag;
        this.first = onSelect;
        this.third = list;
        this.fourth = text;
        this.fifth = value;
        this.mutableState = mutableState;
        this.second = onChange;
    }

    /**
     * Variant 2 scatters its texts as well: firstText goes to fourth, secondText to first,
     * thirdText to second, fourthText to third and fifthText to fifth. invoke reads fourth, first,
     * mutableState, second, third and fifth, which restores this constructor's order.
     */
    public ScopedComposableLambda(boolean flag, String firstText, String secondText, MutableState mutableState, String thirdText, String fourthText, String fifthText) {
        this.variant = 2;
        this.flag = flag;
        this.fourth = firstText;
        this.first = secondText;
        this.mutableState = mutableState;
        this.second = thirdText;
        this.third = fourthText;
        this.fifth = fifthText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The constructors set variant only to 0, 1, 2 or 3, so the default branch is reached only
        // for 3.
        switch (this.variant) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return AstroCalculatorsScreenKt.EquipmentDropdownContent(this.flag, (Function1) this.first, (List) this.third, (String) this.fourth, this.fifth, this.mutableState, (Function1) this.second, columnScope, composer, intValue);
            case 1:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return DashboardToolbarKt.dashboardMenuContent(this.flag, (Function0) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, this.mutableState, columnScope2, composer2, intValue2);
            case 2:
                ColumnScope columnScope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                return MOSolarActivityCardKt.solarActivityCardContent(this.flag, (String) this.fourth, (String) this.first, this.mutableState, (String) this.second, (String) this.third, (String) this.fifth, columnScope3, composer3, intValue3);
            default:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                // This branch casts the first argument to PaddingValues rather than ColumnScope.
                // The instance must be invoked with a PaddingValues, or the cast throws.
                return ObservingPlanGeneratorScreenKt.observingPlanGeneratorScreenContent((ObservingPlanGeneratorViewModel) this.first, this.flag, (State) this.second, this.mutableState, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth, paddingValues, composer4, intValue4);
        }
    }
}
