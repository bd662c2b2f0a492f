/*
 * Bundles many unrelated no-argument actions behind one Function0, so the same class can serve as
 * a lazy initializer, a toggle or a reset callback for different owners. The constructor fixes a
 * branch number and an owner object. invoke casts the owner to the type that branch expects, then
 * either builds and returns a value or changes the owner's state and returns Unit. Any kind that
 * matches no case, including negative values, falls to the default branch, which reads extraction
 * progress. If kind and owner don't match, the failure is a ClassCastException when invoke runs,
 * not when the instance is built.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.camera.camera2.adapter.PhysicalCameraInfoAdapter;
import androidx.camera.camera2.impl.CameraProperties;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.internal.NavControllerImpl;
import androidx.room.coroutines.PassthroughConnectionPool;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.UuidGenerator;
import com.google.maps.android.compose.MapApplier;
import com.google.maps.android.compose.MarkerState;
import com.ramcosta.composedestinations.scope.NavGraphBuilderDestinationScopeImpl;
import com.sollazo.backup.domain.model.RestoreProgress;
import com.sollazo.designsystem.theme.RedFilterState;
import com.sollazo.feature.events.presentation.EventsUiState;
import com.sollazo.feature.location.domain.model.TimeZoneMode;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.menu.data.datasource.MenuLocalDataSource;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination;
import com.sollazo.mobileobservatorypro.data.manager.VersionManager;
import com.sollazo.mobileobservatorypro.data.utils.NetworkUtils;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel;
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsViewModel;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorViewModel;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLArtificialSatelliteDots;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLEarth;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLPlanet;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLSmallBodyDots;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.eclipses.LunarEclipsesViewModel;
import com.sollazo.mobileobservatorypro.presentation.eclipses.SolarEclipsesViewModel;
import com.sollazo.mobileobservatorypro.rating.RateAppManager;
import com.sollazo.mobileobservatorypro.search.ObservatoriesSearchActivity;
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLRenderer;
import com.sollazo.mobileobservatorypro.utils.ContextExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import okhttp3.internal.ws.RealWebSocket;

import timber.log.Timber;

/** Shared no-argument callback; {@code kind} selects which action runs on {@code target}. */
public final class ActionDispatcher2 implements Function0 {
    /**
     * Chosen once at construction, so a given instance performs the same action on every invoke.
     */
    public final int kind;
    /**
     * Its required runtime type depends on kind: for example a LatLng for 0, a NavHostFragment for
     * 11 and a PolymorphicSerializer for 23.
     */
    public final Object target;

    /**
     * The arguments come as owner then kind, the reverse of the field order, and nothing checks
     * that the owner suits the kind.
     */
    public ActionDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unit stays the result for the branches that only have side effects (2, 4 to 6, 8, 10,
        // 14, 16, 21, 22 and 28).
        Object windows = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                windows = new MarkerState((LatLng) obj, null);
                break;
            case 1: {
                Context context = ((MenuLocalDataSource) obj).context;
                // Mode 0 is Context.MODE_PRIVATE, and the preferences object itself is returned so
                // the owner can obtain its menu store lazily.
                windows = context.getSharedPreferences("menu_prefs", 0);
                break;
            }
            case 2:
                ((HelpCenterViewModel) obj).queryState.setValue("");
                break;
            case 3: {
                VersionManager versionManager = (VersionManager) obj;
                // A missing key counts as a first install, so this returns true until something
                // stores false under is_first_install.
                windows = Boolean.valueOf(versionManager.defaultPreferences.getBoolean("is_first_install", true));
                break;
            }
            case 4: {
                LunarEclipsesViewModel lunarEclipsesViewModel = (LunarEclipsesViewModel) obj;
                MutableStateFlow mutableStateFlow = lunarEclipsesViewModel.mutableUiState;
                // The flipped flag is computed once, from a snapshot taken before the retry loop,
                // so a retry only re-applies this fixed value and does not flip it a second time.
                boolean showOnlyVisible = !((EventsUiState) mutableStateFlow.getValue()).showOnlyVisible;
                Timber.Forest forest = Timber.Forest;
                forest.b(StringBuilderUtils.logAndConcatBoolean(forest, "LunarEclipsesViewModel", "Toggling visibility filter to: ", showOnlyVisible));
                Object value;
                // This is a compareAndSet loop: it re-reads the latest state and copies it with
                // only the visibility flag replaced, and retries until no other writer changed the
                // flow in between, so concurrent edits to other fields are kept.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, EventsUiState.copy((EventsUiState) value, null, null, null, false, null, null, showOnlyVisible, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, false, null, null, null, null, false, null, null, null, null, -65, 31)));
                // Recalculation is requested only after the new filter value has been stored in
                // the flow.
                lunarEclipsesViewModel.triggerRecalculation();
                break;
            }
            case 5: {
                SolarEclipsesViewModel solarEclipsesViewModel = (SolarEclipsesViewModel) obj;
                MutableStateFlow mutableStateFlow2 = solarEclipsesViewModel.uiState;
                // This uses the same flip-once, then compare-and-set pattern as the lunar case,
                // here on the solar view model's uiState flow.
                boolean showOnlyVisible2 = !((EventsUiState) mutableStateFlow2.getValue()).showOnlyVisible;
                Timber.Forest forest2 = Timber.Forest;
                forest2.b(StringBuilderUtils.logAndConcatBoolean(forest2, "SolarEclipsesViewModel", "Toggling visibility filter to: ", showOnlyVisible2));
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, EventsUiState.copy((EventsUiState) value2, null, null, null, false, null, null, showOnlyVisible2, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, false, null, null, null, null, false, null, null, null, null, -65, 31)));
                solarEclipsesViewModel.triggerRecalculation();
                break;
            }
            case 6: {
                RedFilterState redFilterState = (RedFilterState) obj;
                // The current value is read through getEnabled, but the negated value is written
                // straight into the backing snapshot state, so Compose readers of that state see
                // the change.
                boolean enabled = !redFilterState.getEnabled();
                MutableState enabledState = redFilterState.enabledState;
                ((SnapshotMutableStateImpl) enabledState).setValue(Boolean.valueOf(enabled));
                break;
            }
            case 7:
                windows = ((ModalWideNavigationRailState) obj).b;
                break;
            case 8:
                ((DisposableHandle) obj).dispose();
                break;
            case 9: {
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
                windows = navBackStackEntry.u.b();
                break;
            }
            case 10:
                ((NavGraphBuilderDestinationScopeImpl) obj).c().a(((NavGraphBuilderDestinationScopeImpl) obj).a().u.a());
                break;
            case 11: {
                // Builds a NavHostController and wires it to this fragment in a fixed order:
                // lifecycle owner, view model store, navigators, restore of saved state,
                // registration of state providers, then graph inflation. The fragment must already
                // be attached; without a context the branch calls throwISE with that message and
                // yields null.
                NavHostFragment navHostFragment = (NavHostFragment) obj;
                NavHostFragment.Companion companion = NavHostFragment.Companion;
                Context context = navHostFragment.getContext();
                if (context == null) {
                    DeviceSurfaceProvider.throwISE("NavController cannot be created before the fragment is attached");
                    windows = null;
                } else {
                    NavHostController navHostController = new NavHostController(context);
                    navHostController.l(navHostFragment);
                    ViewModelStore viewModelStore = navHostFragment.getViewModelStore();
                    // getClass on the store turns a null store into an immediate
                    // NullPointerException before it reaches the controller.
                    viewModelStore.getClass();
                    navHostController.m(viewModelStore);
                    NavControllerImpl navControllerImpl = navHostController.b;
                    // Both navigators are built on the child fragment manager, so their
                    // destinations live inside this host. The dialog navigator is added first.
                    navControllerImpl.t.a(new DialogFragmentNavigator(Objects.requireNonNull(navHostFragment.requireContext()), Objects.requireNonNull(navHostFragment.getChildFragmentManager())));
                    // For the container id, the host's own id is used unless it is 0 or -1
                    // (View.NO_ID). In that case the app's nav_host_fragment_container id is used
                    // instead, as happens for a host added without an id.
                    navControllerImpl.t.a(new FragmentNavigator(Objects.requireNonNull(navHostFragment.requireContext()), Objects.requireNonNull(navHostFragment.getChildFragmentManager()), navHostFragment.getId() != 0 && navHostFragment.getId() != -1 ? navHostFragment.getId() : com.sollazo.mobileobservatory.R.id.nav_host_fragment_container));
                    // Controller state saved under this key is restored before the provider below
                    // is registered for the same key, so a recreated fragment gets back its
                    // earlier back stack.
                    Bundle savedControllerState = navHostFragment.getSavedStateRegistry().a("android-support-nav:fragment:navControllerState");
                    if (savedControllerState != null) {
                        Bundle bundle = savedControllerState;
                        navHostController.j(bundle);
                    }
                    // Registering the provider makes the controller's current state get saved
                    // under the same key, ready for the next restore.
                    navHostFragment.getSavedStateRegistry().c("android-support-nav:fragment:navControllerState", new SavedStateProviderAdapter(navHostController, 3));
                    Bundle savedGraphState = navHostFragment.getSavedStateRegistry().a("android-support-nav:fragment:graphId");
                    if (savedGraphState != null) {
                        Bundle bundle2 = savedGraphState;
                        // A graph id saved by an earlier instance is stored on the fragment and
                        // takes priority over the id in the arguments, which is read further down.
                        navHostFragment.p = bundle2.getInt("android-support-nav:fragment:graphId");
                    }
                    navHostFragment.getSavedStateRegistry().c("android-support-nav:fragment:graphId", new SavedStateProviderAdapter(navHostFragment, 4));
                    int i = 0;
                    // Graph choice: a restored id is inflated with no start arguments. Otherwise
                    // the id and start-destination bundle come from the arguments. If both ids are
                    // 0, the controller is returned with no graph set.
                    if (navHostFragment.p != 0) {
                        int i2 = navHostFragment.p;
                        NavInflater navInflater = (NavInflater) navHostController.h.getValue();
                        navControllerImpl.u(navInflater.b(i2), null);
                    } else {
                        Bundle arguments = navHostFragment.getArguments();
                        if (arguments != null) {
                            i = arguments.getInt("android-support-nav:fragment:graphId");
                        }
                        Bundle startDestinationArgs = arguments != null ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                        if (i != 0) {
                            NavInflater navInflater = (NavInflater) navHostController.h.getValue();
                            navControllerImpl.u(navInflater.b(i), startDestinationArgs);
                        }
                    }
                    windows = navHostController;
                }
                break;
            }
            case 12:
                windows = NavigationDestination.resolveFragmentId((NavigationDestination) obj);
                break;
            case 13: {
                // getSystemService can return null; getClass on the result makes a null value fail
                // here with a NullPointerException rather than being returned as a
                // ConnectivityManager.
                Object systemService = ((NetworkUtils) obj).context.getSystemService("connectivity");
                systemService.getClass();
                windows = (ConnectivityManager) systemService;
                break;
            }
            case 14: {
                NewSolarSystemOpenGLView.SolarSystemOpenGLRenderer renderer = (NewSolarSystemOpenGLView.SolarSystemOpenGLRenderer) obj;
                NewSolarSystemOpenGLView newSolarSystemOpenGLView = renderer.this$0;
                Coordinates3D coordinates3D = newSolarSystemOpenGLView.coordCenter;
                // The pick pass draws only when the view has a center coordinate; without one,
                // nothing is drawn and Unit is returned.
                if (coordinates3D != null) {
                    // Pick size is density times 2 times pointSize. For example, density 3 and
                    // pointSize 4 give 24.
                    float f = newSolarSystemOpenGLView.density * 2.0f * newSolarSystemOpenGLView.pointSize;
                    // Small-body dots take part in picking when either minor planets or comets are
                    // shown, and only if the dot renderer exists.
                    if (newSolarSystemOpenGLView.showMinorPlanets || newSolarSystemOpenGLView.showComets) {
                        OpenGLSmallBodyDots openGLSmallBodyDots = newSolarSystemOpenGLView.smallBodyDots;
                        if (openGLSmallBodyDots != null) {
                            openGLSmallBodyDots.drawForPick(coordinates3D.x, coordinates3D.y, coordinates3D.z, 1000000, f, renderer.getPickMatrix());
                        }
                    }
                    if (newSolarSystemOpenGLView.showArtificialSatellites) {
                        // Collects the OpenGLEarth entries and keeps the first one, which supplies
                        // the position and radius for the satellite pick pass.
                        ArrayList<OpenGLPlanet> arrayList = newSolarSystemOpenGLView.openGLPlanets;
                        OpenGLPlanet openGLPlanet = null;
                        if (arrayList != null) {
                            ArrayList earths = new ArrayList<>();
                            int size = arrayList.size();
                            for (int index = 0; index < size; index++) {
                                Object candidate = arrayList.get(index);
                                if (candidate instanceof OpenGLEarth) {
                                    earths.add(candidate);
                                }
                            }
                            openGLPlanet = (OpenGLEarth) CollectionsKt.firstOrNull(earths);
                        }
                        double[] position = openGLPlanet != null ? openGLPlanet.getPosition() : null;
                        OpenGLArtificialSatelliteDots openGLArtificialSatelliteDots = newSolarSystemOpenGLView.satelliteDots;
                        if (openGLArtificialSatelliteDots != null) {
                            // Missing Earth coordinates fall back to the origin.
                            Double earthX = position != null ? ArraysKt.getOrNull(position, 0) : null;
                            Double earthY = position != null ? ArraysKt.getOrNull(position, 1) : null;
                            Double earthZ = position != null ? ArraysKt.getOrNull(position, 2) : null;
                            // When there is no Earth entry, the radius argument is also 0,
                            // alongside the origin coordinates.
                            openGLArtificialSatelliteDots.drawForPick(coordinates3D.x, coordinates3D.y, coordinates3D.z, earthX != null ? earthX.doubleValue() : 0.0d, earthY != null ? earthY.doubleValue() : 0.0d, earthZ != null ? earthZ.doubleValue() : 0.0d, openGLPlanet != null ? openGLPlanet.getRadius() : 0.0f, newSolarSystemOpenGLView.showSatelliteSunlightBrightness, 0, f);
                        }
                    }
                }
                break;
            }
            case 15: {
                Context context2 = ((NotificationPreferencesRepository) obj).context;
                // Preferences come from the repository's context through getSafePreferences, and
                // that object is returned.
                windows = ContextExtensionsKt.getSafePreferences(context2);
                break;
            }
            case 16:
                ((NotificationsViewModel) obj).onDismiss();
                break;
            case 17:
                windows = ObservatoriesSearchActivity.createSearchController((ObservatoriesSearchActivity) obj);
                break;
            case 18: {
                ObservingPlanGeneratorViewModel observingPlanGeneratorViewModel = (ObservingPlanGeneratorViewModel) obj;
                // The result stays null when there is no date position or when the position has no
                // geo location.
                windows = null;
                DatePosition datePosition = observingPlanGeneratorViewModel.jdPositionManager.getDatePosition();
                if (datePosition != null) {
                    GeoLocation geoLocation = datePosition.getGeoLocation();
                    if (geoLocation != null) {
                        String timezoneID = geoLocation.getTimezoneID();
                        // A null timezone id, one for which StringsKt.A holds, or the NOTIMEZONE
                        // marker is replaced by UTC.
                        if (timezoneID == null || StringsKt.A(timezoneID) || timezoneID.equals("NOTIMEZONE")) {
                            timezoneID = "UTC";
                        }
                        String name = geoLocation.getName();
                        // A name for which StringsKt.A holds, or the literal "...", is replaced by
                        // the localized CurrentLocation string.
                        if (StringsKt.A(name) || name.equals("...")) {
                            name = observingPlanGeneratorViewModel.context.getString(com.sollazo.mobileobservatory.R.string.CurrentLocation);
                        }
                        String country = geoLocation.getCountry();
                        // The country is passed as null when StringsKt.A holds for it, and
                        // otherwise as it stands.
                        String countryOrNull = !StringsKt.A(country) ? country : null;
                        TimeZoneMode timeZoneMode = geoLocation.getTimeZoneMode();
                        // The location's id, coordinates, elevation and time zone mode are copied
                        // into the new UserLocation, together with the name, country and timezone
                        // id adjusted above.
                        windows = new UserLocation(geoLocation.getId(), name, geoLocation.getLatitudeDeg(), geoLocation.getLongitudeDeg(), geoLocation.getElevation(), null, countryOrNull, timezoneID, timeZoneMode, true, null, null, false, false, null, null, null, null, 261152, null);
                    }
                }
                break;
            }
            case 19: {
                PassthroughConnectionPool passthroughConnectionPool = (PassthroughConnectionPool) obj;
                windows = passthroughConnectionPool.n.a(passthroughConnectionPool.o);
                break;
            }
            case 20: {
                Camera2CameraInfo.Companion companion2 = Camera2CameraInfo.Companion;
                CameraProperties cameraProperties = ((PhysicalCameraInfoAdapter) obj).n;
                companion2.getClass();
                windows = new Camera2CameraInfo(cameraProperties, null);
                break;
            }
            case 21: {
                PlanisphereLandscapeSettingsViewModel planisphereLandscapeSettingsViewModel = (PlanisphereLandscapeSettingsViewModel) obj;
                Timber.Forest forest = Timber.Forest;
                // Runs after a successful landscape image download: it logs the event and writes a
                // copy of the current settings state back to uiState.
                forest.b("Landscape images downloaded successfully");
                planisphereLandscapeSettingsViewModel.uiState.setValue(LandscapeSettingsState.copy(planisphereLandscapeSettingsViewModel.currentState(), false, null, false, false, false, false, false, null, false, null, 32759));
                break;
            }
            case 22: {
                SkyViewPlanisphereOpenGLRenderer skyViewPlanisphereOpenGLRenderer = (SkyViewPlanisphereOpenGLRenderer) obj;
                // Stopping the fling and marking the touch inactive comes first, so an ongoing
                // gesture can't move the view after the reset. Then the pan is zeroed, the default
                // zoom is restored and updateView redraws.
                skyViewPlanisphereOpenGLRenderer.activity.flingAnimator.cancel();
                skyViewPlanisphereOpenGLRenderer.activity.touchState.isActive = false;
                skyViewPlanisphereOpenGLRenderer.offsetX = 0.0f;
                skyViewPlanisphereOpenGLRenderer.offsetY = 0.0f;
                skyViewPlanisphereOpenGLRenderer.zoom = skyViewPlanisphereOpenGLRenderer.defaultZoom;
                skyViewPlanisphereOpenGLRenderer.updateView();
                break;
            }
            case 23: {
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) obj;
                KClass kClass = polymorphicSerializer.a;
                PolymorphicKind polymorphicKind = PolymorphicKind.OPEN.INSTANCE;
                // The builder callback is another instance of this dispatcher family with kind 23
                // on the same serializer. The open polymorphic descriptor built here is then
                // linked to the serializer's base class through ContextAwareKt.b.
                MultiActionFunction multiActionFunction = new MultiActionFunction(polymorphicSerializer, 23);
                windows = ContextAwareKt.b(SerialDescriptorsKt.e("kotlinx.serialization.Polymorphic", polymorphicKind, new SerialDescriptor[0], multiActionFunction), kClass);
                break;
            }
            case 24: {
                // The file comes from the FileSupplier owner and must have the preferences_pb
                // extension, meaning the part StringsKt.Y takes after '.'. If it matches, the
                // absolute file is returned; otherwise throwIllegalStateWithValue is called with
                // the file and the message parts, and the result is null.
                File file = (File) ((FileSupplier) obj).invoke();
                String name = file.getName();
                // getClass makes a null name fail here with a NullPointerException before the
                // extension check.
                name.getClass();
                if (StringsKt.Y('.', name, "").equals("preferences_pb")) {
                    windows = file.getAbsoluteFile();
                } else {
                    FunctionDispatcher.throwIllegalStateWithValue(file, "File extension for file: ", " does not match required extension for Preferences file: preferences_pb");
                    windows = null;
                }
                break;
            }
            case 25:
                windows = ProcessDataManagerImpl.c((UuidGenerator) obj);
                break;
            case 26: {
                Context context3 = ((RateAppManager) obj).appContext;
                // Mode 0 is Context.MODE_PRIVATE; the rate-app store is built from the application
                // context and returned.
                windows = context3.getSharedPreferences("rate_app_prefs", 0);
                break;
            }
            case 27: {
                RealWebSocket realWebSocket = (RealWebSocket) obj;
                List list = RealWebSocket.t;
                realWebSocket.getClass();
                throw null;
            }
            case 28:
                ((MapApplier) obj).l();
                break;
            default:
                // Every kind above 28, and any negative kind, lands here and returns the progress
                // value of the Extracting owner.
                windows = ((RestoreProgress.Extracting) obj).progress;
                break;
        }
        return windows;
    }
}
