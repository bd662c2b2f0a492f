/*
 * Holds the arguments of one sliderSettingRow call so the composable can be run again later with a
 * fresh Composer; invoke unpacks that Composer and replays the call with the stored label, float
 * and callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for sliderSettingRow. The captured changed gets bit 0 set and goes through
 * updateChangedFlags.
 */
public final class AugmentedSettingsContentLambda implements Function2 {
    public final String label;
    public final float switchPrefKey;
    public final Function1 value;
    public final int changed;

    public AugmentedSettingsContentLambda(String label, float switchPrefKey, Function1 value, int changed) {
        this.label = label;
        this.switchPrefKey = switchPrefKey;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer second argument is only checked for null through getClass; the stored
        // changed value, not the one the Composer passes in, drives the replayed call.
        AugmentedSettingsContentKt.sliderSettingRow(this.label, this.switchPrefKey, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
