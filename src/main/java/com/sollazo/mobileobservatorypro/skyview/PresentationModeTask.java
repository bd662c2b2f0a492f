/*
 * Runnable that applies a presentation mode to the sky view's OpenGL drawer and, only when that
 * mode differs from the previously recorded one, logs the change and makes the preferences
 * listener reload from the given SharedPreferences. All four values are captured at construction,
 * so each run applies the same fixed snapshot.
 */
package com.sollazo.mobileobservatorypro.skyview;

import android.content.SharedPreferences;

import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;

import timber.log.Timber;

public final class PresentationModeTask implements Runnable {
    public final SkyViewComponents components;
    public final SharedPreferences preferences;
    public final SkyViewPresentationMode mode;
    public final SkyViewPresentationMode previousMode;

    public PresentationModeTask(SkyViewComponents skyViewComponents, SkyViewPresentationMode skyViewPresentationMode, SkyViewPresentationMode skyViewPresentationMode2, SharedPreferences sharedPreferences) {
        this.components = skyViewComponents;
        this.mode = skyViewPresentationMode;
        this.previousMode = skyViewPresentationMode2;
        this.preferences = sharedPreferences;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SkyViewComponents skyViewComponents = this.components;
        SkyViewOpenGLDrawer skyViewOpenGLDrawer = skyViewComponents.skyViewDrawer;
        SkyViewPresentationMode mode = this.mode;
        // Dereferences mode so that a null mode throws NullPointerException before it reaches the
        // drawer.
        mode.getClass();
        skyViewOpenGLDrawer.presentationMode = mode;
        SkyViewPresentationMode previousMode = this.previousMode;
        // Reference comparison: the drawer is updated on every run, but the reload with an empty
        // key happens only on an actual change, so an equal previous and new mode skips it.
        if (mode != previousMode) {
            Timber.Forest forest = Timber.Forest;
            forest.l("SkyViewOpenGLContent");
            forest.b("SkyView presentation mode changed: %s -> %s", previousMode, mode);
            skyViewComponents.preferencesListener.reloadPreferences(this.preferences, "");
        }
    }
}
