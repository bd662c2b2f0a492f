/*
 * Packs five captured values and a mode into one four-argument function that forwards to one of
 * five composable builders. Each mode reads the same five Object slots but casts them to different
 * types. Mode 0 goes to planisphereDestination, mode 1 to showGatedDestinationWithResources, mode
 * 2 to mobileObservatoryAppContent, mode 3 to buildPremiumGatedRoute, and any other mode to
 * overflowMenuItems. The slot names fit only mode 3; in the other modes the slots hold whatever
 * the six-argument constructor received, in order.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.feature.planisphere.PlanisphereViewModel;
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState;
import com.sollazo.feature.skyview.presentation.SkyViewScreenKt;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;

public final class NavGraphContent implements Function4 {
    public final int mode;

    /**
     * Always sets mode 3 and stores each argument in its named slot, which matches case 3's casts
     * exactly.
     */
    public NavGraphContent(PremiumNavigationGate premiumNavigationGate, NavHostController navHostController, Function1 function1, Resources resources, JDPositionManager jDPositionManager) {
        this.mode  = 3;
        this.premiumGate  = premiumNavigationGate;
        this.navController  = navHostController;
        this.popUp  = function1;
        this.resources  = resources;
        this.jdPositionManager  = jDPositionManager;
    }

    public  final Object premiumGate;
    public final Object navController;
    public final Object popUp;
    public final Object resources;
    public final Object jdPositionManager;

    /**
     * Arguments fill premiumGate, jdPositionManager, navController, popUp and resources in that
     * order, which is not the order the five-argument form uses. The mode must match the types
     * passed. For example, mode 1 expects a PremiumNavigationGate, a NavHostController, a
     * Function1, an AnalyticsManager and a Resources. Mode 0 expects an Activity, a
     * JDPositionManager, a HorizonCoordinator, a PlanispherePopupViewModel and a
     * PremiumStatusManager.
     */
    public NavGraphContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.mode  = i;
        this.premiumGate  = obj;
        this.jdPositionManager  = obj2;
        this.navController  = obj3;
        this.popUp  = obj4;
        this.resources  = obj5;
    }

    // The captured values are interpreted differently depending on which destination the mode selects.
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Nothing is cast until invoke, so a mode that does not match its captured types fails
        // here with ClassCastException, not at construction.
        switch (this.mode) {
            case 0:
                // In this mode the call arguments are a UI state and a view model rather than a
                // navigation scope and back stack entry. The fourth argument is passed on as a
                // boxed Integer instead of being unboxed as in modes 1 to 3.
                return MobileObservatoryAppKt.planisphereDestination(
                        (Activity) premiumGate,
                        (JDPositionManager) jdPositionManager,
                        (HorizonCoordinator) navController,
                        (PlanispherePopupViewModel) popUp,
                        (PremiumStatusManager) resources,
                        (PlanisphereUiState) p0,
                        (PlanisphereViewModel) p1,
                        (Composer) p2,
                        (Integer) p3);
            case 1:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p0;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                // Unlike mode 3, this route receives an AnalyticsManager in place of the
                // JDPositionManager, and it reads the controller from the jdPositionManager slot.
                return MobileObservatoryAppKt.showGatedDestinationWithResources(
                        (PremiumNavigationGate) premiumGate,
                        (NavHostController) jdPositionManager,
                        (Function1) navController,
                        (AnalyticsManager) popUp,
                        (Resources) resources,
                        animatedContentScope,
                        navBackStackEntry,
                        composer,
                        intValue);
            case 2:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) p0;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = (Integer) p3;
                // Here every slot holds either the NavHostController or a callback: two Function1
                // values, a Function2 and a Function3.
                return MobileObservatoryAppKt.mobileObservatoryAppContent(
                        (NavHostController) premiumGate,
                        (Function1) jdPositionManager,
                        (Function1) navController,
                        (Function2) popUp,
                        (Function3) resources,
                        animatedContentScope2,
                        navBackStackEntry2,
                        composer2,
                        intValue2);
            case 3:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) p0;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) p1;
                Composer composer3 = (Composer) p2;
                int intValue3 = (Integer) p3;
                return MobileObservatoryAppKt.buildPremiumGatedRoute(
                        (PremiumNavigationGate) premiumGate,
                        (NavHostController) navController,
                        (Function1) popUp,
                        (Resources) resources,
                        (JDPositionManager) jdPositionManager,
                        animatedContentScope3,
                        navBackStackEntry3,
                        composer3,
                        intValue3);
            // Every mode outside 0 to 3 takes this branch, where the first call argument must be a
            // Boolean and the second a Function0 instead of a scope and back stack entry.
            default:
                return SkyViewScreenKt.overflowMenuItems(
                        (Function7) premiumGate,
                        (MutableState) jdPositionManager,
                        (MutableState) navController,
                        (MutableState) popUp,
                        (MutableState) resources,
                        (Boolean) p0,
                        (Function0) p1,
                        (Composer) p2,
                        (Integer) p3);
        }
    }
}
