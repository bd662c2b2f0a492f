/*
 * Dispatches three-argument lambda calls by a lambdaId fixed at construction. The targets cover
 * telescope connection and control screens, dialogs, time bars, and the tonight's-best, twilight
 * and visible-objects screens. Most ids cast the first argument to a layout or item scope or to
 * SnackbarData, the second to a Composer and the third to an Integer, then return the target
 * function's result. Ids 12 to 16 instead unbox three Floats and return Unit. The expected
 * first-argument type differs by id, so each caller must pair its id with the receiver that the
 * target function takes.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$TimeControlBarKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeSliderKt;
import com.sollazo.designsystem.component.ComposableSingletons$TimeSliderWithButtonsKt;
import com.sollazo.feature.telescope.presentation.connection.ComposableSingletons$TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.control.ComposableSingletons$TelescopeControlMiniSheetKt;
import com.sollazo.feature.telescope.presentation.control.ComposableSingletons$TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ComposableSingletons$VisibleObjectsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.ComposableSingletons$TwilightScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$TelradSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.telescope.ComposableSingletons$TelescopeTimeLockDialogKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.ComposableSingletons$TonightsBestScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Shared lambda class; lambdaId selects which composable body runs. */
public final class ComposableRowLambdaRouter implements Function3 {

   /**
    * Any id outside 0 to 28 reaches the default branch and is handled as the visible-objects stars
    * section.
    */
   public final int lambdaId;

   public ComposableRowLambdaRouter(int i) {this.lambdaId = i;}

   @Override
   public final Object invoke(Object l, Object s, Object i) {
      int i2 = this.lambdaId;
      Unit unit = Unit.INSTANCE;
      switch (i2) {
         case 0:
            // Ids 0 to 4 expect a RowScope receiver and ids 5 and 6 expect a ColumnScope, though
            // all seven come from the connection screen. Passing a RowScope for id 5 throws
            // ClassCastException.
            return ComposableSingletons$TelescopeConnectionScreenKt.stopScanRowContent((RowScope) l, (Composer) s, (Integer) i);
         case 1:
            return ComposableSingletons$TelescopeConnectionScreenKt.scanRowContent((RowScope) l, (Composer) s, (Integer) i);
         case 2:
            return ComposableSingletons$TelescopeConnectionScreenKt.stopScanTextContent((RowScope) l, (Composer) s, (Integer) i);
         case 3:
            return ComposableSingletons$TelescopeConnectionScreenKt.wifiScanRowContent((RowScope) l, (Composer) s, (Integer) i);
         case 4:
            return ComposableSingletons$TelescopeConnectionScreenKt.feedbackSendTextContent((RowScope) l, (Composer) s, (Integer) i);
         case 5:
            return ComposableSingletons$TelescopeConnectionScreenKt.bluetoothDisabledContent((ColumnScope) l, (Composer) s, (Integer) i);
         case 6:
            return ComposableSingletons$TelescopeConnectionScreenKt.wifiBetaNoticeContent((ColumnScope) l, (Composer) s, (Integer) i);
         case 7:
            // Id 7 is the only mini-sheet body. Id 8 takes SnackbarData as its first argument
            // rather than a scope.
            return ComposableSingletons$TelescopeControlMiniSheetKt.fullControlsLabel((RowScope) l, (Composer) s, (Integer) i);
         case 8:
            return ComposableSingletons$TelescopeControlScreenKt.snackbarContent((SnackbarData) l, (Composer) s, (Integer) i);
         case 9:
            // Ids 9 to 11 are dialog bodies, and each expects a RowScope.
            return ComposableSingletons$TelescopeTimeLockDialogKt.cancelTextContent((RowScope) l, (Composer) s, (Integer) i);
         case 10:
            return ComposableSingletons$TelescopeTimeLockDialogKt.activateTextContent((RowScope) l, (Composer) s, (Integer) i);
         case 11:
            return ComposableSingletons$TelradSettingsDialogKt.invokeRestoreDefaultTextLambda((RowScope) l, (Composer) s, (Integer) i);
         case 12:
            // Each Float is unboxed, so a null or non-Float argument throws here. For example,
            // (0.5f, 1f, 2f) passes the casts and the case returns Unit.
            float floatValue = ((Float) l).floatValue();
            float floatValue2 = ((Float) s).floatValue();
            float floatValue3 = ((Float) i).floatValue();
            ComposableSingletons$TimeControlBarKt composableSingletonsTimeControlBarKt = ComposableSingletons$TimeControlBarKt.INSTANCE;
            return unit;
         case 13:
            float floatValue4 = ((Float) l).floatValue();
            float floatValue5 = ((Float) s).floatValue();
            float floatValue6 = ((Float) i).floatValue();
            ComposableSingletons$TimeControlBarKt composableSingletonsTimeControlBarKt2 = ComposableSingletons$TimeControlBarKt.INSTANCE;
            return unit;
         // Ids 14, 15 and 16 follow the same three-Float pattern as 12 and 13 but refer to the
         // slider singletons instead of the control bar's.
         case 14:
            float floatValue7 = ((Float) l).floatValue();
            float floatValue8 = ((Float) s).floatValue();
            float floatValue9 = ((Float) i).floatValue();
            ComposableSingletons$TimeSliderKt composableSingletonsTimeSliderKt = ComposableSingletons$TimeSliderKt.INSTANCE;
            return unit;
         case 15:
            float floatValue10 = ((Float) l).floatValue();
            float floatValue11 = ((Float) s).floatValue();
            float floatValue12 = ((Float) i).floatValue();
            ComposableSingletons$TimeSliderWithButtonsKt composableSingletonsTimeSliderWithButtonsKt = ComposableSingletons$TimeSliderWithButtonsKt.INSTANCE;
            return unit;
         case 16:
            float floatValue13 = ((Float) l).floatValue();
            float floatValue14 = ((Float) s).floatValue();
            float floatValue15 = ((Float) i).floatValue();
            ComposableSingletons$TimeSliderWithButtonsKt composableSingletonsTimeSliderWithButtonsKt2 = ComposableSingletons$TimeSliderWithButtonsKt.INSTANCE;
            return unit;
         case 17:
            // Ids 17 to 22 use five receiver types for the same screen: ColumnScope, RowScope,
            // SnackbarData, BoxScope twice, then LazyItemScope.
            return ComposableSingletons$TonightsBestScreenKt.skeletonColumn((ColumnScope) l, (Composer) s, (Integer) i);
         case 18:
            return ComposableSingletons$TonightsBestScreenKt.retryText((RowScope) l, (Composer) s, (Integer) i);
         case 19:
            return ComposableSingletons$TonightsBestScreenKt.snackbar((SnackbarData) l, (Composer) s, (Integer) i);
         case 20:
            return ComposableSingletons$TonightsBestScreenKt.emptyBoxContent((BoxScope) l, (Composer) s, (Integer) i);
         case 21:
            return ComposableSingletons$TonightsBestScreenKt.emptyBoxOverlay((BoxScope) l, (Composer) s, (Integer) i);
         case 22:
            return ComposableSingletons$TonightsBestScreenKt.lazyItemContent((LazyItemScope) l, (Composer) s, (Integer) i);
         case 23:
            // Twilight's emptyBoxContent is a different function from the tonight's-best one of
            // the same name at id 20, so ids 20 and 23 are not interchangeable.
            return ComposableSingletons$TwilightScreenKt.emptyBoxContent((BoxScope) l, (Composer) s, (Integer) i);
         case 24:
            return ComposableSingletons$TwilightScreenKt.twilightCardContent((LazyItemScope) l, (Composer) s, (Integer) i);
         case 25:
            return ComposableSingletons$TwilightScreenKt.blueHourCardContent((LazyItemScope) l, (Composer) s, (Integer) i);
         case 26:
            return ComposableSingletons$TwilightScreenKt.goldenHourCardContent((LazyItemScope) l, (Composer) s, (Integer) i);
         case 27:
            // Ids 27, 28 and the default take a LazyGridItemScope, not the LazyItemScope used by
            // the list-item ids above.
            return ComposableSingletons$VisibleObjectsBottomSheetKt.planetsSectionContent((LazyGridItemScope) l, (Composer) s, (Integer) i);
         case 28:
            return ComposableSingletons$VisibleObjectsBottomSheetKt.deepSkySectionContent((LazyGridItemScope) l, (Composer) s, (Integer) i);
         default:
            return ComposableSingletons$VisibleObjectsBottomSheetKt.starsSectionContent((LazyGridItemScope) l, (Composer) s, (Integer) i);
      }
   }
}
