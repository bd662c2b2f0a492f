/*
 * Receives the starmap view as a Function1 argument. It queues a redraw on that view and returns
 * Unit. The redraw re-applies the captured object, Julian-date position and render options, so it
 * runs later from the view's message queue rather than inside this call.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.data.service.StarmapRenderOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObjectDetailStarmapPostViewAction implements Function1 {
    public final CelestialObject $celestialObject;
    public final JDPosition $jdPosition;
    public final StarmapRenderOptions $renderOptions;

    public ObjectDetailStarmapPostViewAction(CelestialObject celestialObject, JDPosition jDPosition, StarmapRenderOptions starmapRenderOptions) {
        this.$celestialObject = celestialObject;
        this.$jdPosition = jDPosition;
        this.$renderOptions = starmapRenderOptions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be an ObjectDetailStarmapGLView, or the cast throws
        // ClassCastException.
        ObjectDetailStarmapGLView objectDetailStarmapGLView = (ObjectDetailStarmapGLView) obj;
        // Mode 1 selects the default branch of the redraw task, which calls applyStarmap with
        // these three captured values.
        objectDetailStarmapGLView.post(new ObjectDetailStarmapRedrawTask(objectDetailStarmapGLView, this.$celestialObject, this.$jdPosition, this.$renderOptions, 1));
        return Unit.INSTANCE;
    }
}
