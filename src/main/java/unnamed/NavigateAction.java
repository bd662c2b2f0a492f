/*
 * Turns a NavHostController and a variant number into a no-argument handler. Variants 0, 2–5,
 * 7–11, 20 and 28 call navigateUpSafely. The remaining variants pass a route to NavController.f: a
 * fixed route string, or for variant 6 the route from
 * NavigationDestination.CreateObservationLog.createRouteForCustom. Every branch returns Unit.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.core.navigation.NavControllerExtensionsKt;
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    // Selects which navigation action runs.
    public final int variant;
    /**
     * Every variant uses this controller, and invoke reads it once into a local.
     */
    public final NavHostController navController;

    public NavigateAction(NavHostController navHostController, int i) {
        this.variant = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        NavHostController navController = this.navController;
        // Variant numbers are positional, so inserting or renumbering a case changes what existing
        // callers get.
        switch (i) {
            case 0:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 1:
                // Case 1 passes the literal supporter_subscription route.
                NavController.f(navController, "supporter_subscription");
                return unit;
            case 2:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 3:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 4:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 5:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 6:
                // The route is built each time the handler runs, not when the handler is created,
                // so createRouteForCustom is called again on every invocation.
                NavController.f(navController, NavigationDestination.CreateObservationLog.INSTANCE.createRouteForCustom());
                return unit;
            case 7:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 8:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 9:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 10:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 11:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 12:
                NavController.f(navController, "astro_calculators");
                return unit;
            case 13:
                // Cases 13 to 19 and 21 to 27 pass the same seven route strings in the same order,
                // so variants 13 and 21 both pass add_telescope.
                NavController.f(navController, "add_telescope");
                return unit;
            case 14:
                NavController.f(navController, "add_eyepiece");
                return unit;
            case 15:
                NavController.f(navController, "add_binoculars");
                return unit;
            case 16:
                NavController.f(navController, "add_camera");
                return unit;
            case 17:
                NavController.f(navController, "add_filter");
                return unit;
            case 18:
                NavController.f(navController, "add_mount");
                return unit;
            case 19:
                NavController.f(navController, "add_lens");
                return unit;
            case 20:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 21:
                NavController.f(navController, "add_telescope");
                return unit;
            case 22:
                NavController.f(navController, "add_eyepiece");
                return unit;
            case 23:
                NavController.f(navController, "add_binoculars");
                return unit;
            case 24:
                NavController.f(navController, "add_camera");
                return unit;
            case 25:
                NavController.f(navController, "add_filter");
                return unit;
            case 26:
                NavController.f(navController, "add_mount");
                return unit;
            case 27:
                NavController.f(navController, "add_lens");
                return unit;
            case 28:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            default:
                // Every value above 28 and every negative value lands here and passes
                // telescope_control.
                NavController.f(navController, "telescope_control");
                return unit;
        }
    }
}
