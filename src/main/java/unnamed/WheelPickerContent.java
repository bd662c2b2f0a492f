/*
 * Captures every argument of one WheelPicker call so that the same call can be repeated as a
 * Function2 taking a Composer and an Integer. invoke null-checks the Integer and recomputes two
 * flag words through updateChangedFlags. It then calls WheelPickerKt.WheelPicker_h6626b8 with the
 * stored values, the supplied Composer and the flags, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.designsystem.component.WheelPickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WheelPickerContent implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final Function1 onItemSelected;
    public final Modifier modifier;
    public final float itemHeight;
    public final int visibleItemCount;
    public final TextStyle textStyle;
    public final TextStyle selectedTextStyle;
    public final long backgroundColor;
    public final long selectedColor;
    public final Function1 itemLabelProvider;
    /**
     * Flag words from the captured call. changedFlags and changedFlags2 pass through
     * updateChangedFlags before reuse, while defaultFlags is passed on exactly as stored.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public WheelPickerContent(List items, int selectedIndex, Function1 onItemSelected, Modifier modifier, float itemHeight, int visibleItemCount, TextStyle textStyle, TextStyle selectedTextStyle, long backgroundColor, long selectedColor, Function1 itemLabelProvider, int changedFlags, int changedFlags2, int defaultFlags) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onItemSelected = onItemSelected;
        this.modifier = modifier;
        this.itemHeight = itemHeight;
        this.visibleItemCount = visibleItemCount;
        this.textStyle = textStyle;
        this.selectedTextStyle = selectedTextStyle;
        this.backgroundColor = backgroundColor;
        this.selectedColor = selectedColor;
        this.itemLabelProvider = itemLabelProvider;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only null-checked by the next line; its value never reaches
        // WheelPicker_h6626b8.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit of the first word before updateChangedFlags runs, while the
        // second word gets no such bit. For example, a stored value of 6 becomes 7 before the
        // update.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int i = this.defaultFlags;
        // Arguments follow the constructor order, except that the Composer comes after
        // itemLabelProvider and the three flag words come last.
        WheelPickerKt.WheelPicker_h6626b8(this.items, this.selectedIndex, this.onItemSelected, this.modifier, this.itemHeight, this.visibleItemCount, this.textStyle, this.selectedTextStyle, this.backgroundColor, this.selectedColor, this.itemLabelProvider, composer, a, a2, i);
        return Unit.INSTANCE;
    }
}
