/*
 * Queries the gyroscope sensor list once in the constructor and reads its size without keeping it,
 * so instances carry no state.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

public class HardwareChecker implements SensorChecker {

    public HardwareChecker(SensorManager sensorManager) {
        List<Sensor> sensors2 = sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE);
        sensors2.size();
    }
}
