/*
 * Wraps one of many static composable-content functions behind a single Function2, selected by an
 * integer fixed at construction. Each invoke casts its two arguments to Composer and Integer,
 * forwards them, and returns whatever the chosen function returns. Indices 0 through 28 each reach
 * one specific function. Every other value, including negatives and numbers above 28, lands on the
 * default branch. The object holds no state but the index, so one instance can be invoked any
 * number of times with the same routing.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MOProgressIndicatorKt;
import com.sollazo.designsystem.component.ComposableSingletons$MORedFilterOverlayKt;
import com.sollazo.designsystem.component.ComposableSingletons$MORedFilterSettingsKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOResponsiveCardLayoutKt;
import com.sollazo.designsystem.component.ComposableSingletons$MORiseTransitSetCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOScaffoldKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOSegmentedControlKt;
import com.sollazo.designsystem.component.selection.ComposableSingletons$MOSelectMultipleActionKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonRouter implements Function2 {
    /**
     * Chooses the target function; it is final, so an instance always routes to the same function.
     */
    public final int index;

    public ComposableSingletonRouter(int index) {
        this.index = index;
    }

    /**
     * The casts below throw ClassCastException if the caller passes anything other than a Composer
     * and an Integer; the Integer is forwarded boxed, not unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.index;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Indices group by owner: 0 progress indicator, 1 red filter overlay, 2 and 3 red filter
        // settings, 4 to 20 responsive card layout, 21 and 22 rise-transit card, 23 to 27
        // scaffold, 28 segmented control.
        switch (index) {
            case 0:
                return ComposableSingletons$MOProgressIndicatorKt.a(composer, changed);
            case 1:
                return ComposableSingletons$MORedFilterOverlayKt.a(composer, changed);
            case 2:
                // Index 2 maps to b and index 3 to a, so the index order does not follow the
                // callee names; swapping the numbers swaps which content appears.
                return ComposableSingletons$MORedFilterSettingsKt.b(composer, changed);
            case 3:
                return ComposableSingletons$MORedFilterSettingsKt.a(composer, changed);
            case 4:
                // Seventeen consecutive indices, 4 to 20, target the responsive card layout
                // functions in an unsorted order; for example, index 7 calls p and index 8 calls
                // c.
                return ComposableSingletons$MOResponsiveCardLayoutKt.f(composer, changed);
            case 5:
                return ComposableSingletons$MOResponsiveCardLayoutKt.h(composer, changed);
            case 6:
                return ComposableSingletons$MOResponsiveCardLayoutKt.a(composer, changed);
            case 7:
                return ComposableSingletons$MOResponsiveCardLayoutKt.p(composer, changed);
            case 8:
                return ComposableSingletons$MOResponsiveCardLayoutKt.c(composer, changed);
            case 9:
                return ComposableSingletons$MOResponsiveCardLayoutKt.l(composer, changed);
            case 10:
                return ComposableSingletons$MOResponsiveCardLayoutKt.g(composer, changed);
            case 11:
                return ComposableSingletons$MOResponsiveCardLayoutKt.j(composer, changed);
            case 12:
                return ComposableSingletons$MOResponsiveCardLayoutKt.d(composer, changed);
            case 13:
                return ComposableSingletons$MOResponsiveCardLayoutKt.k(composer, changed);
            case 14:
                return ComposableSingletons$MOResponsiveCardLayoutKt.o(composer, changed);
            case 15:
                return ComposableSingletons$MOResponsiveCardLayoutKt.n(composer, changed);
            case 16:
                return ComposableSingletons$MOResponsiveCardLayoutKt.q(composer, changed);
            case 17:
                return ComposableSingletons$MOResponsiveCardLayoutKt.m(composer, changed);
            case 18:
                return ComposableSingletons$MOResponsiveCardLayoutKt.b(composer, changed);
            case 19:
                return ComposableSingletons$MOResponsiveCardLayoutKt.e(composer, changed);
            case 20:
                return ComposableSingletons$MOResponsiveCardLayoutKt.i(composer, changed);
            case 21:
                return ComposableSingletons$MORiseTransitSetCardKt.a(composer, changed);
            case 22:
                return ComposableSingletons$MORiseTransitSetCardKt.b(composer, changed);
            case 23:
                return ComposableSingletons$MOScaffoldKt.b(composer, changed);
            case 24:
                return ComposableSingletons$MOScaffoldKt.e(composer, changed);
            case 25:
                return ComposableSingletons$MOScaffoldKt.j(composer, changed);
            case 26:
                return ComposableSingletons$MOScaffoldKt.i(composer, changed);
            case 27:
                return ComposableSingletons$MOScaffoldKt.d(composer, changed);
            case 28:
                return ComposableSingletons$MOSegmentedControlKt.a(composer, changed);
            // Catches index 29 and any unexpected value, so an out-of-range index renders the
            // multiple-selection content instead of failing.
            default:
                return ComposableSingletons$MOSelectMultipleActionKt.a(composer, changed);
        }
    }
}
