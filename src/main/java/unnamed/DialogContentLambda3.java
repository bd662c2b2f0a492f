/*
 * Replays one of two toggle-row calls with stored arguments when invoked with a Composer. kind 0
 * targets FlipToggleRowEntry and kind 1 targets displayCompactAutoUpdateToggles. The two
 * constructors differ only in parameter order and in kind. Both fill the same four fields, so
 * invoke passes flag, callback, flag, callback in the same sequence to either target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.draw.DownloadsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda3 implements Function2 {
    public final int kind;
    public final boolean firstFlag;
    public final Function1 firstCallback;
    public final boolean secondFlag;
    public final Function1 secondCallback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public DialogContentLambda3(boolean z, Function1 function1, boolean z2, Function1 function12, Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.firstFlag = z;
        this.firstCallback = function1;
        this.secondFlag = z2;
        this.secondCallback = function12;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * This constructor takes both flags first and both callbacks after, but stores them in the
     * same fields as kind 0. invoke therefore still calls with firstFlag, firstCallback,
     * secondFlag, secondCallback.
     */
    public DialogContentLambda3(boolean z, boolean z2, Function1 function1, Function1 function12, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        // Only 0 is matched explicitly, so kind 1 and any other value take the default branch.
        switch (this.kind) {
            case 0:
                // A null second argument throws NullPointerException through getClass, and its
                // value is otherwise ignored.
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // changed gets bit 0 and goes through updateChangedFlags.
                AstroCalculatorsScreenKt.FlipToggleRowEntry(this.firstFlag, this.firstCallback, this.secondFlag, this.secondCallback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                // The masks are handled as in case 0: changed with bit 0 set goes through
                // updateChangedFlags, and defaults is passed unchanged.
                DownloadsDialogKt.displayCompactAutoUpdateToggles(this.firstFlag, this.firstCallback, this.secondFlag, this.secondCallback, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
