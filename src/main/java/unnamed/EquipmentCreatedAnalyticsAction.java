/*
 * Runs the follow-up to a successful equipment save or telescope connection: it records one
 * analytics event and then calls navigateUpSafely. The index given at construction picks which
 * equipment type or funnel step is reported. The AnalyticsManager and NavHostController passed in
 * are used on every call. Each branch logs before it navigates.
 */
package unnamed;

import androidx.navigation.NavHostController;

import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.core.navigation.NavControllerExtensionsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class EquipmentCreatedAnalyticsAction implements Function0 {
    /**
     * Chooses the payload: 0 eyepiece, 1 mount, 2 camera, 3 telescope, 4 lens, 5 binoculars, 6 the
     * telescope connection funnel, and any other value filter.
     */
    public final int caseIndex;
    public final AnalyticsManager analyticsManager;
    public final NavHostController navController;

    /**
     * Parameters arrive as index, controller, manager, while the fields are assigned in a
     * different order; positional callers must follow the parameter order.
     */
    public EquipmentCreatedAnalyticsAction(int i, NavHostController navHostController, AnalyticsManager analyticsManager) {
        this.caseIndex = i;
        this.analyticsManager = analyticsManager;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        NavHostController navController = this.navController;
        AnalyticsManager analyticsManager = this.analyticsManager;
        switch (i) {
            case 0:
                // Each equipment branch sends equipment_action with the same three keys,
                // action=create, status=success and equipment_type; only the type value differs.
                analyticsManager.logEvent("equipment_action", MapsKt.mapOf(new Pair("action", "create"), new Pair("status", "success"), new Pair("equipment_type", "eyepiece")));
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 1:
                analyticsManager.logEvent("equipment_action", MapsKt.mapOf(new Pair("action", "create"), new Pair("status", "success"), new Pair("equipment_type", "mount")));
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 2:
                analyticsManager.logEvent("equipment_action", MapsKt.mapOf(new Pair("action", "create"), new Pair("status", "success"), new Pair("equipment_type", "camera")));
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 3:
                analyticsManager.logEvent("equipment_action", MapsKt.mapOf(new Pair("action", "create"), new Pair("status", "success"), new Pair("equipment_type", "telescope")));
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 4:
                analyticsManager.logEvent("equipment_action", MapsKt.mapOf(new Pair("action", "create"), new Pair("status", "success"), new Pair("equipment_type", "lens")));
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 5:
                analyticsManager.logEvent("equipment_action", MapsKt.mapOf(new Pair("action", "create"), new Pair("status", "success"), new Pair("equipment_type", "binoculars")));
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            case 6:
                // Case 6 differs: it logs telescope_funnel with just action=connect_success and
                // share_source, yet still navigates up afterwards.
                analyticsManager.logEvent("telescope_funnel", MapsKt.mapOf(new Pair("action", "connect_success"), new Pair("share_source", "telescope_connection")));
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
            // Index 7 and any unlisted value, negatives included, report equipment_type filter.
            default:
                analyticsManager.logEvent("equipment_action", MapsKt.mapOf(new Pair("action", "create"), new Pair("status", "success"), new Pair("equipment_type", "filter")));
                NavControllerExtensionsKt.navigateUpSafely(navController);
                return unit;
        }
    }
}
