/*
 * Acts as a one-argument callback bound to one SharedPreferences object and one MutableState, with
 * the index choosing what happens to the argument. Index 0 passes an AppFont to a save routine,
 * and index 1 writes a Boolean to both the state and the preferences. Index 2 and every other
 * index take a DisposableEffectScope, register a preference change listener built around the
 * state, and return an object built from the same preferences and listener.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.theme.AppFont;
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt$MobileObservatoryApp$lambda$162$0$0$1$0$1$0$23$31$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt$PlanisphereSettingsMenu$lambda$4$0$$inlined$onDispose$1;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharedPrefsEffectLambda implements Function1 {
    public final int index;
    public final SharedPreferences prefs;
    public final MutableState state$delegate;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object $this$DisposableEffect) {
        switch (this.index) {
            case 0:
                return ComposeNavigationActivity.saveAppFont(this.prefs, this.state$delegate, (AppFont) $this$DisposableEffect);
            case 1:
                boolean enabled = ((Boolean) $this$DisposableEffect).booleanValue();
                // The state is set first, and then the preference is written. apply() updates the
                // in-memory preferences at once and writes to storage in the background, so this
                // call does not block.
                this.state$delegate.setValue(Boolean.valueOf(enabled));
                this.prefs.edit().putBoolean("fov_frame_enabled", enabled).apply();
                return Unit.INSTANCE;
            case 2:
                ((DisposableEffectScope) $this$DisposableEffect).getClass();
                // The getClass call on the line above throws NullPointerException for a null
                // scope, before any listener is registered.
                PreferenceChangeListener listener = new PreferenceChangeListener(this.state$delegate, 4);
                this.prefs.registerOnSharedPreferenceChangeListener(listener);
                // The returned object is built from the same prefs and the exact listener instance
                // registered just above.
                return new MobileObservatoryAppKt$MobileObservatoryApp$lambda$162$0$0$1$0$1$0$23$31$0$$inlined$onDispose$1(this.prefs, listener);
            default:
                DisposableEffectScope scope = (DisposableEffectScope) $this$DisposableEffect;
                Set set = PlanisphereSettingsMenuKt.quickMenuPreferenceKeys;
                scope.getClass();
                // Follows the same pattern as index 2, but with a different listener type that
                // also receives the preferences. Every index other than 0, 1 and 2 lands here.
                SettingsChangeListener settingsListener = new SettingsChangeListener(0, this.prefs, this.state$delegate);
                this.prefs.registerOnSharedPreferenceChangeListener(settingsListener);
                return new PlanisphereSettingsMenuKt$PlanisphereSettingsMenu$lambda$4$0$$inlined$onDispose$1(this.prefs, settingsListener);
        }
    }

    public SharedPrefsEffectLambda(SharedPreferences sharedPreferences, MutableState mutableState, int index) {
        this.index = index;
        this.prefs = sharedPreferences;
        this.state$delegate = mutableState;
    }
}
