/*
 * Turns raw device sensor events into azimuth, pitch and roll for a listener the caller supplies.
 * In one mode it uses accelerometer and magnetometer readings smoothed over time; in the other,
 * when fusion is enabled, it uses the rotation matrix and quaternion kept by an
 * ImprovedOrientationSensor2Provider. start reads preferences, computes the local magnetic
 * declination, picks the mode and registers sensors. onSensorChanged then updates shared buffers
 * and, no more often than every 20 ms, builds a rotation matrix, remaps it for the display
 * rotation and reports angles in radians. stop2 unregisters everything, and a second start is
 * ignored until stop2 has run.
 */
package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.SensorManager.AXIS_MINUS_X
import android.hardware.SensorManager.AXIS_X
import android.hardware.SensorManager.AXIS_Z
import android.hardware.SensorManager.getOrientation
import android.hardware.SensorManager.getRotationMatrix
import android.hardware.SensorManager.remapCoordinateSystem
import android.view.Surface
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.sensor.orientationProvider.ImprovedOrientationSensor2Provider
import com.sollazo.mobileobservatorypro.sensor.representation.MatrixF4x4
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion
import timber.log.Timber
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * smoothingActive is fixed for the instance: when it is false, smoothing is off and sensor fusion
 * is never chosen, whatever the preferences say.
 */
class SensorFusion(private val smoothingActive: Boolean) : SensorEventListener {
    interface OnSensorChangedListener {
        /**
         * Angles arrive in radians. The quaternion is null in accelerometer and magnetometer mode;
         * otherwise it is a field this class reuses and overwrites on every update, so a receiver
         * that keeps it must copy it.
         */
        fun sensorChanged(azimuth: Float, pitch: Float, roll: Float, quaternion: Quaternion?)
    }
    private lateinit var context: Context
    private var started = false
    private var sensorManager: SensorManager? = null
    /**
     * smoothingScale is the offset and smoothingWindow the weight of the previous value passed to
     * smoothValues; when both are 1, readings are copied unsmoothed.
     */
    private var smoothingScale = 0f
    private var smoothingWindow = 0f
    private var displayRotation = 0
    private var useSensorFusion = false
    private var declination = 0f
    /**
     * Time in milliseconds of the last listener callback, used to throttle callbacks to one per 20
     * ms; start resets it.
     */
    private var lastUpdateTime: Long = 0
    private var orientationProvider: ImprovedOrientationSensor2Provider? = null

    private var listener: OnSensorChangedListener? = null

    private val currentOrientation = FloatArray(3)

    private val magnetometerValues = FloatArray(3)

    private val accelerometerValues = FloatArray(3)

    /**
     * start sets the azimuth to -999, and it keeps that value until getRotationMatrix first
     * succeeds.
     */
    private val orientationAngles = FloatArray(3) // azimuth, pitch and roll

    private val smoothedAngles = FloatArray(3)

    private val rotationMatrix = FloatArray(9)

    private val remappedMatrix = FloatArray(9)

    // smoothed sensor output
    private val accelerationBuffer = FloatArray(3)
    /**
     * Smoothed accelerometer and magnetometer readings that persist between events and feed
     * getRotationMatrix; both use the same smoothing settings.
     */
    private val magneticBuffer = FloatArray(3)
    // conversion of orientation vector to matrix
    private val fusionMatrix =
        MatrixF4x4()

    // orientation quaternion
    private val fusionQuaternion =
        Quaternion()
    // correction quaternion
    private val correctedQuaternion = Quaternion()

    /**
     * Does nothing until start has set sensorManager, which also guarantees that context is
     * initialised before the fusion branch reads it.
     */
    fun registerSensors() {
        val sensorManager = sensorManager ?: return
        if(!useSensorFusion){
            sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_FASTEST
            )
            sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_FASTEST
            )
       }
        else {
            // Each fusion registration creates a new provider, replacing any earlier one. The
            // provider listens to its own sensors, while this object listens only to the
            // gyroscope, so gyroscope events drive the throttled update in onSensorChanged.
            val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            orientationProvider =
                ImprovedOrientationSensor2Provider(manager)

            orientationProvider?.let {
                for (sensor in it.sensorList) {
                    it.sensorManager.registerListener(it, sensor, SensorManager.SENSOR_DELAY_GAME)
                }
            }
            sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
    }

    fun start(
        context: Context,
        location_lon: Float,
        location_lat: Float,
        listener: OnSensorChangedListener,
        displayRotation: Int
    ) {
        if (started) {
            Timber.w("SensorFusion already started. Call stop() first.")
            return
        }

        this.context = context
        this.listener = listener
        this.displayRotation = displayRotation
        lastUpdateTime = System.currentTimeMillis()

        // If no SensorManager is available, start returns without setting started, so the instance
        // stays idle and a later start can try again.
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        if (sensorManager == null) {
            Timber.e("Failed to get SensorManager")
            return
        }

        // Initialize smoothing values from preferences
        val preferences: SharedPreferences =
            context.getSharedPreferences(context.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
        // Setting both values to 1 makes smoothValues a plain copy.
        if (!smoothingActive) {
            smoothingWindow = 1f
            smoothingScale = smoothingWindow
        } else {
            // The preference is stored as a string, and a missing or non-numeric value counts as
            // 2. Only 0 to 3 set the fields; any other number leaves them as they were. For
            // example, 2 gives a window of 50 and a scale of 200.
            when (preferences.getString("v4_preferenceSmoothSensor", "2")?.toIntOrNull() ?: 2) {
                0 -> {
                    smoothingWindow = 1f
                    smoothingScale = smoothingWindow
                }
                1 -> {
                    smoothingWindow = 25f
                    smoothingScale = smoothingWindow * 4
                }
                2 -> {
                    smoothingWindow = 50f
                    smoothingScale = smoothingWindow * 4
                }
                3 -> {
                    smoothingWindow = 100f
                    smoothingScale = smoothingWindow * 3
                }
            }
        }

        // Get magnetic declination
        declination =
            (0.017453292519943295 * GeomagneticField(
                location_lat,
                location_lon,
                100f,  // altitude in m
                System.currentTimeMillis()
            ).declination).toFloat()

        // Initialize arrays and matrices
        orientationAngles[0] = -999f
        currentOrientation[0] = 0f
        currentOrientation[1] = 0f
        currentOrientation[2] = 0f
        remappedMatrix[0] = 1f; remappedMatrix[1] = 0f; remappedMatrix[2] = 0f
        remappedMatrix[3] = 0f; remappedMatrix[4] = 0f; remappedMatrix[5] = 1f
        remappedMatrix[6] = 0f; remappedMatrix[7] = -1f; remappedMatrix[8] = 0f

        // Check sensor fusion preference first
        val sharedPreferences = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        // This flag defaults to true. So on a device with a gyroscope, the first start with
        // smoothing active and fusion off switches fusion on by itself.
        val askbeforeSensorFusion = sharedPreferences.getBoolean("YesNoDontShowAgainView.ACTIVATE_SENSOR_FUSION",true)
        val hasGyroscope = (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            .getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
        if (askbeforeSensorFusion &&
            smoothingActive &&
            !sharedPreferences.getBoolean("v4_preferenceUseSensorFusion", false) &&
            hasGyroscope)
        {
            // If anything here throws, control continues below, where the mode is decided from the
            // stored preference instead.
            try {
                // These edits store fusion as on and smoothing as 0 for later starts. This run
                // keeps the smoothing fields already read above, and this branch is skipped while
                // the fusion preference stays true.
                sharedPreferences.edit()
                    .putBoolean("v4_preferenceUseSensorFusion", true)
                    .putString("v4_preferenceSmoothSensor", "0")
                    .apply()

                useSensorFusion = true
                registerSensors()

                started = true
                Timber.d("SensorFusion started successfully")
                return
            } catch (e: Exception) {
                // Fall through to sensor checks
            }
        }
        // Fusion needs active smoothing, the stored preference and a gyroscope; without all three
        // the accelerometer and magnetometer are used.
        useSensorFusion=smoothingActive &&
                sharedPreferences.getBoolean("v4_preferenceUseSensorFusion", false) &&
                sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null

        registerSensors()
        started = true
        Timber.d("SensorFusion started successfully")
    }

    /**
     * The listener is cleared before unregistering so that no further callbacks reach it. The
     * provider object is kept, but the next fusion start replaces it.
     */
    fun stop2() {
        if (!started) {
            Timber.w("SensorFusion not started, nothing to stop")
            return
        }
        started = false
        listener = null
        sensorManager?.unregisterListener(this)
        orientationProvider?.let {
            for (sensor in it.sensorList) {
                it.sensorManager.unregisterListener(it, sensor)
            }
        }
        Timber.d("SensorFusion stopped successfully")
    }

    /**
     * Accuracy changes are only logged; values outside these four cases are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        when (accuracy) {
            SensorManager.SENSOR_STATUS_UNRELIABLE -> {
                Timber.w("Sensor ${sensor.name} accuracy is UNRELIABLE")
            }
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> {
                Timber.d("Sensor ${sensor.name} accuracy is LOW")
            }
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> {
                Timber.i("Sensor ${sensor.name} accuracy is MEDIUM")
            }
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> {
                Timber.i("Sensor ${sensor.name} accuracy is HIGH") // Ideal state
            }
        }
    }

    /**
     * Only accelerometer and magnetic events have branches here. A gyroscope event, which arrives
     * only in fusion mode, skips the when and goes straight to the throttled update. In fusion
     * mode, accelerometer and magnetic events return early.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val accelerometerSquareRoot: Double
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // with sensor fusion the orientation comes from the orientation provider
                if (useSensorFusion) {
                    return
                }
                System.arraycopy(event.values, 0, accelerometerValues, 0, 3)
                // Both buffers are smoothed on accelerometer events only, so the magnetic buffer
                // advances at the accelerometer's rate, using the latest stored magnetometer
                // reading.
                smoothValues(smoothingScale, smoothingWindow, accelerationBuffer, accelerometerValues)
                smoothValues(smoothingScale, smoothingWindow, magneticBuffer, magnetometerValues)

                // determine rotation from acceleration and magnetometer -> rotation matrix
                if (getRotationMatrix(
                        rotationMatrix,
                        null,
                        accelerationBuffer,
                        magneticBuffer
                    )
                ) {
                    // get orientation -> azimuth, pitch, roll
                    getOrientation(rotationMatrix, orientationAngles)
                }
                // When getRotationMatrix returns false, orientationAngles keeps its previous
                // values, and those are what get copied.
                System.arraycopy(orientationAngles, 0, smoothedAngles, 0, 3)
                System.arraycopy(smoothedAngles, 0, currentOrientation, 0, 3)
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                // calculate root-sum-of-squares
                accelerometerSquareRoot = sqrt((event.values[0] * event.values[0] +
                        event.values[1] * event.values[1] +
                        event.values[2] * event.values[2]).toDouble())
                if (useSensorFusion) {
                    return
                }
                // copy new magnetic field data
                System.arraycopy(event.values, 0, magnetometerValues, 0, 3)
            }
        }

        // set listeners only every 20 ms
        if (System.currentTimeMillis() - lastUpdateTime >= 20) {
            // For example, with events every 5 ms roughly every fourth event produces a callback;
            // events in between only update the buffers.
            lastUpdateTime = System.currentTimeMillis()
            listener?.let {
                val matrix = FloatArray(9)
                val remappedR = FloatArray(9)
                // finalize rotation matrix
                if (useSensorFusion) {
                    orientationProvider?.let { orientationSensor ->
                        synchronized(orientationSensor.syncToken) {
                            // The copy is made under the provider's syncToken, so a concurrent
                            // provider update cannot be read half written.
                            System.arraycopy(
                                orientationSensor.currentOrientationRotationMatrix.matrix,
                                0,
                                fusionMatrix.matrix,
                                0,
                                fusionMatrix.matrix.size
                            )
                        }
                    }
                    // These copies take elements 0-2, 4-6 and 8-10 of the 16-value fusion matrix,
                    // the first three entries of its first three groups of four, into a 3x3 array.
                    System.arraycopy(fusionMatrix.matrix, 0, matrix, 0, 3)
                    System.arraycopy(fusionMatrix.matrix, 4, matrix, 3, 3)
                    System.arraycopy(fusionMatrix.matrix, 8, matrix, 6, 3)
                } else {
                    // This rebuilds a matrix from the stored angles, with pitch about x, roll
                    // about y and azimuth about z, combined as zM·(xM·yM). With all three angles
                    // at 0 each factor is the identity, so matrix becomes the identity.
                    val sinX = sin(orientationAngles[1])
                    val cosX = cos(orientationAngles[1])
                    val sinY = sin(orientationAngles[2])
                    val cosY = cos(orientationAngles[2])
                    val sinZ = sin(orientationAngles[0])
                    val cosZ = cos(orientationAngles[0])

                    // rotation about x-axis (pitch)
                    val xM = floatArrayOf(
                        1f, 0f, 0f, 0f, cosX, sinX, 0f, -sinX, cosX
                    )

                    // rotation about y-axis (roll)
                    val yM = floatArrayOf(
                        cosY, 0f, sinY, 0f, 1f, 0f, -sinY, 0f, cosY
                    )

                    // rotation about z-axis (azimuth)
                    val zM = floatArrayOf(
                        cosZ, sinZ, 0f, -sinZ, cosZ, 0f, 0f, 0f, 1f
                    )
                    System.arraycopy(
                        multiplyMatrices3x3(
                            zM,
                            multiplyMatrices3x3(xM, yM)
                        ), 0, matrix, 0, 9
                    )
                }
                // The remap pair depends only on whether the display is rotated by 90 or 270
                // degrees. Rotations 0 and 180 share the other pair and are told apart by the sign
                // fixes below.
                if (displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270) {
                    remapCoordinateSystem(matrix, AXIS_Z, AXIS_MINUS_X, remappedR)
                } else {
                    remapCoordinateSystem(matrix, AXIS_X, AXIS_Z, remappedR)
                }
                // calculate compass azimuth, pitch and roll
                val sensorValues = FloatArray(3)
                getOrientation(remappedR, sensorValues)
                // Sign fixes per rotation: 0 and 180 negate azimuth and roll, and 90 and 270
                // negate pitch and roll. Rotation 180 then adds π to roll, which is not wrapped
                // afterwards and can exceed π.
                if (displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180) {
                    sensorValues[0] = -sensorValues[0] // invert azimuth
                    sensorValues[2] = -sensorValues[2] // invert roll
                }
                if (displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270) {
                    sensorValues[1] = -sensorValues[1] // invert pitch
                    sensorValues[2] = -sensorValues[2] // invert roll
                }
                if (displayRotation == Surface.ROTATION_180) {
                    sensorValues[2] += PI.toFloat() // flip roll
                }
                // getOrientation gives an azimuth between -π and π, so adding π moves it into 0 to
                // 2π. For example, a raw -1.0 in portrait is negated to 1.0 and becomes about
                // 4.14. The checks below wrap it back if it falls outside.
                sensorValues[0] += PI.toFloat()
                if (sensorValues[0] < 0) {
                    sensorValues[0] += (2 * PI).toFloat()
                }
                else if (sensorValues[0] > (2 * PI).toFloat()) {
                    sensorValues[0] -= (2 * PI).toFloat()
                }
                // apply current declination of device's location (portrait azimuth is mirrored
                // later, so it takes the declination with the opposite sign)
                sensorValues[0] += if (displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180) -declination else declination
                // The declination was converted in start from degrees to radians (multiplied by
                // π/180, for 100 m altitude at the time start ran). It is applied after the wrap,
                // so the final azimuth can lie slightly below 0 or above 2π.
                val azimuth = sensorValues[0]

                // calculate azimuth, pitch, roll or use quaternions
                if (useSensorFusion) {
                    // Copied under syncToken for the same reason as the matrix above.
                    orientationProvider?.let { orientationSensor ->
                        synchronized(orientationSensor.syncToken) {
                            fusionQuaternion.copyFrom(orientationSensor.currentOrientationQuaternion)
                        }
                    }
                    if (displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270) {
                        // Rotate by Math.toRadians(0) around X (roll)
                        // Rotate by Math.toRadians(90) around Y (pitch)
                        // Rotate by Math.toRadians(0) around Z (azimuth)

                        // Calculate quaternion components
                        val rx = Math.toRadians(0.0) // roll (rotation around X axis)
                        // Only ry is nonzero, so with cx=cz=1 and sx=sz=0 the formulas reduce to
                        // w=cos45°≈0.7071, x=0, y=sin45°≈0.7071 and z=0, a 90 degree rotation
                        // about Y.
                        val ry = Math.toRadians(90.0) // pitch (rotation around Y axis)
                        val rz = Math.toRadians(0.0) // yaw (rotation around Z axis)

                        // Precompute half angle values to avoid multiple calculations
                        val cx = cos(rx / 2)
                        val cy = cos(ry / 2)
                        val cz = cos(rz / 2)
                        val sx = sin(rx / 2)
                        val sy = sin(ry / 2)
                        val sz = sin(rz / 2)

                        // Quaternion components (x, y, z, w)
                        correctedQuaternion.components[3] = (cx * cy * cz + sx * sy * sz).toFloat() // w
                        correctedQuaternion.components[0] = (sx * cy * cz - cx * sy * sz).toFloat() // x
                        correctedQuaternion.components[1] = (cx * sy * cz + sx * cy * sz).toFloat() // y
                        correctedQuaternion.components[2] = (cx * cy * sz - sx * sy * cz).toFloat() // z
                        // correctedQuaternion is rebuilt from scratch and combined with the latest
                        // fusion quaternion on every landscape update, so no correction
                        // accumulates.
                        correctedQuaternion.multiplyBy(fusionQuaternion)
                        it.sensorChanged(
                            sensorValues[0],
                            sensorValues[1],
                            sensorValues[2],
                            correctedQuaternion
                        )
                    }
                    else {
                        // Portrait displays receive the fusion quaternion unchanged.
                        it.sensorChanged(sensorValues[0], sensorValues[1], sensorValues[2], fusionQuaternion)
                    }
                }
                else {
                    // Non-fusion mode reports the declination-corrected azimuth and passes no
                    // quaternion.
                    it.sensorChanged(azimuth, sensorValues[1], sensorValues[2], null)
                }
            }
        }
    }

    companion object {

        /**
         * Returns false only when the device has no gyroscope, no accelerometer and no
         * magnetometer. In that case it also shows a notice unless the user chose not to see it
         * again. If any one sensor is present, it returns true without reading preferences.
         */
        fun checkSensorsAvailable(context: Context): Boolean {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

            val hasGyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
            val hasAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
            val hasMagnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null

            // If device has neither gyroscope nor accelerometer nor magnetometer
            if (!hasGyroscope && !hasAccelerometer && !hasMagnetometer) {
                val preferences = context.getSharedPreferences(
                    context.packageName + "_preferences",
                    Context.MODE_PRIVATE
                )

                if (preferences.getBoolean("preferenceDontShowSensorDialog", false)) {
                    return false
                }

                val builder: AlertDialog.Builder = AlertDialog.Builder(context)

                builder.setMessage(R.string.MessageNoSensors)

                builder.setNeutralButton(
                    context.getString(R.string.DontShowThisAgain)
                ) { _: DialogInterface?, _: Int ->
                    val editor = preferences.edit()
                    // The neutral button stores the suppression flag checked above; the positive
                    // button only closes the dialog.
                    editor.putBoolean("preferenceDontShowSensorDialog", true)
                    editor.apply()
                }.setPositiveButton(context.getString(R.string.Ok)) { _: DialogInterface?, _: Int -> }

                // Create the AlertDialog object and show it
                val dialog: AlertDialog = builder.create()
                dialog.show()

                val layout = NightLayout(context, null)
                layout.attachToDialog(dialog)

                return false
            }
            return true
        }

        /**
         * Applies inertial damping to the noisy input sensor values. Each smoothed value is
         * replaced by a weighted root-mean-square of the current input and the previous
         * smoothed value, where the previous value is weighted with the correction factor.
         * An offset (scale factor) is added before the calculation and removed afterwards.
         * If both factors are 1, the input values are copied unchanged.
         */
        private fun smoothValues(
            scaleFactor: Float,
            correctionFactor: Float,
            smoothedRef: FloatArray,
            currentRef: FloatArray
        ) {
            // don't do anything if smoothing is set to off
            if (scaleFactor == 1f && correctionFactor == 1f) {
                smoothedRef[0] = currentRef[0]
                smoothedRef[1] = currentRef[1]
                smoothedRef[2] = currentRef[2]
                return
            }

            // add an offset to the smoothed values
            smoothedRef[0] += scaleFactor
            smoothedRef[1] += scaleFactor
            smoothedRef[2] += scaleFactor

            // add an offset to the current reference values to "move up" the
            // smoothedRef
            currentRef[0] += scaleFactor
            currentRef[1] += scaleFactor
            currentRef[2] += scaleFactor

            // apply inertial damping algorithm to input x,y,z = active signal
            smoothedRef[0] = sqrt((currentRef[0] * currentRef[0] + smoothedRef[0] * smoothedRef[0] * correctionFactor) / (1 + correctionFactor))
            smoothedRef[1] = sqrt((currentRef[1] * currentRef[1] + smoothedRef[1] * smoothedRef[1] * correctionFactor) / (1 + correctionFactor))
            smoothedRef[2] = sqrt((currentRef[2] * currentRef[2] + smoothedRef[2] * smoothedRef[2] * correctionFactor) / (1 + correctionFactor))

            // remove the offset that has been added above
            smoothedRef[0] -= scaleFactor
            smoothedRef[1] -= scaleFactor
            smoothedRef[2] -= scaleFactor

            // remove the offset from the current values
            currentRef[0] -= scaleFactor
            currentRef[1] -= scaleFactor
            currentRef[2] -= scaleFactor
        }

        /**
         * This is a row-major product a·b written into a new array. Order matters: zM·(xM·yM)
         * generally differs from (xM·yM)·zM.
         */
        private fun multiplyMatrices3x3(a: FloatArray, b: FloatArray): FloatArray {
            val result = FloatArray(9)

            result[0] = a[0] * b[0] + a[1] * b[3] + a[2] * b[6]
            result[1] = a[0] * b[1] + a[1] * b[4] + a[2] * b[7]
            result[2] = a[0] * b[2] + a[1] * b[5] + a[2] * b[8]
            result[3] = a[3] * b[0] + a[4] * b[3] + a[5] * b[6]
            result[4] = a[3] * b[1] + a[4] * b[4] + a[5] * b[7]
            result[5] = a[3] * b[2] + a[4] * b[5] + a[5] * b[8]
            result[6] = a[6] * b[0] + a[7] * b[3] + a[8] * b[6]
            result[7] = a[6] * b[1] + a[7] * b[4] + a[8] * b[7]
            result[8] = a[6] * b[2] + a[7] * b[5] + a[8] * b[8]

            return result
        }
    }
}
