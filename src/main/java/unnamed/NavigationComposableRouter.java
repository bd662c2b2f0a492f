/*
 * Bridges four-argument callbacks to navigation on the app's NavHostController, with the variant
 * choosing one of two behaviours. Variants 1 to 19 cast their arguments to an animated scope, a
 * back stack entry, a Composer and an Integer, pass them to a matching MobileObservatoryAppKt
 * content function, and return its result. Variant 0 and every value outside 1 to 19 read the
 * arguments instead as object id, name, type and optional log id. Those branches build a
 * create_observation_log route string, hand it to NavController.f, and return Unit.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class NavigationComposableRouter implements Function4 {
    public final int variant;
    /**
     * Captured once and passed to every branch, so one router instance only ever works on a single
     * controller.
     */
    public final NavHostController navController;

    public NavigationComposableRouter(NavHostController navHostController, int variant) {
        this.variant = variant;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // Starts empty so that a null log id leaves the route without a logId parameter. Being a
        // local, it is reset on each call.
        String str = "";
        NavHostController navHostController = this.navController;
        switch (i) {
            case 0: {
                // The casts throw ClassCastException if a caller passes other types. Only p4 may
                // be null in this branch.
                String objectId = (String) p1;
                String objectName = (String) p2;
                String objectType = (String) p3;
                Long logId = (Long) p4;
                // Calling getClass() on a null reference throws NullPointerException, so these
                // lines reject a missing id, name or type before any route is built.
                objectId.getClass();
                objectName.getClass();
                objectType.getClass();
                // Percent-encoding stops reserved characters in the values from splitting the path
                // or query. For example, the name M 31 becomes M%2031.
                String encodedId = Uri.encode(objectId);
                String encodedName = Uri.encode(objectName);
                String encodedType = Uri.encode(objectType);
                // For logId 42 the suffix is &logId=42.
                if (logId != null) {
                    str = "&logId=" + logId.longValue();
                }
                // With id ngc224, name M 31, type galaxy and log 42, the route is
                // create_observation_log/ngc224?objectName=M%2031&objectType=galaxy&logId=42.
                NavController.f(navHostController, "create_observation_log/" + encodedId + "?objectName=" + encodedName + "&objectType=" + encodedType + str);
                return unit;
            }
            case 1:
                // The numbered cases differ only in which content function they call. A wrong
                // argument type throws ClassCastException before the call is made.
                return MobileObservatoryAppKt.showNavEntry$lambda$0(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 2:
                return MobileObservatoryAppKt.renderRouteContent(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 3:
                return MobileObservatoryAppKt.homeDestinationContent$lambda$14(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 4:
                return MobileObservatoryAppKt.composeDestinationContent(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 5:
                return MobileObservatoryAppKt.showAboutDestination$lambda$12(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 6:
                return MobileObservatoryAppKt.buildAnimatedRouteD$lambda$8(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 7:
                return MobileObservatoryAppKt.showMainDestination$lambda$13(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 8:
                return MobileObservatoryAppKt.renderNavContent$lambda$6(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 9:
                return MobileObservatoryAppKt.showRouteEntry(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 10:
                return MobileObservatoryAppKt.showEntryDestination$lambda$15(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 11:
                return MobileObservatoryAppKt.buildAnimatedRouteB$lambda$10(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 12:
                return MobileObservatoryAppKt.buildAnimatedRouteE$lambda$11(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 13:
                return MobileObservatoryAppKt.buildAnimatedRouteA$lambda$7(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 14:
                return MobileObservatoryAppKt.buildAnimatedRouteC$lambda$13(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 15:
                return MobileObservatoryAppKt.composeAppRoute$lambda$0(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 16:
                return MobileObservatoryAppKt.renderBackStackEntry(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 17:
                return MobileObservatoryAppKt.composeScreenEntry(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 18:
                return MobileObservatoryAppKt.showSettingsDestination$lambda$13(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            case 19:
                return MobileObservatoryAppKt.showBackDestination$lambda$8(navHostController, (AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, (Integer) p4);
            // Identical to case 0, so negative variants and any variant from 20 up also build the
            // observation-log route.
            default: {
                String objectId = (String) p1;
                String objectName = (String) p2;
                String objectType = (String) p3;
                Long logId = (Long) p4;
                objectId.getClass();
                objectName.getClass();
                objectType.getClass();
                String encodedId = Uri.encode(objectId);
                String encodedName = Uri.encode(objectName);
                String encodedType = Uri.encode(objectType);
                if (logId != null) {
                    str = "&logId=" + logId.longValue();
                }
                NavController.f(navHostController, "create_observation_log/" + encodedId + "?objectName=" + encodedName + "&objectType=" + encodedType + str);
                return unit;
            }
        }
    }
}
