/*
 * Holds the arguments of one DatePickerHeader call and repeats that call when invoked with a
 * Composer, in the (Composer, Int) -> Unit shape Compose uses to restart a composable's scope.
 * Every field is set once in the constructor, so each repeat passes the same values.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DatePickerHeaderLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 content;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final Function2 headline;
    public final int changed;

    public DatePickerHeaderLambda(Modifier modifier, Function2 content, long containerColor, long contentColor, float tonalElevation, Function2 headline, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.headline = headline;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the captured mask before updateChangedFlags rewrites it. The Int
        // argument from the caller is unboxed only to check its type, and its value is ignored.
        DatePickerKt.DatePickerHeader_pc5RIQQ(this.modifier, this.content, this.containerColor, this.contentColor, this.tonalElevation, this.headline, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
