/*
 * Composable content lambda for the selection-mode top bar that passes its branch, both stored
 * colours and the composer to MOSelectionModeTopBarKt.actionsIcon, and returns whatever that call
 * returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.selection.MOSelectionModeTopBarKt;

import kotlin.jvm.functions.Function2;

public final class SelectionTopBarContent implements Function2 {
    public final int branch;
    public final long firstColor;
    public final long secondColor;

    public SelectionTopBarContent(long firstColor, long secondColor, int branch) {
        this.branch = branch;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing throws if the changed argument is null; the cast throws if it is not an
        // Integer.
        int changed = (Integer) changedArg;
        return MOSelectionModeTopBarKt.actionsIcon(branch, this.firstColor, secondColor, composer, changed);
    }
}
