/*
 * Applies one transform-gesture step to shared zoom and pan state. Each call takes a centroid
 * Offset, a pan Offset and a zoom factor, and computes the next scale from the scale state and
 * that factor. It then either derives a new pan from the current pan, a pivot, the scale ratio and
 * the pan input, or resets the pan once the scale is back at 1. The pan is written before the
 * scale, and the ratio uses the scale read before the update. Only the default variant also bounds
 * the pan.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

/*
 * Transform gesture handler: clamps the scale to [1, 5] and keeps the zoom anchored
 * at the gesture centroid relative to the image center.
 */
public final class ZoomPanGestureHandler implements Function4 {
    /**
     * Cases 0 to 5 and the default share the scale and pivot arithmetic; case 0 computes the
     * center only when zoomed in, and only the default clamps the pan.
     */
    public final int classId;
    /**
     * Holds an IntSize whose packed long carries the width in the high 32 bits and the height in
     * the low 32 bits; the center and the pan bounds are read from it that way.
     */
    public final MutableState $imageSize;
    public final MutableFloatState $scale;
    /**
     * Offset-typed pan state, written through GeneralHelpers.setOffsetState when zoomed and set
     * directly to Offset(0L) otherwise.
     */
    public final MutableState offset;

    public ZoomPanGestureHandler(MutableFloatState mutableFloatState, MutableState mutableState, MutableState mutableState2, int i) {
        this.classId = i;
        this.$scale = mutableFloatState;
        this.$imageSize = mutableState;
        this.offset = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                // Arguments arrive as centroid, pan, zoom factor and a fourth Float; any other
                // types throw ClassCastException at these casts.
                Offset offset = (Offset) obj;
                Offset offset2 = (Offset) obj2;
                float floatValue = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                List items = CelestialObjectInfoPopupKt.items;
                // Read before the new scale is stored, so newScale / previousScale is the zoom
                // contributed by this event alone.
                float previousScale = this.$scale.a();
                // Example: a stored 4 with factor 1.5 gives 6, held at 5; a stored 1.2 with factor
                // 0.5 gives 0.6, raised to 1.
                float newScale = RangesKt.coerceIn(this.$scale.a() * floatValue, 1.0f, 5.0f);
                // Exactly 1.0 after coerceIn means fully zoomed out, so the pan is dropped rather
                // than recomputed.
                if (newScale > 1.0f) {
                    // The width is the high 32 bits cast to int before halving: 1080 gives 540.0,
                    // and an odd 1081 gives 540.5.
                    float centerX = ((int) (((IntSize) this.$imageSize.getValue()).packedValue >> 32)) / 2.0f;
                    float centerY = ((int) (((IntSize) this.$imageSize.getValue()).packedValue & 4294967295L)) / 2.0f;
                    // Packs the center in Offset layout, with x raw float bits in the high half
                    // and y in the low half; the mask stops y's sign bit from spreading into x.
                    long center = (Float.floatToRawIntBits(centerY) & 4294967295L) | ((long) Float.floatToRawIntBits(centerX) << 32);
                    // Computed per event because the centroid moves; it combines the gesture
                    // centroid with the packed center through Offset.h.
                    long pivot = Offset.h(offset.packedValue, center);
                    // Evaluated inside out: current pan and pivot through Offset.h, then Offset.j
                    // with the scale ratio, then Offset.i with the pivot and with the pan input; a
                    // change from 2 to 3 gives a ratio of 1.5.
                    GeneralHelpers.setOffsetState(Offset.i(Offset.i(Offset.j(Offset.h(((Offset) this.offset.getValue()).packedValue, pivot), newScale / previousScale), pivot), offset2.packedValue), this.offset);
                } else {
                    // Offset(0L) packs two zero raw float bit patterns, so both components are
                    // 0.0.
                    this.offset.setValue(new Offset(0L));
                }
                // Stored after the pan, so the pan formula above still used the earlier scale.
                this.$scale.n(newScale);
                break;
            case 1:
                // Cases 1 to 5 match each other step for step, differing only in variable names.
                Offset offset3 = (Offset) obj;
                Offset offset4 = (Offset) obj2;
                float floatValue1 = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                float previousScale1 = this.$scale.a();
                float newScale1 = RangesKt.coerceIn(this.$scale.a() * floatValue1, 1.0f, 5.0f);
                // Unlike case 0, the center and pivot are computed even when the pan will be
                // reset.
                float centerX1 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue >> 32)) / 2.0f;
                float centerY1 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue & 4294967295L)) / 2.0f;
                long center1 = (Float.floatToRawIntBits(centerY1) & 4294967295L) | ((long) Float.floatToRawIntBits(centerX1) << 32);
                long pivot1 = Offset.h(offset3.packedValue, center1);
                if (newScale1 > 1.0f) {
                    GeneralHelpers.setOffsetState(Offset.i(Offset.i(Offset.j(Offset.h(((Offset) this.offset.getValue()).packedValue, pivot1), newScale1 / previousScale1), pivot1), offset4.packedValue), this.offset);
                } else {
                    this.offset.setValue(new Offset(0L));
                }
                this.$scale.n(newScale1);
                break;
            case 2:
                Offset offset5 = (Offset) obj;
                Offset offset6 = (Offset) obj2;
                float floatValue2 = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                float previousScale2 = this.$scale.a();
                float newScale2 = RangesKt.coerceIn(this.$scale.a() * floatValue2, 1.0f, 5.0f);
                float centerX2 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue >> 32)) / 2.0f;
                float centerY2 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue & 4294967295L)) / 2.0f;
                long center2 = (Float.floatToRawIntBits(centerY2) & 4294967295L) | ((long) Float.floatToRawIntBits(centerX2) << 32);
                long pivot2 = Offset.h(offset5.packedValue, center2);
                if (newScale2 > 1.0f) {
                    GeneralHelpers.setOffsetState(Offset.i(Offset.i(Offset.j(Offset.h(((Offset) this.offset.getValue()).packedValue, pivot2), newScale2 / previousScale2), pivot2), offset6.packedValue), this.offset);
                } else {
                    this.offset.setValue(new Offset(0L));
                }
                this.$scale.n(newScale2);
                break;
            case 3:
                Offset offset7 = (Offset) obj;
                Offset offset8 = (Offset) obj2;
                float floatValue3 = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                float previousScale3 = this.$scale.a();
                float newScale3 = RangesKt.coerceIn(this.$scale.a() * floatValue3, 1.0f, 5.0f);
                float centerX3 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue >> 32)) / 2.0f;
                float centerY3 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue & 4294967295L)) / 2.0f;
                long center3 = (Float.floatToRawIntBits(centerY3) & 4294967295L) | ((long) Float.floatToRawIntBits(centerX3) << 32);
                long pivot3 = Offset.h(offset7.packedValue, center3);
                if (newScale3 > 1.0f) {
                    GeneralHelpers.setOffsetState(Offset.i(Offset.i(Offset.j(Offset.h(((Offset) this.offset.getValue()).packedValue, pivot3), newScale3 / previousScale3), pivot3), offset8.packedValue), this.offset);
                } else {
                    this.offset.setValue(new Offset(0L));
                }
                this.$scale.n(newScale3);
                break;
            case 4:
                Offset offset9 = (Offset) obj;
                Offset offset10 = (Offset) obj2;
                float floatValue4 = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                float previousScale4 = this.$scale.a();
                float newScale4 = RangesKt.coerceIn(this.$scale.a() * floatValue4, 1.0f, 5.0f);
                float centerX4 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue >> 32)) / 2.0f;
                float centerY4 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue & 4294967295L)) / 2.0f;
                long center4 = (Float.floatToRawIntBits(centerY4) & 4294967295L) | ((long) Float.floatToRawIntBits(centerX4) << 32);
                long pivot4 = Offset.h(offset9.packedValue, center4);
                if (newScale4 > 1.0f) {
                    GeneralHelpers.setOffsetState(Offset.i(Offset.i(Offset.j(Offset.h(((Offset) this.offset.getValue()).packedValue, pivot4), newScale4 / previousScale4), pivot4), offset10.packedValue), this.offset);
                } else {
                    this.offset.setValue(new Offset(0L));
                }
                this.$scale.n(newScale4);
                break;
            case 5:
                Offset offset11 = (Offset) obj;
                Offset offset12 = (Offset) obj2;
                float floatValue5 = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                float previousScale5 = this.$scale.a();
                float newScale5 = RangesKt.coerceIn(this.$scale.a() * floatValue5, 1.0f, 5.0f);
                float centerX5 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue >> 32)) / 2.0f;
                float centerY5 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue & 4294967295L)) / 2.0f;
                long center5 = (Float.floatToRawIntBits(centerY5) & 4294967295L) | ((long) Float.floatToRawIntBits(centerX5) << 32);
                long pivot5 = Offset.h(offset11.packedValue, center5);
                if (newScale5 > 1.0f) {
                    GeneralHelpers.setOffsetState(Offset.i(Offset.i(Offset.j(Offset.h(((Offset) this.offset.getValue()).packedValue, pivot5), newScale5 / previousScale5), pivot5), offset12.packedValue), this.offset);
                } else {
                    this.offset.setValue(new Offset(0L));
                }
                this.$scale.n(newScale5);
                break;
            default:
                Offset offset13 = (Offset) obj;
                Offset offset14 = (Offset) obj2;
                float floatValue6 = ((Float) obj3).floatValue();
                ((Float) obj4).floatValue();
                float previousScale6 = this.$scale.a();
                float newScale6 = RangesKt.coerceIn(floatValue6 * this.$scale.a(), 1.0f, 5.0f);
                float centerX6 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue >> 32)) / 2.0f;
                float centerY6 = ((int) (((IntSize) this.$imageSize.getValue()).packedValue & 4294967295L)) / 2.0f;
                long center6 = (Float.floatToRawIntBits(centerY6) & 4294967295L) | ((long) Float.floatToRawIntBits(centerX6) << 32);
                long pivot6 = Offset.h(offset13.packedValue, center6);
                if (newScale6 > 1.0f) {
                    long translated = Offset.i(Offset.i(Offset.j(Offset.h(((Offset) this.offset.getValue()).packedValue, pivot6), newScale6 / previousScale6), pivot6), offset14.packedValue);
                    // Keep the pan inside the bounds of the scaled image.
                    float zoomExcess = newScale6 - 1.0f;
                    // The bound is half the extra size gained by zooming: width 400 at scale 2.5
                    // gives 400 × 1.5 / 2 = 300, so x stays within [-300, 300]; at scale 1 it
                    // would be 0.
                    float maxX = (((int) (((IntSize) this.$imageSize.getValue()).packedValue >> 32)) * zoomExcess) / 2.0f;
                    float maxY = (((int) (((IntSize) this.$imageSize.getValue()).packedValue & 4294967295L)) * zoomExcess) / 2.0f;
                    // Unpacks x from the high 32 bits; with maxX 300, an x of 350 becomes 300 and
                    // -120 stays -120.
                    float clampedX = RangesKt.coerceIn(Float.intBitsToFloat((int) (translated >> 32)), -maxX, maxX);
                    float clampedY = RangesKt.coerceIn(Float.intBitsToFloat((int) (translated & 4294967295L)), -maxY, maxY);
                    // Repacks the clamped pair in the same high-x, low-y layout, masking y as in
                    // the center packing, before storing it.
                    GeneralHelpers.setOffsetState(((long) Float.floatToRawIntBits(clampedX) << 32) | (Float.floatToRawIntBits(clampedY) & 4294967295L), this.offset);
                } else {
                    this.offset.setValue(new Offset(0L));
                }
                this.$scale.n(newScale6);
                break;
        }
        return Unit.INSTANCE;
    }
}
