/*
 * Turns a callback value into an int and passes it to the g method of the shared MutableIntState,
 * with kind choosing the conversion. Most kinds unbox an Integer as it is. Others clear on a
 * repeat, add one, clamp the result of f0, or take one half of a packed IntSize.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.GuidedTourOverlayKt;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class IntStateUpdater implements Function1 {
    // Selects how the incoming value is written into the state
    public final int kind;
    /**
     * Supplied by the caller and used by every kind; only kind 2 also calls e on it.
     */
    public final MutableIntState state;

    public IntStateUpdater(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int selectedKind = this.kind;
        MutableIntState mutableIntState = this.state;
        switch (selectedKind) {
            case 0:
                // A value that is not an Integer fails the cast, and a null fails on unboxing, in
                // this and every other Integer branch.
                mutableIntState.g(((Integer) value).intValue());
                return unit;
            case 1: {
                int selected = ((Integer) value).intValue();
                int zero = DeepSkyImagePlacementPanelKt.zero;
                mutableIntState.g(selected);
                return unit;
            }
            case 2: {
                int selected = ((Integer) value).intValue();
                float columnWidth = DoubleStarCardKt.columnWidth;
                int current = mutableIntState.e();
                // Selecting the current entry again clears the selection
                int next = -1;
                if (current != selected) {
                    next = selected;
                }
                mutableIntState.g(next);
                return unit;
            }
            case 3:
                mutableIntState.g(((Integer) value).intValue());
                return unit;
            case 4: {
                int selected = ((Integer) value).intValue();
                int noneValue = EventsSettingsBottomSheetKt.noneValue;
                mutableIntState.g(selected);
                return unit;
            }
            case 5: {
                // IntSize packs the width in the high 32 bits and the height in the low 32; for
                // width 100 and height 50 the mask yields 50.
                long packedSize = ((IntSize) value).packedValue;
                float spotlightPadding = GuidedTourOverlayKt.spotlightPadding;
                // Low 32 bits hold the height
                mutableIntState.g((int) (packedSize & 4294967295L));
                return unit;
            }
            case 6: {
                String text = (String) value;
                // A null from f0 leads to 0 being passed; otherwise the result is clamped, so
                // 12000 becomes 10000, -800 becomes -500 and 250 stays 250.
                Integer parsed = StringsKt.f0(10, text);
                mutableIntState.g(parsed != null ? RangesKt.coerceIn(parsed.intValue(), -500, 10000) : 0);
                return unit;
            }
            case 7:
                mutableIntState.g(((Integer) value).intValue());
                return unit;
            case 8:
                mutableIntState.g(((Integer) value).intValue());
                return unit;
            case 9:
                mutableIntState.g(((Integer) value).intValue());
                return unit;
            case 10:
                // Passes one more than the incoming value, so 0 becomes 1.
                mutableIntState.g(((Integer) value).intValue() + 1);
                return unit;
            case 11:
                mutableIntState.g(((Integer) value).intValue());
                return unit;
            case 12: {
                long packedSize = ((IntSize) value).packedValue;
                float barConstant = NavigationBarKt.a;
                // High 32 bits hold the width
                mutableIntState.g((int) (packedSize >> 32));
                return unit;
            }
            case 13: {
                long packedSize = ((IntSize) value).packedValue;
                float itemConstant = NavigationItemKt.a;
                // Kinds 13 and 14 take the width the same way as kind 12.
                mutableIntState.g((int) (packedSize >> 32));
                return unit;
            }
            case 14: {
                long packedSize = ((IntSize) value).packedValue;
                float itemConstant = NavigationItemKt.a;
                mutableIntState.g((int) (packedSize >> 32));
                return unit;
            }
            default:
                // Kinds 15 and above, and any negative kind, fall through to a plain Integer
                // unboxing.
                mutableIntState.g(((Integer) value).intValue());
                return unit;
        }
    }
}
