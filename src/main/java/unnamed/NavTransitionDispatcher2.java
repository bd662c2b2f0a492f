/*
 * Picks one of six navigation destination content functions by selector. Each call forwards the
 * three captured values (gate, navController, navigate) followed by the four invoke arguments.
 * Every case passes the same argument list, so the selector alone decides which destination
 * renders.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

// Dispatches to one of several navigation destination contents, chosen by selector.
public final class NavTransitionDispatcher2 implements Function4 {
    /**
     * Cases 0 to 4 are named; any other value selects gatedScreenContent.
     */
    public final int selector;
    public final PremiumNavigationGate gate;
    public final NavHostController navController;
    public final Function1 navigate;
    /**
     * The three captured objects are stored as given and shared by every invoke call on this
     * instance.
     */
    public NavTransitionDispatcher2(PremiumNavigationGate gate, NavHostController navController, Function1 navigate, int selector) { this.selector = selector; this.gate = gate; this.navController = navController; this.navigate = navigate; }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (selector) {
            // p0 must be an AnimatedContentScope, p1 a NavBackStackEntry, p2 a Composer and p3 an
            // Integer, or the cast throws before the target function runs.
            case 0: return MobileObservatoryAppKt.premiumGatedContent(gate, navController, navigate, (AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            case 1: return MobileObservatoryAppKt.gatedDestinationContent(gate, navController, navigate, (AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            case 2: return MobileObservatoryAppKt.premiumRouteContent(gate, navController, navigate, (AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            case 3: return MobileObservatoryAppKt.premiumScreenContent(gate, navController, navigate, (AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            case 4: return MobileObservatoryAppKt.gatedRouteContent(gate, navController, navigate, (AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
            default: return MobileObservatoryAppKt.gatedScreenContent(gate, navController, navigate, (AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
        }
    }
}
