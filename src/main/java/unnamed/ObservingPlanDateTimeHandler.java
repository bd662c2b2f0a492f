/*
 * Applies a date or time chosen in a picker to the observing plan screen's state, then hides the
 * picker. Kind 0 stores the date and asks the view model to refresh the plan. Kind 1 and any other
 * kind store the time into two different fields and also set a flag. Each update reads the state
 * flow and retries compare-and-set until no other writer has changed it in between.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorViewModel;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ObservingPlanDateTimeHandler implements Function2 {

    /**
     * 0 stores the date, 1 the first time field, and any other value the second time field.
     */
    public final int kind;
    public final ObservingPlanGeneratorViewModel viewModel;
    public final MutableState pickerVisible;

    public ObservingPlanDateTimeHandler(ObservingPlanGeneratorViewModel observingPlanGeneratorViewModel, MutableState mutableState, int n10) {
        this.kind = n10;
        this.viewModel = observingPlanGeneratorViewModel;
        this.pickerVisible = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        LocalDate localDate = (LocalDate) object;
        LocalTime localTime = (LocalTime) object2;
        int ignored = ObservingPlanGeneratorScreenKt.initMarker;
        MutableStateFlow flow = this.viewModel.uiState;
        switch (this.kind) {
            case 0: {
                Object value;
                // copy$default keeps every field whose bit is set in the mask. -513 clears only
                // bit 9, so only the tenth argument, localDate, is applied. The second mask, 1023,
                // has its low ten bits set, so no field it covers changes.
                do {
                    value = flow.getValue();
                } while (!flow.compareAndSet(value,
                        ObservingPlanGeneratorUiState.copy$default((ObservingPlanGeneratorUiState) value, null, null, null, null,
                        false, null, null, null, false, localDate, false, false, null, null, null, null, null, null,
                        false, null, null, null, null, null, 0, 0, null, 0, null, null, null, null, false, 0, false,
                        null, false, null, null, null, null, -513, 1023)));
                // Runs after the new date is committed, so the refresh sees it.
                this.viewModel.refreshPlan();
                break;
            }
            case 1: {
                Object value;
                do {
                    // -10241 clears bits 11 and 13 (2048 + 8192), so only the flag set to true and
                    // the time in the fourteenth argument are applied.
                    value = flow.getValue();
                } while (!flow.compareAndSet(value,
                        ObservingPlanGeneratorUiState.copy$default((ObservingPlanGeneratorUiState) value, null, null, null, null,
                        false, null, null, null, false, null, false, true, null, localTime, null, null, null, null,
                        false, null, null, null, null, null, 0, 0, null, 0, null, null, null, null, false, 0, false,
                        null, false, null, null, null, null, -10241, 1023)));
                break;
            }
            default: {
                Object value;
                do {
                    // -18433 clears bits 11 and 14 (2048 + 16384). The same flag is set to true,
                    // but the time goes into the fifteenth argument.
                    value = flow.getValue();
                } while (!flow.compareAndSet(value,
                        ObservingPlanGeneratorUiState.copy$default((ObservingPlanGeneratorUiState) value, null, null, null, null,
                        false, null, null, null, false, null, false, true, null, null, localTime, null, null, null,
                        false, null, null, null, null, null, 0, 0, null, 0, null, null, null, null, false, 0, false,
                        null, false, null, null, null, null, -18433, 1023)));
                break;
            }
        }
        // Hides the picker for every kind, after the state update has succeeded.
        this.pickerVisible.setValue(Boolean.FALSE);
        return unit;
    }
}
