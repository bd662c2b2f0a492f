/*
 * Works as a no-argument callback. On invoke it passes a fixed route key to routeProvider, casts
 * the returned value to String, and hands it with the stored NavHostController to the static
 * NavController.f. It returns Unit.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Navigates to the sky quality screen (0) or its map (any other value)
public final class SkyQualityNavigator implements Function0 {
    public final int i;
    public final NavHostController navController;
    public final Function1 routeProvider;

    public SkyQualityNavigator(NavHostController navController, Function1 routeProvider, int i) {
        this.i = i;
        this.navController = navController;
        this.routeProvider = routeProvider;
    }

    @Override
    public final Object invoke() {
        NavHostController navHostController = this.navController;
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.routeProvider;
        switch (this.i) {
            // A routeProvider result that is not a String throws ClassCastException before
            // NavController.f runs; a null result passes the cast.
            case 0: NavController.f(navHostController, (String) function1.invoke("sky_quality"));
            return unit;
            default: NavController.f(navHostController, (String) function1.invoke("sky_quality_map"));
            return unit;
        }
    }
}
