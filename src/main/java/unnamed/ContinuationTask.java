/*
 * Packs many small UI actions into one Function0: each instance holds an integer kind and two
 * captured objects, and invoke switches on kind, casts those objects to the types that branch
 * expects, and runs the action. Branches hand a picked value to a callback, flip fields in
 * view-model state flows through compare-and-set loops, persist preference flags and then hide a
 * dialog state, build navigation routes or intents, or compute a value. Kinds 7, 20 and 21 return
 * an Integer, a Float and a new DrawerState, and every other kind returns Unit. The fields are
 * final and nothing else is kept between calls, so each invocation repeats the same action on the
 * same captured objects.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.designsystem.component.CelestialCalendarDay;
import com.sollazo.designsystem.component.MOCelestialCalendarCardKt;
import com.sollazo.designsystem.component.MOSegment;
import com.sollazo.designsystem.state.DateTimePickerState;
import com.sollazo.feature.location.presentation.StartupLocationUiState;
import com.sollazo.feature.location.presentation.StartupLocationViewModel;
import com.sollazo.feature.solarsystem3d.presentation.CameraState;
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.data.manager.FirstInstallWelcomeManager;
import com.sollazo.mobileobservatorypro.data.manager.WhatsNewManager;
import com.sollazo.mobileobservatorypro.data.service.NetworkStatusService;
import com.sollazo.mobileobservatorypro.data.service.NetworkStatusService$observeNetworkStatus$1$networkCallback$1;
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsViewModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ListMembership;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailUiState;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectListMembershipCardKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.DeepLinkHandler;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;
import com.sollazo.mobileobservatorypro.presentation.components.MOObjectTypeSelectionItem;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWayImageType;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigationPreset;
import com.sollazo.mobileobservatorypro.rating.RateAppManager;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.joda.time.base.AbstractDateTime;

import timber.log.Timber;

/**
 * Creators must pair each kind with a receiver and argument of exactly the types its branch casts
 * to, otherwise invoke fails with ClassCastException; any kind outside 0 to 28 lands in the
 * default branch.
 */
public final class ContinuationTask implements Function0 {
    /**
     * Selects the switch branch in invoke and is fixed for the lifetime of the instance.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ContinuationTask(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fills the same fields as the other constructor, with the receiver typed as a Function1; only
     * the parameter order differs.
     */
    public ContinuationTask(int kind, Object argument, Function1 receiver) {
        this.kind = kind;
        this.argument = argument;
        this.receiver = receiver;
    }

    // Runs the action selected by kind on the captured receiver and argument.
    @Override
    public final Object invoke() {
        // Each case ends in its own return (kind 18 returns from inside its retry loop), so no
        // case falls through into the next.
        switch (this.kind) {
            // Kinds 0, 1, 3, 5, 19 and 28 only hand the captured argument, or fields of it, to the
            // receiver callback.
            case 0:
                Function1 function1 = (Function1) this.receiver;
                LunarFeatureIllumination illumination = (LunarFeatureIllumination) this.argument;
                float imageSize = LunarTerminatorCardKt.ImageSize;
                function1.invoke(illumination);
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = (Function1) this.receiver;
                CelestialCalendarDay day = (CelestialCalendarDay) this.argument;
                int i2 = MOCelestialCalendarCardKt.noFlags;
                function12.invoke(day);
                return Unit.INSTANCE;
            case 2:
                DatePickerState kt_datePickerState = (DatePickerState) this.argument;
                Function1 function13 = (Function1) this.receiver;
                Number selectedMillis = kt_datePickerState.j();
                if (selectedMillis != null) {
                    // The picker reports the selected day as UTC midnight, so the instant is
                    // converted in UTC to keep that date. When the picker value is null,
                    // the callback is not called.
                    function13.invoke(Instant.ofEpochMilli(selectedMillis.longValue()).atZone(ZoneOffset.UTC).toLocalDate());
                }
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.receiver).invoke(((MOObjectTypeSelectionItem) this.argument).value);
                return Unit.INSTANCE;
            case 4:
                MOSegment segment = (MOSegment) this.argument;
                Function1 function14 = (Function1) this.receiver;
                // Disabled segments are ignored: the callback receives the id only while enabled
                // is true.
                if (segment.enabled) {
                    function14.invoke(segment.id);
                }
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.receiver).invoke((Float) this.argument);
                return Unit.INSTANCE;
            case 6:
                TimePickerState timePickerState = (TimePickerState) this.argument;
                Function1 function15 = (Function1) this.receiver;
                // LocalTime.of takes an hour and then a minute and throws DateTimeException when
                // either is out of range, so g() must be within 0 to 23 and e() within 0 to 59.
                function15.invoke(LocalTime.of(timePickerState.g(), timePickerState.e()));
                return Unit.INSTANCE;
            case 7:
                int yearValue = ((MutableIntState) this.receiver).e();
                int monthValue = ((MutableIntState) this.argument).e();
                Calendar calendar = Calendar.getInstance();
                // Calendar months start at 0, so the stored month is shifted down by one; the day
                // is pinned to 1 so that the date set is valid for every month.
                calendar.set(yearValue, monthValue - 1, 1);
                // Calendar field 5 is DAY_OF_MONTH, so this returns the length of the chosen
                // month: a leap year with month state 2 gives 29, and month state 4 gives 30.
                return Integer.valueOf(calendar.getActualMaximum(5));
            case 8:
                MilkyWaySettingsViewModel milkyWaySettingsViewModel = (MilkyWaySettingsViewModel) this.receiver;
                MilkyWayImageType milkyWayImageType = (MilkyWayImageType) this.argument;
                int i3 = MilkyWaySettingsDialogKt.DefaultValue;
                MutableStateFlow stateFlow = milkyWaySettingsViewModel.mutableState;
                // Publishes a copy of the current state carrying the chosen image type before
                // anything is persisted, so the index and key below are read from the updated
                // state.
                stateFlow.setValue(MilkyWaySettingsState.copy((MilkyWaySettingsState) stateFlow.getValue(), false, 0, milkyWayImageType, false, false, null, 507));
                int index = MilkyWaySettingsViewModel.toPreferenceIndex(milkyWayImageType, ((MilkyWaySettingsState) stateFlow.getValue()).isAdditionalImagesDownloaded);
                // The key depends on the downloaded flag, so one index value is stored under one
                // of two keys, and toPreferenceIndex is given the same flag.
                String str = ((MilkyWaySettingsState) stateFlow.getValue()).isAdditionalImagesDownloaded
                        ? SkyViewPreferenceSpinnerItem.MilkyWayImageDownload1.getPreferenceKey()
                        : SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload.getPreferenceKey();
                SharedPreferences.Editor edit = milkyWaySettingsViewModel.preferences.edit();
                edit.putInt(str, index);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so this handler does not block on I/O.
                edit.apply();
                return Unit.INSTANCE;
            case 9:
                State state = (MutableState) this.receiver;
                NavigateViewModel navigateViewModel = (NavigateViewModel) this.argument;
                SkyViewOpenGL skyViewOpenGL = (SkyViewOpenGL) state.getValue();
                // Nothing is saved when the GL view is not yet in the state or reports no camera
                // position; otherwise the three components of the triple are passed in order.
                if (skyViewOpenGL != null) {
                    Triple<Float, Float, Float> currentCameraPosition = skyViewOpenGL.getCurrentCameraPosition();
                    if (currentCameraPosition != null) {
                        navigateViewModel.saveDefaultView(currentCameraPosition.n.floatValue(), currentCameraPosition.o.floatValue(), currentCameraPosition.p.floatValue());
                    }
                }
                return Unit.INSTANCE;
            case 10:
                SolarSystem3DViewModel solarSystem3DViewModel = (SolarSystem3DViewModel) this.receiver;
                ObservationStateModel observationStateModel = (ObservationStateModel) this.argument;
                MutableStateFlow<SolarSystem3DUiState> stateFlow2 = solarSystem3DViewModel.mutableUiState;
                try {
                    // The new lock value is computed once, before the loop, from the state seen at
                    // that moment; a retry after a lost compareAndSet reuses it instead of
                    // negating the fresher value.
                    boolean locked = !((SolarSystem3DUiState) stateFlow2.getValue()).isObjectLocked;
                    SolarSystem3DUiState value;
                    SolarSystem3DUiState updated;
                    // The copy is rebuilt from the latest value until compareAndSet succeeds, so a
                    // concurrent write to another field of the state is not overwritten.
                    do {
                        value = stateFlow2.getValue();
                        updated = SolarSystem3DUiState.copy(value, null, 0L, false, false, null, false, false, false, false, null, false, false, false, false, false, false, false, 0.0f, false, false, 0, 0, 0.0f, 0.0f, false, 0, false, false, false, false, false, false, null, locked, false, false, -1, 479);
                    } while (!stateFlow2.compareAndSet(value, updated));
                    Timber.Forest forest2 = Timber.a;
                    forest2.l("SolarSystem3DViewModel");
                    forest2.b("Object lock: " + locked);
                } catch (Exception e) {
                    Timber.Forest forest3 = Timber.a;
                    forest3.l("SolarSystem3DViewModel");
                    forest3.c("Failed to toggle object lock", e);
                }
                // This toggle sits outside the try, so the observation model is flipped even when
                // the view-model update threw, and it negates its own objectLocked flag rather
                // than copying locked.
                if (observationStateModel != null) {
                    observationStateModel.setObjectLocked(!observationStateModel.objectLocked);
                }
                return Unit.INSTANCE;
            case 11:
                SelectedSolarSystemObject selectedSolarSystemObject = (SelectedSolarSystemObject) this.receiver;
                NavHostController navHostController = (NavHostController) this.argument;
                // With no selected object the handler does nothing.
                if (selectedSolarSystemObject != null) {
                    // Each part is percent-encoded so reserved characters in an id or name cannot
                    // split the route: a name such as "Saturn & Moons" becomes
                    // "Saturn%20%26%20Moons".
                    String encode = Uri.encode(selectedSolarSystemObject.objectId);
                    String encode2 = Uri.encode(selectedSolarSystemObject.name);
                    String encode3 = Uri.encode("SolarSystem");
                    String route = "create_observation_log/" + encode + "?objectName=" + encode2 + "&objectType=" + encode3;
                    NavController.f(navHostController, route);
                }
                return Unit.INSTANCE;
            // The opt-out flag and a schema value of 1 are written together in one apply, and the
            // prompt state is set to null only after that.
            case 12:
                RateAppManager rateAppManager = (RateAppManager) this.receiver;
                MutableState mutableState = (MutableState) this.argument;
                SharedPreferences preferences = rateAppManager.a();
                SharedPreferences.Editor edit2 = preferences.edit();
                edit2.putBoolean("never_ask_again", true);
                edit2.putInt("permanent_choice_schema", 1);
                edit2.apply();
                Timber.Forest forest4 = Timber.a;
                forest4.l("RateAppManager");
                forest4.b("Automatic rating prompts permanently suppressed");
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 13:
                AnalyticsManager analyticsManager = (AnalyticsManager) this.receiver;
                DeepLinkHandler handler = (DeepLinkHandler) this.argument;
                // The dismissal is passed to analyticsManager.a before the pending scene is
                // cleared; when handler is null only the analytics call runs.
                analyticsManager.a("scene_import_action", MapsKt.mapOf(new Pair("action", "scene_import_dismissed"), new Pair("share_source", "deep_link")));
                if (handler != null) {
                    handler.pendingSceneId.setValue(null);
                }
                return Unit.INSTANCE;
            case 14:
                FirstInstallWelcomeManager firstInstallWelcomeManager = (FirstInstallWelcomeManager) this.receiver;
                MutableState mutableState2 = (MutableState) this.argument;
                UiHelpers.putBooleanPref(firstInstallWelcomeManager.prefs, "has_shown_welcome", true);
                Timber.Forest forest5 = Timber.a;
                forest5.l("FirstInstallWelcome");
                forest5.b("Marked first-install welcome as shown");
                // The preference is written before the dialog state turns false, so a dialog
                // dismissed here is already recorded as shown.
                mutableState2.setValue(Boolean.FALSE);
                forest5.l("ComposeNavigationActivity");
                forest5.b("First-install welcome dialog dismissed");
                return Unit.INSTANCE;
            case 15:
                WhatsNewManager whatsNewManager = (WhatsNewManager) this.receiver;
                MutableState showWhatsNew = (MutableState) this.argument;
                // Marks the notice as shown before hiding it, in the same order as kind 14.
                whatsNewManager.markAsShown();
                showWhatsNew.setValue(Boolean.FALSE);
                Timber.Forest forest12 = Timber.a;
                forest12.l("ComposeNavigationActivity");
                forest12.b("What's New dialog dismissed");
                return Unit.INSTANCE;
            case 16:
                JDPositionManager positionManager = (JDPositionManager) this.receiver;
                MutableState mutableState3 = (MutableState) this.argument;
                // The lock flag is set and TRUE is passed to holdActiveData.i before the dialog
                // state is cleared, so the lock is in place by the time the UI reacts.
                positionManager.externallyLocked = true;
                positionManager.holdActiveData.i(Boolean.TRUE);
                Timber.Forest forest6 = Timber.a;
                forest6.l("JDPositionManager");
                forest6.b("External lock acquired - time/location mutations blocked");
                mutableState3.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                State state2 = (MutableState) this.receiver;
                SolarSystem3DViewModel solarSystem3DViewModel2 = (SolarSystem3DViewModel) this.argument;
                NewSolarSystemOpenGLView view = (NewSolarSystemOpenGLView) state2.getValue();
                // When the GL view exists it re-centers itself; only when there is no view does
                // the view model receive a fixed CameraState, with true as the second argument.
                if (view != null) {
                    view.centerSun();
                } else {
                    solarSystem3DViewModel2.getClass();
                    // The outer catch covers the logging call and the inner one covers only the
                    // camera update, so a failed update is logged as a reset failure and never
                    // propagates.
                    try {
                        Timber.Forest forest7 = Timber.a;
                        forest7.l("SolarSystem3DViewModel");
                        forest7.b("Centering camera on sun");
                        try {
                            solarSystem3DViewModel2.updateCameraState(new CameraState(0.0f, 90.0f, 2000.0f, 0.0f, 0.0f, 0.0f, 45.0f), true);
                        } catch (Exception e2) {
                            Timber.Forest forest8 = Timber.a;
                            forest8.l("SolarSystem3DViewModel");
                            forest8.c("Failed to reset camera to defaults", e2);
                        }
                    } catch (Exception e3) {
                        Timber.Forest forest9 = Timber.a;
                        forest9.l("SolarSystem3DViewModel");
                        forest9.c("Failed to center sun view", e3);
                    }
                }
                return Unit.INSTANCE;
            case 18:
                StartupLocationViewModel startupLocationViewModel = (StartupLocationViewModel) this.receiver;
                NavHostController controller = (NavHostController) this.argument;
                MutableStateFlow mutableStateFlow = startupLocationViewModel.mutableUiState;
                // Retries until compareAndSet succeeds on the latest value, then passes the route
                // "location" and an ActionDispatcher of kind 18 to controller.e once per
                // invocation.
                while (true) {
                    Object value2 = mutableStateFlow.getValue();
                    Object current = value2;
                    if (mutableStateFlow.compareAndSet(value2, StartupLocationUiState.copy((StartupLocationUiState) current, false, false, false, 5))) {
                        controller.e("location", new ActionDispatcher(18));
                        return Unit.INSTANCE;
                    }
                }
            case 19:
                ((Function1) this.receiver).invoke((NavigationPreset) this.argument);
                return Unit.INSTANCE;
            case 20:
                DrawerState drawerState = (DrawerState) this.receiver;
                MutableFloatState mutableFloatState = (MutableFloatState) this.argument;
                float f = NavigationDrawerKt.a;
                float minOffset = mutableFloatState.a();
                // Turns the value from drawerState.c.e() into a fraction between minOffset and 0,
                // clamped to 0..1: with minOffset -300, a value of -150 gives (-150 + 300) / 300 =
                // 0.5, -300 gives 0 and 0 gives 1.
                return Float.valueOf(RangesKt.coerceIn((drawerState.c.e() - minOffset) / (0.0f - minOffset), 0.0f, 1.0f));
            case 21:
                float f2 = NavigationDrawerKt.a;
                // Creates a new DrawerState from the DrawerValue held in argument and the receiver
                // callback.
                return new DrawerState((DrawerValue) this.argument, (Function1) this.receiver);
            case 22:
                NetworkStatusService networkStatusService = (NetworkStatusService) this.receiver;
                Object callback = this.argument;
                networkStatusService.connectivityManager.unregisterNetworkCallback((NetworkStatusService$observeNetworkStatus$1$networkCallback$1) callback);
                return Unit.INSTANCE;
            case 23:
                NextFrameEndCallbackQueue nextFrameEndCallbackQueue = (NextFrameEndCallbackQueue) this.receiver;
                Function0 function0 = (Function0) this.argument;
                // The wrapped function runs only when a.get() returns 0; otherwise this call does
                // nothing.
                if (nextFrameEndCallbackQueue.a.get() == 0) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 24:
                ManagedActivityResultLauncher localManagedActivityResultLauncher = (ManagedActivityResultLauncher) this.receiver;
                NotificationsViewModel viewModel = (NotificationsViewModel) this.argument;
                int i4 = NotificationsBottomSheetKt.initialIndex;
                // This settings action asks the user to exempt an app from battery optimizations,
                // and the system reads which app from the package: URI set as the intent data,
                // here the view model's application package.
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                Uri uri = Uri.parse("package:" + viewModel.appContext.getPackageName());
                intent.setData(uri);
                localManagedActivityResultLauncher.launch(intent);
                return Unit.INSTANCE;
            case 25:
                ObjectDetailViewModel viewModel2 = (ObjectDetailViewModel) this.receiver;
                MutableIntState refreshTrigger = (MutableIntState) this.argument;
                viewModel2.isPaused = false;
                Timber.Forest forest10 = Timber.a;
                forest10.l("ObjectDetailViewModel");
                forest10.b("Screen resumed - will resume calculations for current tab if needed");
                // Calculations resume only when an object is loaded and no load is running, while
                // isPaused is cleared in every case.
                if (((ObjectDetailUiState) viewModel2.uiState.getValue()).celestialObject != null && !((ObjectDetailUiState) viewModel2.uiState.getValue()).isLoading) {
                    viewModel2.resumeCurrentTabCalculations();
                }
                // g receives e() plus one on every call, whether or not calculations resumed.
                refreshTrigger.g(refreshTrigger.e() + 1);
                return Unit.INSTANCE;
            case 26:
                MutableState mutableState4 = (MutableState) this.receiver;
                MutableIntState mutableIntState = (MutableIntState) this.argument;
                mutableState4.setValue(Boolean.FALSE);
                mutableIntState.g(mutableIntState.e() + 1);
                return Unit.INSTANCE;
            case 27:
                ObjectDetailViewModel viewModel3 = (ObjectDetailViewModel) this.receiver;
                String requestKey = (String) this.argument;
                AbstractDateTime dateTime = null;
                // Date and time both come from the position or both come from the current clock,
                // because each falls back on the same null check of dateTime.
                DatePosition position = viewModel3.observationModel.getDatePosition();
                if (position != null) {
                    dateTime = position.getDateTime();
                }
                MutableStateFlow pickerState = DateTimePickerState.pickerState;
                // Fall back to the current date and time when no position is set.
                LocalDate date = dateTime != null ? LocalDate.of(dateTime.r(), dateTime.p(), dateTime.i()) : LocalDate.now();
                LocalTime time = dateTime != null ? LocalTime.of(dateTime.l(), dateTime.o(), dateTime.q()) : LocalTime.now();
                // The picker is keyed by requestKey, and its result is routed through a
                // ViewModelCallback of kind 2 bound to this view model.
                DateTimePickerState.show(requestKey, date, time, new ViewModelCallback(viewModel3, 2));
                return Unit.INSTANCE;
            case 28:
                Function2 function2 = (Function2) this.receiver;
                ListMembership listMembership = (ListMembership) this.argument;
                int i7 = ObjectListMembershipCardKt.NoFlags;
                function2.invoke(listMembership.listId, listMembership.listType);
                return Unit.INSTANCE;
            // Covers every kind other than 0 to 28 and flips the filter's enabled flag.
            default:
                ObjectListViewModel viewModel4 = (ObjectListViewModel) this.receiver;
                Function0 searchAction = (Function0) this.argument;
                List observableTypes = ObjectListScreenKt.observableTypes;
                MutableStateFlow<FilterSettings> stateFlow3 = viewModel4.mutableFilterSettings;
                // The flag is negated from the latest value on each attempt, so two racing toggles
                // both take effect and cancel out.
                while (true) {
                    Object value3 = stateFlow3.getValue();
                    Object currentSettings = value3;
                    if (stateFlow3.compareAndSet(value3, FilterSettings.withEnabled((FilterSettings) currentSettings, !((FilterSettings) currentSettings).isEnabled))) {
                        break;
                    }
                }
                Timber.Forest forest11 = Timber.a;
                forest11.l("ObjectListViewModel");
                // The log reads the flow again, so it shows whatever value is current at logging
                // time.
                forest11.b(LogAndStringHelpers.concatWithBoolean("Filter toggled: enabled=", stateFlow3.getValue().isEnabled));
                // applyFilter runs after the new flag is stored, and searchAction runs last.
                viewModel4.applyFilter();
                searchAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
