/*
 * Adapts one of three route-content functions to the four-argument shape that Compose navigation
 * uses for a destination's content: an animation scope, a back stack entry, a composer and a
 * changed-flags int. The mode field picks the target in invoke. The first constructor takes mode
 * as an argument and stores a navigation gate and a deep-link handler. The second constructor
 * fixes mode at 2 and stores a premium status manager and a State in those same two fields. Fields
 * are final, so an instance always forwards the same captured values.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.DeepLinkHandler;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class AppNavContentLambda implements Function4 {
    public final int mode;
    /**
     * Holds a PremiumNavigationGate in modes 0 and 1 and a PremiumStatusManager in mode 2. Invoke
     * casts it to the type that belongs to the mode, so a mismatch throws ClassCastException.
     */
    public final Object gate;
    public final NavHostController navController;
    public final Function1 onNavigate;
    public final JDPositionManager manager;
    /**
     * Despite its name, this holds a DeepLinkHandler only in modes 0 and 1; in mode 2 it holds the
     * State given to the second constructor.
     */
    public final Object deepLinkHandler;
    public final Resources resources;
    public final AnalyticsManager analytics;
    public final SnackbarHostState snackbarState;

    /**
     * Mode should be 0 or 1 here. Any other value reaches the mode-2 branch of invoke, which casts
     * the stored gate to PremiumStatusManager.
     */
    public AppNavContentLambda(PremiumNavigationGate premiumNavigationGate, NavHostController navHostController, Function1 onNavigate, JDPositionManager positionManager, DeepLinkHandler deepLinkHandler, Resources resources, AnalyticsManager analyticsManager, SnackbarHostState snackbarHostState, int mode) {
        this.mode = mode;
        this.gate = premiumNavigationGate;
        this.navController = navHostController;
        this.onNavigate = onNavigate;
        this.manager = positionManager;
        this.deepLinkHandler = deepLinkHandler;
        this.resources = resources;
        this.analytics = analyticsManager;
        this.snackbarState = snackbarHostState;
    }

    /**
     * Sets mode to 2 so invoke calls premiumRouteContent. That call takes resources and analytics
     * before the position manager, unlike the other two targets.
     */
    public AppNavContentLambda(PremiumStatusManager premiumStatusManager, NavHostController navHostController, Function1 onNavigate, Resources resources, AnalyticsManager analyticsManager, JDPositionManager positionManager, State state, SnackbarHostState snackbarHostState) {
        this.mode = 2;
        this.gate = premiumStatusManager;
        this.navController = navHostController;
        this.onNavigate = onNavigate;
        this.resources = resources;
        this.analytics = analyticsManager;
        this.manager = positionManager;
        this.deepLinkHandler = state;
        this.snackbarState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every branch unpacks the call arguments in the same order (scope, back stack entry,
        // composer, then the unboxed int). Only the target function and the casts of gate and
        // deepLinkHandler differ.
        switch (this.mode) {
            case 0:
                return MobileObservatoryAppKt.gatedRouteContent((PremiumNavigationGate) this.gate, this.navController, this.onNavigate, this.manager, (DeepLinkHandler) this.deepLinkHandler, this.resources, this.analytics, this.snackbarState, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return MobileObservatoryAppKt.gatedDeepLinkRouteContent((PremiumNavigationGate) this.gate, this.navController, this.onNavigate, this.manager, (DeepLinkHandler) this.deepLinkHandler, this.resources, this.analytics, this.snackbarState, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // Every mode other than 0 and 1 ends up here.
                return MobileObservatoryAppKt.premiumRouteContent((PremiumStatusManager) this.gate, this.navController, this.onNavigate, this.resources, this.analytics, this.manager, (State) this.deepLinkHandler, this.snackbarState, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
