/*
 * Holds three positional slots, a boolean, a callback and a change mask, and replays one of six
 * composable calls when invoked with a Composer. The variant decides how the slots and the
 * callback are cast and which composable receives them. The constructor arguments must therefore
 * match the target's parameter types for that variant. The boolean sits at a different argument
 * position depending on the target. The stored change mask is passed through unmodified.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;

import com.sollazo.feature.events.presentation.components.EventTimeSelectionDialogKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeSlotLambda implements Function2 {
    /**
     * The three slots are untyped, and their meaning is fixed only by the case in invoke that
     * reads them. For example, the first slot is a popup position provider in case 0 but a title
     * string in case 3.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    /**
     * Declared as the Kotlin Function supertype because the targets need different arities:
     * Function0 for click and dismiss handlers, Function2 or Function3 for content slots.
     */
    public final Function callback;
    public final int changed;
    public final int variant;

    /**
     * Fixes the variant to 4 and types the parameters for the plan-generator step card, so this
     * case cannot receive slots of the wrong types.
     */
    public ComposeSlotLambda(ObservingPlanGeneratorUiState first, boolean flag, Function1 second, Function1 third, Function0 callback, int changed) {
        this.variant = 4;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * The two generic constructors differ only in where the boolean sits in the parameter list.
     * Both store the same fields and take the variant explicitly.
     */
    public ComposeSlotLambda(Object first, Object second, Object third, boolean flag, Function callback, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    public ComposeSlotLambda(boolean flag, Object first, Object second, Object third, Function callback, int changed, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags = this.changed;
        int kind = this.variant;
        Function function = this.callback;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) firstValue;
                BasicTooltipState basicTooltipState = (BasicTooltipState) secondValue;
                CoroutineScope coroutineScope = (CoroutineScope) thirdValue;
                Function2 content = (Function2) function;
                Composer composer = (Composer) obj;
                // Here the flag goes fourth, after the coroutine scope, and the callback serves as
                // content rather than as a click handler.
                BasicTooltipKt.c(popupPositionProvider, basicTooltipState, coroutineScope, this.flag, content, composer, changedFlags);
                return unit;
            }
            case 1: {
                ImageVector imageVector = (ImageVector) firstValue;
                String title = (String) secondValue;
                String subtitle = (String) thirdValue;
                Function0 onClick = (Function0) function;
                Composer composer = (Composer) obj;
                EventTimeSelectionDialogKt.timeOptionScoped(imageVector, title, subtitle, this.flag, onClick, composer, changedFlags);
                return unit;
            }
            case 2: {
                ObservingListItem.Priority priority = (ObservingListItem.Priority) firstValue;
                String title = (String) secondValue;
                String subtitle = (String) thirdValue;
                Function0 onClick = (Function0) function;
                Composer composer = (Composer) obj;
                ObservingListDetailScreenKt.PriorityOption(priority, title, subtitle, this.flag, onClick, composer, changedFlags);
                return unit;
            }
            case 3: {
                String title = (String) firstValue;
                String subtitle = (String) secondValue;
                String description = (String) thirdValue;
                Function0 onDismiss = (Function0) function;
                Composer composer = (Composer) obj;
                // In this case the flag is the first argument, ahead of the three strings, whereas
                // cases 1 and 2 place it after their strings.
                ObservingPlanGeneratorScreenKt.ShowObjectInfoDialog(this.flag, title, subtitle, description, onDismiss, composer, changedFlags);
                return unit;
            }
            case 4: {
                ObservingPlanGeneratorUiState observingPlanGeneratorUiState = (ObservingPlanGeneratorUiState) firstValue;
                Function1 firstHandler = (Function1) secondValue;
                Function1 secondHandler = (Function1) thirdValue;
                Function0 onNext = (Function0) function;
                Composer composer = (Composer) obj;
                // The flag goes second, between the UI state and the two handlers. A generic
                // constructor given variant 4 must supply these same slot types.
                ObservingPlanGeneratorScreenKt.ShowObjectTypesStepCard(observingPlanGeneratorUiState, this.flag, firstHandler, secondHandler, onNext, composer, changedFlags);
                return unit;
            }
            default: {
                // Any variant above 4 or below 0 reaches this case. Here the second slot is a
                // click handler instead of a string, and the callback is a three-argument content
                // lambda.
                Shape shape = (Shape) firstValue;
                Function0 onClick = (Function0) secondValue;
                TimePickerColors colors = (TimePickerColors) thirdValue;
                Function3 content = (Function3) function;
                Composer composer = (Composer) obj;
                TimePickerKt.k(this.flag, shape, onClick, colors, content, composer, changedFlags);
                return unit;
            }
        }
    }
}
