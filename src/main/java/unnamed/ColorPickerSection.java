/*
 * Holds a color and a change callback and, when called with a layout scope, a composer and an int,
 * renders part of the color picker. Mode 0 renders the dialog body in a column scope, and every
 * other mode renders the color swatches in a flow row scope. The color and callback are fixed at
 * construction and passed unchanged to whichever renderer runs.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ColorPickerDialogKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColorPickerSection implements Function3 {
    /**
     * Only 0 is special in invoke, so 1, -1 or any other value selects the swatch row.
     */
    public final int mode;

    public ColorPickerSection(int i, long j, Function1 function1) {
        this.mode = i;
        this.color = j;
        this.onColorChange = function1;
    }

    public final long color;

    public final Function1 onColorChange;

    @Override
    public final Object invoke(
            Object label, Object tooltipContent, Object fontSize) {
        // The first argument must match the chosen mode's scope, so passing a FlowRowScope in mode
        // 0 throws ClassCastException.
        switch (this.mode) {
            case 0:
                ColumnScope columnScope = (ColumnScope) label;
                Composer composer = (Composer) tooltipContent;
                int i = (Integer) fontSize;
                return ColorPickerDialogKt.renderDialogContent(this.color,  this.onColorChange, columnScope, composer, i);
            default:
                FlowRowScope rowScope = (FlowRowScope) label;
                Composer composer2 = (Composer) tooltipContent;
                int i2 = (Integer) fontSize;
                return ColorPickerDialogKt.renderColorSwatches(this.color,  this.onColorChange, rowScope, composer2, i2);
        }
    }
}
