/*
 * Reports whether the app holds every Bluetooth permission the running Android version needs. It
 * checks the runtime pair on Android 12 and later and the legacy pair before that.
 */
package com.sollazo.feature.telescope.data.bluetooth

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BluetoothPermissionHelper @Inject constructor(
    @ApplicationContext val context: Context,
) {
    fun hasBluetoothPermissions(): Boolean {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist only from API level S; older releases use
        // BLUETOOTH and BLUETOOTH_ADMIN.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
            )
        } else {
            listOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        }
        // One missing permission makes the result false.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
        }
    }
}
