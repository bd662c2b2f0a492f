/*
 * Turns a call to AndroidExternalSurface into a function of a Composer and an Integer, with all of
 * the call's other arguments kept in fields. On each invocation the Composer comes from the first
 * argument, and the stored flags in argument7 are adjusted before the call is forwarded.
 */
package unnamed;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExternalSurfaceComposableLambda implements Function2 {
    public final Modifier argument;
    public final boolean argument2;
    public final long argument3;
    public final int argument4;
    public final boolean argument5;
    public final Function1 argument6;
    public final int argument7;
    public final int argument8;

    public ExternalSurfaceComposableLambda(Modifier modifier, boolean argument2, long argument3, int argument4, boolean argument5, Function1 function1, int argument7, int argument8) {
        this.argument = modifier;
        this.argument2 = argument2;
        this.argument3 = argument3;
        this.argument4 = argument4;
        this.argument5 = argument5;
        this.argument6 = function1;
        this.argument7 = argument7;
        this.argument8 = argument8;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // The second argument is unboxed only to enforce its Integer type; its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Sets the low bit of argument7 before updateChangedFlags, so 6 becomes 7 and 7 stays 7.
        // argument8 is passed on untouched.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.argument7 | 1);
        AndroidExternalSurface_androidKt.AndroidExternalSurface_58FFMhA(this.argument, this.argument2, this.argument3, this.argument4, this.argument5, this.argument6, composer, changedFlags, this.argument8);
        return Unit.INSTANCE;
    }
}
