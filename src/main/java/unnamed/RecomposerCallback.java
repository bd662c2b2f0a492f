/*
 * Wraps a Recomposer in a no-argument function; invoking it calls the recomposer's K method and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecomposerCallback implements Function0 {
    /**
     * Any value is accepted, and both branches make the same call, so kind does not change what
     * invoke does.
     */
    public final int kind;
    public final Recomposer recomposer;

    public RecomposerCallback(Recomposer recomposer, int i) {
        this.kind = i;
        this.recomposer = recomposer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Recomposer.Companion companion = Recomposer.Companion;
                this.recomposer.K();
                return Unit.INSTANCE;
            default:
                Recomposer.Companion companion2 = Recomposer.Companion;
                this.recomposer.K();
                return Unit.INSTANCE;
        }
    }
}
