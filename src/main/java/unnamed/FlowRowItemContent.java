/*
 * Composable content for one FlowRow item, in two variants. Kind 0 draws a placement panel's nudge
 * buttons with a text label, and kind 1 draws colour swatches from a list. Both variants share the
 * colour, size and onSelect fields, and payload holds the variant's extra data. invoke casts its
 * three arguments and returns what the chosen composable returns.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOColorPickerKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FlowRowItemContent implements Function3 {
    // 0 = placement nudge buttons, 1 = color swatches
    public final int kind;
    /**
     * Packed colour passed through as a long, without conversion here.
     */
    public final long color;
    public final Function1 onSelect;
    public final float size;
    /**
     * A String label for kind 0 and a List of colours for kind 1; the constructor chosen decides
     * which.
     */
    public final Object payload;

    public FlowRowItemContent(long color, Function1 onSelect, float size, String label) {
        this.kind = 0;
        this.color = color;
        this.onSelect = onSelect;
        this.size = size;
        this.payload = label;
    }

    /**
     * The parameter order differs from the label constructor, with the list first and onSelect
     * last, but the fields end up the same.
     */
    public FlowRowItemContent(List colors, long color, float size, Function1 onSelect) {
        this.kind = 1;
        this.payload = colors;
        this.color = color;
        this.size = size;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                String label = (String) payload;
                FlowRowScope flowRowScope = (FlowRowScope) scope;
                Composer composer = (Composer) composerArg;
                // Unboxing throws if the third argument is not an Integer.
                int changed = (Integer) changedArg;
                // The label and the flow-row scope are passed after the captured fields, in the
                // order the panel function expects.
                return DeepSkyImagePlacementPanelKt.placementSliderNudgeButtons(this.color, this.onSelect, this.size, label, flowRowScope, composer, changed);
            default:
                List colors = (List) payload;
                FlowRowScope swatchRowScope = (FlowRowScope) scope;
                Composer swatchComposer = (Composer) composerArg;
                int swatchChanged = (Integer) changedArg;
                // Receives the whole colour list and the currently selected colour; this class
                // does no per-swatch work.
                return MOColorPickerKt.drawColorSwatch(colors, this.color, this.size, this.onSelect, swatchRowScope, swatchComposer, swatchChanged);
        }
    }
}
