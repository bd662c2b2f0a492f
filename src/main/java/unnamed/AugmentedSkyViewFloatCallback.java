/*
 * Adapts a two-argument callback to the sky view model. invoke unboxes its first argument as a
 * Float and passes it with the stored view model to onValueChanged. The second argument is
 * ignored, and the call returns Unit.
 */
package unnamed;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.mobileobservatorypro.skyview.AugmentedSkyViewOpenGLContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AugmentedSkyViewFloatCallback implements Function2 {
    public final int kind;
    public final AugmentedSkyViewViewModel viewModel;

    public AugmentedSkyViewFloatCallback(AugmentedSkyViewViewModel augmentedSkyViewViewModel, int i) {
        this.kind = i;
        this.viewModel = augmentedSkyViewViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so the kind given to the constructor does not change
        // behavior.
        switch (this.kind) {
            case 0:
                AugmentedSkyViewOpenGLContentKt.onValueChanged(this.viewModel, ((Float) obj).floatValue());
                return Unit.INSTANCE;
            default:
                AugmentedSkyViewOpenGLContentKt.onValueChanged(this.viewModel, ((Float) obj).floatValue());
                return Unit.INSTANCE;
        }
    }
}
