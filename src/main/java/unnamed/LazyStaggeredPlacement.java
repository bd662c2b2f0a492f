/*
 * Places every measured staggered-grid item and each of its placeables during layout, letting item
 * animations adjust the positions. For each placeable it takes the item's offset, applies the
 * animation if there is one, mirrors the offset when the layout is reversed, and adds the content
 * offset before placing. In a look-ahead pass it only records target offsets on the animations; in
 * the main pass it uses the animated offsets and records the final position. Offsets are packed
 * IntOffsets with x in the upper 32 bits and y in the lower 32 bits.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyStaggeredPlacement implements Function1 {
    public final ArrayList items;
    public final boolean reverseLayout;
    public final long contentOffset;
    public final LazyLayoutMeasureScope measureScope;

    public LazyStaggeredPlacement(ArrayList items, boolean reverseLayout, long contentOffset, LazyLayoutMeasureScope measureScope) {
        this.items = items;
        this.reverseLayout = reverseLayout;
        this.contentOffset = contentOffset;
        this.measureScope = measureScope;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        ArrayList items = this.items;
        int size = items.size();
        // Items are read by index from the captured list, so the list must not change while
        // placement runs.
        for (int i = 0; i < size; i++) {
            LazyStaggeredGridMeasuredItem lazyStaggeredGridMeasuredItem = (LazyStaggeredGridMeasuredItem) items.get(i);
            // Read once per item, so every placeable of an item sees the same look-ahead flag.
            boolean lookingAhead = this.measureScope.F0();
            boolean vertical = lazyStaggeredGridMeasuredItem.d;
            // Integer.MIN_VALUE marks an item whose position has not been set, and the message
            // names position() as the call needed first.
            if (lazyStaggeredGridMeasuredItem.o == Integer.MIN_VALUE) {
                InlineClassHelperKt.a("position() should be called first");
            }
            List list = lazyStaggeredGridMeasuredItem.c;
            int placeableCount = list.size();
            for (int index = 0; index < placeableCount; index++) {
                Placeable placeable = (Placeable) list.get(index);
                // The bound is field p minus the placeable's main-axis size, meaning its height
                // when vertical and its width otherwise.
                int minOffset = lazyStaggeredGridMeasuredItem.p - (vertical ? placeable.getHeight() : placeable.getWidth());
                int maxOffset = lazyStaggeredGridMeasuredItem.q;
                long offset = lazyStaggeredGridMeasuredItem.t;
                LazyLayoutItemAnimation animation = lazyStaggeredGridMeasuredItem.j.a(index, lazyStaggeredGridMeasuredItem.b);
                GraphicsLayer graphicsLayer;
                if (animation != null) {
                    if (lookingAhead) {
                        // In look-ahead, the target offset is only stored on the animation, and
                        // the placeable is placed at the unanimated offset.
                        animation.r = offset;
                    } else {
                        long rawOffset = animation.r;
                        LazyLayoutItemAnimation.s.getClass();
                        // The stored offset is used unless it equals the animation's reference
                        // value t, in which case the current target offset is used, combined with
                        // the animation's current animated value.
                        long animatedOffset = IntOffset.d(!IntOffset.b(rawOffset, LazyLayoutItemAnimation.t) ? animation.r : offset, ((IntOffset) ((SnapshotMutableStateImpl) animation.q).getValue()).packedValue);
                        // Stop the animation when the item stays outside the visible range
                        if (lazyStaggeredGridMeasuredItem.h(offset) <= minOffset && lazyStaggeredGridMeasuredItem.h(animatedOffset) <= minOffset || lazyStaggeredGridMeasuredItem.h(offset) >= maxOffset && lazyStaggeredGridMeasuredItem.h(animatedOffset) >= maxOffset) {
                            animation.b();
                        }
                        // From here on, both the mirroring and the final position use the animated
                        // offset.
                        offset = animatedOffset;
                    }
                    graphicsLayer = animation.n;
                } else {
                    graphicsLayer = null;
                }
                if (this.reverseLayout) {
                    IntOffset.Companion companion = IntOffset.Companion;
                    // When vertical, x stays as is; otherwise x becomes o minus x minus the width.
                    // Example: o 1000, x 100, width 50 gives 850.
                    int x = vertical ? (int) (offset >> 32) : lazyStaggeredGridMeasuredItem.o - (int) (offset >> 32) - (vertical ? placeable.getHeight() : placeable.getWidth());
                    // When vertical, y becomes o minus y minus the height, for example 1000 minus
                    // 100 minus 50 is 850; when horizontal, y is kept. Masking y to 32 bits keeps
                    // a negative value from spilling into the x half.
                    offset = (vertical ? lazyStaggeredGridMeasuredItem.o - (int) (offset & 0xffffffffL) - (vertical ? placeable.getHeight() : placeable.getWidth())
                            : (int) (offset & 0xffffffffL)) & 0xffffffffL | (long) x << 32;
                }
                long position = IntOffset.d(offset, this.contentOffset);
                // The final position is recorded only in the main pass, so look-ahead never
                // overwrites it.
                if (!lookingAhead && animation != null) {
                    animation.m = position;
                }
                // A layer exists only when the placeable has an animation, so placeables without
                // one go through D and animated ones through E with the animation's layer.
                if (graphicsLayer != null) {
                    Placeable.PlacementScope.E(placementScope, placeable, position, graphicsLayer);
                } else {
                    Placeable.PlacementScope.D(placementScope, placeable, position);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
