/*
 * Holds fifty-eight values captured at construction. When invoked with a NavGraphBuilder, it
 * passes all of them, plus that builder, to MobileObservatoryAppKt.addMobileObservatoryRoutes and
 * returns Unit. The constructor only stores its arguments, and invoke only casts and forwards, so
 * all route registration happens inside addMobileObservatoryRoutes. Constructor parameters, fields
 * and the forwarded argument list share one order, with the builder appended last.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.DeepLinkHandler;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.preferences.MobileObservatoryPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implemented as a Function1 so an instance can be handed to any API that takes a one-argument
 * function. The argument must be a NavGraphBuilder, or invoke throws ClassCastException.
 */
public final class NavGraphRegistrar implements Function1 {
	/**
	 * The six boolean fields (isPremiumEnabled, isSearchVisible, isLoggedIn, isCompact,
	 * isFirstLaunch, isLoading) are final primitives, so they keep the value they had at
	 * construction. A later change on the caller's side is seen only by a new instance.
	 */
	public final boolean isPremiumEnabled;
	/**
	 * Stored by reference, so the same controller object the caller holds is forwarded.
	 */
	public final NavHostController navController;
	public final JDPositionManager jdPositionManager;
	public final boolean isSearchVisible;
	public final Function1 onItemClick;
	public final EventCenteringManager eventCenteringManager;
	public final MobileObservatoryNavigator navigator;
	public final SnackbarHostState snackbarHostState;
	public final boolean isLoggedIn;
	/**
	 * Kept as a Function0, so its result is produced each time it is invoked rather than fixed
	 * here.
	 */
	public final Function0 backStackState;
	/**
	 * A raw List forwarded as is; nothing here checks it for emptiness or null.
	 */
	public final List items;
	public final boolean isCompact;
	public final AnalyticsManager analyticsManager;
	public final PremiumNavigationGate premiumNavigationGate;
	public final Function1 onNavigate;
	public final boolean isFirstLaunch;
	/**
	 * The MutableState and MutableIntState fields are holders whose value can be set through the
	 * same object. A change made through one after construction is visible to everyone sharing
	 * that holder, unlike the boolean fields.
	 */
	public final MutableState selectedTab;
	public final MutableState selectedItem;
	public final MutableState isDialogShown;
	public final MutableState sheetContent;
	public final MutableIntState selectedIndex;
	public final MutableState title;
	public final MutableState errorMessage;
	public final MutableState isEmpty;
	/**
	 * This class never reads the value of its State fields; it only passes the holders on.
	 */
	public final State uiState;
	public final MutableState pendingDialog;
	public final MutableState pendingNavigation;
	public final Function1 onDismiss;
	public final Function1 onActionClick;
	public final Function2 onTrackingChanged;
	public final Function3 onConfirm;
	public final PremiumStatusManager premiumStatusManager;
	public final MutableState searchState;
	public final MutableState locationState;
	public final Function1 onDateSelected;
	public final MutableState calendarState;
	public final State timeState;
	public final MobileObservatoryPreferences preferences;
	public final boolean isLoading;
	public final HorizonCoordinator horizonCoordinator;
	/**
	 * Forwarded as is; this class launches nothing on the scope itself.
	 */
	public final CoroutineScope coroutineScope;
	/**
	 * Holding Resources here, and the Context below, keeps them reachable for as long as this
	 * registrar is reachable.
	 */
	public final Resources resources;
	public final MutableState filterOptions;
	public final MutableState scrollOffset;
	public final State usageStats;
	/**
	 * A String, fixed at construction like the booleans.
	 */
	public final String route;
	public final MutableState isRefreshing;
	public final Function1 onPositionChanged;
	public final State connectionState;
	public final DeepLinkHandler deepLinkHandler;
	public final MutableState showCenteringHint;
	public final Function1 onRefresh;
	public final State celestialContent;
	public final MutableState isSheetVisible;
	public final MutableState isFabVisible;
	public final TelescopeControlViewModel telescopeViewModel;
	public final MutableState isTrackingEnabled;
	/**
	 * No field is null-checked, so a null argument reaches addMobileObservatoryRoutes unchanged.
	 */
	public final Context context;

	/**
	 * Assigns each parameter to the field of the same name and does nothing else, so any
	 * validation must happen in the caller or the callee.
	 */
	public NavGraphRegistrar(boolean isPremiumEnabled, NavHostController navController, JDPositionManager jdPositionManager, boolean isSearchVisible, Function1 onItemClick, EventCenteringManager eventCenteringManager, MobileObservatoryNavigator navigator, SnackbarHostState snackbarHostState, boolean isLoggedIn, Function0 backStackState, List items, boolean isCompact, AnalyticsManager analyticsManager, PremiumNavigationGate premiumNavigationGate, Function1 onNavigate, boolean isFirstLaunch, MutableState selectedTab, MutableState selectedItem, MutableState isDialogShown, MutableState sheetContent, MutableIntState selectedIndex, MutableState title, MutableState errorMessage, MutableState isEmpty, State uiState, MutableState pendingDialog, MutableState pendingNavigation, Function1 onDismiss, Function1 onActionClick, Function2 onTrackingChanged, Function3 onConfirm, PremiumStatusManager premiumStatusManager, MutableState searchState, MutableState locationState, Function1 onDateSelected, MutableState calendarState, State timeState, MobileObservatoryPreferences preferences, boolean isLoading, HorizonCoordinator horizonCoordinator, CoroutineScope coroutineScope, Resources resources, MutableState filterOptions, MutableState scrollOffset, State usageStats, String route, MutableState isRefreshing, Function1 onPositionChanged, State connectionState, DeepLinkHandler deepLinkHandler, MutableState showCenteringHint, Function1 onRefresh, State celestialContent, MutableState isSheetVisible, MutableState isFabVisible, TelescopeControlViewModel telescopeViewModel, MutableState isTrackingEnabled, Context context) {
		this.isPremiumEnabled = isPremiumEnabled;
		this.navController = navController;
		this.jdPositionManager = jdPositionManager;
		this.isSearchVisible = isSearchVisible;
		this.onItemClick = onItemClick;
		this.eventCenteringManager = eventCenteringManager;
		this.navigator = navigator;
		this.snackbarHostState = snackbarHostState;
		this.isLoggedIn = isLoggedIn;
		this.backStackState = backStackState;
		this.items = items;
		this.isCompact = isCompact;
		this.analyticsManager = analyticsManager;
		this.premiumNavigationGate = premiumNavigationGate;
		this.onNavigate = onNavigate;
		this.isFirstLaunch = isFirstLaunch;
		this.selectedTab = selectedTab;
		this.selectedItem = selectedItem;
		this.isDialogShown = isDialogShown;
		this.sheetContent = sheetContent;
		this.selectedIndex = selectedIndex;
		this.title = title;
		this.errorMessage = errorMessage;
		this.isEmpty = isEmpty;
		this.uiState = uiState;
		this.pendingDialog = pendingDialog;
		this.pendingNavigation = pendingNavigation;
		this.onDismiss = onDismiss;
		this.onActionClick = onActionClick;
		this.onTrackingChanged = onTrackingChanged;
		this.onConfirm = onConfirm;
		this.premiumStatusManager = premiumStatusManager;
		this.searchState = searchState;
		this.locationState = locationState;
		this.onDateSelected = onDateSelected;
		this.calendarState = calendarState;
		this.timeState = timeState;
		this.preferences = preferences;
		this.isLoading = isLoading;
		this.horizonCoordinator = horizonCoordinator;
		this.coroutineScope = coroutineScope;
		this.resources = resources;
		this.filterOptions = filterOptions;
		this.scrollOffset = scrollOffset;
		this.usageStats = usageStats;
		this.route = route;
		this.isRefreshing = isRefreshing;
		this.onPositionChanged = onPositionChanged;
		this.connectionState = connectionState;
		this.deepLinkHandler = deepLinkHandler;
		this.showCenteringHint = showCenteringHint;
		this.onRefresh = onRefresh;
		this.celestialContent = celestialContent;
		this.isSheetVisible = isSheetVisible;
		this.isFabVisible = isFabVisible;
		this.telescopeViewModel = telescopeViewModel;
		this.isTrackingEnabled = isTrackingEnabled;
		this.context = context;
	}

	@Override
	public final Object invoke(Object p0) {
		// The cast runs first, so a wrong argument type fails before any route is added. A null
		// argument passes the cast and is forwarded.
		NavGraphBuilder navigation = (NavGraphBuilder) p0;
		// Arguments are positional and many share a type (six booleans, many MutableState
		// holders), so swapping two of them still compiles. When adding a value, put the field,
		// the constructor parameter and this argument at the same position, keeping the builder
		// last.
		MobileObservatoryAppKt.addMobileObservatoryRoutes(this.isPremiumEnabled, this.navController, this.jdPositionManager, this.isSearchVisible, this.onItemClick, this.eventCenteringManager, this.navigator, this.snackbarHostState, this.isLoggedIn, this.backStackState, this.items, this.isCompact, this.analyticsManager, this.premiumNavigationGate, this.onNavigate, this.isFirstLaunch, this.selectedTab, this.selectedItem, this.isDialogShown, this.sheetContent, this.selectedIndex, this.title, this.errorMessage, this.isEmpty, this.uiState, this.pendingDialog, this.pendingNavigation, this.onDismiss, this.onActionClick, this.onTrackingChanged, this.onConfirm, this.premiumStatusManager, this.searchState, this.locationState, this.onDateSelected, this.calendarState, this.timeState, this.preferences, this.isLoading, this.horizonCoordinator, this.coroutineScope, this.resources, this.filterOptions, this.scrollOffset, this.usageStats, this.route, this.isRefreshing, this.onPositionChanged, this.connectionState, this.deepLinkHandler, this.showCenteringHint, this.onRefresh, this.celestialContent, this.isSheetVisible, this.isFabVisible, this.telescopeViewModel, this.isTrackingEnabled, this.context, navigation);
		// Returns Unit.INSTANCE to satisfy the Function1 return type; nothing from the
		// registration is passed back.
		return Unit.INSTANCE;
	}
}
