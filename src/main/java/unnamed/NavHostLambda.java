/*
 * Forwards a full set of NavHost arguments to one of three NavHostKt functions, as a function of a
 * composer and an int, which is the form Compose uses to run a composable again. The mode chosen
 * by the caller selects NavHostKt.i for 0, NavHostKt.f for 1, and NavHostKt.e for any other value.
 * The incoming int is unboxed and passed last, after the two stored flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostLambda implements Function2 {
    public final int mode;
    public final NavHostController controller;
    public final NavGraph graph;
    public final Modifier modifier;
    public final Alignment alignment;
    /**
     * The four transition functions and sizeTransform are stored and passed on but never invoked
     * here.
     */
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * mode is the last parameter but the first field assigned. Every value above 1 selects the
     * default branch.
     */
    public NavHostLambda(NavHostController navHostController, NavGraph navGraph, Modifier modifier, Alignment alignment, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, int changedFlags, int changedFlags2, int mode) {
        this.mode = mode;
        this.controller = navHostController;
        this.graph = navGraph;
        this.modifier = modifier;
        this.alignment = alignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All three branches pass the stored fields in the same fixed order, so changing the field
        // order here affects every target equally.
        switch (this.mode) {
            case 0:
                return NavHostKt.i(this.controller, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changedFlags, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return NavHostKt.f(this.controller, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changedFlags, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NavHostKt.e(this.controller, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changedFlags, this.changedFlags2, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
