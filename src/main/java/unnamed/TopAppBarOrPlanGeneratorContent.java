/*
 * Captures the arguments of one of two composable calls so either can be re-invoked as a Compose
 * recompose lambda of a composer and a changed int. The constructor used picks the variant. The
 * first stores texts, a layout mode and a help center launcher for the top app bar. The second
 * stores a plan generator UI state, a mode and callbacks for the observing plan generator content.
 * Both constructors fill the same untyped fields, so what a field holds depends on the variant,
 * and invoke casts each field back to that type. The incoming changed int is ignored in favor of
 * the stored flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.MOHelpCenterLauncher;
import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.designsystem.component.MOTopAppBarLayoutMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopAppBarOrPlanGeneratorContent implements Function2 {
    /**
     * Holds a String under variant 0 and an ObservingPlanGeneratorMode under variant 1.
     */
    public final Object actionIcon;
    public final int variant;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean actionIconVisible;
    /**
     * Holds the layout mode under variant 0 and a no-argument callback under variant 1.
     */
    public final Object barLayout;
    public final boolean canPop;
    /**
     * Holds a String under variant 0 and a one-argument callback under variant 1.
     */
    public final Object onAction;
    public final Object onActionIconClick;
    /**
     * Holds the help center launcher under variant 0 and a no-argument callback under variant 1.
     */
    public final Object onQueryChange;
    public final Function0 onSearchActiveChange;
    /**
     * Holds a String under variant 0 and a one-argument callback under variant 1.
     */
    public final Object searchPlaceholder;
    public final boolean searchVisible;
    /**
     * Holds a String under variant 0 and the plan generator UI state under variant 1.
     */
    public final Object state;

    /**
     * Fixes variant 0; the help center launcher is stored in the onQueryChange field, and invoke
     * reads it back from there.
     */
    public TopAppBarOrPlanGeneratorContent(String stateText, String actionIconText, String onActionText, String onActionIconClickText, boolean canPop, Function0 onSearchActiveChange, boolean searchVisible, MOTopAppBarLayoutMode layoutMode, boolean actionIconVisible, String searchPlaceholder, MOHelpCenterLauncher helpCenterLauncher, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.state = stateText;
        this.actionIcon = actionIconText;
        this.onAction = onActionText;
        this.onActionIconClick = onActionIconClickText;
        this.canPop = canPop;
        this.onSearchActiveChange = onSearchActiveChange;
        this.searchVisible = searchVisible;
        this.barLayout = layoutMode;
        this.actionIconVisible = actionIconVisible;
        this.searchPlaceholder = searchPlaceholder;
        this.onQueryChange = helpCenterLauncher;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.variant;
        Unit unit = Unit.INSTANCE;
        Object queryChange = this.onQueryChange;
        Object layout = this.barLayout;
        Object placeholder = this.searchPlaceholder;
        Object actionIconClick = this.onActionIconClick;
        Object action = this.onAction;
        Object stateValue = this.state;
        Object icon = this.actionIcon;
        // The casts must match the constructor that set the variant; variant 0 holding plan
        // generator values would throw ClassCastException.
        switch (kind) {
            case 0: {
                String stateText = (String) stateValue;
                String actionIconText = (String) icon;
                String onActionText = (String) action;
                String onActionIconClickText = (String) actionIconClick;
                MOTopAppBarLayoutMode layoutMode = (MOTopAppBarLayoutMode) layout;
                String placeholderText = (String) placeholder;
                MOHelpCenterLauncher helpCenterLauncher = (MOHelpCenterLauncher) queryChange;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changed flags get the lowest bit forced on before updateChangedFlags, while
                // the default flags are passed through updateChangedFlags as stored.
                MOTopAppBarKt.MOTopAppBar(stateText, actionIconText, onActionText, onActionIconClickText, this.canPop, this.onSearchActiveChange, this.searchVisible, layoutMode, this.actionIconVisible, placeholderText, helpCenterLauncher, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
                return unit;
            }
            default: {
                ObservingPlanGeneratorUiState uiState = (ObservingPlanGeneratorUiState) stateValue;
                ObservingPlanGeneratorMode mode = (ObservingPlanGeneratorMode) icon;
                Function1 actionCallback = (Function1) action;
                Function1 actionIconClickCallback = (Function1) actionIconClick;
                Function1 placeholderCallback = (Function1) placeholder;
                Function0 layoutCallback = (Function0) layout;
                Function0 queryChangeCallback = (Function0) queryChange;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The argument order differs from variant 0: the three booleans come before the
                // callbacks, matching the second constructor's parameter order.
                ObservingPlanGeneratorScreenKt.ObservingPlanGeneratorContent(uiState, mode, this.canPop, this.searchVisible, this.actionIconVisible, actionCallback, actionIconClickCallback, this.onSearchActiveChange, placeholderCallback, layoutCallback, queryChangeCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
                return unit;
            }
        }
    }

    /**
     * Fixes variant 1 and maps the plan generator arguments onto the same fields the first
     * constructor fills with top app bar values.
     */
    public TopAppBarOrPlanGeneratorContent(ObservingPlanGeneratorUiState uiState, ObservingPlanGeneratorMode mode, boolean canPop, boolean searchVisible, boolean actionIconVisible, Function1 onAction, Function1 onActionIconClick, Function0 onSearchActiveChange, Function1 searchPlaceholder, Function0 barLayout, Function0 onQueryChange, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.state = uiState;
        this.actionIcon = mode;
        this.canPop = canPop;
        this.searchVisible = searchVisible;
        this.actionIconVisible = actionIconVisible;
        this.onAction = onAction;
        this.onActionIconClick = onActionIconClick;
        this.onSearchActiveChange = onSearchActiveChange;
        this.searchPlaceholder = searchPlaceholder;
        this.barLayout = barLayout;
        this.onQueryChange = onQueryChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
