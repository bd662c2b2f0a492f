/*
 * Reports the outcome of a camera permission prompt: kind 0 means granted, and any other kind
 * means denied. Both paths log under the same tag, call the optional onResult with the Boolean
 * outcome, and then pass the same outcome to the view model.
 */
package unnamed;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class CameraPermissionCallback implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final AugmentedSkyViewViewModel viewModel;

    public CameraPermissionCallback(final Function1 onResult, final AugmentedSkyViewViewModel viewModel, final int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final AugmentedSkyViewViewModel viewModel = this.viewModel;
        final Function1 onResult = this.onResult;
        switch (kind) {
            default: {
                final Timber.Forest forest = Timber.Forest;
                // A Timber tag applies only to the next log call, which is why it is set again
                // right before each message.
                forest.tag("AugmentedSkyViewScreen");
                forest.b("CameraPermissionDialog: onPermissionDenied called");
                // onResult may be null. The view model is notified in both branches, and always
                // after the callback.
                if (onResult != null) {
                    onResult.invoke(Boolean.FALSE);
                }
                viewModel.onCameraPermissionResult(false);
                return unit;
            }
            case 0: {
                final Timber.Forest forest2 = Timber.Forest;
                forest2.tag("AugmentedSkyViewScreen");
                forest2.b("CameraPermissionDialog: onPermissionGranted called");
                if (onResult != null) {
                    onResult.invoke(Boolean.TRUE);
                }
                viewModel.onCameraPermissionResult(true);
                return unit;
            }
        }
    }
}
