/*
 * Runs the equipment list screen composable again with exactly the values captured at
 * construction. The constructor stores nine no-argument actions, seven one-argument handlers, a
 * modifier, an enabled flag, a content lambda, the view model and three int masks. invoke takes
 * the Composer from p1 and passes everything back in the same positional order. Because every
 * field is final, each call repeats the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EquipmentListContentLambda implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function0 eighthAction;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    public final Function1 sixthHandler;
    public final Function1 seventhHandler;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function3 content;
    public final Function0 ninthAction;
    public final EquipmentListViewModel viewModel;
    /**
     * First changed mask; invoke ORs 1 into it before passing it through updateChangedFlags.
     */
    public final int changed;
    /**
     * Second changed mask, passed through updateChangedFlags without the extra 1.
     */
    public final int changed1;
    /**
     * Defaults mask, forwarded to the screen as stored.
     */
    public final int defaults;

    /**
     * The argument order here mirrors the order in which invoke passes fields to
     * EquipmentListScreen. Inserting or reordering a parameter means changing both places
     * together.
     */
    public EquipmentListContentLambda(Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, Function1 sixthHandler, Function1 seventhHandler, Modifier modifier, boolean enabled, Function3 content, Function0 ninthAction, EquipmentListViewModel viewModel, int changed, int changed1, int defaults) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.ninthAction = ninthAction;
        this.viewModel = viewModel;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the first mask gets 1 ORed in. For example, a stored changed of 0 becomes
        // updateChangedFlags(1), while a changed1 of 0 stays updateChangedFlags(0).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The second invoke argument is not used. The screen receives the Composer, the two
        // updated masks and the unmodified defaults.
        EquipmentListScreenKt.EquipmentListScreen(this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.seventhHandler, this.modifier, this.enabled, this.content, this.ninthAction, this.viewModel, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
