/*
 * Packs many small UI and platform actions into one zero-argument function object. Each instance
 * keeps an integer selector and two untyped captured values. Invoking it casts those values to the
 * types its branch expects, then either performs a side effect and returns Unit or builds and
 * returns a value. Examples of returned values are a preferences object, a state holder, a packed
 * offset or a stream map. Instances share no state with each other; only the captured objects
 * carry state between calls, such as the mutable ref used by case 12.
 */
package unnamed

import androidx.camera.camera2.adapter.SupportedSurfaceCombination
import androidx.camera.camera2.config.UseCaseGraphContext
import androidx.camera.camera2.internal.StreamUseCaseUtil
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.IntSize
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.feature.telescope.presentation.connection.ConnectionError
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionViewModel
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.EventActionsViewModel
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.SolarSystemOrbitPreviewMode
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSatelliteLegendEntry
import timber.log.Timber

/**
 * [Function0] that holds two captured values and runs the action selected by [kind].
 */
class LambdaDispatch(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Selects case 15, storing the range as the first value and the URI handler as the second. The
     * scope argument is accepted but not stored, so the link branch never sees it.
     */
    constructor(
        scope: TextLinkScope,
        range: AnnotatedString.Range<*>,
        uriHandler: UriHandler,
    ) : this(15, range, uriHandler)

    /**
     * Returns whatever the selected branch produces: Unit for the side-effect cases, and the built
     * value for cases 0, 8, 9, 12, 14, 17 and 21. If kind does not match the types stored in first
     * and second, the first cast of that branch throws, before any side effect of the branch runs.
     */
    override fun invoke(): Any? {
        // Any kind outside 0 to 23 falls into the last branch, which does exactly what case 23
        // does.
        return when (kind) {
            0 -> {
                val context = first as android.content.Context
                val name = second as String
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file named by the second
                // value is created or opened for this app only.
                context.getSharedPreferences(name, 0)
            }
            1 -> {
                val onModeChanged = first as kotlin.jvm.functions.Function1<SkyViewPresentationMode, kotlin.Unit>
                val mode = second as SkyViewPresentationMode
                // Forwards the captured mode unchanged to the captured callback.
                onModeChanged.invoke(mode)
                kotlin.Unit
            }
            2 -> {
                val onGroupChange = first as kotlin.jvm.functions.Function1<Any, kotlin.Unit>
                val entry = second as SolarSystem3DSatelliteLegendEntry
                // Passes only the entry's group, not the entry itself, so every entry in the same
                // group produces the same callback argument.
                onGroupChange.invoke(entry.group)
                kotlin.Unit
            }
            3 -> {
                val viewModel = first as SolarSystem3DViewModel
                val stateState = second as State<*>
                // The state holder is read at invoke time rather than at capture time, so the
                // check sees the latest state.
                val state = stateState.value as SolarSystem3DUiState
                // Only switches realistic view on. If it is already on, nothing happens, so
                // repeated invocations never turn it back off.
                if (!state.showRealisticView) {
                    viewModel.toggleRealisticView()
                }
                kotlin.Unit
            }
            4 -> {
                val viewModel = first as SolarSystem3DViewModel
                val satellitesSettingsViewModel = second as ArtificialSatellitesSettingsViewModel
                // The try covers job cancellation, preference writes and the state swap. A failure
                // in any of them is logged and the rest of that block is skipped, but the
                // satellites reset after the catch still runs.
                try {
                    val jobs = viewModel.jobs
                    // Each stored job is cancelled before the map is cleared. Clearing the map
                    // alone would only drop the references and leave the jobs running.
                    for (job in jobs.values) {
                        job.cancel(null)
                    }
                    jobs.clear()
                    viewModel.loadedData.clear()
                    // All defaults go into one editor and are committed together by apply. Readers
                    // of the same preferences object see the new values at once, while the disk
                    // write happens asynchronously.
                    val editor = viewModel.preferences.edit()
                    editor.putBoolean("ShowOrbitsNewSolarSystemOpenGLView", true)
                    editor.putBoolean("ShowLabelsNewSolarSystemOpenGLView", true)
                    editor.putBoolean("ShowEarthSatelliteLabelsNewSolarSystemOpenGLView", true)
                    // The satellite settings are written through their own save helper, using a
                    // freshly constructed default instance, into the same editor as the other
                    // keys.
                    SolarSystem3DSatelliteSettings.save(editor, SolarSystem3DSatelliteSettings())
                    editor.putBoolean("ShowMilkyWayNewSolarSystemOpenGLView", true)
                    editor.putBoolean("ShowStarsNewSolarSystemOpenGLView", true)
                    editor.putBoolean("ShowConstellationArtsNewSolarSystemOpenGLView", false)
                    editor.putBoolean("v4_show_all_planets_solarsystem3d", true)
                    editor.putBoolean("RealisticViewNewSolarSystemOpenGLView", false)
                    editor.putBoolean("ShowSolarFlareNewSolarSystemOpenGLView", true)
                    editor.putBoolean("v4_show_planet_names_solarsystem3d", true)
                    editor.putFloat("v4_labels_size_solarsystem3d", 1.0f)
                    editor.putBoolean("preferenceSoundScapeNewSolarSystemOpenGLView", false)
                    editor.putBoolean("ShowMinorPlanetsNewSolarSystemOpenGLView", true)
                    editor.putInt("v4_preferenceMinorPlanetPopulationMode", 0)
                    editor.putInt("v4_preferenceMinorPlanetBrightnessMode", 0)
                    editor.putFloat("v4_preferenceMinorPlanetMagnitudeOffset", 0.0f)
                    editor.putFloat("v4_preferenceMinorPlanetUniformMagnitude", 10.0f)
                    editor.putBoolean("ShowCometsNewSolarSystemOpenGLView", true)
                    editor.putInt("v4_preferenceCometPopulationMode", 0)
                    editor.putBoolean("v4_show_moons_solarsystem3d", true)
                    editor.putBoolean("SatelliteSunlightBrightnessNewSolarSystemOpenGLView", true)
                    editor.putBoolean("v4_hide_solarsystem3d_satellite_time_warning_notice", false)
                    editor.putBoolean("v4_hide_solarsystem3d_satellite_scale_warning_notice", false)
                    editor.putBoolean("LockTopDownViewNewSolarSystemOpenGLView", false)
                    editor.apply()
                    val uiStateFlow = viewModel.mutableUiState
                    // Retry until the default settings, with the current scene preset applied, replace the state.
                    do {
                        // Each pass rereads both the current state and the scene preset. If
                        // another update lands between the read and compareAndSet, the swap fails
                        // and the loop retries with fresh input instead of overwriting that
                        // update.
                        val current = uiStateFlow.value
                        val state = current as SolarSystem3DUiState
                        val preset = viewModel.scenePreset
                    } while (!uiStateFlow.compareAndSet(
                            current,
                            preset.applyTo(
                                SolarSystem3DUiState.copyOf(
                                    state, null, 0L, false, false, null, false, true, true, true,
                                    SolarSystem3DSatelliteSettings(), true, true, false, true, false, true, true,
                                    1.0f, false, true, 0, 0, 0.0f, 10.0f, true, 0, true, true, false, true, true,
                                    false, null, false, false, false, 1023, 497,
                                ),
                            ),
                        )
                    )
                    // These log calls run only after the loop has replaced the state without an
                    // exception.
                    val forest = Timber.Forest
                    forest.l("SolarSystem3DViewModel")
                    forest.b("Solar System 3D settings reset to defaults")
                } catch (e: Exception) {
                    val forest = Timber.Forest
                    forest.l("SolarSystem3DViewModel")
                    // The caught exception is handed to the log call together with the message, so
                    // the failure is recorded but not rethrown.
                    forest.c("Failed to reset Solar System 3D settings to defaults", e)
                }
                // Sits outside the try, so the satellites settings are reset even when the reset
                // above failed.
                satellitesSettingsViewModel.resetToDefaults()
                kotlin.Unit
            }
            5 -> {
                val onModeChanged = first as kotlin.jvm.functions.Function1<SolarSystemOrbitPreviewMode, kotlin.Unit>
                val mode = second as SolarSystemOrbitPreviewMode
                // The constant at ordinal 0 is passed on as Outer and the one at ordinal 1 as
                // Inner. Any other ordinal throws NoWhenBranchMatchedException before the callback
                // is called.
                onModeChanged.invoke(
                    when (mode.ordinal) {
                        0 -> SolarSystemOrbitPreviewMode.Outer
                        1 -> SolarSystemOrbitPreviewMode.Inner
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                kotlin.Unit
            }
            6 -> {
                val onOpenDetails = first as kotlin.jvm.functions.Function1<SolarSystemObject, kotlin.Unit>
                val item = second as SolarSystemObject
                // Forwards the captured object unchanged to the details callback.
                onOpenDetails.invoke(item)
                kotlin.Unit
            }
            7 -> {
                val viewModel = first as EventActionsViewModel
                val event = second as EventUiModel
                // Toggles the favorite flag for the event captured when this instance was built,
                // not for any later copy of it.
                viewModel.toggleFavorite(event)
                kotlin.Unit
            }
            8 -> {
                val combination = first as SupportedSurfaceCombination
                val requests = second as List<*>
                // The helper's result is returned directly as this function's value.
                StreamUseCaseUtil.a(combination.a, requests)
            }
            9 -> {
                val initialValue = first as androidx.compose.material3.SwipeToDismissBoxValue
                val positionalThreshold = second as kotlin.jvm.functions.Function1<Float, Float>
                // A new state object is built on every invocation, so a caller that needs one
                // shared instance must keep the result.
                androidx.compose.material3.SwipeToDismissBoxState(initialValue, positionalThreshold)
            }
            10 -> {
                val onConnected = first as kotlin.jvm.functions.Function1<String, kotlin.Unit>?
                val viewModel = second as TelescopeConnectionViewModel
                // The callback, if present, is told about the manual Wi-Fi path before validation,
                // so it fires even when validation then fails.
                onConnected?.invoke("wifi_manual")
                // Trimming removes surrounding whitespace, so an input of "  host " becomes
                // "host". An input of only spaces becomes empty and fails the blank check.
                val host = (viewModel.mutableAddressInput.value as String).trim().toString()
                // The port text is not trimmed. A value with spaces such as " 80", an empty
                // string, non-numeric text, or a number beyond Int range all yield null here
                // instead of throwing.
                val port = (viewModel.mutablePortInput.value as String).toIntOrNull()
                // Ports outside 1..65535 are rejected. For example, 0 and 70000 both set the
                // invalid-endpoint error, and no connection is attempted.
                if (host.isBlank() || port == null || port !in 1..65535) {
                    viewModel.mutableConnectionError.value = ConnectionError.InvalidWifiEndpoint
                } else {
                    // The endpoint carries the protocol selected at invoke time and is marked as a
                    // manually entered source.
                    viewModel.connectToWifiEndpoint(
                        com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint(
                            host = host,
                            port = port,
                            protocol = viewModel.protocolFlow.value as com.sollazo.core.telescope.model.TelescopeProtocol,
                            discoverySource = com.sollazo.feature.telescope.domain.model.WifiDiscoverySource.MANUAL,
                        ),
                    )
                }
                kotlin.Unit
            }
            11 -> {
                val permissionLauncher = first as androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, *>
                // From API 31 (VERSION_CODES.S), Bluetooth access uses the runtime permissions
                // BLUETOOTH_CONNECT and BLUETOOTH_SCAN. Older versions request the legacy
                // BLUETOOTH and BLUETOOTH_ADMIN pair.
                val bluetoothPermissions = when {
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> {
                        listOf(
                            "android.permission.BLUETOOTH_CONNECT",
                            "android.permission.BLUETOOTH_SCAN",
                        )
                    }
                    else -> listOf(
                        "android.permission.BLUETOOTH",
                        "android.permission.BLUETOOTH_ADMIN",
                    )
                }
                // The launcher takes an array, so the list is converted. The grant result arrives
                // through the launcher's registered callback, not as this function's return value.
                permissionLauncher.launch(bluetoothPermissions.toTypedArray())
                kotlin.Unit
            }
            12 -> {
                val textFieldCoreModifierNode = first as androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
                val offsetPerLine = second as kotlin.jvm.internal.Ref.IntRef
                textFieldCoreModifierNode.G.f()
                // The factor is 1 when the node's A flag is set and its window has focus, and 2
                // otherwise.
                val rtl = if (textFieldCoreModifierNode.A &&
                    textFieldCoreModifierNode.currentValueOf(LocalWindowInfo).isWindowFocused
                ) 1 else 2
                // The shared IntRef flips sign on every call, so successive invocations alternate
                // in sign. With the ref at 1 and factor 2, the first call returns 2 and leaves -1;
                // the next returns -2 and leaves 1.
                val directionMultiplier = offsetPerLine.element
                offsetPerLine.element = directionMultiplier * -1
                rtl * directionMultiplier
            }
            13 -> {
                val state = first as androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
                val textFieldDecoratorModifierNode = second as androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
                if (!state.d && textFieldDecoratorModifierNode.P.A) {
                    androidx.compose.ui.focus.FocusTargetModifierNode.A0(textFieldDecoratorModifierNode.P.I)
                }
                kotlin.Unit
            }
            14 -> {
                val textFieldSelectionManager = first as TextFieldSelectionManager
                val containerSizeState = second as MutableState<*>
                // IntSize packs width in the high 32 bits and height in the low 32 bits. Only the
                // width half is used below.
                val containerSize = (containerSizeState.value as IntSize).packedValue
                val position = textFieldSelectionManager.h()
                // Each failed lookup on the way, such as no position, empty text, no handle, no
                // layout or no layout text, yields the fallback Offset.d.
                val packedOffset: Long = if (position != null) {
                    val positionPacked = position.packedValue
                    val transformedText = textFieldSelectionManager.l()
                    if (transformedText != null && transformedText.text.length != 0) {
                        val handle = textFieldSelectionManager.s.value as Handle?
                        val selectionOffset = when (handle) {
                            null -> null
                            Handle.Cursor,
                            Handle.SelectionStart -> textFieldSelectionManager.m().b shr 32
                            Handle.SelectionEnd -> textFieldSelectionManager.m().b and 0xffffffffL
                        }
                        if (selectionOffset != null) {
                            val offset = selectionOffset.toInt()
                            val layoutResult = textFieldSelectionManager.state?.d()
                            if (layoutResult != null) {
                                val layoutText = textFieldSelectionManager.state?.textDelegate?.text
                                if (layoutText != null) {
                                    // The offset is mapped through b.b and then clamped to the
                                    // layout text length. On 10 characters, 12 becomes 10 and a
                                    // negative result becomes 0.
                                    val originalOffset = textFieldSelectionManager.b.b(offset)
                                        .coerceIn(0, layoutText.text.length)
                                    // The x coordinate is the float whose bits sit in the high 32
                                    // bits of the converted position.
                                    val x = Float.fromBits((layoutResult.d(positionPacked) shr 32).toInt())
                                    val textLayoutResult = layoutResult.value
                                    val multiParagraph = textLayoutResult.multiParagraph
                                    val line = multiParagraph.d(originalOffset)
                                    val lineStart = textLayoutResult.g(line)
                                    val lineEnd = textLayoutResult.h(line)
                                    // The two line bounds are ordered with min and max, so the
                                    // clamp works whichever of them is larger. For bounds 200 and
                                    // 20, x = 250 becomes 200.
                                    val horizontal = x.coerceIn(Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                                    // The fallback is returned when the container size is not
                                    // matched by IntSize.b against 0 and the distance from x to
                                    // the clamped value exceeds half the width. The half width
                                    // uses integer division, so a width of 401 gives 200. For
                                    // example, x = 450 clamped to 200 is 250 away, which is over
                                    // 200.
                                    if (!IntSize.b(containerSize, 0L) &&
                                        Math.abs(x - horizontal) > (containerSize shr 32).toInt() / 2
                                    ) {
                                        Offset.d
                                    } else {
                                        val top = multiParagraph.f(line)
                                        // The vertical position is the middle of the line. With
                                        // f(line) at 40 and b(line) at 60, centerY = (60 - 40) / 2
                                        // + 40 = 50.
                                        val centerY = (multiParagraph.b(line) - top) / 2.0f + top
                                        (horizontal.toRawBits().toLong() shl 32) or
                                            (centerY.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    Offset.d
                                }
                            } else {
                                Offset.d
                            }
                        } else {
                            Offset.d
                        }
                    } else {
                        Offset.d
                    }
                } else {
                    Offset.d
                }
                // Wraps the packed bits, with x in the high 32 bits and y in the low 32, the same
                // layout Offset reads.
                Offset(packedOffset)
            }
            15 -> {
                val annotatedString = first as AnnotatedString.Range<*>
                val uriHandler = second as UriHandler
                // The cast assumes the range's item is a LinkAnnotation. Url and Clickable are the
                // two subtypes handled.
                when (val link = annotatedString.item as LinkAnnotation) {
                    is LinkAnnotation.Url -> {
                        val linkInteractionListener = link.linkInteractionListener
                        // A Url link with no listener falls back to opening its URL through the
                        // handler. When a listener is present, it replaces that default and the
                        // handler is not used.
                        if (linkInteractionListener == null) {
                            // An IllegalArgumentException from openUri, raised when the handler
                            // cannot open the URI, is swallowed, so such a link does nothing
                            // rather than crashing.
                            try {
                                uriHandler.openUri(link.url)
                            } catch (e: IllegalArgumentException) {
                                // Do nothing
                            }
                        } else {
                            linkInteractionListener.a()
                        }
                    }

                    is LinkAnnotation.Clickable -> {
                        // A Clickable link has no URL fallback, so without a listener a click on
                        // it does nothing.
                        link.linkInteractionListener?.a()
                    }
                }
                kotlin.Unit
            }
            16 -> {
                val item = first as ToggleableAppBarItem
                val state = second as AppBarMenuState
                item.b.invoke(item.a.not())
                // Runs after the item's callback has been called with the negated a value.
                state.a.value = false
                kotlin.Unit
            }
            17 -> {
                // A non-null first value is returned as it is, so a map supplied at construction
                // skips the build below.
                var result = first as Map<*, *>?
                val context = second as UseCaseGraphContext
                // Builds a map from each deferrable surface to the stream id found for its stream
                // config. Configs with no matching stream are left out instead of mapping to null.
                if (result == null) {
                    val newResult = linkedMapOf<Any?, Any?>()
                    (context.d.get() as Map<*, *>).forEach { e ->
                        val streamConfig = e.key as androidx.camera.camera2.pipe.CameraStream.Config
                        val surfaceHandle = e.value as androidx.camera.core.impl.DeferrableSurface
                        context.a().i().g(streamConfig)?.a?.let { stream ->
                            newResult.put(surfaceHandle, androidx.camera.camera2.pipe.StreamId(stream))
                        }
                    }
                    // toMap copies the linked map, keeping the source iteration order.
                    result = newResult.toMap()
                }
                result
            }
            18 -> {
                val viewModel = first as VisibleObjectsViewModel
                val onSelectionCleared = second as kotlin.jvm.functions.Function1<List<*>, kotlin.Unit>
                val selectionSnapshot = viewModel.mutableUiState.value
                // The selection is copied before clearSelection, so the callback receives the
                // targets that were selected, not the emptied list.
                val previousSelection = (selectionSnapshot as VisibleObjectsViewModel.UiState).selectedTargets.toList()
                viewModel.clearSelection()
                onSelectionCleared.invoke(previousSelection)
                kotlin.Unit
            }
            19 -> {
                val viewModel = first as VisibleObjectsViewModel
                val onSelectionCleared = second as kotlin.jvm.functions.Function0<kotlin.Unit>
                viewModel.clearSelection()
                // Unlike case 18, the callback gets no argument and is called after the selection
                // is already cleared.
                onSelectionCleared.invoke()
                kotlin.Unit
            }
            20 -> {
                val repository = first as com.sollazo.feature.webpages.data.repository.WebPagesRepositoryImpl
                val listener = second as SharedPreferencesListener
                // Removes the captured listener from the repository's preferences, so it stops
                // receiving change notifications.
                repository.preferences.unregisterOnSharedPreferenceChangeListener(listener)
                kotlin.Unit
            }
            21 -> {
                val initialValue = first as WideNavigationRailValue
                val animationSpec = second as FiniteAnimationSpec<Float>
                // A new state object is built on every invocation, starting from the captured
                // value and animation spec.
                WideNavigationRailStateImpl(initialValue, animationSpec)
            }
            22 -> {
                val context = first as android.content.Context
                val launchSettings = second as () -> kotlin.Unit
                // Opens the system app-details settings screen for this package. The URI is built
                // from the "package" scheme and the package name, with no fragment.
                context.startActivity(
                    android.content.Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        android.net.Uri.fromParts("package", context.getPackageName(), null as String?),
                    ),
                )
                // Runs only after startActivity returns. If startActivity throws, this callback is
                // not called.
                launchSettings.invoke()
                kotlin.Unit
            }
            23 -> {
                val provider = first as androidx.window.layout.WindowInfoTrackerImpl
                val listener = second as WindowLayoutListener
                // Hands the captured listener to provider.c.a. The else branch below repeats this
                // for any unknown kind.
                provider.c.a(listener)
                kotlin.Unit
            }
            else -> {
                val provider = first as androidx.window.layout.WindowInfoTrackerImpl
                val listener = second as WindowLayoutListener
                provider.c.a(listener)
                kotlin.Unit
            }
        }
    }
}
