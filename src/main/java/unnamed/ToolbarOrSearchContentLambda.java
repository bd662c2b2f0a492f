/*
 * Dispatches a two-argument composable callback to the top app bar, the quick-access menu bar or
 * the sky-area search form content. It passes the captured flags and enabled value together with
 * the Composer from the first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.designsystem.component.QuickAccessMenuBarKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarOrSearchContentLambda implements Function2 {
    public final int variant;
    public final int changedFlags;
    public final boolean enabled;

    public ToolbarOrSearchContentLambda(boolean enabled, int changedFlags, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 1 and takes changedFlags before enabled, the reverse of the three-argument
     * constructor.
     */
    public ToolbarOrSearchContentLambda(int changedFlags, boolean enabled) {
        this.variant = 1;
        this.changedFlags = changedFlags;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int changedFlags = this.changedFlags;
        boolean enabled = this.enabled;
        Composer composer = (Composer) o;
        Integer changed = (Integer) o1;
        // Variant 0 ignores changed and returns Unit. Every other variant passes changed on and
        // returns the callee's result, and any value other than 0 or 1 reaches the search form.
        switch (variant) {
            case 0:
                MOTopAppBarKt.topAppBarContent(enabled, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                return QuickAccessMenuBarKt.quickAccessMenuBarContent(changedFlags, enabled, composer, changed);
            default:
                return SkyAreaSearchFormKt.skyAreaSearchFormContent(changedFlags, enabled, composer, changed);
        }
    }
}
