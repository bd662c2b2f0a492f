/*
 * Restart lambda for HelpCenterBottomSheet: it stores every argument of one call and replays that
 * call with a new Composer when invoked. The stored changed value gets bit 0 set and goes through
 * updateChangedFlags. defaultFlags and all other arguments pass unchanged, in their original
 * order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HelpCenterBottomSheetLambda implements Function2 {
    public final int mode;
    public final Function0 onDismiss;
    public final Function1 onSecondary;
    public final Function1 onPrimary;
    public final Function2 content;
    public final Modifier modifier;
    public final String title;
    public final String message;
    public final Function3 body;
    public final HelpCenterViewModel viewModel;
    public final int changed;
    /**
     * changed and defaultFlags are the Compose bookkeeping ints of the stored call; the fields
     * above them are the sheet's own parameters.
     */
    public final int defaultFlags;

    public HelpCenterBottomSheetLambda(int mode, Function0 onDismiss, Function1 onSecondary, Function1 onPrimary, Function2 content, Modifier modifier, String title, String message, Function3 body,
            HelpCenterViewModel viewModel, int changed, int defaultFlags) {
        this.mode = mode;
        this.onDismiss = onDismiss;
        this.onSecondary = onSecondary;
        this.onPrimary = onPrimary;
        this.content = content;
        this.modifier = modifier;
        this.title = title;
        this.message = message;
        this.body = body;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Composer's Integer is only null-checked. For example, a stored changed of 4 becomes
        // 5 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HelpCenterScreenKt.HelpCenterBottomSheet(this.mode, this.onDismiss, this.onSecondary, this.onPrimary, this.content, this.modifier, this.title, this.message, this.body, this.viewModel, composer, updatedChanged, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
