/*
 * Handles a boolean toggle from the planisphere quick menu. It writes the new value to
 * SharedPreferences, rebuilds the quick-menu state from those preferences into the shared
 * MutableState, and then runs the supplied callback. caseIndex picks which preference is written.
 * The write must come before the read so that the state reflects the new value, and the callback
 * runs only after the state is updated.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;
import com.sollazo.skyview.PreferenceItemCheckBox;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanisphereSettingsToggleLambda implements Function1 {
    public final int caseIndex;
    public final SharedPreferences argument;
    public final Function0 argument2;
    public final MutableState argument3;

    public PlanisphereSettingsToggleLambda(SharedPreferences sharedPreferences, Function0 function0, MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = sharedPreferences;
        this.argument2 = function0;
        this.argument3 = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.argument3;
        Function0 function0 = this.argument2;
        SharedPreferences sharedPreferences = this.argument;
        // The argument must be a Boolean; it is unboxed before the switch, whatever the case.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (index) {
            case 0:
                Set set = PlanisphereSettingsMenuKt.quickMenuPreferenceKeys;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Case 0 always turns ShowLandscape on and sets ShowAtmosphere to the toggle
                // value, so switching atmosphere off still leaves landscape on.
                edit.putBoolean(PreferenceItemCheckBox.ShowLandscape.getPreferenceString(), true);
                edit.putBoolean(PreferenceItemCheckBox.ShowAtmosphere.getPreferenceString(), booleanValue);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so readQuickMenuState below already sees both new values.
                edit.apply();
                mutableState.setValue(PlanisphereSettingsMenuKt.readQuickMenuState(sharedPreferences));
                function0.invoke();
                return unit;
            case 1:
                Set set2 = PlanisphereSettingsMenuKt.quickMenuPreferenceKeys;
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                // Case 1 writes a single key given as a string literal rather than through a
                // PreferenceItemCheckBox entry.
                edit2.putBoolean("sky_quality_light_pollution_simulation_enabled", booleanValue);
                edit2.apply();
                mutableState.setValue(PlanisphereSettingsMenuKt.readQuickMenuState(sharedPreferences));
                function0.invoke();
                return unit;
            default:
                Set set3 = PlanisphereSettingsMenuKt.quickMenuPreferenceKeys;
                // Any index other than 0 and 1 stores the value through setCurrentValue on
                // ShowStarsDuringDay instead of an editor.
                PreferenceItemCheckBox.ShowStarsDuringDay.setCurrentValue(sharedPreferences, booleanValue);
                // The state is rebuilt from preferences rather than patched, so it also takes in
                // any other preference changes made since the last read.
                mutableState.setValue(PlanisphereSettingsMenuKt.readQuickMenuState(sharedPreferences));
                function0.invoke();
                return unit;
        }
    }
}
