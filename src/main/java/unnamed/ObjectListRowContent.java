/*
 * Adapts renderStatsChipRow to a three-argument Kotlin function. It forwards the two captured ints
 * and the list, together with the FlowRowScope, Composer and changed flags supplied at call time.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ObjectListRowContent implements Function3 {
    public final int leadingValue;
    public final List items;
    public final int trailingValue;

    public ObjectListRowContent(List list, int leadingValue, int trailingValue) {
        this.leadingValue = leadingValue;
        this.items = list;
        this.trailingValue = trailingValue;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // changed must be a boxed Integer; its unboxed value is passed on, and the renderer's
        // result is returned as is.
        return ObjectListScreenKt.renderStatsChipRow(this.leadingValue, this.items, this.trailingValue, (FlowRowScope) scope, (Composer) composer, ((Integer) changed).intValue());
    }
}
