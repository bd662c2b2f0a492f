/*
 * On a pointer press, moves the event list by passing the y coordinate of the press to the same
 * dragToTouchPosition routine the drag handler uses.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollbarPointerDownHandler implements Function1 {
   public final PointerInputScope pointerScope;
   public final EventListScrollbarMetrics metrics;
   public final float dragOffset;
   public final CoroutineScope coroutineScope;
   public final LazyListState listState;

   public ScrollbarPointerDownHandler(PointerInputScope pointerScope, EventListScrollbarMetrics metrics, float dragOffset, CoroutineScope coroutineScope, LazyListState listState) {
      this.pointerScope = pointerScope;
      this.metrics = metrics;
      this.dragOffset = dragOffset;
      this.coroutineScope = coroutineScope;
      this.listState = listState;
   }

   @Override
   public final Object invoke(Object o) {
      // y is the float in the low 32 bits of the packed Offset; x is ignored, so only the vertical
      // position matters.
      float touchY = Float.intBitsToFloat((int) (((Offset) o).a & 0xffffffffL));
      MOEventListScrollbarKt$MOEventListScrollbar$2$1.dragToTouchPosition(pointerScope, this.metrics, dragOffset, coroutineScope, listState, touchY);
      return Unit.INSTANCE;
   }
}
