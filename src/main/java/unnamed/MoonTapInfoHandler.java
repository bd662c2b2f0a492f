/*
 * Handles a tap on the moon close-up view. It projects each lunar feature and landing site to
 * screen coordinates and picks the one whose Offset.d result for the tap difference is lowest and
 * below a limit. The tap position arrives as the two Float arguments. Zoom and pan are read from
 * three float state holders on each call, while scale, centre and field of view are fixed at
 * construction. Features are searched before sites and both share one limit. A match sets
 * infoState; otherwise state stays as it was.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import com.sollazo.mobileobservatorypro.astronomy.LunarFeature;
import com.sollazo.mobileobservatorypro.astronomy.LunarLandingSite;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfo;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfoDialogKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonOverlayProjection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoonTapInfoHandler implements Function2 {
    public final MoonCloseupGLSurfaceView closeupView;
    public final float scale;
    public final float centerX;
    public final float centerY;
    public final float fieldOfView;
    public final boolean showFeatures;
    public final boolean showSites;
    public final List features;
    public final Context context;
    public final MutableFloatState zoomState;
    public final MutableFloatState offsetXState;
    public final MutableFloatState offsetYState;
    public final MutableState infoState;

    public MoonTapInfoHandler(MoonCloseupGLSurfaceView closeupView, float scale, float centerX, float centerY, float fieldOfView, boolean showFeatures, boolean showSites, List features, Context context, double ignoredValue, MutableFloatState zoomState, MutableFloatState offsetXState, MutableFloatState offsetYState, MutableState infoState) {
        this.closeupView = closeupView;
        this.scale = scale;
        this.centerX = centerX;
        this.centerY = centerY;
        this.fieldOfView = fieldOfView;
        this.showFeatures = showFeatures;
        this.showSites = showSites;
        this.features = features;
        this.context = context;
        this.zoomState = zoomState;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
        this.infoState = infoState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float tapX = (Float) obj;
        float tapY = (Float) obj2;
        View view = this.closeupView;
        float width = view.getWidth();
        float height = view.getHeight();
        // A zero width or height means the view has no size yet, so the tap is ignored and no
        // state changes.
        if (width > 0.0f && height > 0.0f) {
            float zoom = this.zoomState.a();
            float offsetX = this.offsetXState.a();
            float offsetY = this.offsetYState.a();
            float halfWidth = width / 2.0f;
            float halfHeight = height / 2.0f;
            double zoomDegrees = zoom;
            // Zoom is in degrees, is clamped to at least 0.01 so the divisor stays non-zero, and
            // spans the view height. For example, a height of 1000 px at zoom 10 gives 1000 /
            // 0.1745 ≈ 5730 pixels per radian.
            float pixelsPerRadian = height / (float) Math.toRadians(zoomDegrees < 0.01d ? 0.01d : zoomDegrees);
            // The pan offsets move the projection centre: the x offset is subtracted and the y
            // offset is added.
            float viewCenterX = this.centerX - offsetX;
            float viewCenterY = this.centerY + offsetY;
            float halfFieldOfView = (float) Math.toRadians(this.fieldOfView / 2.0d);
            float scale = this.scale;
            // Closest tap target within this distance in pixels wins
            float bestDistance = 60.0f;
            LunarFeature lunarFeature;
            if (this.showFeatures) {
                LunarFeature.Companion.getClass();
                lunarFeature = null;
                for (LunarFeature candidate : (List<LunarFeature>) LunarFeature.ALL) {
                    Offset offset = MoonOverlayProjection.project(Math.toRadians(candidate.selenographicLonDeg), Math.toRadians(candidate.selenographicLatDeg), scale, this.centerX, this.centerY, viewCenterX, viewCenterY, halfWidth, halfHeight, pixelsPerRadian, halfFieldOfView);
                    // A candidate for which project returns null is skipped.
                    if (offset != null) {
                        // The offset's x is stored as float bits in the high 32 bits and y in the
                        // low 32 bits. The tap difference is packed the same way before it is
                        // passed to Offset.d.
                        long packed = offset.a;
                        float dx = tapX - Float.intBitsToFloat((int) (packed >> 32));
                        float dy = tapY - Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        long dxBits = Float.floatToRawIntBits(dx);
                        float distance = Offset.d(Float.floatToRawIntBits(dy) & 0xffffffffL | dxBits << 32);
                        // Strict less-than means that on a tie the earlier candidate in the list
                        // is kept.
                        if (distance < bestDistance) {
                            lunarFeature = candidate;
                            bestDistance = distance;
                        }
                    }
                }
            } else {
                lunarFeature = null;
            }
            LunarLandingSite lunarLandingSite;
            // bestDistance carries over from the feature search, so a site must beat the best
            // feature found.
            if (this.showSites) {
                LunarLandingSite.Companion.getClass();
                lunarLandingSite = null;
                for (LunarLandingSite candidate : (List<LunarLandingSite>) LunarLandingSite.ALL) {
                    Offset offset = MoonOverlayProjection.project(Math.toRadians(candidate.selenographicLon), Math.toRadians(candidate.selenographicLat), scale, this.centerX, this.centerY, viewCenterX, viewCenterY, halfWidth, halfHeight, pixelsPerRadian, halfFieldOfView);
                    if (offset != null) {
                        long packed = offset.a;
                        float dx = tapX - Float.intBitsToFloat((int) (packed >> 32));
                        float dy = tapY - Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        long dxBits = Float.floatToRawIntBits(dx);
                        float distance = Offset.d(Float.floatToRawIntBits(dy) & 0xffffffffL | dxBits << 32);
                        if (distance < bestDistance) {
                            lunarLandingSite = candidate;
                            bestDistance = distance;
                            // Clearing the feature when a site wins ensures that only one kind of
                            // match remains.
                            lunarFeature = null;
                        }
                    }
                }
            } else {
                lunarLandingSite = null;
            }
            Context context = this.context;
            // A feature is used only if no site beat it. The feature info also receives the
            // captured features list and context, while site info receives only the context and
            // geometry.
            MoonFeatureInfo info = lunarFeature != null ? MoonFeatureInfoDialogKt.lunarFeatureInfo(lunarFeature, this.features, context, this.scale, this.centerX, this.centerY) : lunarLandingSite != null ? MoonFeatureInfoDialogKt.landingSiteInfo(lunarLandingSite, context, this.scale, this.centerX, this.centerY) : null;
            // When nothing matched, the previous info value is left in place rather than cleared.
            if (info != null) {
                this.infoState.setValue(info);
            }
        }
        return Unit.INSTANCE;
    }
}
