/*
 * Effect callback that, when its disposable effect starts, hands the augmented sky view to
 * onReady. It then installs onFovChanged as the view's FOV frame settings callback. It returns a
 * disposer built from the same components, so cleanup follows this effect's lifetime.
 */
package com.sollazo.mobileobservatorypro.skyview;

import androidx.compose.runtime.DisposableEffectScope;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class SkyViewReadyCallback implements Function1 {
    public final Function1 onReady;
    public final AugmentedSkyViewComponents components;
    public final Function0 onFovChanged;

    public SkyViewReadyCallback(Function1 function1, AugmentedSkyViewComponents augmentedSkyViewComponents, Function0 function0) {
        this.onReady = function1;
        this.components = augmentedSkyViewComponents;
        this.onFovChanged = function0;
    }

    @Override
    public final Object invoke(final Object obj) {
        ((DisposableEffectScope) obj).getClass();
        Timber.Forest forest = Timber.Forest;
        forest.l("AugmentedSkyViewOpenGLContent");
        forest.b("Notifying that SkyView is ready", new Object[0]);
        AugmentedSkyViewComponents augmentedSkyViewComponents = this.components;
        SkyViewOpenGL skyViewOpenGL = augmentedSkyViewComponents.skyView;
        // onReady receives the view before the FOV callback is set, so it cannot rely on that
        // callback being in place yet.
        this.onReady.invoke(skyViewOpenGL);
        skyViewOpenGL.setOnOpenFovFrameSettings(this.onFovChanged);
        return new AugmentedSkyViewOpenGLContentKt$AugmentedSkyViewOpenGLContent$lambda$30$0$$inlined$onDispose$1(augmentedSkyViewComponents);
    }
}
