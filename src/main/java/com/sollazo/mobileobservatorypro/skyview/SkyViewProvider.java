/*
 * Factory Function1 that returns the already built SkyViewOpenGL from captured components and logs
 * each call. It uses its Context argument only for a null check. Kind 0 reads the augmented
 * components and any other kind the plain ones. Each invocation therefore hands back the same view
 * instance rather than creating a new one.
 */
package com.sollazo.mobileobservatorypro.skyview;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class SkyViewProvider implements Function1 {
    public final int kind;
    public final Object components;

    public SkyViewProvider(Object obj, int i) {
        this.kind = i;
        this.components = obj;
    }
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.components;
        switch (i) {
            case 0:
                ((Context) obj).getClass();
                AugmentedSkyViewComponents augmentedSkyViewComponents = (AugmentedSkyViewComponents) obj2;
                Timber.Forest forest = Timber.Forest;
                forest.l("AugmentedSkyViewOpenGLContent");
                forest.b("Factory: Returning SkyView instance", new Object[0]);
                return augmentedSkyViewComponents.skyView;
            default:
                ((Context) obj).getClass();
                SkyViewComponents skyViewComponents = (SkyViewComponents) obj2;
                Timber.Forest forest2 = Timber.Forest;
                forest2.l("SkyViewOpenGLContent");
                forest2.b("Factory: Returning SkyView instance", new Object[0]);
                return skyViewComponents.skyView;
        }
    }
}
