/*
 * Handles two kinds of events-screen callbacks, each reading the current EventsUiState when it
 * fires. Kind 0 takes a Double and sends it to scrolling, zooming or day selection, depending on
 * the dialog mode. Any other kind takes a String and renames the preset that the state marks for
 * renaming.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.sollazo.feature.events.presentation.EventsScreenViewModel;
import com.sollazo.feature.events.presentation.EventsUiState;
import com.sollazo.feature.events.presentation.models.UserEventPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventsFilterCallback implements Function1 {
   public final int kind;
   public final EventsScreenViewModel viewModel;
   public final State state;

   /**
    * The kind comes last in the constructor, though invoke switches on it first.
    */
   public EventsFilterCallback(EventsScreenViewModel viewModel, State state, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      State state = this.state;
      EventsScreenViewModel viewModel = this.viewModel;
      switch (kind) {
         case 0:
            {
               double doubleValue = (Double) value;
               // The state is read at call time, so the mode in effect when the value arrives
               // decides the target. Ordinal 0 scrolls to the Julian day, 1 sets the zoom level
               // and 2 selects the day.
               int ordinal = ((EventsUiState) state.getValue()).timeDialogMode.ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal == 2) {
                        viewModel.onDaySelected(doubleValue);
                     } else {
                        // Any other ordinal goes to throwNoWhenBranch.
                        ThrowHelper.throwNoWhenBranch();
                        unit = null;
                     }
                  } else {
                     viewModel.setZoomLevel(doubleValue);
                  }
               } else {
                  viewModel.scrollToJulianDay(doubleValue);
               }

               return unit;
            }
         default:
            {
               String title = (String) value;
               // A null title throws here before the view model is touched.
               title.getClass();
               UserEventPreset preset = ((EventsUiState) state.getValue()).presetToRename;
               // This throws if no preset is marked for renaming, so the view model only gets a
               // rename for an existing preset id.
               preset.getClass();
               viewModel.updateEventTitle(preset.id, title);
               return unit;
            }
      }
   }
}
