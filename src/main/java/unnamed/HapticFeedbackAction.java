/*
 * Wraps an action so that invoking it first calls hapticFeedback.a and then runs the action,
 * returning Unit. variant picks the value handed to hapticFeedback.a and whether a null action is
 * tolerated. The two-argument constructor always picks variant 1.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType;

import com.sollazo.designsystem.component.AstronomicalObjectTableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticFeedbackAction implements Function0 {
    public final int variant;
    public final Function0 action;
    public final HapticFeedback hapticFeedback;

    /**
     * Without an explicit variant this is variant 1, the only branch that checks action for null.
     */
    public HapticFeedbackAction(HapticFeedback hapticFeedback, Function0 action) {
        this.variant = 1;
        this.action = action;
        this.hapticFeedback = hapticFeedback;
    }

    public HapticFeedbackAction(HapticFeedback hapticFeedback, Function0 action, int variant) {
        this.variant = variant;
        this.hapticFeedback = hapticFeedback;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Function0 action = this.action;
        HapticFeedback hapticFeedback = this.hapticFeedback;
        switch (variant) {
            // Variant 0 and the default branch behave alike: hapticFeedback.a receives the literal
            // 0, then the action runs. A null action throws NullPointerException after
            // hapticFeedback.a has already run.
            case 0: {
                float cellWidth = AstronomicalObjectTableKt.cellWidth;
                HapticFeedbackType.b.getClass();
                int feedbackType = PlatformHapticFeedbackType.a;
                hapticFeedback.a(0);
                action.invoke();
                return Unit.INSTANCE;
            }
            // With a null action this branch skips both the haptic call and the action, so nothing
            // happens and Unit is returned.
            case 1: {
                float cellWidth = AstronomicalObjectTableKt.cellWidth;
                // The action is optional here
                if (action != null) {
                    HapticFeedbackType.b.getClass();
                    hapticFeedback.a(PlatformHapticFeedbackType.i);
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            // This makes the same calls as variant 1 but without the null check, so a null action
            // throws NullPointerException after hapticFeedback.a has received
            // PlatformHapticFeedbackType.i.
            case 2: {
                float cellWidth = AstronomicalObjectTableKt.cellWidth;
                HapticFeedbackType.b.getClass();
                hapticFeedback.a(PlatformHapticFeedbackType.i);
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                HapticFeedbackType.b.getClass();
                int feedbackType = PlatformHapticFeedbackType.a;
                hapticFeedback.a(0);
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
