/*
 * Builds the setup body of a Compose disposable effect that makes a dialog window draw edge to
 * edge and adjusts its system bars through a WindowInsetsControllerCompat. Invoke receives the
 * effect scope and configures the captured window if it is non-null. It then returns a dispose
 * handle built from the same window, which the runtime runs when the effect leaves composition or
 * restarts. The two kinds differ only in the value passed to the controller's first call and in
 * which dispose handle is returned.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.sollazo.designsystem.component.ARSafetyWarningDialogKt$ARSafetyWarningDialog$lambda$0$0$0$$inlined$onDispose$1;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt$HideStatusBarForFullscreenDialog$lambda$0$0$$inlined$onDispose$1;

import kotlin.jvm.functions.Function1;

public final class WindowInsetsEffect implements Function1 {
    // 0 = AR safety warning dialog, otherwise fullscreen event detail dialog
    public final int kind;
    public final Window window;

    public WindowInsetsEffect(Window window, int kind) {
        this.kind = kind;
        this.window = window;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                // getClass throws NullPointerException for a null scope before the window is
                // touched; the other branch checks the same way.
                disposableEffectScope.getClass();
                Window dialogWindow = window;
                // A null window skips all configuration, yet a dispose handle is still returned
                // with that null window, so the effect always yields a result.
                if (dialogWindow != null) {
                    // Passing false lets the window content extend behind the system bars instead
                    // of being inset by them.
                    WindowCompat.setDecorFitsSystemWindows(dialogWindow, false);
                    View decorView = dialogWindow.getDecorView();
                    // A new controller is built on each invocation from the window and its decor
                    // view, and it is dropped once the branch ends.
                    WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(dialogWindow, decorView);
                    windowInsetsControllerCompat.a(519);
                    windowInsetsControllerCompat.e(2);
                }
                return new ARSafetyWarningDialogKt$ARSafetyWarningDialog$lambda$0$0$0$$inlined$onDispose$1(dialogWindow);
            default:
                DisposableEffectScope fullscreenScope = (DisposableEffectScope) obj;
                float f = EventDetailScreenKt.defaultSpacing;
                fullscreenScope.getClass();
                Window fullscreenWindow = window;
                if (fullscreenWindow != null) {
                    WindowCompat.setDecorFitsSystemWindows(fullscreenWindow, false);
                    View fullscreenDecorView = fullscreenWindow.getDecorView();
                    WindowInsetsControllerCompat fullscreenController = new WindowInsetsControllerCompat(fullscreenWindow, fullscreenDecorView);
                    fullscreenController.a(1);
                    fullscreenController.e(2);
                }
                return new EventDetailScreenKt$HideStatusBarForFullscreenDialog$lambda$0$0$$inlined$onDispose$1(fullscreenWindow);
        }
    }
}
