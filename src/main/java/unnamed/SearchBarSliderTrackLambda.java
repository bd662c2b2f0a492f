/*
 * Replays one of three Material 3 composable calls from stored arguments as a Function2 of a
 * Composer and an int. Kind 0 renders SearchBarKt.DockedSearchBar_EQC0FA8, kind 1 a range slider
 * track and any other kind a single-value slider track; the two track kinds go through a
 * SliderDefaults receiver. Several fields change meaning with the kind, so each branch casts them
 * back to the types its target needs.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarSliderTrackLambda implements Function2 {
    public final int kind;
    /**
     * Holds the onQueryChange Function1 for kind 0 and the SliderDefaults receiver for the other
     * kinds.
     */
    public final Object receiver;
    /**
     * A Shape for kind 0, a RangeSliderState for kind 1 and a SliderState for any other kind.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object colors;
    public final Function2 content;
    public final Function3 trailingContent;
    /**
     * For kind 0 these two fields carry the tonal and shadow elevations; for the slider kinds they
     * fill the track's two float parameters in the same order.
     */
    public final float valueStart;
    public final float valueEnd;
    public final int flags;
    public final int defaultFlags;

    /**
     * Slider constructor; the state argument must match the kind, a RangeSliderState for 1 and a
     * SliderState otherwise, or invoke throws ClassCastException.
     */
    public SearchBarSliderTrackLambda(SliderDefaults receiver, Object rangeSliderState, Modifier modifier, boolean enabled, SliderColors colors, Function2 content, Function3 trailingContent, float valueStart, float valueEnd, int flags, int defaultFlags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.state = rangeSliderState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.trailingContent = trailingContent;
        this.valueStart = valueStart;
        this.valueEnd = valueEnd;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Search bar constructor; it fixes kind to 0 and maps its arguments onto the shared fields,
     * for example the Shape into state and the elevations into valueStart and valueEnd.
     */
    public SearchBarSliderTrackLambda(Function2 content, boolean enabled, Function1 onQueryChange, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, Function3 trailingContent, int flags, int defaultFlags) {
        this.kind = 0;
        this.content = content;
        this.enabled = enabled;
        this.receiver = onQueryChange;
        this.modifier = modifier;
        this.state = shape;
        this.colors = colors;
        this.valueStart = tonalElevation;
        this.valueEnd = shadowElevation;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object colors = this.colors;
        Object state = this.state;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                Function1 onQueryChange = (Function1) receiver;
                Shape shape = (Shape) state;
                SearchBarColors searchBarColors = (SearchBarColors) colors;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // With flags = 0, the search bar gets updateChangedFlags(1); defaultFlags is
                // forwarded unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SearchBarKt.DockedSearchBar_EQC0FA8(this.content, this.enabled, onQueryChange, this.modifier, shape, searchBarColors, this.valueStart, this.valueEnd, this.trailingContent, composer, changedFlags, this.defaultFlags);
                return unit;
            }
            case 1: {
                SliderDefaults sliderDefaults = (SliderDefaults) receiver;
                RangeSliderState rangeSliderState = (RangeSliderState) state;
                SliderColors sliderColors = (SliderColors) colors;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                SliderDefaults instance = SliderDefaults.INSTANCE;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Track is called on the receiver passed to the constructor.
                sliderDefaults.Track_4EFweAY(rangeSliderState, this.modifier, this.enabled, sliderColors, this.content, this.trailingContent, this.valueStart, this.valueEnd, composer, changedFlags, this.defaultFlags);
                return unit;
            }
            default: {
                SliderDefaults sliderDefaults = (SliderDefaults) receiver;
                SliderState sliderState = (SliderState) state;
                SliderColors sliderColors = (SliderColors) colors;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                SliderDefaults instance = SliderDefaults.INSTANCE;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Same as kind 1, but for a SliderState through Track_4EFweAY_2.
                sliderDefaults.Track_4EFweAY_2(sliderState, this.modifier, this.enabled, sliderColors, this.content, this.trailingContent, this.valueStart, this.valueEnd, composer, changedFlags, this.defaultFlags);
                return unit;
            }
        }
    }
}
