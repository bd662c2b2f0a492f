/*
 * Adapts a two-argument callback into a location choice: invoke converts both arguments to doubles
 * and hands them, in order, to the view model's selectLocation.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationPickerCallback2 implements Function2 {

    // Both variants forward the coordinates to the view model.
    public final int variant;

    public final LocationPickerViewModel viewModel;

    public LocationPickerCallback2(LocationPickerViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Any Number is accepted, e.g. an Integer 10 becomes 10.0; a non-Number argument
                // throws ClassCastException.
                this.viewModel.selectLocation(((Number) obj).doubleValue(), ((Number) obj2).doubleValue());
                return Unit.INSTANCE;
            default:
                this.viewModel.selectLocation(((Number) obj).doubleValue(), ((Number) obj2).doubleValue());
                return Unit.INSTANCE;
        }
    }
}
