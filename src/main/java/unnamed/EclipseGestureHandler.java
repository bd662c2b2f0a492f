/*
 * Turns a transform gesture, given as a centroid Offset, a pan Offset and a zoom factor, into new
 * zoom and offset values in shared Compose state. The variant picks the coordinate model. Variant
 * 0 zooms in pixel space around the viewport centre, variant 1 keeps a normalized viewport centre
 * inside a unit square, and any other value pans in content fractions and then zooms about the
 * centroid. Each branch reads the old zoom before writing anything and computes the new offset
 * from it, and only the first three arguments enter the calculation.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.LunarEclipseShadowDiagramKt;
import com.sollazo.feature.events.presentation.components.SolarEclipsePathMapKt;
import com.sollazo.feature.events.presentation.components.SolarViewportDimensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class EclipseGestureHandler implements Function4 {
    public final int variant;
    /**
     * Serves as the upper zoom bound in variant 0 and is passed to viewportDimensions in variant
     * 1. In the default variant it is the lower zoom bound and the clamp parameter.
     */
    public final float scaleParameter;
    public final MutableFloatState zoomState;
    /**
     * Holds the viewport size as a packed IntSize. The code reads the high 32 bits as the width
     * and the low 32 bits as the height.
     */
    public final MutableState viewportSizePx;
    /**
     * Holds the current offset as a packed Offset, with float x in the high 32 bits and float y in
     * the low 32 bits.
     */
    public final MutableState totalOffset;

    public EclipseGestureHandler(float scaleParameter, MutableFloatState zoomState, MutableState viewportSizePx, MutableState totalOffset) {
        this.variant = 0;
        this.scaleParameter = scaleParameter;
        this.zoomState = zoomState;
        this.viewportSizePx = viewportSizePx;
        this.totalOffset = totalOffset;
    }

    /**
     * Takes the size state before the zoom state, the reverse of the other constructor, and lets
     * the caller choose the variant. The other constructor always builds variant 0.
     */
    public EclipseGestureHandler(float scaleParameter, MutableState viewportSizePx, MutableFloatState zoomState, MutableState totalOffset, int variant) {
        this.variant = variant;
        this.scaleParameter = scaleParameter;
        this.viewportSizePx = viewportSizePx;
        this.zoomState = zoomState;
        this.totalOffset = totalOffset;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.totalOffset;
        MutableFloatState mutableFloatState = this.zoomState;
        State state = this.viewportSizePx;
        float f = this.scaleParameter;
        switch (this.variant) {
            case 0: {
                Offset offset = (Offset) obj;
                Offset pan = (Offset) obj2;
                float floatValue = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                float defaultScale = DoubleStarCardKt.defaultScale;
                float oldScale = mutableFloatState.getFloatValue();
                // Example: zoom 2, gesture factor 1.5 and scaleParameter 4 give 3. A factor of 0.4
                // gives 0.8, which clamps to 1.
                float newScale = RangesKt.coerceIn(mutableFloatState.getFloatValue() * floatValue, 1.0F, f);
                // Finds the viewport centre in pixels, so a 1080 by 1920 size gives (540, 960).
                // The centre is then repacked into a long with the same high/low layout as an
                // Offset.
                float centerX = (int) (((IntSize) state.getValue()).a >> 32) / 2.0F;
                float centerY = (int) (((IntSize) state.getValue()).a & 0xffffffffL) / 2.0F;
                long centerXBits = Float.floatToRawIntBits(centerX);
                long center = Float.floatToRawIntBits(centerY) & 0xffffffffL | centerXBits << 32;
                // Centroid relative to the viewport centre
                long fromCenter = Offset.h(offset.a, center);
                // Only a scale above the minimum of 1 keeps the offset. At exactly 1 any leftover
                // offset is dropped to zero.
                if (newScale > 1.0F) {
                    // Scale the offset around the centroid, then apply the pan
                    StateUtils.setOffset(Offset.i(Offset.i(Offset.j(Offset.h(((Offset) mutableState.getValue()).a, fromCenter), newScale / oldScale), fromCenter),
                            pan.a), mutableState);
                } else {
                    mutableState.setValue(new Offset(0L));
                }
                // The zoom is written last because the offset step above needs oldScale, which is
                // read before this write. In the example above the offset is scaled by 3 / 2 =
                // 1.5.
                mutableFloatState.setFloatValue(newScale);
                return unit;
            }
            case 1: {
                Offset centroid = (Offset) obj;
                Offset pan2 = (Offset) obj2;
                float floatValue2 = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                float defaultPadding = EventDetailScreenKt.defaultPadding;
                // If either dimension is zero, the whole branch is skipped and neither zoom nor
                // offset is written.
                if ((int) (((IntSize) state.getValue()).a >> 32) != 0
                        && (int) (((IntSize) state.getValue()).a & 0xffffffffL) != 0) {
                    float oldZoom = mutableFloatState.getFloatValue();
                    // Uses a fixed range of 1 to 8 in this variant. Zoom 4 with factor 3 gives 12,
                    // which clamps to 8.
                    float newZoom = RangesKt.coerceIn(floatValue2 * oldZoom, 1.0F, 8.0F);
                    float widthPx = (int) (((IntSize) state.getValue()).a >> 32);
                    float heightPx = (int) (((IntSize) state.getValue()).a & 0xffffffffL);
                    long canvasSize = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
                    SolarViewportDimensions oldViewport = SolarEclipsePathMapKt.viewportDimensions(oldZoom, f, 1.0F);
                    SolarViewportDimensions newViewport = SolarEclipsePathMapKt.viewportDimensions(newZoom, f, 1.0F);
                    float oldWidth = oldViewport.width;
                    float oldHeight = oldViewport.height;
                    float newWidth = newViewport.width;
                    float newHeight = newViewport.height;
                    Rect rect = SolarEclipsePathMapKt.viewportRect(oldWidth, oldHeight, canvasSize);
                    float bottom = rect.getBottom();
                    float top = rect.getTop();
                    float right = rect.getRight();
                    float left = rect.getLeft();
                    // Centroid position as a fraction of the drawn area
                    float relativeX = Float.intBitsToFloat((int) (centroid.a >> 32)) - left;
                    float rectWidth = right - left;
                    // Clamped to 0..1, so a centroid outside the drawn rectangle counts as if it
                    // were on the nearest edge.
                    float fractionX = RangesKt.coerceIn(relativeX / rectWidth, 0.0F, 1.0F);
                    float relativeY = Float.intBitsToFloat((int) (centroid.a & 0xffffffffL)) - top;
                    float rectHeight = bottom - top;
                    float fractionY = RangesKt.coerceIn(relativeY / rectHeight, 0.0F, 1.0F);
                    // The stored offset is the viewport centre, so subtracting half the old extent
                    // gives its left edge, and in the next line its top edge.
                    float originX = Float.intBitsToFloat((int) (((Offset) mutableState.getValue()).a >> 32)) - oldWidth / 2.0F;
                    float originY = Float.intBitsToFloat((int) (((Offset) mutableState.getValue()).a & 0xffffffffL)) - oldHeight / 2.0F;
                    // Expresses the pan in pixels as a fraction of the drawn rectangle. It is
                    // later scaled by the old extent and subtracted, so dragging right moves the
                    // viewport centre left.
                    float panX = Float.intBitsToFloat((int) (pan2.a >> 32)) / rectWidth;
                    float panY = Float.intBitsToFloat((int) (pan2.a & 0xffffffffL)) / rectHeight;
                    float halfWidth = newWidth / 2.0F;
                    float halfHeight = newHeight / 2.0F;
                    mutableFloatState.setFloatValue(newZoom);
                    // New viewport centre, kept inside the unit square
                    float centerX = RangesKt.coerceIn(fractionX * oldWidth + originX - fractionX * newWidth + halfWidth - panX * oldWidth, halfWidth, 1.0F - halfWidth);
                    float centerY = RangesKt.coerceIn(fractionY * oldHeight + originY - fractionY * newHeight + halfHeight - panY * oldHeight, halfHeight, 1.0F - halfHeight);
                    StateUtils.setOffset((long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, mutableState);
                }
                return unit;
            }
            default: {
                Offset centroid2 = (Offset) obj;
                Offset pan3 = (Offset) obj2;
                float floatValue3 = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                int sampleCount = LunarEclipseShadowDiagramKt.sampleCount;
                if ((int) (((IntSize) state.getValue()).a >> 32) != 0
                        && (int) (((IntSize) state.getValue()).a & 0xffffffffL) != 0) {
                    float oldZoom = mutableFloatState.getFloatValue();
                    // Here scaleParameter is the floor and 6 the ceiling. Zoom 2 with factor 5
                    // gives 10, which clamps to 6.
                    float newZoom = RangesKt.coerceIn(mutableFloatState.getFloatValue() * floatValue3, f, 6.0F);
                    long currentOffset = ((Offset) mutableState.getValue()).a;
                    long panOffset = pan3.a;
                    long sizePx = ((IntSize) state.getValue()).a;
                    float inverseZoom = 1.0F / oldZoom;
                    // Converts the pan to content fractions: pixels divided by the viewport size,
                    // then by the old zoom. Dragging 108 px across a 1080 px width at zoom 2
                    // subtracts 108 / 1080 * 0.5 = 0.05 from x.
                    float pannedX = Float.intBitsToFloat((int) (currentOffset >> 32))
                            - Float.intBitsToFloat((int) (panOffset >> 32)) / (int) (sizePx >> 32) * inverseZoom;
                    float pannedY = Float.intBitsToFloat((int) (currentOffset & 0xffffffffL))
                            - Float.intBitsToFloat((int) (panOffset & 0xffffffffL)) / (int) (sizePx & 0xffffffffL) * inverseZoom;
                    long panned = (long) Float.floatToRawIntBits(pannedX) << 32 | Float.floatToRawIntBits(pannedY) & 0xffffffffL;
                    // The panned offset is clamped at the old zoom first, so the anchoring step
                    // starts from a position that is valid before the zoom changes. The result is
                    // clamped again at the new zoom.
                    long clamped = LunarEclipseShadowDiagramKt.clampOffset(oldZoom, f, panned);
                    // Shift so the content under the centroid stays in place after zooming
                    long result = LunarEclipseShadowDiagramKt.clampOffset(newZoom, f,
                            Offset.i(clamped,
                            Offset.h(LunarEclipseShadowDiagramKt.toContentPosition(centroid2.a, ((IntSize) state.getValue()).a, clamped, oldZoom),
                            LunarEclipseShadowDiagramKt.toContentPosition(centroid2.a, ((IntSize) state.getValue()).a, clamped, newZoom))));
                    mutableFloatState.setFloatValue(newZoom);
                    mutableState.setValue(new Offset(result));
                }
                return unit;
            }
        }
    }
}
