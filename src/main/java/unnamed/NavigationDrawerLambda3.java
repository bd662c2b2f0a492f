/*
 * Holds the arguments for NavigationDrawerKt.a so it can be re-invoked as a Function2 taking a
 * Composer; the second argument is ignored and Unit is returned.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes a navigation drawer part with the captured arguments. */
public final class NavigationDrawerLambda3 implements Function2 {
    public final boolean active;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final long color;
    public final int changed;

    public NavigationDrawerLambda3(boolean active, Function0 firstAction, Function0 secondAction, long color, int changed) {
        this.active = active;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Unlike MoonSpiralTabLambda, changed is passed exactly as stored, with no bit set and no
        // updateChangedFlags call.
        NavigationDrawerKt.a(this.active, this.firstAction, this.secondAction, this.color, composer, this.changed);
        return Unit.INSTANCE;
    }
}
