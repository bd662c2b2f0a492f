/*
 * Turns one callback value into an analytics event: the number given at construction picks one of
 * seven event shapes, invoke casts its argument to the type that shape expects, builds a map of
 * string pairs and hands the event name and map to AnalyticsManager.logEvent, then returns
 * Unit.INSTANCE. No state changes between calls, so one instance can be invoked any number of
 * times.
 */
package unnamed;

import com.sollazo.core.telescope.model.TelescopeConnectionState;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class AnalyticsEventFunction implements Function1 {
    public final AnalyticsManager analyticsManager;
    /**
     * Fixed selector for invoke: 0 to 5 pick the matching case, and every other value, negatives
     * included, falls to the connect_error event.
     */
    public final int switching_field;

    public AnalyticsEventFunction(AnalyticsManager analyticsManager, int i) {
        this.switching_field = i;
        this.analyticsManager = analyticsManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.switching_field) {
            case 0:
                // Needs a Boolean: true is logged as granted and false as denied, a non-Boolean
                // throws ClassCastException and null fails on unboxing.
                this.analyticsManager.logEvent("permission_flow", MapsKt.mapOf(new Pair("permission", "camera"), new Pair("action", "result"), new Pair("status", ((Boolean) it).booleanValue() ? "granted" : "denied"), new Pair("permission_source", "augmented_sky_view")));
                return Unit.INSTANCE;
            case 1:
                // true selects star_trails and false selects real_sky.
                this.analyticsManager.logEvent("fov_image_saved", MapsKt.mapOf(new Pair("share_source", "astro_calculators"), new Pair("mode", ((Boolean) it).booleanValue() ? "star_trails" : "real_sky")));
                return Unit.INSTANCE;
            case 2:
                // The String argument is logged unchanged as the mode.
                this.analyticsManager.logEvent("fov_generation", MapsKt.mapOf(new Pair("action", "generate_requested"), new Pair("mode", (String) it), new Pair("share_source", "astro_calculators")));
                return Unit.INSTANCE;
            case 3:
                this.analyticsManager.logEvent("permission_flow", MapsKt.mapOf(new Pair("permission", "location"), new Pair("action", "result"), new Pair("status", ((Boolean) it).booleanValue() ? "granted" : "denied"), new Pair("permission_source", "location_screen")));
                return Unit.INSTANCE;
            case 4:
                this.analyticsManager.logEvent("telescope_funnel", MapsKt.mapOf(new Pair("action", "connect_attempt"), new Pair("mode", (String) it), new Pair("share_source", "telescope_connection")));
                return Unit.INSTANCE;
            case 5: {
                AnalyticsManager manager = this.analyticsManager;
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair("action", "connection_state");
                // Locale.ROOT keeps the lowercasing independent of the device language, so a
                // constant named FOO_BAR is logged as foo_bar on every device.
                String status = ((TelescopeConnectionState) it).name().toLowerCase(Locale.ROOT);
                pairs[1] = new Pair("status", status);
                pairs[2] = new Pair("share_source", "telescope_connection");
                manager.logEvent("telescope_funnel", MapsKt.mapOf(pairs));
                return Unit.INSTANCE;
            }
            // Reached by any selector outside 0 to 5; the String argument becomes the status
            // value.
            default: {
                AnalyticsManager manager = this.analyticsManager;
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair("action", "connect_error");
                String error = (String) it;
                pairs[1] = new Pair("status", error);
                pairs[2] = new Pair("share_source", "telescope_connection");
                manager.logEvent("telescope_funnel", MapsKt.mapOf(pairs));
                return Unit.INSTANCE;
            }
        }
    }
}
