/*
 * Builds navigation route strings from two callback arguments and hands them to the held
 * NavHostController. The lambdaId fixed at construction chooses the route shape. Every branch
 * casts its two arguments, rejects nulls through getClass, and percent-encodes string parts with
 * Uri.encode. Most branches pass the finished route to NavController.f; id 13 instead passes it to
 * navController.e with a new ActionDispatcher(17). Five shapes occur: object_detail/{a}/{b},
 * favorite_list_detail/{id}?listName=..., observing_list_detail/{id}?listName=...,
 * objects_sky_area/{area}?title=... and the fixed sky_view. The instance keeps no mutable state of
 * its own, and each branch returns Unit.INSTANCE.
 */
package unnamed;

import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * One class serves many call sites: each instance is bound to one controller and one lambdaId, and
 * invoke switches on that id on every call instead of holding a separate handler per route.
 */
public final class NavRouteHandler implements Function2 {
    /**
     * Set once per instance and read on every call to pick a branch, so two instances sharing one
     * controller can still build different routes.
     */
    public final int lambdaId;
    /**
     * Receives every route this instance builds; being final, it always targets the controller
     * given at construction.
     */
    public final NavHostController navController;

    /**
     * The id is stored without a range check, so an out-of-range value is only noticed through the
     * default branch, including its cast of p1 to Long.
     */
    public NavRouteHandler(NavHostController navHostController, int lambdaId) {
        this.lambdaId = lambdaId;
        this.navController = navHostController;
    }

    /**
     * A wrong argument type fails with ClassCastException at the cast, and a null fails with
     * NullPointerException at getClass or at unboxing; either way the call stops before any route
     * is passed on.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        NavController navController = this.navController;
        // Branches with the same route shape have identical bodies, apart from id 13, so the id
        // only decides which shape is built and which controller call receives it.
        switch (id) {
            // Ids 0, 4, 8, 15, 18, 19 and 22 build the two-segment object_detail route.
            case 0: {
                String firstSegment = (String) p1;
                String secondSegment = (String) p2;
                // getClass is called only for its side effect: on a null string it throws
                // NullPointerException here, so a null segment stops the call before any route is
                // built.
                firstSegment.getClass();
                secondSegment.getClass();
                // Each segment is encoded on its own, so a slash or question mark inside it cannot
                // add a path segment or start the query. For example, "M 31" and "A/B" yield
                // object_detail/M%2031/A%2FB. The literal slash between the segments is added
                // after encoding and stays a separator.
                NavController.f(navController, "object_detail/" + Uri.encode(firstSegment) + "/" + Uri.encode(secondSegment));
                return unit;
            }
            // Ids 1, 5, 7, 9, 11, 16, 20, 23 and 26 build the favorite_list_detail route; p1 must
            // be a non-null Long because it is unboxed to a primitive.
            case 1: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("favorite_list_detail/");
                // The id is appended as a plain decimal number and needs no encoding; a negative
                // id keeps its minus sign, as in favorite_list_detail/-5.
                sb.append(listId);
                sb.append("?listName=");
                // Only the name is encoded, because it sits in the query. With id 42 and name "M &
                // NGC" the route becomes favorite_list_detail/42?listName=M%20%26%20NGC, so the
                // ampersand cannot split off a second query parameter.
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            // Ids 2, 6, 10, 12, 17, 21, 24, 25 and the default build observing_list_detail the
            // same way, differing from the favorites branches only in the prefix.
            case 2: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            // Id 3 is the only branch that places two encoded strings in different parts of the
            // route. The area becomes a path segment and the title a query value, so "Orion" and
            // "Belt stars" give objects_sky_area/Orion?title=Belt%20stars.
            case 3: {
                String area = (String) p1;
                String title = (String) p2;
                area.getClass();
                title.getClass();
                NavController.f(navController, "objects_sky_area/" + Uri.encode(area) + "?title=" + Uri.encode(title));
                return unit;
            }
            case 4: {
                String firstSegment = (String) p1;
                String secondSegment = (String) p2;
                firstSegment.getClass();
                secondSegment.getClass();
                NavController.f(navController, "object_detail/" + Uri.encode(firstSegment) + "/" + Uri.encode(secondSegment));
                return unit;
            }
            case 5: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("favorite_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 6: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 7: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("favorite_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 8: {
                String firstSegment = (String) p1;
                String secondSegment = (String) p2;
                firstSegment.getClass();
                secondSegment.getClass();
                NavController.f(navController, "object_detail/" + Uri.encode(firstSegment) + "/" + Uri.encode(secondSegment));
                return unit;
            }
            case 9: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("favorite_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 10: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 11: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("favorite_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 12: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            // Id 13 builds the same observing_list_detail route as id 2, but it is the only branch
            // that calls navController.e and passes a second argument, a new ActionDispatcher(17),
            // instead of using NavController.f.
            case 13: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                navController.e(sb.toString(), new ActionDispatcher(17));
                return unit;
            }
            // Id 14 ignores the values of its arguments but still requires a non-null Double and a
            // non-null Integer: the casts and getClass calls throw on anything else before the
            // route is sent.
            case 14: {
                ((Double) p1).getClass();
                ((Integer) p2).getClass();
                Timber.Forest forest = Timber.Forest;
                forest.l("ComposeNavigation");
                forest.b("Navigating to SkyView from favorites tab");
                // The route is a constant with no parameters, so nothing here needs encoding.
                NavController.f(navController, "sky_view");
                return unit;
            }
            case 15: {
                String firstSegment = (String) p1;
                String secondSegment = (String) p2;
                firstSegment.getClass();
                secondSegment.getClass();
                NavController.f(navController, "object_detail/" + Uri.encode(firstSegment) + "/" + Uri.encode(secondSegment));
                return unit;
            }
            case 16: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("favorite_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 17: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 18: {
                String firstSegment = (String) p1;
                String secondSegment = (String) p2;
                firstSegment.getClass();
                secondSegment.getClass();
                NavController.f(navController, "object_detail/" + Uri.encode(firstSegment) + "/" + Uri.encode(secondSegment));
                return unit;
            }
            // Ids 18 and 19 sit next to each other with the same body, so either one yields the
            // same object_detail route for the same arguments.
            case 19: {
                String firstSegment = (String) p1;
                String secondSegment = (String) p2;
                firstSegment.getClass();
                secondSegment.getClass();
                NavController.f(navController, "object_detail/" + Uri.encode(firstSegment) + "/" + Uri.encode(secondSegment));
                return unit;
            }
            case 20: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("favorite_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 21: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 22: {
                String firstSegment = (String) p1;
                String secondSegment = (String) p2;
                firstSegment.getClass();
                secondSegment.getClass();
                NavController.f(navController, "object_detail/" + Uri.encode(firstSegment) + "/" + Uri.encode(secondSegment));
                return unit;
            }
            case 23: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("favorite_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 24: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 25: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            case 26: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("favorite_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
            // Catch-all for every id outside 0 to 26, negatives included. Its body matches the
            // explicit observing_list_detail cases, so giving such an id its own case would change
            // the route that id produces.
            default: {
                long listId = ((Long) p1).longValue();
                String listName = (String) p2;
                listName.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append("observing_list_detail/");
                sb.append(listId);
                sb.append("?listName=");
                listName = Uri.encode(listName);
                sb.append(listName);
                NavController.f(navController, sb.toString());
                return unit;
            }
        }
    }
}
