/*
 * Tap handler for a time control's now action. When enabled, it runs onTap, then picks a
 * TimeControlNowTapAction from the lock, busy and armed flags and acts on it. One branch sets
 * armedState true and plays a haptic effect; the other sets it false and calls onGoToNow. When
 * disabled it does nothing and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType;

import com.sollazo.designsystem.component.TimeControlButtonPalette;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.designsystem.component.TimeControlNowTapAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeControlNowTapListener implements Function0 {
    public final boolean enabled;
    public final Function0 onTap;
    public final boolean isLocked;
    public final boolean isBusy;
    public final HapticFeedback haptics;
    public final Function0 onGoToNow;
    public final MutableState armedState;

    public TimeControlNowTapListener(boolean enabled, Function0 onTap, boolean isLocked, boolean isBusy, HapticFeedback haptics, Function0 onGoToNow, MutableState armedState) {
        this.enabled = enabled;
        this.onTap = onTap;
        this.isLocked = isLocked;
        this.isBusy = isBusy;
        this.haptics = haptics;
        this.onGoToNow = onGoToNow;
        this.armedState = armedState;
    }

    @Override
    public final Object invoke() {
        TimeControlButtonPalette palette = TimeControlButtonsKt.defaultPalette;
        if (enabled) {
            // onTap fires on every enabled tap, before and regardless of which action follows.
            this.onTap.invoke();
            MutableState armedState = this.armedState;
            boolean armed = TimeControlButtonsKt.readFlag(armedState);
            // ArmConfirmation is chosen only when isLocked, isBusy and the armed flag are all
            // false; any one of them being true chooses GoToNow.
            int ordinal = (!isLocked && !isBusy && !armed ? TimeControlNowTapAction.ArmConfirmation : TimeControlNowTapAction.GoToNow).ordinal();
            // Dispatch is by ordinal, so which branch each constant reaches follows
            // TimeControlNowTapAction's declaration order; any other ordinal goes to
            // ThrowHelper.throwNoWhenBranch.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ThrowHelper.throwNoWhenBranch();
                    return null;
                }
                armedState.setValue(Boolean.FALSE);
                onGoToNow.invoke();
            } else {
                armedState.setValue(Boolean.TRUE);
                HapticFeedbackType.Companion.getClass();
                int type = PlatformHapticFeedbackType.i;
                haptics.a(type);
            }
        }
        return Unit.INSTANCE;
    }
}
