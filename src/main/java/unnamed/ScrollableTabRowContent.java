/*
 * Passes one set of captured ScrollableTabRow arguments (modifier, colors, edge padding and slot
 * lambdas) to the ScrollableTabRow call whenever it is invoked with a Composer, then returns Unit.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScrollableTabRowContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ long containerColor;
    public final /* synthetic */ long contentColor;
    public final /* synthetic */ float edgePadding;
    public final /* synthetic */ Function3 tabsContent;
    public final /* synthetic */ Function2 indicatorContent;
    public final /* synthetic */ Function2 dividerContent;
    /**
     * changed and changedInternal are the Compose flag words for the call. Only changed is
     * modified before it is forwarded.
     */
    public final int changed;
    public final int changedInternal;

    public /* synthetic */ ScrollableTabRowContent(int i, Modifier modifier, long j, long j2, float f, Function3 function3, Function2 function2, Function2 function22, int i2, int i3) {
        this.kind = i;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.edgePadding = f;
        this.tabsContent = function3;
        this.indicatorContent = function2;
        this.dividerContent = function22;
        this.changed = i2;
        this.changedInternal = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest flag bit, which Compose uses to force the restarted call to
        // run instead of skipping it. updateChangedFlags then adjusts the word for the restart.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TabRowKt.ScrollableTabRow_sKfQg0A(this.kind, this.modifier, this.containerColor, this.contentColor, this.edgePadding, this.tabsContent, this.indicatorContent, this.dividerContent, (Composer) obj, a, this.changedInternal);
        return Unit.INSTANCE;
    }
}
