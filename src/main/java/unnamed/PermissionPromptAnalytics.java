/*
 * Logs one "permission_flow" analytics event each time it is invoked, with a fixed three-entry map
 * picked by id, and returns Unit. Id 0 reports the camera prompt being shown from
 * "augmented_sky_view", and any other id reports the location prompt being shown from
 * "location_screen".
 */
package unnamed;

import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class PermissionPromptAnalytics implements Function0 {
    public final AnalyticsManager analytics;
    public final int id;

    public PermissionPromptAnalytics(AnalyticsManager analyticsManager, int i) {
        this.id = i;
        this.analytics = analyticsManager;
    }

    @Override
    public final Object invoke() {
        AnalyticsManager analyticsManager = this.analytics;
        // Only 0 is special. Ids 1, 5 or -1 all log the location event, so a new source needs its
        // own case placed before default.
        switch (this.id) {
            case 0:
                // MapsKt.mapOf builds a new map on each call, so every invocation logs a separate
                // event with the same three keys: permission, action and permission_source.
                analyticsManager.logEvent("permission_flow", MapsKt.mapOf(new Pair("permission", "camera"), new Pair("action", "prompt_shown"), new Pair("permission_source", "augmented_sky_view")));
                return Unit.INSTANCE;
            default:
                analyticsManager.logEvent("permission_flow", MapsKt.mapOf(new Pair("permission", "location"), new Pair("action", "prompt_shown"), new Pair("permission_source", "location_screen")));
                return Unit.INSTANCE;
        }
    }
}
