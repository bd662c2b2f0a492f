/*
 * Records the arguments of one ZoomableSolarEclipseGlobe call and, when invoked with a Composer,
 * calls ZoomableSolarEclipseGlobe again with the same values. The first int word gets its lowest
 * bit set, both changed words pass through RecomposeScopeImplKt.updateChangedFlags, and
 * defaultBits goes through unchanged. The composer is placed after onDismiss and ahead of those
 * three words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.SolarEclipseGlobeKt;
import com.sollazo.feature.events.presentation.components.SolarGlobeGeoPoint;
import com.sollazo.feature.events.presentation.components.SolarGlobeLocationPreviewPlacement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SolarEclipseGlobeContent implements Function2 {
    public final SolarEclipsePathMapData pathMapData;
    public final double zoomLevel;
    public final boolean showLabels;
    public final Modifier modifier;
    public final boolean flagR;
    public final boolean flagS;
    public final SolarGlobeLocationPreviewPlacement previewPlacement;
    public final Alignment alignment;
    public final boolean flagV;
    public final SolarGlobeGeoPoint geoPoint;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    /**
     * Stores each parameter in the field of the same position, with placement becoming
     * previewPlacement. Nothing is validated, so null object arguments are forwarded as is.
     */
    public SolarEclipseGlobeContent(SolarEclipsePathMapData pathMapData, double zoomLevel, boolean showLabels, Modifier modifier, boolean flagR, boolean flagS, SolarGlobeLocationPreviewPlacement placement, Alignment alignment, boolean flagV, SolarGlobeGeoPoint geoPoint, Function1 onSelect, Function0 onDismiss, int changedBits, int changedBits2, int defaultBits) {
        this.pathMapData = pathMapData;
        this.zoomLevel = zoomLevel;
        this.showLabels = showLabels;
        this.modifier = modifier;
        this.flagR = flagR;
        this.flagS = flagS;
        this.previewPlacement = placement;
        this.alignment = alignment;
        this.flagV = flagV;
        this.geoPoint = geoPoint;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        // Casting the second argument to Integer throws ClassCastException for other types. Null
        // passes this cast because the value is never unboxed.
        i = (Integer) i;
        // For changedBits 2, this hands 3 to updateChangedFlags. When bit 0 is already set, as
        // with 3, the value is unchanged.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        SolarEclipseGlobeKt.ZoomableSolarEclipseGlobe(
                this.pathMapData, this.zoomLevel, this.showLabels,
                this.modifier, this.flagR, this.flagS,
                this.previewPlacement, this.alignment,
                this.flagV, this.geoPoint, this.onSelect, this.onDismiss,
                composer2, n, n2, this.defaultBits);
        return Unit.INSTANCE;
    }
}
