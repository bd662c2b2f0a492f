/*
 * Restart lambda shared by three button composables. Variant 0 re-invokes SecondaryButton, variant
 * 1 GlowingButton, and any other variant MOPresetButton, all with the same captured text, click
 * handler, modifier, two flags and masks. The two constructors differ in argument order: the
 * second always selects variant 2, while the first takes the variant from the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOPresetButtonKt;
import com.sollazo.feature.premium.presentation.components.GlowingButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PresetButtonLambda implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    public final int defaultFlags;

    /**
     * General constructor, where the variant is the caller's choice. Any value other than 0 or 1,
     * including negatives, falls through to MOPresetButton.
     */
    public PresetButtonLambda(String text, Function0 onClick, Modifier modifier, boolean firstFlag, boolean secondFlag, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int currentVariant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Every branch ORs 1 into this same captured value before updateChangedFlags, so all three
        // buttons are re-executed rather than skipped.
        int changedValue = this.changed;
        switch (currentVariant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
                GlowingButtonKt.SecondaryButton(this.text, this.onClick, this.modifier, this.firstFlag, this.secondFlag, composer, updatedFlags, this.defaultFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
                GlowingButtonKt.GlowingButton(this.text, this.onClick, this.modifier, this.firstFlag, this.secondFlag, composer2, updatedFlags2, this.defaultFlags);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
                // MOPresetButton takes the first flag before the click handler, whereas the
                // GlowingButtonKt functions take both flags after the modifier. The fields are
                // reordered here to match.
                MOPresetButtonKt.MOPresetButton(this.text, this.firstFlag, this.onClick, this.modifier, this.secondFlag, composer3, updatedFlags3, this.defaultFlags);
                return unit;
        }
    }

    /**
     * Follows the MOPresetButton parameter order and fixes variant 2. For example, new
     * PresetButtonLambda("A", true, cb, m, false, 0, 0) always renders MOPresetButton with
     * firstFlag true.
     */
    public PresetButtonLambda(String text, boolean firstFlag, Function0 onClick, Modifier modifier, boolean secondFlag, int changed, int defaultFlags) {
        this.variant = 2;
        this.text = text;
        this.firstFlag = firstFlag;
        this.onClick = onClick;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
