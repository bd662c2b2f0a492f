/*
 * Computes carousel keyline lists for two sizing strategies, and in its third kind turns a pointer
 * drag into a fraction stored in a MutableState. Kinds 0 and 1 are called with the carousel's
 * main-axis size and padding. Both read the current item count from the CarouselState, build a
 * descending range of candidate item counts and ask Arrangement.Companion.a for an arrangement. A
 * non-null result is wrapped in a KeylineArrangementBuilder through KeylineListKt.b. Kind 1 also
 * reserves room for a medium item and trims the arrangement when it asks for more items than
 * exist. The fields change meaning between the two constructors.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.CarouselAlignment;
import androidx.compose.material3.carousel.CarouselDefaults;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.carousel.KeylineListKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class CarouselKeylineLambda implements Function2 {
    public final Object state;
    public final Object context;
    /**
     * For kinds 0 and 1, the item size hint, converted through density.S1. For kind 2, the anchor
     * from which minSize and maxSize are subtracted to form the drag denominator.
     */
    public final float hint;
    /**
     * For kinds 0 and 1, minSize and maxSize bound the small item size. For kind 2 they hold the
     * size and spacing used in the drag formula.
     */
    public final float minSize;
    public final float maxSize;
    public final int kind;

    public CarouselKeylineLambda(Density density, float minItemSize, CarouselState state, float largeSize, float smallSize, int kind) {
        this.kind = kind;
        this.context = density;
        this.hint = minItemSize;
        this.state = state;
        this.minSize = largeSize;
        this.maxSize = smallSize;
    }

    /**
     * Always kind 2: context holds the ScrollState and state holds the MutableState that receives
     * the drag fraction.
     */
    public CarouselKeylineLambda(float anchor, float size, float spacing, ScrollState scrollState, MutableState draggingState) {
        this.kind = 2;
        this.hint = anchor;
        this.minSize = size;
        this.maxSize = spacing;
        this.context = scrollState;
        this.state = draggingState;
    }

    /**
     * Sizes a carousel with large and small items only. Example in converted units, with size
     * 1000, hint 200, minimum small size 40 and 5 items: two small items are allowed and the
     * threshold is 1.25 * 40 + 2 * 40 = 130. The remaining space is 1000 - 80 = 920,
     * maxSmallItemCount is floor(920 / 200) = 4, and the desired count is ceil(1000 / 200) = 5, so
     * the candidate counts are {5, 4}.
     */
    private final Object keylinesWithoutMediumItems(Density density, CarouselState carouselState, float carouselMainAxisSize, float carouselMainAxisPadding) {
        // A NaN hint means no hint, and the resolved hint then falls back to the full main-axis
        // size.
        Float itemSizeHint = !Float.isNaN(this.hint) ? density.S1(this.hint) : null;

        // The item count comes from invoking the Function0 read out of carouselState.a.H, so it is
        // read again on every keyline computation.
        final int itemCount = ((Number) ((Function0) ((SnapshotMutableStateImpl) carouselState.a.H).getValue()).invoke()).intValue();
        final float minSmallItemSize = density.S1(this.minSize);
        final float maxSmallItemSize = density.S1(this.maxSize);

        // A zero main-axis size returns KeylineListKt.a() without building an arrangement.
        if (carouselMainAxisSize == 0.0f) {
            return KeylineListKt.a();
        }

        // With three or more items, two small items are allowed; otherwise one.
        final boolean hasEnoughItems = itemCount >= 3;
        int[] smallCountOptions = {hasEnoughItems ? 2 : 1};

        final float itemSizeHintResolved = Math.min(itemSizeHint != null ? itemSizeHint.floatValue() : carouselMainAxisSize, carouselMainAxisSize);
        float idealSmallItemSize = RangesKt.e(itemSizeHintResolved / 3.0f, minSmallItemSize, maxSmallItemSize);
        // If the size is below 1.25 minimum small sizes plus the allowed small items at minimum
        // size, no small items are used. For example, with a minimum of 40 and two small items the
        // threshold is 130.
        float minUsableSpaceThreshold = 1.25f * minSmallItemSize + ArraysKt.maxOrThrow(smallCountOptions) * minSmallItemSize;
        int[] smallItemsCount = carouselMainAxisSize < minUsableSpaceThreshold ? new int[]{0} : smallCountOptions;
        float remainingSpace = carouselMainAxisSize - ArraysKt.maxOrThrow(smallItemsCount) * minSmallItemSize;
        // Kept at 1 or more, which caps the range length below at desiredCarouselItemCount.
        int maxSmallItemCount = Math.max(1, (int) (float) Math.floor(remainingSpace / itemSizeHintResolved));
        int desiredCarouselItemCount = (int) (float) Math.ceil(carouselMainAxisSize / itemSizeHintResolved);

        // Candidate counts run downward from desiredCarouselItemCount to maxSmallItemCount
        // inclusive, for example {5, 4} for 5 and 4.
        int[] carouselItemCountRange = new int[desiredCarouselItemCount - maxSmallItemCount + 1];
        for (int i = 0; i < carouselItemCountRange.length; i++) {
            carouselItemCountRange[i] = desiredCarouselItemCount - i;
        }

        // The large size given twice to KeylineArrangementBuilder is CarouselDefaults.d passed
        // through density.S1, not the item size hint.
        float correctedLargeSize = density.S1(CarouselDefaults.d);

        // This strategy has no medium items: the medium size is 0 and the count options are {0}.
        int[] zeros = {0};

        Arrangement keylineArrangement = Arrangement.Companion.a(
                carouselMainAxisSize,
                carouselMainAxisPadding,
                idealSmallItemSize,
                minSmallItemSize,
                maxSmallItemSize,
                smallItemsCount,
                0.0f,
                zeros,
                itemSizeHintResolved,
                carouselItemCountRange);

        // A null arrangement falls back to KeylineListKt.a(). A non-null one is built at alignment
        // 0 with builder flag 1 only when there are at least three items and they reach g + e + c;
        // otherwise it uses CarouselAlignment.b with flag 0.
        if (keylineArrangement == null) {
            return KeylineListKt.a();
        } else if (hasEnoughItems && itemCount >= keylineArrangement.g + keylineArrangement.e + keylineArrangement.c) {
            return KeylineListKt.b(carouselMainAxisSize, carouselMainAxisPadding, 0, new KeylineArrangementBuilder(correctedLargeSize, keylineArrangement, correctedLargeSize, 1));
        } else {
            return KeylineListKt.b(carouselMainAxisSize, carouselMainAxisPadding, CarouselAlignment.b, new KeylineArrangementBuilder(correctedLargeSize, keylineArrangement, correctedLargeSize, 0));
        }

    }

    /**
     * Sizes a carousel that can also hold a medium item. Here the hint is always converted, so NaN
     * is not treated as absent, and a zero hint returns KeylineListKt.a() just as a zero size
     * does.
     */
    private final Object keylinesWithMediumItems(Density density, CarouselState carouselState, float carouselMainAxisSize, float carouselMainAxisPadding) {
        final float itemSizeHint = density.S1(this.hint);
        final int itemCount = ((Number) ((Function0) ((SnapshotMutableStateImpl) carouselState.a.H).getValue()).invoke()).intValue();
        final float minSmallItemSize = density.S1(this.minSize);
        final float maxSmallItemSize = density.S1(this.maxSize);

        if (carouselMainAxisSize == 0.0f || itemSizeHint == 0.0f) {
            return KeylineListKt.a();
        }

        // At most one small item. The medium counts {1, 0} let the arrangement try both with and
        // without a medium item.
        final int[] smallCountOptions = {1};
        int[] mediumSizeCounts = {1, 0};

        final float itemSizeHintResolved = Math.min(itemSizeHint, carouselMainAxisSize);
        float idealSmallItemSize = RangesKt.e(itemSizeHintResolved / 3.0f, minSmallItemSize, maxSmallItemSize);
        // The medium size is the midpoint of the hint and the ideal small size, for example (200 +
        // 66.7) / 2 ≈ 133.3 when RangesKt.e returns 200 / 3 unchanged.
        float idealMediumItemSize = (itemSizeHintResolved + idealSmallItemSize) / 2.0f;
        // Small items are dropped when the size cannot hold two minimum small sizes.
        int[] smallSizeCounts = (carouselMainAxisSize < 2.0f * minSmallItemSize) ? new int[]{0} : smallCountOptions;
        // This subtracts maxSmallItemSize for the small slot, whereas the other strategy subtracts
        // the minimum.
        float remainingSpace = carouselMainAxisSize - ArraysKt.maxOrThrow(mediumSizeCounts) * idealMediumItemSize - ArraysKt.maxOrThrow(smallSizeCounts) * maxSmallItemSize;

        int maxSmallItemCount = Math.max(1, (int) (float) Math.floor(remainingSpace / itemSizeHintResolved));
        int desiredCarouselItemCount = (int) (float) Math.ceil(carouselMainAxisSize / itemSizeHintResolved);
        int[] carouselItemCountRange = new int[desiredCarouselItemCount - maxSmallItemCount + 1];
        for (int i = 0; i < carouselItemCountRange.length; i++) {
            carouselItemCountRange[i] = desiredCarouselItemCount - i;
        }

        float correctedLargeSize = density.S1(CarouselDefaults.d);

        Arrangement keylineArrangement = Arrangement.Companion.a(
                carouselMainAxisSize,
                carouselMainAxisPadding,
                idealSmallItemSize,
                minSmallItemSize,
                maxSmallItemSize,
                smallSizeCounts,
                idealMediumItemSize,
                mediumSizeCounts,
                itemSizeHintResolved,
                carouselItemCountRange
        );

        // When g + e + c exceeds the item count, the small and medium counts are trimmed and the
        // arrangement is rebuilt once. For example, counts 3, 1, 1 with 3 items give an excess of
        // 2: the first step removes the small item, and the second finds medium already at 1 and
        // changes nothing. The g count is never reduced.
        if (keylineArrangement != null && keylineArrangement.g + keylineArrangement.e + keylineArrangement.c > itemCount) {
            int largeItemsCount = keylineArrangement.g;
            int mediumItemsCount = keylineArrangement.e;
            int smallItemsCount = keylineArrangement.c;
            int remainingItems = (largeItemsCount + mediumItemsCount + smallItemsCount) - itemCount;

            // Drop small items first, then medium ones (keeping one), until the arrangement fits the item count
            while (remainingItems > 0) {
                if (smallItemsCount > 0) {
                    smallItemsCount--;
                } else if (mediumItemsCount > 1) {
                    mediumItemsCount--;
                }
                remainingItems--;
            }
            smallSizeCounts = new int[]{smallItemsCount};
            mediumSizeCounts = new int[]{mediumItemsCount};
            keylineArrangement = Arrangement.Companion.a(carouselMainAxisSize, carouselMainAxisPadding, idealSmallItemSize, minSmallItemSize, maxSmallItemSize, smallSizeCounts, idealMediumItemSize, mediumSizeCounts, itemSizeHintResolved, carouselItemCountRange);
        }


        // The rebuilt arrangement may also be null. A non-null one uses CarouselAlignment.b and
        // builder flag 0.
        if (keylineArrangement == null) {
            return KeylineListKt.a();
        } else {
            return KeylineListKt.b(carouselMainAxisSize, carouselMainAxisPadding, CarouselAlignment.b, new KeylineArrangementBuilder(correctedLargeSize, keylineArrangement, correctedLargeSize, 0));
        }

    }

    /**
     * Kinds 0 and 1 receive the main-axis size, then the padding, as boxed Floats. Kind 2 receives
     * a PointerInputChange and an Offset.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                return this.keylinesWithoutMediumItems((Density) this.context, (CarouselState) this.state, (Float) p1, (Float) p2);
            }
            case 1: {
                return this.keylinesWithMediumItems((Density) this.context, (CarouselState) this.state, (Float) p1, (Float) p2);
            }
            default: {
                PointerInputChange pointerInputChange = (PointerInputChange) p1;
                Offset offset = (Offset) p2;
                pointerInputChange.a();
                // Kind 2 stores RangesKt.e of (x + scroll - minSize) / (hint - minSize - maxSize)
                // with bounds 0 and 1, where x is the float held in the upper 32 bits of the
                // change's c. For example, x 300, scroll 200, minSize 100, maxSize 100 and hint
                // 1000 give 400 / 800 = 0.5.
                float scrollValue = ((SnapshotMutableIntStateImpl) ((ScrollState) this.context).a).e();
                ((MutableState) this.state).setValue(Float.valueOf(RangesKt.e((Float.intBitsToFloat((int) (pointerInputChange.c >> 32)) + scrollValue - this.minSize) / (this.hint - this.minSize - this.maxSize), 0.0f, 1.0f)));
                return Unit.a;
            }
        }
    }
}
