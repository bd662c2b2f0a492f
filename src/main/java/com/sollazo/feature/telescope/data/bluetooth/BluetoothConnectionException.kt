/*
 * IOException that keeps the device name and builds its message from it.
 */
package com.sollazo.feature.telescope.data.bluetooth

import java.io.IOException

class BluetoothConnectionException(
    val deviceName: String
) : IOException("Could not connect to $deviceName")
