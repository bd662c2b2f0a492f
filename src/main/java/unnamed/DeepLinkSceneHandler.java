/*
 * Holds eleven captured values and a kind, and on invoke either builds an object from them or runs
 * a deep-link scene import. Kind 0 casts all eleven to Function1 and hands them, in order, to a
 * new InputHandlerNode. Any other kind treats them as the import's collaborators. It clears the
 * pending deep link, logs an analytics event and converts the shared scene. It then saves the
 * current location into one state holder, applies the scene settings and navigates to the sky
 * view.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.google.maps.android.compose.InputHandlerNode;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableSceneKt;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.DeepLinkHandler;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.navigation.SavedSceneLocation;
import com.sollazo.mobileobservatorypro.navigation.SceneDeepLinkResult;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeepLinkSceneHandler implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Object eleventh;

    /**
     * The kind comes last here but is read first by invoke; which types the eleven values must
     * have depends on it.
     */
    public DeepLinkSceneHandler(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.eighth = obj8;
        this.ninth = obj9;
        this.tenth = obj10;
        this.eleventh = obj11;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.eleventh;
        Object obj2 = this.tenth;
        Object obj3 = this.ninth;
        Object obj4 = this.eighth;
        Object obj5 = this.seventh;
        Object obj6 = this.sixth;
        Object obj7 = this.fifth;
        Object obj8 = this.fourth;
        Object obj9 = this.third;
        Object obj10 = this.second;
        Object obj11 = this.first;
        switch (i) {
            case 0:
                // first becomes the first InputHandlerNode parameter and eleventh the last, so
                // swapping captured values swaps which handler goes where.
                return new InputHandlerNode((Function1) obj11, (Function1) obj10, (Function1) obj9, (Function1) obj8, (Function1) obj7, (Function1) obj6, (Function1) obj5, (Function1) obj4, (Function1) obj3, (Function1) obj2, (Function1) obj);
            default:
                // In this branch second must be an AnalyticsManager, third a
                // SceneDeepLinkResult.Success, ninth a NavHostController, and tenth and eleventh
                // MutableStates; a wrong type fails with ClassCastException.
                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) obj11;
                SceneDeepLinkResult sceneDeepLinkResult = (SceneDeepLinkResult) obj9;
                JDPositionManager jDPositionManager = (JDPositionManager) obj8;
                Context context = (Context) obj7;
                HorizonCoordinator horizonCoordinator = (HorizonCoordinator) obj6;
                PremiumStatusManager premiumStatusManager = (PremiumStatusManager) obj5;
                EventCenteringManager eventCenteringManager = (EventCenteringManager) obj4;
                NavHostController navHostController = (NavHostController) obj3;
                MutableState mutableState = (MutableState) obj2;
                MutableState mutableState2 = (MutableState) obj;
                final AnalyticsManager analyticsManager = (AnalyticsManager) obj10;
                // A null handler only skips this clearing step; the rest of the import still runs.
                if (deepLinkHandler != null) {
                    deepLinkHandler.pendingDeepLink.setValue(null);
                }
                analyticsManager.logEvent("scene_import_action", MapsKt.mapOf(new Pair("action", "scene_import_open"), new Pair("share_source", "deep_link")));
                // Any SceneDeepLinkResult other than Success throws here, after the pending link
                // was already cleared and the event logged.
                SkyViewScene skyViewScene = ShareableSceneKt.toSkyViewScene(((SceneDeepLinkResult.Success) sceneDeepLinkResult).shareableScene);
                DatePosition datePosition = jDPositionManager.getDatePositionCopy();
                // If the date position or its location is null, the tenth state keeps its old
                // value and the import goes on.
                if (datePosition != null) {
                    GeoLocation geoLocation = datePosition.getGeoLocation();
                    if (geoLocation != null) {
                        String timezoneID;
                        // A location with no timezone ID is saved with "UTC"; name, longitude,
                        // latitude and elevation are copied as returned.
                        mutableState.setValue(new SavedSceneLocation(geoLocation.getName(),
                                (timezoneID = geoLocation.getTimezoneID()) == null ? "UTC" : timezoneID,
                                geoLocation.getLongitudeDeg(), geoLocation.getLatitudeDeg(),
                                geoLocation.getElevation()));
                    }
                }
                // The premium flag is read at this moment, and the eleventh state is handed over
                // wrapped in a StateUpdater of kind 2.
                MobileObservatoryAppKt.applySceneSettings(skyViewScene, context, jDPositionManager, horizonCoordinator, premiumStatusManager.isPremium(), eventCenteringManager, new StateUpdater(mutableState2, 2));
                // Navigation runs last, so the sky_view route is opened only after the scene
                // settings were applied.
                NavController.f(navHostController, "sky_view");
                return Unit.INSTANCE;
        }
    }
}
