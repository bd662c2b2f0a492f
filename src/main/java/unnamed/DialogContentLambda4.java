package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstantSunVisibilityDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for composables taking a text and a callback, selected by {@code kind}.
 */
public final class DialogContentLambda4 implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onDismiss;
    /**
     * Captured flag word. Every kind passes it with bit 0 set through updateChangedFlags; the
     * changedArg given to invoke is only checked for null and type.
     */
    public final int changed;

    /**
     * kind is the last argument even though it is the first field.
     */
    public DialogContentLambda4(String text, int changed, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.text = text;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only kind 0 calls showTimeOptionItem; every other value reaches showErrorCard.
        switch (i) {
            case 0:
                ConstantSunVisibilityDialogKt.showTimeOptionItem(this.text, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                TelescopeConnectionScreenKt.showErrorCard(this.text, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }
}
