/*
 * Wraps a navigation destination's animated content as a four-argument Kotlin function that closes
 * over a premium gate, a navigation controller, an upgrade callback and an analytics manager. On
 * invoke it casts the scope, back-stack entry, composer and integer arguments. It then hands them,
 * together with the captured objects, to one of two destination functions in the app's navigation
 * file and returns that function's result.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavigationAnimatedContent implements Function4 {
    public final int variant;
    public final PremiumNavigationGate gate;
    public final NavHostController navController;
    public final Function1 navigateToUpgrade;
    public final AnalyticsManager analyticsManager;

    /**
     * The variant is the last constructor parameter but the first field set. Because argument
     * order here differs from field order, callers must pass the gate first and the variant last.
     */
    public NavigationAnimatedContent(PremiumNavigationGate premiumNavigationGate, NavHostController navHostController, Function1 function1, AnalyticsManager analyticsManager, int i) {
        this.variant = i;
        this.gate = premiumNavigationGate;
        this.navController = navHostController;
        this.navigateToUpgrade = function1;
        this.analyticsManager = analyticsManager;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Variant 0 shows the gated destination; every other value, negative or positive, shows
        // the fallback destination with the same arguments.
        switch (this.variant) {
            case 0:
                AnimatedContentScope PremiumSpaceContentScaffold = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // Unboxing happens before the call, so a null fourth argument throws
                // NullPointerException here, while nulls in the first three arguments pass their
                // casts.
                int intValue = ((Integer) obj4).intValue();
                PremiumNavigationGate premiumGate = this.gate;
                Function1 onNavigateToUpgrade = this.navigateToUpgrade;
                return MobileObservatoryAppKt.showGatedDestination(premiumGate, this.navController, onNavigateToUpgrade, this.analyticsManager, PremiumSpaceContentScaffold, it, composer, intValue);
            default:
                AnimatedContentScope PremiumSpaceContentScaffold2 = (AnimatedContentScope) obj;
                NavBackStackEntry it2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = ((Integer) obj4).intValue();
                PremiumNavigationGate premiumGate2 = this.gate;
                Function1 onNavigateToUpgrade2 = this.navigateToUpgrade;
                return MobileObservatoryAppKt.showFallbackDestination(premiumGate2, this.navController, onNavigateToUpgrade2, this.analyticsManager, PremiumSpaceContentScaffold2, it2, composer2, intValue2);
        }
    }
}
