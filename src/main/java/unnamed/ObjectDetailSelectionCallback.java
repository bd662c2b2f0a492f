/*
 * Handles the selection of an index in object detail. It records the index in a shared
 * `MutableIntState`, then passes the index to the view model along with the three display flags
 * captured at construction.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObjectDetailSelectionCallback implements Function1 {
    public final MutableIntState selectedIndex;
    public final ObjectDetailViewModel viewModel;
    public final boolean showLabels;
    public final boolean showMarkers;
    public final boolean showOrbit;

    public ObjectDetailSelectionCallback(ObjectDetailViewModel viewModel, boolean showLabels, boolean showOrbit, boolean showMarkers, MutableIntState selectedIndex) {
        this.viewModel = viewModel;
        this.showLabels = showLabels;
        this.showOrbit = showOrbit;
        this.showMarkers = showMarkers;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object i) {
        int index = (Integer) i;
        // The index reaches the shared state before the view model call, so any reader of that
        // state sees the new index even if the view model call throws.
        this.selectedIndex.g(index);
        this.viewModel.onIndexSelected(index, this.showLabels, this.showOrbit, this.showMarkers);
        return Unit.a;
    }
}
