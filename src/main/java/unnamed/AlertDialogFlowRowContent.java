/*
 * Captures the spacing, content and first change-flag word of one AlertDialogFlowRow_ixp7dh8 call
 * and repeats that call each time it is invoked with a Composer. The Integer argument is cast but
 * otherwise ignored.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogFlowRowContent implements Function2 {
    public final int changed;
    public final Function2 content;
    public final float horizontalSpacing;
    public final float verticalSpacing;

    public AlertDialogFlowRowContent(float horizontalSpacing, float verticalSpacing, Function2 content, int changed) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The single flag word gets bit 0 set, which marks the rerun as forced, before
        // updateChangedFlags adjusts it. content is forwarded, not called here.
        AlertDialogKt.AlertDialogFlowRow_ixp7dh8(this.horizontalSpacing, this.verticalSpacing, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
