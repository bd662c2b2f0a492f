/*
 * Reacts to SharedPreferences changes in one of three ways picked by mode, with source and holder
 * cast to mode-specific types. Mode 0 reloads the planisphere quick-menu state into a
 * MutableState. Mode 1 copies the red-filter amount, brightness or enabled value from freshly
 * loaded settings into a RedFilterState. Any other mode forwards the menu-button-names boolean to
 * a ProducerScope channel. Each branch filters on the changed key first and returns without side
 * effects for keys it does not handle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import com.sollazo.designsystem.theme.RedFilterState;
import com.sollazo.designsystem.util.RedFilterManager;
import com.sollazo.feature.webpages.data.repository.WebPagesRepositoryImpl;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;

import java.util.Set;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import timber.log.Timber;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Selects the branch in onSharedPreferenceChanged. Only 0 and 1 are distinct; every other
     * value means the channel branch.
     */
    public final int mode;
    /**
     * Its type depends on mode: SharedPreferences for 0, Context for 1, ProducerScope otherwise. A
     * mismatch throws ClassCastException when the first change arrives.
     */
    public final Object source;
    /**
     * MutableState for mode 0, RedFilterState for mode 1, WebPagesRepositoryImpl for any other
     * mode.
     */
    public final Object holder;

    public PrefsChangeListener(int mode, Object source, Object holder) {
        this.mode = mode;
        this.source = source;
        this.holder = holder;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        final int mode = this.mode;
        boolean fallback = true;
        Object holder = this.holder;
        Object source = this.source;
        switch (mode) {
            case 0:
                final SharedPreferences prefs = (SharedPreferences) source;
                MutableState state = (MutableState) holder;
                // A null key counts as a match through fallback, so it forces a full reload. A
                // non-null key reloads only when it is in quickMenuPreferenceKeys.
                if (s != null ? PlanisphereSettingsMenuKt.quickMenuPreferenceKeys.contains(s) : fallback) {
                    final Set quickMenuPreferenceKeys = PlanisphereSettingsMenuKt.quickMenuPreferenceKeys;
                    prefs.getClass();
                    // The whole quick-menu state is read again from prefs rather than updating
                    // just the single changed key.
                    state.setValue(PlanisphereSettingsMenuKt.readQuickMenuState(prefs));
                } else {
                    final Set quickMenuPreferenceKeys2 = PlanisphereSettingsMenuKt.quickMenuPreferenceKeys;
                }
                return;
            case 1:
                final Context context = (Context) source;
                RedFilterState state2 = (RedFilterState) holder;
                final MutableFloatState redAmount = state2.redAmount;
                final MutableFloatState brightness = state2.brightness;
                if (s != null) {
                    float currentBrightness;
                    boolean enabled;
                    MutableState enabledState;
                    Boolean enabledValue;
                    // Keys are grouped: two names map to red amount, two to brightness and three
                    // to enabled. Any other key returns with no change.
                    switch (s) {
                        case "NightModeRedAmount":
                        case "v4_night_mode_red_amount":
                            // The full red-filter state is loaded from context each time, but only
                            // the field matching the key is used.
                            currentBrightness = ((SnapshotMutableFloatStateImpl)RedFilterManager.loadRedFilterState(context).redAmount)
                                    .a();
                            // Exact float equality with the current value returns early, so a
                            // repeated value produces no log and no state write.
                            if (currentBrightness == ((SnapshotMutableFloatStateImpl)redAmount)
                                    .a()) {
                                return;
                            }
                            Timber.Forest redAmountTree = Timber.a;
                            redAmountTree.l("RedFilterManager");
                            // The logged value is the loaded one, before RangesKt.e is applied to
                            // it with bounds 0 and 1.
                            redAmountTree.b("External change detected: redAmount=" + currentBrightness);
                            currentBrightness = RangesKt.e(currentBrightness, 0.0F, 1.0F);
                            ((SnapshotMutableFloatStateImpl)redAmount)
                                    .n(currentBrightness);
                            return;
                        case "NightModeBrightness":
                        case "v4_night_mode_brightness":
                            currentBrightness = ((SnapshotMutableFloatStateImpl)RedFilterManager.loadRedFilterState(context).brightness)
                                    .a();
                            if (currentBrightness == ((SnapshotMutableFloatStateImpl)brightness)
                                    .a()) {
                                return;
                            }
                            Timber.Forest brightnessTree = Timber.a;
                            brightnessTree.l("RedFilterManager");
                            brightnessTree.b("External change detected: brightness=" + currentBrightness);
                            // Same steps as the red-amount case, applied to the brightness state
                            // instead.
                            currentBrightness = RangesKt.e(currentBrightness, 0.0F, 1.0F);
                            ((SnapshotMutableFloatStateImpl)brightness)
                                    .n(currentBrightness);
                            return;
                        case "IsNightMode":
                        case "NIGHTLAYOUT_PREFERENCE":
                        case "v4_night_mode_enabled":
                            enabled = RedFilterManager.loadRedFilterState(context).getEnabled();
                            // Only a differing boolean is logged and written, boxed, into the
                            // enabled MutableState; an equal one leaves the state untouched.
                            if (enabled != state2.getEnabled()) {
                                Timber.Forest enabledTree = Timber.a;
                                enabledTree.b(CanvasStateHelper.logAndConcatBoolean(enabledTree, "RedFilterManager", "External change detected: enabled=", enabled));
                                enabledState = state2.enabled;
                                enabledValue = enabled;
                                ((SnapshotMutableStateImpl)enabledState).setValue(enabledValue);
                                break;
                            }
                            break;
                        default:
                            return;
                    }
                }
                return;
            default:
                final SendChannel channel = (ProducerScope) source;
                WebPagesRepositoryImpl repo = (WebPagesRepositoryImpl) holder;
                // A null key, and every key other than exactly preferenceMenuButtonNames, is
                // ignored here, unlike mode 0 where null triggers a reload.
                if (s != null && s.hashCode() == -204699140 && s.equals("preferenceMenuButtonNames")) {
                    // The value is read from the repository's own preferences, not from the
                    // listener's argument, and is true when the key is absent.
                    channel.k(repo.preferences.getBoolean("preferenceMenuButtonNames", true));
                }
                return;
        }
    }
}
