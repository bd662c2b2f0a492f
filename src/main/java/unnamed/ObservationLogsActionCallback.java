/*
 * Runs one ObservationLogsViewModel action per kind: 0 calls dismissMessage, 1 and 2 call
 * dismissDeleteDialog, and any other kind handles the info banner. That last path stores true
 * under observation_logs_info_banner_dismissed through UiHelpers.putBooleanPref. It then replaces
 * mutableUiState with a copy$default of itself and calls Timber.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsUiState;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class ObservationLogsActionCallback implements Function0 {
	public final int kind;
	public final ObservationLogsViewModel viewModel;

	public ObservationLogsActionCallback(ObservationLogsViewModel observationLogsViewModel, int i) {
		this.kind = i;
		this.viewModel = observationLogsViewModel;
	}

	@Override
	public final Object invoke() {
		int i = kind;
		Unit unit;
		ObservationLogsViewModel observationLogsViewModel = this.viewModel;
		switch (i) {
			case 0:
				observationLogsViewModel.dismissMessage();
				unit = Unit.INSTANCE;
				return unit;
			case 1:
				observationLogsViewModel.dismissDeleteDialog();
				unit = Unit.INSTANCE;
				return unit;
			case 2:
				observationLogsViewModel.dismissDeleteDialog();
				unit = Unit.INSTANCE;
				return unit;
			default:
				// The preference is written before the UI state changes.
				UiHelpers.putBooleanPref(observationLogsViewModel.preferences, "observation_logs_info_banner_dismissed", true);
				MutableStateFlow mutableStateFlow = observationLogsViewModel.mutableUiState;
				Object current;
				// The copy is rebuilt from each freshly read state, and compareAndSet retries
				// until no other writer has changed it in between, so concurrent updates are kept.
				do {
					current = mutableStateFlow.getValue();
				} while (!mutableStateFlow.compareAndSet(current, ObservationLogsUiState.copy$default((ObservationLogsUiState) current, null, null, false, null, null, null, null, null, false, false, null, null, 0, false, 8191, null)));
				Timber.Forest forest = Timber.Forest;
				forest.l("ObservationLogsVM");
				forest.b("Info banner dismissed");
				unit = Unit.INSTANCE;
				return unit;
		}
	}
}
