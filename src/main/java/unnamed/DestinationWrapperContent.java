/*
 * Replays one of two destination wrapper composable calls as a Function2 taking a Composer and an
 * int. The constructor used chooses which call is replayed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.wrapper.DestinationWrapper;
import com.ramcosta.composedestinations.wrapper.DestinationWrapperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DestinationWrapperContent implements Function2 {
    public final int mode;
    public final int changed;
    public final DestinationWrapper[] wrappers;
    public final DestinationScope scope;
    public final Function2 content;

    /**
     * Both constructors take the same four values, in different orders. The order used picks the
     * mode: 1 for this constructor and 0 for the other.
     */
    public DestinationWrapperContent(int changed, DestinationWrapper[] wrappers, DestinationScope scope, Function2 content) {
        this.mode = 1;
        this.changed = changed;
        this.wrappers = wrappers;
        this.scope = scope;
        this.content = content;
    }

    public DestinationWrapperContent(DestinationScope scope, DestinationWrapper[] wrappers, Function2 content, int changed) {
        this.mode = 0;
        this.scope = scope;
        this.wrappers = wrappers;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 1:
                // Mode 1 hands the int argument to b unchanged and returns whatever b returns.
                // Mode 0 ignores that int, sets bit 0 of the stored changed, and returns Unit; for
                // a stored changed of 4, mode 0 passes updateChangedFlags(5).
                Composer composer = (Composer) obj;
                return DestinationWrapperKt.b(this.changed, this.wrappers, this.scope, this.content, composer, ((Number) obj2).intValue());
            default:
                ((Number) obj2).intValue();
                DestinationScope destinationScope = this.scope;
                DestinationWrapper[] destinationWrappers = this.wrappers;
                DestinationWrapperKt.Wrap(destinationScope, destinationWrappers, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
