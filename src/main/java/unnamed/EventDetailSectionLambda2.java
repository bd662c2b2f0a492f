/*
 * Wraps three column-building functions from the event detail screen as one Function3. The
 * fraction, expanded state and visibility map data are fixed at construction, so only a column
 * scope, a Composer and an Integer are needed later. invoke returns whatever the chosen function
 * returns.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.jvm.functions.Function3;

public final class EventDetailSectionLambda2 implements Function3 {
    /**
     * 0 selects the visibility map column, 1 the legend column, and any other value the visibility
     * column.
     */
    public final int kind;
    public final float fraction;
    public final MutableState expandedState;
    public final LunarEclipseVisibilityMapData mapData;

    public EventDetailSectionLambda2(float fraction, MutableState expandedState, LunarEclipseVisibilityMapData mapData, int kind) {
        this.kind = kind;
        this.fraction = fraction;
        this.expandedState = expandedState;
        this.mapData = mapData;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object integer) {
        // The composer is cast once for all branches, while the scope and Integer are cast inside
        // each call, so an argument of the wrong type throws ClassCastException there.
        Composer composer = (Composer) composerArg;
        int n = this.kind;
        switch (n) {
            case 0:
                return EventDetailScreenKt.lunarEclipseVisibilityMapColumn(this.fraction, this.expandedState, this.mapData, (ColumnScope) scope, composer, (Integer) integer);
            case 1:
                return EventDetailScreenKt.eventDetailVisibilityLegendColumn(this.fraction, this.expandedState, this.mapData, (ColumnScope) scope, composer, (Integer) integer);
            default:
                return EventDetailScreenKt.eventDetailVisibilityColumn(this.fraction, this.expandedState, this.mapData, (ColumnScope) scope, composer, (Integer) integer);
        }
    }
}
