/*
 * Keeps the app's shared date, time and observer location as one DatePosition and publishes it,
 * with derived text, through LiveData. Each setter first refuses to act while externallyLocked is
 * set, then mutates the DatePosition and copies it into jdPosition. It then records a base pair of
 * display time and system time, publishes a jdPosition copy, flags whether the time is within five
 * seconds of the clock, and refreshes the formatted date and location. Automatic advancement is
 * computed rather than ticked: the shown time is the base time plus system time elapsed since the
 * base was recorded. That elapsed time is frozen while any named hold exists or advancement is
 * off. registerListener must run first, since most setters return early while datePosition is
 * null.
 */
package com.sollazo.mobileobservatorypro.managers

import android.content.Context
import android.os.Looper
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.sollazo.domain.model.TimeAdjuster
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.core.data.manager.IJDPositionManager
import com.sollazo.mobileobservatorypro.format.DateFormats
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.joda.time.DurationFieldType
import org.joda.time.MutableDateTime
import timber.log.Timber

// Sets the value directly on the main thread and posts it from any other thread.
internal fun <T> setLiveDataValue(liveData: MutableLiveData<T>, value: T) {
    val isMainThread = try {
        Looper.myLooper() == Looper.getMainLooper()
    } catch (re: RuntimeException) {
        // If the thread cannot be determined, the value is set directly.
        true
    }

    if (isMainThread) {
        liveData.setValue(value)
    } else {
        // postValue hands the value to the main thread later, so a read straight after may still
        // see the old value. Several posts before that run keep only the last one.
        liveData.postValue(value)
    }
}

@Singleton
class JDPositionManager @Inject constructor(
    private val dateFormats: DateFormats
) : IJDPositionManager, TimeAdjuster {

    /**
     * Null until registerListener, setCurrentTime or setDatePosition creates it. Most setters
     * silently do nothing while it is null.
     */
    var datePosition: DatePosition? = null
        private set

    /**
     * Receives a copy of jdPosition on each change rather than the object this class keeps
     * mutating.
     */
    internal val jdPositionData = MutableLiveData<JDPosition>()
    override val jdPositionView: LiveData<JDPosition> = jdPositionData
    
    internal val holdActiveData = MutableLiveData<Boolean>(false)
    val holdActiveView: LiveData<Boolean> = holdActiveData
    
    // Internal mutable reference for fixed flag management
    private val _fixedFlagData = MutableLiveData<Boolean>()
    val fixedFlagView: LiveData<Boolean> = _fixedFlagData
    
    /**
     * True when the shown time was within 5000 ms of the system clock at the last change. setJD
     * and addJD always write false, while goToNow, setCurrentTime and registerListener write true.
     */
    internal val isLiveData = MutableLiveData<Boolean>()
    override val isLiveView: LiveData<Boolean> = isLiveData
    
    private val _timeAdvancingData = MutableLiveData<Boolean>(true)
    override val timeAdvancingView: LiveData<Boolean> = _timeAdvancingData
    
    private val _formattedDateData = MutableLiveData<String>()
    override val formattedDateView: LiveData<String> = _formattedDateData
    
    private val _locationTextData = MutableLiveData<String>()
    override val locationTextView: LiveData<String> = _locationTextData
    
    private val _locatingData = MutableLiveData<Boolean>(false)
    override val locatingView: LiveData<Boolean> = _locatingData
    
    private val _dateTimeData = MutableLiveData<MutableDateTime>()
    override val dateTimeView: LiveData<MutableDateTime> = _dateTimeData
    
    private val _geoLocationData = MutableLiveData<GeoLocation>()
    override val geoLocationView: LiveData<GeoLocation> = _geoLocationData
    
    private var appContext: Context? = null
    
    /** System time (System.currentTimeMillis()) at last set */
    internal var baseSystemMillis: Long = 0L
    /** Base DateTime milliseconds at last set */
    var baseTimeMillis: Long = 0L
    
    /** Flag: when true, manual time and position changes are blocked (telescope connected) */
    @Volatile
    var externallyLocked: Boolean = false
    
    // Use JDPosition directly
    val jdPosition = JDPosition()

    /**
     * Names registered through setLocationName; being a set, a name registered twice counts once.
     */
    private val visibleScreens = mutableSetOf<String>()
    /**
     * Guards holdTags only; every other field is read and written without it.
     */
    private val lock = Any()
    /**
     * Advancement stays frozen while this is non-empty. A tag held twice needs only one release.
     */
    private val holdTags = mutableSetOf<String>()
    
    /**
     * Cancelled and replaced by each startLiveTime call; nothing else in this class cancels it.
     */
    var liveTimeJob: Job? = null
    /**
     * Set only after registerListener completes, so a failed attempt lets the next call retry. It
     * also gates the temperature unit update.
     */
    private var initialized = false

    /**
     * Kept as one field so unregisterListener removes the same instance registerListener added.
     * The field also keeps the listener reachable while the preferences hold it.
     */
    private val prefsListener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        when (key) {
            "TEMPERATURE_UNIT" -> {
                // Temperature unit changes are ignored until registerListener has finished.
                if (initialized) {
                    jdPosition.temperatureUnit = sharedPreferences?.getString("TEMPERATURE_UNIT", "Celsius") ?: "Celsius"
                }
            }
            // Settings' time format: the position's times (and the date line) are shown in it from now on.
            "preference24Hour" -> datePosition?.let { position ->
                position.is24Hour = sharedPreferences.getBoolean(key, position.is24Hour)
                // position is the stored object itself, so the flag changes even if
                // setDatePosition then returns early because of the lock; only the republishing is
                // skipped in that case.
                appContext?.let { setDatePosition(it, position) }
            }
        }
    }

    /**
     * Returns true and logs the caller while externallyLocked is set. The setters that call it
     * stop there, leaving date, location and LiveData untouched.
     */
    internal fun rejectIfLocked(caller: String): Boolean {
        if (externallyLocked) {
            Timber.tag("JDPositionManager").w("$caller blocked: externally locked (telescope connected)")
            return true
        }
        return false
    }

    /**
     * Replace the whole date position and update the stored location.
     */
    fun setDatePosition(context: Context, position: DatePosition) {
        if (rejectIfLocked("setDatePosition")) return
        val systemTime = System.currentTimeMillis()
        // The stored value is a copy, so later edits to the caller's object do not reach this
        // manager. jdPosition is filled from the caller's object, which holds the same values at
        // this point.
        datePosition = position.copy()
        jdPosition.setFromDatePosition(position)
        baseTimeMillis = position.timeInMillis
        baseSystemMillis = systemTime
        
        // Update CurrentPosition singleton with the position's location
        val currentPosition = com.sollazo.mobileobservatorypro.CurrentPosition.getInstance(context, true)
        currentPosition.setLocation(context, position.geoLocation)
        
        // Post a copy of the position
        jdPositionData.value = jdPosition.copy()
        val diff = kotlin.math.abs(position.timeInMillis - systemTime)
        // Example: a position 3 s off the clock reads as live; one 5 s or more off does not.
        isLiveData.value = diff < 5000L
        updateFormattedValues(datePosition!!)
        Timber.tag("JDPositionManager").d("Set date position: ${position.dateTime}")
    }

    /** Set the date (year, month, day) and recompute derived data. */
    fun setDate(year: Int, month: Int, day: Int) {
        if (rejectIfLocked("setDate")) return
        val datePosition = this.datePosition ?: return
        val systemTime = System.currentTimeMillis()
        // Year, month and day are applied in that order, and Joda clamps the day when the new
        // month is shorter. For example, Jan 31 with setDate(2024, 2, 15) passes through Feb 29
        // and ends on Feb 15. A day that is invalid for the new month throws.
        datePosition.dateTime.setYear(year)
        datePosition.dateTime.setMonthOfYear(month)
        datePosition.dateTime.setDayOfMonth(day)
        // Recompute JD from new date
        datePosition.computeJD()
        jdPosition.setFromDatePosition(datePosition)
        baseTimeMillis = datePosition.timeInMillis
        baseSystemMillis = systemTime
        jdPositionData.value = jdPosition.copy()
        val diff = kotlin.math.abs(datePosition.timeInMillis - systemTime)
        // jdPositionData above is still set with setValue, so this method keeps the main-thread
        // requirement even though isLive goes through setLiveDataValue.
        setLiveDataValue(isLiveData, diff < 5000)
        updateFormattedValues(datePosition)
    }

    /** Set the full date time and recompute derived data. */
    fun setDateTime(dateTime: MutableDateTime) {
        if (rejectIfLocked("setDateTime")) return
        val datePosition = this.datePosition ?: return
        val systemTime = System.currentTimeMillis()
        // Cloned so the caller keeps its MutableDateTime; later edits to it do not move this
        // position.
        val clonedDateTime = dateTime.clone() as MutableDateTime
        datePosition.dateTime = clonedDateTime
        // Recompute JD from new time
        datePosition.computeJD()
        jdPosition.setFromDatePosition(datePosition)
        baseTimeMillis = datePosition.timeInMillis
        baseSystemMillis = systemTime
        jdPositionData.value = jdPosition.copy()
        val diff = kotlin.math.abs(datePosition.timeInMillis - systemTime)
        setLiveDataValue(isLiveData, diff < 5000)
        updateFormattedValues(datePosition)
    }

    /** Set the Julian Day and propagate the change to date/time. */
    fun setJD(jd: Double) {
        if (rejectIfLocked("setJD")) return
        val systemTime = System.currentTimeMillis()
        // Convert JD to UTC
        val utc = Ephemeris.toUniversalTime(jd)
        val datePosition = this.datePosition
        // Before registerListener there is no date to move. Only the JD field changes and nothing
        // is published.
        if (datePosition == null) {
            // Fallback: just set JD in display class if date position not available
            jdPosition.jd = jd
            return
        }
        // Julian Day to Unix epoch millis
        val millis = ((utc - 2440587.5) * 86_400_000.0).roundToLong()
        // The millis come from the UTC JD using 2440587.5, the JD of the Unix epoch, and
        // 86,400,000 ms per day. For example, a UTC JD of 2440588.0 gives 43,200,000 ms, noon on 1
        // Jan 1970.
        datePosition.dateTime.setMillis(millis)
        datePosition.computeJD()
        jdPosition.setFromDatePosition(datePosition)
        baseTimeMillis = datePosition.timeInMillis
        baseSystemMillis = systemTime
        jdPositionData.value = jdPosition.copy()
        // A jump to a given JD is always marked not live, even if it lands on the current time.
        isLiveData.value = false
        updateFormattedValues(datePosition)
    }
    
    /**
     * Set the observer location.
     */
    fun setPosition(context: Context, location: GeoLocation) {
        // Refused while locked and ignored while no date position exists; in both cases nothing is
        // published.
        if (!rejectIfLocked("setPosition")) {
            val datePosition = this.datePosition
            if (datePosition != null) {
                val systemTime = System.currentTimeMillis()
                datePosition.geoLocation = location
                jdPosition.setFromDatePosition(datePosition)
                baseTimeMillis = datePosition.timeInMillis
                baseSystemMillis = systemTime

                // Writes go through setLiveDataValue here, so this path does not require the main
                // thread.
                setLiveDataValue(jdPositionData, jdPosition.copy())
                val diff = kotlin.math.abs(datePosition.timeInMillis - systemTime)
                setLiveDataValue(isLiveData, diff < 5000L)
                updateFormattedValues(datePosition)
            }
        }
        Timber.tag("JDPositionManager").d("Set position: ${location.latitudeDeg}, ${location.longitudeDeg}")
    }

    /** Add or release a named hold on automatic time advancement. */
    fun holdTimeAdvancement(tag: String, hold: Boolean) {
        // Blank tags are ignored and tags are trimmed, so " a " and "a" are the same hold. This
        // method does not consult externallyLocked.
        if (tag.isBlank()) return
        val trimmedTag = tag.trim()
        val systemTime = System.currentTimeMillis()
        if (hold) {
            // Checked before the tag is added, so only the first hold triggers the catch-up sync.
            // Once any hold exists, isAutoAdvancing is false and the time is already frozen.
            val noHolds = synchronized(lock) { holdTags.isEmpty() }
            // Bring the time up to date before the first hold stops advancement
            if (noHolds && isAutoAdvancing()) {
                syncTime(systemTime, updateUI = true)
            }
        }
        // Adding an existing tag or removing a missing one leaves changed false, so nothing is
        // rebased.
        val (changed, count) = synchronized(lock) {
            val changed = if (hold) holdTags.add(trimmedTag) else holdTags.remove(trimmedTag)
            changed to holdTags.size
        }
        if (changed) {
            val now = System.currentTimeMillis()
            // Rebasing makes advancement resume from the frozen time rather than jump ahead by the
            // time spent on hold. Example: a display frozen at 20:00 and released at system 20:10
            // resumes from 20:00.
            baseTimeMillis = currentTimeMillis()
            baseSystemMillis = now
            setLiveDataValue(isLiveData, abs(currentTimeMillis() - now) < 5000L)
            Timber.tag("JDPositionManager").d("Time advancement hold '$trimmedTag' held=$hold, count=$count")
        }
    }

    /**
     * Set the date and time from individual components (year, month, day, hour, minute, second).
     */
    override fun setDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) {
        if (rejectIfLocked("setCustomDateTime")) return
        val datePosition = this.datePosition ?: return
        
        val systemTime = System.currentTimeMillis()
        datePosition.dateTime.setYear(year)
        datePosition.dateTime.setMonthOfYear(month)
        datePosition.dateTime.setDayOfMonth(day)
        // Milliseconds are reset to zero.
        datePosition.setTime(hour, minute, second, 0)
        jdPosition.setFromDatePosition(datePosition)
        baseTimeMillis = datePosition.timeInMillis
        baseSystemMillis = systemTime
        
        jdPositionData.value = jdPosition.copy()
        val diff = kotlin.math.abs(datePosition.timeInMillis - systemTime)
        setLiveDataValue(isLiveData, diff < 5000L)
        updateFormattedValues(datePosition)
    }
    
    override fun refreshPosition() {
        // The preview flag is passed through as updateUI, so a changed time is published to the
        // LiveData.
        setTimeToNow(preview = true)
    }
    
    override fun refresh() {
        // Toggles advancement. Because a hold makes isAutoAdvancing false, calling this while held
        // turns the running preference on.
        setUseCurrentTime(!isAutoAdvancing())
    }
    
    override fun setUseCurrentTime(enabled: Boolean) {
        if (rejectIfLocked("setTimeAdvancing")) return
        val systemTime = System.currentTimeMillis()
        // Catches the time up to now before the base is reset, so switching off freezes at the
        // present moment rather than at the last sync.
        if (isAutoAdvancing()) {
            syncTime(systemTime, updateUI = true)
        }
        // Reset base time when toggling auto advance
        baseTimeMillis = currentTimeMillis()
        baseSystemMillis = systemTime

        val diff = kotlin.math.abs(currentTimeMillis() - systemTime)
        setLiveDataValue(isLiveData, diff < 5000L)

        // TIME_RUNNING is written only once registerListener has stored appContext; the LiveData
        // below is updated either way.
        appContext?.let { context ->
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                .edit { putBoolean("TIME_RUNNING", enabled) }
        }
        setLiveDataValue(_timeAdvancingData, enabled)
        Timber.tag("JDPositionManager").d("Automatic time advancement set to: $enabled")
    }

    fun setCurrentTime(context: Context) {
        if (rejectIfLocked("setCurrentTime")) return
        val currentDate = CurrentDate.getInstance(context)
        val systemTime = System.currentTimeMillis()
        val currentLocation = datePosition?.geoLocation
            ?: CurrentPosition.getInstance(context, true).location

        if (currentLocation != null) {
            currentDate.dateTime = MutableDateTime.now(
                currentLocation.dateTimeZone)
        }

        // If neither the stored position nor CurrentPosition has a location, the non-null
        // assertion throws here. Otherwise the date was just reset to now in that location's zone.
        datePosition = DatePosition(currentDate, currentLocation!!)
        jdPosition.setFromDatePosition(datePosition!!)
        baseTimeMillis = datePosition!!.timeInMillis
        baseSystemMillis = systemTime
        jdPositionData.value = jdPosition.copy()
        isLiveData.value = true

        updateFormattedValues(datePosition!!)
        Timber.tag("JDPositionManager").d("Set current time, preserved location: ${currentLocation.name}")
    }
    
    /** Add the given number of hours and propagate. */
    override fun setLatitude(latitude: Double) {
          if (rejectIfLocked("addHours")) return
          val datePosition = this.datePosition ?: return
          val systemTime = System.currentTimeMillis()
          // The argument is treated as hours; 1.5 adds 5,400,000 ms. The millis pass through Int,
          // so offsets must stay within about ±596 hours.
          datePosition.add(DurationFieldType.millis(), (latitude * 3600.0 * 1000.0).toLong().toInt())
          jdPosition.setFromDatePosition(datePosition)
          baseTimeMillis = datePosition.timeInMillis
          baseSystemMillis = systemTime
          
          jdPositionData.value = jdPosition.copy()
          val diff = kotlin.math.abs(datePosition.timeInMillis - systemTime)
          setLiveDataValue(isLiveData, diff < 5000L)
          updateFormattedValues(datePosition)
    }
    
    /** Add the given number of minutes and propagate. */
    override fun setLongitude(longitude: Double) {
        if (rejectIfLocked("addMinutes")) return
        val datePosition = this.datePosition ?: return
        val systemTime = System.currentTimeMillis()
        // The argument is treated as minutes; 2.5 adds 150,000 ms, also passed as Int millis.
        datePosition.add(DurationFieldType.millis(), (longitude * 60.0 * 1000.0).toLong().toInt())
        jdPosition.setFromDatePosition(datePosition)
        baseTimeMillis = datePosition.timeInMillis
        baseSystemMillis = systemTime
        
        jdPositionData.value = jdPosition.copy()
        val diff = kotlin.math.abs(datePosition.timeInMillis - systemTime)
        setLiveDataValue(isLiveData, diff < 5000L)
        updateFormattedValues(datePosition)
    }
    
    /** Add the given number of days and propagate. */
    override fun setElevation(elevation: Double) {
          if (rejectIfLocked("addDays")) return
          val datePosition = this.datePosition ?: return
          val systemTime = System.currentTimeMillis()
          val timeBefore = datePosition.dateTime.toString("HH:mm:ss.SSS")
          // The argument is treated as days and truncated toward zero, so 1.9 adds one day and
          // -1.9 subtracts one. A day field addition keeps the local clock time, which the
          // before/after log compares.
          datePosition.add(DurationFieldType.days(), elevation.toInt())
          val timeAfter = datePosition.dateTime.toString("HH:mm:ss.SSS")
          Timber.tag("JDPositionManager").d("addDays($elevation): Time BEFORE=$timeBefore, AFTER=$timeAfter (should be identical)")
          jdPosition.setFromDatePosition(datePosition)
          baseTimeMillis = datePosition.timeInMillis
          baseSystemMillis = systemTime
          
          jdPositionData.value = jdPosition.copy()
          val diff = kotlin.math.abs(datePosition.timeInMillis - systemTime)
          setLiveDataValue(isLiveData, diff < 5000L)
          updateFormattedValues(datePosition)
    }
    
    /** Add the given number of months and propagate. */
    override fun setResolution(months: Int) {
          if (rejectIfLocked("addMonths")) return
          val datePosition = this.datePosition ?: return
          val systemTime = System.currentTimeMillis()
          val timeBefore = datePosition.dateTime.toString("HH:mm:ss")
          // Months follow Joda's calendar rules, so Jan 31 plus one month lands on the last day of
          // February.
          datePosition.add(DurationFieldType.months(), months)
          val timeAfter = datePosition.dateTime.toString("HH:mm:ss")
          Timber.tag("JDPositionManager").d("addMonths($months): Time BEFORE=$timeBefore, AFTER=$timeAfter")
          jdPosition.setFromDatePosition(datePosition)
          baseTimeMillis = datePosition.timeInMillis
          baseSystemMillis = systemTime
          jdPositionData.value = jdPosition.copy()
          val diff = kotlin.math.abs(datePosition.timeInMillis - systemTime)
          setLiveDataValue(isLiveData, diff < 5000L)
          updateFormattedValues(datePosition)
    }
    
    /** Reset date position to current system time. */
    fun goToNow() {
        // Unlike setCurrentTime, location and zone stay as they are; only the instant moves to the
        // system clock.
        if (!rejectIfLocked("goToNow")) {
            val datePosition = this.datePosition
            if (datePosition != null) {
                val systemTime = System.currentTimeMillis()
                // Preserve location, update time.
                datePosition.dateTime.setMillis(System.currentTimeMillis())
                datePosition.computeJD()
                jdPosition.setFromDatePosition(datePosition)
                baseTimeMillis = datePosition.timeInMillis
                baseSystemMillis = systemTime

                jdPositionData.value = jdPosition.copy()
                setLiveDataValue(isLiveData, true)
                updateFormattedValues(datePosition)
            }
        }
        datePosition?.let {
            Timber.tag("JDPositionManager").d("Reset to now: ${it.dateTime}")
        }
    }
    
    /**
     * Initialize with a placeholder location.
     */
    override fun registerListener(context: Context) {
        val jdPosition = this.jdPosition
        // Second and later calls return at once. appContext is stored before the try, so it is set
        // even if initialization then fails.
        if (initialized) return
        appContext = context.applicationContext
        Timber.tag("JDPositionManager").d("Initializing JDPositionManager")
        
        try {
            val currentDate = CurrentDate.getInstance(context)
            // Starts at latitude and longitude 0 in UTC until setPosition, setDatePosition or
            // determineCurrentLocation supplies a real location.
            val placeholderLocation = GeoLocation(
                "...",           // location name (visible placeholder)
                "UTC",           // timezone (use UTC)
                0.0f,            // latitude
                0.0f             // longitude
            )
            currentDate.dateTime = MutableDateTime.now(placeholderLocation.dateTimeZone)
            datePosition = DatePosition(currentDate, placeholderLocation)
            jdPosition.setFromDatePosition(datePosition!!)

            val now = datePosition!!.timeInMillis
            val systemTime = System.currentTimeMillis()
            baseTimeMillis = now
            baseSystemMillis = systemTime
            jdPositionData.value = jdPosition.copy()
            isLiveData.value = true
            _fixedFlagData.value = false
            updateFormattedValues(datePosition!!)

            // Load auto advance mode
            val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            // Defaults to true, so advancement is on when the preference was never written.
            _timeAdvancingData.value = prefs.getBoolean("TIME_RUNNING", true)
            // Registered on the same file name that unregisterListener uses. The two must stay in
            // step or the listener is never removed.
            prefs.registerOnSharedPreferenceChangeListener(prefsListener)

            initialized = true

            Timber.tag("JDPositionManager").d("JDPositionManager initialized with placeholder location")
        } catch (e: Exception) {
            Timber.tag("JDPositionManager").e(e, "Failed to initialize JDPositionManager")
        }
    }
    
    /** Stop following the preference changes that registerListener subscribed to. */
    override fun unregisterListener(context: Context) {
        // Removes only if registerListener added this same listener; otherwise the call has no
        // effect.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .unregisterOnSharedPreferenceChangeListener(prefsListener)
    }

    /**
     * Determine the current location in the background.
     */
    fun determineCurrentLocation(context: Context) {
          // Runs on the IO dispatcher in a new scope; the job is not kept, so callers cannot wait
          // for or cancel it. Every LiveData write inside is posted because this is not the main
          // thread.
          CoroutineScope(Dispatchers.IO).launch {
              val jdPosition = this@JDPositionManager.jdPosition
              
              try {
                  setLiveDataValue(_locatingData, true)
                  Timber.tag("JDPositionManager").d("Starting location determination")
                  val geoLocation = CurrentPosition.getInstance(context, true).location

                  // Update our datePosition with the stored location
                  datePosition?.let { current ->
                      current.geoLocation = geoLocation
                      // Skips the externallyLocked check and does not rebase the time or touch
                      // isLive, so only the location and derived text change.
                      jdPosition.setFromDatePosition(current)
                      setLiveDataValue(jdPositionData, jdPosition.copy())
                      updateFormattedValues(current)
                  }

                  Timber.tag("JDPositionManager").d("Location determined: ${geoLocation.name}")
              } catch (e: Exception) {
                  Timber.tag("JDPositionManager").e(e, "Failed to determine location")
              } finally {
                  // Cleared in finally so the locating indicator turns off after success or
                  // failure.
                  setLiveDataValue(_locatingData, false)
              }
          }
    }
    
    /**
     * Register or unregister a live screen.
     * Multiple screens can be registered simultaneously.
     */
    override fun setLocationName(screenName: String, live: Boolean) {
        // visibleScreens is not guarded by lock, unlike holdTags, and this method does not consult
        // externallyLocked.
        if (live) {
            visibleScreens.add(screenName)
        } else {
            visibleScreens.remove(screenName)
        }
        Timber.tag("JDPositionManager").d("Live screen '$screenName' active=$live, count=${visibleScreens.size}")
    }
    
    /**
     * Adds a Julian Day (JD) value to the current date.
     */
    fun addJD(toBeAdded: Double) {
        if (rejectIfLocked("addJD")) return
        val systemTime = System.currentTimeMillis()
        val datePosition = this.datePosition ?: return
        val dateTime = datePosition.dateTime
        // Fractional days convert at 86,400,000 ms per day and are rounded, so 0.5 adds 43,200,000
        // ms. Unlike setJD, this shifts by a duration instead of moving to an absolute JD.
        val millis = dateTime.millis + (toBeAdded * (24 * 3600 * 1000)).roundToLong()
        dateTime.setMillis(millis)
        datePosition.computeJD()
        jdPosition.setFromDatePosition(datePosition)
        baseTimeMillis = datePosition.timeInMillis
        baseSystemMillis = systemTime
        
        jdPositionData.value = jdPosition.copy()
        isLiveData.value = false
        updateFormattedValues(datePosition)
    }

    fun currentTimeMillis(): Long {
        // Returns the stored instant, which lags the clock between syncs while advancing. Before a
        // position exists it falls back to the system clock.
        return datePosition?.timeInMillis ?: System.currentTimeMillis()
    }

    fun isAutoAdvancing(): Boolean {
        // A missing value counts as running; any hold overrides it.
        val timeRunning = _timeAdvancingData.value ?: true
        return timeRunning && synchronized(lock) { holdTags.isEmpty() }
    }

    /**
     * Every write goes through setLiveDataValue, so this can run from background threads, as in
     * determineCurrentLocation. Any failure is logged and leaves earlier values in place.
     */
    fun updateFormattedValues(position: DatePosition) {
        try {
            val dateTime = position.dateTime
            val dateText = DateFormats.formatDate(dateTime)
            val timeText = dateFormats.formatTime(dateTime)
            
            val tzDisplay = try {
                val tz = TimeZone.getTimeZone(dateTime.getZone().getID())
                val date = java.util.Date(dateTime.millis)
                // Gives the short zone name for daylight or standard time at the shown instant. If
                // the lookup throws, the raw zone ID is shown instead.
                tz.getDisplayName(tz.inDaylightTime(date), TimeZone.SHORT)
            } catch (e: Exception) {
                dateTime.getZone().getID()
            }
            
            setLiveDataValue(_formattedDateData, "$dateText $timeText $tzDisplay")

            val geo = position.geoLocation
            // Takes the first comma-separated part, so "Rome, Italy" becomes "Rome"; an empty
            // result shows as Unknown Location.
            val locText = geo.name.split(",").firstOrNull()?.trim()
                ?: geo.name

            setLiveDataValue(_locationTextData, locText.ifEmpty { "Unknown Location" })

            // A clone, so observers of dateTimeView hold a different object from the stored date.
            setLiveDataValue(_dateTimeData, position.dateTime.clone() as MutableDateTime)
            setLiveDataValue(_geoLocationData, position.geoLocation)

        } catch (e: Exception) {
            Timber.tag("JDPositionManager").e(e, "Failed to update formatted values")
        }
    }

    /** Display time for the given system time, advanced by the elapsed time while auto-advancing. */
    fun computeAdjustedTime(baseSystemTime: Long): Long {
        // Zero in either base field means not yet set. The fallbacks are the stored time and the
        // given system time, the latter giving zero elapsed. Example: base 12:00:00 recorded at
        // system S and called at S+1500 ms while advancing gives 12:00:01.5; when held or stopped
        // it stays 12:00:00.
        val baseDisplayTime = baseTimeMillis.takeIf { it != 0L } ?: currentTimeMillis()
        val baseTimeSystem = baseSystemMillis.takeIf { it != 0L } ?: baseSystemTime

        val elapsed = if (isAutoAdvancing()) {
            val now = baseSystemTime
            val dt = now - baseTimeSystem
            // A system clock that moved backwards gives zero elapsed instead of rewinding the
            // display.
            if (dt >= 0) dt else 0L
        } else {
            0L
        }

        return baseDisplayTime + elapsed
    }

    fun setTimeToNow(preview: Boolean = false) {
        syncTime(System.currentTimeMillis(), preview)
    }

    fun syncTime(systemTime: Long, updateUI: Boolean) {
        val datePosition = this.datePosition ?: return
        val newTime = computeAdjustedTime(systemTime)
        
        // The base values below are reset even when the time did not change, so the next
        // computation measures from this call.
        val timeChanged = datePosition.timeInMillis != newTime
        val jdPosition = this.jdPosition
        
        if (timeChanged) {
            datePosition.dateTime.setMillis(newTime)
            datePosition.computeJD()
            jdPosition.setFromDatePosition(datePosition)
        }

        baseTimeMillis = newTime
        baseSystemMillis = systemTime
        setLiveDataValue(isLiveData, kotlin.math.abs(newTime - systemTime) < 5000L)

        // With updateUI false, the DatePosition and jdPosition still move, but observers hear only
        // the isLive update.
        if (updateUI && timeChanged) {
            setLiveDataValue(jdPositionData, jdPosition.copy())
            updateFormattedValues(datePosition)
        }
    }

    fun startLiveTime() {
        // Cancels any earlier loop so a single one ticks. Each second it syncs and publishes the
        // time while advancing, and it ends only when cancelled.
        liveTimeJob?.cancel()
        liveTimeJob = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
            while (isActive) {
                delay(1000)
                if (isAutoAdvancing()) {
                    setTimeToNow(preview = true)
                }
            }
        }
    }

    fun getCurrentDatePosition(): DatePosition? {
        // Moves the copy to the system clock regardless of holds or the advancement switch.
        return datePosition?.copy()?.also {
            it.dateTime.setMillis(System.currentTimeMillis())
            it.computeJD()
        }
    }

    fun getDatePositionCopy(): DatePosition? {
        // While advancing, it first syncs the stored time without publishing it; only isLive is
        // updated.
        if (isAutoAdvancing()) setTimeToNow(preview = false)
        return datePosition?.copy()
    }

    fun getJDPosition(): JDPosition {
        // The returned copy reflects the synced time even though jdPositionData was not
        // republished.
        if (isAutoAdvancing()) setTimeToNow(preview = false)
        return jdPosition.copy()
    }

    fun getCoordinates(): Pair<Double, Double>? {
        // Latitude first, then longitude, in degrees; null before a position exists.
        return datePosition?.geoLocation?.let { it.latitudeDeg.toDouble() to it.longitudeDeg.toDouble() }
    }

    companion object
}
