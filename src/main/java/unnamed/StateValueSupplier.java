/*
 * Turns the current value of a Compose State into a result on each invoke, with mode choosing the
 * conversion. Every call reads state.getValue() again, so the result follows the latest value
 * rather than one captured at construction. Several modes return a Boolean or Offset with a null
 * check, and others test a float to get a Boolean. Others pass a float through or clamp it at
 * zero, wrap a stored Function1 in lazy-layout interval content, or call a stored Function0.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueSupplier implements Function0 {
    public final int mode;
    public final State state;

    public StateValueSupplier(State state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // getClass() only makes a null value fail with NullPointerException, and a
                // non-null Boolean is returned as is; cases 1 and 21 do the same.
                Boolean bool = (Boolean) this.state.getValue();
                bool.getClass();
                return bool;
            }
            case 1: {
                Boolean bool = (Boolean) this.state.getValue();
                bool.getClass();
                return bool;
            }
            case 2:
                // The comparison is exact, so 0.0 and -0.0 give TRUE, while 1e-6 or NaN gives
                // FALSE.
                if (((Number) this.state.getValue()).floatValue() == 0.0f) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 3:
                // The threshold is inclusive, so 0.3f gives TRUE, while 0.29f and NaN give FALSE.
                if (((Number) this.state.getValue()).floatValue() >= 0.3f) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 4:
                // Builds a new interval content from the stored Function1 on every call; cases 6
                // and 7 do the same for lists and staggered grids.
                return new LazyGridIntervalContent((Function1) this.state.getValue());
            case 5:
                // Calls the stored Function0 each time and casts its result to
                // LazyLayoutItemProvider.
                return (LazyLayoutItemProvider) ((Function0) this.state.getValue()).invoke();
            case 6:
                return new LazyListIntervalContent((Function1) this.state.getValue());
            case 7:
                return new LazyStaggeredGridIntervalContent((Function1) this.state.getValue());
            case 8:
                Function0 function0 = (Function0) this.state.getValue();
                // A null function is skipped and Unit is still returned, so the result doesn't
                // show whether anything ran; case 9 behaves the same.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                Function0 callback = (Function0) this.state.getValue();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                // Passes the State object itself rather than its current value.
                return NavHostKt.D(this.state);
            case 11: {
                float navigationBarValue = NavigationBarKt.a;
                // Returns the state's float boxed and unchanged, the same as cases 12, 16 and 17.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            case 12: {
                float navigationBarValue = NavigationBarKt.a;
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            case 13: {
                float navigationItemValue = NavigationItemKt.a;
                float floatValue = ((Number) this.state.getValue()).floatValue();
                // Negative values clamp to 0, but the negated test lets NaN and -0.0 through as
                // they are; -0.2 gives 0.0 and 0.5 stays 0.5.
                if (!(floatValue < 0.0f)) {
                    return Float.valueOf(floatValue);
                }
                return Float.valueOf(0.0f);
            }
            case 14: {
                float navigationItemValue = NavigationItemKt.a;
                float floatValue = ((Number) this.state.getValue()).floatValue();
                if (!(floatValue < 0.0f)) {
                    return Float.valueOf(floatValue);
                }
                return Float.valueOf(0.0f);
            }
            case 15: {
                float navigationItemValue = NavigationItemKt.a;
                float floatValue = ((Number) this.state.getValue()).floatValue();
                if (!(floatValue < 0.0f)) {
                    return Float.valueOf(floatValue);
                }
                return Float.valueOf(0.0f);
            }
            case 16: {
                float navigationRailValue = NavigationRailKt.a;
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            case 17: {
                float navigationRailValue = NavigationRailKt.a;
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            case 18:
                // Only cast, so a null value comes back as null, unlike the Boolean and Offset
                // modes.
                return (RippleAlpha) this.state.getValue();
            case 19: {
                AnimationVector2D animationVector2D = SelectionMagnifierKt.a;
                Offset offset = (Offset) this.state.getValue();
                // As in the Boolean modes, getClass() only rejects a null Offset with
                // NullPointerException.
                offset.getClass();
                return offset;
            }
            case 20: {
                AnimationVector2D animationVector2D = SelectionMagnifierKt.a;
                Offset offset = (Offset) this.state.getValue();
                offset.getClass();
                return offset;
            }
            case 21: {
                Boolean bool = (Boolean) this.state.getValue();
                bool.getClass();
                return bool;
            }
            case 22: {
                float textFieldValue = TextFieldImplKt.a;
                // The test is strictly positive, so 0, -0.0 and NaN give FALSE; the default branch
                // repeats it for any mode not matched above.
                if (((Number) this.state.getValue()).floatValue() > 0.0f) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            default: {
                float textFieldValue = TextFieldImplKt.a;
                if (((Number) this.state.getValue()).floatValue() > 0.0f) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
        }
    }
}
