/*
 * Adapts two navigation-destination renderers to Compose's four-argument content lambda. Each
 * constructor captures the dependencies of one renderer and fixes variant. invoke later forwards
 * those captured values plus the AnimatedContentScope, NavBackStackEntry, Composer and Integer it
 * receives. The Object fields are shared between the two variants, so the concrete type a field
 * holds depends on which constructor ran, and invoke casts the fields back to match.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class AppContentLambda implements Function4 {
    // Selects which destination content is rendered.
    public final int variant;
    public final NavHostController navController;
    /**
     * Holds a PremiumNavigationGate when variant is 1 and a PremiumStatusManager when variant is
     * 0.
     */
    public final Object premium;
    /**
     * Holds Resources for variant 1 and a MutableState for variant 0, and is passed in a different
     * argument position by each branch.
     */
    public final Object stateOrResources;
    public final Object analyticsOrSettings;
    public final boolean flag;
    /**
     * Holds a JDPositionManager for variant 1 and a MutableState for variant 0.
     */
    public final Object stateOrPositionManager;
    public final Function1 callback;
    public final Object stateOrNavigationState;

    public AppContentLambda(PremiumNavigationGate premiumNavigationGate, NavHostController navHostController, Function1 function1, boolean z, Resources resources, JDPositionManager jDPositionManager, AppNavigationState appNavigationState, AppSettingsState appSettingsState) {
        // invoke sends any value other than 0 to its default branch, so this constructor's fixed 1
        // selects gatedDestinationContent.
        this.variant = 1;
        this.premium = premiumNavigationGate;
        this.navController = navHostController;
        this.callback = function1;
        this.flag = z;
        this.stateOrResources = resources;
        this.stateOrPositionManager = jDPositionManager;
        this.stateOrNavigationState = appNavigationState;
        this.analyticsOrSettings = appSettingsState;
    }

    public AppContentLambda(NavHostController navHostController, PremiumStatusManager premiumStatusManager, MutableState mutableState, AnalyticsManager analyticsManager, boolean z, MutableState mutableState2, Function1 function1, MutableState mutableState3) {
        // Variant 0 makes invoke call showPremiumDestination with the manager, states and
        // analytics stored here.
        this.variant = 0;
        this.navController = navHostController;
        this.premium = premiumStatusManager;
        this.stateOrResources = mutableState;
        this.analyticsOrSettings = analyticsManager;
        this.flag = z;
        this.stateOrPositionManager = mutableState2;
        this.callback = function1;
        this.stateOrNavigationState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The casts in each branch must match the constructor that set variant, or the first
        // render throws ClassCastException.
        switch (this.variant) {
            case 0:
                // The fourth argument is unboxed with intValue, so a null value there throws
                // NullPointerException.
                return MobileObservatoryAppKt.showPremiumDestination(this.navController, (PremiumStatusManager) this.premium, (MutableState) this.stateOrResources, (AnalyticsManager) this.analyticsOrSettings, this.flag, (MutableState) this.stateOrPositionManager, this.callback, (MutableState) this.stateOrNavigationState, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return MobileObservatoryAppKt.gatedDestinationContent((PremiumNavigationGate) this.premium, this.navController, this.callback, this.flag, (Resources) this.stateOrResources, (JDPositionManager) this.stateOrPositionManager, (AppNavigationState) this.stateOrNavigationState, (Function3) this.analyticsOrSettings, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
