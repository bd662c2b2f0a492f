/*
 * Returns a new dispose handle bound to the shared view model on each call and ignores its
 * argument. The variant set at construction decides which of two handle types is built.
 */
package unnamed;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewScreenKt$AugmentedSkyViewScreen$lambda$33$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.skyview.AugmentedSkyViewOpenGLContentKt$AugmentedSkyViewOpenGLContent$lambda$35$0$$inlined$onDispose$1;

import kotlin.jvm.functions.Function1;

public final class AugmentedSkyViewDisposeEffect implements Function1 {
    public final AugmentedSkyViewViewModel viewModel;
    public final int variant;

    public AugmentedSkyViewDisposeEffect(AugmentedSkyViewViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        AugmentedSkyViewViewModel augmentedSkyViewViewModel = this.viewModel;
        // Variant 0 builds the OpenGL-content handle. Any other value, including a negative one,
        // falls through to the screen handle. Each call builds a fresh handle, so no handle is
        // shared between invocations.
        switch (i) {
            case 0:
                return new AugmentedSkyViewOpenGLContentKt$AugmentedSkyViewOpenGLContent$lambda$35$0$$inlined$onDispose$1(augmentedSkyViewViewModel);
            default:
                return new AugmentedSkyViewScreenKt$AugmentedSkyViewScreen$lambda$33$0$$inlined$onDispose$1(augmentedSkyViewViewModel);
        }
    }
}
