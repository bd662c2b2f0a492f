/*
 * Forwards composable content calls to LocationPickerScreenKt, together with the captured location
 * state, view model and focus manager. scopeKind 0 renders the column content with a ColumnScope,
 * and every other value renders the animated visibility content with an AnimatedVisibilityScope.
 * The scope argument is cast to match that choice, and the composer and changed flags pass
 * straight through.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerScreenKt;
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerViewModel;

import kotlin.jvm.functions.Function3;

public final class LocationPickerContent implements Function3 {
    /**
     * Must agree with the scope the caller supplies, because invoke casts the first argument to
     * ColumnScope only for 0 and to AnimatedVisibilityScope for everything else.
     */
    public final int scopeKind;
    public final State locationState;
    public final LocationPickerViewModel viewModel;
    public final FocusManager focusManager;

    public LocationPickerContent(State locationState, LocationPickerViewModel viewModel, FocusManager focusManager, int scopeKind) {
        this.scopeKind = scopeKind;
        this.locationState = locationState;
        this.viewModel = viewModel;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.scopeKind) {
            case 0:
                // The boxed changed value is unboxed and passed on unaltered, and the result of
                // the content function becomes this lambda's return value.
                return LocationPickerScreenKt.columnContent(this.locationState, this.viewModel, this.focusManager, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return LocationPickerScreenKt.animatedVisibilityContent(this.locationState, this.viewModel, this.focusManager, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
