/*
 * Configures one home-screen widget: it reads the widget id and provider name from the launching
 * intent, applies the language setting off the main thread, and only then builds the Compose UI.
 * Users who are not premium get a locked-feature dialog, and everyone else gets the settings
 * screen backed by WidgetSettingsViewModel. When the view model raises isFetchingGpsLocation, the
 * activity checks or requests location permission, asks the fused provider for one fix, and hands
 * the result or failure back to the view model. Apply writes the chosen values to
 * SharedPreferences keyed by widget id, asks the matching widget class to redraw, and returns
 * RESULT_OK with the id.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.preference.PreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.designsystem.component.MOFeatureLockedDialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.CelestialObjectListWidget
import com.sollazo.mobileobservatorypro.EventsWidget
import com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget
import com.sollazo.mobileobservatorypro.RiseSetWidget
import com.sollazo.mobileobservatorypro.RiseSetWidgetSmall
import com.sollazo.mobileobservatorypro.SettingsManager
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetSettingsPreferences
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shared Timber tag for every log line in this activity.
 */
private const val TAG = "WidgetSettingsCompose"

@AndroidEntryPoint
class WidgetSettingsComposeActivity : Hilt_WidgetSettingsComposeActivity() {
    @Inject
    lateinit var premiumStatusManager: PremiumStatusManager

    private val viewModel: WidgetSettingsViewModel by viewModels()

    /**
     * Stays 0 (AppWidgetManager.INVALID_APPWIDGET_ID) when the intent carries no extras, in which
     * case initializeUI finishes the activity.
     */
    var appWidgetId: Int = 0
    /**
     * Holds a fully qualified provider class name. It names the SharedPreferences file for
     * per-widget values and selects the branch in updateWidget; an empty value ends in the
     * unknown-widget branch.
     */
    var widgetName: String = ""

    /**
     * Assigned at the start of initializeUI, before setContent, so the location calls triggered
     * from the composed UI always find it set.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> onPermissionResult(permissions) }

    /**
     * Read once in initializeUI as a plain field rather than Compose state, so a premium change
     * while the screen is open is not reflected.
     */
    private var showPremiumBlockedScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContent runs only after the language call returns on IO and the coroutine switches
        // back to Main, so the window stays empty until then.
        lifecycleScope.launch(Dispatchers.IO) {
            LanguageSetting.setLanguageForActivity(this@WidgetSettingsComposeActivity)
            withContext(Dispatchers.Main) {
                initializeUI()
            }
        }
    }

    private fun initializeUI() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Get widget info from intent
        intent.extras?.let { extras ->
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            widgetName = extras.getString("widgetName", "")
            
            // If widget name is empty but we have an appWidgetId, derive the name
            if (widgetName.isEmpty()) {
                // A name is derived only for a real id; with INVALID_APPWIDGET_ID the activity
                // finishes below anyway.
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    widgetName = getWidgetNameFromAppWidgetId(appWidgetId)
                    // Stores the derived name in the intent extras alongside the id.
                    intent.putExtra("widgetName", widgetName)
                    Timber.tag(TAG).d("Derived widget name from appWidgetId: %s", widgetName)
                }
            }
        }

        // Set before any exit path so that Back, Cancel or the premium dialog report a cancelled
        // configuration; only updateWidget replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        showPremiumBlockedScreen = !premiumStatusManager.isPremium()

        setContent { composeRoot() }
    }

    @Composable
    private fun composeRoot() {
        MOTheme {
            composeContent()
        }
    }

    @Composable
    private fun composeContent() {
        // The early return skips the settings screen and the GPS effect entirely, so a non-premium
        // user can never trigger a location request.
        if (showPremiumBlockedScreen) {
            val premiumFeature = PremiumFeature.Widgets
            MOFeatureLockedDialog(
                title = getString(premiumFeature.titleRes),
                description = getString(premiumFeature.descriptionRes),
                onDismiss = ::onDismissPremiumDialog,
                onUpgradeClick = ::onUpgradeClick,
                upgradeButtonText = getString(R.string.upgrade_to_premium),
                dismissButtonText = getString(R.string.maybe_later),
                customMessage = getString(R.string.premium_unlock_message),
                premiumFeatureName = getString(R.string.upgrade_short)
            )
            return
        }

        val uiState by viewModel.readOnlyUiState.collectAsStateWithLifecycle()

        // Keyed on the flag, so the effect restarts on every change; only a change to true starts
        // a request, and the flag must return to false before another request can start.
        LaunchedEffect(uiState.isFetchingGpsLocation) {
            if (!uiState.isFetchingGpsLocation) {
                return@LaunchedEffect
            }

            requestLocationInternal()
        }

        WidgetSettingsScreen(
            viewModel = viewModel,
            onCancel = ::onCancelClick,
            onApply = ::onApplyClick,
            onResetRequested = ::onResetRequested,
        )
    }

    private fun onDismissPremiumDialog() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Opens the main navigation activity on its premium destination, then cancels and closes this
     * configuration through onDismissPremiumDialog.
     */
    private fun onUpgradeClick() {
        startActivity(
            Intent(this, ComposeNavigationActivity::class.java).apply {
                putExtra("navigateTo", "premium")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            },
        )
        onDismissPremiumDialog()
    }

    /**
     * Only asks the view model to start a fetch; the actual location work begins when the raised
     * flag restarts the LaunchedEffect.
     */
    private fun onResetRequested() {
        viewModel.startGpsFetch()
    }

    /**
     * Relies on the RESULT_CANCELED already set in initializeUI.
     */
    private fun onCancelClick() {
        finish()
    }

    private fun onApplyClick() {
        applyChanges()
    }

    /**
     * Either grant counts, e.g. a user who allows only approximate location gives coarse=true and
     * the fetch proceeds. A denial clears the fetch flag and raises the permission dialog through
     * the view model's mutable state.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        val granted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true

        if (!granted) {
            Timber.tag(TAG).i("Location permission denied")
            viewModel.stopGpsFetch()
            viewModel.uiState.update { it.copy(showPermissionDialog = true) }
            return
        }

        getCurrentLocation()
    }

    private fun requestLocationInternal() {
        if (checkLocationPermission()) {
            getCurrentLocation()
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Coarse permission alone is accepted, so the fix may be less precise than
     * PRIORITY_HIGH_ACCURACY asks for.
     */
    private fun checkLocationPermission(): Boolean {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        return fineLocationPermission == PackageManager.PERMISSION_GRANTED ||
                coarseLocationPermission == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() {
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * Every exit path reports back to the view model: success sets the location, while a null fix,
     * a failure or a SecurityException calls stopGpsFetch so the flag can be raised again.
     */
    private fun getCurrentLocation() {
        try {
            val priority = Priority.PRIORITY_HIGH_ACCURACY

            // isCancellationRequested always returns false, so this token never cancels the
            // request.
            val cancellationToken = object : CancellationToken() {
                override fun onCanceledRequested(onTokenCanceledListener: OnTokenCanceledListener): CancellationToken {
                    val source = CancellationTokenSource()
                    return source.token
                }
                override fun isCancellationRequested(): Boolean {
                    return false
                }
            }

            val locationTask: Task<Location> = fusedLocationClient.getCurrentLocation(
                priority,
                cancellationToken
            )

            // Play services Task listeners run on the main thread by default, so the view model
            // calls below happen on Main.
            locationTask
                .addOnSuccessListener { location -> onCurrentLocation(location) }
                .addOnFailureListener { e -> onLocationFailure(e) }
        } catch (e: SecurityException) {
            Timber.tag(TAG).e(e, "Security exception getting location")
            viewModel.stopGpsFetch()
        }
    }

    /**
     * The fused provider can deliver a null location when it has no fix available; this is treated
     * like a failure.
     */
    private fun onCurrentLocation(location: Location?) {
        if (location != null) {
            val latitude = location.latitude
            val longitude = location.longitude
            viewModel.setGpsLocation(latitude, longitude)
        } else {
            Timber.tag(TAG).i("Location is null")
            viewModel.stopGpsFetch()
        }
    }

    private fun onLocationFailure(e: Exception) {
        Timber.tag(TAG).e(e, "Failed to get location")
        viewModel.stopGpsFetch()
    }

    /**
     * Reads the state snapshot on the main thread before launching, so edits made after Apply are
     * not saved.
     */
    private fun applyChanges() {
        val uiState = viewModel.uiState.value
        val preferences = uiState.preferences

        // Get the selected location
        val selectedLocation = preferences.selectedLocation ?: SettingsManager.loadGeoLocation(this)
        Timber.tag(TAG).d("applyChanges: selectedLocation=%s", selectedLocation?.name)
        Timber.tag(TAG).d("applyChanges: followLocation=%s", preferences.followLocation)

        lifecycleScope.launch(Dispatchers.IO) {
            val appWidgetId = this@WidgetSettingsComposeActivity.appWidgetId
            val widgetName = this@WidgetSettingsComposeActivity.widgetName

            // Save background alpha
            val backgroundColor = Color.argb(
                (preferences.backgroundAlpha * 255).toInt(),
                0, 0, 0
            )
            // Each per-widget file is named after the provider class and each key is suffixed with
            // the id, e.g. id 42 gives "PREF_PREFIX_KEY_BK_COLOR42".
            getSharedPreferences(widgetName, Context.MODE_PRIVATE).edit {
                putInt("PREF_PREFIX_KEY_BK_COLOR" + appWidgetId, backgroundColor)
            }

            // Save text color
            val textColor = preferences.textColor.toArgb()
            getSharedPreferences(widgetName, Context.MODE_PRIVATE).edit {
                putInt("PREF_PREFIX_KEY_TEXT_COLOR" + appWidgetId, textColor)
            }

            // Save follow location
            getSharedPreferences(
                android.preference.PreferenceManager.getDefaultSharedPreferencesName(this@WidgetSettingsComposeActivity),
                Context.MODE_PRIVATE
            )
                .edit {
                putBoolean(WidgetSettingsPreferences.followLocationKey(appWidgetId), preferences.followLocation)
            }

            // Save topographic times setting
            getSharedPreferences(widgetName, Context.MODE_PRIVATE).edit {
                putBoolean("PREF_USE_TOPOGRAPHIC_TIMES" + appWidgetId, preferences.useTopographicTimes)
            }

            // Save location
            val json = Gson().toJson(selectedLocation)
            Timber.tag(TAG).d("applyChanges: saving location JSON=%s", json)
            WidgetSettingsPreferences.setLocation(this@WidgetSettingsComposeActivity, appWidgetId, widgetName, json)

            // Special handling for CelestialObjectListWidget
            if (widgetName == "com.sollazo.mobileobservatorypro.CelestialObjectListWidget") {
                if (preferences.widgetObjects.isNotEmpty()) {
                    val objectsJson = Gson().toJson(preferences.widgetObjects)
                    getSharedPreferences(widgetName, Context.MODE_PRIVATE).edit {
                        putString("WIDGET_OBJECTS" + appWidgetId, objectsJson)
                    }
                }
            }

            // Update widget on main thread
            withContext(Dispatchers.Main) {
                updateWidget()
            }
        }
    }

    /**
     * Dispatches to the widget class whose name matches exactly; the result is RESULT_OK even when
     * no branch matched and nothing was redrawn.
     */
    private fun updateWidget() {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        Timber.tag(TAG).d("Updating widget: name=%s, id=%d", widgetName, appWidgetId)

        when (widgetName) {
            "com.sollazo.mobileobservatorypro.RiseSetWidget" -> {
                RiseSetWidget.updateWidgetFromSettings(this, appWidgetManager, appWidgetId)
            }
            "com.sollazo.mobileobservatorypro.EventsWidget" -> {
                EventsWidget.loadLocationAndUpdate(this, appWidgetManager, appWidgetId)
            }
            "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall" -> {
                Timber.tag(TAG).d("Calling RiseSetWidgetSmall.updateWidgetFromSettings()")
                RiseSetWidgetSmall.updateWidgetFromSettings(this, appWidgetManager, appWidgetId)
            }
            "com.sollazo.mobileobservatorypro.CelestialObjectListWidget" -> {
                CelestialObjectListWidget.refreshWidget(this, appWidgetManager, appWidgetId)
            }
            "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget" -> {
                RiseSetSolarsystemWidget.updateWidgetFromSettings(this, appWidgetManager, appWidgetId)
            }
            else -> {
                Timber.tag(TAG).w("Unknown widget name: %s", widgetName)
            }
        }

        Timber.tag(TAG).d("Widget update complete")
        // Returning the id with RESULT_OK tells the host that configuration succeeded and the
        // widget should stay.
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }

    /**
     * Derives the widget name from an appWidgetId by querying the AppWidgetManager.
     * Matches class names based on naming conventions.
     */
    private fun getWidgetNameFromAppWidgetId(appWidgetId: Int): String {
        // getAppWidgetInfo gives null for an id that is not bound, which falls through to the
        // empty name at the end.
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)

        appWidgetInfo?.provider?.className?.let { className ->
            // Extract the widget name from the class name
            // e.g., "com.sollazo.mobileobservatorypro.RiseSetWidget" or "com.sollazo.mobileobservatorypro.EventsWidget"
            return when {
                // Must stay above the RiseSetWidget check because "RiseSetWidgetSmall" contains
                // "RiseSetWidget" and would otherwise be matched as the large widget.
                className.contains("RiseSetWidgetSmall") -> "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall"
                className.contains("RiseSetSolarsystemWidget") -> "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget"
                className.contains("RiseSetWidget") -> "com.sollazo.mobileobservatorypro.RiseSetWidget"
                className.contains("EventsWidget") -> "com.sollazo.mobileobservatorypro.EventsWidget"
                className.contains("CelestialObjectListWidget") -> "com.sollazo.mobileobservatorypro.CelestialObjectListWidget"
                else -> {
                    Timber.tag(TAG).i("Unknown widget provider: %s", className)
                    ""
                }
            }
        }

        // An empty name here leaves initializeUI to continue, and updateWidget then logs it as
        // unknown.
        return ""
    }
}
