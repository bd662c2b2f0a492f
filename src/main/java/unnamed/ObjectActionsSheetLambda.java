/*
 * Draws one action row in one of three bottom sheets, using the icon, tint, label, click handler
 * and modifier captured at construction. invoke chooses the composable by kind. Kind 0 calls
 * ObjectActionItemVector, kind 1 calls SelectionActionItem, and any other value calls
 * actionItemWithImageVector. Each receives identical arguments, and both masks are forwarded
 * exactly as captured, with no bit added.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOObjectActionsBottomSheetKt;
import com.sollazo.designsystem.component.selection.MOSelectionActionsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ObjectActionBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObjectActionsSheetLambda implements Function2 {
    public final ImageVector icon;
    /**
     * Colour carried as a raw long and forwarded without being read here.
     */
    public final long tint;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;
    /**
     * Set freely by the eight-argument constructor; the seven-argument one fixes it at 2, which
     * lands in the default branch.
     */
    public final int kind;

    public ObjectActionsSheetLambda(ImageVector icon, long tint, String label, Function0 onClick, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.tint = tint;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes tint after modifier, a different order from the other constructor, but fills the same
     * fields.
     */
    public ObjectActionsSheetLambda(ImageVector icon, String label, Function0 onClick, Modifier modifier, long tint, int changed, int defaultFlags) {
        this.kind = 2;
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        Modifier modifier = this.modifier;
        int defaultFlags = this.defaultFlags;
        int changed = this.changed;
        Function0 onClick = this.onClick;
        String label = this.label;
        long tint = this.tint;
        ImageVector icon = this.icon;
        switch (this.kind) {
            case 0:
                // The boxed int argument is unboxed and ignored; only the composer is used, and a
                // non-Composer first argument throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                MOObjectActionsBottomSheetKt.ObjectActionItemVector(icon, tint, label, onClick, modifier, composer, changed, defaultFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                MOSelectionActionsBottomSheetKt.SelectionActionItem(icon, tint, label, onClick, modifier, composer2, changed, defaultFlags);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ObjectActionBottomSheetKt.actionItemWithImageVector(icon, tint, label, onClick, modifier, composer3, changed, defaultFlags);
                return unit;
        }
    }
}
