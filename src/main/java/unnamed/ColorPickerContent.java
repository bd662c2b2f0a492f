/*
 * Re-invokes MOColorPicker_JlACSu8 with the picker arguments captured at construction, acting as
 * the Function2 that Compose calls with a Composer and an Integer when that scope is recomposed.
 * It returns Unit and keeps no state of its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOColorPickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorPickerContent implements Function2 {
    public final List colors;
    public final long selectedColor;
    public final Function1 onColorChange;
    public final Modifier modifier;
    public final float size;
    /**
     * Change bitmask from the original call; invoke sets bit 0 and runs it through
     * updateChangedFlags, while changedInput is forwarded untouched.
     */
    public final int changed;
    public final int changedInput;

    public ColorPickerContent(List colors, long selectedColor, Function1 onColorChange, Modifier modifier, float size, int changed, int changedInput) {
        this.colors = colors;
        this.selectedColor = selectedColor;
        this.onColorChange = onColorChange;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.changedInput = changedInput;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked above, so a null throws before the picker is
        // called; its value is otherwise ignored.
        MOColorPickerKt.MOColorPicker_JlACSu8(this.colors, this.selectedColor, this.onColorChange, this.modifier, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedInput);
        return Unit.INSTANCE;
    }
}
