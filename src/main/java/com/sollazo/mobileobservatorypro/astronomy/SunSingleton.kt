/*
 * Caches the Sun's position per thread around one SunObject held by a ThreadLocal instance. Three
 * caches sit side by side: the ecliptic position keyed by lastJd, the J2000 equatorial vector
 * keyed by lastJdForVector, and the topocentric position keyed by lastJdDate together with the
 * observer place. getEquatorialJ2000 fills the ecliptic cache as a by-product and sets lastJd, so
 * getPositionInto then reuses it. Each getter copies into the caller's dest; getEquatorialJ2000,
 * getSunAt and getSunPositionAt also return the thread's single SunObject, the same object on
 * every call.
 */
package com.sollazo.mobileobservatorypro.astronomy

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import kotlin.math.cos
import kotlin.math.sin

class SunSingleton {
    val sunObject: SunObject = SunObject()
    var lastJd = 0.0
    val cachedPosition: Coordinates3D = Coordinates3D()
    var lastJdForVector = 0.0

    var lastJdDate = 0.0
    // Observer place of the cached topocentric position, as JDPosition holds it (radians, metres)
    var lastLongitudeRad = 0.0
    var lastLatitudeRad = 0.0
    var lastElevation = 0.0
    var sunPosition: Coordinates3D = Coordinates3D()

    val j2000Position: Coordinates3D = Coordinates3D()

    companion object {
        // withInitial gives each thread its own instance on first get, so these caches are not
        // shared between threads.
        private val threadLocalInstance: ThreadLocal<SunSingleton> =
            ThreadLocal.withInitial { SunSingleton() }

        fun getInstance(): SunSingleton {
            var instance: SunSingleton? = threadLocalInstance.get()
            if (instance == null) {
                instance = SunSingleton()
                threadLocalInstance.set(instance)
            }
            return instance
        }

        fun getPositionInto(position: JDPosition, dest: Coordinates3D) {
            val instance = getInstance()
            val pos = instance.cachedPosition
            val sun = instance.sunObject

            val jd = position.jd
            // Exact Double comparison: any change in JD, however small, recomputes; the observer
            // place is not part of this key.
            if (jd != instance.lastJd) {
                instance.lastJd = jd
                sun.computeEclipticPosition(position, pos)
            }

            // Components are copied, so changes to dest do not touch the cache.
            dest.set(pos.x, pos.y, pos.z)
        }

        fun getEquatorialJ2000(position: JDPosition, dest: Coordinates3D): SunObject {
            val instance = getInstance()
            val pos = instance.cachedPosition
            val sun = instance.sunObject
            val j2000 = instance.j2000Position

            val jd = position.jd
            if (jd != instance.lastJdForVector) {
                instance.lastJdForVector = jd
                instance.lastJd = jd // keeps the ecliptic cache in sync

                // pos is the same cachedPosition object that getPositionInto reads, which is why
                // lastJd is set just above.
                sun.computeEclipticPosition(position, pos)

                // Spherical to cartesian
                val x = pos.x
                val y = pos.y
                val z = pos.z

                // pos holds (longitude, latitude, distance), so cosy is distance times
                // cos(latitude), shared by the x and y terms.
                val cosy = cos(y) * z
                val tmpx = cos(x) * cosy
                val tmpy = sin(x) * cosy
                val tmpz = sin(y) * z

                // Rotate from ecliptic to equatorial coordinates
                val sinob = 0.397776982902
                val cosob = 0.917482137087

                // Each component is one row of a fixed matrix applied to (tmpx, tmpy, tmpz).
                j2000.set(
                    4.4036e-07 * tmpy + tmpx - 1.90919e-07 * tmpz,
                    tmpy * cosob + tmpx * -4.79966e-07 - tmpz * sinob,
                    tmpz * cosob + tmpy * sinob
                )
            }

            dest.set(j2000.x, j2000.y, j2000.z)
            return sun
        }

        fun getSunAt(position: DatePosition, dest: Coordinates3D): SunObject {
            val instance = getInstance()
            val sun = instance.sunObject

            val jd = position.jd
            // Degrees become radians so the cached place compares in the same units that
            // getSunPositionAt stores from JDPosition.
            val longitudeRad = position.longitudeDeg * 0.017453292519943295
            val latitudeRad = position.latitudeDeg * 0.017453292519943295
            val elevation = position.elevation.toDouble()
            // getSunAt and getSunPositionAt share lastJdDate and the place, so a call to either at
            // the same JD and place reuses the other's result. The topocentric position depends on
            // the place, so another place is computed again.
            if (jd != instance.lastJdDate || longitudeRad != instance.lastLongitudeRad ||
                latitudeRad != instance.lastLatitudeRad || elevation != instance.lastElevation
            ) {
                instance.lastJdDate = jd
                instance.lastLongitudeRad = longitudeRad
                instance.lastLatitudeRad = latitudeRad
                instance.lastElevation = elevation
                // A DatePosition refreshes the SunObject through update and a JDPosition through
                // setPosition; both are then read from topocentricCoordinates.
                sun.update(position)
                instance.sunPosition = sun.topocentricCoordinates
            }

            val pos = instance.sunPosition
            dest.set(pos.x, pos.y, pos.z)
            return sun
        }

        fun getSunPositionAt(position: JDPosition, dest: Coordinates3D): SunObject {
            val instance = getInstance()
            val sun = instance.sunObject

            val jd = position.jd
            if (jd != instance.lastJdDate || position.longitudeRad != instance.lastLongitudeRad ||
                position.latitudeRad != instance.lastLatitudeRad || position.elevation != instance.lastElevation
            ) {
                instance.lastJdDate = jd
                instance.lastLongitudeRad = position.longitudeRad
                instance.lastLatitudeRad = position.latitudeRad
                instance.lastElevation = position.elevation
                sun.setPosition(position)
                instance.sunPosition = sun.topocentricCoordinates
            }

            val pos = instance.sunPosition
            dest.set(pos.x, pos.y, pos.z)
            return sun
        }
    }
}
