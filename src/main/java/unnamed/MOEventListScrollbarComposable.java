/*
 * Calls MOEventListScrollbar on the stored BoxScope with the list state, modifier and masks, as a
 * Function2 taking a Composer and an Integer. Kind 0, kind 1 and every other value make the same
 * call. Each sets bit 0 of changed before updateChangedFlags and passes defaults unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.components.MOEventListScrollbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MOEventListScrollbarComposable implements Function2 {

    public final int kind;
    public final BoxScope scope;
    public final LazyListState listState;
    public final Modifier modifier;
    public final int changed;
    /**
     * defaults is the Compose default-argument mask for the call and never goes through
     * updateChangedFlags.
     */
    public final int defaults;

    public MOEventListScrollbarComposable(
        BoxScope $this$MOEventListScrollbar,
        LazyListState listState,
        Modifier modifier,
        int changed,
        int defaults,
        int k
    ) {
        // The last parameter, k, becomes kind.
        this.kind = k;
        this.scope = $this$MOEventListScrollbar;
        this.listState = listState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        // Declared before the switch so case 1 and the final path can share them.
        Composer $composer2;
        int $changed;
        switch (this.kind) {
            case 0 -> {
                Composer $composer3 = (Composer) $composer;
                ((Integer) $force).intValue();
                // Bit 0 marks the call as forced: changed = 4 becomes 5 before updateChangedFlags
                // rewrites it.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MOEventListScrollbarKt.MOEventListScrollbar(this.scope, this.listState, this.modifier, $composer3, $dirty, this.defaults);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer $composer4 = (Composer) $composer;
                ((Integer) $force).intValue();
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MOEventListScrollbarKt.MOEventListScrollbar(this.scope, this.listState, this.modifier, $composer4, $changed, this.defaults);
                return Unit.INSTANCE;
            }
        }

        // Reached for any kind other than 0 and 1, including negative values.
        $composer2 = (Composer) $composer;
        ((Integer) $force).intValue();
        $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MOEventListScrollbarKt.MOEventListScrollbar(this.scope, this.listState, this.modifier, $composer2, $changed, this.defaults);
        return Unit.INSTANCE;
    }
}
