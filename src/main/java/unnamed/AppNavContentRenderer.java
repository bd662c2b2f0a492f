/*
 * Holds nine values captured when a navigation destination is set up and, each time it is invoked
 * with four per-call arguments, passes all of them to MobileObservatoryAppKt.appDestinationContent
 * and returns that call's result. The captured values never change after construction; only the
 * animated scope, back stack entry, composer and integer differ from call to call.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class AppNavContentRenderer implements Function4 {
    public final NavContentDependency premiumEntry;
    public final PremiumStatusManager premiumStatusManager;
    public final NavHostController navHostController;
    public final Function1 onMenuAction;
    public final boolean hasPremiumAccess;
    public final Function3 contentRenderer;
    public final boolean showBanner;
    public final Function1 onNavigate;
    public final SnackbarHostState snackbarHostState;

    /**
     * Parameters are not stored in field order: the fifth argument goes to premiumEntry, and the
     * sixth, a NavRouteBuilder, is kept as the Function3 contentRenderer.
     */
    public AppNavContentRenderer(PremiumStatusManager premiumStatusManager, NavHostController navHostController, Function1 function1, boolean z, NavContentDependency navContentDependency, NavRouteBuilder navRouteBuilder, boolean z2, Function1 function12, SnackbarHostState snackbarHostState) {
        this.premiumStatusManager = premiumStatusManager;
        this.navHostController = navHostController;
        this.onMenuAction = function1;
        this.hasPremiumAccess = z;
        this.premiumEntry = navContentDependency;
        this.contentRenderer = navRouteBuilder;
        this.showBanner = z2;
        this.onNavigate = function12;
        this.snackbarHostState = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each cast throws ClassCastException on a wrong argument type, and a null fourth argument
        // throws NullPointerException when it is unboxed.
        return MobileObservatoryAppKt.appDestinationContent(this.premiumStatusManager, this.navHostController, this.onMenuAction, this.hasPremiumAccess, this.premiumEntry, this.contentRenderer, this.showBanner, this.onNavigate, this.snackbarHostState, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
    }
}
