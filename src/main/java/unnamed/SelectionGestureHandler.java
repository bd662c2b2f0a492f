/*
 * Adapts a six-argument selection callback to a SelectionManager. The start and end offsets are
 * each converted through selectionManager.a against the container coordinates, and snapMovement is
 * handed to m. The method then returns whatever p yields for the converted pair, the
 * crossed-handles flag and the adjustment.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function6;

public final class SelectionGestureHandler implements Function6 {
   public final SelectionManager selectionManager;

   public SelectionGestureHandler(final SelectionManager selectionManager) {
      this.selectionManager = selectionManager;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
      boolean snapMovement = (Boolean)o;
      LayoutCoordinates containerLayoutCoordinates = (LayoutCoordinates)o1;
      Offset start = (Offset)o2;
      Offset end = (Offset)o3;
      boolean handlesCrossed = (Boolean)o4;
      SelectionAdjustment adjustment = (SelectionAdjustment)o5;
      // Offsets travel as packed longs, so getPackedValue unwraps each boxed Offset before the
      // conversion.
      long localStartOffset = this.selectionManager.a(containerLayoutCoordinates, start.getPackedValue());
      long localEndOffset = this.selectionManager.a(containerLayoutCoordinates, end.getPackedValue());
      // m receives snapMovement before p runs, so p sees this gesture's snap setting.
      this.selectionManager.m(snapMovement);
      return this.selectionManager.p(localStartOffset, localEndOffset, handlesCrossed, adjustment);
   }
}
