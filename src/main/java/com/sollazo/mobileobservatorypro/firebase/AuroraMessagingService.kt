/*
 * Receives Firebase Cloud Messaging data messages, sends each to one handler chosen by its "type"
 * field, and turns qualifying alerts into system notifications. Each handler first checks its
 * preference switch, then reads and parses the payload strings. It drops the message when a field
 * is missing or unparseable, or when the value falls below the user's threshold, and otherwise
 * calls a show method. The show methods create a channel, format text with the locale from
 * NotificationHelper, add dismiss and open actions, and post under a fixed id per alert kind.
 * onNewToken re-subscribes to topics chosen from the same injected repositories, so both paths
 * need injection to have run first.
 */
package com.sollazo.mobileobservatorypro.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.newlayout.NotificationHelper
import com.sollazo.mobileobservatorypro.utils.GeomagneticCalculator
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import timber.log.Timber

/**
 * Firebase Cloud Messaging service for receiving solar and geomagnetic notifications.
 *
 * This service handles:
 * - **Aurora Visibility:** Topic-based notifications for geographic aurora visibility
 * - **Kp Alerts:** User-controlled Kp threshold notifications
 * - **X-ray Flare Alerts:** Solar flare class notifications (M/X class)
 * - **Legacy Aurora Alerts:** Older payload format with old and new key names
 *
 * Message payloads contain a `type` field that determines routing:
 * - `aurora_visibility` -> Handle aurora topic notifications
 * - `kp_alert` -> Handle Kp threshold notifications
 * - `xray_flare_alert` -> Handle solar flare notifications
 * - `aurora_alert` -> Legacy format
 *
 * @see AuroraNotificationPreferencesRepository
 * @see XrayFlareNotificationPreferencesRepository
 * @see GeomagneticCalculator
 */
@AndroidEntryPoint
// The Hilt_ base (extends FirebaseMessagingService) injects the fields in onCreate, as Hilt's Gradle plugin makes it.
class AuroraMessagingService : Hilt_AuroraMessagingService() {

    /**
     * TAG labels every Timber line from this service; the type constants are the exact strings
     * onMessageReceived compares against the payload's "type" value, so a server payload must use
     * these spellings to be handled.
     */
    companion object {
        private const val TAG = "SolarMessaging"

        // Message type constants
        const val MESSAGE_TYPE_AURORA_ALERT = "aurora_alert"
        const val MESSAGE_TYPE_AURORA_VISIBILITY = "aurora_visibility"
        const val MESSAGE_TYPE_KP_ALERT = "kp_alert"
        const val MESSAGE_TYPE_XRAY_FLARE_ALERT = "xray_flare_alert"
    }

    /**
     * Read by the aurora visibility, Kp and legacy handlers and by onNewToken; as a lateinit
     * field, any access before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var auroraPrefs: AuroraNotificationPreferencesRepository

    /**
     * Read only by the X-ray flare handler and by the X-ray block of onNewToken; lateinit, so the
     * same injection-before-use rule applies.
     */
    @Inject
    lateinit var xrayFlarePrefs: XrayFlareNotificationPreferencesRepository

    /**
     * Handles aurora visibility notifications (topic-based).
     *
     * Expected FCM payload data:
     * ```json
     * {
     *   "type": "aurora_visibility",
     *   "kp_value": "6.33",
     *   "storm_level": "Moderate"
     * }
     * ```
     */
    private fun handleAuroraVisibility(remoteMessage: RemoteMessage) {
        // The preference switch is checked before any parsing, so a disabled feature discards even
        // malformed payloads without logging a warning.
        if (!auroraPrefs.isAuroraVisibilityEnabled()) {
            Timber.tag(TAG).d("Aurora visibility notifications disabled, ignoring message")
            return
        }

        // Both keys are required; a missing one returns null from the data map and ends handling
        // below, with no fallback to the camel-case keys that only the legacy handler accepts.
        val kpValueStr = remoteMessage.data["kp_value"]
        val stormLevel = remoteMessage.data["storm_level"]

        if (kpValueStr == null || stormLevel == null) {
            Timber.tag(TAG).w("Missing required fields in aurora visibility message")
            return
        }

        val kpValue = kpValueStr.toDoubleOrNull()
        if (kpValue == null) {
            Timber.tag(TAG).w("Invalid kp_value in aurora visibility message: %s", kpValueStr)
            return
        }

        // Filter by the minimum Kp visible from the user's geomagnetic latitude
        val userLatitude = auroraPrefs.getGeomagLatitude()
        // With no stored geomagnetic latitude there is no threshold, and every Kp value that
        // reached this point is shown.
        val autoThreshold = if (userLatitude != null) {
            GeomagneticCalculator.getMinKpForAuroraVisibility(userLatitude)
        } else {
            null
        }

        // A Double is compared to the Int threshold: for Kp 6.33 and a threshold of 7, 6.33 < 7
        // drops the message, while Kp 7.0 against 7 passes because the test is strictly less-than.
        if (autoThreshold != null && kpValue < autoThreshold) {
            Timber.tag(TAG).d(
                "Kp %.1f below auto-threshold %d for user's location, not showing aurora visibility",
                kpValue, autoThreshold
            )
            return
        }

        Timber.tag(TAG).i("Showing aurora visibility notification: Kp %.1f, %s", kpValue, stormLevel)
        // Shares showAuroraNotification with the legacy handler, so both post under id 3001 and a
        // newer aurora message replaces an older one.
        showAuroraNotification(kpValue, stormLevel)
    }

    /**
     * Handles Kp alert notifications (user-controlled threshold).
     *
     * Expected FCM payload data:
     * ```json
     * {
     *   "type": "kp_alert",
     *   "kp_value": "6.50",
     *   "storm_level": "Strong"
     * }
     * ```
     */
    private fun handleKpAlert(remoteMessage: RemoteMessage) {
        // Uses the Kp switch, not the aurora visibility switch, so the two features can be enabled
        // independently.
        if (!auroraPrefs.isKpNotificationsEnabled()) {
            Timber.tag(TAG).d("Kp notifications disabled, ignoring message")
            return
        }

        val kpValueStr = remoteMessage.data["kp_value"]
        val stormLevel = remoteMessage.data["storm_level"]

        if (kpValueStr == null || stormLevel == null) {
            Timber.tag(TAG).w("Missing required fields in Kp alert message")
            return
        }

        val kpValue = kpValueStr.toDoubleOrNull()
        if (kpValue == null) {
            Timber.tag(TAG).w("Invalid kp_value in Kp alert message: %s", kpValueStr)
            return
        }

        // Check user's threshold
        val userThreshold = auroraPrefs.getKpMinThreshold()
        // The threshold is an Int and the test is strict: Kp 6.50 against a threshold of 6 passes,
        // Kp 5.99 is dropped, and Kp exactly equal to the threshold is shown.
        if (kpValue < userThreshold) {
            Timber.tag(TAG).d("Kp %.1f below user threshold %d, not showing Kp alert", kpValue, userThreshold)
            return
        }

        Timber.tag(TAG).i("Showing Kp alert notification: Kp %.1f, %s", kpValue, stormLevel)
        showKpAlertNotification(kpValue, stormLevel)
    }

    /**
     * Handles legacy aurora alert notifications.
     *
     * Old FCM payload format:
     * ```json
     * {
     *   "type": "aurora_alert",
     *   "kpValue": "6.50",
     *   "stormLevel": "Strong"
     * }
     * ```
     */
    private fun handleLegacyAuroraAlert(remoteMessage: RemoteMessage) {
        // Check if any aurora notification feature is enabled
        val legacyEnabled = auroraPrefs.prefs.getBoolean("v4_aurora_notifications_enabled", false)
        // The legacy message is accepted when either the old stored flag or the current visibility
        // switch is on; a missing old flag reads as false.
        val visibilityEnabled = auroraPrefs.isAuroraVisibilityEnabled()

        // Only when both are off is the message ignored, so users who enabled only aurora
        // visibility still receive legacy-format alerts.
        if (!legacyEnabled && !visibilityEnabled) {
            Timber.tag(TAG).d("Aurora notifications disabled, ignoring legacy message")
            return
        }

        // Support both new and old key formats
        val kpValueStr = remoteMessage.data["kp_value"] ?: remoteMessage.data["kpValue"]
        // Elvis chaining prefers the snake_case key and falls back to camelCase; a payload
        // carrying both uses the snake_case value.
        val stormLevel = remoteMessage.data["storm_level"] ?: remoteMessage.data["stormLevel"]

        if (kpValueStr == null || stormLevel == null) {
            Timber.tag(TAG).w("Missing required fields in legacy aurora alert message")
            return
        }

        val kpValue = kpValueStr.toDoubleOrNull()
        if (kpValue == null) {
            Timber.tag(TAG).w("Invalid kpValue in legacy aurora alert message: %s", kpValueStr)
            return
        }

        // Check user's threshold
        val userThreshold = auroraPrefs.prefs.getInt("v4_aurora_min_kp_threshold", 6)
        if (kpValue < userThreshold) {
            Timber.tag(TAG).d("Kp %.1f below user threshold %d, not showing legacy notification", kpValue, userThreshold)
            return
        }

        Timber.tag(TAG).i("Showing legacy aurora notification: Kp %.1f, %s", kpValue, stormLevel)
        showAuroraNotification(kpValue, stormLevel)
    }

    /**
     * Handles X-ray flare alert notifications.
     *
     * Expected FCM payload data:
     * ```json
     * {
     *   "type": "xray_flare_alert",
     *   "flareClass": "M5.2",
     *   "peakFlux": "5.2e-05"
     * }
     * ```
     */
    private fun handleXrayFlareAlert(remoteMessage: RemoteMessage) {
        // Disabled flare alerts end here before the payload is read.
        if (!xrayFlarePrefs.isNotificationsEnabled()) {
            Timber.tag(TAG).d("X-ray flare notifications disabled, ignoring message")
            return
        }

        // Unlike the Kp handlers, flare keys are camelCase; peakFlux is needed only for display,
        // while flareClass drives the threshold check.
        val flareClass = remoteMessage.data["flareClass"]
        val peakFluxStr = remoteMessage.data["peakFlux"]

        if (flareClass == null || peakFluxStr == null) {
            Timber.tag(TAG).w("Missing required fields in X-ray flare alert message")
            return
        }

        val peakFlux = peakFluxStr.toDoubleOrNull()
        if (peakFlux == null) {
            Timber.tag(TAG).w("Invalid peakFlux in X-ray flare alert message: %s", peakFluxStr)
            return
        }

        // Client-side flare class threshold validation
        val minFlareClass = xrayFlarePrefs.getMinFlareClass()
        // Only the first character is kept and upper-cased, so "m5.2" becomes "M"; an empty class
        // string gives an empty letter, which passes only the else branch.
        val flareLetter = flareClass.firstOrNull()?.uppercase() ?: ""

        // Ranking is by letter alone: with "M" stored, "M5.2" and "X1.0" pass and "C9.9" is
        // dropped; with "X" stored, only X-class passes; any other stored value lets every class
        // through.
        val meetsThreshold = when (minFlareClass) {
            "X" -> flareLetter == "X"
            "M" -> flareLetter == "M" || flareLetter == "X"
            else -> true // Any other setting shows every class
        }

        if (!meetsThreshold) {
            Timber.tag(TAG).d(
                "Flare class %s below user threshold %s, not showing notification",
                flareClass, minFlareClass
            )
            return
        }

        // %.2e logs the raw flux in scientific form, for example 5.20e-05; the notification text
        // uses formatFlux instead.
        Timber.tag(TAG).i("Showing X-ray flare notification: %s, flux %.2e", flareClass, peakFlux)
        showXrayFlareNotification(flareClass, peakFlux)
    }

    /**
     * Shows aurora visibility/alert notification with action buttons.
     */
    private fun showAuroraNotification(kpValue: Double, stormLevel: String) {
        // A new helper is built per notification; its notificationManager is assigned here and
        // then reached with safe calls, so a null manager skips channel creation and posting
        // without throwing.
        val helper = NotificationHelper(applicationContext)
        val context = helper.context

        helper.notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create notification channel
        val channel = NotificationChannel(
            "mo_aurora_notifications",
            context.getString(R.string.aurora_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.aurora_notification_channel_description)
            enableLights(true)
            lightColor = Color.GREEN
            enableVibration(true)
            setShowBadge(true)
        }
        // Creating a channel whose id already exists does not add a second channel, so calling
        // this on every message is harmless.
        helper.notificationManager?.createNotificationChannel(channel)

        // Format notification text
        val formatter = NumberFormat.getNumberInstance(helper.locale).apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
        }
        val formattedKp = formatter.format(kpValue)
        val title = context.getString(R.string.aurora_notification_title)
        val body = context.getString(R.string.aurora_notification_body, formattedKp, stormLevel)
        val bigTextBody = context.getString(R.string.aurora_notification_body_expanded, formattedKp, stormLevel)

        // Create intents
        val mainIntent = Intent(context, ComposeNavigationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The activity is expected to read this boolean extra to open the aurora view;
            // CLEAR_TOP reuses an existing instance above the back stack.
            putExtra("extra_launch_aurora", true)
        }
        // Request code 1002 differs from the Kp (1004) and flare (1003) codes, so the system keeps
        // these PendingIntents separate even though aurora and Kp intents carry identical extras.
        val mainPendingIntent = PendingIntent.getActivity(
            context,
            1002,
            mainIntent,
            NotificationHelper.pendingIntentFlags
        )

        // Passes the same id, 3001, that notify uses below, tying the dismiss action to this
        // notification.
        val dismissIntent = helper.createDismissIntent(3001)

        // Build notification
        val builder = NotificationCompat.Builder(context, "mo_aurora_notifications")
            .setSmallIcon(com.sollazo.mobileobservatorypro.R.drawable.astroid_logo_medium)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setChannelId("mo_aurora_notifications")
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setNumber(1)
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_dismiss,
                context.getString(R.string.notification_action_dismiss),
                dismissIntent
            )
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_view_aurora,
                context.getString(R.string.notification_action_view_aurora),
                mainPendingIntent
            )
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigTextBody).setBigContentTitle(title))

        // The fixed id means a later aurora notification replaces the one already shown rather
        // than stacking.
        helper.notificationManager?.notify(3001, builder.build())
    }

    /**
     * Shows Kp alert notification with action buttons.
     */
    private fun showKpAlertNotification(kpValue: Double, stormLevel: String) {
        // Mirrors showAuroraNotification but on its own channel and ids, so Kp alerts can be muted
        // separately in system settings and never replace aurora notifications.
        val helper = NotificationHelper(applicationContext)
        val context = helper.context

        helper.notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create notification channel
        val channel = NotificationChannel(
            "mo_kp_alert_notifications",
            context.getString(R.string.kp_alert_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.kp_alert_notification_channel_description)
            enableLights(true)
            // Light colour is only applied when the channel is first created; later changes to
            // this value do not alter an existing channel's light.
            lightColor = Color.rgb(255, 152, 0) // Orange
            enableVibration(true)
            setShowBadge(true)
        }
        helper.notificationManager?.createNotificationChannel(channel)

        // Format notification text
        val formatter = NumberFormat.getNumberInstance(helper.locale).apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
        }
        val formattedKp = formatter.format(kpValue)
        val title = context.getString(R.string.kp_alert_notification_title)
        val body = context.getString(R.string.kp_alert_notification_body, formattedKp, stormLevel)
        val bigTextBody = context.getString(R.string.kp_alert_notification_body_expanded, formattedKp, stormLevel)

        // Create intents
        val mainIntent = Intent(context, ComposeNavigationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Kp alerts open the same aurora destination as visibility alerts.
            putExtra("extra_launch_aurora", true)
        }
        val mainPendingIntent = PendingIntent.getActivity(
            context,
            1004,
            mainIntent,
            NotificationHelper.pendingIntentFlags
        )

        // Dismiss id 3003 matches the notify id below.
        val dismissIntent = helper.createDismissIntent(3003)

        // Build notification
        val builder = NotificationCompat.Builder(context, "mo_kp_alert_notifications")
            .setSmallIcon(com.sollazo.mobileobservatorypro.R.drawable.astroid_logo_medium)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setChannelId("mo_kp_alert_notifications")
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setNumber(1)
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_dismiss,
                context.getString(R.string.notification_action_dismiss),
                dismissIntent
            )
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_view_aurora,
                context.getString(R.string.notification_action_view_aurora),
                mainPendingIntent
            )
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigTextBody).setBigContentTitle(title))

        // Id 3003 is distinct from 3001 and 3002, so one notification of each kind can be visible
        // at once, and a newer Kp alert replaces the previous one.
        helper.notificationManager?.notify(3003, builder.build())
    }

    /**
     * Shows X-ray flare alert notification with action buttons.
     */
    private fun showXrayFlareNotification(flareClass: String, peakFlux: Double) {
        // Same structure as the aurora and Kp builders, but with its own channel, the sun
        // destination and flux text instead of a Kp number.
        val helper = NotificationHelper(applicationContext)
        val context = helper.context

        helper.notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create notification channel
        val channel = NotificationChannel(
            "mo_xray_flare_notifications",
            context.getString(R.string.xray_flare_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.xray_flare_notification_channel_description)
            enableLights(true)
            lightColor = Color.rgb(255, 87, 34) // Deep orange
            enableVibration(true)
            setShowBadge(true)
        }
        helper.notificationManager?.createNotificationChannel(channel)

        // Format notification text
        val formattedFlux = formatFlux(peakFlux, helper.locale)
        val title = context.getString(R.string.xray_flare_notification_title)
        val body = context.getString(R.string.xray_flare_notification_body, flareClass, formattedFlux)
        val bigTextBody = context.getString(R.string.xray_flare_notification_body_expanded, flareClass, formattedFlux)

        // Create intents
        val mainIntent = Intent(context, ComposeNavigationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Unlike the Kp and aurora intents, this extra asks the activity to open the sun view.
            putExtra("extra_launch_sun", true)
        }
        val mainPendingIntent = PendingIntent.getActivity(
            context,
            1003,
            mainIntent,
            NotificationHelper.pendingIntentFlags
        )

        // Dismiss id 3002 matches the notify id below.
        val dismissIntent = helper.createDismissIntent(3002)

        // Build notification
        val builder = NotificationCompat.Builder(context, "mo_xray_flare_notifications")
            .setSmallIcon(com.sollazo.mobileobservatorypro.R.drawable.astroid_logo_medium)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setChannelId("mo_xray_flare_notifications")
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setNumber(1)
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_dismiss,
                context.getString(R.string.notification_action_dismiss),
                dismissIntent
            )
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_view_solar_flare,
                context.getString(R.string.notification_action_view_sun),
                mainPendingIntent
            )
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigTextBody).setBigContentTitle(title))

        // A newer flare alert replaces the one shown under id 3002.
        helper.notificationManager?.notify(3002, builder.build())
    }

    /**
     * Formats a flux value as mantissa and power of ten, e.g. "5.2×10-5".
     */
    private fun formatFlux(flux: Double, locale: Locale): String {
        // Mantissa gets one or two fractional digits, so 5.2 prints as "5.2" and 1.234 as "1.23".
        val formatter = NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 2
        }
        // floor of log10 gives the power of ten at or below the value: log10(5.2e-05) is about
        // -4.28, which floors to -5.
        val exponent = floor(log10(flux)).toInt()
        // Dividing by 10^-5 yields 5.2, so the mantissa normally lies between 1 and 10.
        val mantissa = flux / 10.0.pow(exponent.toDouble())
        // Joins mantissa, a multiplication sign, "10" and the exponent as plain digits, giving
        // "5.2×10-5" with no superscript.
        return formatter.format(mantissa) + "\u00d710" + exponent
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.tag(TAG).d("FCM message received from: %s", remoteMessage.from)

        // A payload without "type" yields null, which matches no constant and falls to the logging
        // branch.
        val messageType = remoteMessage.data["type"]

        // Each message reaches at most one handler; an unknown or missing type is logged and
        // nothing is shown.
        when (messageType) {
            MESSAGE_TYPE_AURORA_VISIBILITY -> handleAuroraVisibility(remoteMessage)
            MESSAGE_TYPE_KP_ALERT -> handleKpAlert(remoteMessage)
            MESSAGE_TYPE_XRAY_FLARE_ALERT -> handleXrayFlareAlert(remoteMessage)
            MESSAGE_TYPE_AURORA_ALERT -> handleLegacyAuroraAlert(remoteMessage)
            else -> Timber.tag(TAG).d("Ignoring unknown message type: %s", messageType)
        }
    }

    /**
     * Called when a new FCM token is generated.
     * Re-subscribes to topics based on current preferences.
     */
    override fun onNewToken(token: String) {
        // Topic subscriptions are rebuilt from current preferences each time the token changes;
        // each block below is independent, so one disabled feature does not skip the others.
        super.onNewToken(token)
        Timber.tag(TAG).d("FCM token refreshed")

        // Re-subscribe to Kp alert topic if enabled
        if (auroraPrefs.isKpNotificationsEnabled()) {
            // The same stored threshold the Kp handler filters on also selects which server topic
            // to join.
            val kpThreshold = auroraPrefs.getKpMinThreshold()

            // Clamp user threshold to valid topic range (4-9)
            val topic = "kp_alert_" + kpThreshold.coerceIn(4, 9)

            // Subscription is asynchronous; the listeners only log the outcome, and a failure is
            // not retried here.
            FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnSuccessListener {
                    Timber.tag(TAG).d("Re-subscribed to Kp alert topic after token refresh: %s", topic)
                }
                .addOnFailureListener { e ->
                    Timber.tag(TAG).e(e, "Failed to re-subscribe to Kp alert topic: %s", topic)
                }
        }

        // Re-subscribe to aurora visibility topic if enabled
        if (auroraPrefs.isAuroraVisibilityEnabled()) {
            // Uses geographic coordinates converted to geomagnetic latitude here, while
            // handleAuroraVisibility filters on the separately stored geomagnetic latitude.
            val latitude = auroraPrefs.getUserLatitude()
            val longitude = auroraPrefs.getUserLongitude()
            // Without both coordinates no visibility topic is joined.
            if (latitude != null && longitude != null) {
                val geomagLatitude = GeomagneticCalculator.geomagneticLatitude(latitude, longitude)
                val zone = GeomagneticCalculator.getAuroraVisibilityTopic(geomagLatitude)
                // A null zone means no visibility topic matches this latitude, and no subscription
                // is made.
                if (zone != null) {
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic(zone)
                        .addOnSuccessListener {
                            Timber.tag(TAG).d("Re-subscribed to aurora visibility topic after token refresh: %s", zone)
                        }
                        .addOnFailureListener { e ->
                            Timber.tag(TAG).e(e, "Failed to re-subscribe to aurora visibility topic: %s", zone)
                        }
                }
            }
        }

        // Re-subscribe to X-ray flare topic if enabled
        if (xrayFlarePrefs.isNotificationsEnabled()) {
            val minClass = xrayFlarePrefs.getMinFlareClass()
            // Only "X" selects the X-only topic; "M" or any other value joins the M topic, which
            // lines up with the handler treating non-M, non-X settings as allowing every class.
            val topic = if (minClass == "X") {
                "xray_flare_x"
            } else {
                "xray_flare_m"
            }
            FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnSuccessListener {
                    Timber.tag(TAG).d("Re-subscribed to X-ray flare topic after token refresh: %s", topic)
                }
                .addOnFailureListener { e ->
                    Timber.tag(TAG).e(e, "Failed to re-subscribe to X-ray flare topic: %s", topic)
                }
        }
    }
}
