/*
 * One Function1 class serves three callbacks, chosen by kind; first and second hold captured
 * values whose types depend on that kind. Kind 0 takes a message string and passes it, with a
 * captured coroutine scope and snackbar host state, to a coroutine builder. Kind 1 installs a
 * horizon provider on the renderer when a disposable effect starts. Any other kind wires up
 * preferences and starts rendering on resume. Kinds 1 and above return disposer objects built from
 * the same components, so the effect can undo its work.
 */
package com.sollazo.mobileobservatorypro.skyview;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLPreferencesListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

import unnamed.HorizonDirectoryProvider;

public final class SkyViewEffectCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the resume path. The values in
     * first and second must match the chosen kind, or the casts in invoke throw
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SkyViewEffectCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj3;
                SnackbarHostState snackbarHostState = (SnackbarHostState) obj2;
                String it = (String) obj;
                // A null message throws NullPointerException here, before anything is scheduled.
                it.getClass();
                BuildersKt.d(coroutineScope, null, null, new SkyViewOpenGLContentKt$SkyViewOpenGLContent$16$1$1$1(snackbarHostState, it, null), 3);
                return Unit.INSTANCE;
            case 1:
                SkyViewComponents skyViewComponents = (SkyViewComponents) obj3;
                HorizonCoordinator horizonCoordinator = (HorizonCoordinator) obj2;
                ((DisposableEffectScope) obj).getClass();
                // Replaces the renderer's horizon provider each time the effect enters; the
                // returned disposer receives the same components for cleanup.
                skyViewComponents.skyViewRenderer.horizonProvider = new HorizonDirectoryProvider(horizonCoordinator, 3);
                return new SkyViewOpenGLContentKt$SkyViewOpenGLContent$lambda$41$0$$inlined$onDispose$1(skyViewComponents);
            default:
                Context context = (Context) obj3;
                SkyViewComponents skyViewComponents3 = (SkyViewComponents) obj2;
                ((DisposableEffectScope) obj).getClass();
                Timber.Forest forest = Timber.Forest;
                forest.l("SkyViewOpenGLContent");
                forest.b("onResume - Registering observers and starting rendering", new Object[0]);
                // The default SharedPreferences are resolved from the application context rather
                // than directly from the captured context.
                Context applicationContext = context.getApplicationContext();
                SkyViewOpenGLPreferencesListener skyViewOpenGLPreferencesListener = skyViewComponents3.preferencesListener;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
                preferences.registerOnSharedPreferenceChangeListener(skyViewOpenGLPreferencesListener);
                // Calls the listener once by hand with an empty key so current values apply at
                // once; registration alone only reports later changes.
                skyViewOpenGLPreferencesListener.onSharedPreferenceChanged(preferences, "");
                SkyViewOpenGL skyViewOpenGL = skyViewComponents3.skyView;
                // Observers are registered first, then the view resumes and rendering starts. The
                // returned disposer gets both the components and the context to reverse this.
                skyViewOpenGL.registerObservers();
                skyViewOpenGL.onResume();
                skyViewOpenGL.startRendering();
                return new SkyViewOpenGLContentKt$SkyViewOpenGLContent$lambda$47$0$$inlined$onDispose$1(skyViewComponents3,
                        context);
        }
    }
}
