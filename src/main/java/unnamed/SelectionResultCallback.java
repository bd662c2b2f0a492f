/*
 * Adapts a single-argument result into calls on two stored callbacks, with a fixed index choosing
 * how the argument is cast and whether the dismiss callback follows. In most branches the value is
 * cast to the expected type and passed to onResult, and then onDismiss runs. The branch for index
 * 2 instead unwraps a navigation result, calling only one of the two callbacks.
 */
package unnamed;

import com.ramcosta.composedestinations.result.NavResult;
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigationPreset;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionResultCallback implements Function1 {
    public final int switchIndex;
    public final Function1 onResult;
    public final Function0 onDismiss;

    /**
     * Takes the index first; the two-callback constructor below fixes the index at 2 instead.
     */
    public SelectionResultCallback(int i, Function0 function0, Function1 function1) {
        this.switchIndex = i;
        this.onResult = function1;
        this.onDismiss = function0;
    }

    /**
     * Always selects the NavResult branch, index 2.
     */
    public SelectionResultCallback(Function0 function0, Function1 function1) {
        this.switchIndex = 2;
        this.onDismiss = function0;
        this.onResult = function1;
    }

    /**
     * In every branch, p1.getClass() makes a null argument throw NullPointerException before any
     * callback runs. An argument of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public final Object invoke(Object p1) {
        return switch (this.switchIndex) {
            case 0 -> {
                p1.getClass();
                this.onResult.invoke((Boolean) p1);
                // onDismiss runs only after onResult returns, so an exception from onResult skips
                // the dismiss.
                this.onDismiss.invoke();
                yield Unit.a;
            }
            case 1 -> {
                p1.getClass();
                this.onResult.invoke((CelestialObject) p1);
                this.onDismiss.invoke();
                yield Unit.a;
            }
            case 2 -> {
                p1.getClass();
                // A cancelled navigation result only dismisses; a value is passed on
                if (p1.equals(NavResult.Canceled.a)) {
                    this.onDismiss.invoke();
                } else if (p1 instanceof NavResult.Value) {
                    // A Value result calls onResult alone, without onDismiss, and passes the
                    // Value's field a on uncast.
                    this.onResult.invoke(((NavResult.Value) p1).a);
                } else {
                    // A result that is neither Canceled nor a Value goes to
                    // ThrowHelper.throwNoWhenBranch, and the branch then yields null instead of
                    // Unit.
                    ThrowHelper.throwNoWhenBranch();
                    yield null;
                }
                yield Unit.a;
            }
            case 3 -> {
                p1.getClass();
                this.onResult.invoke((CelestialObject) p1);
                this.onDismiss.invoke();
                yield Unit.a;
            }
            case 4 -> {
                p1.getClass();
                int i = SkyViewSettingsMenuKt.defaultIndex;
                this.onResult.invoke((Boolean) p1);
                this.onDismiss.invoke();
                yield Unit.a;
            }
            case 5 -> {
                int i = SkyViewSettingsMenuKt.defaultIndex;
                p1.getClass();
                this.onResult.invoke((NavigationPreset) p1);
                this.onDismiss.invoke();
                yield Unit.a;
            }
            case 6 -> {
                p1.getClass();
                int i = SkyViewSettingsMenuKt.defaultIndex;
                this.onResult.invoke((Boolean) p1);
                this.onDismiss.invoke();
                yield Unit.a;
            }
            case 7 -> {
                p1.getClass();
                int i = SkyViewSettingsMenuKt.defaultIndex;
                this.onResult.invoke((Boolean) p1);
                this.onDismiss.invoke();
                yield Unit.a;
            }
            case 8 -> {
                int i = SkyViewSettingsMenuKt.defaultIndex;
                p1.getClass();
                this.onResult.invoke((SkyViewPresentationMode) p1);
                this.onDismiss.invoke();
                yield Unit.a;
            }
            // Index 9 and any other unmatched index treat the argument as a Boolean.
            default -> {
                p1.getClass();
                this.onResult.invoke((Boolean) p1);
                this.onDismiss.invoke();
                yield Unit.a;
            }
        };
    }
}
