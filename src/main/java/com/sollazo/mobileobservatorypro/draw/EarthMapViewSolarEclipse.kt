/*
 * Builds an eclipse map for the current observer time. Each pixel of the Earth texture is tinted
 * by how the sun and moon discs overlap as seen from that spot on the ground. buildMapData fills a
 * reused EarthMapData with the observer point, the sub-solar and sub-lunar points and the sun's
 * zero-altitude circle. It then runs a per-pixel loop that writes overlayColors and turns them
 * into bitmapOverlay. nightComputationReady stays false during that loop and becomes true once the
 * bitmap exists. onDraw draws the overlay only when earthMapData carries that flag and simpleMode
 * is off.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.astronomy.Sorting
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath

class EarthMapViewSolarEclipse : EarthMapView {

    var eclipsePaint: Paint? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun buildMapData(): EarthMapData {

        val data: EarthMapData

        var altitudeMoon: Double
        var altitudeSun: Double

        // The first call allocates the data and caches it in earthMapDataTemp. Later calls
        // overwrite that same object's fields and arrays, so a caller holding an earlier result
        // sees it change.
        if (earthMapDataTemp == null) {
            data = EarthMapData(simpleMode, bitmapWidth, bitmapHeight)
            earthMapDataTemp = data
        } else
            data = earthMapDataTemp as EarthMapData

        data.observerX = longitudeToTexture(datePosition!!.longitudeDeg * 0.017453292f)
        data.observerY = latitudeToTexture(datePosition!!.latitudeDeg * 0.017453292f)

        sunObject.computePosition(datePosition!!)
        val sunCoords = sunObject.equatorialCoordinates
        val sunHA = Ephemeris.getHourAngle(datePosition, sunCoords.x)

        moonObject.computePosition(datePosition!!)
        val moonCoords = moonObject.equatorialCoordinates
        val moonHA = Ephemeris.getHourAngle(datePosition, moonCoords.x)

        // A body stands overhead at the observer's longitude minus its hour angle, at a latitude
        // equal to its declination, which is coords.y here.
        data.sunX = longitudeToTexture((datePosition!!.longitudeDeg * 0.017453292f - sunHA).toFloat())
        data.sunY = latitudeToTexture(sunCoords.y.toFloat())

        data.moonX = longitudeToTexture((datePosition!!.longitudeDeg * 0.017453292f - moonHA).toFloat())
        data.moonY = latitudeToTexture(moonCoords.y.toFloat())

        data.nightComputationReady = false
        var hor: Coordinates3D
        // Fill the sun altitude = zero arrays with points of the sun's horizon circle

        var i = 0
        hor = Coordinates3D()
        val coordinates3DTemp = Coordinates3D()

        // Walks 240 azimuths at zero altitude with a step of 2π/239, so i = 0 and i = 239 give the
        // same direction and close the circle. Each point is converted using the sub-solar point
        // as the observing position.
        while (i < 240) {
            hor.x = i * Math.PI * 2.0 / 239.0
            hor.y = 0.0

            Ephemeris.setEquatorialFromHorizontal(hor, datePosition!!.longitudeDeg * 0.017453292f - sunHA, sunCoords.y, coordinates3DTemp)

            data.sunAltitudeZeroX[i] = longitudeToTexture(coordinates3DTemp.x.toFloat())
            data.sunAltitudeZeroY[i] = latitudeToTexture(coordinates3DTemp.y.toFloat())
            i++
        }

        Sorting.cocktailSortFloats(data.sunAltitudeZeroX, data.sunAltitudeZeroY)

        val siderealTime = Ephemeris.getCachedSiderealTime(datePosition)

        val radCorMoon = Coordinates3D()
        val radCorSun = Coordinates3D()

        val jdMN: Double
        jdMN = JulianDate.utcMidnightJulianDate(datePosition!!.dateTime)

        val jd = JulianDate.toJulianDate(datePosition!!)

        var distance: Double
        var colIdx = 0
        var indexLun: Double
        var intersect: Double

        // Row-major pass over every texture pixel. colIdx advances once per pixel, so it equals y
        // * bitmapWidth + x, which is the layout Bitmap.createBitmap reads from overlayColors.
        for (y in 0 until bitmapHeight) {

            // Row to latitude in degrees: y = 0 gives +90, y = bitmapHeight / 2 gives 0, and the
            // last row approaches -90.
            val latS = (0.5f - y.toFloat() / bitmapHeight) * 3.1415927f * 57.295776f
            for (x in 0 until bitmapWidth) {
                // Column to longitude in degrees: x = 0 gives -180, x = bitmapWidth / 2 gives 0,
                // and the right edge approaches +180.
                val longW = (-(x.toFloat() / bitmapWidth) + 0.5f) * 6.2831855f * -57.295776f
                // Topocentric positions depend on the ground position, so parallax is applied
                // again for each pixel. radCorSun and radCorMoon are buffers that every call
                // overwrites.
                Ephemeris.applyParallax(jd, jdMN, longW, latS, sunCoords.x, sunCoords.y, sunCoords.z, radCorSun)
                Ephemeris.applyParallax(jd, jdMN, longW, latS, moonCoords.x, moonCoords.y, moonCoords.z, radCorMoon)

                val latGR = latS * 0.017453292f
                val longGR = longW * 0.017453292f

                val altitudeRefractionCalculator = ObjectCoordinatesManager.altitudeRefractionCalculator

                altitudeMoon = Ephemeris.getAltitudeFromBehavior(siderealTime, longGR, latGR, radCorMoon.x, radCorMoon.y, altitudeRefractionCalculator)
                altitudeSun = Ephemeris.getAltitudeFromBehavior(siderealTime, longGR, latGR, radCorSun.x, radCorSun.y, altitudeRefractionCalculator)

                /**
                 * Angular separation between the centres of moon and sun
                 */
                distance = SphericalMath.angularSeparationOf(radCorMoon, radCorSun)

                // Apparent radii of sun and moon in radians
                indexLun = sunObject.getApparentDiameter() / 7200.0
                intersect = moonObject.getTopocentricDiameter(altitudeMoon) / 7200.0

                indexLun = Math.toRadians(indexLun)
                intersect = Math.toRadians(intersect)

                // Compares the centre distance d with the radii, where indexLun holds the sun's
                // radius and intersect the moon's. If d is at least their sum, or the sun is below
                // the horizon, the pixel stays transparent. If d is above their difference, the
                // discs partly overlap and the pixel gets alpha 50. Otherwise one disc lies within
                // the other and the pixel gets alpha 150. Example: radii 0.0047 and 0.0045 with d
                // = 0.005 give 0.005 < 0.0092 and 0.005 > 0.0002, so alpha 50.
                if (distance >= intersect + indexLun || altitudeSun < 0) {
                    data.overlayColors[colIdx] = Color.TRANSPARENT
                } else if (distance > Math.abs(intersect - indexLun)) {
                    data.overlayColors[colIdx] = Color.argb(50,255,0,0)
                } else {
                    when {
                        indexLun > intersect ->
                            data.overlayColors[colIdx] = Color.argb(150,255,0,0)
                        else ->
                            data.overlayColors[colIdx] = Color.argb(150,255,0,0)
                    }
                }
                colIdx ++
            }
        }
        // Finally, create the overlay bitmap from the data array
        bitmapOverlay = Bitmap.createBitmap(data.overlayColors, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        data.nightComputationReady = true
        return data
    }

    override fun initPaints() {
        super.initPaints()
        eclipsePaint = Paint()
        eclipsePaint!!.style = Paint.Style.FILL
        eclipsePaint!!.strokeWidth = 1f
        eclipsePaint!!.isAntiAlias = true
    }

    /**
     * The drawing order sets the layering: day map, then terminator, then eclipse overlay, then
     * position marker, and finally the night image on top when showNight is on.
     */
    public override fun onDraw(canvas: Canvas) {
        val earthMapDataTemp = earthMapData
        // zoomOnLocation forces a 10x zoom centred on the observer. An observerX of 0.5 gives an
        // offset of 0, and the vertical offset treats half the canvas width as the map height.
        if (zoomOnLocation && earthMapDataTemp != null) {
            zoomFactor = 10f
            xCenterOffset = (earthMapDataTemp.observerX - 0.5f)*CANVAS_WIDTH
            yCenterOffset = (earthMapDataTemp.observerY - 0.5f)*CANVAS_WIDTH*0.5f
        }

        canvas.scale(zoomFactor, zoomFactor, CANVAS_WIDTH/2f, CANVAS_HEIGHT/2f)
        canvas.translate(-xCenterOffset, -yCenterOffset)

        drawScaledBitmap(canvas, dayBitmap, objectNamePaint)

        if(earthMapDataTemp != null){
            drawTerminator(canvas)
            if (!simpleMode) {
                if(earthMapDataTemp.nightComputationReady) {
                    drawOverlay(canvas, eclipsePaint)
                }
            }
            drawPositionMarker(canvas)
            if (showNight){
                drawScaledBitmap(canvas, nightBitmap, mapEarthNightPaint)
            }
        }
    }
}
