/*
 * Sets up system bars for one of two screens when a disposable effect starts, and returns the
 * result object for that effect. Variant 0 reads fullScreen from a SkyViewUiState; any other
 * variant reads it from a SolarSystem3DUiState. Both branches then follow the same steps: find the
 * Activity window from the context, make a WindowInsetsControllerCompat for it and the view, and
 * call it with one set of values for full screen and another otherwise. The window, the fullScreen
 * value read and the view are passed to the returned object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.core.view.WindowInsetsControllerCompat;

import com.sollazo.feature.skyview.presentation.SkyViewScreenKt$SkyViewScreen$lambda$55$0$$inlined$onDispose$1;
import com.sollazo.feature.skyview.presentation.SkyViewUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt$SolarSystem3DScreen$lambda$35$0$$inlined$onDispose$1;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;

import kotlin.jvm.functions.Function1;

public final class SystemBarsDisposeLambda implements Function1 {
    public final int variant;
    public final Context context;
    public final View view;
    /**
     * Read once each time the effect starts. Its value must be the UI state type for the chosen
     * variant, or the cast throws ClassCastException.
     */
    public final State uiState;

    public SystemBarsDisposeLambda(Context context, View view, State uiState, int variant) {
        this.variant = variant;
        this.context = context;
        this.view = view;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
                disposableEffectScope.getClass();
                Context context = this.context;
                // A context that is not an Activity gives a null window. The controller calls are
                // then skipped, but a result object is still returned.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                // fullScreen is read once, so the returned object gets the value from effect
                // start, not from later state.
                boolean fullScreen = ((SkyViewUiState) this.uiState.getValue()).fullScreen;
                View view = this.view;
                // The controller is built only when there is a window. Each start of the effect
                // creates a new one.
                if (window != null) {
                    WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, view);
                    if (fullScreen) {
                        windowInsetsControllerCompat.a(519);
                        windowInsetsControllerCompat.e(2);
                    } else {
                        windowInsetsControllerCompat.f(2);
                        windowInsetsControllerCompat.a(1);
                        windowInsetsControllerCompat.e(1);
                    }
                }
                // The window, which may be null, is handed to the result object together with the
                // same fullScreen value and view used above.
                return new SkyViewScreenKt$SkyViewScreen$lambda$55$0$$inlined$onDispose$1(window, fullScreen, view);
            // Any variant other than 0 lands here, including values other than 1.
            default:
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) arg;
                disposableEffectScope2.getClass();
                Context context2 = this.context;
                Activity activity2 = context2 instanceof Activity ? (Activity) context2 : null;
                Window window2 = activity2 != null ? activity2.getWindow() : null;
                // Same steps as variant 0, but the state is cast to SolarSystem3DUiState.
                boolean fullScreen2 = ((SolarSystem3DUiState) this.uiState.getValue()).fullScreen;
                View view2 = this.view;
                if (window2 != null) {
                    WindowInsetsControllerCompat windowInsetsControllerCompat2 = new WindowInsetsControllerCompat(window2, view2);
                    if (fullScreen2) {
                        windowInsetsControllerCompat2.a(519);
                        windowInsetsControllerCompat2.e(2);
                    } else {
                        windowInsetsControllerCompat2.f(2);
                        windowInsetsControllerCompat2.a(1);
                        windowInsetsControllerCompat2.e(1);
                    }
                }
                return new SolarSystem3DScreenKt$SolarSystem3DScreen$lambda$35$0$$inlined$onDispose$1(window2, fullScreen2, view2);
        }
    }
}
