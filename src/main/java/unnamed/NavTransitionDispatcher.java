/*
 * Adapts the Function4 shape of a navigation destination's content lambda to seven destination
 * content functions, chosen by the index fixed at construction. Besides the four call arguments
 * (an animated content scope, the back stack entry, a Composer and an Integer), each target also
 * receives the NavHostController and AnalyticsManager captured when the instance was built. One
 * instance therefore carries both the target choice and the shared dependencies.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function4;

public final class NavTransitionDispatcher implements Function4 {
    public final int index;
    /**
     * Captured once and handed to every target, so all destinations reached through this instance
     * use the same controller; no null check is made here.
     */
    public final NavHostController navController;
    public final AnalyticsManager analytics;

    public NavTransitionDispatcher(int i, NavHostController navHostController, AnalyticsManager analyticsManager) {
        this.index = i;
        this.navController = navHostController;
        this.analytics = analyticsManager;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument is unboxed with intValue, so a null there throws
        // NullPointerException before the target runs, whereas the other casts let null through.
        // Any index above 5, or negative, goes to the seventh destination.
        switch (this.index) {
            case 0:
                return MobileObservatoryAppKt.firstDestinationContent(this.navController, this.analytics, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return MobileObservatoryAppKt.secondDestinationContent(this.navController, this.analytics, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return MobileObservatoryAppKt.thirdDestinationContent(this.navController, this.analytics, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return MobileObservatoryAppKt.fourthDestinationContent(this.navController, this.analytics, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 4:
                return MobileObservatoryAppKt.fifthDestinationContent(this.navController, this.analytics, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 5:
                return MobileObservatoryAppKt.sixthDestinationContent(this.navController, this.analytics, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return MobileObservatoryAppKt.seventhDestinationContent(this.navController, this.analytics, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
