/*
 * Adapts one three-argument callback into a call to one of twelve composable content functions,
 * chosen by the mode stored at construction. Each instance captures three values and fixes them in
 * place, and each invoke adds the layout scope, the Composer and the changed-flags integer that
 * the caller passes. Every branch casts its captured values and arguments to the types its target
 * function takes. A value of the wrong type therefore fails with ClassCastException only when
 * invoke runs, not when the renderer is built.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.SettingsCheckboxGroupKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapUiState;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.premium.presentation.SupporterUiState;
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupKt;
import com.sollazo.mobileobservatorypro.astronomy.SunSource;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SkyViewSceneCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryChartData;
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunspotHistoryCardKt;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsViewModel;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSectionRenderer implements Function3 {
    /**
     * Picks the branch in invoke: 0 to 10 each name one target, and any other value falls through
     * to the twilight date-range row.
     */
    public final int mode;
    /**
     * Always handed to the target as its first argument, so its type must match the branch that
     * mode selects.
     */
    public final Object scopeOrState;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Callers must pair each mode with values whose order and types match that branch, because
     * nothing here checks them before invoke.
     */
    public ComposableSectionRenderer(int i, Object scopeOrState, Object secondArg, Object thirdArg) {
        mode = i;
        this.scopeOrState = scopeOrState;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes mode 6 and takes the lambdas as Function1 then Function0, which is the order case 6
     * passes them in even though thirdArg comes before secondArg there.
     */
    public ComposableSectionRenderer(SunUiState scopeOrState, Function1 thirdArg, Function0 secondArg) {
        mode = 6;
        this.scopeOrState = scopeOrState;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * Receives the receiver scope first, then the Composer, then the changed flags, and returns
     * whatever the selected content function returns.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Copies the fields into locals once so each branch reads the same values.
        int i = mode;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object target = this.scopeOrState;
        switch (i) {
            // Passes the view model and the two lambdas in constructor order, ahead of the column
            // scope, composer and flags.
            case 0:
                SatelliteSettingsViewModel viewModel = (SatelliteSettingsViewModel) target;
                Function0 onApply = (Function0) secondArg;
                Function0 onReset = (Function0) thirdArg;
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer2 = (Composer) composer;
                Integer intValue = (Integer) changed;
                return SatelliteSettingsDialogKt.satelliteSettingsDialogColumnContent(viewModel, onApply, onReset, columnScope, composer2, intValue);
            case 1:
                return SettingsCheckboxGroupKt.SettingsCheckboxGroupContent((String) target, (List) secondArg, (Function2) thirdArg, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 2:
                return SkyQualityMapScreenKt.skyQualityMapScreenBodyContent((SkyQualityMapUiState) target, (Function0) secondArg, (Function2) thirdArg, (PaddingValues) scope, (Composer) composer, (Integer) changed);
            case 3:
                return SkyViewSceneCardKt.cardContent((SkyViewScene) target, (Function0) secondArg, (Function0) thirdArg, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 4:
                return SolarSystem3DObjectPopupKt.popupColumnContent((SelectedSolarSystemObject) target, (Function0) secondArg, (Locale) thirdArg, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 5:
                return SunScreenKt.wavelengthGalleryRowContent((List) target, (SunSource) secondArg, (Function1) thirdArg, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 6:
                // Passes thirdArg before secondArg, matching the Function1-then-Function0 order of
                // the mode-6 constructor, and expects a LazyItemScope rather than a column or row
                // scope.
                return SunScreenKt.objectEventsCardContent((SunUiState) target, (Function1) thirdArg, (Function0) secondArg, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            case 7:
                // Mode 7 expects a RowScope, and its MutableState is shared with the caller, so
                // writes made inside the header row are visible outside it.
                return SunspotHistoryCardKt.cardHeaderRowContent((SunspotHistoryChartData) target, (Locale) secondArg, (MutableState) thirdArg, (RowScope) scope, (Composer) composer, (Integer) changed);
            case 8:
                return SunspotHistoryCardKt.cardBodyContent((SunspotHistoryUiState) target, (SunspotHistoryChartData) secondArg, (Locale) thirdArg, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            case 9:
                // Like mode 2, this branch receives PaddingValues as its scope argument instead of
                // a column or row scope.
                return SupporterScreenKt.supporterContentWithPadding((SupporterUiState) target, (Function0) secondArg, (Function1) thirdArg, (PaddingValues) scope, (Composer) composer, (Integer) changed);
            case 10:
                return TwilightScreenKt.dateRangeMenuContent((DateRangeOption) target, (Function1) secondArg, (MutableState) thirdArg, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            default:
                // Reached by mode 11 and by any mode outside 0 to 11, so an unintended mode
                // renders the twilight row instead of failing.
                return TwilightScreenKt.dateRangeRowContent((TwilightUiState) target, (Function1) secondArg, (MutableState) thirdArg, (RowScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
