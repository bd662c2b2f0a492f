/*
 * Turns horizontal drags into time changes: each touch phase is forwarded to the registered
 * TimeSliderListeners, which get the movement, speed and time step and may return a new
 * JDPosition. While a drag is in progress, the view draws the date for that position at the
 * finger, and the time on a second line when the flag for the current timeStep is set. timeStep
 * comes from a shared preference whose key lives in the companion object and is reloaded through
 * the preference-change callback. onDraw depends on setModelController having been called, because
 * it copies the model's DatePosition.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.preference.PreferenceManager

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.interfaces.TimeChangeButtonsObserver
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

import kotlin.math.abs
import kotlin.math.min

import timber.log.Timber

class TimeSliderViewJDPosition(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), TimeChangeButtonsObserver,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Gestures call onTimeSliderStart on down, onTimeSliderMove on each move and onTimeSliderEnd
     * on up or cancel; a null return from onTimeSliderMove means the movement was not consumed.
     */
    interface TimeSliderListener {
        fun onTimeSliderStart()
        fun onTimeSliderMove(deltaX: Float, speed: Float, totalDeltaX: Float, timeStep: Int): JDPosition?
        fun onTimeSliderEnd(context: Context)
    }

    private val listeners = ArrayList<TimeSliderListener>()
    /**
     * Zero until the first onSizeChanged; for h = 100 it becomes 40, putting the date baseline at
     * 40 and the time baseline at 80.
     */
    private var textSize = 0f
    private val density: Float
    private val paint = Paint()

    private var modelController: ObservationStateModel? = null
    /**
     * Last non-null position returned by a listener; while it is null, onDraw draws nothing.
     */
    private var jdPosition: JDPosition? = null
    private var dragging = false

    private var downX = 0f
    private var currentX = 0f
    /**
     * Baseline for deltaX; it moves only when a listener returns a position, so unconsumed
     * movement adds up: from lastX 100, a move to 110 that returns null followed by a move to 120
     * reports deltaX 20.
     */
    private var lastX = 0f
    private var lastTime: Long = 0

    /**
     * onDraw pairs these flags with timeStep values: 0 with H, 1 with D, 2 with W, 3 with M, 4
     * with SD and 5 with S.
     */
    var showTimeForTimeStepH = true
    var showTimeForTimeStepM = false
    var showTimeForTimeStepD = false
    var showTimeForTimeStepW = false
    var showTimeForTimeStepSD = false
    var showTimeForTimeStepS = false
    var timeStep = 0
    /**
     * Reused on each draw to avoid allocating a DatePosition per frame.
     */
    var myDatePosition = DatePosition()

    override fun setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setModelController(model: ObservationStateModel?) {
        modelController = model
    }

    /**
     * Writes the companion field shared by every instance; timeStep is not re-read here, so the
     * new key takes effect only when that preference next changes.
     */
    fun setPreferenceKey(preferenceKey: String) {
        TimeSliderViewJDPosition.preferenceKey = preferenceKey
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val jd = jdPosition
        if (dragging && jd != null) {
            // Copies the model's date and position first, so everything except the JD value comes
            // from the model.
            modelController!!.datePosition.copyTo(myDatePosition)
            myDatePosition.setJDPosition(jd)
            val timeTextElement = MyDateFormats.getInstance(context)
            // Any other timeStep value draws the date only.
            if (timeStep == 0 && showTimeForTimeStepH || timeStep == 1 && showTimeForTimeStepD ||
                timeStep == 2 && showTimeForTimeStepW || timeStep == 4 && showTimeForTimeStepSD ||
                timeStep == 5 && showTimeForTimeStepS || timeStep == 3 && showTimeForTimeStepM
            ) {
                // Text is right-aligned so it ends 50 dp left of the finger.
                canvas.drawText(
                    timeTextElement.dateFormats.formatTime(myDatePosition.dateTime).uppercase(LanguageSetting.currentLocale),
                    currentX - 50 * density, textSize * 2, paint
                )
            }
            canvas.drawText(DateFormats.formatDate(myDatePosition.dateTime), currentX - 50 * density, textSize, paint)
        }
    }

    /**
     * Returns true for every action, so this view consumes the whole gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val clazz = "TimeSliderView"
        Timber.tag(clazz).d("========== onTouchEvent action=%d ==========", event.action)
        val actionBar = event.action
        when (actionBar) {
            MotionEvent.ACTION_DOWN -> {
                Timber.tag(clazz).d(
                    "ACTION_DOWN detected at (%.2f, %.2f), calling onTimeSliderStart for %d listeners",
                    event.x,
                    event.y,
                    listeners.size
                )
                downX = event.x
                currentX = event.x
                event.y
                event.y
                lastX = currentX
                for (listener in listeners) {
                    listener.onTimeSliderStart()
                }
                // Starting the clock here makes the first move's speed measure from the
                // touch-down.
                lastTime = System.currentTimeMillis()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Timber.tag(clazz).d("ACTION_UP detected, calling onTimeSliderEnd for %d listeners", listeners.size)
                for (listener in listeners) {
                    listener.onTimeSliderEnd(context)
                }
                lastX = currentX
                dragging = false
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                currentX = event.x
                event.y
                dragging = true
                val deltaX = currentX - lastX
                val totalDeltaX = currentX - downX
                val elapsedTime = System.currentTimeMillis() - lastTime
                // Speed is in pixels per second: 12 px over 40 ms gives 300. When no time has
                // passed, the division gives infinity and the clamp turns it into 10000.
                val rawSpeed = if (deltaX == 0f) 0f else min(10000f, abs(deltaX * 1000f / elapsedTime)) // Safety clamp
                Timber.tag(clazz).d(
                    "ACTION_MOVE: deltaX=%.2f, speed=%.2f, calling onTimeSliderMove for %d listeners",
                    deltaX,
                    rawSpeed,
                    listeners.size
                )
                lastTime = System.currentTimeMillis()
                for (l in listeners) {
                    // Every listener is called; the last one to return non-null sets jdPosition.
                    val newJDPosition = l.onTimeSliderMove(deltaX, rawSpeed, totalDeltaX, timeStep)
                    if (newJDPosition != null) {
                        lastX = currentX
                        jdPosition = newJDPosition
                    }
                }
                invalidate()
                return true
            }
            else -> {}
        }
        return true
    }

    /**
     * Intercepting everything sends all touches to onTouchEvent instead of the inflated child
     * views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    init {
        val mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.time_slider, this)
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        density = context.resources.displayMetrics.density
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 1f
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.RIGHT
        paint.color = Color.argb(150, 200, 200, 255)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.registerOnSharedPreferenceChangeListener(this)
        timeStep = prefs.getInt(preferenceKey, 0)
        // ViewGroups skip onDraw by default; without this the date label would never appear.
        setWillNotDraw(false)
        lastTime = System.currentTimeMillis()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        textSize = h / 2.5f
        paint.textSize = textSize
    }

    /**
     * timeStep is read at construction and again when this preference changes.
     */
    public override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Only the key currently in the companion object counts, and a null prefs argument is
        // ignored.
        if (key == preferenceKey && prefs != null) {
            timeStep = prefs.getInt(key, 0)
        }
    }

    companion object {
        /**
         * Mutable and shared by every instance, so setPreferenceKey on one slider changes the key
         * that all of them match.
         */
        var preferenceKey = "preferenceTimeSliderViewTimeStepJDPosition"
    }
}
