/*
 * Runnable that carries selection updates to the sky view renderer; SkyViewStateAction queues it
 * with queueEvent. Kinds 0 and 2 clear the selected object and reset the popup, using a null
 * object and the given context. Kind 1 and any kind above 2 set a celestial object as the
 * selection. Kinds 0 and 1 act on AugmentedSkyViewComponents, the rest on SkyViewComponents. The
 * target's real type must match, or run throws ClassCastException.
 */
package com.sollazo.mobileobservatorypro.skyview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import kotlin.UninitializedPropertyAccessException;

public final class SkyViewEventTask implements Runnable {
    /**
     * Picks the action. The argument is a Context for the clearing kinds 0 and 2, and a
     * CelestialObject for the selecting kinds.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SkyViewEventTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }


    @Override
    public final void run() {
        SkyViewOpenGLRenderer skyViewOpenGLRenderer;
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                skyViewOpenGLRenderer = ((AugmentedSkyViewComponents) obj2).skyViewRenderer;
                Context context = (Context) obj;
                // Catches the Kotlin uninitialized-property exception, so an update sent before
                // the renderer's parts exist is dropped instead of failing. If only the popup
                // renderer is missing, the selection is already cleared while the popup stays as
                // it was.
                try {
                    skyViewOpenGLRenderer.getSelectionRenderer().setSelectedObject(null);
                    skyViewOpenGLRenderer.getPopupRenderer().update(context, null);
                } catch (UninitializedPropertyAccessException unused) {
                    // renderer not initialized yet
                }
                return;
            case 1:
                AugmentedSkyViewComponents augmentedSkyViewComponents = (AugmentedSkyViewComponents) obj2;
                CelestialObject celestialObject = (CelestialObject) obj;
                // Same guard as above: if the selection renderer is not yet set, the chosen object
                // is simply not applied.
                try {
                    augmentedSkyViewComponents.skyViewRenderer.getSelectionRenderer().setSelectedObject(celestialObject);
                } catch (UninitializedPropertyAccessException unused2) {
                    // renderer not initialized yet
                }
                return;
            case 2:
                skyViewOpenGLRenderer = ((SkyViewComponents) obj2).skyViewRenderer;
                Context context2 = (Context) obj;
                try {
                    skyViewOpenGLRenderer.getSelectionRenderer().setSelectedObject(null);
                    skyViewOpenGLRenderer.getPopupRenderer().update(context2, null);
                } catch (UninitializedPropertyAccessException unused3) {
                    // renderer not initialized yet
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 selects the object on the plain sky view's
                // renderer.
                SkyViewComponents skyViewComponents = (SkyViewComponents) obj2;
                CelestialObject celestialObject2 = (CelestialObject) obj;
                try {
                    skyViewComponents.skyViewRenderer.getSelectionRenderer().setSelectedObject(celestialObject2);
                } catch (UninitializedPropertyAccessException unused4) {
                    // renderer not initialized yet
                }
                return;
        }
    }
}
