package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition

/**
 * The precession angles zeta, z and theta (radians, J2000.0 to the date; Meeus ch. 21) for the
 * date last asked for, one instance per thread like the Sun and time singletons. The angles are
 * recomputed only when the Julian date changes.
 */
class PrecessionSingleton {
    /** x = zeta, y = z, z = theta, in radians. */
    @JvmField
    val angles = Coordinates3D()

    @JvmField
    var jd = Double.NaN

    fun update(julianDate: Double) {
        if (julianDate != jd) {
            jd = julianDate
            Ephemeris.setPrecessionForward(julianDate, angles)
        }
    }

    /** The angles for the date of position. */
    fun getPrecession(position: JDPosition): Coordinates3D {
        update(position.jd)
        return angles
    }

    companion object {
        private val threadLocalInstance: ThreadLocal<PrecessionSingleton> = ThreadLocal.withInitial { PrecessionSingleton() }

        @JvmStatic
        val instance: PrecessionSingleton
            get() = threadLocalInstance.get()!!

        /** The thread's instance, brought to the date of position. */
        @JvmStatic
        fun getInstance(position: JDPosition): PrecessionSingleton = instance.also { it.update(position.jd) }

        @JvmStatic
        fun getInstance(position: DatePosition?): PrecessionSingleton = instance.also { if (position != null) it.update(position.getJD()) }

        fun getPrecession(position: JDPosition): Coordinates3D = instance.getPrecession(position)
    }
}
