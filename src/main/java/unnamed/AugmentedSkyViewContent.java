/*
 * Adapts a six-argument function call into a call to screenContent, casting each untyped argument
 * in the order received to the UI state, view model, snackbar host state, callback, composer and
 * Integer. No state is kept between calls.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.augmented.AugmentedSkyViewViewModel;
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewUiState;
import com.sollazo.feature.augmented.presentation.ComposableSingletons$AugmentedSkyViewScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

public final class AugmentedSkyViewContent implements Function6 {
    @Override
    public final Object invoke(
            Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // A wrong argument type or order fails here with ClassCastException before screenContent
        // runs, and screenContent's result is returned unchanged.
        return ComposableSingletons$AugmentedSkyViewScreenKt.screenContent(
                (AugmentedSkyViewUiState) obj,
                (AugmentedSkyViewViewModel) obj2,
                (SnackbarHostState) obj3,
                (Function0) obj4,
                (Composer) obj5,
                (Integer) obj6);
    }
}
