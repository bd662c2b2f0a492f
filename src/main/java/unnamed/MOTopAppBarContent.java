/*
 * Captures the arguments of the top app bar navigation icon so the icon can be run again from a
 * function that supplies only a composer. invoke forwards the two booleans and the click callback
 * to navigationIcon, and the int second argument is unboxed and discarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MOTopAppBarContent implements Function2 {
    public final Function0 onNavigationClick;
    public final int $changed;

   public final boolean hasNavigationIcon;

   public final boolean scrolled;

    public MOTopAppBarContent(boolean hasNavigationIcon, boolean scrolled, Function0 onNavigationClick, int $changed) {
        this.hasNavigationIcon = hasNavigationIcon;
        this.scrolled = scrolled;
        this.onNavigationClick = onNavigationClick;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer)p0;
        ((Number)p1).intValue();
        // Bit 0 is ORed into the stored mask before updateChangedFlags, so a stored 0 reaches it
        // as 1, and each re-run uses the same mask.
        MOTopAppBarKt.navigationIcon(this.hasNavigationIcon, this.scrolled, this.onNavigationClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
