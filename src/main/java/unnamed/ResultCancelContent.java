/*
 * Re-runs handleCanceled on a captured ResultBackNavigatorImpl, passing the Composer that invoke
 * receives. The flags passed are the stored changed word with its lowest bit set, normalized by
 * updateChangedFlags, and invoke returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ramcosta.composedestinations.result.ResultBackNavigatorImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultCancelContent implements Function2 {
    public final int variant;
    public final ResultBackNavigatorImpl navigator;
    /**
     * The only flags word stored, because handleCanceled takes no defaults mask.
     */
    public final int changed;

    public ResultCancelContent(ResultBackNavigatorImpl navigator, int changed, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The unboxed changedArg is discarded; the stored flags are passed instead.
                this.navigator.handleCanceled(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                this.navigator.handleCanceled(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
