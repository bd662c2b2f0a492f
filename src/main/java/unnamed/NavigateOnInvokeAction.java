/*
 * Bundles the no-argument callbacks that act on one NavHostController: the number fixed at
 * construction picks a case, each case makes one call with that controller, and invoke then
 * returns Unit.INSTANCE. Three cases pass the controller with a fixed string to NavController.f,
 * and the other twenty-seven all call the same NavControllerExtensionsKt helper, so those
 * instances behave identically whatever their number.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.core.navigation.NavControllerExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateOnInvokeAction implements Function0 {
    /**
     * Fixed at construction; 0, 2 and any value outside 0 to 28 are the only selectors that reach
     * NavController.f.
     */
    public final int switching_field;
    /**
     * Stored as a reference and used on every invoke, so each call acts on the controller's state
     * at that moment, not at construction.
     */
    public final NavHostController navController;

    /**
     * The selector is taken as the last argument.
     */
    public NavigateOnInvokeAction(NavHostController navHostController, int i) {
        this.switching_field = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case returns this shared Unit.INSTANCE; no case returns null or any other value.
        Unit unit = Unit.INSTANCE;
        NavHostController navHostController = this.navController;
        switch (this.switching_field) {
            case 0:
                NavController.f(navHostController, "telescope_alignment");
                return unit;
            case 1:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 2:
                // The string is passed as one literal with its slashes in place; nothing here
                // builds or escapes its segments.
                NavController.f(navHostController, "object_detail/ID10SolarSystem1/SolarSystem");
                return unit;
            // Cases 3 to 28 repeat case 1 exactly; each has its own branch with no fall-through,
            // so changing one of them affects only that selector.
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
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 14:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 15:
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
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 25:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 26:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 27:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            case 28:
                NavControllerExtensionsKt.navigateUpSafely(navHostController);
                return unit;
            // Covers 29, negatives and every larger selector, so an out-of-range number still
            // calls NavController.f with observation_logs rather than throwing.
            default:
                NavController.f(navHostController, "observation_logs");
                return unit;
        }
    }
}
