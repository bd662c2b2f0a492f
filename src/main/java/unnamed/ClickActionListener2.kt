/*
 * Click handler whose four captured values and branch number select one of two jobs. Branches 0 to
 * 5 dismiss the sky-path dialog and shift a copy of the captured date position away from a
 * rise/set event time by a fixed fraction of a day. They then switch the path computer to the
 * matching constant-sun-altitude path type and push the new Julian date through the observation
 * state model before recomputing the path. Any other branch saves notification settings from a
 * dialog fragment into the SQL preference helper, schedules a daily noon broadcast alarm, flags
 * notifications as active and dismisses the dialog.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.activities.EventsNotificationReceiver
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.database.DataBaseNotificationsPreferencesHelper
import com.sollazo.mobileobservatorypro.draw.NotificationsDialogFragment
import com.sollazo.mobileobservatorypro.newlayout.EventsNotificationManager
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPathComputer
import com.sollazo.skyview.SkyPathType
import java.util.Calendar
import java.util.Objects
import kotlin.jvm.internal.Ref
import me.drakeet.support.toast.ToastCompat
import timber.log.Timber

/**
 * The captured values are untyped, and each branch casts them to the types it expects, so a
 * listener built with values in the wrong order fails with ClassCastException when clicked.
 */
class ClickActionListener2(
    private val capturedA: Any?,
    private val capturedB: Any?,
    private val capturedC: Any?,
    private val capturedD: Any?,
    private val branch: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (branch) {
            0 -> {
                val computer = capturedA as OpenGLSkyPathComputer
                val dateRef = capturedB as Ref.ObjectRef<*>
                val event = capturedC as RiseSetEvent
                val context = capturedD as Context

                // The !! throws if the dialog reference is null at click time; the dialog is
                // dismissed before any position work.
                computer.pathDialog!!.dismiss()
                // The new position is copied from the date held in the ObjectRef as it stands at
                // click time, but carries the event's time as its Julian date.
                val position = (dateRef.element as JDPosition).copyWithJD(event.time)
                // Offset from the event in days (30 minutes)
                position.addDays(0.02083333395421505)
                computer.skyPathType = SkyPathType.ConstantSunAltitude30AfterSunset
                // Only the jd field is written into the computer's existing position object, so
                // its other fields are kept, and that same object is what applyJDPosition
                // receives.
                val currentPosition = computer.jdPosition
                currentPosition.jd = position.jd
                computer.observationStateModel.applyJDPosition(context, currentPosition, false)
                // The path is recomputed last, after the state model already holds the shifted
                // date.
                computer.updatePath(context, false)
            }

            1 -> {
                val computer = capturedA as OpenGLSkyPathComputer
                val dateRef = capturedB as Ref.ObjectRef<*>
                val event = capturedC as RiseSetEvent
                val context = capturedD as Context

                computer.pathDialog!!.dismiss()
                val position = (dateRef.element as JDPosition).copyWithJD(event.time)
                // One twenty-fourth of a day: 0.0416667 × 1440 minutes ≈ 60 minutes after the
                // event, matching the 60-after-sunset path type.
                position.addDays(0.0416666679084301)
                computer.skyPathType = SkyPathType.ConstantSunAltitude60AfterSunset
                val currentPosition = computer.jdPosition
                currentPosition.jd = position.jd
                computer.observationStateModel.applyJDPosition(context, currentPosition, false)
                computer.updatePath(context, false)
            }

            2 -> {
                val computer = capturedA as OpenGLSkyPathComputer
                val dateRef = capturedB as Ref.ObjectRef<*>
                val event = capturedC as RiseSetEvent
                val context = capturedD as Context

                computer.pathDialog!!.dismiss()
                val position = (dateRef.element as JDPosition).copyWithJD(event.time)
                // One twelfth of a day: 0.0833333 × 1440 ≈ 120 minutes after the event.
                position.addDays(0.0833333358168602)
                computer.skyPathType = SkyPathType.ConstantSunAltitude120AfterSunset
                val currentPosition = computer.jdPosition
                currentPosition.jd = position.jd
                computer.observationStateModel.applyJDPosition(context, currentPosition, false)
                computer.updatePath(context, false)
            }

            3 -> {
                val computer = capturedA as OpenGLSkyPathComputer
                val dateRef = capturedB as Ref.ObjectRef<*>
                val event = capturedC as RiseSetEvent
                val context = capturedD as Context

                computer.pathDialog!!.dismiss()
                val position = (dateRef.element as JDPosition).copyWithJD(event.time)
                // A negative offset moves the time back, here 120 minutes before the event, for
                // the before-sunrise path.
                position.addDays(-0.0833333358168602)
                computer.skyPathType = SkyPathType.ConstantSunAltitude120BeforeSunrise
                val currentPosition = computer.jdPosition
                currentPosition.jd = position.jd
                computer.observationStateModel.applyJDPosition(context, currentPosition, false)
                computer.updatePath(context, false)
            }

            4 -> {
                val computer = capturedA as OpenGLSkyPathComputer
                val dateRef = capturedB as Ref.ObjectRef<*>
                val event = capturedC as RiseSetEvent
                val context = capturedD as Context

                computer.pathDialog!!.dismiss()
                val position = (dateRef.element as JDPosition).copyWithJD(event.time)
                // 60 minutes before the event.
                position.addDays(-0.0416666679084301)
                computer.skyPathType = SkyPathType.ConstantSunAltitude60BeforeSunrise
                val currentPosition = computer.jdPosition
                currentPosition.jd = position.jd
                computer.observationStateModel.applyJDPosition(context, currentPosition, false)
                computer.updatePath(context, false)
            }

            5 -> {
                val computer = capturedA as OpenGLSkyPathComputer
                val dateRef = capturedB as Ref.ObjectRef<*>
                val event = capturedC as RiseSetEvent
                val context = capturedD as Context

                computer.pathDialog!!.dismiss()
                val position = (dateRef.element as JDPosition).copyWithJD(event.time)
                // 1/48 of a day, 30 minutes before the event.
                position.addDays(-0.02083333395421505)
                computer.skyPathType = SkyPathType.ConstantSunAltitude30BeforeSunrise
                val currentPosition = computer.jdPosition
                currentPosition.jd = position.jd
                computer.observationStateModel.applyJDPosition(context, currentPosition, false)
                computer.updatePath(context, false)
            }

            else -> {
                val fragment = capturedA as NotificationsDialogFragment
                val editor = capturedB as SharedPreferences.Editor
                val checkBoxDontShow = capturedC as CheckBox
                val sqlHelper = capturedD as DataBaseNotificationsPreferencesHelper

                // The stored value is the inverse of the checkbox, so ticking "don't show" saves
                // false under the fragment's key. When the checkbox is hidden, nothing is written
                // for it.
                if (!fragment.hideDontShowAgain) {
                    editor.putBoolean(fragment.preferencesKey, !checkBoxDontShow.isChecked)
                    editor.commit()
                }

                // requireContext throws if the fragment is detached, so in that case the click
                // fails before any setting is copied.
                val m = EventsNotificationManager(Objects.requireNonNull(fragment.requireContext()))

                val gson = Gson()
                // The geo location is serialized to a JSON string and stored as text under
                // NOTIFICATION_LOCATION_PREFERENCE.
                val datePositionJson = gson.toJson(fragment.datePosition.geoLocation)

                editor.commit()

                sqlHelper.setPreference("NOTIFICATION_LOCATION_PREFERENCE", datePositionJson)

                // The language falls back to "default" when the shared preferences hold no value
                // for it.
                sqlHelper.setPreference(
                    "preferenceLanguage",
                    fragment.sharedPrefs.getString("preferenceLanguage", "default")
                )
                // Each event-type flag is copied by its key from the fragment's shared preferences
                // into the SQL helper, one call per key, sixteen keys in all.
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventSmallestSeparation")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventMoonPhases")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventConjunctionMoon")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventMoonOther")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventConjunctionPlanets")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventPlanetaryConstellations")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventStationary")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventPeroApogee")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventPerAphelion")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventBrilliance")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventMaxElongation")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventSunRiseSet")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventMorningEveningVisibility")
                sqlHelper.copyBooleanPreference(
                    fragment.sharedPrefs,
                    "preferenceShowNotificationsEventOppositionStarsConstellations"
                )
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventMeteorShowers")
                sqlHelper.copyBooleanPreference(fragment.sharedPrefs, "preferenceShowNotificationsEventISS")

                // The location is read back from the helper only for this debug log.
                Timber.d(
                    "NotificationsSettingsFragment:datePosition sql %s",
                    sqlHelper.getPreference("NOTIFICATION_LOCATION_PREFERENCE", "")
                )

                // Requires the fragment to still be attached
                fragment.childFragmentManager

                // Daily alarm at noon that triggers the events notifications
                val context = m.context
                val alarmManager = context.getSystemService("alarm") as AlarmManager
                // From API 31 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE on
                // those versions.
                val flags = if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // Request code 0 with the same receiver intent identifies a single PendingIntent.
                // Later clicks therefore update it, and setRepeating replaces the earlier alarm
                // instead of adding a second one.
                val broadcast = PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(context, EventsNotificationReceiver::class.java),
                    flags
                )
                // Sets today's date at 12:00:00 local time, leaving milliseconds as they were.
                // When noon has already passed, the trigger time lies in the past and AlarmManager
                // fires the first alarm straight away, then repeats it daily.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 12)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    broadcast
                )
                ToastCompat.makeText(
                    context,
                    context.resources.getText(R.string.NotificationsEnabledTitle),
                    Toast.LENGTH_LONG
                ).show()

                // The activation flag goes through a separate edit on the default shared
                // preferences, not through the captured editor.
                val defaultEditor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                defaultEditor.putBoolean("v4_NOTIFICATION_ACTIVATED_PREFERENCE", true)
                defaultEditor.commit()

                // The dialog is dismissed only after the alarm is set and the flag is saved.
                fragment.dismiss()
            }
        }
    }
}
