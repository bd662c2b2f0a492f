/*
 * Serves one Moon GL surface view to several Compose call sites through a single Function1, with
 * the case index choosing the behaviour. Cases 0, 3 and 4 take a DisposableEffectScope and return
 * a dispose object wrapping the view, for the location map, the fullscreen dialog and the card
 * respectively. The other cases take a Context and hand back the stored view itself.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfoDialogKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFeatureInfoDialogKt$MoonLocationMap$lambda$4$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFullscreenDialogKt$MoonFullscreenDialog$lambda$24$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt$MoonGLCardContent$lambda$9$0$$inlined$onDispose$1;

import kotlin.jvm.functions.Function1;

public final class MoonGLViewDisposer implements Function1 {
    public final int caseIndex;
    /**
     * Supplied by the caller and shared. Every case either returns this view or wraps it, and none
     * creates a new view.
     */
    public final MoonCloseupGLSurfaceView surfaceView;

    public MoonGLViewDisposer(MoonCloseupGLSurfaceView moonCloseupGLSurfaceView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.surfaceView = moonCloseupGLSurfaceView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        MoonCloseupGLSurfaceView moonCloseupGLSurfaceView = this.surfaceView;
        switch (this.caseIndex) {
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) p1;
                int dialogValue = MoonFeatureInfoDialogKt.infoDialogValue;
                // getClass only forces a NullPointerException when the scope is null; the scope is
                // not otherwise used.
                disposableEffectScope.getClass();
                return new MoonFeatureInfoDialogKt$MoonLocationMap$lambda$4$0$$inlined$onDispose$1(moonCloseupGLSurfaceView);
            case 1:
                Context context = (Context) p1;
                int viewValue = MoonFeatureInfoDialogKt.infoDialogValue;
                context.getClass();
                // Returns the same instance on every call, so the Context argument does not change
                // which view is returned.
                return moonCloseupGLSurfaceView;
            case 2:
                ((Context) p1).getClass();
                return moonCloseupGLSurfaceView;
            case 3:
                ((DisposableEffectScope) p1).getClass();
                return new MoonFullscreenDialogKt$MoonFullscreenDialog$lambda$24$0$$inlined$onDispose$1(moonCloseupGLSurfaceView);
            case 4:
                ((DisposableEffectScope) p1).getClass();
                return new MoonScreenKt$MoonGLCardContent$lambda$9$0$$inlined$onDispose$1(moonCloseupGLSurfaceView);
            default:
                ((Context) p1).getClass();
                return moonCloseupGLSurfaceView;
        }
    }
}
