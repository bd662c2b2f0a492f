package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.ui.layout.MeasureScope;

import kotlin.jvm.functions.Function1;

/**
 * Both branches return tooltipScope.obtainPositionProvider(), so the result depends on neither the branch nor the
 * measure scope. arg must still be a MeasureScope, or the cast fails.
 */
public final class TooltipMeasureAction implements Function1 {
    public final int branch;
    public final TooltipScope tooltipScope;

    public TooltipMeasureAction(TooltipScope tooltipScope, int branch) {
        this.branch = branch;
        this.tooltipScope = tooltipScope;
    }

    @Override
    public final Object invoke(Object arg) {
        int branch = this.branch;
        TooltipScope tooltipScope = this.tooltipScope;
        MeasureScope measureScope = (MeasureScope) arg;
        switch (branch) {
            case 0:
                return tooltipScope.obtainPositionProvider();
            default:
                return tooltipScope.obtainPositionProvider();
        }
    }
}
