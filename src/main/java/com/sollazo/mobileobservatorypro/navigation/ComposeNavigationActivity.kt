/*
 * Hosts the app's single Compose screen and turns incoming intents into navigation state before
 * and while that screen runs. onCreate reads the default preferences file first, because its
 * keep-screen-on flag, a one-time sky view mode migration and the language setting all come from
 * it. It then parses the launch intent into results on the deep link handler or a pending
 * destination, updates the rating counters, and only then builds the Compose tree: rootContent →
 * adaptiveLayoutContent → themeContent → surfaceContent → navigationContent. The pending
 * destination flow and the deep link handler are shared with MobileObservatoryApp, which reads
 * what this activity writes. The lifecycle overrides pause and resume the position manager's live
 * clock and keep the preference listener registered only while the activity is started.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.designsystem.component.ProvideMOAdaptiveInfo
import com.sollazo.designsystem.theme.AppFont
import com.sollazo.designsystem.theme.LocalTypography
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.data.manager.FirstInstallWelcomeManager
import com.sollazo.mobileobservatorypro.data.manager.VersionManager
import com.sollazo.mobileobservatorypro.data.manager.WhatsNewManager
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEventManager
import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.domain.model.IssPassData
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.navigation.share.DeepLinkShareService
import com.sollazo.mobileobservatorypro.navigation.share.EventDeepLink
import com.sollazo.mobileobservatorypro.navigation.share.EventShareImageGenerator
import com.sollazo.mobileobservatorypro.navigation.share.IssPassDeepLink
import com.sollazo.mobileobservatorypro.rating.RateAppManager
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class ComposeNavigationActivity : com.sollazo.mobileobservatorypro.navigation.Hilt_ComposeNavigationActivity() {
    @Inject lateinit var jdPositionManager: JDPositionManager
    @Inject lateinit var eventCenteringManager: EventCenteringManager
    @Inject lateinit var solarSystem3DCenteringManager: SolarSystem3DCenteringManager
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var navigator: MobileObservatoryNavigator
    @Inject lateinit var autoUpdateEventManager: AutoUpdateEventManager
    @Inject lateinit var firstLaunchDownloadsEventManager: FirstLaunchDownloadsEventManager
    @Inject lateinit var versionManager: VersionManager
    @Inject lateinit var issNotificationPreferencesRepository: IssNotificationPreferencesRepository
    @Inject lateinit var dailyNotificationPreferencesRepository: NotificationPreferencesRepository
    @Inject lateinit var rateAppManager: RateAppManager
    @Inject lateinit var premiumStatusManager: PremiumStatusManager
    @Inject lateinit var premiumNavigationGate: PremiumNavigationGate
    @Inject lateinit var auroraNotificationPreferencesRepository: AuroraNotificationPreferencesRepository
    @Inject lateinit var xrayFlareNotificationPreferencesRepository: XrayFlareNotificationPreferencesRepository
    @Inject lateinit var horizonCoordinator: HorizonCoordinator
    @Inject lateinit var whatsNewManager: WhatsNewManager
    @Inject lateinit var firstInstallWelcomeManager: FirstInstallWelcomeManager
    @Inject lateinit var eventShareImageGenerator: EventShareImageGenerator
    @Inject lateinit var deepLinkShareService: DeepLinkShareService
    @Inject lateinit var deepLinkHandler: DeepLinkHandler
    @Inject lateinit var eventSkyViewRenderService: EventSkyViewRenderService
    @Inject lateinit var skyViewScenesRepository: SkyViewScenesRepository
    @Inject lateinit var resolveGotoTargetsUseCase: ResolveGotoTargetsUseCase
    /**
     * Assigned in onCreate from the default-named preferences file, then read by the
     * keep-screen-on logic, the migration and the language lookup; reading it before onCreate
     * assigns it throws.
     */
    private lateinit var keepScreenOnPreferences: android.content.SharedPreferences

    /**
     * Notification taps write a destination here and MobileObservatoryApp reads it. It holds only
     * the latest value, so a second tap before the first is consumed replaces it.
     */
    private val pendingDeepLinkDestination = kotlinx.coroutines.flow.MutableStateFlow<NavigationDestination?>(null)

    /**
     * Kept in a field because SharedPreferences holds registered listeners weakly; a lambda passed
     * inline to register could be collected and stop firing.
     */
    private val keepScreenOnPreferenceListener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        onKeepScreenOnChanged(sharedPreferences, key)
    }

    companion object {
        /**
         * Used both as the filter in the change listener and as the key that is read, so the two
         * always refer to the same setting.
         */
        private const val PREFERENCE_KEEP_SCREEN_ON = "preferenceKeepScreenOn"
    }

    private fun onKeepScreenOnChanged(
        sharedPreferences: android.content.SharedPreferences,
        key: String?
    ) {
        // The listener fires for every key changed in that file; only this key re-applies the
        // window flag, and a null key does nothing.
        if (key == PREFERENCE_KEEP_SCREEN_ON) {
            applyKeepScreenOnPreference()
        }
    }

    private fun applyKeepScreenOnPreference() {
        // When the key was never stored, the default of true keeps the screen on.
        val keepScreenOn = keepScreenOnPreferences.getBoolean(PREFERENCE_KEEP_SCREEN_ON, true)
        if (keepScreenOn) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Derives the sky view presentation mode from the legacy natural view flag
     * when upgrading from a version before 1170.
     */
    private fun migrateLegacySkyViewModePreferences(preferences: android.content.SharedPreferences) {
        // The last stored app version is read from the "Version" entry of the default-named file;
        // if it was never written, 1 is used, which counts as older than 1170.
        val context = versionManager.context
        val oldVersion = context.getSharedPreferences(
            android.preference.PreferenceManager.getDefaultSharedPreferencesName(context),
            MODE_PRIVATE
        ).getInt("Version", 1)
        val currentVersion = versionManager.getVersionCode()
        val defaultPreferences = versionManager.prefs
        // A first install has no earlier setting to carry over, so it returns at once below.
        val isFirstInstall = defaultPreferences.getBoolean("is_first_install", true)

        if (isFirstInstall) return
        // If the new mode key already exists, the migration already ran or the user chose a mode,
        // and nothing is overwritten.
        if (preferences.contains("v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE")) return
        // Runs only across the 1170 boundary: current ≥ 1170 and old < 1170. For example current
        // 1172 and old 1165 continue, old 1170 returns, and current 1169 returns.
        if (currentVersion < 1170 || oldVersion >= 1170) return

        // The old boolean picks the mode: true gives NATURAL; false or missing gives DETAILED.
        val preferredMode = if (preferences.getBoolean("v4_PREFERENCE_NATURALVIEW", false)) {
            SkyViewPresentationMode.NATURAL
        } else {
            SkyViewPresentationMode.DETAILED
        }

        // The new mode key, the old flag (rewritten to match the mode) and the tour flag are
        // written in one edit, so they are stored together. apply() writes in the background, and
        // the in-memory values are visible at once.
        preferences.edit()
            .putString(
                "v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE",
                preferredMode.preferenceValue
            )
            .putBoolean(
                "v4_PREFERENCE_NATURALVIEW",
                preferredMode == SkyViewPresentationMode.NATURAL
            )
            .putBoolean(
                "v4_skyview_sky_mode_update_tour_pending",
                true
            )
            .apply()
    }

    /**
     * Convert a [UserLocation] to the shared [GeoLocation] model.
     */
    private fun UserLocation.toGeoLocation(): GeoLocation {
        // Builds a fresh GeoLocation on each call, so the caller gets a new object every time.
        val location = GeoLocation()
        location.name = name
        // The Double coordinates are narrowed to Float, which keeps about seven significant
        // digits.
        location.latitudeDeg = latitude.toFloat()
        location.longitudeDeg = longitude.toFloat()
        location.elevation = elevation.toFloat()
        location.timezoneID = timezone
        location.timeZoneMode = timeZoneMode
        location.timeZoneDataVersion = "2026b.29"
        // A null country is stored as an empty string.
        location.country = country ?: ""
        return location
    }
    
    /**
     * Convert UserLocation to shared GeoLocation and apply to position manager.
     * Runs on Dispatchers.IO.
     */
    private fun applyLocationToPositionManager(location: UserLocation) {
        // Launched in lifecycleScope, so the work is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch {
            // The setters run off the main thread. Any exception is logged and not rethrown, so a
            // failure never reaches the onSaveLocation caller.
            withContext(Dispatchers.IO) {
                try {
                    val geoLocation = location.toGeoLocation()
                    // The shared CurrentPosition holder is updated before JDPositionManager gets
                    // the same GeoLocation object.
                    CurrentPosition.getInstance(this@ComposeNavigationActivity, false)
                        .setLocation(this@ComposeNavigationActivity, geoLocation)
                    jdPositionManager.setPosition(this@ComposeNavigationActivity, geoLocation)

                    // Update the horizon for the new location (premium only)
                    if (premiumStatusManager.isPremium()) {
                        // The horizon is only recomputed if the user is premium at the moment of
                        // the save; a later upgrade does not trigger this call.
                        horizonCoordinator.onLocationChanged(location)
                    }

                    Timber.d("Applied location to position manager: ${location.name}")
                } catch (e: Exception) {
                    Timber.e(e, "Failed to apply location to position manager")
                }
            }
        }
    }

    /**
     * Save app font selection
     */
    private fun saveAppFont(preferences: android.content.SharedPreferences, fontState: MutableState<AppFont>, font: AppFont) {
        // Setting the state first makes the Compose tree recompose with the new font at once,
        // while the preference write follows in the background.
        fontState.value = font
        preferences.edit().putString("app_font", font.name).apply()
    }

    /**
     * Handle deep link intents (mobileobservatory:// scheme and shared web links).
     */
    private fun handleDeepLinkIntent(intent: Intent?) {
        // Both native links and shared web links end here, whether from onCreate or onNewIntent.
        // An intent with no data Uri skips everything.
        val handler = deepLinkHandler
        intent?.data?.let { uri ->
            Timber.tag("DeepLinkHandler").d("Handling deep link: $uri")
            
            val isNativeScheme = uri.scheme == "mobileobservatory"
            val isShareLink = DeepLinkShareService.isAppLink(uri)

            // The first matching branch wins. Event and ISS links are parsed here; scene links are
            // passed whole to the handler's decodeSceneLink.
            when {
                // Event deep links
                (isNativeScheme && uri.host == "event") ||
                (isShareLink && uri.path == "/app/event") -> {
                    Timber.tag("DeepLinkHandler").d("Processing event deep link")
                    var eventDeepLink: EventDeepLink? = null
                    try {
                        // The title and a parseable jd are both required. Other fields are
                        // optional: a missing description becomes "", missing object ids stay
                        // null, and an absent or non-integer "et" becomes 0.
                        val title = uri.getQueryParameter("t")
                        if (title == null) {
                            Timber.tag("DeepLinkShareService").w("Event URL missing title")
                        } else {
                            val description = uri.getQueryParameter("d") ?: ""
                            val jdStr = uri.getQueryParameter("jd")
                            val jd = jdStr?.toDoubleOrNull()
                            if (jd == null) {
                                Timber.tag("DeepLinkShareService").w("Event URL missing/invalid jd")
                            } else {
                                val object1 = uri.getQueryParameter("o1")
                                val object2 = uri.getQueryParameter("o2")

                                val eventTypeStr = uri.getQueryParameter("et")
                                val eventTypeInt = eventTypeStr?.toIntOrNull() ?: 0

                                eventDeepLink = EventDeepLink(
                                    title = title,
                                    description = description,
                                    jd = jd,
                                    object1Id = object1,
                                    object2Id = object2,
                                    eventTypeInt = eventTypeInt
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Timber.tag("DeepLinkShareService").e(e, "Failed to parse event URL: $uri")
                    }

                    // eventDeepLink is still null here if the title was missing, jd was missing or
                    // bad, or parsing threw; all three cases report the same error.
                    if (eventDeepLink == null) {
                        handler.mutableEvent.value = EventDeepLinkResult.Error("Invalid event link")
                    } else {
                        handler.mutableEvent.value = EventDeepLinkResult.Success(
                            title = eventDeepLink.title,
                            description = eventDeepLink.description,
                            jd = eventDeepLink.jd,
                            object1Id = eventDeepLink.object1Id,
                            object2Id = eventDeepLink.object2Id,
                            eventTypeInt = eventDeepLink.eventTypeInt
                        )
                    }
                }
                // ISS pass deep links
                (isNativeScheme && uri.host == "isspass") ||
                (isShareLink && uri.path == "/app/isspass") -> {
                    Timber.tag("DeepLinkHandler").d("Processing ISS pass deep link")
                    var issPassDeepLink: IssPassDeepLink? = null
                    try {
                        // rise, set and max must all parse as Long, checked in that order. The
                        // first one missing stops parsing, and only that one is logged.
                        val riseStr = uri.getQueryParameter("rise")
                        val riseTime = riseStr?.toLongOrNull()
                        if (riseTime == null) {
                            Timber.tag("DeepLinkShareService").w("ISS pass URL missing rise")
                        } else {
                            val setStr = uri.getQueryParameter("set")
                            val setTime = setStr?.toLongOrNull()
                            if (setTime == null) {
                                Timber.tag("DeepLinkShareService").w("ISS pass URL missing set")
                            } else {
                                val maxStr = uri.getQueryParameter("max")
                                val maxTime = maxStr?.toLongOrNull()
                                if (maxTime == null) {
                                    Timber.tag("DeepLinkShareService").w("ISS pass URL missing max")
                                } else {
                                    val maxAltStr = uri.getQueryParameter("alt")
                                    // alt, mag and az are optional; if missing or unparseable they
                                    // become zero. The location name may stay null.
                                    val maxAltitude = maxAltStr?.toDoubleOrNull() ?: 0.0

                                    val riseMagStr = uri.getQueryParameter("mag")
                                    val riseMagnitude = riseMagStr?.toFloatOrNull() ?: 0.0f

                                    val riseAzStr = uri.getQueryParameter("az")
                                    val riseAzimuth = riseAzStr?.toDoubleOrNull() ?: 0.0

                                    val locationName = uri.getQueryParameter("loc")

                                    // Arguments are positional: rise time, rise azimuth, max time,
                                    // max altitude, set time and rise magnitude come from the
                                    // link, and each 0.0 fills a field the link does not carry.
                                    val passData = IssPassData(
                                        riseTime,
                                        riseAzimuth,
                                        0.0,
                                        maxTime,
                                        0.0,
                                        maxAltitude,
                                        setTime,
                                        0.0,
                                        0.0,
                                        riseMagnitude
                                    )

                                    issPassDeepLink = IssPassDeepLink(
                                        passData = passData,
                                        locationName = locationName
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.tag("DeepLinkShareService").e(e, "Failed to parse ISS pass URL: $uri")
                    }

                    // The ISS result goes to the handler's mutableError field for success and
                    // failure alike, so the reader of that field tells them apart by result type.
                    if (issPassDeepLink == null) {
                        handler.mutableError.value = IssPassDeepLinkResult.Error("Invalid ISS pass link")
                    } else {
                        handler.mutableError.value = IssPassDeepLinkResult.Success(
                            passData = issPassDeepLink.passData,
                            locationName = issPassDeepLink.locationName
                        )
                    }
                }
                // Scene deep links
                (isNativeScheme && uri.host == "scene") -> {
                    // For native scene links the whole Uri string goes to the handler, so any
                    // scene parameters are read there, not here.
                    handler.decodeSceneLink(uri.toString())
                }
                (uri.scheme == "https" || uri.scheme == "http") && uri.host == "share.example" && uri.path == "/api/scene.php" -> {
                    // A web scene link counts only if it has an "s" query parameter; without one
                    // it is logged as unrecognized.
                    if (uri.getQueryParameter("s") != null) {
                        handler.decodeSceneLink(uri.toString())
                    } else {
                        Timber.tag("DeepLinkHandler").d("Unrecognized deep link format: scheme=${uri.scheme}, host=${uri.host}")
                        // Because let is inline, this return leaves handleDeepLinkIntent itself,
                        // so the "handled" log below is skipped.
                        return
                    }
                }
                else -> {
                    Timber.tag("DeepLinkHandler").d("Unrecognized deep link format: scheme=${uri.scheme}, host=${uri.host}")
                    return
                }
            }
            // Reached only for branches that did not return, including event or ISS links whose
            // parsing failed.
            Timber.tag("ComposeNavigationActivity").d("Deep link handled by DeepLinkHandler")
        }
    }

    /**
     * Handle notification tap intents to navigate to correct screen.
     */
    private fun handleNotificationIntent(intent: Intent?) {
        // A local helper that takes the activity explicitly; every notification branch except the
        // premium one logs the same event name with its own type label.
        fun logNotificationOpened(activity: ComposeNavigationActivity, notificationType: String) {
            activity.analyticsManager.logEvent(
                "notification_opened",
                mapOf("action" to "opened", "notification_type" to notificationType)
            )
        }

        when {
            // Only the first matching branch runs, so an intent with several of these extras acts
            // on the earliest one and leaves the others in place. This first check uses hasExtra,
            // so the ISS extra counts even if its value is false.
            intent?.hasExtra("extra_open_iss_details") == true -> {
                Timber.tag("ComposeNavigationActivity").d("Setting pending navigation to ISS from notification tap")
                logNotificationOpened(this, "iss_pass")
                pendingDeepLinkDestination.value = NavigationDestination.ISS
                // Removing the extra after use stops a later pass over the same Intent object from
                // navigating again.
                intent.removeExtra("extra_open_iss_details")
            }
            // The boolean branches need the extra to be true; a false or missing value falls
            // through to the next check.
            intent?.getBooleanExtra("LAUNCH_TODAYS_BEST", false) == true -> {
                Timber.tag("ComposeNavigationActivity").d("Setting pending navigation to TonightsBest from notification")
                logNotificationOpened(this, "daily_events")
                pendingDeepLinkDestination.value = NavigationDestination.TonightsBest
                intent.removeExtra("LAUNCH_TODAYS_BEST")
            }
            // Aurora and solar flare taps both lead to Sun but log different notification types.
            intent?.getBooleanExtra("extra_launch_aurora", false) == true -> {
                Timber.tag("ComposeNavigationActivity").d("Setting pending navigation to Sun from aurora notification")
                logNotificationOpened(this, "aurora")
                pendingDeepLinkDestination.value = NavigationDestination.Sun
                intent.removeExtra("extra_launch_aurora")
            }
            intent?.getBooleanExtra("extra_launch_sun", false) == true -> {
                Timber.tag("ComposeNavigationActivity").d("Setting pending navigation to Sun from solar flare notification")
                logNotificationOpened(this, "solar_flare")
                pendingDeepLinkDestination.value = NavigationDestination.Sun
                intent.removeExtra("extra_launch_sun")
            }
            // Two different extra names are checked: "navigate_to" here and "navigateTo" in the
            // premium branch.
            intent?.getStringExtra("navigate_to") == "favorite_events" -> {
                Timber.tag("ComposeNavigationActivity").d("Setting pending navigation to FavoriteEvents from notification")
                logNotificationOpened(this, "favorite_event")
                pendingDeepLinkDestination.value = NavigationDestination.FavoriteEvents
                intent.removeExtra("navigate_to")
            }
            // The widgets' premium upsell opens the paywall.
            intent?.getStringExtra("navigateTo") == "premium" -> {
                // This branch sets the destination without logging a notification_opened event.
                pendingDeepLinkDestination.value = NavigationDestination.Premium
                intent.removeExtra("navigateTo")
            }
        }
    }

    /**
     * Hide the status bar using modern WindowInsetsController API.
     */
    private fun hideStatusBar() {
        // The controller is built on each call; every caller just hides the status bar again.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // With this behaviour a swipe shows the bars only for a moment, and they hide again
            // without a further call.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.statusBars())
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires, and before Hilt
        // injection has run.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        
        run {
            // Must come before anything that reads keepScreenOnPreferences: the flag call below,
            // the onStart listener registration and onResume.
            keepScreenOnPreferences = getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(this),
                MODE_PRIVATE
            )
            applyKeepScreenOnPreference()
            // Runs before setContent, so the first composition already reads the migrated sky view
            // mode.
            migrateLegacySkyViewModePreferences(keepScreenOnPreferences)
            
            // Initialize language settings for Compose Activity
            val languageSetting = keepScreenOnPreferences.getString("preferenceLanguage", "default")
            // "default" is passed when no language was chosen; LanguageSetting decides what that
            // means.
            LanguageSetting.setCurrentLanguage(this, languageSetting)
            
            // Enable edge-to-edge with transparent system bars
            enableEdgeToEdge(
                statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
                navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            )
            
            // Use the full height and hide the status bar
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // The status bar is hidden again on focus regain and in rootContent, because the
            // system can show it again.
            hideStatusBar()
            
            // Handle shared deep links
            handleDeepLinkIntent(intent)
            
            // Handle notification intents
            handleNotificationIntent(intent)
            
            // --- Rating prompt logic ---
            val rateManager = rateAppManager
            // The stored last_reset_version is compared with this fixed string, so the reset block
            // below runs once each time the string changes.
            val currentVersion = "4.7.5"
            val lastResetVersion = rateManager.preferences.getString("last_reset_version", null)
            
            if (lastResetVersion != currentVersion) {
                // A schema value of 1 or more only records the version and leaves the rating state
                // as it is.
                if (rateManager.preferences.getInt("permanent_choice_schema", 0) >= 1) {
                    rateManager.preferences.edit().putString("last_reset_version", currentVersion).apply()
                } else {
                    val launchCount = rateManager.preferences.getInt("launch_count", 0)
                    val hasRated = rateManager.preferences.getBoolean("has_rated", false)
                    
                    Timber.tag("RateAppManager").d("Resetting rating prompt for version upgrade (last reset: $lastResetVersion, current: $currentVersion, launches: $launchCount)")
                    
                    // A user who has not rated only gets the version recorded. A user who rated
                    // has the flag removed, with counters set so prompting restarts from the
                    // current launch count; for example, with launch_count 42, last_prompt_launch
                    // becomes 42 and next_prompt_delay becomes 20.
                    if (!hasRated) {
                        rateManager.preferences.edit().putString("last_reset_version", currentVersion).apply()
                    } else {
                        rateManager.preferences.edit()
                            .putInt("dismissed_count", 1)
                            .putInt("automatic_prompt_count", 1)
                            .remove("has_rated")
                            .putInt("next_prompt_delay", 20)
                            .putInt("last_prompt_launch", launchCount)
                            .putString("last_reset_version", currentVersion)
                            .apply()
                    }
                }
            }
            
            // Read again after any reset above and increased by one on each onCreate, including
            // activity recreation; for example 42 becomes 43.
            val launchCount = rateManager.preferences.getInt("launch_count", 0)
            rateManager.preferences.edit().putInt("launch_count", launchCount + 1).apply()
            // 0 marks a missing first-launch time, so the current time is stored only once.
            if (rateManager.preferences.getLong("first_launch_date", 0L) == 0L) {
                rateManager.preferences.edit().putLong("first_launch_date", System.currentTimeMillis()).apply()
            }
            Timber.tag("RateAppManager").d("Launch count incremented to ${launchCount + 1}")
        }
        
        // The UI is built only after the preferences, the intents and the rating counters are
        // handled above.
        setContent {
            rootContent()
        }
    }
    
    /**
     * Handle new intents (when app is already running).
     */
    override fun onNewIntent(intent: Intent) {
        // With an existing instance the new intent comes here, not to onCreate, so it goes through
        // the same two handlers in the same order.
        super.onNewIntent(intent)
        Timber.tag("ComposeNavigationActivity").d("onNewIntent called")
        
        // Handle deep links
        handleDeepLinkIntent(intent)
        
        // Handle notification intents
        handleNotificationIntent(intent)
    }
    
    /**
     * Stop JDPositionManager's auto-advance when app goes to background.
     */
    override fun onPause() {
        // The clock is synced with false before the tick job is cancelled. Setting the job to null
        // lets startLiveTime begin a new one on resume.
        super.onPause()
        // Sync effective time
        jdPositionManager.syncTime(System.currentTimeMillis(), false)
        
        // Stop the live time ticks
        jdPositionManager.liveTimeJob?.cancel()
        jdPositionManager.liveTimeJob = null
        Timber.tag("JDPositionManager").d("App paused - time advancing: " + jdPositionManager.isAutoAdvancing())
    }
    
    /**
     * Restart JDPositionManager's auto-advance when app comes to foreground.
     */
    override fun onResume() {
        // The keep-screen-on flag is applied again here because the listener is removed in onStop;
        // a change made while the activity was stopped is picked up here.
        super.onResume()
        applyKeepScreenOnPreference()
        // Sync effective time
        jdPositionManager.syncTime(System.currentTimeMillis(), true)
        
        // Restart live ticks when the flag is set
        if (jdPositionManager.fixedFlagView.value == true) {
            // Ticks restart only when the flag is exactly true; a false or null value leaves the
            // clock stopped.
            jdPositionManager.startLiveTime()
        }
        Timber.tag("JDPositionManager").d("App resumed - synchronized effective time")
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so preference changes update the window only while the activity is
        // started.
        keepScreenOnPreferences.registerOnSharedPreferenceChangeListener(keepScreenOnPreferenceListener)
    }

    override fun onStop() {
        // Removed before super.onStop, mirroring how it was added after super.onStart.
        keepScreenOnPreferences.unregisterOnSharedPreferenceChangeListener(keepScreenOnPreferenceListener)
        super.onStop()
    }
    
    /**
     * Re-hide status bar when window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // After focus returns, for example when a dialog closes, the status bar may be visible
        // again, so it is hidden once more.
        if (hasFocus) {
            hideStatusBar()
        }
    }
    
    /**
     * Adaptive layout content wrapper
     * 
     * Provides the [ProvideMOAdaptiveInfo] local for the entire application.
     */
    @Composable
    private fun adaptiveLayoutContent(fontPreferences: android.content.SharedPreferences, appFontState: MutableState<AppFont>) {
        // The preferences file and font state are only passed through these wrappers until
        // navigationContent uses them.
        ProvideMOAdaptiveInfo {
            themeContent(fontPreferences, appFontState)
        }
    }
    
    /**
     * Surface container with theme background colors.
     */
    @Composable
    private fun surfaceContent(fontPreferences: android.content.SharedPreferences, appFontState: MutableState<AppFont>) {
        // fillMaxWidth sets only the width; the surface uses the background colour of the theme
        // applied in themeContent.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.background
        ) {
            navigationContent(fontPreferences, appFontState)
        }
    }
    
    /**
     * Main navigation content for observatory mode.
     */
    @Composable
    private fun navigationContent(fontPreferences: android.content.SharedPreferences, appFontState: MutableState<AppFont>) {
        // Every injected dependency is handed to the app. Its two callbacks lead back here: a
        // saved location goes to applyLocationToPositionManager, and a font change goes to
        // saveAppFont, which updates appFontState and so the typography given in rootContent.
        MobileObservatoryApp(
            jdPositionManager = jdPositionManager,
            eventCenteringManager = eventCenteringManager,
            solarSystem3DCenteringManager = solarSystem3DCenteringManager,
            analyticsManager = analyticsManager,
            navigator = navigator,
            autoUpdateEventManager = autoUpdateEventManager,
            firstLaunchDownloadsEventManager = firstLaunchDownloadsEventManager,
            versionManager = versionManager,
            issNotificationPreferencesRepository = issNotificationPreferencesRepository,
            dailyNotificationPreferencesRepository = dailyNotificationPreferencesRepository,
            auroraNotificationPreferencesRepository = auroraNotificationPreferencesRepository,
            xrayFlareNotificationPreferencesRepository = xrayFlareNotificationPreferencesRepository,
            rateAppManager = rateAppManager,
            premiumStatusManager = premiumStatusManager,
            premiumNavigationGate = premiumNavigationGate,
            horizonCoordinator = horizonCoordinator,
            whatsNewManager = whatsNewManager,
            firstInstallWelcomeManager = firstInstallWelcomeManager,
            onSaveLocation = { location ->
                // Apply location to JDPositionManager
                applyLocationToPositionManager(location)
            },
            pendingDeepLinkDestination = pendingDeepLinkDestination,
            deepLinkHandler = deepLinkHandler,
            skyViewScenesRepository = skyViewScenesRepository,
            resolveGotoTargetsUseCase = resolveGotoTargetsUseCase,
            onFontChanged = { font -> saveAppFont(fontPreferences, appFontState, font) }
        )
    }
    
    @Composable
    private fun rootContent() {
        // Hide status bar when app starts
        hideStatusBar()
        
        // remember keeps one preferences instance and one font state across recompositions. Fonts
        // live in the separate "font_prefs" file, not in the default one.
        val fontPreferences = remember { getSharedPreferences("font_prefs", MODE_PRIVATE) }
        val appFontState = remember {
            val fontName = fontPreferences.getString("app_font", AppFont.OUTFIT.name)
            // A stored name that matches no AppFont entry, or a missing value, falls back to
            // OUTFIT.
            mutableStateOf(AppFont.entries.find { it.name == fontName } ?: AppFont.OUTFIT)
        }

        // Reading appFontState.value here means a font change recomposes this provider, so
        // everything below gets the new typography.
        CompositionLocalProvider(LocalTypography provides appFontState.value) {
            adaptiveLayoutContent(fontPreferences, appFontState)
        }
    }

    @Composable
    private fun themeContent(fontPreferences: android.content.SharedPreferences, appFontState: MutableState<AppFont>) {
        MOTheme {
            surfaceContent(fontPreferences, appFontState)
        }
    }
}
