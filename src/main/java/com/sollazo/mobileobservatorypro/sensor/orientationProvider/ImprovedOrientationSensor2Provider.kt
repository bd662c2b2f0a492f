package com.sollazo.mobileobservatorypro.sensor.orientationProvider

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.sollazo.mobileobservatorypro.sensor.representation.MatrixF4x4
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion

/**
 * The device's orientation from the rotation-vector sensor (the platform's fusion of gyroscope,
 * accelerometer and compass), as SensorFusion reads it: the current rotation as a 4x4 matrix and as
 * a quaternion, both written under [syncToken]. SensorFusion registers it for each of [sensorList].
 */
class ImprovedOrientationSensor2Provider(val sensorManager: SensorManager) : SensorEventListener {
    val sensorList: List<Sensor> = listOfNotNull(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
    val syncToken = Any()
    val currentOrientationRotationMatrix = MatrixF4x4()
    val currentOrientationQuaternion = Quaternion()
    private val wxyz = FloatArray(4)

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ROTATION_VECTOR) return
        synchronized(syncToken) {
            SensorManager.getRotationMatrixFromVector(currentOrientationRotationMatrix.matrix, event.values)
            SensorManager.getQuaternionFromVector(wxyz, event.values)
            currentOrientationQuaternion.components[0] = wxyz[1]
            currentOrientationQuaternion.components[1] = wxyz[2]
            currentOrientationQuaternion.components[2] = wxyz[3]
            currentOrientationQuaternion.components[3] = wxyz[0]
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
}
