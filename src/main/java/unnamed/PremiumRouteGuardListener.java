/*
 * Listens for navigation destination changes and schedules a redirect action when the user reaches
 * a premium-gated route without premium status. For each change it reduces the route to a lookup
 * key and checks that key against PremiumNavigationGate.routeFeatures and the premium status. When
 * access is denied, it posts an ActionRunnable to the main thread carrying the NavHostController,
 * the blocked-route callback and the reduced route.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PremiumRouteGuardListener implements NavController.OnDestinationChangedListener {
    public final Function1 onBlockedRoute;
    public final PremiumNavigationGate premiumNavigationGate;
    public final NavHostController navHostController;

    public PremiumRouteGuardListener(PremiumNavigationGate premiumNavigationGate, NavHostController navHostController, Function1 onBlockedRoute) {
        this.premiumNavigationGate = premiumNavigationGate;
        this.navHostController = navHostController;
        this.onBlockedRoute = onBlockedRoute;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // A null destination throws NullPointerException here, and destinations whose route is
        // null are skipped below.
        destination.getClass();
        String route = destination.getRoute();
        if (route == null) {
            return;
        }
        PremiumNavigationGate premiumNavigationGate = this.premiumNavigationGate;
        String baseRoute = StringsKt.a0(StringsKt.a0(route, "/"), "?");
        // The same pair of a0 calls is applied twice. baseRoute is the value the runnable
        // receives, and routeKey, derived from baseRoute, is used only for the map lookup.
        String routeKey = StringsKt.a0(StringsKt.a0(baseRoute, "/"), "?");
        // Premium-only routes are redirected when the user has no premium status.
        if (!PremiumNavigationGate.routeFeatures.containsKey(routeKey) || premiumNavigationGate.premiumStatusManager.isPremium()) {
            return;
        }
        // Posting instead of acting inline queues the work on the main looper, so it runs after
        // this listener returns rather than during the controller's dispatch.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(13, this.navHostController, this.onBlockedRoute, baseRoute));
    }
}
