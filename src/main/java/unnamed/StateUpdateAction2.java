/*
 * Implements a no-argument callback that changes one Compose MutableState captured at
 * construction, with the change picked by the index. Depending on the case, it clears the state to
 * null, sets TRUE or FALSE, hands the state and true to a helper, or queues a task on the
 * SkyViewOpenGL view held in the state. Every path returns Unit. Repeating a plain assignment
 * leaves the same value as a single call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class StateUpdateAction2 implements Function0 {
    public final int index;
    public final MutableState state;

    /**
     * Takes the state before the index, the reverse of the field order. The index is not
     * range-checked, so any value outside 0 to 28 reaches the default, which sets TRUE.
     */
    public StateUpdateAction2(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.index) {
            case 0:
                state.setValue(null);
                return unit;
            case 1:
                // Cases 1, 2 and 4 pass true to setFlagState instead of writing the state
                // directly, so that helper decides how the value is applied.
                MobileObservatoryAppKt.setFlagState(state, true);
                return unit;
            case 2:
                MobileObservatoryAppKt.setFlagState(state, true);
                return unit;
            case 3:
                {
                    // The cast expects the state to hold a SkyViewOpenGL or null. Null skips the
                    // queueing and still returns Unit, and any other type throws
                    // ClassCastException.
                    SkyViewOpenGL view = (SkyViewOpenGL) state.getValue();
                    if (view != null) {
                        // A SkyViewGLTask built from the view and 0 is passed to the view's
                        // queueEvent rather than being run here.
                        view.queueEvent(new SkyViewGLTask(view, 0));
                    }
                    return unit;
                }
            case 4:
                MobileObservatoryAppKt.setFlagState(state, true);
                return unit;
            case 5:
                state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                state.setValue(null);
                return unit;
            case 8:
                state.setValue(null);
                return unit;
            case 9:
                {
                    // The state is set before the tag and message calls, so the change stands even
                    // if those calls throw; tag sets the tag for the following call on the same
                    // forest.
                    state.setValue(Boolean.FALSE);
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("ComposeNavigationActivity");
                    forest.b("AR safety warning dismissed");
                    return unit;
                }
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(null);
                return unit;
            case 13:
                state.setValue(Boolean.TRUE);
                return unit;
            case 14:
                state.setValue(Boolean.TRUE);
                return unit;
            case 15:
                state.setValue(null);
                return unit;
            case 16:
                state.setValue(null);
                return unit;
            case 17:
                // Index 17 is the only case that goes through setToggleState.
                MobileObservatoryAppKt.setToggleState(state, true);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                state.setValue(null);
                return unit;
            case 20:
                state.setValue(null);
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                state.setValue(null);
                return unit;
            case 25:
                state.setValue(Boolean.TRUE);
                return unit;
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                state.setValue(Boolean.TRUE);
                return unit;
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
