/*
 * Captures the full argument list of one PlanisphereScreen call, including the view model,
 * navigator, panel and map slots, labels, flags and callbacks, and replays it with the composer
 * passed to invoke. The constructor parameters, the fields and the forwarded arguments share one
 * order, so each value lands in the slot it was given. Four masks are adjusted on each replay,
 * defaultFlags and defaultFlags1 go through as captured, and Unit is always returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.planisphere.PlanisphereViewModel;
import com.sollazo.feature.planisphere.presentation.PlanisphereScreenKt;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class PlanisphereScreenLambda implements Function2 {
    public final Function0 onBack;
    public final MobileObservatoryNavigator navigator;
    public final Modifier modifier;
    public final PlanisphereViewModel viewModel;
    public final Function2 topBarContent;
    /**
     * The three panel slots share the Function5 type, so swapping north, south or zenith values
     * compiles and hands each slot to another's position.
     */
    public final Function5 northPanel;
    public final Function5 southPanel;
    public final Function5 zenithPanel;
    public final String title;
    public final String subtitle;
    public final TimeStep timeStep;
    public final boolean showHorizon;
    public final String locationName;
    public final Function0 onLocationClick;
    public final Function1 onTimeStepChange;
    public final Function2 overlay;
    public final Function0 onRefresh;
    public final Function0 onSettings;
    public final boolean isNightMode;
    /**
     * A second TimeStep beside timeStep. Both are forwarded as given, and nothing here relates
     * them to each other.
     */
    public final TimeStep selectedStep;
    public final boolean isLoading;
    public final Function0 onFilter;
    public final Function0 onShare;
    public final Function3 mapContent;
    public final Function0 onZoomIn;
    public final Function0 onZoomOut;
    public final boolean isSearchable;
    public final Function1 onObjectSelected;
    public final Function1 onPlanetSelected;
    /**
     * Despite the names, these two ints are forwarded as ordinary arguments, after
     * onPlanetSelected and before tag. They are not among the masks that follow the composer, and
     * no adjustment is applied to them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final String tag;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function4 contentSlot;
    /**
     * The four masks that follow the composer in the call. invoke runs each through
     * updateChangedFlags and sets bit 0 only on this first one.
     */
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;
    /**
     * Passed after the four masks exactly as captured, with no updateChangedFlags step.
     */
    public final int defaultFlags;
    public final int defaultFlags1;

    /**
     * Eleven parameters are Function0 callbacks, and several more share Function1, Function5,
     * String, boolean or TimeStep types. A misplaced argument in a caller therefore usually
     * compiles, so callers must keep to this order.
     */
    public PlanisphereScreenLambda(Function0 onBack, MobileObservatoryNavigator navigator, Modifier modifier, PlanisphereViewModel viewModel, Function2 topBarContent, Function5 northPanel, Function5 southPanel, Function5 zenithPanel, String title, String subtitle, TimeStep timeStep, boolean showHorizon, String locationName, Function0 onLocationClick, Function1 onTimeStepChange, Function2 overlay, Function0 onRefresh, Function0 onSettings, boolean isNightMode, TimeStep selectedStep, boolean isLoading, Function0 onFilter, Function0 onShare, Function3 mapContent, Function0 onZoomIn, Function0 onZoomOut, boolean isSearchable, Function1 onObjectSelected, Function1 onPlanetSelected, int changedFlags, int changedFlags1, String tag, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, Function4 contentSlot, int changedFlags2, int changedFlags3, int changedFlags4, int changedFlags5, int defaultFlags, int defaultFlags1) {
        this.onBack = onBack;
        this.navigator = navigator;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.topBarContent = topBarContent;
        this.northPanel = northPanel;
        this.southPanel = southPanel;
        this.zenithPanel = zenithPanel;
        this.title = title;
        this.subtitle = subtitle;
        this.timeStep = timeStep;
        this.showHorizon = showHorizon;
        this.locationName = locationName;
        this.onLocationClick = onLocationClick;
        this.onTimeStepChange = onTimeStepChange;
        this.overlay = overlay;
        this.onRefresh = onRefresh;
        this.onSettings = onSettings;
        this.isNightMode = isNightMode;
        this.selectedStep = selectedStep;
        this.isLoading = isLoading;
        this.onFilter = onFilter;
        this.onShare = onShare;
        this.mapContent = mapContent;
        this.onZoomIn = onZoomIn;
        this.onZoomOut = onZoomOut;
        this.isSearchable = isSearchable;
        this.onObjectSelected = onObjectSelected;
        this.onPlanetSelected = onPlanetSelected;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.tag = tag;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.contentSlot = contentSlot;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.changedFlags5 = changedFlags5;
        this.defaultFlags = defaultFlags;
        this.defaultFlags1 = defaultFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // changed itself was only type- and null-checked above. A captured changedFlags2 of 4
        // enters updateChangedFlags as 5, while a changedFlags3 of 4 enters as 4.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags4);
        int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags5);
        // Every field is forwarded, the composer goes between contentSlot and the four adjusted
        // masks, and defaultFlags and defaultFlags1 come last.
        PlanisphereScreenKt.PlanisphereScreen(this.onBack, this.navigator, this.modifier, this.viewModel, this.topBarContent, this.northPanel, this.southPanel, this.zenithPanel, this.title, this.subtitle, this.timeStep, this.showHorizon, this.locationName, this.onLocationClick, this.onTimeStepChange, this.overlay, this.onRefresh, this.onSettings, this.isNightMode, this.selectedStep, this.isLoading, this.onFilter, this.onShare, this.mapContent, this.onZoomIn, this.onZoomOut, this.isSearchable, this.onObjectSelected, this.onPlanetSelected, this.changedFlags, this.changedFlags1, this.tag, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.contentSlot, (Composer) composer, updatedFlags, updatedFlags1, updatedFlags2, updatedFlags3, this.defaultFlags, this.defaultFlags1);
        return Unit.INSTANCE;
    }
}
