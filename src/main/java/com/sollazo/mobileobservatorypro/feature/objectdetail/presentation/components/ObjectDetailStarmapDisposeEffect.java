/*
 * Pauses time advancement on the position manager, when one is given, and returns a handler object
 * built from that same manager and the starmap view. A null manager skips the pause but is still
 * passed on to the handler.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.jvm.functions.Function1;

public final class ObjectDetailStarmapDisposeEffect implements Function1 {
    public final JDPositionManager $positionManager;
    public final ObjectDetailStarmapGLView $view;

    public ObjectDetailStarmapDisposeEffect(JDPositionManager jDPositionManager, ObjectDetailStarmapGLView objectDetailStarmapGLView) {
        this.$positionManager = jDPositionManager;
        this.$view = objectDetailStarmapGLView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JDPositionManager jDPositionManager = this.$positionManager;
        if (jDPositionManager != null) {
            // The hold is keyed by the fixed string shown here, and the second argument is true.
            jDPositionManager.holdTimeAdvancement("object_detail_starmap_static", true);
        }
        return new ObjectDetailStarmapGLViewKt$ObjectDetailStarmapGLContent$lambda$1$0$$inlined$onDispose$1(jDPositionManager, this.$view);
    }
}
