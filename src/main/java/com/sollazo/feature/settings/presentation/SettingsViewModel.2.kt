package com.sollazo.feature.settings.presentation

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.backup.domain.usecase.CreateBackupUseCase
import com.sollazo.backup.domain.usecase.GetBackupMetadataUseCase
import com.sollazo.backup.domain.usecase.RestoreBackupUseCase
import com.sollazo.backup.domain.usecase.ValidateBackupUseCase
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.settings.presentation.model.SettingsUiState
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SettingsViewModel @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val preferences: MobileObservatoryPreferences,
    private val premiumStatusManager: PremiumStatusManager,
    private val createBackupUseCase: CreateBackupUseCase,
    private val restoreBackupUseCase: RestoreBackupUseCase,
    private val getBackupMetadataUseCase: GetBackupMetadataUseCase,
    private val validateBackupUseCase: ValidateBackupUseCase
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = mutableUiState.asStateFlow()

    private var selectedBackupUri: Uri? = null

    init {
        // isUserPremium suspends, so uiState holds the SettingsUiState defaults until it returns.
        viewModelScope.launch {
            loadSettings()
        }
    }

    private suspend fun loadSettings() {
        mutableUiState.value = mutableUiState.value.copy(
            isPremium = premiumStatusManager.isUserPremium()
        )
    }

    fun resetState() {
        // Only the progress dialog is hidden; messages and progress values are kept.
        mutableUiState.update {
            it.copy(
                showBackupProgressDialog = false,
            )
        }
    }

    fun setStatusMessage(message: String) {
        mutableUiState.update {
            it.copy(
                statusMessage = message
            )
        }
    }

    fun setDetailMessage(message: String) {
        mutableUiState.update { it.copy(detailMessage = message) }
    }

    fun updateWidgets() {
        val appWidgetManager = AppWidgetManager.getInstance(appContext)
        val widgetProviders = listOf(
            "com.sollazo.mobileobservatorypro.EventsWidget",
            "com.sollazo.mobileobservatorypro.RiseSetWidget",
            "com.sollazo.mobileobservatorypro.RiseSetWidgetSmall",
            "com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget",
            "com.sollazo.mobileobservatorypro.CelestialObjectListWidget"
        )

        // Each provider is handled in its own try block, so an exception for one widget type is
        // logged and the remaining types are still updated.
        widgetProviders.forEach { providerName ->
            try {
                // These are full class names, and ComponentName takes the package from appContext,
                // so each provider must be declared in this app.
                val componentName = ComponentName(appContext, providerName)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                // Types with no placed widgets are skipped, and no broadcast is sent for them.
                if (appWidgetIds.isNotEmpty()) {
                    val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                        // Setting the component makes the broadcast explicit, so only this
                        // provider receives it, and the IDS extra limits the refresh to its
                        // current instances.
                        component = componentName
                    }
                    appContext.sendBroadcast(intent)
                    Timber.d("Triggered update for ${appWidgetIds.size} widgets of type $providerName")
                }
            } catch (e: Exception) {
                Timber.e(e, "Error updating widgets of type $providerName")
            }
        }
    }

    fun cancelBackup() {
        viewModelScope.launch {
            // The state turns Cancelled only after cancel() has returned.
            createBackupUseCase.cancel()
            mutableUiState.update { it.copy(backupProgress = BackupProgress.Cancelled) }
        }
    }

    fun cancelRestore() {
        viewModelScope.launch {
            restoreBackupUseCase.cancel()
            mutableUiState.update { it.copy(restoreProgress = RestoreProgress.Cancelled) }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
