/*
 * Re-runs one of two composables with the same eight captured arguments: variant 0 calls
 * FocuserControls, and variant 1 calls expandableFloatingActionButton from the observation logs
 * screen. The two constructors take the same values in different orders and each fixes its own
 * variant, so the constructor a call site picks also picks the branch. invoke takes the Composer
 * from its first argument, unboxes the second without using it, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.telescope.presentation.control.components.FocuserControlsKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlBarContentLambda implements Function2 {
    // 0: focuser controls, else: observation logs action button
    public final int variant;
    /**
     * One-argument callback that both callees receive first.
     */
    public final Function1 onValueChange;
    public final Function0 onPrimaryAction;
    /**
     * Passed third to both callees, whichever constructor stored it.
     */
    public final boolean enabled;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Modifier modifier;
    /**
     * Changed flags from the original call; invoke sets their lowest bit and passes them through
     * updateChangedFlags before forwarding them.
     */
    public final int changed;
    /**
     * Bitmask of parameters left at their defaults, forwarded unchanged.
     */
    public final int defaults;

    /**
     * Fixes variant 0, so invoke calls FocuserControls.
     */
    public ControlBarContentLambda(Function1 onValueChange, Function0 onPrimaryAction, boolean enabled, Function0 onSecondaryAction, Function0 onTertiaryAction, Modifier modifier, int changed, int defaults) {
        this.variant = 0;
        this.onValueChange = onValueChange;
        this.onPrimaryAction = onPrimaryAction;
        this.enabled = enabled;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes enabled first but stores it in the same field as the other constructor, and fixes
     * variant 1.
     */
    public ControlBarContentLambda(boolean enabled, Function1 onValueChange, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, Modifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Arguments go to the callee in field order, with no reordering between the two
                // branches.
                FocuserControlsKt.FocuserControls(this.onValueChange, this.onPrimaryAction, this.enabled, this.onSecondaryAction, this.onTertiaryAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            default: {
                // Same arguments and flags as variant 0; only the callee differs.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This branch also sets bit 1 on the stored flags, which forces the restarted call to run.
                ObservationLogsScreenKt.expandableFloatingActionButton(this.onValueChange, this.onPrimaryAction, this.enabled, this.onSecondaryAction, this.onTertiaryAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
        }
    }
}
