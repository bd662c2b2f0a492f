/*
 * Builds the text for the sky view's information overlay from a SkyViewOpenGLDrawer's state.
 * format converts the drawer's radian angles to degrees or hours and fills localized string
 * templates. It also picks a compass point and a twilight phase. When the display-information
 * preference is off, it returns hidden SkyViewInformationData instead.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import androidx.preference.PreferenceManager
import com.sollazo.feature.skyview.presentation.SkyViewInformationData
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.TwilightName

class SkyViewInformationFormatter(
    private val context: Context
) {
    /**
     * Supplies the twilight altitude limits and the context used for the twilight strings.
     */
    private val twilight = TwilightName(context)
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Ordered clockwise from north in 45° steps. The sector arithmetic below relies on this order,
     * so entry i covers azimuths near i × 45°.
     */
    private val directions = arrayOf(
        context.getString(R.string.DirectionN),
        context.getString(R.string.DirectionNE),
        context.getString(R.string.DirectionE),
        context.getString(R.string.DirectionSE),
        context.getString(R.string.DirectionS),
        context.getString(R.string.DirectionSW),
        context.getString(R.string.DirectionW),
        context.getString(R.string.DirectionNW)
    )

    /**
     * The preference is read on every call, so toggling it takes effect on the next format without
     * rebuilding the formatter.
     */
    fun format(drawer: SkyViewOpenGLDrawer): SkyViewInformationData {
        val state = drawer.skyViewState
        if (!preferences.getBoolean("preferenceShowDisplayInformation", true)) {
            return SkyViewInformationData(isVisible = false)
        }

        // Sidereal time arrives in radians, and degrees divided by 15 give hours: π/2 rad → 90° →
        // 6 h.
        val lst = NiceLayout.formatTime((state.localSiderealTime * 57.295776f) / 15.0f, true)
        val siderialTimeValue = context.getString(R.string.SiderialTimeValue, lst)

        // Right ascension in hours and declination in degrees, each followed by its minutes
        val raHours = ((drawer.centerRaDec[0] * 57.295776f / 15.0f % 24.0f + 24.0f) % 24.0f).toDouble()
        val decDegrees = (drawer.centerRaDec[1] * 57.295776f).toDouble()
        // The double modulo above wraps negative values into 0–24 h: −0.5 rad → −1.91 h → 22.09 h,
        // shown as 22 h. toInt truncates toward zero for both values.
        val raDecCenter = context.getString(
            R.string.RADecNice,
            raHours.toInt(),
            NiceLayout.minutesOf(raHours),
            decDegrees.toInt(),
            NiceLayout.minutesOf(decDegrees)
        )

        // The compass point is picked from 45° sectors around the azimuth
        val centerAzimuth = (360.0f - drawer.centerAzAlt[0] * 57.295776f).toInt()
        // Azimuth is mirrored as 360° − az. Adding 22.5 centres each sector on its direction, and
        // % 8 folds 360° back to north: 331° → 353.5/45 = 7.86 → NW, and 360° → 8.5 % 8 → N.
        val azAltCenter = context.getString(
            R.string.AzAltNice,
            centerAzimuth,
            (drawer.centerAzAlt[1] * 57.295776f).toInt(),
            directions[((centerAzimuth + 22.5) / 45.0 % 8.0).toInt()]
        )

        // Unlike the view centre, the sun's azimuth is used unmirrored, and its altitude is the
        // first sunAltitude value.
        val sunAzimuth = (state.normalizedAngle * 57.295776f).toInt()
        val azAltSunCenter = context.getString(
            R.string.AzAltSunNice,
            sunAzimuth,
            (state.coordinatesManager.sunAltitude.valueAt(0) * 57.295776f).toInt(),
            directions[((sunAzimuth + 22.5) / 45.0 % 8.0).toInt()]
        )

        val sunAzimuthAngle = state.normalizedAngle
        // Both angles are radians, compared against the twilight limits and Math.toRadians(4.0).
        val sunAltitudeAngle = state.coordinatesManager.sunAltitude.valueAt(0).toDouble()
        // Altitude bands between the twilight limits; an azimuth below 180° counts as morning
        val twilightText: String? = if (!(sunAltitudeAngle < twilight.astronomicalTwilightAltitude) &&
            !(sunAltitudeAngle >= Math.toRadians(4.0))
        ) {
            // Branches are tried in order over half-open bands [low, high). Sunrise and sunset
            // need the azimuth strictly inside (0, π) or (π, 2π), so an azimuth of exactly 0 or π
            // gives null. An altitude from sunriseEndAltitude up to 4° also gives null. A NaN
            // altitude passes the outer test but matches no branch.
            when {
                sunAltitudeAngle >= twilight.astronomicalTwilightAltitude &&
                    sunAltitudeAngle < twilight.nauticalTwilightAltitude ->
                    if (sunAzimuthAngle < 3.1415927f) twilight.context.getString(R.string.AstronomicalTwilightMorning)
                    else twilight.context.getString(R.string.AstronomicalTwilight)
                sunAltitudeAngle >= twilight.nauticalTwilightAltitude &&
                    sunAltitudeAngle < twilight.civilTwilightAltitude ->
                    if (sunAzimuthAngle < 3.1415927f) twilight.context.getString(R.string.NauticalTwilightMorning)
                    else twilight.context.getString(R.string.NauticalTwilight)
                sunAltitudeAngle >= twilight.civilTwilightAltitude &&
                    sunAltitudeAngle < twilight.sunriseAltitude ->
                    if (sunAzimuthAngle < 3.1415927f) twilight.context.getString(R.string.CivilTwilightMorning)
                    else twilight.context.getString(R.string.CivilTwilight)
                sunAltitudeAngle >= twilight.sunriseAltitude && sunAltitudeAngle < twilight.sunriseEndAltitude &&
                    sunAzimuthAngle > 0.0f && sunAzimuthAngle < 3.1415927f ->
                    twilight.context.getString(R.string.SunRise)
                sunAltitudeAngle >= twilight.sunriseAltitude && sunAltitudeAngle < twilight.sunriseEndAltitude &&
                    sunAzimuthAngle > 3.1415927f && sunAzimuthAngle < 6.2831855f ->
                    twilight.context.getString(R.string.SunSet)
                else -> null
            }
        } else {
            // The sun is below the astronomical limit or at least 4° high, so there is no twilight
            // text.
            null
        }

        // Falls back to the default field of view while no positive value is set
        val fov = drawer.fieldOfView.firstOrNull { it > 0f }?.let { drawer.fieldOfView } ?: drawer.defaultFieldOfView
        // One positive entry selects the whole fieldOfView array, and the chosen array must hold
        // at least width and height.
        val fovWidth = fov[0]
        val fovHeight = fov[1]
        val fovText = context.getString(
            R.string.FOVNice,
            NiceLayout.formatAngleWithDigits((fovWidth * 57.295776f).toDouble(), 0),
            NiceLayout.formatAngleWithDigits((fovHeight * 57.295776f).toDouble(), 0)
        )

        // Arguments are positional, so their order must match SkyViewInformationData's
        // constructor. The final true marks the data visible.
        return SkyViewInformationData(
            siderialTimeValue,
            raDecCenter,
            azAltCenter,
            fovText,
            azAltSunCenter,
            twilightText,
            true
        )
    }
}
