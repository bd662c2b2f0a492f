/*
 * Maps one Function1 over a shared NavHostController onto many navigation actions chosen by
 * switchId. Ids 6 to 19 build edit routes from a Long, ids 3 to 5 and 20 take other Long-based
 * actions, id 2 goes to solar_system_3d, and id 1 handles a String route. Id 0 answers a
 * DisposableEffectScope, while ids 21 to 25 and the default branch fill in a NavOptionsBuilder.
 * Each branch casts the argument to the type it expects, so a wrong type throws
 * ClassCastException, and every branch except id 0 returns Unit.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.ramcosta.composedestinations.DestinationsNavHostKt$HandleNavGraphRegistry$lambda$0$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.core.navigation.NavControllerExtensionsKt;
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class NavGraphActionLambda implements Function1 {

    /**
     * Selects the action in invoke. Ids 21 to 25 and every id without its own case share the same
     * NavOptionsBuilder steps.
     */
    public final int switchId;
    public final NavHostController navController;

    public NavGraphActionLambda(NavHostController navHostController, int i) {
        this.switchId = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        // This is the fallback route for the builder branches when there is no entry, no
        // destination or no route. Being a local, it resets to dashboard on every invoke.
        String str = "dashboard";
        final NavHostController navHostController = this.navController;
        switch (this.switchId) {
            case 25: {
                final NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) argument;
                // The entry from navHostController.b.g() may be null, and so may its destination
                // and route. Any null keeps str at dashboard; otherwise str takes the route as it
                // is, so a current route of "settings" replaces "dashboard".
                final NavBackStackEntry entry = navHostController.b.g();
                if (entry != null) {
                    final NavDestination destination = entry.o;
                    if (destination != null) {
                        final String route = destination.getRoute();
                        if (route != null) {
                            str = route;
                        }
                    }
                }
                // The writes that follow act on the PopUpToBuilder returned here, so they must
                // come after this call. navOptionsBuilder.g takes popUpToBuilder.b as it stands
                // once a has been set.
                final PopUpToBuilder popUpToBuilder = PopUpToHelper.popUpTo(navOptionsBuilder, str, -1);
                popUpToBuilder.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder.b;
                navOptionsBuilder.b = true;
                return unit;
            }
            // Ids 24, 23, 22 and 21 repeat the id 25 steps line for line. A change to one must be
            // copied to all five and to the default branch.
            case 24: {
                final NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) argument;
                final NavBackStackEntry entry = navHostController.b.g();
                if (entry != null) {
                    final NavDestination destination = entry.o;
                    if (destination != null) {
                        final String route = destination.getRoute();
                        if (route != null) {
                            str = route;
                        }
                    }
                }
                final PopUpToBuilder popUpToBuilder = PopUpToHelper.popUpTo(navOptionsBuilder, str, -1);
                popUpToBuilder.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder.b;
                navOptionsBuilder.b = true;
                return unit;
            }
            case 23: {
                final NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) argument;
                final NavBackStackEntry entry = navHostController.b.g();
                if (entry != null) {
                    final NavDestination destination = entry.o;
                    if (destination != null) {
                        final String route = destination.getRoute();
                        if (route != null) {
                            str = route;
                        }
                    }
                }
                final PopUpToBuilder popUpToBuilder = PopUpToHelper.popUpTo(navOptionsBuilder, str, -1);
                popUpToBuilder.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder.b;
                navOptionsBuilder.b = true;
                return unit;
            }
            case 22: {
                final NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) argument;
                final NavBackStackEntry entry = navHostController.b.g();
                if (entry != null) {
                    final NavDestination destination = entry.o;
                    if (destination != null) {
                        final String route = destination.getRoute();
                        if (route != null) {
                            str = route;
                        }
                    }
                }
                final PopUpToBuilder popUpToBuilder = PopUpToHelper.popUpTo(navOptionsBuilder, str, -1);
                popUpToBuilder.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder.b;
                navOptionsBuilder.b = true;
                return unit;
            }
            case 21: {
                final NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) argument;
                final NavBackStackEntry entry = navHostController.b.g();
                if (entry != null) {
                    final NavDestination destination = entry.o;
                    if (destination != null) {
                        final String route = destination.getRoute();
                        if (route != null) {
                            str = route;
                        }
                    }
                }
                final PopUpToBuilder popUpToBuilder = PopUpToHelper.popUpTo(navOptionsBuilder, str, -1);
                popUpToBuilder.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder.b;
                navOptionsBuilder.b = true;
                return unit;
            }
            case 20: {
                ((Long) argument).getClass();
                // Unlike ids 6 to 19, the Long stays boxed and is passed with the fixed string
                // auto to ObservingPlanGenerator.createRoute.
                final String route = NavigationDestination.ObservingPlanGenerator.INSTANCE.createRoute("auto", (Long) argument);
                NavController.f(navHostController, route);
                return unit;
            }
            // Ids 6 to 19 each append the Long to a fixed prefix, and unboxing throws on null. Ids
            // 13 to 19 repeat 6 to 12 in the same order: binoculars, camera, filter, mount, lens,
            // telescope, eyepiece. So id 11 and id 18 with 42 both produce edit_telescope/42.
            case 19: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_eyepiece/" + longValue);
                return unit;
            }
            case 18: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_telescope/" + longValue);
                return unit;
            }
            case 17: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_lens/" + longValue);
                return unit;
            }
            case 16: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_mount/" + longValue);
                return unit;
            }
            case 15: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_filter/" + longValue);
                return unit;
            }
            case 14: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_camera/" + longValue);
                return unit;
            }
            case 13: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_binoculars/" + longValue);
                return unit;
            }
            case 12: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_eyepiece/" + longValue);
                return unit;
            }
            case 11: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_telescope/" + longValue);
                return unit;
            }
            case 10: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_lens/" + longValue);
                return unit;
            }
            case 9: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_mount/" + longValue);
                return unit;
            }
            case 8: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_filter/" + longValue);
                return unit;
            }
            case 7: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_camera/" + longValue);
                return unit;
            }
            case 6: {
                final long longValue = ((Long) argument).longValue();
                NavController.f(navHostController, "edit_binoculars/" + longValue);
                return unit;
            }
            case 5: {
                final long longValue = ((Long) argument).longValue();
                // Id 5 lets CreateObservationLog.createRouteForEdit build the route from the
                // unboxed id instead of concatenating a prefix.
                final String routeForEdit = NavigationDestination.CreateObservationLog.INSTANCE.createRouteForEdit(longValue);
                NavController.f(navHostController, routeForEdit);
                return unit;
            }
            case 4: {
                ((Long) argument).longValue();
                // Ids 3 and 4 unbox the Long only to enforce its type and non-null value. Both
                // then call navigateUpSafely on the controller without using the number.
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            }
            case 3: {
                ((Long) argument).longValue();
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            }
            case 2: {
                ((Double) argument).doubleValue();
                Timber.Forest.l("ComposeNavigation");
                Timber.Forest.b("Navigating to Solar System 3D from favorites tab");
                NavController.f(navHostController, "solar_system_3d");
                return unit;
            }
            case 1: {
                final String targetRoute = (String) argument;
                // Reads the same entry as the builder branches, but keeps null where anything is
                // missing. Both currentRoute and id stay null if there is no entry or no
                // destination.
                final NavBackStackEntry entry = navHostController.b.g();
                Integer id = null;
                final NavDestination destination = (entry != null) ? entry.o : null;
                String currentRoute;
                if (destination != null) {
                    currentRoute = destination.getRoute();
                } else {
                    currentRoute = null;
                }
                if (entry != null) {
                    final NavDestination entryDestination = entry.o;
                    if (entryDestination != null) {
                        id = entryDestination.getId();
                    }
                }
                // The current and target routes both pass through extractRouteName before going
                // into SwitchLambda2 with 8 and the destination id. The target route itself goes
                // to navHostController.e unchanged.
                final String stripRouteArgs = MobileObservatoryAppKt.extractRouteName(currentRoute);
                navHostController.e(targetRoute, new SwitchLambda2(8, id, stripRouteArgs, MobileObservatoryAppKt.extractRouteName(targetRoute)));
                return unit;
            }
            case 0:
                ((DisposableEffectScope) argument).getClass();
                // Unlike every other branch, this returns the library's onDispose object built
                // around the controller, which a DisposableEffect keeps as its result. A null
                // scope throws at getClass.
                return new DestinationsNavHostKt$HandleNavGraphRegistry$lambda$0$0$$inlined$onDispose$1(navHostController);
            default: {
                final NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) argument;
                final NavBackStackEntry entry = navHostController.b.g();
                if (entry != null) {
                    final NavDestination destination = entry.o;
                    if (destination != null) {
                        final String route = destination.getRoute();
                        if (route != null) {
                            str = route;
                        }
                    }
                }
                // Reached for ids 26 and up and for negative ids; it runs the same steps as ids 21
                // to 25.
                final PopUpToBuilder popUpToBuilder = PopUpToHelper.popUpTo(navOptionsBuilder, str, -1);
                popUpToBuilder.a = true;
                navOptionsBuilder.f = true;
                navOptionsBuilder.g = popUpToBuilder.b;
                navOptionsBuilder.b = true;
                return unit;
            }
        }
    }
}
