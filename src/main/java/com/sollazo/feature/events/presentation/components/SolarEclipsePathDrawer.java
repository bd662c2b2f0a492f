/*
 * Renders the eclipse path map on a DrawScope layer by layer. When present, the map image is
 * cropped to the viewport and handed to b0. Next comes an O1 call with a brush from two palette
 * colors over the viewport rectangle, then each shadow span clipped to the viewport and handed to
 * E0 in its zone color. Last are the total and annular bands, edge outlines, center line and two
 * markers, drawn through SolarEclipsePathMapKt helpers. Map positions are fractions of the full
 * map, projected into the rectangle computeViewportRect builds. Every width and size passed below
 * is multiplied by lineScale.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import unnamed.GraphicsHelpers;

public final class SolarEclipsePathDrawer implements Function1 {
    public final ImageBitmap mapImage;
    public final SolarMapViewport viewport;
    public final SolarPathGeometry pathGeometry;

    public SolarEclipsePathDrawer(ImageBitmap imageBitmap, SolarMapViewport solarMapViewport, SolarPathGeometry solarPathGeometry) {
        this.mapImage = imageBitmap;
        this.viewport = solarMapViewport;
        this.pathGeometry = solarPathGeometry;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        int emptyIndex = SolarEclipsePathMapKt.emptyIndex;
        drawScope.getClass();
        ImageBitmap imageBitmap = this.mapImage;
        SolarMapViewport viewport = this.viewport;
        // Without a map image the crop step is skipped and only the overlays are drawn.
        if (imageBitmap != null) {
            long canvasSize = drawScope.m();
            float viewportHeight = viewport.height;
            Rect imageRect = SolarEclipsePathMapKt.computeViewportRect(viewport.width, viewportHeight, canvasSize);
            // The crop is the viewport's fractions times the bitmap size, rounded and clamped so
            // that it starts inside the bitmap and spans at least 1 pixel.
            int srcX = RangesKt.coerceIn(MathKt.roundToInt(viewport.left * imageBitmap.getWidth()), 0, imageBitmap.getWidth() - 1);
            int srcY = RangesKt.coerceIn(MathKt.roundToInt(viewport.top * imageBitmap.getHeight()), 0, imageBitmap.getHeight() - 1);
            // For a 2048-pixel-wide bitmap, left 0.25 and width 0.5 give srcX 512 and srcWidth
            // 1024. A width of 0.9 would give 1843, which is clamped to the 1536 pixels left after
            // srcX.
            int srcWidth = RangesKt.coerceIn(MathKt.roundToInt(viewport.width * imageBitmap.getWidth()), 1, imageBitmap.getWidth() - srcX);
            int srcHeight = RangesKt.coerceIn(MathKt.roundToInt(viewportHeight * imageBitmap.getHeight()), 1, imageBitmap.getHeight() - srcY);
            IntOffset.Companion intOffsetCompanion = IntOffset.Companion;
            IntSize.Companion intSizeCompanion = IntSize.Companion;
            // Offsets and sizes are packed into a long: x (or width) in the high 32 bits, y (or height) in the low 32 bits.
            long topLeft = imageRect.h();
            // Each half of the packed top-left is read back as a float and cast to int, truncating
            // toward zero so 12.7 becomes 12, then repacked.
            long dstOffset = (long) (int) Float.intBitsToFloat((int) (topLeft >> 32)) << 32
                    | (int) Float.intBitsToFloat((int) (topLeft & 0xffffffffL)) & 0xffffffffL;
            long rectSize = imageRect.g();
            // Masking the low half with 0xffffffff keeps a negative int's sign bits from
            // overwriting the high half when the halves are OR-ed together.
            DrawScope.b0(drawScope, imageBitmap, srcY & 0xffffffffL | (long) srcX << 32, (long) srcWidth << 32 | srcHeight & 0xffffffffL, dstOffset,
                    (long) (int) Float.intBitsToFloat((int) (rectSize >> 32)) << 32
                    | (int) Float.intBitsToFloat((int) (rectSize & 0xffffffffL)) & 0xffffffffL, 0.0f, null, null, 0, 0, 992);
        }
        // The viewport rectangle is computed again because this part runs whether or not a map
        // image was drawn.
        long canvasSize = drawScope.m();
        float viewportHeight = viewport.height;
        Rect viewportRect = SolarEclipsePathMapKt.computeViewportRect(viewport.width, viewportHeight, canvasSize);
        float viewportWidth = viewport.width;
        Brush.Companion brushCompanion = Brush.Companion;
        // The brush takes the shadow fill and summary text colors plus the viewport rectangle's b
        // and d values.
        DrawScope.O1(drawScope, Brush.Companion.g(brushCompanion, CollectionsKt.listOf(new Color[]{new Color(SolarEclipsePathMapKt.shadowFillColor), new Color(SolarEclipsePathMapKt.summaryTextColor)}), viewportRect.b, viewportRect.d, 8), viewportRect.h(), viewportRect.g(), 0.0f, null, null, 0, 120);
        float viewportLeft = viewport.left;
        // A viewport width of 0.5 gives 1 / 0.5 = 2, and 0.25 gives 4, capped at 2.4. Widths under
        // 0.01, zero included, are first raised to 0.01, so the division never hits zero.
        float lineScale = RangesKt.coerceIn(1.0f / (viewportWidth < 0.01f ? 0.01f : viewportWidth), 1.0f, 2.4f);
        SolarPathGeometry solarPathGeometry = this.pathGeometry;
        Iterable shadowSpans = solarPathGeometry.shadowSpans;
        List centerLine = solarPathGeometry.centerLine;
        List centralSouth = solarPathGeometry.centralSouth;
        List centralNorth = solarPathGeometry.centralNorth;
        for (SolarShadowSpan solarShadowSpan : (Iterable<SolarShadowSpan>) shadowSpans) {
            long spanCanvasSize = drawScope.m();
            // Each span is intersected with the visible viewport window, still in map fractions.
            float visibleLeft = Math.max(solarShadowSpan.leftFraction, viewportLeft);
            float visibleRight = Math.min(solarShadowSpan.rightFraction, viewportLeft + viewportWidth);
            float viewportTop = viewport.top;
            float visibleTop = Math.max(solarShadowSpan.topFraction, viewportTop);
            float visibleBottom = Math.min(solarShadowSpan.bottomFraction, viewportTop + viewportHeight);

            SolarProjectedRect projectedRect;
            // An intersection with zero or negative width or height yields no rectangle, so spans
            // wholly outside the viewport are skipped.
            if (!(visibleRight <= visibleLeft) && !(visibleBottom <= visibleTop)) {
                Rect spanViewportRect = SolarEclipsePathMapKt.computeViewportRect(viewportWidth, viewportHeight, spanCanvasSize);
                float leftRatio = GraphicsHelpers.normalizeClamped(visibleLeft, viewportLeft, viewportWidth, 0.0f, 1.0f);
                float rightRatio = GraphicsHelpers.normalizeClamped(visibleRight, viewportLeft, viewportWidth, 0.0f, 1.0f);
                float topRatio = GraphicsHelpers.normalizeClamped(visibleTop, viewportTop, viewportHeight, 0.0f, 1.0f);
                float bottomRatio = GraphicsHelpers.normalizeClamped(visibleBottom, viewportTop, viewportHeight, 0.0f, 1.0f);
                float rectLeft = spanViewportRect.a;
                float rectWidth = spanViewportRect.c - rectLeft;
                float rectTop = spanViewportRect.b;
                float rectHeight = spanViewportRect.d - rectTop;
                // Each ratio is scaled by its extent (c minus a across, d minus b down) and offset
                // by a or b, placing the clipped span inside the on-canvas rectangle.
                projectedRect = new SolarProjectedRect(leftRatio * rectWidth + rectLeft, topRatio * rectHeight + rectTop, rectWidth * rightRatio + rectLeft, rectHeight * bottomRatio + rectTop);
            } else {
                projectedRect = null;
            }
            if (projectedRect != null) {
                float top = projectedRect.top;
                float left = projectedRect.left;
                long zoneColor = solarShadowSpan.zone.color;
                long leftBits = Float.floatToRawIntBits(left);
                int topBits = Float.floatToRawIntBits(top);
                Offset.Companion offsetCompanion = Offset.Companion;
                float width = projectedRect.right - left;
                float height = projectedRect.bottom - top;
                long widthBits = Float.floatToRawIntBits(width);
                int heightBits = Float.floatToRawIntBits(height);
                Size.Companion sizeCompanion = Size.Companion;
                // Offset packs left and top, size packs width and height, with x or width in the
                // high half, as with the image crop above.
                DrawScope.E0(drawScope, zoneColor, topBits & 0xffffffffL | leftBits << 32,
                        heightBits & 0xffffffffL | widthBits << 32, 0.0f, null, null, 0, 120);
            }
        }

        // Both bands use the same north and south edges and differ only in SolarCenterKind and
        // fill color; total is drawn before annular.
        SolarEclipsePathMapKt.drawPathBand(drawScope, centralNorth, centralSouth, SolarCenterKind.TOTAL, viewport, SolarEclipsePathMapKt.totalPathFillColor);
        SolarEclipsePathMapKt.drawPathBand(drawScope, centralNorth, centralSouth, SolarCenterKind.ANNULAR, viewport, SolarEclipsePathMapKt.annularPathFillColor);
        // Outlines are drawn in two passes per edge: a 6.1-scale halo colored from outlineColor
        // through Color.c with 0.72, then a 4.1-scale pass with no color. In Compose later draws
        // paint over earlier ones, so the narrower stroke lies on the halo.
        float outlineWidth = 6.1f * lineScale;
        long outlineHaloColor = Color.c(SolarEclipsePathMapKt.outlineColor, 0.72f, 0.0f, 0.0f, 0.0f, 14);
        SolarEclipsePathMapKt.drawPathOutlines(drawScope, centralNorth, viewport, outlineWidth, new Color(outlineHaloColor));
        SolarEclipsePathMapKt.drawPathOutlines(drawScope, centralSouth, viewport, outlineWidth, new Color(Color.c(SolarEclipsePathMapKt.outlineColor, 0.72f, 0.0f, 0.0f, 0.0f, 14)));
        float innerOutlineWidth = 4.1f * lineScale;
        SolarEclipsePathMapKt.drawPathOutlines(drawScope, centralNorth, viewport, innerOutlineWidth, null);
        SolarEclipsePathMapKt.drawPathOutlines(drawScope, centralSouth, viewport, innerOutlineWidth, null);
        // The center line follows the same pattern: a 5.8-scale stroke from outlineColor with 0.6,
        // then a 2.4-scale stroke in centerLineColor.
        SolarEclipsePathMapKt.drawPathLine(drawScope, centerLine, viewport, Color.c(SolarEclipsePathMapKt.outlineColor, 0.6f, 0.0f, 0.0f, 0.0f, 14), 5.8f * lineScale, null);
        SolarEclipsePathMapKt.drawPathLine(drawScope, centerLine, viewport, SolarEclipsePathMapKt.centerLineColor, 2.4f * lineScale, null);
        // The greatest-eclipse marker is drawn before the observer marker, so where they overlap
        // the observer marker is on top.
        SolarEclipsePathMapKt.drawCurrentLocationMarker(drawScope, solarPathGeometry.greatestPoint, viewport, SolarEclipsePathMapKt.greatestEclipseColor, 5.8f * lineScale, 11.5f * lineScale);
        SolarEclipsePathMapKt.drawCurrentLocationMarker(drawScope, solarPathGeometry.observerPoint, viewport, SolarEclipsePathMapKt.currentLocationColor, 5.2f * lineScale, 10.5f * lineScale);
        return Unit.INSTANCE;
    }
}
