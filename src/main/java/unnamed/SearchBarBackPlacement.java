/*
 * Places the leading, trailing and optional extra placeables, shifting them in response to the
 * back events held in state. A horizontal offset comes from the current back event, progress and
 * swipeDistance. A vertical drag offset comes from the x change between the previous and current
 * back events. Each offset stays zero when an event it needs is null or swipeDistance is 0. All
 * placeables share the horizontal offset, and the extra one is stacked under the trailing one.
 */
package unnamed;

import androidx.activity.BackEventCompat;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class SearchBarBackPlacement implements Function1 {
   public final MeasureScope measureScope;
   public final long constraints;
   public final MutableState backEventState;
   public final float progress;
   public final float swipeDistance;
   public final MutableState previousBackEventState;
   public final int searchBarWidth;
   public final Placeable leadingPlaceable;
   public final int leadingY;
   public final Placeable trailingPlaceable;
   public final int trailingY;
   public final Placeable extraPlaceable;
   public final int extraSpacing;

   public SearchBarBackPlacement(final MeasureScope measureScope, final long constraints, final MutableState backEventState, final float progress, final float swipeDistance, final MutableState previousBackEventState, final int searchBarWidth, final Placeable leadingPlaceable, final int leadingY, final Placeable trailingPlaceable, final int trailingY, final Placeable extraPlaceable, final int extraSpacing) {
      this.measureScope = measureScope;
      this.constraints = constraints;
      this.backEventState = backEventState;
      this.progress = progress;
      this.swipeDistance = swipeDistance;
      this.previousBackEventState = previousBackEventState;
      this.searchBarWidth = searchBarWidth;
      this.leadingPlaceable = leadingPlaceable;
      this.leadingY = leadingY;
      this.trailingPlaceable = trailingPlaceable;
      this.trailingY = trailingY;
      this.extraPlaceable = extraPlaceable;
      this.extraSpacing = extraSpacing;
   }

   @Override
   public final Object invoke(Object o) {
      Placeable.PlacementScope scope = (Placeable.PlacementScope) o;
      int horizontalOffset = 0;
      // Rounds a SearchBarKt dimension to whole pixels. It is subtracted both from the start width
      // and from the gap to the edge below.
      int paddingPx = this.measureScope.N0(SearchBarKt.i_2);
      BackEventCompat backEvent = (BackEventCompat)this.backEventState.getValue();
      LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
      if (backEvent != null && this.swipeDistance != 0.0F) {
         // An edge value of 0 gives +1 and any other value gives -1. A right-to-left layout flips
         // the sign again, and the two signs combine by multiplication.
         int edgeSign = backEvent.d == 0 ? 1 : -1;
         int directionSign = layoutDirection == LayoutDirection.Ltr ? 1 : -1;
         // Five percent of the Constraints.i value, minus the padding. For example, 1000 with
         // padding 16 gives 34, and with progress 0.5, swipeDistance 1 and both signs positive the
         // offset rounds to 17.
         float fullStartWidth = Constraints.i(this.constraints) * 0.05F - paddingPx;
         float widthIncrease = (1.0F - this.progress) * fullStartWidth * this.swipeDistance * edgeSign * directionSign;
         horizontalOffset = MathKt.roundToInt(widthIncrease);
      }

      BackEventCompat currentBackEvent = (BackEventCompat)this.backEventState.getValue();
      BackEventCompat previousBackEventValue = (BackEventCompat)this.previousBackEventState.getValue();
      int maxOffsetPx = this.measureScope.N0(SearchBarKt.j);
      int dragOffset = 0;
      if (previousBackEventValue != null && currentBackEvent != null && this.swipeDistance != 0.0F) {
         // Half the space left beside the bar, minus padding, floored at zero. For example, an h
         // value of 1080, a bar of 800 and padding 16 give 124, which is then capped by
         // maxOffsetPx.
         int gapToEdge = Math.max(0, (Constraints.h(this.constraints) - this.searchBarWidth) / 2 - paddingPx);
         int maxXOffset = Math.min(gapToEdge, maxOffsetPx);
         float backDeltaX = currentBackEvent.b - previousBackEventValue.b;
         // The size of the move is a fraction of the Constraints.h value, while its direction is
         // kept separately in signOfMove.
         float normalizedMove = Math.abs(backDeltaX) / Constraints.h(this.constraints);
         float signOfMove = Math.signum(backDeltaX);
         // The result of MathHelpersKt.c for the fraction and the 0..maxXOffset range is scaled by
         // swipeDistance and given the move's sign before rounding.
         dragOffset = MathKt.roundToInt(MathHelpersKt.c(normalizedMove, 0, maxXOffset) * this.swipeDistance * signOfMove);
      }

      // The drag offset is added to the y positions of both leading and trailing, so the two move
      // together vertically.
      int leadingOffsetY = this.leadingY + dragOffset;
      scope.placeRelative(this.leadingPlaceable, horizontalOffset, leadingOffsetY, 0.0f);
      int trailingOffsetY = dragOffset + this.trailingY;
      scope.placeRelative(this.trailingPlaceable, horizontalOffset, trailingOffsetY, 0.0f);
      if (this.extraPlaceable != null) {
         // placed below the trailing placeable
         scope.placeRelative(this.extraPlaceable, horizontalOffset, trailingOffsetY + this.trailingPlaceable.getHeight() + this.extraSpacing, 0.0f);
      }

      return Unit.INSTANCE;
   }
}
