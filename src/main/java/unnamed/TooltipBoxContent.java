/*
 * Re-runs a BasicTooltipBox for Compose with the captured tooltip arguments, choosing the
 * implementation by mode: 0 calls BasicTooltipKt's version, and any other value calls
 * BasicTooltip_androidKt's. Both receive the same arguments in the same order, and invoke returns
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BasicTooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipBoxContent implements Function2 {
    public final int mode;
    public final PopupPositionProvider positionProvider;
    public final Function2 tooltipContent;
    public final BasicTooltipState tooltipState;
    public final Modifier modifier;
    public final boolean isPersistent;
    public final boolean enableUserInput;
    public final Function2 anchorContent;
    /**
     * In both branches changed gets bit 0 forced and goes through updateChangedFlags, while
     * changedInput is passed unchanged.
     */
    public final int changed;
    public final int changedInput;

    /**
     * mode comes last, after the two change masks; nothing checks it, so any non-zero value
     * selects the second implementation.
     */
    public TooltipBoxContent(PopupPositionProvider positionProvider, Function2 tooltipContent, BasicTooltipState tooltipState, Modifier modifier, boolean isPersistent, boolean enableUserInput, Function2 anchorContent, int changed, int changedInput, int mode) {
        this.mode = mode;
        this.positionProvider = positionProvider;
        this.tooltipContent = tooltipContent;
        this.tooltipState = tooltipState;
        this.modifier = modifier;
        this.isPersistent = isPersistent;
        this.enableUserInput = enableUserInput;
        this.anchorContent = anchorContent;
        this.changed = changed;
        this.changedInput = changedInput;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        switch (mode) {
            case 0: {
                // obj must be a Composer; obj2 is unboxed only so that a null throws, and its
                // value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BasicTooltipKt.BasicTooltipBox(this.positionProvider, this.tooltipContent, this.tooltipState, this.modifier, this.isPersistent, this.enableUserInput, this.anchorContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedInput);
                return unit;
            }
            default: {
                // Differs from mode 0 only in the class called, so adding or reordering a
                // parameter means changing both calls.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BasicTooltip_androidKt.BasicTooltipBox(this.positionProvider, this.tooltipContent, this.tooltipState, this.modifier, this.isPersistent, this.enableUserInput, this.anchorContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedInput);
                return unit;
            }
        }
    }
}
