/*
 * Captures the dependencies for one of two navigation destinations and renders it when invoked
 * with an animated scope, a back stack entry, a Composer and change flags. The constructor used
 * decides the index. The one taking a PremiumNavigationGate sets 0 and routes to the premium-gated
 * destination; the one taking an EventCenteringManager sets 1 and routes to the horizon
 * destination. Four Object fields are reused between the two variants with different types, so
 * each field is only valid for the index that filled it.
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
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.preferences.MobileObservatoryPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MobileObservatoryNavContent implements Function4 {
    public final int index;
    public final NavHostController navController;
    /**
     * Holds a Function1 for index 0 and an AnalyticsManager for index 1.
     */
    public final Object navigationCallback;
    /**
     * Holds a PremiumNavigationGate for index 0 and an EventCenteringManager for index 1.
     */
    public final Object navigationGate;
    /**
     * Holds a MobileObservatoryNavigator for index 0 and the second MutableState for index 1.
     */
    public final Object navigatorOrState;
    public final JDPositionManager positionManager;
    /**
     * Holds the preferences for index 0 and the first MutableState for index 1.
     */
    public final Object preferencesOrState;
    public final PremiumStatusManager premiumStatusManager;
    public final Resources resources;
    public final HorizonCoordinator horizonCoordinator;

    /**
     * Argument order differs from the other constructor, with the controller first; callers must
     * pass the two states in the order the horizon destination expects them.
     */
    public MobileObservatoryNavContent(NavHostController navHostController, JDPositionManager jDPositionManager, HorizonCoordinator horizonCoordinator, PremiumStatusManager premiumStatusManager, EventCenteringManager eventCenteringManager, AnalyticsManager analyticsManager, Resources resources, MutableState firstState, MutableState secondState) {
        this.index = 1;
        this.navController = navHostController;
        this.positionManager = jDPositionManager;
        this.horizonCoordinator = horizonCoordinator;
        this.premiumStatusManager = premiumStatusManager;
        this.navigationGate = eventCenteringManager;
        this.navigationCallback = analyticsManager;
        this.resources = resources;
        this.preferencesOrState = firstState;
        this.navigatorOrState = secondState;
    }

    public MobileObservatoryNavContent(PremiumNavigationGate premiumNavigationGate, NavHostController navHostController, Function1 function1, MobileObservatoryPreferences mobileObservatoryPreferences, JDPositionManager jDPositionManager, MobileObservatoryNavigator mobileObservatoryNavigator, Resources resources, PremiumStatusManager premiumStatusManager, HorizonCoordinator horizonCoordinator) {
        this.index = 0;
        this.navigationGate = premiumNavigationGate;
        this.navController = navHostController;
        this.navigationCallback = function1;
        this.preferencesOrState = mobileObservatoryPreferences;
        this.positionManager = jDPositionManager;
        this.navigatorOrState = mobileObservatoryNavigator;
        this.resources = resources;
        this.premiumStatusManager = premiumStatusManager;
        this.horizonCoordinator = horizonCoordinator;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Any index other than 0 takes the horizon branch, which is how index 1 is reached.
        switch (this.index) {
            case 0:
                return MobileObservatoryAppKt.premiumGatedDestination((PremiumNavigationGate) this.navigationGate, this.navController, (Function1) this.navigationCallback, (MobileObservatoryPreferences) this.preferencesOrState, this.positionManager, (MobileObservatoryNavigator) this.navigatorOrState, this.resources, this.premiumStatusManager, this.horizonCoordinator, (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Passes navController, positionManager, horizonCoordinator and
                // premiumStatusManager ahead of the reused fields, an order unlike the premium
                // branch, which leads with the gate.
                return MobileObservatoryAppKt.showHorizonDestination(this.navController, this.positionManager, this.horizonCoordinator, this.premiumStatusManager, (EventCenteringManager) this.navigationGate, (AnalyticsManager) this.navigationCallback, this.resources, (MutableState) this.preferencesOrState, (MutableState) this.navigatorOrState, (AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
