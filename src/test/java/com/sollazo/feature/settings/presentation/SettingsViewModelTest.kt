package com.sollazo.feature.settings.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sollazo.backup.data.migration.BackupMigrationRegistry
import com.sollazo.backup.data.repository.BackupDataCollector
import com.sollazo.backup.data.repository.BackupDataRestorer
import com.sollazo.backup.data.repository.BackupRepositoryImpl
import com.sollazo.backup.data.serializer.BackupSerializer
import com.sollazo.backup.domain.usecase.CreateBackupUseCase
import com.sollazo.backup.domain.usecase.GetBackupMetadataUseCase
import com.sollazo.backup.domain.usecase.RestoreBackupUseCase
import com.sollazo.backup.domain.usecase.ValidateBackupUseCase
import com.sollazo.billing.manager.PremiumPreferences
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.repository.BillingRepositoryImpl
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.preferences.di.PreferencesModule
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 54 and 55: the settings screen's view model over the app's preferences and backup repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = MobileObservatoryPreferences(PreferencesModule.provideDataStore(context))
    private val registry = BackupMigrationRegistry()
    private val backup = BackupRepositoryImpl(context, BackupSerializer(registry), BackupDataCollector(), BackupDataRestorer(), registry)

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun settingsLoadAndSaveAndAFreeUserLosesTheLocalHorizonOptionAndBackupOptionsOpenWithSizes() {
        runBlocking { preferences.setUseLocalHorizonRiseSet(true) }
        val model = SettingsViewModel(
            context, preferences, PremiumStatusManager(BillingRepositoryImpl(context), PremiumPreferences(context)),
            CreateBackupUseCase(backup), RestoreBackupUseCase(backup), GetBackupMetadataUseCase(backup), ValidateBackupUseCase(backup),
        )
        until { !model.uiState.value.isLoading }
        assertFalse(model.uiState.value.isPremium)
        assertFalse(model.uiState.value.useLocalHorizonRiseSet)
        assertFalse(runBlocking { preferences.useLocalHorizonRiseSet.first() })

        model.onTimeFormatToggleChanged(false)
        until { !model.uiState.value.use24HourFormat }
        assertFalse(runBlocking { preferences.use24HourFormat.first() })

        model.showStartScreenSelector()
        model.selectStartScreen("sky_view")
        until { model.uiState.value.defaultStartScreen == "sky_view" }
        assertFalse(model.uiState.value.showStartScreenBottomSheet)

        model.showBackupOptions()
        until { model.uiState.value.showBackupOptionsBottomSheet }
        assertTrue(model.uiState.value.estimatedBackupSizeWithMedia >= model.uiState.value.estimatedBackupSize)
    }
}
