/*
 * Turns single-value callbacks from the planisphere Milky Way dialog and settings bottom sheet
 * into calls on one PlanisphereMilkyWaySettingsViewModel. The type chosen at construction decides
 * how the incoming value is cast and which setter receives it. Cases 0 and 1 read the dialog's
 * defaultIndex, cases 3 and 4 the bottom sheet's, and case 2 handles a failed image download.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class MilkyWayStateCallback implements Function1 {
   public final PlanisphereMilkyWaySettingsViewModel viewModel;
   /**
    * 0 and 4 set brightness, 1 and 3 set visibility, 2 reports a download error.
    */
   public final int type;

   public MilkyWayStateCallback(PlanisphereMilkyWaySettingsViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   public Object invoke(Object value) {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      PlanisphereMilkyWaySettingsViewModel viewModel = this.viewModel;
      switch (type) {
         case 0:
            float floatValue0 = (Float) value;
            int defaultIndex0 = PlanisphereMilkyWaySettingsDialogKt.defaultIndex;
            // The cast truncates toward zero, so a slider value of 42.9f becomes brightness 42.
            viewModel.setMilkyWayBrightness((int)floatValue0);
            return unit;
         case 1:
            boolean booleanValue0 = (Boolean) value;
            int defaultIndex1 = PlanisphereMilkyWaySettingsDialogKt.defaultIndex;
            viewModel.setShowMilkyWay(booleanValue0);
            return unit;
         case 2:
            // The value must be a Throwable; it is logged through Timber before the state changes.
            Throwable cause = (Throwable)value;
            Timber.a.c("Failed to download Milky Way images", cause);
            MutableStateFlow mutableState = viewModel.mutableState;
            // Reads the current state, builds a copy from the given arguments and mask, and writes
            // it back, so collectors of mutableState see a single update.
            mutableState.setValue(MilkyWaySettingsState.copy((MilkyWaySettingsState)mutableState.getValue(), false, 0, null, false, false, null, 495));
            return unit;
         case 3:
            boolean booleanValue2 = (Boolean) value;
            int defaultIndex2 = PlanisphereSettingsBottomSheetKt.defaultIndex;
            viewModel.setShowMilkyWay(booleanValue2);
            return unit;
         default:
            float floatValue1 = (Float) value;
            int defaultIndex3 = PlanisphereSettingsBottomSheetKt.defaultIndex;
            viewModel.setMilkyWayBrightness((int)floatValue1);
            return unit;
      }
   }
}
