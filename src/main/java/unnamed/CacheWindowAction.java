/*
 * Adapts a two-argument callback that takes two Integers into a call to h on the stored
 * CacheWindowLogic, with the scope captured at construction passed first each time.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.CacheWindowLogic;
import androidx.compose.foundation.lazy.layout.CacheWindowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheWindowAction implements Function2 {
    public final int variant;
    public final CacheWindowLogic logic;
    public final CacheWindowScope prefetchScope;

    public CacheWindowAction(CacheWindowLogic cacheWindowLogic, CacheWindowScope cacheWindowScope, int i) {
        this.variant = i;
        this.logic = cacheWindowLogic;
        this.prefetchScope = cacheWindowScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so any variant value gives the same result.
        // Arguments that are not Integers fail at the unboxing casts.
        switch (this.variant) {
            case 0:
                this.logic.h(this.prefetchScope, ((Integer) obj).intValue(), ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            default:
                this.logic.h(this.prefetchScope, ((Integer) obj).intValue(), ((Integer) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
