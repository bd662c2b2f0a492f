/*
 * Re-runs the sky quality mode controls composable with the arguments it captured, as a
 * two-argument function of composer and changed flags, and returns Unit after the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.components.BortleScaleSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkyQualityModeControlsContent implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final int mode;
    public final Function1 onModeChange;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SkyQualityModeControlsContent(boolean enabled, boolean selected, int mode, Function1 onModeChange, Modifier modifier, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.selected = selected;
        this.mode = mode;
        this.onModeChange = onModeChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is only unboxed and then ignored. The flags passed on come from the
        // stored changedFlags with bit 0 set and run through updateChangedFlags, while
        // defaultFlags goes through unchanged.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BortleScaleSelectorKt.SkyQualityModeControls(this.enabled, this.selected, this.mode, this.onModeChange, this.modifier, (Composer) composer, changedInstance, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
