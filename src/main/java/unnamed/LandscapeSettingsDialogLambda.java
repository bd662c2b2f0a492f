package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that calls the landscape settings dialog again with the values captured at
 * construction.
 */
public final class LandscapeSettingsDialogLambda implements Function2 {
    public final boolean showTitle;
    public final boolean showDivider;
    public final boolean isDarkTheme;
    public final boolean isNightMode;
    public final Function1 onToggle;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public LandscapeSettingsDialogLambda(boolean z, boolean z2, boolean z3, boolean z4, Function1 function1, Function0 function0, Modifier modifier, int i, int i2) {
        this.showTitle = z;
        this.showDivider = z2;
        this.isDarkTheme = z3;
        this.isNightMode = z4;
        this.onToggle = function1;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed above, so a null throws, but its value is discarded. The
        // first captured flag word gets bit 0 and goes through updateChangedFlags; the second, the
        // default mask, is passed on unchanged.
        LandscapeSettingsDialogKt.i(this.showTitle, this.showDivider, this.isDarkTheme, this.isNightMode, this.onToggle, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
