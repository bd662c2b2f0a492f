/*
 * Wraps a Function0 and invokes it with a behaviour chosen by index. Most indices just run the
 * callback and return Unit, and three return Boolean.TRUE instead. Two tolerate a null callback
 * and two clamp the callback's numeric result into [0, 1]. Two more swallow exceptions, and two
 * return the callback's own result cast to Handler or Executor. The callback is the only state and
 * is never replaced.
 */
package unnamed;

import android.os.Handler;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ProgressIndicatorKt;

import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedCallback implements Function0 {
    public final int index;
    /**
     * Must be non-null for every index except 11 and 12, which check it; anywhere else a null
     * callback throws NullPointerException.
     */
    public final Function0 callback;

    public SwitchedCallback(Function0 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        float max = 1.0f;
        // Starts at 0 so that a negative result stays 0 in the clamping cases; max is the upper
        // bound there.
        float clamped = 0.0f;
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        switch (i) {
            case 0:
                callback.invoke();
                return unit;
            case 1:
                callback.invoke();
                return unit;
            case 2:
                callback.invoke();
                return unit;
            // Indices 3, 4 and 8 return Boolean.TRUE after the call rather than Unit.
            case 3: {
                float sheetValue = ModalBottomSheetKt.a;
                callback.invoke();
                return Boolean.TRUE;
            }
            case 4:
                callback.invoke();
                return Boolean.TRUE;
            case 5:
                callback.invoke();
                return unit;
            case 6:
                callback.invoke();
                return unit;
            case 7:
                callback.invoke();
                return unit;
            case 8: {
                float drawerValue = NavigationDrawerKt.a;
                callback.invoke();
                return Boolean.TRUE;
            }
            case 9:
                callback.invoke();
                return unit;
            case 10:
                callback.invoke();
                return unit;
            case 11:
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
            case 12:
                if (callback != null) {
                    callback.invoke();
                }
                return unit;
            case 13:
                callback.invoke();
                return unit;
            case 14: {
                OpenGLLoader.Companion companion = OpenGLLoader.Companion;
                callback.invoke();
                return unit;
            }
            case 15:
                callback.invoke();
                return unit;
            case 16: {
                float progressValue = ProgressIndicatorKt.a;
                // Clamp the progress to [0, 1]
                float floatValue = ((Number) callback.invoke()).floatValue();
                // Worked values: -0.2 leaves clamped at 0 and returns 0, 1.4 passes this test and
                // then returns max, 1.0, and 0.3 comes back as 0.3. NaN fails both comparisons, so
                // it is returned unchanged.
                if (!(floatValue < 0.0f)) {
                    clamped = floatValue;
                }
                return Float.valueOf(!(clamped > 1.0f) ? clamped : max);
            }
            case 17: {
                float progressValue = ProgressIndicatorKt.a;
                float floatValue = ((Number) callback.invoke()).floatValue();
                if (!(floatValue < 0.0f)) {
                    clamped = floatValue;
                }
                return Float.valueOf(!(clamped > 1.0f) ? clamped : max);
            }
            case 18:
                // Only Exception subclasses are caught, so an Error thrown by the callback still
                // propagates; the branch returns Unit either way.
                try {
                    callback.invoke();
                } catch (Exception ignored) {
                }
                return unit;
            case 19:
                try {
                    callback.invoke();
                } catch (Exception ignored) {
                }
                return unit;
            case 20:
                callback.invoke();
                return unit;
            case 21:
                callback.invoke();
                return unit;
            case 22:
                callback.invoke();
                return unit;
            case 23:
                // The result is cast, not checked: a callback returning another type throws
                // ClassCastException, and null passes through as null.
                return (Handler) callback.invoke();
            case 24:
                return (Executor) callback.invoke();
            case 25: {
                int count = TwilightScreenKt.initialCount;
                callback.invoke();
                return unit;
            }
            case 26: {
                int count = TwilightScreenKt.initialCount;
                callback.invoke();
                return unit;
            }
            // Index 27 and any unlisted value land here.
            default:
                callback.invoke();
                return unit;
        }
    }
}
