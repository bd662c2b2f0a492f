/*
 * Runs the events-settings apply step and then a completion callback when invoked with no
 * arguments. The constructor receives a SnapshotStateMap, an apply callback, a MutableIntState and
 * a done callback. Every variant runs the same two steps in the same order and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsSyncAction implements Function0 {
    public final int variant;
    public final SnapshotStateMap stateMap;
    public final Function1 onApply;
    public final MutableIntState counter;
    public final Function0 onDone;

    public SettingsSyncAction(Function0 function0, SnapshotStateMap snapshotStateMap, Function1 function1, MutableIntState mutableIntState, int i) {
        this.variant = i;
        this.onDone = function0;
        this.stateMap = snapshotStateMap;
        this.onApply = function1;
        this.counter = mutableIntState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MutableIntState mutableIntState = this.counter;
        Function1 function1 = this.onApply;
        SnapshotStateMap snapshotStateMap = this.stateMap;
        Function0 function0 = this.onDone;
        // Every branch, including the default for unexpected values, does the same thing, so
        // variant does not change behavior.
        switch (i) {
            case 0:
                // onDone runs only after applySettings returns. If applySettings throws, onDone is
                // skipped and the exception propagates to the caller.
                EventsSettingsBottomSheetKt.applySettings(snapshotStateMap, function1, mutableIntState);
                function0.invoke();
                break;
            case 1:
                EventsSettingsBottomSheetKt.applySettings(snapshotStateMap, function1, mutableIntState);
                function0.invoke();
                break;
            default:
                EventsSettingsBottomSheetKt.applySettings(snapshotStateMap, function1, mutableIntState);
                function0.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
