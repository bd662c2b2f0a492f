/*
 * Mirrors sky-map observer callbacks into a quick-information popup. Text arrives by slot index
 * into seven text views, which the text methods show, fill, append to or hide; clearInfo hides
 * them all. Three lateinit image views react to live mode, lock, path and projection events, so
 * they must be assigned before those callbacks fire. Marker events are handed to the activity's UI
 * thread, and preference changes update showQuickPopup.
 */
package com.sollazo.mobileobservatorypro.tools

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.interfaces.LiveModeObserver
import com.sollazo.mobileobservatorypro.interfaces.LockObjectObserver
import com.sollazo.mobileobservatorypro.interfaces.ObjectMarkerObserver
import com.sollazo.mobileobservatorypro.interfaces.ObjectPathObserver
import com.sollazo.mobileobservatorypro.interfaces.ProjectionModeObserver
import com.sollazo.mobileobservatorypro.interfaces.QuickInformationTextInterface
import com.sollazo.skyview.SkyPathType
import com.sollazo.skyview.Stopwatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import unnamed.ComposableSingletonsSupplier0
import unnamed.IntBufferSupplier
import unnamed.MultiTaskRunnable

/**
 * Delegating CoroutineScope to MainScope makes coroutines launched on this object run on the main
 * dispatcher until the scope is cancelled.
 */
class CelestialObjectPopupWindowJDPosition : QuickInformationTextInterface, SharedPreferences.OnSharedPreferenceChangeListener, ObjectMarkerObserver, LockObjectObserver, ProjectionModeObserver,
        ObjectPathObserver, LiveModeObserver, CoroutineScope by MainScope() {

    lateinit var ivPathRADec: ImageView
    lateinit var ivLock: ImageView
    lateinit var ivCenter: ImageView
    private var coordinates: Coordinates3D = Coordinates3D()
    var jdPosition: JDPosition = JDPosition()
    private var unusedFlag: Boolean = false
    /**
     * Seven slots are addressed by the location argument of the text methods. They start null, so
     * each slot must hold a view before any text method or clearInfo reaches it, or the !! throws
     * NullPointerException. A location outside 0..6 throws ArrayIndexOutOfBoundsException.
     */
    private val textViews = arrayOfNulls<TextView>(7)
    /**
     * Starts true, matching the default that onSharedPreferenceChanged uses when the preference is
     * absent.
     */
    private var showQuickPopup = true
    private var timeCounter: TimeCounter? = TimeCounter(800L, 100L, 40f)
    private var stopwatch: Stopwatch? = Stopwatch()
    private var rectPath: Rect? = Rect()
    private var rectText1: Rect? = Rect()
    private val point: Point = Point()
    private val primaryLazy = lazy(ComposableSingletonsSupplier0(this, 0))

    private val secondaryLazy = lazy(IntBufferSupplier(2))

    private val tertiaryLazy = lazy(ComposableSingletonsSupplier0(this, 1))

    private val quaternaryLazy = lazy(IntBufferSupplier(3))
    private val entries = mutableListOf<Any>()
    private val maxLength: Int = 100
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val emptyRunnable = EmptyRunnable()

    /**
     * Hides every slot without clearing its text. A later setTextInfo or appendSpannedInfo with
     * non-empty content shows the slot again; setSpannedInfo does not.
     */
    override fun clearInfo() {
        for (textView in this.textViews) {
            textView!!.visibility = View.GONE
        }
    }

    override fun onLiveModeChanged(liveMode: Boolean, liveModeChanged: Boolean) {
        if (liveMode) {
            ivPathRADec.setImageResource(0)
        } else {
            ivPathRADec.setImageResource(0)
        }
    }

    override fun onObjectLocked(locked: Boolean) {
        if (locked) {
            ivLock.setImageResource(0)
        } else {
            ivLock.setImageResource(0)
        }
    }

    override fun onObjectMarked(
        celestialObject: CelestialObject?,
        context: Context,
        newState: Boolean
    ) {
        // Only an activity can post work to its UI thread
        if (context is Activity) {
            // The runnable gets the possibly null object, this popup and the activity; newState is
            // not passed on. Contexts that are not activities drop the event.
            context.runOnUiThread(MultiTaskRunnable(celestialObject, this, context))
        }
    }

    /**
     * Rereads the flag on every change, whichever key changed, and treats a missing entry as true.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (sharedPreferences.getBoolean("v4_preferenceShowQuickPopupSkyMap", true)) {
            this.showQuickPopup = true
        } else {
            this.showQuickPopup = false
        }
    }

    override fun onObjectPathChanged(
        celestialObject: CelestialObject?,
        datePosition: DatePosition?,
        jdPosition: JDPosition,
        pathStateFlow: Boolean,
        skyPathType: SkyPathType,
        liveModeChanged: Boolean,
        forecastDate: Boolean
    ) {
        ivPathRADec.setImageResource(0)
    }

    override fun setProjectionMode(mode: Int) {
        when (mode) {
            0 -> this.ivCenter.setImageResource(0)
            1 -> this.ivCenter.setImageResource(0)
            else -> this.ivCenter.setImageResource(0)
        }
    }

    /**
     * Appends to the slot's current text and leaves visibility as it is. Text added to a slot
     * hidden by clearInfo or an empty setTextInfo therefore stays hidden.
     */
    override fun setSpannedInfo(location: Int, value: Spanned) {
        val view = this.textViews[location]!!
        view.append(value)
    }

    /**
     * An empty string hides the slot and keeps its old text. Any other string shows the slot and
     * replaces the text. For example, setTextInfo(2, "") followed by setTextInfo(2, "Mars") leaves
     * slot 2 visible and showing Mars.
     */
    override fun setTextInfo(location: Int, text: String) {
        if (text == "") {
            this.textViews[location]!!.visibility = View.GONE
        } else {
            this.textViews[location]!!.visibility = View.VISIBLE
            this.textViews[location]!!.text = text
        }
    }

    /**
     * Sets the slot's text rather than appending to it, unlike setSpannedInfo. Emptiness is judged
     * on the plain string, so a Spanned with no characters hides the slot whatever spans it
     * carries.
     */
    override fun appendSpannedInfo(location: Int, value: Spanned) {
        if (value.toString() == "") {
            this.textViews[location]!!.visibility = View.GONE
        } else {
            this.textViews[location]!!.visibility = View.VISIBLE
            this.textViews[location]!!.text = value
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
