/*
 * Draws the event-list scrollbar by passing a full-height track rectangle, then a thumb rectangle,
 * to DrawScope.Q0, both with the same corner radius. The thumb's height follows the metrics' thumb
 * ratio, and its top follows the scroll fraction.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.StringBuilderUtils;

public final class ScrollbarThumbDrawer implements Function1 {
   public final EventListScrollbarMetrics metrics;
   public final long trackColor;
   public final long thumbColor;

   public ScrollbarThumbDrawer(EventListScrollbarMetrics metrics, long trackColor, long thumbColor) {
      this.metrics = metrics;
      this.trackColor = trackColor;
      this.thumbColor = thumbColor;
   }

   @Override
   public final Object invoke(Object o) {
      DrawScope scope = (DrawScope) o;
      float unusedWidth = MOEventListScrollbarKt.ScrollbarWidth;
      float height = Float.intBitsToFloat((int) (scope.m() & 0xffffffffL));
      float trackWidth = scope.S1(MOEventListScrollbarKt.ThumbInset);
      float thumbWidth = scope.S1(MOEventListScrollbarKt.ThumbMinHeight);
      float edgeInset = scope.S1(MOEventListScrollbarKt.TrackInset);
      EventListScrollbarMetrics metrics = this.metrics;
      // Thumb height is the ratio times the height, raised to S1(ScrollbarExtent) and then capped
      // at the height, so the cap wins on a short bar; height 500 at ratio 0.1 gives 50 before the
      // minimum is applied.
      float thumbHeight = metrics.thumbSizeRatio * height;
      float minThumbHeight = scope.S1(MOEventListScrollbarKt.ScrollbarExtent);
      if (thumbHeight < minThumbHeight) {
         thumbHeight = minThumbHeight;
      }

      if (thumbHeight > height) {
         thumbHeight = height;
      }

      // The top moves only over the free space: with height 500, thumb 100 and fraction 0.5 the
      // top is 200, and fraction 1 puts the thumb's bottom at the edge.
      float thumbTop = (height - thumbHeight) * metrics.scrollPercentage;
      // Both left edges come from StringBuilderUtils.alignToEnd, given the inset, each rectangle's
      // own width and the integer high half of scope.m().
      float trackLeft = StringBuilderUtils.alignToEnd(edgeInset, trackWidth, (int) (scope.m() >> 32));
      float thumbLeft = StringBuilderUtils.alignToEnd(edgeInset, thumbWidth, (int) (scope.m() >> 32));
      float radius = scope.S1(4.0F);
      // The same float sits in both halves, so both corner radii are equal.
      long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
      long trackTopLeft = (long) Float.floatToRawIntBits(trackLeft) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
      long trackWidthBits = Float.floatToRawIntBits(trackWidth);
      long trackSize = Float.floatToRawIntBits(height) & 0xffffffffL | trackWidthBits << 32;
      // The track is passed first, so the thumb is drawn over it.
      DrawScope.Q0(scope, this.trackColor, trackTopLeft, trackSize, cornerRadius, null, 240);
      long thumbTopLeft = (long) Float.floatToRawIntBits(thumbLeft) << 32 | Float.floatToRawIntBits(thumbTop) & 0xffffffffL;
      long thumbSize = (long) Float.floatToRawIntBits(thumbWidth) << 32 | Float.floatToRawIntBits(thumbHeight) & 0xffffffffL;
      DrawScope.Q0(scope, thumbColor, thumbTopLeft, thumbSize, cornerRadius, null, 240);
      return Unit.INSTANCE;
   }
}
