/*
 * Captures every argument of a DateEntryContainer call so that the same call can be replayed when
 * Compose recomposes its scope. invoke ignores the incoming flags value and derives new flags from
 * the captured changed value. It then calls DatePickerKt.DateEntryContainer_au3_HiA with the
 * stored modifier, the three content slots, colors, text style, height and main content.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateEntryContainerContent implements Function2 {
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    public final DatePickerColors colors;
    public final Function2 content;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final float height;
    public final int changed;

    /**
     * The constructor order differs from the field declarations: modifier comes first and the main
     * content comes just before the flags. invoke passes values by field, so it does not depend on
     * this order.
     */
    public DateEntryContainerContent(Modifier modifier, Function2 function2, Function2 function22, Function2 function23, DatePickerColors datePickerColors, TextStyle textStyle, float f, Function2 function24, int i) {
        this.modifier = modifier;
        this.firstContent = function2;
        this.secondContent = function22;
        this.thirdContent = function23;
        this.colors = datePickerColors;
        this.textStyle = textStyle;
        this.height = f;
        this.content = function24;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a captured 0 goes in as 1. The result,
        // not the raw field, reaches the date picker call, so the field stays the same across
        // repeated runs.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DatePickerKt.DateEntryContainer_au3_HiA(this.modifier, this.firstContent, this.secondContent, this.thirdContent, this.colors, this.textStyle, this.height, this.content, composer, a);
        return Unit.INSTANCE;
    }
}
