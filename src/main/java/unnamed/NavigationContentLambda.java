/*
 * Navigation-destination content lambda that receives an AnimatedContentScope, a
 * NavBackStackEntry, a Composer and changed flags, and renders one of two app screens. With
 * variant 0 it calls showGatedDestination, passing an AnalyticsManager and a SnackbarHostState.
 * With variant 1 it calls showNavigationContent, passing an AppNavigationState and a Function3.
 * Both share the gate, nav controller, callbacks, resources, position manager and enabled flag,
 * and forward the four received arguments.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class NavigationContentLambda implements Function4 {
    /**
     * Fixed by the constructor used, 0 for the first and 1 for the second; invoke treats any
     * nonzero value as the second.
     */
    public final int variant;
    public final PremiumNavigationGate gate;
    public final NavHostController navController;
    public final Function1 callback;
    public final Resources resources;
    public final JDPositionManager positionManager;
    /**
     * payload and extra are typed Object because what they hold depends on variant; invoke casts
     * both back before forwarding them.
     */
    public final Object payload;
    public final Object extra;
    public final boolean enabled;
    public final Function1 onAction;

    // Constructor for the first lambda
    public NavigationContentLambda(PremiumNavigationGate gate, NavHostController navController, Function1 callback,
                                   JDPositionManager positionManager, Resources resources, boolean enabled,
                                   Function1 onAction, AnalyticsManager payload, SnackbarHostState extra) {
        // The parameter order differs from the second constructor, with the position manager
        // before resources and enabled before payload, and the call in invoke follows this order.
        this.variant = 0;
        this.gate = gate;
        this.navController = navController;
        this.callback = callback;
        this.positionManager = positionManager;
        this.resources = resources;
        this.enabled = enabled;
        this.onAction = onAction;
        this.payload = payload;
        this.extra = extra;
    }

    // Constructor for the second lambda
    public NavigationContentLambda(PremiumNavigationGate gate, NavHostController navController, Function1 callback,
                                   Resources resources, JDPositionManager positionManager, AppNavigationState payload,
                                   AppSettingsState extra, boolean enabled, Function1 onAction) {
        this.variant = 1;
        this.gate = gate;
        this.navController = navController;
        this.callback = callback;
        this.resources = resources;
        this.positionManager = positionManager;
        this.payload = payload;
        this.extra = extra;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // The changed flags are unboxed once and passed through as received, with no bit forced
        // and no update applied.
        int changedFlags = ((Integer) changedArg).intValue();
        int currentVariant = this.variant;
        Object extraValue = this.extra;
        Object payloadValue = this.payload;

        if (currentVariant == 0) {
            // Logic for the first lambda
            AnalyticsManager payload = (AnalyticsManager) payloadValue;
            SnackbarHostState extra = (SnackbarHostState) extraValue;
            // Arguments are cast only after the variant check, so each branch casts just what its
            // target needs; a wrong argument type throws ClassCastException.
            AnimatedContentScope contentScope = (AnimatedContentScope) scopeArg;
            NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
            Composer composer = (Composer) composerArg;

            // Whatever the screen function returns becomes the lambda's result.
            return MobileObservatoryAppKt.showGatedDestination(
                    gate, navController, callback, positionManager, resources,
                    enabled, onAction, payload, extra, contentScope, backStackEntry, composer, changedFlags);
        } else {
            // Logic for the second lambda
            AppNavigationState payload = (AppNavigationState) payloadValue;
            Function3 extra = (Function3) extraValue;
            AnimatedContentScope contentScope = (AnimatedContentScope) scopeArg;
            NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
            Composer composer = (Composer) composerArg;

            // resources and positionManager swap places relative to the first call, matching this
            // variant's constructor.
            return MobileObservatoryAppKt.showNavigationContent(gate, navController, callback, resources, positionManager,
                    payload, extra, enabled, onAction, contentScope, backStackEntry, composer, changedFlags);
        }
    }
}
