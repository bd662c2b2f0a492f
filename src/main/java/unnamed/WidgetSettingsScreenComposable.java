/*
 * Re-runs showWidgetAppearanceSection with the width, container color and the two callbacks
 * captured at construction, passing in the Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetSettingsScreenComposable implements Function2 {
    public final long containerColor;
    public final int flags;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final float width;

    public WidgetSettingsScreenComposable(float width, long containerColor, Function1 onChange, Function0 onDismiss, int flags) {
        this.width          = width;
        this.containerColor = containerColor;
        this.onChange       = onChange;
        this.onDismiss      = onDismiss;
        this.flags          = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // flags | 1 sets bit 0 before updateChangedFlags, so stored flags of 0 reach that call as
        // 1.
        WidgetSettingsScreenKt.showWidgetAppearanceSection(this.width, this.containerColor, this.onChange, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
