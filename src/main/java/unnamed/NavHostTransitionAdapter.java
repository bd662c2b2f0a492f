/*
 * Wraps a navigator, two transition functions and a mutable state so they can be passed wherever a
 * one-argument function of an AnimatedContentTransitionScope is expected. Variant 0 forwards to
 * NavHostKt.C, and every other variant forwards to NavHostKt.b, both with the same five values.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;

public final class NavHostTransitionAdapter implements Function1 {
    /**
     * Only 0 is tested, so every non-zero value takes the NavHostKt.b path.
     */
    public final int variant;
    public final ComposeNavigator navigator;
    public final Function1 firstTransition;
    public final Function1 secondTransition;
    public final MutableState state;

    /**
     * The variant comes last here but is stored first; the other four values are kept as given.
     */
    public NavHostTransitionAdapter(ComposeNavigator composeNavigator, Function1 firstTransition, Function1 secondTransition, MutableState mutableState, int variant) {
        this.variant = variant;
        this.navigator = composeNavigator;
        this.firstTransition = firstTransition;
        this.secondTransition = secondTransition;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        MutableState mutableState = this.state;
        Function1 second = this.secondTransition;
        Function1 first = this.firstTransition;
        ComposeNavigator composeNavigator = this.navigator;
        // Throws ClassCastException if the argument is not an AnimatedContentTransitionScope.
        AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope) obj;
        switch (i) {
            case 0:
                return NavHostKt.C(composeNavigator, first, second, mutableState, animatedContentTransitionScope);
            default:
                return NavHostKt.b(composeNavigator, first, second, mutableState, animatedContentTransitionScope);
        }
    }
}
