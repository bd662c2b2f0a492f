/*
 * Restart lambda shared by six composables that each take a boolean, a Function0 and a Modifier,
 * with caseIndex picking which one invoke re-calls using the Composer it receives. Cases 0, 1, 4
 * and the default pass the boolean first, while cases 2 and 3 pass the callback and modifier first
 * and the boolean last. Every branch ORs bit 0 into changed before updateChangedFlags and forwards
 * changedFlags as it is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.TimeControlTooltipDialogKt;
import com.sollazo.designsystem.component.selection.MOSelectMultipleActionKt;
import com.sollazo.feature.telescope.presentation.skyview.TelescopeSkyViewOverlayKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.FavoritesTogglerKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.PhotosSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayComposeLambda implements Function2 {
    /**
     * Values 0 to 4 choose the matching case, and 5 or any other value reaches
     * TimeControlTooltipDialog through the default branch.
     */
    public final int caseIndex;
    public final boolean checked;
    public final int changed;
    public final int changedFlags;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The argument order is changed, changedFlags, caseIndex, modifier, onClick, checked, which
     * differs from both the field order and the second constructor. For example, (0, 0, 1, m, f,
     * true) targets NavigatorFavoriteButton with checked true.
     */
    public OverlayComposeLambda(int i, int i2, int i3, Modifier modifier, Function0 function0, boolean z) {
        this.caseIndex = i3;
        this.checked = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Fixes caseIndex at 2 for MOSelectMultipleAction and takes the arguments in the order that
     * branch passes them (callback, modifier, boolean), followed by the two masks.
     */
    public OverlayComposeLambda(Function0 function0, Modifier modifier, boolean z, int i, int i2) {
        this.caseIndex = 2;
        this.onClick = function0;
        this.modifier = modifier;
        this.checked = z;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Reads caseIndex and changed once. Each branch unboxes the Integer argument and otherwise
     * ignores it, and casts the first argument straight to Composer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        int i2 = this.changed;
        final Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                FavoritesTogglerKt.FavoritesToggler(this.checked, this.onClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags);
                return unit;
            case 1:
                ((Integer) obj2).intValue();
                HelpCenterScreenKt.NavigatorFavoriteButton(this.checked, this.onClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags);
                return unit;
            // Here the callback and modifier come before checked, matching
            // MOSelectMultipleAction's parameter order rather than that of cases 0 and 1.
            case 2:
                ((Integer) obj2).intValue();
                MOSelectMultipleActionKt.MOSelectMultipleAction(this.onClick, this.modifier, this.checked, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags);
                return unit;
            case 3:
                ((Integer) obj2).intValue();
                // changed goes through with bit 0 and updateChangedFlags, like
                // every other case.
                PhotosSectionKt.AddPhotoButton(this.onClick, this.modifier, this.checked, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags);
                return unit;
            case 4:
                ((Integer) obj2).intValue();
                TelescopeSkyViewOverlayKt.TelescopeSkyViewOverlay(this.checked, this.onClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags);
                return unit;
            default:
                ((Integer) obj2).intValue();
                TimeControlTooltipDialogKt.TimeControlTooltipDialog(this.checked, this.onClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.changedFlags);
                return unit;
        }
    }
}
