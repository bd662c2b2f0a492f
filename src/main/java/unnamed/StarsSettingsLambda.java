/*
 * Bundles a StarsSettingsViewModel and a State, so one class can stand in for five composable
 * lambdas. Each lambda forwards both values, plus the Composer and change flags, to a function
 * picked by index, and invoke returns that function's result. Indices 0 to 3 map one to one, and
 * any other value reaches StarsSettingsDialogKt.b.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class StarsSettingsLambda implements Function2 {
    public final /* synthetic */ int index;
    /**
     * The same view model and state are passed to every target, so all five share them.
     */
    public final /* synthetic */ StarsSettingsViewModel viewModel;
    public final /* synthetic */ State visibleState;

    public StarsSettingsLambda(StarsSettingsViewModel starsSettingsViewModel, State state, int i) {
        this.index = i;
        this.viewModel = starsSettingsViewModel;
        this.visibleState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // A first argument that is not a Composer throws ClassCastException, and a null
                // second argument throws NullPointerException when it is unboxed.
                return StarsSettingsDialogKt.e(this.viewModel, this.visibleState, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return StarsSettingsDialogKt.d(this.viewModel, this.visibleState, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return StarsSettingsDialogKt.a(this.viewModel, this.visibleState, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return StarsSettingsDialogKt.c(this.viewModel, this.visibleState, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return StarsSettingsDialogKt.b(this.viewModel, this.visibleState, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
