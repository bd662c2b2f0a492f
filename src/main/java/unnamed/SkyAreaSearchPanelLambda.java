/*
 * Captures every argument of one sky-area search panel call and replays it on demand. The
 * constructor stores the form, result list, selected id, status flags, texts, twenty-six
 * callbacks, a modifier and six int values. invoke passes them in the same order to
 * SkyAreaSearchFormKt.SkyAreaSearchPanel, together with the Composer it receives. There is no id
 * switch, and the fields are final, so every invoke repeats the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkyAreaSearchPanelLambda implements Function2 {
    /**
     * The form, list and other objects are stored by reference without copying. A later change to
     * the same list object is therefore visible on the next invoke.
     */
    public final /* synthetic */ SkyAreaSearchForm $form;
    public final /* synthetic */ List $results;
    /**
     * A boxed Long, so it can hold null, and it is passed on as is.
     */
    public final /* synthetic */ Long $selectedResultId;
    public final /* synthetic */ boolean $isSearching;
    public final /* synthetic */ String $searchError;
    public final /* synthetic */ boolean $canSearch;
    public final /* synthetic */ String $infoText;
    public final /* synthetic */ String $hintText;
    /**
     * The callbacks from here through $onClose are never invoked by this class. It only hands them
     * to the panel.
     */
    public final /* synthetic */ Function1 $onFormChanged;
    public final /* synthetic */ Function1 $onCanSearchChanged;
    public final /* synthetic */ Function1 $onIsSearchingChanged;
    public final /* synthetic */ Function1 $onHasExactGpuPositionChanged;
    public final /* synthetic */ Function1 $onBusyChanged;
    public final /* synthetic */ Function0 $onResultsCleared;
    public final /* synthetic */ Function0 $onSearchSucceeded;
    public final /* synthetic */ Function0 $onSearchFailed;
    public final /* synthetic */ Function1 $onSearchSelected;
    public final /* synthetic */ Function0 $onShowRadiusMap;
    public final /* synthetic */ Function1 $onShowObjectInfo;
    public final /* synthetic */ Function1 $onLatitudeChanged;
    public final /* synthetic */ Function1 $onLongitudeChanged;
    public final /* synthetic */ Function1 $onRadiusChanged;
    public final /* synthetic */ Function1 $onBrightestMagnitudeChanged;
    public final /* synthetic */ Function1 $onAngularSizeChanged;
    public final /* synthetic */ Function1 $onObjectTypeSelected;
    public final /* synthetic */ Function1 $onConstellationSelected;
    public final /* synthetic */ Function1 $onCatalogSelected;
    public final /* synthetic */ Function1 $onSortSelected;
    public final /* synthetic */ Function1 $onMaxResultsChanged;
    public final /* synthetic */ Function1 $onCurrentAltitudeChanged;
    public final /* synthetic */ Function0 $onResetExactPosition;
    public final /* synthetic */ Function0 $onRunSearch;
    public final /* synthetic */ Function0 $onBack;
    public final /* synthetic */ Function0 $onClose;
    public final /* synthetic */ Modifier $modifier;
    /**
     * These are four changed values. At invoke only the first gets its lowest bit set; the other
     * three go through RecomposeScopeImplKt.a as stored.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ int $$changed2;
    public final /* synthetic */ int $$changed3;
    /**
     * Both default values are passed without any change, after the four changed values.
     */
    public final /* synthetic */ int $$default;
    public final /* synthetic */ int $$default1;

    /**
     * The parameter order matches the field order and the argument order in invoke, so adding or
     * moving one means changing all three places together. Many neighbouring parameters share the
     * type Function0 or Function1, so a misordered call still compiles.
     */
    public SkyAreaSearchPanelLambda(final SkyAreaSearchForm form, final List results, final Long selectedResultId, final boolean isSearching, final String searchError, final boolean canSearch, final String infoText, final String hintText, final Function1 onFormChanged, final Function1 onCanSearchChanged, final Function1 onIsSearchingChanged, final Function1 onHasExactGpuPositionChanged, final Function1 onBusyChanged, final Function0 onResultsCleared, final Function0 onSearchSucceeded, final Function0 onSearchFailed, final Function1 onSearchSelected, final Function0 onShowRadiusMap, final Function1 onShowObjectInfo, final Function1 onLatitudeChanged, final Function1 onLongitudeChanged, final Function1 onRadiusChanged, final Function1 onBrightestMagnitudeChanged, final Function1 onAngularSizeChanged, final Function1 onObjectTypeSelected, final Function1 onConstellationSelected, final Function1 onCatalogSelected, final Function1 onSortSelected, final Function1 onMaxResultsChanged, final Function1 onCurrentAltitudeChanged, final Function0 onResetExactPosition, final Function0 onRunSearch, final Function0 onBack, final Function0 onClose, final Modifier modifier, final int changed, final int changed1, final int changed2, final int changed3, final int defaults, final int defaults1) {
        $form = form;
        $results = results;
        $selectedResultId = selectedResultId;
        $isSearching = isSearching;
        $searchError = searchError;
        $canSearch = canSearch;
        $infoText = infoText;
        $hintText = hintText;
        $onFormChanged = onFormChanged;
        $onCanSearchChanged = onCanSearchChanged;
        $onIsSearchingChanged = onIsSearchingChanged;
        $onHasExactGpuPositionChanged = onHasExactGpuPositionChanged;
        $onBusyChanged = onBusyChanged;
        $onResultsCleared = onResultsCleared;
        $onSearchSucceeded = onSearchSucceeded;
        $onSearchFailed = onSearchFailed;
        $onSearchSelected = onSearchSelected;
        $onShowRadiusMap = onShowRadiusMap;
        $onShowObjectInfo = onShowObjectInfo;
        $onLatitudeChanged = onLatitudeChanged;
        $onLongitudeChanged = onLongitudeChanged;
        $onRadiusChanged = onRadiusChanged;
        $onBrightestMagnitudeChanged = onBrightestMagnitudeChanged;
        $onAngularSizeChanged = onAngularSizeChanged;
        $onObjectTypeSelected = onObjectTypeSelected;
        $onConstellationSelected = onConstellationSelected;
        $onCatalogSelected = onCatalogSelected;
        $onSortSelected = onSortSelected;
        $onMaxResultsChanged = onMaxResultsChanged;
        $onCurrentAltitudeChanged = onCurrentAltitudeChanged;
        $onResetExactPosition = onResetExactPosition;
        $onRunSearch = onRunSearch;
        $onBack = onBack;
        $onClose = onClose;
        $modifier = modifier;
        // The parameter names changed and defaults map to $$changed and $$default; the numbered
        // ones follow the same pattern.
        $$changed = changed;
        $$changed1 = changed1;
        $$changed2 = changed2;
        $$changed3 = changed3;
        $$default = defaults;
        $$default1 = defaults1;
    }

    @Override
    public final /* synthetic */ Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // The Composer goes after the modifier and before the six int values. Swapping two
        // callbacks of the same type here would wire an event to the wrong handler without a
        // compile error.
        SkyAreaSearchFormKt.SkyAreaSearchPanel(
                $form,
                $results,
                $selectedResultId,
                $isSearching,
                $searchError,
                $canSearch,
                $infoText,
                $hintText,
                $onFormChanged,
                $onCanSearchChanged,
                $onIsSearchingChanged,
                $onHasExactGpuPositionChanged,
                $onBusyChanged,
                $onResultsCleared,
                $onSearchSucceeded,
                $onSearchFailed,
                $onSearchSelected,
                $onShowRadiusMap,
                $onShowObjectInfo,
                $onLatitudeChanged,
                $onLongitudeChanged,
                $onRadiusChanged,
                $onBrightestMagnitudeChanged,
                $onAngularSizeChanged,
                $onObjectTypeSelected,
                $onConstellationSelected,
                $onCatalogSelected,
                $onSortSelected,
                $onMaxResultsChanged,
                $onCurrentAltitudeChanged,
                $onResetExactPosition,
                $onRunSearch,
                $onBack,
                $onClose,
                $modifier,
                composer,
                RecomposeScopeImplKt.a($$changed | 0x1),
                RecomposeScopeImplKt.a($$changed1),
                RecomposeScopeImplKt.a($$changed2),
                RecomposeScopeImplKt.a($$changed3),
                $$default,
                $$default1
        );
        return Unit.INSTANCE;
    }
}
