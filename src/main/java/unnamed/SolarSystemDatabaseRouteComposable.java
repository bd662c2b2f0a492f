/*
 * Replays a call to SolarSystemDatabaseScreenKt.SolarSystemDatabaseRoute with the Composer it is
 * handed, reusing the fourteen screen arguments captured at construction. On each invoke both
 * changed masks go through RecomposeScopeImplKt.updateChangedFlags, but only the first gains the
 * force bit. The defaults mask is forwarded untouched.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseOverviewViewModel;
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SolarSystemDatabaseRouteComposable implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    /**
     * Bit mask of the parameters that took their default values in the original call; passing it
     * on unchanged makes the restarted call resolve defaults the same way.
     */
    public final int $$default;
    public final boolean $isCompact;
    public final boolean $isLoading;
    public final Function0 $onBack;
    public final Function2 $onItemClick;
    public final Function0 $onNavigate;
    public final Function2 $onPlanetSelected;
    public final Function2 $onSearch;
    public final JDPositionManager $positionManager;
    public final boolean $showFilters;
    /**
     * Captured by reference, so a restart reaches the same position manager and view model
     * instances as the original call.
     */
    public final SolarSystemDatabaseOverviewViewModel $viewModel;
    public final Modifier $modifier;
    public final Function2 $onMoonSelected;
    public final Function3 $topBarContent;
    public final Function1 $onFilterChanged;

    /**
     * The parameter order here differs from the field declaration order but matches the call made
     * in invoke.
     */
    public SolarSystemDatabaseRouteComposable(
                                              Function0 onBack, Function0 onNavigate, Function2 onPlanetSelected,
                                              Function2 onMoonSelected, Function3 topBarContent, Function2 onSearch,
                                              Function2 onItemClick, boolean showFilters, Function1 onFilterChanged, Modifier modifier,
                                              boolean isLoading, boolean isCompact, JDPositionManager positionManager,
                                              SolarSystemDatabaseOverviewViewModel viewModel,
                                              int changed, int changed1, int defaults) {
        this.$onBack = onBack;
        this.$onNavigate = onNavigate;
        this.$onPlanetSelected = onPlanetSelected;
        this.$onMoonSelected = onMoonSelected;
        this.$topBarContent = topBarContent;
        this.$onSearch = onSearch;
        this.$onItemClick = onItemClick;
        this.$showFilters = showFilters;
        this.$onFilterChanged = onFilterChanged;
        this.$modifier = modifier;
        this.$isLoading = isLoading;
        this.$isCompact = isCompact;
        this.$positionManager = positionManager;
        this.$viewModel = viewModel;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming integer only gets a null check and is otherwise ignored. Example: a
        // captured first mask of 4 becomes updateChangedFlags(5).
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The force bit is added to the first mask only, so this one is adjusted by
        // updateChangedFlags alone.
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Arguments must stay in the callee's parameter order; the three booleans in particular
        // would swap silently if reordered.
        SolarSystemDatabaseScreenKt.SolarSystemDatabaseRoute(
                this.$onBack,
                this.$onNavigate,
                this.$onPlanetSelected,
                this.$onMoonSelected,
                this.$topBarContent,
                this.$onSearch,
                this.$onItemClick,
                this.$showFilters,
                this.$onFilterChanged,
                this.$modifier,
                this.$isLoading,
                this.$isCompact,
                this.$positionManager,
                this.$viewModel,
                composer,
                updatedChanged,
                updatedChanged1,
                this.$$default
        );
        return Unit.INSTANCE;
    }
}
