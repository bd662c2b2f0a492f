/*
 * Forwards a UserLocation to LocationViewModel.selectLocation together with a captured callback,
 * acting as a Function1 that returns Unit.INSTANCE. Every mode value, including ones outside 0 to
 * 4, takes the same path.
 */
package unnamed;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserLocationCallback implements Function1 {
    /**
     * mode only selects a switch branch. Because all branches hold identical code, its value does
     * not change the result.
     */
    public final int mode;
    public final LocationViewModel viewModel;
    public final Function1 callback;

    public UserLocationCallback(LocationViewModel viewModel, Function1 callback, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object location) {
        // A location that is not a UserLocation fails the cast with ClassCastException, and a null
        // one throws NullPointerException at getClass, so selectLocation is never reached with
        // null.
        switch (this.mode) {
            case 0:
                ((UserLocation) location).getClass();
                // viewModel and callback are the ones fixed at construction, so the same callback
                // object goes to every call.
                this.viewModel.selectLocation((UserLocation) location, this.callback);
                return Unit.INSTANCE;
            case 1:
                ((UserLocation) location).getClass();
                this.viewModel.selectLocation((UserLocation) location, this.callback);
                return Unit.INSTANCE;
            case 2:
                ((UserLocation) location).getClass();
                this.viewModel.selectLocation((UserLocation) location, this.callback);
                return Unit.INSTANCE;
            case 3:
                ((UserLocation) location).getClass();
                this.viewModel.selectLocation((UserLocation) location, this.callback);
                return Unit.INSTANCE;
            case 4:
                ((UserLocation) location).getClass();
                this.viewModel.selectLocation((UserLocation) location, this.callback);
                return Unit.INSTANCE;
            default:
                ((UserLocation) location).getClass();
                this.viewModel.selectLocation((UserLocation) location, this.callback);
                return Unit.INSTANCE;
        }
    }
}
