/*
 * Adapts a navigation destination's content callback, which receives an AnimatedContentScope, a
 * NavBackStackEntry, a Composer and an int, to one of two static content functions in
 * MobileObservatoryAppKt. The constructor that ran fixes the choice. Both constructors store the
 * same navigation controller, position manager, navigation callback, analytics and resources. Each
 * also stores one object of its own in navigationArg. On each call, invoke casts its four untyped
 * arguments and passes them to the chosen function together with the captured fields.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AppNavigationContentLambda implements Function4 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke sends 0 to G and any other
     * value to U.
     */
    public final int branch;
    public final JDPositionManager positionManager;
    public final NavHostController navController;
    public final Function1 onNavigate;
    public final AnalyticsManager analytics;
    /**
     * Holds a Function1 when branch is 0 and a PremiumNavigationGate when branch is 1; invoke
     * casts it back by branch, so the value must match its constructor or the cast throws
     * ClassCastException.
     */
    public final Object navigationArg;
    public final Resources resources;

    public AppNavigationContentLambda(JDPositionManager jDPositionManager, NavHostController navHostController, Function1 function1, AnalyticsManager analyticsManager, Function1 function12, Resources resources) {
        this.branch = 0;
        this.positionManager = jDPositionManager;
        this.navController = navHostController;
        this.onNavigate = function1;
        this.analytics = analyticsManager;
        // The extra callback is kept in the shared untyped slot, so one field serves both
        // constructors.
        this.navigationArg = function12;
        this.resources = resources;
    }

    public AppNavigationContentLambda(PremiumNavigationGate premiumNavigationGate, NavHostController navHostController, Function1 function1, JDPositionManager jDPositionManager, AnalyticsManager analyticsManager, Resources resources) {
        this.branch = 1;
        // The gate takes the same slot that the first constructor uses for its callback.
        this.navigationArg = premiumNavigationGate;
        this.navController = navHostController;
        this.onNavigate = function1;
        this.positionManager = jDPositionManager;
        this.analytics = analyticsManager;
        this.resources = resources;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.branch) {
            case 0:
                // The fourth argument arrives boxed as a Number and is unboxed to int before the
                // call; a null there would throw NullPointerException.
                return MobileObservatoryAppKt.G(this.positionManager, this.navController, this.onNavigate, this.analytics, (Function1) this.navigationArg, this.resources, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            default:
                return MobileObservatoryAppKt.U((PremiumNavigationGate) this.navigationArg, this.navController, this.onNavigate, this.positionManager, this.analytics, this.resources, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        }
    }
}
