/*
 * Asks for camera access only when it is missing. CameraPermissionDialog checks the CAMERA
 * permission each time isVisible turns true. If it is already granted, onPermissionGranted fires
 * with no user action. Otherwise onShowDialog fires, and the alert's confirm button starts the
 * system request, whose result is routed to onPermissionGranted or onPermissionDenied. The alert
 * is composed whenever isVisible is true, so the caller is expected to clear isVisible from those
 * callbacks. CheckCameraPermission runs a single check on first composition and reports the
 * boolean without any UI.
 */
package com.sollazo.feature.augmented.presentation.components

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat

import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.mobileobservatory.R

import timber.log.Timber

@Composable
fun CameraPermissionDialog(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onShowDialog: (() -> Unit)? = null,  // Called when the permission is missing and the dialog is shown
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit
) {
    val context = LocalContext.current

    // Request the permission and report the result
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }

    // Check permission when this component becomes visible
    LaunchedEffect(isVisible) {
        Timber.tag("CameraPermissionDialog").d("LaunchedEffect triggered, isVisible=$isVisible")
        if (isVisible) {
            val hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            Timber.tag("CameraPermissionDialog")
                .d("Checking permission in dialog, hasPermission=$hasPermission")

            if (hasPermission) {
                Timber.tag("CameraPermissionDialog")
                    .d("Permission already granted, calling onPermissionGranted()")
                onPermissionGranted()
            } else {
                Timber.tag("CameraPermissionDialog")
                    .d("Permission NOT granted, showing dialog")
                onShowDialog?.invoke()  // Notify parent that dialog is showing
            }
        }
    }

    // Rendering does not depend on hasPermission, so even when permission is already granted the
    // alert is composed until the caller sets isVisible back to false.
    if (isVisible) {
        MOAlertDialog(
            isVisible = true,
            onDismiss = onDismiss,
            title = stringResource(R.string.camera_permission_title),
            subtitle = stringResource(R.string.camera_permission_message),
            icon = Icons.Filled.CameraAlt,
            confirmText = stringResource(R.string.grant_permission),
            onConfirm = {
                launcher.launch(Manifest.permission.CAMERA)
            },
            dismissText = stringResource(R.string.cancel),
            onDismissAction = onDismiss,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Checks the camera permission and reports whether it is granted.
 */
@Composable
fun CheckCameraPermission(
    onPermissionChecked: (Boolean) -> Unit
) {
    val context = LocalContext.current

    // Keyed on Unit, this runs once per entry into composition, so later permission changes are
    // not reported unless the composable leaves and re-enters composition.
    LaunchedEffect(Unit) {
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        onPermissionChecked(hasPermission)
    }
}
