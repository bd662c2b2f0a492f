/*
 * Runs one of two events-screen actions against the view model, picked by the type fixed at
 * construction. Each run reads the current EventsUiState from the held State, so the choice uses
 * the latest value rather than one captured when the object was built.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.sollazo.feature.events.presentation.EventsScreenViewModel;
import com.sollazo.feature.events.presentation.EventsUiState;
import com.sollazo.feature.events.presentation.models.UserEventPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventsScreenAction implements Function0 {
   public final EventsScreenViewModel viewModel;
   public final State uiState;

   /**
    * 0 selects the pause-or-collapse action; any other value selects preset dismissal.
    */
   public final int type;
   
   public EventsScreenAction(EventsScreenViewModel viewModel, State uiState, int type) {
      this.type = type;
      this.viewModel = viewModel;
      this.uiState = uiState;
   }

   public Object invoke() {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      State uiState = this.uiState;
      EventsScreenViewModel viewModel = this.viewModel;
      switch (type) {
         case 0:
            // With an event selected the call pauses; with none, it collapses the detail instead.
            if (((EventsUiState)uiState.getValue()).selectedEvent != null) {
               viewModel.onPause();
            } else {
               viewModel.collapseDetail();
            }
            return unit;
         default:
            UserEventPreset preset = ((EventsUiState)uiState.getValue()).selectedPreset;
            // Throws NullPointerException when no preset is selected, before dismissEventById is
            // reached.
            preset.getClass();
            viewModel.dismissEventById(preset.id);
            return unit;
      }
   }
}
