/*
 * Replays one of two tab row composables with the Composer it is handed and the arguments captured
 * at construction: TabRowKt.d for variant 0 and TabRowKt.c for any other variant. The changed mask
 * is forwarded exactly as captured, with no force bit and no updateChangedFlags step.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowComposable implements Function2 {
    // Selects which tab row composable this instance restarts
    public final int variant;
    public final int $$changed;
    public final Function2 $indicator;
    public final Function2 $skipEmitKey;
    /**
     * Holds the Modifier passed to the constructor, which is sent first to both callees.
     */
    public final Modifier $skipPredicateKey;
    /**
     * Holds the first long constructor argument. It and $contentColor are adjacent longs, so their
     * order in each call must stay as it is.
     */
    public final long $tabSelector;
    public final long $contentColor;
    public final Function3 $tabs;

    public TabRowComposable(
                            Modifier modifier, long tabSelector, long contentColor, Function3 tabs, Function2 indicator, Function2 skipEmitKey, int changed, int variant
    ) {
        this.variant = variant;
        this.$skipPredicateKey = modifier;
        this.$tabSelector = tabSelector;
        this.$contentColor = contentColor;
        this.$tabs = tabs;
        this.$indicator = indicator;
        this.$skipEmitKey = skipEmitKey;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming integer only gets a null check and is otherwise ignored.
                TabRowKt.d(
                        this.$skipPredicateKey,
                        this.$tabSelector,
                        this.$contentColor,
                        this.$tabs,
                        this.$indicator,
                        this.$skipEmitKey,
                        composer,
                        this.$$changed
                );
                break;
            // Variant 1, any other positive value and any negative value all reach this branch.
            default:
                Composer tabComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TabRowKt.c(
                        this.$skipPredicateKey,
                        this.$tabSelector,
                        this.$contentColor,
                        this.$tabs,
                        this.$indicator,
                        this.$skipEmitKey,
                        tabComposer,
                        this.$$changed
                );
                break;
        }
        return unit;
    }
}
