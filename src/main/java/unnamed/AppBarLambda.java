/*
 * Captures the arguments of an app bar call and replays them each time it is invoked with a
 * composer. The kind fixed at construction picks the target: 0 calls AppBarColumn, and any other
 * value calls AppBarRow. Both targets get the same content, modifier, alignment, action callback
 * and flag words.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda implements Function2 {

    /**
     * Only 0 is tested in invoke, so 1, 2 or -1 all lead to AppBarRow.
     */
    public final int kind;
    public final Function3 content;
    public final Modifier modifier;
    public final int alignment;
    public final Function1 onAction;
    public final int changedFlags;
    public final int changedFlags1;

    public AppBarLambda(Function3 content, Modifier modifier, int alignment, Function1 onAction, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.alignment = alignment;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.changedFlags;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 1 on the captured flags and passing them through updateChangedFlags
                // follows the Compose convention for re-invoking a composable from its restart
                // scope. The changed value passed in is unboxed and then dropped.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // changedFlags1 goes through as captured, without updateChangedFlags.
                AppBarColumnKt.AppBarColumn(this.content, this.modifier, this.alignment, this.onAction, composer, updatedFlags, this.changedFlags1);
                return unit;
            default:
                Composer rowComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int rowFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AppBarRowKt.AppBarRow(this.content, this.modifier, this.alignment, this.onAction, rowComposer, rowFlags, this.changedFlags1);
                return unit;
        }
    }
}
