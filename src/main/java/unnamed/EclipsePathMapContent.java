/*
 * Holds every argument for one call of EventDetailScreenKt.showSolarEclipsePathControlsPanel so
 * that Compose can run that call later as a two-argument function. The constructor only stores the
 * values. invoke adds the Composer it receives and passes all stored fields in the same order as
 * the constructor parameters, with the three change-flag ints last. Nothing is recomputed between
 * construction and invocation, so each replay draws the same panel inputs that were captured at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EclipsePathMapContent implements Function2 {
    public final SolarEclipsePathMapData pathMapData;
    public final Integer selectedIndex;
    public final boolean enabled;
    public final Function1 onSelect;
    public final String title;
    public final String subtitle;
    public final String label;
    public final float scale;
    public final List items;
    public final float width;
    public final float height;
    public final float padding;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final boolean showLegend;
    public final boolean animated;
    public final Modifier modifier;
    public final float strokeWidth;
    /**
     * These three ints go to the panel unchanged, after the Composer; only the called composable
     * reads their bits, not this class.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * The parameter order mirrors the argument order of the panel call. Adding a panel parameter
     * therefore means adding a field, a constructor parameter and an argument, each in the
     * matching place.
     */
    public EclipsePathMapContent(SolarEclipsePathMapData pathMapData, Integer selectedIndex, boolean enabled, Function1 onSelect, String title, String subtitle, String label, float scale, List items, float width, float height, float padding, Function1 onClick, Function1 onLongClick, boolean showLegend, boolean animated, Modifier modifier, float strokeWidth, int changedFlags, int changedFlags1, int changedFlags2) {
        this.pathMapData = pathMapData;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.scale = scale;
        this.items = items;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.showLegend = showLegend;
        this.animated = animated;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Compose passes the Composer as the first argument. Any other object here throws a
        // ClassCastException before the panel is drawn.
        Composer composer = (Composer) o;

        EventDetailScreenKt.showSolarEclipsePathControlsPanel(this.pathMapData, this.selectedIndex, this.enabled, this.onSelect, this.title, this.subtitle, this.label, this.scale, this.items, this.width, this.height, this.padding, this.onClick, this.onLongClick, this.showLegend, this.animated, this.modifier, this.strokeWidth, composer, this.changedFlags, this.changedFlags1, this.changedFlags2);
        // Function2 must return an Object, so Unit is returned after the panel call.
        return Unit.INSTANCE;
    }
}
