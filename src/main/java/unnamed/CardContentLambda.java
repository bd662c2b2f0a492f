/*
 * Holds a list, a label and an expanded flag and, when invoked with a column scope, a composer and
 * an Integer, forwards all six to one of two card-content functions and returns that function's
 * result. Kind 0 selects the orbital-data content, and every other value selects the
 * physical-ephemeris content.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.OrbitalDataCardKt;
import com.sollazo.designsystem.component.PhysicalEphemerisCardKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class CardContentLambda implements Function3 {
    /**
     * Decides the target in invoke: only 0 is matched explicitly, so any other number, negative
     * ones included, falls to the default branch.
     */
    public final int kind;
    public final List items;
    public final String label;
    public final boolean expanded;

    public CardContentLambda(List items, String label, boolean expanded, int kind) {
        this.kind = kind;
        this.items = items;
        this.label = label;
        this.expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        String label = this.label;
        List items = this.items;
        boolean expanded = this.expanded;
        switch (kind) {
            case 0:
                return OrbitalDataCardKt.OrbitalDataContent(items, label, expanded, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            default:
                return PhysicalEphemerisCardKt.PhysicalEphemerisContent(items, label, expanded, (ColumnScope) p1, (Composer) p2, (Integer) p3);
        }
    }
}
