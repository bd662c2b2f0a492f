/*
 * A Function1 that ignores its argument and returns the view captured at construction.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

import kotlin.jvm.functions.Function1;

public final class ObjectDetailStarmapViewProvider implements Function1 {
    public final ObjectDetailStarmapGLView $view;

    public ObjectDetailStarmapViewProvider(ObjectDetailStarmapGLView objectDetailStarmapGLView) {
        this.$view = objectDetailStarmapGLView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return this.$view;
    }
}
