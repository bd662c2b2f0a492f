/*
 * Enforces premium route access in two forms picked by the constructor used. With the gate first,
 * invoke takes a route String, asks the gate whether it may open and, on refusal, navigates using
 * the mapper's result for that route. With the controller first, invoke runs as a disposable
 * effect body that registers a PremiumRouteGuardListener on the controller and feeds it the
 * current destination at once. Both forms share the same gate, controller and mapper.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.internal.NavControllerImpl;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt$MobileObservatoryApp$lambda$70$0$$inlined$onDispose$1;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;

public final class PremiumNavigationCallback implements Function1 {
    /**
     * 0 for the route check, 1 for the listener setup; set only by the constructors, which differ
     * just in parameter order.
     */
    public final int action;
    public final NavHostController navController;
    public final PremiumNavigationGate gate;
    public final Function1 routeMapper;

    public PremiumNavigationCallback(PremiumNavigationGate premiumNavigationGate, NavHostController navHostController, Function1 function1) {
        this.action = 0;
        this.gate = premiumNavigationGate;
        this.navController = navHostController;
        this.routeMapper = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Function1 function1 = this.routeMapper;
        PremiumNavigationGate premiumNavigationGate = this.gate;
        NavHostController navHostController = this.navController;
        switch (action) {
            case 0: {
                String str = (String) obj;
                str.getClass();
                boolean allowed;
                // A route that is not accessible is redirected to the mapped route instead
                if (!premiumNavigationGate.checkAccess(str).allowed) {
                    NavController.f(navHostController, (String) function1.invoke(str));
                    allowed = false;
                } else {
                    allowed = true;
                }
                // true means the requested route may be opened; false means it was refused and the
                // redirect has already been issued.
                return Boolean.valueOf(allowed);
            }
            default:
                ((DisposableEffectScope) obj).getClass();
                PremiumRouteGuardListener premiumRouteGuardListener = new PremiumRouteGuardListener(premiumNavigationGate, navHostController, function1);
                navHostController.getClass();
                NavControllerImpl navControllerImpl = navHostController.b;
                navControllerImpl.getClass();
                // Registration happens before the initial report below, and the same listener
                // instance is also handed to the returned object.
                navControllerImpl.q.add(premiumRouteGuardListener);
                ArrayDeque arrayDeque = navControllerImpl.f;
                // Report the current destination right away
                if (!arrayDeque.isEmpty()) {
                    NavBackStackEntry navBackStackEntry = (NavBackStackEntry) arrayDeque.last();
                    premiumRouteGuardListener.onDestinationChanged(navControllerImpl.a, navBackStackEntry.o, navBackStackEntry.u.a());
                }
                // The returned object is built from the controller and the listener and is what
                // this effect body gives back.
                return new MobileObservatoryAppKt$MobileObservatoryApp$lambda$70$0$$inlined$onDispose$1(navHostController, premiumRouteGuardListener);
        }
    }

    /**
     * Same three values as the first constructor in a different parameter order; this one fixes
     * action to 1.
     */
    public PremiumNavigationCallback(NavHostController navHostController, PremiumNavigationGate premiumNavigationGate, Function1 function1) {
        this.action = 1;
        this.navController = navHostController;
        this.gate = premiumNavigationGate;
        this.routeMapper = function1;
    }
}
