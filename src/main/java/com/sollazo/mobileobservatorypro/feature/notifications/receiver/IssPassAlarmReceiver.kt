/*
 * Handles the alarm broadcast for an upcoming ISS pass. It checks the action, builds a context
 * localized from the stored language preference, and reads the parcelled pass data and lead time
 * from the intent. It then posts a high-importance notification with a short body, multi-line
 * expanded text, a dismiss action and a view action. After posting, it reads the stored
 * notification mode. In next-pass-only mode it disables ISS notifications, clears the stored next
 * pass time and cancels pass alarms, the calculation alarm and the unique calculation work.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.database.DataBaseNotificationsPreferencesHelper
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssCalculationAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.notifications.domain.model.IssPassData
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.IssNotificationMode
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.newlayout.NotificationHelper
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

import dagger.hilt.android.AndroidEntryPoint

import java.text.NumberFormat

import javax.inject.Inject

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * BroadcastReceiver triggered by AlarmManager when it's time to notify about an ISS pass.
 *
 * This receiver:
 * - Reads pass data from the alarm intent
 * - Creates and shows a notification
 * - In next-pass-only mode, disables ISS notifications and cancels the pending alarms and work
 */
@AndroidEntryPoint
class IssPassAlarmReceiver : Hilt_IssPassAlarmReceiver() {

    /**
     * Supplies the shared preferences read for the notification mode, and is written to turn
     * notifications off in next-pass-only mode.
     */
    @Inject
    lateinit var issPreferencesRepository: IssNotificationPreferencesRepository

    /**
     * Used here only to cancel the pending pass alarms once a next-pass-only notification has
     * fired.
     */
    @Inject
    lateinit var issPassAlarmScheduler: IssPassAlarmScheduler

    /**
     * Cancelled along with the calculation work so that no further pass is computed in
     * next-pass-only mode.
     */
    @Inject
    lateinit var calculationAlarmScheduler: IssCalculationAlarmScheduler

    /**
     * An unknown action returns before anything else. Missing pass data returns after the language
     * setting is applied but before any notification is posted or any mode handling runs.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Must come first, because the Hilt base class injects the lateinit fields here and
        // reading them earlier would throw UninitializedPropertyAccessException.
        super.onReceive(context, intent)
        
        // Any other action is logged as a warning and ignored, with no notification and no
        // preference change.
        if (intent.action != "com.sollazo.mobileobservatorypro.ISS_PASS_ALARM") {
            Timber.tag("IssPassAlarmReceiver").w("Received unknown action: ${intent.action}")
            return
        }
        
        Timber.tag("IssPassAlarmReceiver").d("Received ISS pass alarm")
        
        // Apply the in-app language setting to the receiver context
        val dbHelper = DataBaseNotificationsPreferencesHelper.getInstance(context.applicationContext)
        val languageSetting = dbHelper.getPreference("preferenceLanguage", "default")
        // "default" means following the device locale, so a device set to French yields "fr". Any
        // other stored value is used directly as a language tag.
        val targetLocale = if (languageSetting == "default") java.util.Locale.getDefault().language else languageSetting
        
        LanguageSetting.setCurrentLanguage(context, languageSetting)
        // Changes a copy of the configuration, so the receiver's own context keeps its resources
        // while the new context resolves strings in the target locale.
        val config = android.content.res.Configuration(context.resources.configuration).apply {
            setLocale(java.util.Locale.forLanguageTag(targetLocale))
        }
        val localizedContext = context.createConfigurationContext(config)
        
        // Extract pass data from intent
        val passData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload is used from API 33, and older versions fall back to the
            // deprecated untyped call.
            intent.getParcelableExtra("extra_pass_data", IssPassData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<IssPassData>("extra_pass_data")
        }
        // Falls back to 10 when the extra is absent. This count chooses the plural form of the
        // title and also fills its placeholder.
        val leadTimeMinutes = intent.getIntExtra("extra_lead_time_minutes", 10)

        if (passData == null) {
            Timber.tag("IssPassAlarmReceiver").e("Pass data is null in alarm intent")
            return
        }

        val issPassData = passData
        
        // Show the notification now
        val notificationHelper = NotificationHelper(localizedContext)
        
        // Create pending intent for view action
        val viewIntent = Intent(localizedContext, ComposeNavigationActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Tells ComposeNavigationActivity which object's details to open, and the value is
            // passed as it stands.
            putExtra("extra_open_iss_details", "ID90ArtificialSatellite25544")
        }
        
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse and refresh the same
        // pending intent. FLAG_IMMUTABLE is added from API 31, where a mutability flag is
        // required.
        val viewPendingIntent = PendingIntent.getActivity(
            localizedContext,
            0,
            viewIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
        )
        
        // Create custom notification with ISS-specific details
        val targetId = 2001
        
        // Create notification channel
        val channelId = "mo_iss_pass_notifications"
        val channelName = localizedContext.getString(R.string.iss_notification_channel_name)
        val channelDescription = localizedContext.getString(R.string.iss_notification_channel_description)
        // Creating the channel on every alarm is allowed. An existing channel keeps its
        // importance, while its name and description update to the current locale.
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = channelDescription
            enableLights(true)
            lightColor = Color.CYAN
            enableVibration(true)
            setShowBadge(true)
        }
        
        val notificationManager = localizedContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        
        // Format pass data for notification display using the helpers from IssPassData
        val riseTime = IssPassData.formatTime(issPassData.riseTimeMillis)
        val setTime = IssPassData.formatTime(issPassData.setTimeMillis)
        // Shows magnitude with exactly one decimal in the helper's locale, so -3.456 becomes
        // "-3.5" in English.
        val magnitudeFormat = NumberFormat.getNumberInstance(notificationHelper.locale).apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
        }
        val magnitude = localizedContext.getString(
            R.string.iss_notification_magnitude,
            magnitudeFormat.format(issPassData.maxMagnitude)
        )
        // Integer division truncates, so a rise at 20:00:00 and a set at 20:06:40 give 400000 ms /
        // 60000 = 6 minutes.
        val durationMin = ((issPassData.setTimeMillis - issPassData.riseTimeMillis) / 60000).toInt()
        
        // The same lead time both selects the plural form and fills the number shown in the title.
        val title = localizedContext.resources.getQuantityString(
            R.plurals.iss_notification_title, leadTimeMinutes, leadTimeMinutes
        )
        
        // Get compass directions for the pass data using the existing helper
        val riseDirectionText = IssPassData.toCompassPoint(issPassData.riseAzimuthDeg)
        // Peak elevation is rounded, so 45.6 becomes 46. The rise and set altitudes below are
        // truncated with toInt instead, so 10.9 becomes 10.
        val maxElevation = issPassData.highestAltitudeDeg.roundToInt()
        val highestDirectionText = IssPassData.toCompassPoint(issPassData.highestAzimuthDeg)
        val setDirectionText = IssPassData.toCompassPoint(issPassData.setAzimuthDeg)

        val body = localizedContext.getString(
            R.string.iss_notification_body,
            riseTime,
            setTime,
            maxElevation,
            highestDirectionText,
            magnitude
        )
        
        // Build BigTextStyle body with detailed pass info
        val passInfoLines = buildList {
            // Builds four detail lines in a fixed order: rise, highest point, set, then duration
            // with magnitude. They are joined with newlines for the expanded view.
            add(localizedContext.getString(
                R.string.iss_notification_rise,
                IssPassData.formatTime(issPassData.riseTimeMillis),
                riseDirectionText,
                issPassData.riseAltitudeDeg.toInt()
            ))
            add(localizedContext.getString(
                R.string.iss_notification_highest,
                IssPassData.formatTime(issPassData.highestTimeMillis),
                highestDirectionText,
                maxElevation
            ))
            add(localizedContext.getString(
                R.string.iss_notification_set,
                IssPassData.formatTime(issPassData.setTimeMillis),
                setDirectionText,
                issPassData.setAltitudeDeg.toInt()
            ))
            add(localizedContext.getString(
                R.string.iss_notification_duration,
                durationMin,
                magnitude
            ))
        }
        val bigTextContent = passInfoLines.joinToString("\n")
        
        // Passes the same id that notify uses below.
        val dismissIntent = notificationHelper.createDismissIntent(targetId)
        
        // The expanded style repeats the title and shows the four detail lines in place of the
        // one-line body when the notification is expanded.
        val builder = NotificationCompat.Builder(localizedContext, channelId)
            .setSmallIcon(com.sollazo.mobileobservatorypro.R.drawable.astroid_logo_medium)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setChannelId(channelId)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setNumber(1)
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_dismiss, 
                localizedContext.getString(R.string.notification_action_dismiss),
                dismissIntent
            )
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_view_iss,
                localizedContext.getString(R.string.notification_action_view_iss),
                viewPendingIntent
            )
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(bigTextContent)
                    .setBigContentTitle(title)
            )
        
        // The fixed id 2001 means a later pass alarm replaces this notification instead of
        // stacking a second one.
        notificationManager.notify(targetId, builder.build())
        
        Timber.tag("IssPassAlarmReceiver").d(
            "ISS pass notification shown: rise=" + IssPassData.formatTime(issPassData.riseTimeMillis) + ", maxElev=" + maxElevation + "°"
        )
        
        // Handle different notification modes
        val modeString = issPreferencesRepository.preferences.getString(
            "v4_iss_notification_mode", null
        )
        // A missing stored name, or one that matches no enum constant, falls back to the
        // repository default instead of throwing.
        val mode = modeString?.let { 
            try { IssNotificationMode.valueOf(it) } catch (e: IllegalArgumentException) { null }
        } ?: IssNotificationPreferencesRepository.defaultMode
        
        when (mode) {
            // Runs only after the notification is posted, so the current pass is still announced
            // before everything is switched off.
            IssNotificationMode.NEXT_PASS_ONLY -> {
                // Only notify once per calculation - cancel WorkManager job and disable
                Timber.tag("IssPassAlarmReceiver").d("Next pass only mode - auto-disabling ISS notifications")
                
                issPreferencesRepository.setNotificationsEnabled(false)
                // Clears the stored next pass time along with the disabled flag, so no upcoming
                // pass remains recorded.
                issPreferencesRepository.setNextPassTimeMillis(null)
                issPassAlarmScheduler.cancelAllPassAlarms()
                
                // Cancel WorkManager calculation jobs
                calculationAlarmScheduler.cancelAlarm()
                // Cancels by unique name, so only work enqueued under exactly this name is
                // stopped.
                val workManager = androidx.work.WorkManager.getInstance(context)
                workManager.cancelUniqueWork("iss_pass_calculation_work")
                
                Timber.tag("IssPassAlarmReceiver").d("ISS notifications disabled and all alarms cancelled")
            }
            else -> {
                // Keep ISS notifications enabled - the calculation alarm stays scheduled
                Timber.tag("IssPassAlarmReceiver").d("Continuous mode - calculation alarm will continue")
            }
        }
    }
}
