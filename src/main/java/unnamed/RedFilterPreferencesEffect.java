/*
 * Saves one red-filter setting from a RedFilterState into the default SharedPreferences when run
 * as a DisposableEffect body, then returns that case's onDispose object. The caseIndex given at
 * construction picks the setting: 0 saves the enabled flag, 1 the red amount, and any other value
 * the brightness. Each value is written under several keys, so readers of any of those keys see
 * the same value. The edit is committed with apply and a debug line is logged under the
 * RedFilterManager tag. The state is read when invoke runs, not at construction, so each run saves
 * the current value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.preference.PreferenceManager;

import com.sollazo.designsystem.theme.RedFilterState;
import com.sollazo.designsystem.util.RedFilterManagerKt$SyncRedFilterWithPreferences$lambda$1$0$$inlined$onDispose$1;
import com.sollazo.designsystem.util.RedFilterManagerKt$SyncRedFilterWithPreferences$lambda$2$0$$inlined$onDispose$1;
import com.sollazo.designsystem.util.RedFilterManagerKt$SyncRedFilterWithPreferences$lambda$3$0$$inlined$onDispose$1;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class RedFilterPreferencesEffect implements Function1 {
    /**
     * 0 means the enabled flag, 1 the red amount, and any other value the brightness; it is fixed
     * for the life of the instance.
     */
    public final int caseIndex;
    public final Context context;
    public final RedFilterState redFilterState;

    public RedFilterPreferencesEffect(Context context, RedFilterState redFilterState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.redFilterState = redFilterState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int caseIndex = this.caseIndex;
        RedFilterState redFilterState = this.redFilterState;
        Context context = this.context;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) argument;
        switch (caseIndex) {
            case 0: {
                // The getClass calls on the scope, context, preferences and editor discard their
                // results, so their only effect is to throw NullPointerException on a null before
                // anything is written.
                disposableEffectScope.getClass();
                boolean enabled = redFilterState.getEnabled();
                context.getClass();
                // All three cases write to the app's default preferences file.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                sharedPreferences.getClass();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                // The same boolean goes under three keys, so all three read back the same state.
                editor.putBoolean("v4_night_mode_enabled", enabled);
                editor.putBoolean("NIGHTLAYOUT_PREFERENCE", enabled);
                editor.putBoolean("IsNightMode", enabled);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the log line below can run before the disk write finishes.
                editor.apply();
                Timber.Forest forest = Timber.Forest;
                forest.tag("RedFilterManager");
                forest.d("Saved enabled state: " + enabled);
                // Each run creates a new dispose object specific to this case and hands it back to
                // the effect scope.
                return new RedFilterManagerKt$SyncRedFilterWithPreferences$lambda$1$0$$inlined$onDispose$1();
            }
            case 1: {
                disposableEffectScope.getClass();
                // The float state is read at this moment; for example, a current value of 0.5f is
                // stored as 0.5f under both keys below.
                float redAmount = redFilterState.redAmount.getFloatValue();
                context.getClass();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                sharedPreferences.getClass();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                editor.putFloat("v4_night_mode_red_amount", redAmount);
                editor.putFloat("NightModeRedAmount", redAmount);
                editor.apply();
                Timber.Forest forest = Timber.Forest;
                forest.tag("RedFilterManager");
                forest.d("Saved red amount: " + redAmount);
                return new RedFilterManagerKt$SyncRedFilterWithPreferences$lambda$2$0$$inlined$onDispose$1();
            }
            default: {
                disposableEffectScope.getClass();
                // Brightness follows the red-amount pattern: it is mirrored under two keys and the
                // case returns its own dispose object.
                float brightness = redFilterState.brightness.getFloatValue();
                context.getClass();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                sharedPreferences.getClass();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                editor.putFloat("v4_night_mode_brightness", brightness);
                editor.putFloat("NightModeBrightness", brightness);
                editor.apply();
                Timber.Forest forest = Timber.Forest;
                forest.tag("RedFilterManager");
                forest.d("Saved brightness: " + brightness);
                return new RedFilterManagerKt$SyncRedFilterWithPreferences$lambda$3$0$$inlined$onDispose$1();
            }
        }
    }
}
