/*
 * Holds every argument of the fullscreen eclipse-path dialog composable and supplies them when
 * Compose calls this Function2 with a Composer and a changed mask. Nothing is computed here.
 * invoke unpacks the fields in constructor order, appends the Composer and the caller's mask, and
 * returns whatever the dialog function returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventDetailPathMapInvoker implements Function2 {
    public final long startColor;
    public final long endColor;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final long tint;
    public final boolean expanded;
    public final float offsetX;
    public final float offsetY;
    public final SolarEclipsePathMapData mapData;
    public final Integer selectedIndex;
    /**
     * The MutableState and MutableFloatState fields are held by reference, so writes made inside
     * the dialog are visible to whoever created those state objects.
     */
    public final MutableState selectedState;
    public final String labelText;
    public final String startLabel;
    public final String endLabel;
    public final List entries;
    public final float width;
    public final float height;
    public final MutableFloatState progress;
    public final boolean loading;
    public final float padding;
    public final float spacing;
    /**
     * Declared as Alignment, although the constructor accepts only a BiasAlignment.
     */
    public final Alignment alignment;
    public final MutableState hoverState;
    public final MutableFloatState scale;
    public final float radius;
    public final boolean clipped;

    /**
     * Parameter order matches the field order and the order in which invoke passes the values on;
     * keep all three in step when adding or removing a value.
     */
    public EventDetailPathMapInvoker(long startColor, long endColor, String title, String subtitle, Function0 onClick, long tint, boolean expanded, float offsetX, float offsetY, SolarEclipsePathMapData mapData, Integer selectedIndex, MutableState selectedState, String labelText, String startLabel, String endLabel, List entries, float width, float height, MutableFloatState progress, boolean loading, float padding, float spacing, BiasAlignment alignment, MutableState hoverState, MutableFloatState scale, float radius, boolean clipped) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.tint = tint;
        this.expanded = expanded;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.mapData = mapData;
        this.selectedIndex = selectedIndex;
        this.selectedState = selectedState;
        this.labelText = labelText;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.entries = entries;
        this.width = width;
        this.height = height;
        this.progress = progress;
        this.loading = loading;
        this.padding = padding;
        this.spacing = spacing;
        this.alignment = alignment;
        this.hoverState = hoverState;
        this.scale = scale;
        this.radius = radius;
        this.clipped = clipped;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxes the caller's mask, and a null argument throws NullPointerException; unlike
        // EventDetailContentInvoker, this class forwards the mask given at call time rather than
        // one captured at construction.
        int $changed = ((Integer) obj2).intValue();
        // The dialog's result is returned as-is rather than Unit.
        return EventDetailScreenKt.SolarEclipsePathFullscreenDialog2(this.startColor, this.endColor, this.title, this.subtitle, this.onClick, this.tint, this.expanded, this.offsetX, this.offsetY, this.mapData, this.selectedIndex, this.selectedState, this.labelText, this.startLabel, this.endLabel, this.entries, this.width, this.height, this.progress, this.loading, this.padding, this.spacing, this.alignment, this.hoverState, this.scale, this.radius, this.clipped, composer, $changed);
    }
}
