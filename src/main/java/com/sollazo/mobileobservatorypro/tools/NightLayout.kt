package com.sollazo.mobileobservatorypro.tools

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatory.R
import unnamed.NightLayoutListener
import unnamed.NightLayoutTask

/**
 * Overlay layout that applies the night mode styling to its parent view.
 */
class NightLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Listener for global layout changes.
     */
    val globalLayoutListener: NightLayoutListener = NightLayoutListener(this)

    /**
     * The current preferences.
     */
    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Whether [.globalLayoutListener] is active.
     */
    var listenerEnabled: Boolean = false

    /**
     * Creates a new night layout object.

     * @param context The context.
     * *
     * @param attrs The XML attributes.
     */
    init {
        // The inflated children become children of this layout itself.
        LayoutInflater.from(context).inflate(R.layout.night_layout, this)
        // The overlay starts hidden and never draws itself. It only restyles its parent's views.
        visibility = View.GONE
        setWillNotDraw(true)
    }

    /**
     * Attaches this night layout to the given dialog.
     * Should only be called once.

     * @param dialog The dialog.
     */
    fun attachToDialog(dialog: Dialog) {
        // Fills the dialog, so the dialog's content container becomes the parent that
        // applyNightMode restyles.
        dialog.addContentView(this, LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT))
        // Posted rather than run now, so styling happens on the UI thread after the view is
        // attached.
        post(NightLayoutTask(this, 2))
    }

    /**
     * Applies the current view settings.
     */
    fun applyNightMode() {
        // Before attachment there is no ViewGroup parent, and nothing is styled.
        val view = parent as? ViewGroup

        if (view == null) {
            return
        }

        val preferences = this.preferences

        if (NightModeSettings.isNightMode(preferences)) {
            LegacyNightModeStyler.styleViews(view, this, NightModeSettings.getRedAmount(preferences),
                    NightModeSettings.getBrightness(preferences))
        } else {
            LegacyNightModeStyler.restoreViews(view, this)
        }
        // Stays GONE in both modes, so the overlay never covers content.
        visibility = View.GONE
    }

    /**
     * Registers [.globalLayoutListener] to enabled its active behaviour.
     */
    fun registerGlobalLayoutListener() {
        val view = parent as? ViewGroup
        if (view != null && view.viewTreeObserver.isAlive) {
            // Removing first keeps the listener registered at most once, even if this method is
            // called repeatedly.
            view.viewTreeObserver.removeOnGlobalLayoutListener(
                    globalLayoutListener)
            view.viewTreeObserver.addOnGlobalLayoutListener(
                    globalLayoutListener)
        }
    }

    /**
     * Night layout lets all events pass through.

     * @param event The touch event.
     * *
     * @return `false`, the event is not handled.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Returning false here means no touch ever reaches this layout or its children. Touches go
        // to the views underneath.
        return false
    }

    /**
     * Night layout lets all events pass through.

     * @param event The touch event.
     * *
     * @return `false`, the event is not handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Attach the night layout to its view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The global layout listener is registered only when listenerEnabled is true. Detaching
        // removes it in every case.
        if (listenerEnabled) {
            registerGlobalLayoutListener()
        }
        post(NightLayoutTask(this,
                0))
    }

    /**
     * Detach the night layout from its view.
     */
    override fun onDetachedFromWindow() {
        // Unregisters while the parent is still reachable, before super. The isAlive check avoids
        // the IllegalStateException a dead ViewTreeObserver throws.
        val view = parent as? ViewGroup
        if (view != null && view.viewTreeObserver.isAlive) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(
                    globalLayoutListener)
        }

        super.onDetachedFromWindow()
    }

    /**
     * Never intercepts touch events.

     * @param event The touch event.
     * *
     * @return `false`, the event is not intercepted.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Update the night layout when a shared preference changed.

     * @param preferences The preferences.
     * *
     * @param key The preference key that changed.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?,
                                           key: String?) {
        // The key is not checked, so every change to any preference re-posts a styling task.
        if (preferences == null) {
            return
        }

        post(NightLayoutTask(this,
                1))
    }

    companion object {
        const val defaultState = 0
    }
}
