/*
 * Wraps a NavHostController and an int id as a no-argument callback, and invoke uses the id to
 * pick one navigation action on that controller. Ids 13, 14, 24 and 27, plus any id with no case
 * of its own, call NavController.f with a fixed route string; the other ids from 0 to 28 call
 * NavControllerExtensionsKt.navigateUpSafely. Both fields are final, so one instance repeats the
 * same action each time it is invoked, and it always returns Unit.INSTANCE.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.core.navigation.NavControllerExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A caller builds one instance per id and controller pair, and nothing here stores navigation
 * results.
 */
public final class NavigationLambda2 implements Function0 {
    public final int id;
    /**
     * This is the controller every branch acts on, and this class never checks it for null.
     */
    public final NavHostController navHostController;

    /**
     * The constructor takes the controller before the id, the reverse of the field order, and
     * assigns both without validation.
     */
    public NavigationLambda2(NavHostController navHostController, int id) {
        this.id = id;
        this.navHostController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        NavHostController navHostController = this.navHostController;
        // For example, an id of 5 reaches navigateUpSafely, 14 passes "location", and 40 falls to
        // default and passes "equipment_select".
        switch (id) {
            case 0:
                // Ids 0 to 12 all take this same up-navigation call.
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 1:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 2:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 3:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 4:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 5:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 6:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 7:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 8:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 9:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 10:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 11:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 12:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 13:
                // Ids 13 and 14 differ only in the route string, "location_settings" versus
                // "location".
                NavController.f(navHostController, "location_settings");
                return unit;
            case 14:
                NavController.f(navHostController, "location");
                return unit;
            case 15:
                // Ids 15 to 23 repeat the up-navigation call.
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 16:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 17:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 18:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 19:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 20:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 21:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 22:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 23:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 24:
                // The whole route, path segments included, is one literal, so nothing about it
                // varies at runtime.
                NavController.f(navHostController, "object_detail/ID10SolarSystem0/SolarSystem");
                return unit;
            case 25:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 26:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 27:
                // Id 27 and default pass the same route, so any unmatched id, negatives included,
                // behaves like 27.
                NavController.f(navHostController, "equipment_select");
                return unit;
            case 28:
                // Id 28 is the highest id with its own case, and it navigates up.
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            default:
                NavController.f(navHostController, "equipment_select");
                return unit;
        }
    }
}
