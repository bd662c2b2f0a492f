/*
 * Zero-argument navigation callbacks on one NavController, with kind choosing the action. Most
 * kinds navigate up through navigateUpSafely; kinds 1 and 6 navigate to fixed routes, kind 4
 * passes a computed boolean to the controller's f, and kind 5 builds and returns a NavInflater
 * instead of Unit. Callers of kind 5 therefore receive a different result type from all other
 * kinds.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavInflater;

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset;
import com.sollazo.mobileobservatorypro.core.navigation.NavControllerExtensionsKt;
import com.sollazo.mobileobservatorypro.navigation.DatabaseObjectListGraphKt;
import com.sollazo.mobileobservatorypro.navigation.SolarSystem3DRoute;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Navigation actions on a {@link NavController}, selected by {@code kind}.
 */
public final class NavigationAction implements Function0 {
    /**
     * Kinds 0, 2, 3 and 7, and any value above 7 or below 0, all run navigateUpSafely.
     */
    public final int kind;
    public final NavController navController;

    public NavigationAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        boolean canNavigateUp = false;
        Unit unit = Unit.INSTANCE;
        NavController navController = this.navController;
        switch (i) {
            case 0: {
                List destinations = DatabaseObjectListGraphKt.destinations;
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            }
            case 1: {
                List destinations = DatabaseObjectListGraphKt.destinations;
                // Builds the route from the EarthSatellites preset and passes it, with the
                // controller, to the static NavController.f.
                NavController.f(navController, SolarSystem3DRoute.toRoute(SolarSystem3DScenePreset.EarthSatellites));
                return unit;
            }
            case 2: {
                List destinations = DatabaseObjectListGraphKt.destinations;
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            }
            case 3: {
                List destinations = DatabaseObjectListGraphKt.destinations;
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            }
            case 4:
                // canNavigateUp is true only when g is set and b() returns more than 1; e.g. g
                // true with b() of 1 leaves it false, and false is passed to f.i.
                if (navController.g && navController.b() > 1) {
                    canNavigateUp = true;
                }
                navController.f.i(canNavigateUp);
                return unit;
            case 5: {
                boolean staticFlag = NavController.i_2;
                // A new inflater is built from the controller's a and b.t on each invoke, so
                // repeated calls return distinct objects.
                return new NavInflater(navController.a, navController.b.t);
            }
            case 6: {
                Timber.Forest forest = Timber.Forest;
                // The Timber calls run before navigation, so their log entries are written even if
                // navigating to "favorites" then throws.
                forest.l("BottomNav");
                forest.b("Navigate to Favorites");
                NavController.f(navController, "favorites");
                return unit;
            }
            case 7:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            default:
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
        }
    }
}
