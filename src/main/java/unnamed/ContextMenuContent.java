/*
 * Wraps one BasicTextContextMenuProvider.ContextMenu call in the (Composer, changed) function
 * shape Compose invokes. The provider, the content lambda and the flags are captured at
 * construction and replayed unchanged on each invoke.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuContent implements Function2 {
    /**
     * Only chooses the switch branch in invoke; both branches make the same call, so its value
     * does not change the result.
     */
    public final int kind;
    public final BasicTextContextMenuProvider provider;
    public final Function0 content;
    public final int flags;

    public ContextMenuContent(BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.provider = basicTextContextMenuProvider;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is unboxed but not used; the captured flags, with bit
                // 0 set, go through updateChangedFlags instead.
                this.provider.ContextMenu(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                this.provider.ContextMenu(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
