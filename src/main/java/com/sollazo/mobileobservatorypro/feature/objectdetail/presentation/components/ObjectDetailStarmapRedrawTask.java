/*
 * Runnable that re-applies a starmap to a view by calling applyStarmap with the celestial object,
 * Julian-date position and render options fixed at construction. It is posted by the post-view
 * action with mode 1, and by the render task with mode 0 when it retries marker setup after a
 * delay.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.data.service.StarmapRenderOptions;

public final class ObjectDetailStarmapRedrawTask implements Runnable {
    public final StarmapRenderOptions $redrawOptions;
    public final ObjectDetailStarmapGLView $view;
    public final CelestialObject celestialObject;
    public final JDPosition jdPosition;
    public final int mode;

    public ObjectDetailStarmapRedrawTask(ObjectDetailStarmapGLView objectDetailStarmapGLView, CelestialObject celestialObject, JDPosition jDPosition, StarmapRenderOptions starmapRenderOptions, int i) {
        // Both shown modes, 0 and 1, lead to the same applyStarmap call with the same arguments,
        // so the value does not change what gets drawn.
        this.mode = i;
        this.$view = objectDetailStarmapGLView;
        this.celestialObject = celestialObject;
        this.jdPosition = jDPosition;
        this.$redrawOptions = starmapRenderOptions;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        StarmapRenderOptions starmapRenderOptions = this.$redrawOptions;
        JDPosition jdPosition = this.jdPosition;
        CelestialObject celestialObject = this.celestialObject;
        ObjectDetailStarmapGLView objectDetailStarmapGLView = this.$view;
        // Any mode other than 0 falls to the default branch, which calls applyStarmap the same
        // way.
        switch (i) {
            case 0:
                int stable = ObjectDetailStarmapGLView.$stable;
                objectDetailStarmapGLView.applyStarmap(celestialObject, jdPosition, starmapRenderOptions);
                return;
            default:
                objectDetailStarmapGLView.applyStarmap(celestialObject, jdPosition, starmapRenderOptions);
                return;
        }
    }
}
