/*
 * Hosts the text rows of the sky view information overlay and keeps their colour in step with the
 * night-mode preferences. The view inflates its binding, then in init registers itself as a
 * SharedPreferences listener and applies the first colours. Any later preference change recolors
 * all rows. Assigning a compact-mode drawer hides every row except the date. The
 * display-information flag is cached from preferences at construction, on change and through
 * setVisibility.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import com.sollazo.designsystem.theme.RedNightColorMapper
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MyDateFormats
import com.sollazo.mobileobservatorypro.astronomy.TwilightName
import com.sollazo.mobileobservatorypro.databinding.SkyViewInformationTextBinding
import com.sollazo.mobileobservatorypro.tools.NightModeSettings

open class SkyViewInformationTextView : ConstraintLayout, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Property initializers run in declaration order before init, so binding already exists when
     * init calls updateTextColors.
     */
    private val binding = SkyViewInformationTextBinding.inflate(LayoutInflater.from(context), this)
    private val twilight = TwilightName(context).also { MyDateFormats.getInstance(context) }

    var lastMillis: Long = 0

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var showDisplayInformation: Boolean

    private val siderialTimeValueText: String

    /**
     * Only a compact drawer changes anything. Assigning a non-compact drawer or null leaves row
     * visibility as it was, and nothing here makes hidden rows visible again.
     */
    var skyViewDrawer: SkyViewOpenGLDrawer? = null
        set(value) {
            field = value
            // In compact mode only the date (textViewDate) stays visible
            if (value?.isCompactMode == true) {
                binding.siderealTimeText.visibility = GONE
                binding.raDecText.visibility = GONE
                binding.azAltText.visibility = GONE
                binding.fovText.visibility = GONE
                binding.azAltSunText.visibility = GONE
                binding.textViewTwilight.visibility = GONE
            }
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        // The container draws nothing itself; only its child text views render.
        setWillNotDraw(true)

        // Registered in init, so every later preference change reaches onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this)
        showDisplayInformation = preferences.getBoolean("preferenceShowDisplayInformation", true)

        context.getString(R.string.DirectionN)
        context.getString(R.string.DirectionNE)
        context.getString(R.string.DirectionE)
        context.getString(R.string.DirectionSE)
        context.getString(R.string.DirectionS)
        context.getString(R.string.DirectionSW)
        context.getString(R.string.DirectionW)
        context.getString(R.string.DirectionNW)
        siderialTimeValueText = context.getString(R.string.SiderialTime)
        context.getString(R.string.AzimuthAbbrev)
        context.getString(R.string.AltitudeAbbrev)

        // Applies the current night-mode colours once at creation; later changes arrive through
        // the listener.
        updateTextColors()
    }

    /**
     * Any change with a non-null SharedPreferences triggers a recolor, not only night-mode keys.
     * The flag is re-read from the view's own preferences, not from the instance passed in.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "preferenceShowDisplayInformation" && sharedPreferences != null) {
            showDisplayInformation = preferences.getBoolean("preferenceShowDisplayInformation", true)
        }
        if (sharedPreferences != null) updateTextColors()
    }

    private fun updateTextColors() {
        val normalColor = context.getColor(R.color.NormalTextColor)
        // One colour is derived from NormalTextColor and the night-mode settings, then applied to
        // all seven rows, including the date.
        val finalColor = RedNightColorMapper.applyNightFilter(
            normalColor,
            NightModeSettings.isNightMode(preferences),
            true,
            NightModeSettings.getRedAmount(preferences),
            NightModeSettings.getBrightness(preferences)
        )
        arrayOf(
            binding.textViewDate,
            binding.siderealTimeText,
            binding.raDecText,
            binding.azAltText,
            binding.fovText,
            binding.azAltSunText,
            binding.textViewTwilight
        ).forEach { it.setTextColor(finalColor) }
    }

    /**
     * Takes a Boolean, so it overloads View.setVisibility(Int) rather than overriding it and
     * changes no view visibility. False does nothing; true re-reads the flag.
     */
    fun setVisibility(isVisible: Boolean) {
        if (isVisible) showDisplayInformation = preferences.getBoolean("preferenceShowDisplayInformation", true)
    }
    fun setVisible(visible: Boolean) = Unit
    fun setShowOnlyTimeDate(showOnlyTimeDate: Boolean) = Unit
}
