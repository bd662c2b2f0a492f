/*
 * Estimates scrollbar metrics for a lazy list from its current layout, or returns null when there
 * is nothing to show. The item count times the average size of the visible items estimates the
 * content height. The scroll position comes from listState.h() and listState.i(). Both are turned
 * into fractions of the scrollable distance.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ScrollbarMetricsCalculator implements Function0 {
   public final LazyListState listState;

   public ScrollbarMetricsCalculator(LazyListState listState) {
      this.listState = listState;
   }

   @Override
   public final Object invoke() {
      float unusedWidth = MOEventListScrollbarKt.ScrollbarWidth;
      LazyListState listState = this.listState;
      LazyListLayoutInfo layoutInfo = listState.j();
      List visibleItems = layoutInfo.g();
      int totalItems = layoutInfo.f();
      Object metrics = null;
      // Returns null when the list is empty, when no items are visible, or when neither
      // listState.b() nor listState.d() is true.
      if (totalItems > 0 && !visibleItems.isEmpty() && (listState.b() || listState.d())) {
         // Floored at 1, so the ratios below never divide by zero.
         int viewportHeight = layoutInfo.i() - layoutInfo.j();
         if (viewportHeight < 1) {
            viewportHeight = 1;
         }

         ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
         Iterator iterator = visibleItems.iterator();
         while (iterator.hasNext()) {
            sizes.add(Integer.valueOf(((LazyListItemInfo) iterator.next()).getSize()));
         }

         double averageSize = CollectionsKt.g(sizes);
         // Only a finite, positive average is usable
         Double average = null;
         if (Math.abs(averageSize) <= Double.MAX_VALUE && averageSize > 0.0) {
            average = averageSize;
         }

         // Falls back to the viewport height, which treats each item as one screen when the
         // average is unusable.
         float averageItemSize = average != null ? (float) average.doubleValue() : viewportHeight;
         // Example: 50 items averaging 120 pixels in a 600-pixel viewport estimate 6000, leaving
         // 5400 to scroll; 3 items of 100 are raised to 600, and the distance is floored at 1.
         float estimatedContentHeight = totalItems * averageItemSize;
         float viewportSize = viewportHeight;
         if (estimatedContentHeight < viewportSize) {
            estimatedContentHeight = viewportSize;
         }

         float estimatedScrollOffset = listState.h() * averageItemSize + listState.i();
         float scrollDistance = estimatedContentHeight - viewportSize;
         if (scrollDistance < 1.0F) {
            scrollDistance = 1.0F;
         }

         // The thumb ratio is the visible share held to 0.08..1, so 600 of 6000 gives 0.1, while
         // 1000 such items give 0.08 rather than 0.005; an offset of 1240 over 5400 gives about
         // 0.23.
         metrics = new EventListScrollbarMetrics(totalItems, RangesKt.coerceIn(estimatedScrollOffset / scrollDistance, 0.0F, 1.0F),
               RangesKt.coerceIn(viewportSize / estimatedContentHeight, 0.08F, 1.0F), averageItemSize, scrollDistance);
      }
      return metrics;
   }
}
