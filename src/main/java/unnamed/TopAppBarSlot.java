/*
 * Acts as a row-scoped slot lambda for a top app bar. It forwards four stored flags, a help-center
 * launcher, a label and an actions function, together with the RowScope, Composer and flag word
 * received at invocation, to one of two MOTopAppBarKt functions. Whatever that function returns is
 * returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOHelpCenterLauncher;
import com.sollazo.designsystem.component.MOTopAppBarKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarSlot implements Function3 {
    public final int kind;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final MOHelpCenterLauncher helpCenterLauncher;
    public final String label;
    public final Function2 actions;

    /**
     * The constructor takes kind last, although it is the first field.
     */
    public TopAppBarSlot(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, MOHelpCenterLauncher helpCenterLauncher, String label, Function2 actions, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.helpCenterLauncher = helpCenterLauncher;
        this.label = label;
        this.actions = actions;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unlike the replay wrappers in this set, the caller's flag word is unboxed and passed on
        // untouched, with no updateChangedFlags step.
        int intValue = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Kind 0 calls invokeTrailingActionsRow, and any other kind calls
                // invokeTrailingActions with the same arguments.
                return MOTopAppBarKt.invokeTrailingActionsRow(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.helpCenterLauncher, this.label, this.actions, rowScope, composer, intValue);
            default:
                return MOTopAppBarKt.invokeTrailingActions(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.helpCenterLauncher, this.label, this.actions, rowScope, composer, intValue);
        }
    }
}
