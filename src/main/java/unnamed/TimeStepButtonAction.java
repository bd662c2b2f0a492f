/*
 * A no-argument click action for a time step control. It asks pickSiderealStep for a step, giving
 * it the direction, the current step and a unit, and reports the current step and that result to
 * onStepChanged. kind decides only the unit: kinds 0, 1, 2 and 5 use TimeStep.MONTHS, while 3, 4,
 * 6 and every other value use TimeStep.WEEKS. All fields are final, so each run passes the same
 * arguments.
 */
package unnamed;

import com.sollazo.designsystem.component.TimeControlButtonPalette;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.domain.model.TimeStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimeStepButtonAction implements Function0 {
    public final TimeStep step;
    public final Function2 onStepChanged;
    /**
     * Handed unchanged to pickSiderealStep as its first argument; this class does not branch on
     * it.
     */
    public final boolean forward;

    public TimeStepButtonAction(TimeStep step, Function2 onStepChanged, boolean forward, int kind) {
        this.kind = kind;
        this.step = step;
        this.onStepChanged = onStepChanged;
        this.forward = forward;
    }

    /**
     * Declared after the constructor but set in it. Only the switch in invoke reads it.
     */
    public final int kind;

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.defaultPalette;
                // onStepChanged receives the step held at construction first and the picked step
                // second. Its return value is discarded and Unit is returned.
                this.onStepChanged.invoke(this.step, TimeControlButtonsKt.pickSiderealStep(this.forward, this.step, TimeStep.MONTHS));
                return Unit.INSTANCE;
            }
            case 1: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.defaultPalette;
                this.onStepChanged.invoke(this.step, TimeControlButtonsKt.pickSiderealStep(this.forward, this.step, TimeStep.MONTHS));
                return Unit.INSTANCE;
            }
            case 2: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.defaultPalette;
                this.onStepChanged.invoke(this.step, TimeControlButtonsKt.pickSiderealStep(this.forward, this.step, TimeStep.MONTHS));
                return Unit.INSTANCE;
            }
            case 3: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.defaultPalette;
                // From case 3 the unit becomes WEEKS, but case 5 goes back to MONTHS, so the kinds
                // sharing a unit are not contiguous.
                this.onStepChanged.invoke(this.step, TimeControlButtonsKt.pickSiderealStep(this.forward, this.step, TimeStep.WEEKS));
                return Unit.INSTANCE;
            }
            case 4: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.defaultPalette;
                this.onStepChanged.invoke(this.step, TimeControlButtonsKt.pickSiderealStep(this.forward, this.step, TimeStep.WEEKS));
                return Unit.INSTANCE;
            }
            case 5: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.defaultPalette;
                this.onStepChanged.invoke(this.step, TimeControlButtonsKt.pickSiderealStep(this.forward, this.step, TimeStep.MONTHS));
                return Unit.INSTANCE;
            }
            case 6: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.defaultPalette;
                this.onStepChanged.invoke(this.step, TimeControlButtonsKt.pickSiderealStep(this.forward, this.step, TimeStep.WEEKS));
                return Unit.INSTANCE;
            }
            // Example: kind 7 or -1 lands here and uses WEEKS, the same as 3, 4 and 6.
            default: {
                TimeControlButtonPalette timeControlButtonPalette = TimeControlButtonsKt.defaultPalette;
                this.onStepChanged.invoke(this.step, TimeControlButtonsKt.pickSiderealStep(this.forward, this.step, TimeStep.WEEKS));
                return Unit.INSTANCE;
            }
        }
    }
}
