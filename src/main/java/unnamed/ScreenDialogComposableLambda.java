/*
 * Wraps one of three composable calls that each take two actions, chosen by caseIndex, as a
 * function of a Composer and an Integer: the analytics consent dialog, the location permission
 * dialog or MapClickListenersKt.a. The two actions and an int flags value are captured at
 * construction and forwarded on each call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.maps.android.compose.MapClickListenersKt;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsConsentDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenDialogComposableLambda implements Function2 {
    public final int caseIndex;
    public final int argument;
    public final Function0 argument2;
    public final Function0 argument3;

    /**
     * The parameters arrive as first action, second action, flags, index, and flags is stored in
     * the field named argument.
     */
    public ScreenDialogComposableLambda(Function0 firstAction, Function0 secondAction, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument2 = firstAction;
        this.argument3 = secondAction;
        this.argument = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int flags = this.argument;
        Function0 secondAction = this.argument3;
        Function0 firstAction = this.argument2;
        // The Integer second argument is unboxed only for its type check and is then ignored.
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        switch (index) {
            case 0:
                // Only case 0 sets the low bit of flags and passes the result through
                // updateChangedFlags; flags 0 becomes updateChangedFlags(1).
                AnalyticsConsentDialogKt.AnalyticsConsentDialog(firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                // Case 1 and the default pass flags exactly as captured.
                LocationScreenKt.showLocationPermissionDialog(firstAction, secondAction, composer, flags);
                return unit;
            default:
                MapClickListenersKt.a(firstAction, secondAction, composer, flags);
                return unit;
        }
    }
}
