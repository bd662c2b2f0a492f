/*
 * Serves as a Function1 in three forms, chosen by variant. Variants 0 and 1 ignore the value of
 * their Integer argument and return the captured object. Any other variant takes a NavDestination,
 * copies each argument entry as its key mapped to that NavArgument's a field into a new map, and
 * returns RouteSerializerKt.e applied to the captured object and that map.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.navigation.NavArgument;
import androidx.navigation.NavDestination;
import androidx.navigation.serialization.RouteSerializerKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class RouteSerializerLambda implements Function1 {
    public final int variant;
    public final Object captured;

    public RouteSerializerLambda(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                ((Integer) arg).getClass();
                // Unused read; only forces LazyGridIntervalContent to be initialised.
                // The Integer argument does not affect the result.
                return this.captured;
            case 1:
                ((Integer) arg).getClass();
                // Like variant 0, a null or non-Integer argument throws before the captured object
                // is returned.
                return this.captured;
            default:
                NavDestination navDestination = (NavDestination) arg;
                navDestination.getClass();
                Map arguments = navDestination.getArguments();
                // The map is sized up front from the argument count. For 4 arguments, mapCapacity
                // gives 4 / 0.75 + 1, truncated to 6.
                LinkedHashMap argumentMap = new LinkedHashMap<>(MapsKt.mapCapacity(arguments.size()));
                // LinkedHashMap keeps the iteration order of getArguments. An empty argument map
                // gives an empty result map.
                for (Map.Entry entry : (Set<Map.Entry>) arguments.entrySet()) {
                    argumentMap.put(entry.getKey(), ((NavArgument) entry.getValue()).a);
                }
                return RouteSerializerKt.e(this.captured, argumentMap);
        }
    }
}
