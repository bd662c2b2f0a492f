/*
 * Re-runs the MobileObservatoryApp composable with exactly the arguments captured when the
 * instance was built. The constructor stores twenty-four dependencies, three changed-flag words
 * and one defaults mask. invoke, given a Composer, passes them all back in the same positional
 * order and rewrites the flag words through RecomposeScopeImplKt.updateChangedFlags. Nothing is
 * reassigned after construction, so repeated invocations repeat the same call with the same
 * objects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.common.managers.SolarSystem3DCenteringManager;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator;
import com.sollazo.mobileobservatorypro.data.manager.FirstInstallWelcomeManager;
import com.sollazo.mobileobservatorypro.data.manager.VersionManager;
import com.sollazo.mobileobservatorypro.data.manager.WhatsNewManager;
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator;
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager;
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEventManager;
import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository;
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase;
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.DeepLinkHandler;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.rating.RateAppManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MobileObservatoryAppContent implements Function2 {
    /**
     * The dependency fields from here through $onRouteCallback mirror MobileObservatoryApp's
     * parameter order one for one, and invoke passes them positionally. Reordering fields,
     * constructor parameters or call arguments without changing the others compiles wherever types
     * coincide and silently swaps values.
     */
    public final JDPositionManager $positionManager;
    public final EventCenteringManager $eventCenteringManager;
    public final SolarSystem3DCenteringManager $solarSystemCenteringManager;
    public final AnalyticsManager $analyticsManager;
    public final MobileObservatoryNavigator $navigator;
    public final AutoUpdateEventManager $autoUpdateEventManager;
    public final FirstLaunchDownloadsEventManager $firstLaunchDownloadsEventManager;
    public final VersionManager $versionManager;
    public final IssNotificationPreferencesRepository $issNotificationPreferencesRepository;
    public final NotificationPreferencesRepository $notificationPreferencesRepository;
    public final AuroraNotificationPreferencesRepository $auroraNotificationPreferencesRepository;
    public final XrayFlareNotificationPreferencesRepository $xrayFlareNotificationPreferencesRepository;
    public final RateAppManager $rateAppManager;
    public final PremiumStatusManager $premiumStatusManager;
    public final PremiumNavigationGate $premiumNavigationGate;
    public final HorizonCoordinator $horizonCoordinator;
    public final WhatsNewManager $whatsNewManager;
    public final FirstInstallWelcomeManager $firstInstallWelcomeManager;
    /**
     * This is one of two Function1 fields. It is the nineteenth argument and $onRouteCallback is
     * the twenty-fourth, and the compiler cannot tell the two apart if they are swapped.
     */
    public final Function1 $onEventCallback;
    /**
     * The same MutableStateFlow instance is forwarded on each run, so values emitted into it
     * elsewhere are seen by the re-run composable.
     */
    public final MutableStateFlow $skyViewIntentStateFlow;
    public final DeepLinkHandler $deepLinkHandler;
    public final SkyViewScenesRepository $skyViewScenesRepository;
    public final ResolveGotoTargetsUseCase $resolveGotoTargetsUseCase;
    public final Function1 $onRouteCallback;
    /**
     * First of three changed-flag words. Compose packs three bits per parameter, ten parameters
     * per word, so twenty-four parameters need three words. The low bit of this first word carries
     * the force flag that invoke sets.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    /**
     * Bitmask of parameters that took default values; it is passed through untouched, unlike the
     * three changed words.
     */
    public final int $$default;

    /**
     * Every argument is stored as received, with no copying or validation, so any null handling
     * happens inside MobileObservatoryApp.
     */
    public MobileObservatoryAppContent(JDPositionManager jDPositionManager, EventCenteringManager eventCenteringManager, SolarSystem3DCenteringManager solarSystem3DCenteringManager, AnalyticsManager analyticsManager, MobileObservatoryNavigator mobileObservatoryNavigator, AutoUpdateEventManager autoUpdateEventManager,
                                     FirstLaunchDownloadsEventManager firstLaunchDownloadsEventManager, VersionManager versionManager, IssNotificationPreferencesRepository issNotificationPreferencesRepository, NotificationPreferencesRepository notificationPreferencesRepository,
                                                                  AuroraNotificationPreferencesRepository auroraNotificationPreferencesRepository, XrayFlareNotificationPreferencesRepository xrayFlareNotificationPreferencesRepository, RateAppManager rateAppManager,
                                                                  PremiumStatusManager premiumStatusManager, PremiumNavigationGate premiumNavigationGate, HorizonCoordinator horizonCoordinator,
                                                                  WhatsNewManager whatsNewManager, FirstInstallWelcomeManager firstInstallWelcomeManager, Function1 onEventCallback,
                                                                  MutableStateFlow mutableStateFlow, DeepLinkHandler deepLinkHandler, SkyViewScenesRepository skyViewScenesRepository,
                                                                  ResolveGotoTargetsUseCase resolveGotoTargetsUseCase, Function1 onRouteCallback, int changed, int changed1, int changed2, int defaults) {
        this.$positionManager = jDPositionManager;
        this.$eventCenteringManager = eventCenteringManager;
        this.$solarSystemCenteringManager = solarSystem3DCenteringManager;
        this.$analyticsManager = analyticsManager;
        this.$navigator = mobileObservatoryNavigator;
        this.$autoUpdateEventManager = autoUpdateEventManager;
        this.$firstLaunchDownloadsEventManager = firstLaunchDownloadsEventManager;
        this.$versionManager = versionManager;
        this.$issNotificationPreferencesRepository = issNotificationPreferencesRepository;
        this.$notificationPreferencesRepository = notificationPreferencesRepository;
        this.$auroraNotificationPreferencesRepository = auroraNotificationPreferencesRepository;
        this.$xrayFlareNotificationPreferencesRepository = xrayFlareNotificationPreferencesRepository;
        this.$rateAppManager = rateAppManager;
        this.$premiumStatusManager = premiumStatusManager;
        this.$premiumNavigationGate = premiumNavigationGate;
        this.$horizonCoordinator = horizonCoordinator;
        this.$whatsNewManager = whatsNewManager;
        this.$firstInstallWelcomeManager = firstInstallWelcomeManager;
        this.$onEventCallback = onEventCallback;
        this.$skyViewIntentStateFlow = mutableStateFlow;
        this.$deepLinkHandler = deepLinkHandler;
        this.$skyViewScenesRepository = skyViewScenesRepository;
        this.$resolveGotoTargetsUseCase = resolveGotoTargetsUseCase;
        this.$onRouteCallback = onRouteCallback;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$default = defaults;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is never read; the flags for the call come only from the captured words.
        final Composer composer = (Composer) composerArg;
        // OR-ing 1 into the first word sets the force bit, so the re-run is not skipped as
        // unchanged even though every argument is identical. The other two words go through
        // updateChangedFlags without that bit.
        MobileObservatoryAppKt.MobileObservatoryApp(this.$positionManager, this.$eventCenteringManager, this.$solarSystemCenteringManager, this.$analyticsManager, this.$navigator, this.$autoUpdateEventManager, this.$firstLaunchDownloadsEventManager, this.$versionManager, this.$issNotificationPreferencesRepository, this.$notificationPreferencesRepository, this.$auroraNotificationPreferencesRepository, this.$xrayFlareNotificationPreferencesRepository, this.$rateAppManager, this.$premiumStatusManager, this.$premiumNavigationGate, this.$horizonCoordinator, this.$whatsNewManager, this.$firstInstallWelcomeManager, this.$onEventCallback, this.$skyViewIntentStateFlow, this.$deepLinkHandler, this.$skyViewScenesRepository, this.$resolveGotoTargetsUseCase, this.$onRouteCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), this.$$default);
        // Whatever the composable returns is discarded, and Unit is returned to satisfy Function2.
        return Unit.INSTANCE;
    }
}
