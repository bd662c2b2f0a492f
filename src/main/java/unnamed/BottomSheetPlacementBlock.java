/*
 * Positions four groups of already-measured Placeables inside a Placeable.PlacementScope, which
 * arrives as the single argument of this Function1. The constructor captures the item lists, the
 * container width, two offsets, a SheetState and a float supplier. invoke derives horizontal
 * positions from the largest n value among the start items and among the end items. It derives the
 * end items' vertical position from their largest o value and an offset chosen by the sheet state.
 * It then passes every item with its coordinates to PlacementScope.x, in the order top, bottom,
 * start, end, and returns Unit.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class BottomSheetPlacementBlock implements Function1 {
    /**
     * Y coordinate given to every item in topItems; bottomItems always get y = 0.
     */
    public final int bottomOffset;
    public final int containerWidth;
    /**
     * Becomes sheetOffset when the ordinal of sheetState.c() is 0 or 1.
     */
    public final int defaultOffset;
    public final SheetState sheetState;
    /**
     * Called only when that ordinal is 2; its result is cast to Number and rounded with
     * roundToInt, so a non-Number result throws ClassCastException.
     */
    public final Function0 sizeProvider;
    public final ArrayList startItems;
    public final ArrayList endItems;
    public final ArrayList topItems;
    public final ArrayList bottomItems;

    public BottomSheetPlacementBlock(ArrayList startItems, int containerWidth, ArrayList endItems, SheetState sheetState, Function0 sizeProvider, int defaultOffset, ArrayList topItems, ArrayList bottomItems, int bottomOffset) {
        this.startItems = startItems;
        this.containerWidth = containerWidth;
        this.endItems = endItems;
        this.sheetState = sheetState;
        this.sizeProvider = sizeProvider;
        this.defaultOffset = defaultOffset;
        this.topItems = topItems;
        this.bottomItems = bottomItems;
        this.bottomOffset = bottomOffset;
    }

    /**
     * Each call recomputes every position from the current list contents and sheet state; nothing
     * is cached between calls.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeObj) {
        Integer startMax;
        Integer endMaxWidth;
        Integer endMaxHeight;
        Placeable.PlacementScope layout = (Placeable.PlacementScope) scopeObj;
        ArrayList starts = this.startItems;
        boolean isEmpty = starts.isEmpty();
        int index = 0;
        // An empty start list leaves startMax null, which becomes a startWidth of 0 below.
        if (isEmpty) {
            startMax = null;
        } else {
            Integer widest = ((Placeable) starts.get(0)).n;
            int lastIndex = CollectionsKt.getLastIndex(starts);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    Integer current = ((Placeable) starts.get(i)).n;
                    // Strict greater-than keeps the first of equal values; the scan seeds with
                    // index 0 and then checks indices 1 through lastIndex.
                    if (((Comparable) current).compareTo((Object) widest) > 0) {
                        widest = current;
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            startMax = widest;
        }
        int startWidth = startMax != null ? startMax.intValue() : 0;
        int width = this.containerWidth;
        // Centers the start group, clamped at 0: width 1080 with startWidth 200 gives 880 / 2 =
        // 440, while startWidth 1200 gives -60, which becomes 0.
        int startX = Math.max(0, (width - startWidth) / 2);
        ArrayList ends = this.endItems;
        if (ends.isEmpty()) {
            endMaxWidth = null;
        } else {
            Integer endWidest = ((Placeable) ends.get(0)).n;
            int endLastIndex = CollectionsKt.getLastIndex(ends);
            if (1 <= endLastIndex) {
                int j = 1;
                while (true) {
                    Integer endCurrent = ((Placeable) ends.get(j)).n;
                    if (((Comparable) endCurrent).compareTo((Object) endWidest) > 0) {
                        endWidest = endCurrent;
                    }
                    if (j == endLastIndex) {
                        break;
                    }
                    j++;
                }
            }
            endMaxWidth = endWidest;
        }
        int endWidth = endMaxWidth != null ? endMaxWidth.intValue() : 0;
        // The end list is scanned twice, once for the largest n and once for the largest o, so the
        // two maxima may come from different items.
        if (ends.isEmpty()) {
            endMaxHeight = null;
        } else {
            Integer tallest = ((Placeable) ends.get(0)).o;
            int heightLastIndex = CollectionsKt.getLastIndex(ends);
            if (1 <= heightLastIndex) {
                int k = 1;
                while (true) {
                    Integer tallCurrent = ((Placeable) ends.get(k)).o;
                    if (((Comparable) tallCurrent).compareTo((Object) tallest) > 0) {
                        tallest = tallCurrent;
                    }
                    if (k == heightLastIndex) {
                        break;
                    }
                    k++;
                }
            }
            endMaxHeight = tallest;
        }
        int endHeight = endMaxHeight != null ? endMaxHeight.intValue() : 0;
        // Unlike startX this is not clamped, so an end group wider than the container gets a
        // negative x; integer division truncates, e.g. (1080 - 201) / 2 = 439.
        int endX = (width - endWidth) / 2;
        int ordinal = this.sheetState.c().ordinal();
        int sheetOffset;
        // Any ordinal other than 0, 1 or 2 calls UnmatchedBranch.fail() and returns null instead
        // of Unit before any item is placed.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                UnmatchedBranch.fail();
                return null;
            }
            sheetOffset = MathKt.roundToInt(((Number) this.sizeProvider.invoke()).floatValue());
        } else {
            sheetOffset = this.defaultOffset;
        }
        // Bottom-aligns the end group to the chosen offset: sheetOffset 900 with a tallest o of
        // 150 gives endY = 750.
        int endY = sheetOffset - endHeight;
        ArrayList tops = this.topItems;
        int size = tops.size();
        // Every item in a group gets the same coordinates, so items within a group are not spread
        // apart.
        for (int topIndex = 0; topIndex < size; topIndex++) {
            Placeable.PlacementScope.x(layout, (Placeable) tops.get(topIndex), 0, this.bottomOffset);
        }
        ArrayList bottoms = this.bottomItems;
        int bottomSize = bottoms.size();
        for (int bottomIndex = 0; bottomIndex < bottomSize; bottomIndex++) {
            Placeable.PlacementScope.x(layout, (Placeable) bottoms.get(bottomIndex), 0, 0);
        }
        int startSize = starts.size();
        for (int startIndex = 0; startIndex < startSize; startIndex++) {
            Placeable.PlacementScope.x(layout, (Placeable) starts.get(startIndex), startX, 0);
        }
        int endSize = ends.size();
        while (index < endSize) {
            Placeable.PlacementScope.x(layout, (Placeable) ends.get(index), endX, endY);
            index++;
        }
        return Unit.INSTANCE;
    }
}
