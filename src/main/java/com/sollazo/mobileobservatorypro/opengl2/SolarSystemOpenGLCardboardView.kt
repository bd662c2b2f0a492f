/*
 * Displays the solar-system OpenGL scene as a side-by-side stereo pair by extending
 * NewSolarSystemOpenGLView with cardboard mode switched on. The companion object writes this
 * view's boolean preference defaults and reads or writes the same flags on an object stream in a
 * fixed order. Touch events and preference changes mostly record touch points, a gesture mode and
 * start/reload flags. The inner renderer acts on those flags on the GL thread inside drawEye,
 * which runs twice per continuously rendered frame: once per eye viewport, with the scene shifted
 * sideways by -10 or +10 units.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.content.SharedPreferences
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.microedition.khronos.opengles.GL10
import org.joda.time.DurationFieldType
import unnamed.CommonHelpers

class SolarSystemOpenGLCardboardView(context: Context, attrs: AttributeSet?) : NewSolarSystemOpenGLView(context, attrs) {
    companion object {
        const val PREFERENCE_SHOW_LABELS = "ShowLabelsNewSolarSystemOpenGLCardboardView"
        const val PREFERENCE_SHOW_ORBITS = "ShowOrbitsNewSolarSystemOpenGLCardboardView"
        const val PREFERENCE_SHOW_MILKYWAY = "ShowMilkyWayNewSolarSystemOpenGLCardboardView"
        const val PREFERENCE_SHOW_STARS = "ShowStarsNewSolarSystemOpenGLCardboardView"
        const val PREFERENCE_SHOW_CONSTELLATION_ARTS = "ShowConstellationArtsNewSolarSystemOpenGLCardboardView"
        const val PREFERENCE_SHOW_SUN_FLARE = "ShowSolarFlareNewSolarSystemOpenGLCardboardView"
        const val PREFERENCE_SOUNDSCAPE = "SoundscapeSolarSystemOpenGLCardboardView"
        const val PREFERENCE_SHOW_MINOR_PLANETS = "ShowMinorPlanetsSolarSystemOpenGLCardboardView"
        const val PREFERENCE_SHOW_COMETS = "ShowCometsSolarSystemOpenGLCardboardView"

        /**
         * Writes defaults for the keys that savePreferences and restorePreferences handle, with
         * realistic view, constellation art and soundscape off; nothing is applied or committed
         * here, so the caller must do that.
         */
        @JvmStatic
        fun defaultPreferences(editor: SharedPreferences.Editor) {
            editor.putBoolean(PREFERENCE_SHOW_LABELS, true)
            editor.putBoolean(PREFERENCE_SHOW_ORBITS, true)
            editor.putBoolean(PREFERENCE_SHOW_MILKYWAY, true)
            editor.putBoolean(PREFERENCE_SHOW_STARS, true)
            editor.putBoolean("RealisticViewNewSolarSystemOpenGLCardboardView", false)
            editor.putBoolean(PREFERENCE_SHOW_CONSTELLATION_ARTS, false)
            editor.putBoolean(PREFERENCE_SHOW_SUN_FLARE, true)
            editor.putBoolean(PREFERENCE_SOUNDSCAPE, false)
            editor.putBoolean(PREFERENCE_SHOW_MINOR_PLANETS, true)
            editor.putBoolean(PREFERENCE_SHOW_COMETS, true)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun restorePreferences(`is`: ObjectInputStream, editor: SharedPreferences.Editor, oldVersion: Int, currentVersion: Int) {
            editor.putBoolean(PREFERENCE_SHOW_LABELS, `is`.readBoolean())
            editor.putBoolean(PREFERENCE_SHOW_ORBITS, `is`.readBoolean())
            editor.putBoolean(PREFERENCE_SHOW_MILKYWAY, `is`.readBoolean())
            val soundscape = CommonHelpers.putBooleanAndRead(editor, PREFERENCE_SHOW_CONSTELLATION_ARTS,
                    CommonHelpers.putBooleanAndRead(editor, PREFERENCE_SHOW_STARS, `is`.readBoolean(), `is`,
                            "RealisticViewNewSolarSystemOpenGLCardboardView"),
                    `is`, PREFERENCE_SHOW_SUN_FLARE)
            editor.putBoolean(PREFERENCE_SOUNDSCAPE, soundscape)
            // Minor-planet and comet flags are read only when oldVersion is 5 or more; for older
            // streams nothing further is read and those two keys are left untouched in the editor.
            if (oldVersion > 4) {
                editor.putBoolean(PREFERENCE_SHOW_MINOR_PLANETS, `is`.readBoolean())
                editor.putBoolean(PREFERENCE_SHOW_COMETS, `is`.readBoolean())
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun savePreferences(os: ObjectOutputStream, sharedPrefs: SharedPreferences) {
            os.writeBoolean(sharedPrefs.getBoolean(PREFERENCE_SHOW_LABELS, true))
            CommonHelpers.writeBooleanWithPref(os, sharedPrefs.getBoolean(PREFERENCE_SHOW_ORBITS, true),
                    sharedPrefs, PREFERENCE_SHOW_MILKYWAY, true)
            CommonHelpers.writeBooleanWithPref(os, sharedPrefs.getBoolean(PREFERENCE_SHOW_STARS, true),
                    sharedPrefs, "RealisticViewNewSolarSystemOpenGLCardboardView", false)
            CommonHelpers.writeBooleanWithPref(os, sharedPrefs.getBoolean(PREFERENCE_SHOW_CONSTELLATION_ARTS, false),
                    sharedPrefs, PREFERENCE_SHOW_SUN_FLARE, true)
            CommonHelpers.writeBooleanWithPref(os, sharedPrefs.getBoolean(PREFERENCE_SOUNDSCAPE, false),
                    sharedPrefs, PREFERENCE_SHOW_MINOR_PLANETS, true)
            os.writeBoolean(sharedPrefs.getBoolean(PREFERENCE_SHOW_COMETS, true))
        }
    }

    init {
        // Runs after the NewSolarSystemOpenGLView constructor has finished, as Kotlin runs
        // subclass init blocks last.
        isCardboard = true
    }

    //////////////////////////////////////////////////////////////////////////
    // Object locking and marking methods
    //////////////////////////////////////////////////////////////////////////

    override fun onObjectMarked(celestialObject: CelestialObject?, context: Context, isManualSelection: Boolean) {
        // The ephemeris object is built here on the calling thread; the two flags make drawEye
        // call onObjectMarked() and centerObject on the next frame. A null object still sets both
        // flags, with markedCelestialObject null.
        markedCelestialObject = celestialObject?.createEphemerisObject(context)
        startObjectMarkedTask = true
        startObjectCenteredTask = true
    }

    override fun setRenderer() {
        // Installs the two-viewport renderer, so every frame draws both eyes.
        renderer = SolarSystemOpenGLCardboardRenderer(context)
    }

    //////////////////////////////////////////////////////////////////////////
    // Preference handling
    //////////////////////////////////////////////////////////////////////////
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Returns only on a null parameter; the values below are then read from the sharedPrefs
        // field, not from this parameter.
        if (sharedPreferences == null || key == null) return

        // Get latest preferences
        showLabels = sharedPrefs.getBoolean("ShowLabelsNewSolarSystemOpenGLCardboardView", true)
        showMilkyWay = sharedPrefs.getBoolean("ShowMilkyWayNewSolarSystemOpenGLCardboardView", true)
        showStars = sharedPrefs.getBoolean("ShowStarsNewSolarSystemOpenGLCardboardView", true)
        // Realistic view is forced off whatever the stored preference holds.
        realisticView = false
        showConstellationArts = sharedPrefs.getBoolean("ShowConstellationArtsNewSolarSystemOpenGLCardboardView", false)
        showSunFlare = sharedPrefs.getBoolean("ShowSolarFlareNewSolarSystemOpenGLCardboardView", true)
        showOrbits = sharedPrefs.getBoolean("ShowOrbitsNewSolarSystemOpenGLCardboardView", true)
        showMinorPlanets = sharedPrefs.getBoolean("ShowMinorPlanetsSolarSystemOpenGLCardboardView", true)
        showComets = sharedPrefs.getBoolean("ShowCometsSolarSystemOpenGLCardboardView", true)
        // A change to the realistic-view key still makes drawEye call initializeOpenGLPlanets on
        // the next frame.
        if (key == "RealisticViewNewSolarSystemOpenGLCardboardView") {
            startInitializeOpenGLPlanets = true
        }

        // Toggling minor planets or comets makes drawEye call initializeCelestialObjects once on
        // the next frame.
        if (key == "ShowMinorPlanetsSolarSystemOpenGLCardboardView" ||
                key == "ShowCometsSolarSystemOpenGLCardboardView") {
            startReloadOpenGLPlanets = true
        }
        if (ENABLE_SOUNDSCAPE) {
            playSoundScape = sharedPrefs.getBoolean("SoundscapeSolarSystemOpenGLCardboardView", false)
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * Frames come from continuous render mode, set in setDisplayMode, so the requestRender calls
     * in onTouchEvent do nothing here.
     */
    override fun requestRender() {}

    // Touch modes: 0 = none, 1 = drag, 2 = pinch zoom
    override fun onTouchEvent(evt: MotionEvent): Boolean {
        // Masking drops the pointer index, so POINTER_DOWN and POINTER_UP match whichever finger
        // caused them.
        when (evt.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch cancels any callbacks still pending on the panning and eye-angle
                // handlers.
                panningHandler.removeCallbacks(panningRunnable)
                eyeAngleHandler.removeCallbacks(eyeAngleRunnable)
                timeCounter.onMove(evt.x, evt.y)
                oldTouchPointy = evt.y
                currentTouchPoint[evt.x] = evt.y
                mode = 1
                lastTouchPoint[currentTouchPoint.x] = currentTouchPoint.y
                requestRender()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDist = spacing(evt)
                midPoint(currentMidPoint, evt)
                mode = 2
                // Throws if no renderer has been set; the current eye distance becomes the
                // baseline for the pinch.
                startEyeDistance = renderer!!.eyeDistance
                lastMidPoint[currentMidPoint.x] = currentMidPoint.y
                requestRender()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting one finger of a pinch sets mode 0, so later moves of the remaining
                // finger are ignored until the next ACTION_DOWN.
                mode = 0
                lastTouchPoint.x = evt.x
                lastTouchPoint.y = evt.y
                midPoint(lastMidPoint, evt)
                requestRender()
            }
            MotionEvent.ACTION_UP -> {
                // A release counts as a tap only when timeCounter reports no earlier tap and no
                // movement; drawEye then runs onObjectTouched.
                if (!timeCounter.wasTap && timeCounter.isStill()) {
                    performClick()
                    startObjectTouchedTask = true
                    mode = 0
                }
                timeCounter.onRelease()
                lastTouchPoint[currentTouchPoint.x] = currentTouchPoint.y
                mode = 0
                if (objectLocked && openGLPlanetCentered != null) {
                    // rotateX and rotateY are in degrees and are converted to radians before the
                    // centred planet's heliocentric coordinates are added or subtracted; for
                    // example, rotateX = 90 gives π/2 plus the planet's x.
                    heliocentricLongitudeLocked = renderer!!.rotateX * (Math.PI / 180.0) + openGLPlanetCentered!!.getCoordHeliocentric().x
                    heliocentricLatitudeLocked = renderer!!.rotateY * (Math.PI / 180.0) - openGLPlanetCentered!!.getCoordHeliocentric().y
                }
                requestRender()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored until timeCounter reports a long press.
                if (!timeCounter.isLongPress()) return true
                if (mode == 0) return true
                var ret = true
                if (mode == 2) {
                    ret = handlePinchGesture(evt)
                    timeCounter.accumulateMovement(evt.x - lastTouchPoint.x, evt.y - lastTouchPoint.y)
                    requestRender()
                }
                // In live mode a pinch is still handled, but a drag is not.
                if (model.isLiveMode) return true
                if (mode == 1) {
                    ret = handleDragGesture(evt)
                    val dx = evt.x - lastTouchPoint.x
                    val dy = evt.y - lastTouchPoint.y
                    timeCounter.accumulateMovement(dx, dy)
                    requestRender()
                }
                return ret
            }
        }
        return true
    }

    /**
     * The cardboard renderer's setDisplayMode fixes the field of view at 60 degrees.
     */
    override fun setDisplayMode() {
        renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        renderer!!.setDisplayMode()
    }

    // This updates the date in live mode
    override fun updateLiveTime() {
        // Skipped while a frame is being drawn, so the date does not change partway through the
        // two eye passes.
        if (renderer!!.isRendering) {
            return
        }
        // The date advances by the wall-clock time since the previous call: if 40 ms have passed,
        // 40 ms are added.
        val dt = System.currentTimeMillis() - lastMillis
        lastMillis = System.currentTimeMillis()
        // A queued date position is used first, then this view's datePosition, then the model's.
        var dp: DatePosition? = latestQueuedDatePositionCopy
        if (dp == null) {
            dp = datePosition?.copy() ?: model.datePosition.copy()
        }
        dp!!.add(DurationFieldType.millis(), dt.toInt())
        model.setDatePosition(dp)
    }

    // Renders the scene twice side by side, one viewport per eye.
    inner class SolarSystemOpenGLCardboardRenderer(context: Context?) : SolarSystemOpenGLRenderer() {
        // Fraction of the screen width used by each eye's viewport.
        val cardboardDistance = .49f
        /**
         * Left x of the right-eye viewport; set in onSurfaceChanged.
         */
        var rightWindowX0 = 0

        override fun onSurfaceChanged(glUnused: GL10, width: Int, height: Int) {
            // Each eye gets 49% of the width: for width 1920, origwidth = 940 and rightWindowX0 =
            // 980, leaving a 40-pixel gap between the eyes; the aspect ratio for 1080 rows is
            // about 0.87.
            origwidth = (width * cardboardDistance).toInt()
            rightWindowX0 = width - origwidth
            origheight = height
            // Planets, Milky Way and constellation art get the per-eye width, not the full surface
            // width.
            for (p in openGLPlanets) p.setDisplayDimensions(origwidth.toFloat(), height.toFloat(), context!!)
            openGLMilkyway!!.setDisplayDimensions(origwidth.toFloat(), height.toFloat(), context!!)
            openGLConstellationArt!!.setDisplayDimensions(origwidth.toFloat(), height.toFloat(), context!!)
            aspectRatio = origwidth / height.toFloat()
            // setFrustum is called after aspectRatio has been updated.
            setFrustum()
        }

        /**
         * Called twice per frame. Flags cleared here, such as reload, pinch and drag, are handled
         * in the left-eye pass only, so a rotation or zoom step is applied once and both eyes see
         * the same state.
         */
        fun drawEye(eyeDist: Float) {
            rendering = true
            var eyePosition = FloatArray(3)
            var eyeOffset: Float
            if (startReloadOpenGLPlanets) {
                startReloadOpenGLPlanets = false
                renderer!!.initializeCelestialObjects()
            }
            if (startInitializeOpenGLPlanets) {
                renderer!!.initializeOpenGLPlanets()
                startInitializeOpenGLPlanets = false
            }
            if (isDatePositionChanged || isTimeSliderMoving || pendingDateUpdateSource !== PendingDateUpdateSource.NONE) {
                updateDatePosition()
            }
            // An exception from any of these tasks is caught, so this eye is still drawn.
            try {
                if (startObjectLockedTask) onObjectLocked()
                if (startObjectMarkedTask) onObjectMarked()
                if (startObjectCenteredTask) centerObject(markedCelestialObject)
                if (startObjectTouchedTask) onObjectTouched()
            } catch (e: Exception) {
            }
            if (gestureMode == 2 && pinchFlag == 1) {
                // Zoom scales r by (mLastZoom - oldDist) × 0.005; for example, r = 100 and a
                // difference of 20 give r = 110.
                r = ((-oldDist + mLastZoom) * r * .005 + r).toFloat()
                currentMidPoint.x
                lastMidPoint.x
                pinchFlag = 0
            } else if (gestureMode == 1 && dragFlag == 1) {
                // Drag deltas in pixels are divided by touchDragScale and added as degrees of
                // rotation around and above the centre.
                val xu: Float = 1.0f * (currentTouchPoint.x - lastTouchPoint.x)
                val yv: Float = 1.0f * (currentTouchPoint.y - lastTouchPoint.y) / touchDragScale
                rotateX += xu / touchDragScale
                rotateY += yv
                dragFlag = 0
            }
            // Elevation is kept just short of ±90 degrees, so the camera never sits exactly over a
            // pole.
            rotateY = Math.min(89.99f, Math.max(-89.99f, rotateY))
            eyepositionSpherical.assign(rotateX * (Math.PI / 180.0), rotateY * (Math.PI / 180.0), r.toDouble())
            val eyepositionCartesian = SphericalMath.sphericalToCartesian(eyepositionSpherical)
            // The copy keeps the offset before the centre is added; the Milky Way view uses it.
            val eyePositionCartesianM = eyepositionCartesian.copy()
            // Together with the next three lines, this maps spherical axes to GL axes: eye =
            // centre + (-y, z, x) of the spherical-to-Cartesian result.
            eyepositionCartesian.add(coordCenter.z, -coordCenter.x, coordCenter.y)
            eyePosition[0] = (-eyepositionCartesian.y).toFloat()
            eyePosition[1] = eyepositionCartesian.z.toFloat()
            eyePosition[2] = eyepositionCartesian.x.toFloat()
            if (createMarkedObject) {
                setMarkedObject(markedObject)
                createMarkedObject = false
            }
            eyeposition[0] = eyePosition[0]
            eyeposition[1] = eyePosition[1]
            eyeposition[2] = eyePosition[2]
            Matrix.setLookAtM(mViewMatrix, 0, eyePosition[0], eyePosition[1], eyePosition[2], coordCenter.x.toFloat(), coordCenter.y.toFloat(), coordCenter.z.toFloat(), upX, upY, upZ)
            // The Milky Way camera sits at the origin and looks along the negated offset, the same
            // direction the main camera looks. The sky therefore turns with the view but never
            // shifts with distance.
            Matrix.setLookAtM(mViewMatrixMilkyWay, 0, 0f, 0f, 0f, eyePositionCartesianM.y.toFloat(), (-eyePositionCartesianM.z).toFloat(), (-eyePositionCartesianM.x).toFloat(), upX, upY, upZ)
            viewVector[0] = coordCenter.x - eyeposition[0]
            viewVector[1] = coordCenter.y - eyeposition[1]
            viewVector[2] = coordCenter.z - eyeposition[2]
            // Shift the eye sideways, perpendicular to the horizontal view direction.
            val viewZ = viewVector[2].toFloat()
            val viewX = (-viewVector[0]).toFloat()
            // This is the horizontal length of the view vector; the translation (viewZ, 0,
            // viewX)·eyeDist/distance has length |eyeDist| and is perpendicular to the horizontal
            // view direction.
            val distance = Math.sqrt((viewX * viewX + viewZ * viewZ).toDouble())
            eyeOffset = eyeDist
            Matrix.setIdentityM(mModelMatrix, 0)
            Matrix.translateM(mModelMatrix, 0, (viewZ * eyeOffset / distance).toFloat(), 0.0f, (viewX * eyeOffset / distance).toFloat())
            // Post-multiplying applies the sideways shift to the scene before the view transform.
            // The clone is passed because Matrix.multiplyMM gives undefined results when the
            // result array overlaps an input.
            Matrix.multiplyMM(mViewMatrix, 0, mViewMatrix.clone(), 0, mModelMatrix, 0)
            Matrix.multiplyMM(mViewMatrixMilkyWay, 0, mViewMatrixMilkyWay.clone(), 0, mModelMatrix, 0)
            execute()
            counter++
            rendering = false
        }

        override fun setDisplayMode() {
            setFieldOfView(60.0)
        }

        override fun onDrawFrame(gl: GL10) {
            // Both buffers are cleared once for the whole surface, before either viewport is
            // drawn.
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_COLOR_BUFFER_BIT)
            GLES20.glViewport(0, 0, origwidth, origheight)

            //  This is where we draw the left eye
            drawEye(-10.0f)
            // The right eye is drawn with +10 at rightWindowX0, after the left eye is drawn with
            // -10 at x = 0, giving 20 units of separation.
            GLES20.glViewport(rightWindowX0, 0, origwidth, origheight)

            // This is where we draw the right eye.
            drawEye(10f)
        }
    }
}
