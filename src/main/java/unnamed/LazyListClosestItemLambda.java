/*
 * Finds the index of the list item nearest the middle of a LazyListState's current layout, as a
 * zero-argument callback. Each call reads fresh layout info, so the answer follows scrolling. When
 * no item is visible it falls back to lazyListState.h() plus the stored offset.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class LazyListClosestItemLambda implements Function0 {
    /**
     * The default branch repeats case 0 step for step, so every value of this field gives the same
     * result.
     */
    public final int variant;
    public final LazyListState lazyListState;
    /**
     * Added only on the fallback path, never to an index found among the visible items.
     */
    public final int indexOffset;

    public LazyListClosestItemLambda(LazyListState lazyListState, int indexOffset, int variant) {
        this.variant = variant;
        this.lazyListState = lazyListState;
        this.indexOffset = indexOffset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object closest = null;
        int i2 = this.indexOffset;
        LazyListState lazyListState = this.lazyListState;
        switch (i) {
            case 0: {
                LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
                int bound = layoutInfo.j();
                // Integer midpoint of the values from layoutInfo.i() and j(), so 0 and 1001 give
                // 500.
                int center = (layoutInfo.i() + bound) / 2;
                // Picks the visible item whose middle lies nearest to the viewport's middle
                Iterator iterator = layoutInfo.getVisibleItemsInfo().iterator();
                // If nothing is visible, closest stays null, which selects the fallback in the
                // return below.
                if (iterator.hasNext()) {
                    closest = iterator.next();
                    // A single visible item is returned without measuring any distance.
                    if (iterator.hasNext()) {
                        LazyListItemInfo first = (LazyListItemInfo) closest;
                        int offset = first.getOffset();
                        // An item's middle is its offset plus half its size, rounded down. Offset
                        // 300 and size 200 give 400, so with center 500 the distance is 100.
                        int minDistance = Math.abs(first.getSize() / 2 + offset - center);
                        do {
                            Object next = iterator.next();
                            LazyListItemInfo item = (LazyListItemInfo) next;
                            int offset2 = item.getOffset();
                            int distance = Math.abs(item.getSize() / 2 + offset2 - center);
                            // The strict comparison keeps the earlier item on a tie. A later item
                            // at offset 500 with size 200 is also 100 away and does not replace
                            // it.
                            if (minDistance > distance) {
                                closest = next;
                                minDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }
                }
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) closest;
                // Returns the winner's list index. The fallback sum is plain int addition with no
                // range check.
                return Integer.valueOf(lazyListItemInfo != null ? lazyListItemInfo.getIndex() : lazyListState.h() + i2);
            }
            default: {
                LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
                int bound = layoutInfo.j();
                int center = (layoutInfo.i() + bound) / 2;
                Iterator iterator = layoutInfo.getVisibleItemsInfo().iterator();
                if (iterator.hasNext()) {
                    closest = iterator.next();
                    if (iterator.hasNext()) {
                        LazyListItemInfo first = (LazyListItemInfo) closest;
                        int offset = first.getOffset();
                        int minDistance = Math.abs(first.getSize() / 2 + offset - center);
                        do {
                            Object next = iterator.next();
                            LazyListItemInfo item = (LazyListItemInfo) next;
                            int offset2 = item.getOffset();
                            int distance = Math.abs(item.getSize() / 2 + offset2 - center);
                            if (minDistance > distance) {
                                closest = next;
                                minDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }
                }
                LazyListItemInfo lazyListItemInfo2 = (LazyListItemInfo) closest;
                return Integer.valueOf(lazyListItemInfo2 != null ? lazyListItemInfo2.getIndex() : lazyListState.h() + i2);
            }
        }
    }
}
