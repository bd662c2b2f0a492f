/*
 * Records the horizontal position of a laid-out element. It takes the Rect returned by
 * LayoutCoordinatesKt.a for the coordinates it receives. It stores the rectangle's left edge in
 * startPx and its width in widthsPx, at slot i. The two lists come from the caller and act as a
 * pair indexed by the same i.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutBoundsRecorder implements Function1 {
   public final int kind;
   public final List startPx;
   public final int i;
   public final List widthsPx;

   public LayoutBoundsRecorder(List startPx, List widthsPx, int i, int kind) {
      super();
      this.kind = kind;
      this.startPx = startPx;
      this.i = i;
      this.widthsPx = widthsPx;
   }

   @Override
   public final Object invoke(Object arg) {
      // Throws ClassCastException if the argument is not LayoutCoordinates.
      LayoutCoordinates coordinates = (LayoutCoordinates)arg;
      // Both kinds record the start and width of the laid-out element at index i.
      switch(this.kind) {
         case 0: {
            // getClass() throws NullPointerException when coordinates is null.
            coordinates.getClass();
            Rect bounds = LayoutCoordinatesKt.a(coordinates);
            float right = bounds.getRight();
            float left = bounds.getLeft();
            int size = this.startPx.size();
            int index = this.i;
            // Only startPx's size is checked, so widthsPx must be at least as long or set throws.
            // Appending puts the value at index size, not at i. For example, with two entries and
            // i = 4, the value lands at index 2.
            if (size <= index) {
               this.startPx.add(left);
               // Width is right minus left: left 12 and right 60 give 48.
               this.widthsPx.add(right - left);
            } else {
               this.startPx.set(index, left);
               this.widthsPx.set(index, right - left);
            }
            return Unit.INSTANCE;
         }
         // Same steps as case 0, so the value of kind does not change what is recorded.
         default: {
            coordinates.getClass();
            Rect bounds = LayoutCoordinatesKt.a(coordinates);
            float right = bounds.getRight();
            float left = bounds.getLeft();
            int size = this.startPx.size();
            int index = this.i;
            if (size <= index) {
               this.startPx.add(left);
               this.widthsPx.add(right - left);
            } else {
               this.startPx.set(index, left);
               this.widthsPx.set(index, right - left);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
