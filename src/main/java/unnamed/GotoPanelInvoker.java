/*
 * Compose restart lambda that redraws `GotoPanelKt.CoordinatesRow` with the two coordinates
 * captured at construction. Compose calls it with the composer and an int, and it forwards the
 * stored `changed` flags with bit 0 set, normalised by `updateChangedFlags`.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GotoPanelInvoker implements Function2 {
    public final double firstCoordinate;
    public final double secondCoordinate;
    public final int changed;

    public GotoPanelInvoker(int changed, double firstCoordinate, double secondCoordinate) {
        this.firstCoordinate = firstCoordinate;
        this.secondCoordinate = secondCoordinate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a `Composer` and the second a `Number`. The number's value is
        // read but the stored flags are used instead.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        GotoPanelKt.CoordinatesRow(this.firstCoordinate, this.secondCoordinate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
