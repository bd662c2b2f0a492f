/*
 * Holds the arguments for one of two composable calls and passes them on when invoked with a
 * Composer. Kind 0, from the first constructor, draws an MOObjectTypeSelectorItem; kind 1, from
 * the second, draws a material3 Snackbar. The fields primary and secondary change type with kind:
 * a selection item and click callback for kind 0, SnackbarData and a Shape for kind 1, so the
 * casts in invoke rely on the constructor that set kind.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.mobileobservatorypro.presentation.components.MOObjectTypeSelectionItem;
import com.sollazo.mobileobservatorypro.presentation.components.MOObjectTypeSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SnackbarOrSelectorContent implements Function2 {
    public final int kind;
    public final Object primary;
    public final Modifier modifier;
    /**
     * For kind 1 this boolean goes into Snackbar's third parameter, which material3 names
     * actionOnNewLine.
     */
    public final boolean enabled;
    public final Object secondary;
    /**
     * The five long fields are forwarded by position; their names follow the selector item's
     * parameters, and for the snackbar they fill its five color positions in the same order.
     */
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final long shadowColor;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Selects kind 0; the click callback is kept in secondary.
     */
    public SnackbarOrSelectorContent(MOObjectTypeSelectionItem selectionItem, Function0 onClick, boolean enabled, long containerColor, long contentColor, long borderColor, long disabledColor, long shadowColor, Modifier modifier, int changedBits, int changedBits2) {
        this.kind = 0;
        this.primary = selectionItem;
        this.secondary = onClick;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.shadowColor = shadowColor;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Because kind is fixed by the constructor that stored primary and secondary, each
        // branch's casts match the objects it finds.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.secondary;
        Object obj4 = this.primary;
        switch (i) {
            case 0:
                MOObjectTypeSelectionItem selectionItem = (MOObjectTypeSelectionItem) obj4;
                ((Integer) obj2).getClass();
                // changedBits gets bit 0 and goes through updateChangedFlags, as in kind 1;
                // changedBits2, the default mask, is passed as stored.
                MOObjectTypeSelectorKt.MOObjectTypeSelectorItem(selectionItem, (Function0) obj3, this.enabled, this.containerColor, this.contentColor, this.borderColor, this.disabledColor, this.shadowColor, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedBits2);
                return unit;
            default:
                // In this branch the Integer argument is only cast and unboxed, and its value is
                // not used.
                SnackbarData snackbarData = (SnackbarData) obj4;
                Shape shape = (Shape) obj3;
                ((Integer) obj2).intValue();
                composer = (Composer) obj;
                SnackbarKt.Snackbar_sDKtq54(snackbarData, this.modifier, this.enabled, shape, this.containerColor, this.contentColor, this.borderColor, this.disabledColor, this.shadowColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.changedBits2);
                return unit;
        }
    }

    /**
     * Selects kind 1; storing the shape in secondary lets both kinds share one Object field.
     */
    public SnackbarOrSelectorContent(SnackbarData snackbarData, Modifier modifier, boolean enabled, Shape shape, long containerColor, long contentColor, long borderColor, long disabledColor, long shadowColor, int changedBits, int changedBits2) {
        this.kind = 1;
        this.primary = snackbarData;
        this.modifier = modifier;
        this.enabled = enabled;
        this.secondary = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.shadowColor = shadowColor;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }
}
