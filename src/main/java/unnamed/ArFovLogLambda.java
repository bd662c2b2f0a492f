/*
 * Logs a pair of camera field-of-view angles and hands them to the view model. The constructor's
 * selector only decides whether the log line says landscape (0) or portrait (any other value).
 * Both branches pass the same two floats unchanged to setCameraFov and return Unit.
 */
package unnamed;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class ArFovLogLambda implements Function2 {
    public final int selector;
    public final AugmentedSkyViewViewModel viewModel;
    public final MutableIntState rotationState;

    public ArFovLogLambda(AugmentedSkyViewViewModel augmentedSkyViewViewModel, MutableIntState mutableIntState, int i) {
        this.selector = i;
        this.viewModel = augmentedSkyViewViewModel;
        this.rotationState = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // The casts unbox both arguments, so a null or non-Float argument throws before
                // anything is logged or stored.
                float floatValue = (Float) obj;
                float floatValue2 = (Float) obj2;
                Timber.Forest forest = Timber.Forest;
                // The tag is set just before the message so it goes with that line. The third
                // format argument is taken from rotationState inside invoke, not captured at
                // construction.
                forest.tag("ARFov");
                forest.b("Camera FOV (landscape) raw: H=%.1f° V=%.1f° (rotation=%d)", new Object[]{Float.valueOf(floatValue), Float.valueOf(floatValue2), Integer.valueOf(((IntState) this.rotationState).e())});
                this.viewModel.setCameraFov(floatValue, floatValue2);
                return Unit.INSTANCE;
            default:
                float floatValue3 = (Float) obj;
                float floatValue4 = (Float) obj2;
                Timber.Forest forest2 = Timber.Forest;
                forest2.tag("ARFov");
                forest2.b("Camera FOV (portrait) raw: H=%.1f° V=%.1f° (rotation=%d)", new Object[]{Float.valueOf(floatValue3), Float.valueOf(floatValue4), Integer.valueOf(((IntState) this.rotationState).e())});
                this.viewModel.setCameraFov(floatValue3, floatValue4);
                return Unit.INSTANCE;
        }
    }
}
