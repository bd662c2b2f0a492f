/*
 * Adapts a captured two-argument function to a three-argument call site, with kind choosing how.
 * The scope kinds (0, 2 through 8, and the default) cast p0 to a layout or animation scope and p1
 * to a Composer. They hand both, with the content lambda and the Int flags, to a helper in the
 * matching component file and return whatever that helper returns. Kinds 1, 9 and 10 instead treat
 * all three arguments as strings, check them, call content with the first two and return Unit.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.CometVisibilityGuideCardKt;
import com.sollazo.designsystem.component.MOBadgeKt;
import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.designsystem.component.SatelliteEarthMapCardKt;
import com.sollazo.feature.events.presentation.components.ObjectEventsCardKt;
import com.sollazo.feature.menu.presentation.components.MenuGridKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.mobileobservatorypro.navigation.ComposableSingletons$MobileObservatoryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda3 implements Function3 {
    /**
     * The wrapped lambda: scope kinds pass it on to a helper, and string kinds invoke it directly
     * with two strings.
     */
    public final Function2 content;
    /**
     * Selects the branch in invoke; 0 through 10 have their own cases, and every other value runs
     * the AnimatedVisibilityScope branch.
     */
    public final int kind;

    public ComposableLambda3(int kind, Function2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function2 content = this.content;
        switch (kind) {
            case 0: {
                RowScope rowScope = (RowScope) p0;
                Composer composer = (Composer) p1;
                // Returns the helper's result as it is, so the caller gets whatever rowContent
                // produces rather than a fixed Unit.
                return CometVisibilityGuideCardKt.rowContent(content, rowScope, composer, (Integer) p2);
            }
            // All three arguments are cast to String, so a non-String argument throws
            // ClassCastException before any check runs.
            case 1: {
                String first = (String) p0;
                String second = (String) p1;
                String third = (String) p2;
                ComposableSingletons$MobileObservatoryAppKt singletons = ComposableSingletons$MobileObservatoryAppKt.INSTANCE;
                // Runs on all three strings before content is called, so content runs only if this
                // call returns normally.
                StringChecks.checkAll(first, second, third);
                // content is a Function2, so only the first two strings reach it.
                content.invoke(first, second);
                return unit;
            }
            case 2: {
                BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                return MOBadgeKt.invokeContent(content, boxScope, composer, (Integer) p2);
            }
            case 3: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                // Kinds 3, 4 and 5 pass identical arguments and differ only in which drawer helper
                // receives them.
                return MONavigationDrawerKt.invokePermanentSheetContent(content, columnScope, composer, (Integer) p2);
            }
            case 4: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                return MONavigationDrawerKt.invokeModalSheetContent(content, columnScope, composer, (Integer) p2);
            }
            case 5: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                return MONavigationDrawerKt.invokeDismissibleSheetContent(content, columnScope, composer, (Integer) p2);
            }
            case 6: {
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) p0;
                Composer composer = (Composer) p1;
                return MenuGridKt.menuGridItemContent(content, lazyGridItemScope, composer, (Integer) p2);
            }
            case 7: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                return ObjectEventsCardKt.renderContentLambda(content, columnScope, composer, (Integer) p2);
            }
            case 8: {
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                return SatelliteEarthMapCardKt.cardContent(content, columnScope, composer, (Integer) p2);
            }
            case 9: {
                String first = (String) p0;
                String second = (String) p1;
                String third = (String) p2;
                // getClass throws NullPointerException for a null first or second string; the
                // third is cast but not checked.
                first.getClass();
                second.getClass();
                content.invoke(first, second);
                return unit;
            }
            case 10: {
                String first = (String) p0;
                String second = (String) p1;
                String third = (String) p2;
                // Runs the same checks and call as kind 9.
                first.getClass();
                second.getClass();
                content.invoke(first, second);
                return unit;
            }
            // Catches kind 11 and any value outside 0 to 10, including negative ones.
            default: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) p0;
                Composer composer = (Composer) p1;
                return SolarSystem3DScreenKt.satelliteLegendContent(content, animatedVisibilityScope, composer, (Integer) p2);
            }
        }
    }
}
