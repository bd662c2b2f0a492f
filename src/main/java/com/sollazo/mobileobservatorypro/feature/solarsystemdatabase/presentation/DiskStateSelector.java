/*
 * Acts as a one-argument function whose behaviour depends on the captured variant. Variant 0 only
 * checks its receiver and returns Unit. Any other variant reads the bitmapApparentDiameterArcsec
 * of a rendered disk state. SolarSystemDateListBuilder builds it with variant 1.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiskStateSelector implements Function1 {
    public final int variant;

    public DiskStateSelector(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Any value other than 0, such as 1 or -1, takes the default branch and so needs a
        // RenderedSolarSystemDiskState receiver.
        switch (variant) {
            case 0:
                ((NonInteractiveSolarSystemOpenGLView) receiver).getClass();
                return Unit.INSTANCE;
            default:
                RenderedSolarSystemDiskState renderedDiskState =
                        (RenderedSolarSystemDiskState) receiver;
                renderedDiskState.getClass();
                return renderedDiskState.metadata.diskInfo.bitmapApparentDiameterArcsec;
        }
    }
}
