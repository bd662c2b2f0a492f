/*
 * Shows a full-screen CameraX preview in Compose and reports the field of view that is actually
 * visible on screen. When the lifecycle owner or lens changes, it binds a Preview use case once
 * the camera provider is ready, applies auto-exposure with fixed infinity focus, and computes the
 * lens FOV from focal length and sensor size. It then narrows one axis to the display's aspect
 * ratio, matching FILL_CENTER cropping, and passes the result to onBind. Disposal unbinds every
 * use case from the provider.
 */
package com.sollazo.feature.augmented.presentation.components

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.view.ViewGroup
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.math.atan
import kotlin.math.tan
import timber.log.Timber

@Composable
fun NightCameraPreview(
    modifier: Modifier = Modifier,
    lensFacing: Int = CameraSelector.LENS_FACING_BACK,
    onRelease: () -> Unit = {},
    onError: (Exception) -> Unit = {},
    onBind: (horizontalFovDegrees: Float, verticalFovDegrees: Float) -> Unit = { _, _ ->}
) {
    val context = LocalContext.current
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    val density = LocalDensity.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Width over height in pixels; density cancels out, so this equals the dp ratio, e.g. 411 by
    // 891 dp gives about 0.46.
    val displayAspectRatio = with(density) {
        configuration.screenWidthDp.dp.toPx() / configuration.screenHeightDp.dp.toPx()
    }

    // Create PreviewView with FILL_CENTER — cover the screen fully, crop overflow
    val previewView = remember {
        PreviewView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = PreviewView.ScaleType.FILL_CENTER
            implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        }
    }

    // Dispose simply unbinds.
    androidx.compose.runtime.DisposableEffect(lifecycleOwner, lensFacing) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor after the future completes, so get() here does
        // not block and binding happens on the main thread as CameraX requires.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

                // Clears whatever is bound to the process-wide provider before binding. onRelease
                // fires between the unbind and the new bind.
                cameraProvider.unbindAll()
                onRelease()
                val camera = cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview
                ) as LifecycleCamera

                applyCameraSettings(camera)
                // When the FOV cannot be read, onBind is not called at all for this binding.
                calculateCameraFov(context, camera)?.let { (horizontalFov, verticalFov) ->
                    val (visibleHorizontal, visibleVertical) =
                        cropFovToFill(displayAspectRatio, horizontalFov, verticalFov)
                    onBind(visibleHorizontal, visibleVertical)
                }
            } catch (e: Exception) {
                // Failures from get(), binding or the LifecycleCamera cast land here. Settings and
                // FOV errors are caught and only logged in their own functions.
                onError(e)
            }
        }, ContextCompat.getMainExecutor(context))

        onDispose {
            try {
                // Unbinds all use cases on the provider, not just this preview.
                cameraProviderFuture.get().unbindAll()
                Timber.tag("NightCameraPreview").d("Camera unbound")
            } catch (e: Exception) {
                Timber.tag("NightCameraPreview").e(e, "Error unbinding camera")
            }
        }
    }

    AndroidView(
        factory = { previewView },
        modifier = modifier.fillMaxSize()
    )
}

/**
 * Works with tangents of half-angles, because on a pinhole model image extent is proportional to
 * them. Example: 60° by 45° gives camAspect 0.577/0.414 ≈ 1.39. On a 0.46 display the horizontal
 * axis is cropped: 0.577/(1.39/0.46) ≈ 0.19, and 2·atan(0.19) ≈ 21.6°. The vertical stays 45°.
 */
fun cropFovToFill(
    displayAspect: Float,
    horizontalFov: Float,
    verticalFov: Float
): Pair<Float, Float> {
    // Any non-positive input is returned unchanged, without cropping.
    if (displayAspect <= 0f || horizontalFov <= 0f || verticalFov <= 0f) return horizontalFov to verticalFov

    val hHalfRad = Math.toRadians(horizontalFov / 2.0)
    val vHalfRad = Math.toRadians(verticalFov / 2.0)
    val tanH = tan(hHalfRad)
    val tanV = tan(vHalfRad)
    if (tanV == 0.0) return horizontalFov to verticalFov

    val tanCamAspect = tanH / tanV
    val camAspect = tanCamAspect.toFloat()

    // A wider display crops the camera image vertically, a narrower one horizontally
    val result = if (displayAspect > camAspect) {
        // Equal to tanH / displayAspect, so the visible angular rectangle has the display's aspect
        // ratio.
        val newVHalf = tanV / (displayAspect / camAspect)
        val newVFov = Math.toDegrees(2.0 * atan(newVHalf)).toFloat()
        horizontalFov to newVFov
    } else {
        val newHHalf = tanH / (camAspect / displayAspect)
        val newHFov = Math.toDegrees(2.0 * atan(newHHalf)).toFloat()
        newHFov to verticalFov
    }

    Timber.tag("NightCameraPreview").d(
        "FOV crop (FillCenter): displayAspect=%.3f camAspect=%.3f | orig H=%.1f° V=%.1f° -> visible H=%.1f° V=%.1f°",
        displayAspect, camAspect, horizontalFov, verticalFov, result.first, result.second
    )

    return result
}

@OptIn(ExperimentalCamera2Interop::class)
fun applyCameraSettings(camera: LifecycleCamera) {
    try {
        val camera2Control = Camera2CameraControl.from(camera.cameraControl)

        val captureRequestOptions = CaptureRequestOptions.Builder()
            // Auto-exposure — let camera hardware decide, disable AE lock
            .setCaptureRequestOption(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
            .setCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK, false)
            // Manual focus: autofocus off
            .setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF)
            // Focus distance 0 diopters = infinity
            .setCaptureRequestOption(CaptureRequest.LENS_FOCUS_DISTANCE, 0.0f)
            .build()

        camera2Control.setCaptureRequestOptions(captureRequestOptions)

        Timber.tag("NightCameraPreview").d("Camera settings applied: AE=AUTO, focus=INFINITY")
    } catch (e: Exception) {
        Timber.tag("NightCameraPreview").w(e, "Could not apply camera settings, using device defaults")
    }
}

/**
 * Uses the pinhole formula FOV = 2·atan(size / 2f) with the first listed focal length and the
 * physical sensor size. Example: a 6.4 by 4.8 mm sensor at 4.7 mm gives about 68.5° by 54.1°.
 * Returns null when either characteristic is missing, or on any exception.
 */
@OptIn(ExperimentalCamera2Interop::class)
fun calculateCameraFov(
    context: Context,
    camera: LifecycleCamera,
): Pair<Float, Float>? {
    return try {
        val cameraId = Camera2CameraInfo.from(camera.cameraInfo).cameraId

        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = cameraManager.getCameraCharacteristics(cameraId)

        val focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
        val focalLength = focalLengths?.firstOrNull() ?: return null

        val sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE) ?: return null
        val sensorWidthMm = sensorSize.width
        val sensorHeightMm = sensorSize.height

        val doubleFocalLength = focalLength * 2.0
        // 180/π converts the radian result of atan to degrees.
        val horizontalFov = (atan(sensorWidthMm / doubleFocalLength) * 2.0 * (180.0 / Math.PI)).toFloat()
        val verticalFov = (atan(sensorHeightMm / doubleFocalLength) * 2.0 * (180.0 / Math.PI)).toFloat()

        Timber.tag("NightCameraPreview").d("Camera FOV calculated: horizontal=${horizontalFov}°, vertical=${verticalFov}° (focal=${focalLength}mm, sensor=${sensorWidthMm}x${sensorHeightMm}mm)")
        horizontalFov to verticalFov
    } catch (e: Exception) {
        Timber.tag("NightCameraPreview").e(e, "Failed to calculate camera FOV")
        null
    }
}
