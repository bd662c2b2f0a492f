/*
 * Replays the earth map canvas composable with every argument captured at construction, so it can
 * be called again with the same map data, bitmaps, view settings and tap callbacks. invoke
 * receives the Composer and an Integer, forwards all fields in constructor order, and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.components.EarthMapCanvasKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EarthMapCanvasLambda implements Function2 {
    public final ImageBitmap $cloudBitmap;
    public final boolean $enabled;
    public final ImageBitmap $gridBitmap;
    public final EarthMapData $mapData;
    public final Modifier $modifier;
    public final ImageBitmap $nightBitmap;
    public final Function1 $onLongTap;
    public final Function1 $onTap;
    public final boolean $showGrid;
    public final boolean $showLabels;
    public final ImageBitmap $surfaceBitmap;
    /**
     * First changed mask; invoke sets bit 0 on it before updateChangedFlags, so 6 becomes 7.
     */
    public final int $$changed;
    /**
     * Second changed mask; it goes through updateChangedFlags without the extra bit.
     */
    public final int $$changed1;
    /**
     * Default mask, passed to the canvas exactly as stored.
     */
    public final int $$default;
    public final long $offset;
    public final float $zoom;

    /**
     * Parameter order here is the order invoke passes to EarthMapCanvas_fVvBijs, so any reordering
     * must be mirrored there.
     */
    public EarthMapCanvasLambda(EarthMapData earthMapData, ImageBitmap imageBitmap, ImageBitmap imageBitmap2, ImageBitmap imageBitmap3, ImageBitmap imageBitmap4, boolean z, boolean z2, float f, long j, Function1 function1, Function1 function12, Modifier modifier, boolean z3, int i, int i2, int i3) {
        this.$mapData = earthMapData;
        this.$surfaceBitmap = imageBitmap;
        this.$cloudBitmap = imageBitmap2;
        this.$nightBitmap = imageBitmap3;
        this.$gridBitmap = imageBitmap4;
        this.$showGrid = z;
        this.$showLabels = z2;
        this.$zoom = f;
        this.$offset = j;
        this.$onTap = function1;
        this.$onLongTap = function12;
        this.$modifier = modifier;
        this.$enabled = z3;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Composer cast from the first argument sits between the enabled flag and the three
        // masks, in that order.
        EarthMapCanvasKt.EarthMapCanvas_fVvBijs(this.$mapData, this.$surfaceBitmap, this.$cloudBitmap, this.$nightBitmap, this.$gridBitmap, this.$showGrid, this.$showLabels, this.$zoom, this.$offset, this.$onTap, this.$onLongTap, this.$modifier, this.$enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
