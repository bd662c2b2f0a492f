/*
 * Captures every argument of a navigation host call so it can be replayed later as a two-argument
 * composable callback. The constructor chosen fixes which of two NavHostKt entry points is used:
 * the first stores index 0, the second index 1. On invoke, the stored values plus the Composer and
 * change flags passed by the caller go to host. Host forwards them unchanged apart from one cast.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class NavHostContent implements Function2 {
    public final int index;
    public final NavHostController navController;
    /**
     * Typed Object because the first constructor accepts any value here, while the second stores
     * its KClass parameter here.
     */
    public final Object routeClass;
    public final Modifier modifier;
    public final Alignment alignment;
    public final KClass route;
    public final Map typeMap;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    public final Function1 builder;
    /**
     * changed, changed1 and defaultMask are fixed at construction, unlike the flags that invoke
     * receives on every call.
     */
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    /**
     * The order here is controller, routeClass, modifier, alignment, route, and host passes them
     * back to g in that same order.
     */
    public NavHostContent(NavHostController navHostController, Object routeClass, Modifier modifier, Alignment alignment, KClass route, Map typeMap, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function1 builder, int changed, int changed1, int defaultMask) {
        this.index = 0;
        this.navController = navHostController;
        this.routeClass = routeClass;
        this.modifier = modifier;
        this.alignment = alignment;
        this.route = route;
        this.typeMap = typeMap;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.builder = builder;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    /**
     * Its second parameter goes into route and its fifth into routeClass, the reverse slots of the
     * first constructor. This way h receives them in the order this constructor took them.
     */
    public NavHostContent(NavHostController navHostController, KClass route, Modifier modifier, Alignment alignment, KClass routeClass, Map typeMap, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function1 builder, int changed, int changed1, int defaultMask) {
        this.index = 1;
        this.navController = navHostController;
        this.route = route;
        this.modifier = modifier;
        this.alignment = alignment;
        this.routeClass = routeClass;
        this.typeMap = typeMap;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.builder = builder;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The Composer cast and the Integer unboxing fail on a wrong type or null, before host
        // runs.
        return NavHostContent.host(this.index, this.navController, this.routeClass, this.modifier, this.alignment, this.route, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.builder, this.changed, this.changed1, this.defaultMask, (Composer) composer, (Integer) changedFlags);
    }

    // The second constructor stores a KClass in routeClass, which the default case casts back.
    private static Object host(int index, NavHostController navHostController, Object routeClass, Modifier modifier, Alignment alignment, KClass route, Map typeMap, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function1 builder, int changed, int changed1, int defaultMask, Composer composer, int changedFlags) {
        // Only 0 and 1 are ever stored, so the default branch serves exactly the second
        // constructor.
        switch (index) {
            case 0: {
                // Example: an object built by the first constructor with routeClass R and route K
                // calls g with R second and K fifth.
                return NavHostKt.g(navHostController, routeClass, modifier, alignment, route, typeMap, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder, changed, changed1, defaultMask, composer, changedFlags);
            }
            default: {
                return NavHostKt.h(navHostController, route, modifier, alignment, (KClass) routeClass, typeMap, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder, changed, changed1, defaultMask, composer, changedFlags);
            }
        }
    }
}
