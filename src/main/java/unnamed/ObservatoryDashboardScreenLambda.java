/*
 * Holds every argument of one ObservatoryDashboardScreen call so that the call can be repeated
 * later with only a Composer. The constructor copies twenty-five screen arguments plus three
 * change-flag words and a default mask, and invoke passes them back in the same order. Only the
 * flag words are altered on the way through; the navigation objects, callbacks, booleans, list and
 * slot functions are forwarded as stored. invoke always returns Unit.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservatoryDashboardScreenLambda implements Function2 {
    public final NavController navController;
    public final MobileObservatoryNavigator navigator;
    public final Function1 onSelectRoute;
    public final SnackbarHostState snackbarHostState;
    public final boolean showLoading;
    public final boolean showEmptyState;
    public final Function0 onRefresh;
    public final ObservatoryDashboardViewModel viewModel;
    public final Function0 onOpenSettings;
    public final Function1 onEventClick;
    public final Function1 onDateChange;
    public final Function0 onDismiss;
    public final boolean isCompact;
    public final boolean hasPermission;
    public final boolean isDarkTheme;
    public final List items;
    public final boolean showHelp;
    public final Function2 content;
    public final Function1 onItemSelect;
    public final boolean isEnabled;
    public final Function0 onBack;
    public final boolean showFab;
    public final boolean isRefreshing;
    public final Function2 header;
    public final Function2 footer;
    /**
     * The three flag words are stored separately, and invoke runs each one through
     * updateChangedFlags before the call.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Passed to the screen unmodified, unlike the three change-flag words.
     */
    public final int defaultFlags;

    /**
     * Parameter order here must match the order invoke uses when calling the screen. Reordering
     * either side would silently swap same-typed arguments, such as the booleans or the Function0
     * callbacks, with no compile error.
     */
    public ObservatoryDashboardScreenLambda(NavController navController, MobileObservatoryNavigator navigator, Function1 onSelectRoute, SnackbarHostState snackbarHostState, boolean showLoading, boolean showEmptyState, Function0 onRefresh, ObservatoryDashboardViewModel viewModel, Function0 onOpenSettings, Function1 onEventClick, Function1 onDateChange, Function0 onDismiss, boolean isCompact, boolean hasPermission, boolean isDarkTheme, List items, boolean showHelp, Function2 content, Function1 onItemSelect, boolean isEnabled, Function0 onBack, boolean showFab, boolean isRefreshing, Function2 header, Function2 footer, int changed, int changed1, int changed2, int defaultFlags) {
        this.navController = navController;
        this.navigator = navigator;
        this.onSelectRoute = onSelectRoute;
        this.snackbarHostState = snackbarHostState;
        this.showLoading = showLoading;
        this.showEmptyState = showEmptyState;
        this.onRefresh = onRefresh;
        this.viewModel = viewModel;
        this.onOpenSettings = onOpenSettings;
        this.onEventClick = onEventClick;
        this.onDateChange = onDateChange;
        this.onDismiss = onDismiss;
        this.isCompact = isCompact;
        this.hasPermission = hasPermission;
        this.isDarkTheme = isDarkTheme;
        this.items = items;
        this.showHelp = showHelp;
        this.content = content;
        this.onItemSelect = onItemSelect;
        this.isEnabled = isEnabled;
        this.onBack = onBack;
        this.showFab = showFab;
        this.isRefreshing = isRefreshing;
        this.header = header;
        this.footer = footer;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is ignored; the flags come from the captured fields, not from the
     * caller.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first word gets its lowest bit set before updateChangedFlags. For example, a
        // changed value of 0b0110 becomes 0b0111, while changed1 and changed2 go through
        // updateChangedFlags without that bit added.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        ObservatoryDashboardScreenKt.ObservatoryDashboardScreen(this.navController, this.navigator, this.onSelectRoute, this.snackbarHostState, this.showLoading, this.showEmptyState, this.onRefresh, this.viewModel, this.onOpenSettings, this.onEventClick, this.onDateChange, this.onDismiss, this.isCompact, this.hasPermission, this.isDarkTheme, this.items, this.showHelp, this.content, this.onItemSelect, this.isEnabled, this.onBack, this.showFab, this.isRefreshing, this.header, this.footer, composer, updatedChanged, updatedChanged1, updatedChanged2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
