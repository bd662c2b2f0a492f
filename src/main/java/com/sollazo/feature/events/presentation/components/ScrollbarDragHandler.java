/*
 * Handles each drag event on the event-list scrollbar. It sends the pointer's vertical position to
 * the shared dragToTouchPosition routine, together with the pointer scope, metrics, drag offset,
 * coroutine scope and list state captured at construction.
 */
package com.sollazo.feature.events.presentation.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollbarDragHandler implements Function2 {
   public final PointerInputScope pointerScope;
   public final EventListScrollbarMetrics metrics;
   public final float dragOffset;
   public final CoroutineScope coroutineScope;
   public final LazyListState listState;

   public ScrollbarDragHandler(PointerInputScope pointerScope, EventListScrollbarMetrics metrics, float dragOffset, CoroutineScope coroutineScope, LazyListState listState) {
      this.pointerScope = pointerScope;
      this.metrics = metrics;
      this.dragOffset = dragOffset;
      this.coroutineScope = coroutineScope;
      this.listState = listState;
   }

   @Override
   public final Object invoke(Object o, Object dragAmount) {
      PointerInputChange change = (PointerInputChange) o;
      // change.a() is called on the event before its position is read; touchY is the float stored
      // in the low 32 bits of change.c, the y half of the packed position.
      change.a();
      float touchY = Float.intBitsToFloat((int) (change.c & 0xffffffffL));
      MOEventListScrollbarKt$MOEventListScrollbar$2$1.dragToTouchPosition(pointerScope, this.metrics, dragOffset, coroutineScope, listState, touchY);
      return Unit.INSTANCE;
   }
}
