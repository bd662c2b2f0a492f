/*
 * Adapts a five-argument Kotlin function to one of three app navigation helpers, chosen by index,
 * with a captured target as the extra leading argument. invoke narrows the fifth argument to
 * Serializable, and g casts the rest. Indices 0 and 1 expect a NavHostController target, and any
 * other index expects a MutableState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class MobileObservatoryAppDispatcher implements Function5 {
    public final Object target;
    public final int index;

    public MobileObservatoryAppDispatcher(Object target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        // The Serializable cast happens here; g then casts the same value to Integer for use as
        // the changed mask.
        return g(first, second, third, fourth, (Serializable) fifth);
    }

    public final Object g(Object first, Object second, Object third, Object fourth, Serializable fifth) {
        int i = this.index;
        Object target = this.target;
        switch (i) {
            case 0:
                return MobileObservatoryAppKt.invokeNavHostContent((NavHostController) target, (Boolean) first, (Function0) second, third, (Composer) fourth, (Integer) fifth);
            case 1:
                return MobileObservatoryAppKt.buildBooleanRoute((NavHostController) target, (Boolean) first, (Function0) second, third, (Composer) fourth, (Integer) fifth);
            default:
                // Here the third argument must be a Function1, whereas the first two cases pass it
                // on as a plain Object.
                return MobileObservatoryAppKt.invokeStateContent((MutableState) target, (Boolean) first, (Function0) second, (Function1) third, (Composer) fourth, (Integer) fifth);
        }
    }
}
