/*
 * A two-argument callback that stores every argument of one Material3 icon toggle button call and,
 * when invoked with a Composer, makes that call again with the same values. caseId picks the
 * plain, filled or filled tonal variant. The fields are set once in a constructor and read only in
 * invoke.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonContent implements Function2 {
    /**
     * 0 and the default branch both draw the plain IconToggleButton, 1 draws
     * FilledIconToggleButton and 2 draws FilledTonalIconToggleButton.
     */
    public final int caseId;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final IconToggleButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * In invoke, changed passes through the flag update, while changedBits is passed on untouched.
     */
    public final int changed;
    public final int changedBits;

    public IconToggleButtonContent(
            boolean checked,
            Function1 onCheckedChange,
            Modifier modifier,
            boolean enabled,
            Shape shape,
            IconToggleButtonColors colors,
            MutableInteractionSource interactionSource,
            Function2 content,
            int changed,
            int changedBits2,
            int caseId) {
        this.caseId = caseId;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changedBits = changedBits2;
    }

    /**
     * Takes colors, interactionSource and shape in that order, whereas the first constructor takes
     * shape before colors; both fill the same fields.
     */
    public IconToggleButtonContent(
            boolean checked,
            Function1 onCheckedChange,
            Modifier modifier,
            boolean enabled,
            IconToggleButtonColors colors,
            MutableInteractionSource interactionSource,
            Shape shape,
            Function2 content,
            int changed,
            int changedBits,
            int caseId) {
        this.caseId = caseId;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.caseId) {
            // Cases 0 to 2 set bit 0 of changed before passing it through RecomposeScopeImplKt.updateChangedFlags.
            // For example, changed 4 becomes 5.
            case 0:
                // IconToggleButton takes colors, interactionSource and shape in that order, while
                // the filled variants below take shape, colors and interactionSource. Because
                // these are three distinct types, a mixed-up order would not compile.
                IconButtonKt.IconToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedBits);
                return Unit.INSTANCE;
            case 1:
                IconButtonKt.FilledIconToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shape, this.colors, this.interactionSource, this.content, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedBits);
                return Unit.INSTANCE;
            case 2:
                IconButtonKt.FilledTonalIconToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.shape, this.colors, this.interactionSource, this.content, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedBits);
                return Unit.INSTANCE;
            // Any caseId above 2 lands here.
            default:
                IconButtonKt.IconToggleButton(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedBits);
                return Unit.INSTANCE;
        }
    }
}
