/*
 * Supplies the body of a column or flow-row slot built from two flags, a one-argument callback and
 * a no-argument action. invoke receives the layout scope, a Composer and the boxed change mask,
 * which here is unboxed and forwarded rather than dropped. Kinds 0 and 1 expect a ColumnScope and
 * call skyQualityModeSection or modeSettingsRowContent. Any other kind expects a FlowRowScope and
 * calls modeChipsContent. Whatever the called function returns is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SheetContentLambda implements Function3 {
    /**
     * The five-argument constructor takes it from the caller; the four-argument constructor fixes
     * it at 2, the flow-row branch.
     */
    public final int kind;
    public final boolean firstFlag;
    public final Function1 callback;
    public final boolean secondFlag;
    public final Function0 action;

    public SheetContentLambda(boolean firstFlag, boolean secondFlag, Function1 callback, Function0 action, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Passing a FlowRowScope for kind 0 or 1 fails this cast with ClassCastException;
                // the default branch has the reverse requirement.
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                return MOCoordinateEntryBottomSheetKt.skyQualityModeSection(this.firstFlag, this.secondFlag, this.callback, this.action, columnScope, composer, changed);
            case 1:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                return SkyQualitySummaryCardKt.modeSettingsRowContent(this.firstFlag, this.secondFlag, this.callback, this.action, columnScope2, composer2, changed2);
            default:
                FlowRowScope flowRowScope = (FlowRowScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                // modeChipsContent takes the callback between the two flags, the same order as the
                // four-argument constructor.
                return SkyQualitySummaryCardKt.modeChipsContent(this.firstFlag, this.callback, this.secondFlag, this.action, flowRowScope, composer3, changed3);
        }
    }

    public SheetContentLambda(boolean firstFlag, Function1 callback, boolean secondFlag, Function0 action) {
        this.kind = 2;
        this.firstFlag = firstFlag;
        this.callback = callback;
        this.secondFlag = secondFlag;
        this.action = action;
    }
}
