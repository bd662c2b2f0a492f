/*
 * Handles three landscape-settings events for one view model, chosen by the id. Id 0 toggles the
 * landscape display, id 1 toggles the topographic horizon behind a premium check, and any other id
 * handles a failed image download. Each case rebuilds the state by copying the current
 * LandscapeSettingsState with new values and a trailing int that differs per case. The toggle
 * cases then write the matching boolean to the view model's SharedPreferences. State is set before
 * preferences are written, so flow collectors see the change before it is persisted.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.billing.model.PremiumFeature;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel;
import com.sollazo.skyview.PreferenceItemCheckBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class LandscapeSettingsHandler implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ LandscapeSettingsViewModel this$0;

    public LandscapeSettingsHandler(final LandscapeSettingsViewModel viewModel, final int n) {
        $r8$classId = n;
        this$0 = viewModel;
    }

    @Override
    public final /* synthetic */ Object invoke(final Object o) {
        switch ($r8$classId) {
            case 0:
                // The argument must be a Boolean, and unboxing a null throws before any state
                // changes.
                final boolean booleanValue = (boolean)o;
                final int failureTitleRes = LandscapeSettingsDialogKt.elevationMaxImageSize;
                final SharedPreferences preferences = this$0.preferences;
                boolean showTopo = false;
                // Turning landscape off forces showTopo to false. Turning it on restores the
                // stored topographic preference, which defaults to true when none is saved.
                if (booleanValue) {
                    showTopo = preferences.getBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.getPreferenceString(), true);
                }
                final MutableStateFlow<LandscapeSettingsState> stateFlow = this$0.stateFlow;
                stateFlow.setValue(
                        LandscapeSettingsState.copy((LandscapeSettingsState)stateFlow.getValue(),
                                booleanValue, null, false, showTopo,
                                false, false, false, null, false, null, 32750)
                );
                // Only the landscape key is written. The topographic key keeps its stored value,
                // which is why re-enabling landscape brings the previous horizon choice back.
                final SharedPreferences.Editor edit = preferences.edit();
                edit.getClass();
                edit.putBoolean(PreferenceItemCheckBox.ShowLandscape.getPreferenceString(), booleanValue);
                // apply updates the in-memory preferences at once and persists them in the
                // background, without reporting success or failure.
                edit.apply();
                return Unit.INSTANCE;
            case 1:
                final boolean booleanValue2 = (boolean)o;
                final int failureTitleRes2 = LandscapeSettingsDialogKt.elevationMaxImageSize;
                final MutableStateFlow<LandscapeSettingsState> stateFlow2 = this$0.stateFlow;
                final SharedPreferences preferences2 = this$0.preferences;
                if (booleanValue2) {
                    // For a non-premium user, enabling writes no preference. The state instead
                    // carries PremiumFeature.TopographicHorizon and a true flag.
                    if (!this$0.premiumNavigationGate.premiumStatus.isPremium()) {
                        stateFlow2.setValue(LandscapeSettingsState.copy((LandscapeSettingsState)stateFlow2.getValue(), false, null, false, false, false, false, false, null, true, PremiumFeature.TopographicHorizon.INSTANCE, 8191));
                    } else {
                        // Enabling the horizon also enables landscape, in the state and in
                        // preferences, written as two separate edits.
                        stateFlow2.setValue(LandscapeSettingsState.copy((LandscapeSettingsState)stateFlow2.getValue(), true, null, false, true, false, false, false, null, false, null, 32750));
                        final SharedPreferences.Editor edit2 = preferences2.edit();
                        edit2.getClass();
                        edit2.putBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.getPreferenceString(), true);
                        edit2.apply();
                        final SharedPreferences.Editor edit3 = preferences2.edit();
                        edit3.getClass();
                        edit3.putBoolean(PreferenceItemCheckBox.ShowLandscape.getPreferenceString(), true);
                        edit3.apply();
                    }
                } else {
                    // Turning the horizon off leaves the landscape preference and the landscape
                    // flag untouched in storage.
                    stateFlow2.setValue(LandscapeSettingsState.copy((LandscapeSettingsState)stateFlow2.getValue(), false, null, false, false, false, false, false, null, false, null, 32751));
                    final SharedPreferences.Editor edit4 = preferences2.edit();
                    edit4.getClass();
                    edit4.putBoolean(PreferenceItemCheckBox.ShowTopographicHorizon.getPreferenceString(), false);
                    edit4.apply();
                }
                return Unit.INSTANCE;
            default:
                // The argument is cast to Throwable, so a different type throws here. Only the
                // state flow changes afterwards, and no preference is written.
                Timber.Forest.c("Failed to download landscape images", (Throwable)o);
                final MutableStateFlow<LandscapeSettingsState> stateFlow3 = this$0.stateFlow;
                stateFlow3.setValue(LandscapeSettingsState.copy((LandscapeSettingsState)stateFlow3.getValue(), false, null, false, false, false, false, false, null, false, null, 32759));
                return Unit.INSTANCE;
        }
    }
}
