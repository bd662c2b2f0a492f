/*
 * Performs three computations behind one Function2, chosen by mode, and casts receiver to the type
 * that mode needs. Mode 0 builds draggable anchors for a SheetState from a measured IntSize and
 * Constraints, and returns them paired with the sheet value to settle on. Mode 1 lays out carousel
 * keylines from available space and item spacing. The remaining mode renders
 * DisplaySettingsContent, and every mode reads offset.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.carousel.Arrangement;
import androidx.compose.material3.carousel.CarouselAlignment;
import androidx.compose.material3.carousel.CarouselDefaults;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListKt;
import androidx.compose.material3.internal.AnchoredDraggableKt;
import androidx.compose.material3.internal.DraggableAnchors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsViewModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class SheetAnchorsAndKeylines implements Function2 {
    public final int mode;
    public final Object receiver;
    public final float offset;

    /**
     * Sets mode 2, so invoke takes the default branch and renders the display settings.
     */
    public SheetAnchorsAndKeylines(float offset, DisplaySettingsViewModel viewModel) {
        this.mode = 2;
        this.offset = offset;
        this.receiver = viewModel;
    }

    /**
     * receiver must match mode: a SheetState for 0, a Density for 1, a DisplaySettingsViewModel
     * otherwise, or invoke fails with ClassCastException.
     */
    public SheetAnchorsAndKeylines(Object receiver, float offset, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Object receiver = this.receiver;
        float offset = this.offset;
        switch (mode) {
            case 0: {
                SheetState sheetState = (SheetState) receiver;
                IntSize intSize = (IntSize) obj;
                float constraintHeight = Constraints.h(((Constraints) obj2).a);
                // Takes the low 32 bits of the packed size, which is the height in Compose's
                // IntSize packing.
                float sheetHeight = (float) ((int) (intSize.a & 4294967295L));
                DraggableAnchors anchors = AnchoredDraggableKt.a(new SheetAnchorsConfigurator(sheetState, constraintHeight, offset, sheetHeight));
                SheetValue value = (SheetValue) sheetState.e.h.getValue();
                // Keep the current value if it still has an anchor, otherwise fall back to the nearest available one
                switch (value.ordinal()) {
                    case 0:
                        if (anchors.d(SheetValue.Hidden)) {
                            value = SheetValue.Hidden;
                        }
                        break;
                    case 1:
                        if (anchors.d(SheetValue.Expanded)) {
                            value = SheetValue.Expanded;
                        } else if (anchors.d(SheetValue.PartiallyExpanded)) {
                            value = SheetValue.PartiallyExpanded;
                        } else if (anchors.d(SheetValue.Hidden)) {
                            value = SheetValue.Hidden;
                        }
                        break;
                    case 2:
                        if (anchors.d(SheetValue.PartiallyExpanded)) {
                            value = SheetValue.PartiallyExpanded;
                        } else if (anchors.d(SheetValue.Expanded)) {
                            value = SheetValue.Expanded;
                        } else if (anchors.d(SheetValue.Hidden)) {
                            value = SheetValue.Hidden;
                        }
                        break;
                    default:
                        Branches.unreachable();
                        return null;
                }
                return new Pair(anchors, value);
            }
            case 1: {
                Density density = (Density) receiver;
                float availableSpace = ((Float) obj).floatValue();
                float itemSpacing = ((Float) obj2).floatValue();
                float preferredItemSize = density.S1(offset);
                KeylineList keylineList;
                // A zero availableSpace or a zero preferred size (derived from offset through
                // density.S1) returns KeylineListKt.a() and skips the floor division below.
                if (availableSpace == 0.0f || preferredItemSize == 0.0f) {
                    keylineList = KeylineListKt.a();
                } else {
                    float itemSize = Math.min(preferredItemSize + itemSpacing, availableSpace);
                    // Example: availableSpace 1000, itemSpacing 8 and preferred size 292 give
                    // itemSize 300, itemCount 3, remainder 100 and hasRemainder 1. With
                    // minItemSize at most 150, expandedRemainder is 150, under the limit 255, so
                    // the partial item is 150. itemCount is never below 1.
                    int itemCount = Math.max(1, (int) ((float) Math.floor(availableSpace / itemSize)));
                    float remainder = availableSpace - (itemCount * itemSize);
                    int hasRemainder = remainder > 0.0f ? 1 : 0;
                    float minItemSize = density.S1(CarouselDefaults.d);
                    float expandedRemainder = Math.max(1.5f * remainder, minItemSize);
                    float remainderLimit = 0.85f * itemSize;
                    // When the expanded remainder exceeds 85% of itemSize, the partial size
                    // becomes the larger of that 85% and 1.2 times the remainder, capped at
                    // itemSize.
                    float partialItemSize = expandedRemainder > remainderLimit
                            ? Math.min(Math.max(remainderLimit, remainder * 1.2f), itemSize)
                            : expandedRemainder;
                    Arrangement arrangement = new Arrangement(0, 0.0f, 0, partialItemSize, hasRemainder, itemSize, itemCount);
                    // In the example above, with minItemSize 100 the small item is 100, since half
                    // of the partial 150 is only 75.
                    float smallItemSize = Math.max(Math.min(minItemSize, preferredItemSize), partialItemSize * 0.5f);
                    CarouselAlignment.a.getClass();
                    keylineList = KeylineListKt.b(availableSpace, itemSpacing, CarouselAlignment.b, new KeylineArrangementBuilder(smallItemSize, arrangement, minItemSize, 0));
                }
                return keylineList;
            }
            default:
                // The Integer is passed on as received, with no updateChangedFlags step.
                return DisplaySettingsDialogKt.DisplaySettingsContent(offset, (DisplaySettingsViewModel) receiver, (Composer) obj, (Integer) obj2);
        }
    }
}
