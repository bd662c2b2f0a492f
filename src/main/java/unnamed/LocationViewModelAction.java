/*
 * Zero-argument action bound to a LocationViewModel, where the mode fixed at construction selects
 * which view-model method runs; it returns Unit in every case.
 */
package unnamed;

import com.sollazo.feature.location.presentation.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationViewModelAction implements Function0 {
    public final int mode;
    public final LocationViewModel viewModel;

    public LocationViewModelAction(LocationViewModel locationViewModel, int mode) {
        this.mode = mode;
        this.viewModel = locationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        LocationViewModel locationViewModel = this.viewModel;
        // Mode 0 calls openMapPickerFromCoordinateEntry(true); every other mode, not just 1,
        // closes the coordinate entry.
        switch (mode) {
            case 0:
                locationViewModel.openMapPickerFromCoordinateEntry(true);
                return unit;
            default:
                locationViewModel.closeCoordinateEntry();
                return unit;
        }
    }
}
