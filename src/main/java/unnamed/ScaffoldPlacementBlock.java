/*
 * Places the pre-measured parts of a scaffold layout inside a placement scope: background,
 * snackbar, content, bottom bar and, when present, the floating action button. Positions come from
 * the captured width, height, bottom bar height, window insets and FAB data. Every part is placed
 * with zIndex 0, so the order of the calls is also the drawing order, with later parts drawn on
 * top.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.FabPlacement;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaffoldPlacementBlock implements Function1 {
  public final Placeable backgroundPlaceable;
  public final Placeable snackbarPlaceable;
  public final Placeable contentPlaceable;
  public final int width;
  public final WindowInsets windowInsets;
  public final SubcomposeMeasureScope measureScope;
  public final int height;
  public final int bottomBarHeight;
  public final Placeable bottomBarPlaceable;
  public final FabPlacement fabPlacement;
  public final Placeable fabPlaceable;
  public final Integer fabHeight;

  public ScaffoldPlacementBlock(
      final Placeable backgroundPlaceable,
      final Placeable snackbarPlaceable,
      final Placeable contentPlaceable,
      final int width,
      final WindowInsets windowInsets,
      final SubcomposeMeasureScope measureScope,
      final int height,
      final int bottomBarHeight,
      final Placeable bottomBarPlaceable,
      final FabPlacement fabPlacement,
      final Placeable fabPlaceable,
      final Integer fabHeight) {
    this.backgroundPlaceable = backgroundPlaceable;
    this.snackbarPlaceable = snackbarPlaceable;
    this.contentPlaceable = contentPlaceable;
    this.width = width;
    this.windowInsets = windowInsets;
    this.measureScope = measureScope;
    this.height = height;
    this.bottomBarHeight = bottomBarHeight;
    this.bottomBarPlaceable = bottomBarPlaceable;
    this.fabPlacement = fabPlacement;
    this.fabPlaceable = fabPlaceable;
    this.fabHeight = fabHeight;
  }

  @Override
  public final Object invoke(Object p0) {
    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p0;
    // The background uses place, not placeRelative, so its origin is not mirrored in right-to-left
    // layouts.
    placementScope.place(this.backgroundPlaceable, 0, 0, 0.0f);
    placementScope.placeRelative(this.snackbarPlaceable, 0, 0, 0.0f);
    final Placeable placeable = this.contentPlaceable;
    int contentWidth = placeable.getWidth();
    // Horizontal room left beside the content; for example, width 1080 and content width 1000 give
    // 80.
    int freeWidth = this.width - contentWidth;
    SubcomposeMeasureScope subcomposeMeasureScope = this.measureScope;
    LayoutDirection layoutDirection = subcomposeMeasureScope.getLayoutDirection();
    // With d returning 40, freeWidth 80 and b returning 0, contentX is (40 + 80 - 0) / 2 = 60;
    // integer division drops any half pixel.
    WindowInsets windowInsets = this.windowInsets;
    // Center horizontally inside the space left between the side insets.
    int contentX = (windowInsets.d(subcomposeMeasureScope, layoutDirection) + freeWidth
        - windowInsets.b(subcomposeMeasureScope, subcomposeMeasureScope.getLayoutDirection())) / 2;
    int height = this.height;
    placementScope.placeRelative(placeable, contentX, height - this.bottomBarHeight, 0.0f);
    Placeable bottomBar = this.bottomBarPlaceable;
    // The bottom bar sits flush with the bottom edge using its own measured height, so height 2000
    // and bar height 150 give y 1850.
    placementScope.placeRelative(bottomBar, 0, height - bottomBar.getHeight(), 0.0f);
    FabPlacement fabPlacement = this.fabPlacement;
    // The FAB is placed only when fabPlacement is non-null; its x is read from fabPlacement's
    // field a. In that case fabHeight must be non-null too, or unboxing throws
    // NullPointerException.
    if (fabPlacement != null) {
      int fabX = fabPlacement.a;
      Integer num = this.fabHeight;
      int fabY = height - num.intValue();
      placementScope.placeRelative(this.fabPlaceable, fabX, fabY, 0.0f);
    }
    return Unit.INSTANCE;
  }
}
