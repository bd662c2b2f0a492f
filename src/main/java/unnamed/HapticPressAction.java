/*
 * Gives haptic feedback and marks a press in a Compose state holder. Both mode branches send
 * feedback type 0 through the bridge and then set the state to true, so the mode does not change
 * the outcome.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticPressAction implements Function0 {
    public final int mode;
    public final HapticFeedback haptics;
    public final MutableState pressedState;

    public HapticPressAction(HapticFeedback haptics, MutableState pressedState, int mode) {
        this.mode = mode;
        this.haptics = haptics;
        this.pressedState = pressedState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.pressedState;
        HapticFeedback hapticFeedback = this.haptics;
        // The two branches are identical, so any mode value, including unknown ones, behaves the
        // same.
        switch (mode) {
            case 0:
                HapticFeedbackType.Companion.getClass();
                ComposeJvmBridge.performHapticFeedback(hapticFeedback, 0);
                // The state is set to true after the feedback call and never reset here; repeated
                // calls leave it true rather than toggling it.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                HapticFeedbackType.Companion.getClass();
                ComposeJvmBridge.performHapticFeedback(hapticFeedback, 0);
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
