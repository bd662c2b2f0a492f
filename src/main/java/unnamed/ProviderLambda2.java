/*
 * Replays one of six composable calls that each take a single content lambda, a Composer and a
 * changed mask. The constructor stores the content, the caller's mask and a kind. invoke
 * dereferences the Integer argument, ORs 1 into the mask, passes it through updateChangedFlags and
 * hands content to the composable that kind selects.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOAdaptiveLayoutKt;
import com.sollazo.designsystem.component.MORedFilterWrapperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProviderLambda2 implements Function2 {
    /**
     * Values 0 to 4 pick a branch; any other value calls DisableSelection around content.
     */
    public final int kind;
    public final Function2 content;
    /**
     * With changed = 0, every branch passes updateChangedFlags(1) to its target.
     */
    public final int changed;

    public ProviderLambda2(Function2 content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int updated;
        switch (this.kind) {
            case 0:
                ((Integer) flags).getClass();
                // Computes the mask inline, while the later branches assign it to the local
                // updated first.
                BasicSecureTextFieldKt.b(this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) flags).intValue();
                updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(this.content, (Composer) composer, updated);
                return Unit.INSTANCE;
            case 2:
                ((Integer) flags).intValue();
                updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EffectsKt.LaunchedEffect(this.content, (Composer) composer, updated);
                return Unit.INSTANCE;
            case 3:
                ((Integer) flags).getClass();
                updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MOAdaptiveLayoutKt.ProvideMOAdaptiveInfo(this.content, (Composer) composer, updated);
                return Unit.INSTANCE;
            case 4:
                ((Integer) flags).getClass();
                updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MORedFilterWrapperKt.MORedFilterWrapper(this.content, (Composer) composer, updated);
                return Unit.INSTANCE;
            default:
                ((Integer) flags).intValue();
                updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SelectionContainerKt.DisableSelection(this.content, (Composer) composer, updated);
                return Unit.INSTANCE;
        }
    }
}
