/*
 * Paints one frame of an eclipse visibility map into a DrawScope. It first draws the part of a
 * bitmap that falls inside the viewport. When overlay geometry is present it then draws, in order,
 * grid lines, colored spans, boundary paths with their labels, a maximum marker, an observer
 * marker and a marker at the touch offset. Positions are fractions of a unit map square, which
 * LunarEclipseVisibilityMapKt helpers project through the viewport onto the canvas. Points and
 * sizes travel as longs that pack two 32-bit halves, x or width in the high half and y or height
 * in the low half. The overlay is drawn after a call on drawContext, and a matching restore runs
 * on both the normal and the throwing path.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.text.TextMeasurer;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import unnamed.GraphicsHelpers;
import unnamed.StringBuilderUtils;

/**
 * Holds all the inputs for one draw pass; invoke takes the DrawScope as its only argument and
 * returns Unit.
 */
public final class LunarEclipseOverlayDrawer implements Function1 {
   public final ImageBitmap image;
   public final VisibilityOverlayGeometry geometry;
   public final MapViewport viewport;
   public final TextMeasurer textMeasurer;
   /**
    * Clamped to 1..6 below to scale the markers, stroke widths and labels.
    */
   public final float zoom;
   public final Offset touchOffset;
   /**
    * Passed only to drawBoundaryMarker.
    */
   public final long canvasSize;

   public LunarEclipseOverlayDrawer(ImageBitmap image, VisibilityOverlayGeometry geometry, MapViewport viewport, TextMeasurer textMeasurer, float zoom, Offset touchOffset, long canvasSize) {
      this.image = image;
      this.geometry = geometry;
      this.viewport = viewport;
      this.textMeasurer = textMeasurer;
      this.zoom = zoom;
      this.touchOffset = touchOffset;
      this.canvasSize = canvasSize;
   }

   @Override
   public final Object invoke(Object o) {
      Offset touchOffset = this.touchOffset;
      long canvasSize = this.canvasSize;
      DrawScope scope = (DrawScope) o;
      int unusedZero = LunarEclipseVisibilityMapKt.Zero;
      ImageBitmap image = this.image;
      MapViewport viewport = this.viewport;
      // A null bitmap skips only the background; the overlay below is still drawn.
      if (image != null) {
         float left = viewport.left;
         float height = viewport.height;
         float width = viewport.width;
         float top = viewport.top;
         // Part of the viewport that lies inside the unit map square
         float visibleLeft;
         if (left < 0.0F) {
            visibleLeft = 0.0F;
         } else {
            visibleLeft = left;
         }

         float visibleTop;
         if (top < 0.0F) {
            visibleTop = 0.0F;
         } else {
            visibleTop = top;
         }

         // Right and bottom edges are clamped to 1, so a viewport with left -0.2 and width 0.5
         // yields the visible strip 0..0.3.
         float visibleRight = left + width;
         if (visibleRight > 1.0F) {
            visibleRight = 1.0F;
         }

         float visibleBottom = top + height;
         if (visibleBottom > 1.0F) {
            visibleBottom = 1.0F;
         }

         // Skips the bitmap when the viewport lies wholly outside the square; for example, left
         // 1.2 gives visibleLeft 1.2 but visibleRight 1.0.
         if (!(visibleRight <= visibleLeft) && !(visibleBottom <= visibleTop)) {
            // The source origin is rounded to pixels and held inside the image, so the upper
            // bounds for width and height below stay at least 1; a 1000-pixel-wide image with
            // visibleLeft 0 gives 0.
            int srcLeft = RangesKt.coerceIn(MathKt.roundToInt(image.getWidth() * visibleLeft), 0, image.getWidth() - 1);
            // Packed as x in the high and y in the low 32 bits
            long srcOffset = RangesKt.coerceIn(MathKt.roundToInt(image.getHeight() * visibleTop), 0, image.getHeight() - 1) & 0xffffffffL
                  | (long) srcLeft << 32;
            // Width runs from 1 up to the pixels right of srcLeft, so the source rectangle never
            // passes the image edge; the strip 0..0.3 of a 1000-pixel image gives 300.
            int srcWidth = RangesKt.coerceIn(MathKt.roundToInt((visibleRight - visibleLeft) * image.getWidth()), 1, image.getWidth() - (int) (srcOffset >> 32));
            long srcSize = RangesKt.coerceIn(MathKt.roundToInt((visibleBottom - visibleTop) * image.getHeight()), 1,
                  image.getHeight() - (int) (srcOffset & 0xffffffffL)) & 0xffffffffL | (long) srcWidth << 32;
            // Each visible edge goes through GraphicsHelpers.normalizeClamped with the viewport
            // origin, the viewport extent and the bounds 0 and 1, giving the fractions of the
            // canvas to draw into.
            float normalizedLeft = GraphicsHelpers.normalizeClamped(visibleLeft, left, width, 0.0F, 1.0F);
            float normalizedTop = GraphicsHelpers.normalizeClamped(visibleTop, top, height, 0.0F, 1.0F);
            float normalizedRight = GraphicsHelpers.normalizeClamped(visibleRight, left, width, 0.0F, 1.0F);
            float normalizedBottom = GraphicsHelpers.normalizeClamped(visibleBottom, top, height, 0.0F, 1.0F);
            // The destination origin multiplies those fractions by the float halves of scope.m()
            // and packs the rounded results, x high and y low.
            long dstOffset = (long) MathKt.roundToInt(Float.intBitsToFloat((int) (scope.m() >> 32)) * normalizedLeft) << 32
                  | MathKt.roundToInt(Float.intBitsToFloat((int) (scope.m() & 0xffffffffL)) * normalizedTop) & 0xffffffffL;
            int dstWidth = MathKt.roundToInt(Float.intBitsToFloat((int) (scope.m() >> 32)) * (normalizedRight - normalizedLeft));
            // Destination width and height are held at least 1, so a thin sliver of visible map
            // still gets a nonzero target.
            int clampedDstWidth = dstWidth < 1 ? 1 : dstWidth;
            float normalizedHeight = normalizedBottom - normalizedTop;
            int dstHeight = MathKt.roundToInt(Float.intBitsToFloat((int) (scope.m() & 0xffffffffL)) * normalizedHeight);
            DrawScope.b0(scope, image, srcOffset, srcSize, dstOffset, (dstHeight < 1 ? 1 : dstHeight) & 0xffffffffL | (long) clampedDstWidth << 32, 0.0F, null,
                  null, 0, 0, 992);
         }
      }

      VisibilityOverlayGeometry geometry = this.geometry;
      if (geometry != null) {
         float zoom = this.zoom;
         // Zoom is clamped to 1..6 and mapped linearly, so markers grow from 1.0 to 1.35 and
         // labels from 1.0 to 1.5; zoom 3.5 gives 1.175 and 1.25, and zoom 10 gives the same
         // values as zoom 6.
         float markerScale = (RangesKt.coerceIn(zoom, 1.0F, 6.0F) - 1.0F) / 5.0F * 0.35F + 1.0F;
         float labelScale = (RangesKt.coerceIn(zoom, 1.0F, 6.0F) - 1.0F) / 5.0F * 0.5F + 1.0F;
         float width = Float.intBitsToFloat((int) (scope.m() >> 32));
         float height = Float.intBitsToFloat((int) (scope.m() & 0xffffffffL));
         int clipOp = ClipOp.b;
         CanvasDrawScope$drawContext$1 drawContext = scope.W1();
         // previousSize is read before drawContext.a().r() so it can be handed back to
         // restoreDrawContext on both paths.
         long previousSize = drawContext.d();
         drawContext.a().r();
         try {
            // Every overlay call below runs after drawContext.a.b is given the full extent from
            // 0,0 and ClipOp.b.
            drawContext.a.b(0.0F, 0.0F, width, height, clipOp);

            // Grid lines go first, so spans and boundaries paint over them; both ends are
            // projected separately, and the width is half of markerScale.
            Iterator gridIterator = geometry.gridLines.iterator();
            while (gridIterator.hasNext()) {
               GridLine line = (GridLine) gridIterator.next();
               long gridColor = LunarEclipseVisibilityMapKt.GridLineColor;
               long start = LunarEclipseVisibilityMapKt.projectToCanvas(viewport, line.start, scope.m());
               long end = LunarEclipseVisibilityMapKt.projectToCanvas(viewport, line.end, scope.m());
               float lineWidth = markerScale * 0.5F;
               DrawScope.A1(scope, gridColor, start, end, lineWidth, 0, null, 0, 496);
            }

            // Spans that clipSpanToViewport returns as null are skipped; the rest come back as
            // canvas fractions scaled by its float halves, so left 0.25 on an 800-wide canvas
            // starts at x 200.
            for (VisibilitySpan span : (List<VisibilitySpan>) geometry.spans) {
               ProjectedRect clipped = LunarEclipseVisibilityMapKt.clipSpanToViewport(viewport, span);
               if (clipped != null) {
                  float top = clipped.top;
                  float left = clipped.left;
                  long color = span.color;
                  float x = Float.intBitsToFloat((int) (scope.m() >> 32)) * left;
                  float y = Float.intBitsToFloat((int) (scope.m() & 0xffffffffL)) * top;
                  long xBits = Float.floatToRawIntBits(x);
                  int yBits = Float.floatToRawIntBits(y);
                  float rectWidth = (clipped.right - left) * Float.intBitsToFloat((int) (scope.m() >> 32));
                  float rectHeight = (clipped.bottom - top) * Float.intBitsToFloat((int) (scope.m() & 0xffffffffL));
                  long size = (long) Float.floatToRawIntBits(rectWidth) << 32
                        | Float.floatToRawIntBits(rectHeight) & 0xffffffffL;
                  DrawScope.E0(scope, color, yBits & 0xffffffffL | xBits << 32, size, 0.0F, null,
                        null, 0, 120);
               }
            }

            Iterator boundaryIterator = geometry.boundaries.iterator();
            while (boundaryIterator.hasNext()) {
               BoundaryGeometry boundary = (BoundaryGeometry) boundaryIterator.next();
               Iterable segments = boundary.segments;
               String boundaryLabel = boundary.label;
               for (List segment : (Iterable<List>) segments) {
                  // A segment needs at least two points to form a line; shorter ones draw nothing,
                  // but the boundary's label is still considered.
                  if (segment.size() >= 2) {
                     // The path starts at the first projected point, and path.w is called for each
                     // later point in list order, so the point order fixes the line's shape.
                     AndroidPath path = AndroidPath_androidKt.a();
                     long firstPoint = LunarEclipseVisibilityMapKt.projectToCanvas(viewport,
                           ((Offset) CollectionsKt.first(segment)).a, scope.m());
                     path.n(Float.intBitsToFloat((int) (firstPoint >> 32)),
                           Float.intBitsToFloat((int) (firstPoint & 0xffffffffL)));
                     Iterator pointIterator = CollectionsKt.drop(segment, 1).iterator();
                     while (pointIterator.hasNext()) {
                        long point = LunarEclipseVisibilityMapKt.projectToCanvas(viewport,
                              ((Offset) pointIterator.next()).a, scope.m());
                        path.w(Float.intBitsToFloat((int) (point >> 32)),
                              Float.intBitsToFloat((int) (point & 0xffffffffL)));
                     }

                     long color = boundary.color;
                     // Labels that StringsKt.T matches with "U" get a base width of 2.2 and all
                     // others 1.7, both multiplied by markerScale.
                     float strokeWidth = (StringsKt.T(boundaryLabel, "U", false) ? 2.2F : 1.7F) * markerScale;
                     AndroidPathEffect dashEffect;
                     // Dashed boundaries get an effect built from 12 and 8 times markerScale (16.2
                     // and 10.8 at zoom 6); undashed ones pass null.
                     if (boundary.dashed) {
                        dashEffect = AndroidPathEffect_androidKt.a(new float[]{12.0F * markerScale, markerScale * 8.0F});
                     } else {
                        dashEffect = null;
                     }
                     DrawScope.i0(scope, path, color, 0.0F,
                           new Stroke(strokeWidth, 0.0F, 0, 0, dashEffect, 14, null), 52);
                  }
               }

               // The label is drawn once per boundary, after all its segments, and only when an
               // anchor exists and lies inside the viewport.
               Offset labelAnchor = boundary.labelAnchor;
               if (labelAnchor != null) {
                  long anchor = labelAnchor.a;
                  if (LunarEclipseVisibilityMapKt.viewportContains(viewport, anchor)) {
                     LunarEclipseVisibilityMapKt.drawLabel(scope, boundaryLabel,
                           LunarEclipseVisibilityMapKt.projectToCanvas(viewport, anchor, scope.m()), boundary.color, this.textMeasurer, labelScale);
                  }
               }
            }

            // The maximum marker receives the unprojected fraction and the viewport, so it handles
            // its own placement.
            LunarEclipseVisibilityMapKt.drawMaxMarker(scope, geometry.maximumFraction, viewport, markerScale, this.textMeasurer, labelScale);
            long observer = geometry.observerFraction;
            // The observer marker is drawn only when its fraction is inside the viewport: three
            // DrawScope.I0 calls at one point with sizes 8, 4 and 1.5 times markerScale, the first
            // using Color.c of the marker color with 0.3 and the last using Color.f.
            if (LunarEclipseVisibilityMapKt.viewportContains(viewport, observer)) {
               long observerPoint = LunarEclipseVisibilityMapKt.projectToCanvas(viewport, observer, scope.m());
               long markerColor = LunarEclipseVisibilityMapKt.ObserverMarkerColor;
               DrawScope.I0(scope, Color.c(markerColor, 0.3F, 0.0F, 0.0F, 0.0F, 14), markerScale * 8.0F, observerPoint, null, 0,
                     120);
               DrawScope.I0(scope, markerColor, markerScale * 4.0F, observerPoint, null, 0, 120);
               DrawScope.I0(scope, Color.f, markerScale * 1.5F, observerPoint, null, 0, 120);
            }

            // The touch marker comes last, so it is painted over every other overlay element.
            LunarEclipseVisibilityMapKt.drawBoundaryMarker(scope, touchOffset, viewport, markerScale, canvasSize);
         } catch (Throwable e) {
            StringBuilderUtils.restoreDrawContext(drawContext, previousSize);
            throw e;
         }

         StringBuilderUtils.restoreDrawContext(drawContext, previousSize);
      }

      return Unit.INSTANCE;
   }
}
