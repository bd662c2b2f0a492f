/*
 * Callback that imports a scene from a successful deep-link result. It clears the handler's
 * pending result, logs an import event, converts the shared scene to a SkyViewScene, and passes a
 * block built from the repository and that scene to BuildersKt.d. It then stores the current geo
 * location as a saved scene location and passes the scene, context, managers, premium flag and a
 * sceneState setter to applySceneSettings. Last, it calls NavController.f with "sky_view". The
 * same converted scene object goes to both the block and applySceneSettings.
 */
package com.sollazo.mobileobservatorypro.navigation;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableSceneKt;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.MutableStateSetter;

public final class SceneImportDeepLinkAction implements Function0 {

    public final AnalyticsManager $analyticsManager;
    public final DeepLinkHandler $deepLinkHandler;
    /**
     * Must be a SceneDeepLinkResult.Success when invoke runs; any other subtype makes the cast in
     * invoke throw ClassCastException.
     */
    public final SceneDeepLinkResult $deepLinkResult;
    public final CoroutineScope $coroutineScope;
    public final JDPositionManager $positionManager;
    public final Context $context;
    public final HorizonCoordinator $horizonCoordinator;
    public final PremiumStatusManager $premiumStatusManager;
    public final EventCenteringManager $eventCenteringManager;
    public final NavHostController $navController;
    public final SkyViewScenesRepository $sceneRepository;
    /**
     * Receives a SavedSceneLocation built from the current date position's geo location.
     */
    public final MutableState $savedLocation;
    public final MutableState $sceneState;

    public SceneImportDeepLinkAction(final DeepLinkHandler deepLinkHandler,
                                     final AnalyticsManager analyticsManager,
                                     final SceneDeepLinkResult deepLinkResult,
                                     final CoroutineScope coroutineScope,
                                     final JDPositionManager positionManager,
                                     final Context context,
                                     final HorizonCoordinator horizonCoordinator,
                                     final PremiumStatusManager premiumStatusManager,
                                     final EventCenteringManager eventCenteringManager,
                                     final NavHostController navController,
                                     final SkyViewScenesRepository sceneRepository,
                                     final MutableState savedLocation,
                                     final MutableState sceneState) {
        this.$deepLinkHandler = deepLinkHandler;
        this.$analyticsManager = analyticsManager;
        this.$deepLinkResult = deepLinkResult;
        this.$coroutineScope = coroutineScope;
        this.$positionManager = positionManager;
        this.$context = context;
        this.$horizonCoordinator = horizonCoordinator;
        this.$premiumStatusManager = premiumStatusManager;
        this.$eventCenteringManager = eventCenteringManager;
        this.$navController = navController;
        this.$sceneRepository = sceneRepository;
        this.$savedLocation = savedLocation;
        this.$sceneState = sceneState;
    }

    @Override
    public final Object invoke() {
        DeepLinkHandler deepLinkHandler = this.$deepLinkHandler;
        // The handler may be null; in that case no pending result is cleared, and the import still
        // goes ahead.
        if (deepLinkHandler != null) {
            deepLinkHandler.mutableResult.setValue(null);
        }
        // Logged before the cast, so the event is recorded even if the result is not a Success and
        // the cast then throws.
        this.$analyticsManager.logEvent("scene_import_action",
                MapsKt.mapOf(new Pair("action", "scene_import_save_open"), new Pair("share_source", "deep_link")));
        SkyViewScene scene = ShareableSceneKt.toSkyViewScene(((SceneDeepLinkResult.Success) this.$deepLinkResult).scene);
        CoroutineScope coroutineScope = this.$coroutineScope;
        SkyViewScenesRepository sceneRepository = this.$sceneRepository;
        MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$20$3$1$1 block =
                new MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$20$3$1$1(sceneRepository, scene, null);
        // Nothing below is made conditional on this block; the location, settings and navigation
        // steps follow at once.
        BuildersKt.d(coroutineScope, null, null, block, 3);
        JDPositionManager positionManager = this.$positionManager;
        DatePosition datePositionCopy = positionManager.getDatePositionCopy();
        // Each null check guards only this step: with no date position or no geo location,
        // savedLocation keeps its old value and the rest still runs.
        if (datePositionCopy != null) {
            GeoLocation geoLocation = datePositionCopy.getGeoLocation();
            if (geoLocation != null) {
                String timezoneID = geoLocation.getTimezoneID();
                SavedSceneLocation savedSceneLocation = new SavedSceneLocation(geoLocation.getName(),
                        timezoneID == null ? "UTC" : timezoneID, geoLocation.getLongitudeDeg(),
                        geoLocation.getLatitudeDeg(), geoLocation.getElevation());
                this.$savedLocation.setValue(savedSceneLocation);
            }
        }
        // Premium status is read when invoke runs, not at construction, so the current status is
        // used.
        boolean premium = this.$premiumStatusManager.isPremium();
        // Wraps sceneState and goes to applySceneSettings as its last argument.
        MutableStateSetter mutableStateSetter = new MutableStateSetter(this.$sceneState, 3);
        MobileObservatoryAppKt.applySceneSettings(scene, this.$context, positionManager, this.$horizonCoordinator,
                premium, this.$eventCenteringManager, mutableStateSetter);
        // Navigation comes last, after the saved location and scene settings have been written.
        NavController.f(this.$navController, "sky_view");
        return Unit.INSTANCE;
    }
}
