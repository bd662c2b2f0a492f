/*
 * Supplies one of two top app bar slot contents to Compose: variant 0 returns
 * appBarNavigationContent, any other value appBarActionContent. Both receive the same captured
 * flags and back callback plus the composer and the unboxed changed int, and invoke returns
 * whatever that function returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOTopAppBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarLambda5 implements Function2 {

    public final int variant;
    public final Function0 onBack;
    public final boolean showNavigation;
    public final boolean showActions;

    public TopAppBarLambda5(boolean showNavigation, boolean showActions, Function0 onBack, int variant) {
        this.variant = variant;
        this.showNavigation = showNavigation;
        this.showActions = showActions;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null changed argument throws NullPointerException here, before either content function
        // runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                return MOTopAppBarKt.appBarNavigationContent(this.showNavigation, this.showActions, this.onBack, composer, intValue);
            default:
                return MOTopAppBarKt.appBarActionContent(this.showNavigation, this.showActions, this.onBack, composer, intValue);
        }
    }
}
