/*
 * Holds every argument of EarthMapScreenKt.EarthMapContent_Jd6pDFo and replays that call when
 * invoked with a Composer. The constructor stores each value unchanged in a final field, and
 * invoke forwards the fields in the same order, adding the Composer and three flag words run
 * through RecomposeScopeImplKt.updateChangedFlags. The Integer passed to invoke is unboxed, so it
 * must be a non-null Integer, but its value never reaches the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ImageBitmap;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The captured values are final and are never modified here, so repeated invocations make
 * identical calls apart from the Composer passed in.
 */
public final class EarthMapContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final EarthMapData mapData;
    public final ImageBitmap dayImage;
    public final ImageBitmap nightImage;
    public final ImageBitmap cloudImage;
    public final ImageBitmap markerImage;
    public final boolean showDayNight;
    public final boolean showClouds;
    public final boolean showGrid;
    public final float zoom;
    public final long timestamp;
    public final String timeText;
    public final TimeStep timeStep;
    public final boolean isAnimating;
    public final String locationName;
    public final Function0 onBack;
    public final Function0 onStepBackward;
    public final Function0 onStepForward;
    public final Function0 onNow;
    public final Function1 onTimeStepSelected;
    public final Function1 onLayerToggle;
    public final Function1 onLocationSelected;
    public final Function2 onMapTap;
    public final Function0 onSettings;
    public final Function3 onGesture;
    public final Function0 onShare;
    public final Function0 onInfo;
    /**
     * changed is the only flag word that gets bit 0 forced on before updateChangedFlags. For
     * example, a captured 0b110 is sent as updateChangedFlags(0b111).
     */
    public final int changed;
    /**
     * changed1 and changed2 go through updateChangedFlags as captured, without the extra bit.
     */
    public final int changed1;
    public final int changed2;
    /**
     * defaultFlags skips updateChangedFlags and is handed to the callee's last parameter exactly
     * as stored.
     */
    public final int defaultFlags;

    /**
     * The parameter order matches the callee's, without the Composer. A new argument on
     * EarthMapContent_Jd6pDFo must be added here, as a field, and in invoke, each at the same
     * position.
     */
    public EarthMapContentLambda(String title, String subtitle, EarthMapData mapData, ImageBitmap dayImage, ImageBitmap nightImage,
            ImageBitmap cloudImage, ImageBitmap markerImage, boolean showDayNight, boolean showClouds, boolean showGrid, float zoom,
            long timestamp, String timeText, TimeStep timeStep, boolean isAnimating, String locationName, Function0 onBack,
            Function0 onStepBackward, Function0 onStepForward, Function0 onNow, Function1 onTimeStepSelected, Function1 onLayerToggle,
            Function1 onLocationSelected, Function2 onMapTap, Function0 onSettings, Function3 onGesture, Function0 onShare,
            Function0 onInfo, int changed, int changed1, int changed2, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.mapData = mapData;
        this.dayImage = dayImage;
        this.nightImage = nightImage;
        this.cloudImage = cloudImage;
        this.markerImage = markerImage;
        this.showDayNight = showDayNight;
        this.showClouds = showClouds;
        this.showGrid = showGrid;
        this.zoom = zoom;
        this.timestamp = timestamp;
        this.timeText = timeText;
        this.timeStep = timeStep;
        this.isAnimating = isAnimating;
        this.locationName = locationName;
        this.onBack = onBack;
        this.onStepBackward = onStepBackward;
        this.onStepForward = onStepForward;
        this.onNow = onNow;
        this.onTimeStepSelected = onTimeStepSelected;
        this.onLayerToggle = onLayerToggle;
        this.onLocationSelected = onLocationSelected;
        this.onMapTap = onMapTap;
        this.onSettings = onSettings;
        this.onGesture = onGesture;
        this.onShare = onShare;
        this.onInfo = onInfo;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, before any field
        // is read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The arguments are positional and many share a type: four Strings, four ImageBitmaps,
        // seven Function0s and four booleans. Reordering any of them still compiles but wires
        // text, images or callbacks into the wrong slots.
        EarthMapScreenKt.EarthMapContent_Jd6pDFo(this.title, this.subtitle, this.mapData, this.dayImage, this.nightImage, this.cloudImage, this.markerImage, this.showDayNight, this.showClouds, this.showGrid, this.zoom, this.timestamp, this.timeText, this.timeStep, this.isAnimating, this.locationName, this.onBack, this.onStepBackward, this.onStepForward, this.onNow, this.onTimeStepSelected, this.onLayerToggle, this.onLocationSelected, this.onMapTap, this.onSettings, this.onGesture, this.onShare, this.onInfo, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaultFlags);
        // invoke always answers Unit.INSTANCE, whatever the callee does.
        return Unit.INSTANCE;
    }
}
