/*
 * Handles three sky view callbacks against one held SkyViewViewModel. Selector 0 persists a new
 * presentation mode and pushes it into the view model's UI state. Selector 1 and every other value
 * build a dispose handle around the model for a DisposableEffect.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode;
import com.sollazo.feature.skyview.presentation.SkyViewScreenKt$SkyViewScreen$lambda$53$0$$inlined$onDispose$1;
import com.sollazo.feature.skyview.presentation.SkyViewScreenKt$SkyViewScreen$lambda$59$0$$inlined$onDispose$1;
import com.sollazo.feature.skyview.presentation.SkyViewUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class SkyViewPresentationHandler implements Function1 {
    public final int selector;
    public final SkyViewViewModel model;

    public SkyViewPresentationHandler(SkyViewViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SkyViewViewModel skyViewViewModel = this.model;
        switch (this.selector) {
            case 0:
                SkyViewPresentationMode skyViewPresentationMode = (SkyViewPresentationMode) obj;
                // Both null checks sit outside the try, so a null mode or model throws to the
                // caller instead of being logged.
                skyViewPresentationMode.getClass();
                skyViewViewModel.getClass();
                try {
                    SharedPreferences.Editor sharedPrefsEditor = skyViewViewModel.sharedPreferences.edit();
                    sharedPrefsEditor.getClass();
                    sharedPrefsEditor.putString("v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE", skyViewPresentationMode.key);
                    sharedPrefsEditor.putBoolean("v4_PREFERENCE_NATURALVIEW", skyViewPresentationMode == SkyViewPresentationMode.NATURAL);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a disk failure is not reported here.
                    sharedPrefsEditor.apply();
                    MutableStateFlow mutableStateFlow = skyViewViewModel.mutableUiState;
                    Object value;
                    // Compare-and-set loop: it rereads the state and retries when another writer
                    // replaced it in between, so a concurrent update is not overwritten by a stale
                    // copy; the new mode goes in as the third argument of copy.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, SkyViewUiState.copy((SkyViewUiState) value, null, false, skyViewPresentationMode, false, null, false, 0.0f, null, false, null, false, 1048543)));
                } catch (Exception e) {
                    // Any exception from the preference write or the state update is logged and
                    // swallowed, and the UI state stays unchanged if the write threw first.
                    Timber.Forest forest = Timber.Forest;
                    forest.tag("SkyViewViewModel");
                    forest.c("Failed to set SkyView presentation mode", e);
                }
                return Unit.INSTANCE;
            // The two dispose classes differ, but both wrap the same view model; the scope
            // argument is only null-checked.
            case 1:
                ((DisposableEffectScope) obj).getClass();
                return new SkyViewScreenKt$SkyViewScreen$lambda$53$0$$inlined$onDispose$1(skyViewViewModel);
            default:
                ((DisposableEffectScope) obj).getClass();
                return new SkyViewScreenKt$SkyViewScreen$lambda$59$0$$inlined$onDispose$1(skyViewViewModel);
        }
    }
}
