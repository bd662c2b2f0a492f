/*
 * Defers a call to the scrollable eclipse-path controls composable until Compose invokes this
 * Function2 with a Composer, then replays the ten values captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventDetailContentInvoker implements Function2 {
    public final SolarEclipsePathMapData mapData;
    public final Integer selectedIndex;
    public final boolean showLegend;
    public final Function1 onSelect;
    public final boolean enabled;
    public final int flags;
    public final boolean visible;
    public final boolean animated;
    public final float zoom;
    public final int changedFlags;

    public EventDetailContentInvoker(SolarEclipsePathMapData mapData, Integer selectedIndex, boolean showLegend, Function1 onSelect, boolean enabled, int flags, boolean visible, boolean animated, float zoom, int changedFlags) {
        this.mapData = mapData;
        this.selectedIndex = selectedIndex;
        this.showLegend = showLegend;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.flags = flags;
        this.visible = visible;
        this.animated = animated;
        this.zoom = zoom;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer; any other type throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's changed value is only null-checked above, and the stored changedFlags is
        // passed instead, so the composable always sees the flags fixed at construction.
        EventDetailScreenKt.showSolarEclipsePathScrollableControls(this.mapData, this.selectedIndex, this.showLegend, this.onSelect, this.enabled, this.flags, this.visible, this.animated, this.zoom, composer, this.changedFlags);
        return Unit.INSTANCE;
    }
}
