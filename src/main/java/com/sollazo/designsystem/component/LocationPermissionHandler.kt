/*
 * Asks for fine and coarse location through an activity-result launcher, once on first composition
 * when initial is true, and again each time requestPermission changes to true. A result counts as
 * granted if any requested permission was allowed. The trigger flag is set before launching and
 * the third effect clears it, so it only blocks a repeat within the same pass.
 */
package com.sollazo.designsystem.component

import android.Manifest

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
fun LocationPermissionHandler(
    initial: Boolean = false,
    requestPermission: Boolean = false,
    onGranted: () -> Unit,
    onDenied: () -> Unit = {}
) {
    var hasLaunchedInitialRequest by remember { mutableStateOf(false) }
    // Starting at initial stops the trigger effect from launching a second request on first
    // composition when initial and requestPermission are both true. The reset effect then clears
    // the flag right away.
    var hasHandledRequestTrigger by remember { mutableStateOf(initial) }

    val requestPermissionsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissions ->
            if (permissions.values.any { it }) onGranted() else onDenied()
        }
    )

    // Handle Initial Request
    LaunchedEffect(Unit) {
        if (initial && !hasLaunchedInitialRequest) {
            hasLaunchedInitialRequest = true
            requestPermissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    // Handle Trigger Request
    LaunchedEffect(requestPermission) {
        if (requestPermission && !hasHandledRequestTrigger) {
            hasHandledRequestTrigger = true
            requestPermissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    // Reset Trigger Flag
    LaunchedEffect(hasHandledRequestTrigger) {
        if (hasHandledRequestTrigger) {
            hasHandledRequestTrigger = false
        }
    }
}
