/*
 * Re-invokes MODialogKt.MODialog_4u75S8o with every argument and flag word captured at
 * construction, so the dialog can be called again later through a plain (Composer, Int) function.
 * The Int the caller passes in p2 is read and discarded, and the stored changed words are used
 * instead. Returns Unit whatever the dialog call returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MODialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogContent implements Function2 {
    public final Function0 onDismiss;
    public final String title;
    public final Modifier modifier;
    public final String message;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final String buttonText;
    public final Function3 firstContent;
    public final Function3 secondContent;
    public final Float optionalSize;
    public final float size;
    public final Function3 thirdContent;
    /**
     * changed and changed1 are two separate flag words for the dialog, and defaults is passed on
     * as stored, without updateChangedFlags.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The parameters are in the order MODialog_4u75S8o takes them, minus the composer and the flag
     * words, so the stored values line up with the call in invoke.
     */
    public DialogContent(Function0 onDismiss, String title, Modifier modifier, String message, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, String buttonText, Function3 firstContent, Function3 secondContent, Float optionalSize, float size, Function3 thirdContent, int changed, int changed1, int defaults) {
        this.onDismiss = onDismiss;
        this.title = title;
        this.modifier = modifier;
        this.message = message;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.buttonText = buttonText;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.optionalSize = optionalSize;
        this.size = size;
        this.thirdContent = thirdContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the first word gets its lowest bit set before updateChangedFlags, the second is
        // updated as stored, and defaults is not updated at all, so the three must not be swapped.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        MODialogKt.MODialog_4u75S8o(this.onDismiss, this.title, this.modifier, this.message, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.buttonText, this.firstContent, this.secondContent, this.optionalSize, this.size, this.thirdContent, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
