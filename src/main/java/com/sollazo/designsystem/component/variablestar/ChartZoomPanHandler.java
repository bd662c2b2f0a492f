/*
 * Turns one step of a transform gesture into new values for a shared zoom factor and window center
 * over a chart whose data spans bounds.jdMin to bounds.jdMax. invoke reads both states, derives
 * the visible window before and after the step, and writes zoom and center back, so each call
 * builds on the last. Zoom stays within [minZoom, maxZoom], and the window stays inside the bounds
 * whenever it fits.
 */
package com.sollazo.designsystem.component.variablestar;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public final class ChartZoomPanHandler implements Function4 {
    public final PointerInputScope pointerScope;
    public final float leftInset;
    public final float rightInset;
    public final float minZoom;
    public final float maxZoom;
    public final ObservedChartBounds bounds;
    public final MutableFloatState zoomState;
    public final MutableDoubleState centerState;

    public ChartZoomPanHandler(PointerInputScope pointerInputScope, float leftInset, float rightInset, float minZoom, float maxZoom, ObservedChartBounds observedChartBounds, MutableFloatState mutableFloatState, MutableDoubleState mutableDoubleState) {
        this.pointerScope = pointerInputScope;
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.bounds = observedChartBounds;
        this.zoomState = mutableFloatState;
        this.centerState = mutableDoubleState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        Offset centroid = (Offset) centroidArg;
        Offset pan = (Offset) panArg;
        float zoom = (Float) zoomArg;
        ((Float) rotationArg).getClass();
        // The high 32 bits of a() are read as an int, not as float bits.
        float widthPx = (int) (this.pointerScope.a() >> 32);
        float leftInset = this.leftInset;
        float chartWidth = (widthPx - leftInset) - this.rightInset;
        // Without a positive chart width the anchor and pan terms would divide by zero, so the
        // step is dropped and neither state changes.
        if (chartWidth <= 0.0f) {
            return Unit.INSTANCE;
        }
        MutableFloatState zoomState = this.zoomState;
        float currentZoom = RangesKt.coerceIn(zoomState.getFloatValue(), this.minZoom, this.maxZoom);
        float newZoom = RangesKt.coerceIn(zoom * currentZoom, this.minZoom, this.maxZoom);
        ObservedChartBounds observedChartBounds = this.bounds;
        // The 1e-8 floor keeps the spans positive when jdMax equals jdMin.
        double fullSpan = Math.max(observedChartBounds.jdMax - observedChartBounds.jdMin, 1.0E-8d);
        double oldSpan = fullSpan / currentZoom;
        double newSpan = fullSpan / newZoom;
        double oldHalfSpan = oldSpan / 2.0d;
        double minOldCenter = observedChartBounds.jdMin + oldHalfSpan;
        double maxOldCenter = observedChartBounds.jdMax - oldHalfSpan;
        MutableDoubleState mutableDoubleState = this.centerState;
        // Start of the currently visible range
        double oldStart = (minOldCenter <= maxOldCenter ? RangesKt.coerceIn(mutableDoubleState.getDoubleValue(), minOldCenter, maxOldCenter) : (observedChartBounds.jdMin + observedChartBounds.jdMax) / 2.0d) - oldHalfSpan;
        // Relative position of the gesture centroid inside the chart, kept fixed while zooming
        double anchor = RangesKt.coerceIn((Float.intBitsToFloat((int) (centroid.packedValue >> 32)) - leftInset) / chartWidth, 0.0f, 1.0f);
        // Keeps the value under the centroid fixed (oldStart + anchor*oldSpan = newStart +
        // anchor*newSpan), then shifts the window by the pan, taken as a fraction of chart width,
        // times newSpan. Example: bounds 0..100, zoom 1 to 2, center 50, anchor 0.25 and no pan
        // give newSpan 50, newStart 12.5 and center 37.5.
        double newStart = oldSpan * anchor + oldStart - anchor * newSpan - Float.intBitsToFloat((int) (pan.packedValue >> 32)) / chartWidth * newSpan;
        double newHalfSpan = newSpan / 2.0d;
        double minNewCenter = observedChartBounds.jdMin + newHalfSpan;
        double maxNewCenter = observedChartBounds.jdMax - newHalfSpan;
        double newCenter;
        // When newSpan exceeds the bounds (zoom below 1), no center keeps the window inside, so it
        // is centered on their midpoint.
        if (minNewCenter <= maxNewCenter) {
            newCenter = RangesKt.coerceIn(newStart + newHalfSpan, minNewCenter, maxNewCenter);
        } else {
            newCenter = (observedChartBounds.jdMin + observedChartBounds.jdMax) / 2.0d;
        }
        zoomState.setFloatValue(newZoom);
        mutableDoubleState.setDoubleValue(newCenter);
        return Unit.INSTANCE;
    }
}
