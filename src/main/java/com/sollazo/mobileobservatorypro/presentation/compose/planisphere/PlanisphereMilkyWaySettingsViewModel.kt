/*
 * Holds the planisphere Milky Way settings dialog's state: visibility, brightness, chosen image
 * type, download and premium flags. The init block reads saved preferences, turns the stored
 * spinner index into an image type, and resets a premium-only type to optical for non-premium
 * users before it publishes the state. Each setter updates the StateFlow and then writes the
 * matching preference, so the dialog and the stored settings change together. Image-type indices
 * live under one of two spinner keys, chosen by whether the additional images are downloaded.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService
import com.sollazo.mobileobservatorypro.di.PlanispherePreferences
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWayImageType
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsState
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PlanisphereMilkyWaySettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    @PlanispherePreferences private val preferences: SharedPreferences,
    internal val downloadService: MilkywayDownloadService,
    private val premiumGate: PremiumNavigationGate,
) : ViewModel() {
    /**
     * Internal rather than private so the startDownload extension in this package can update it.
     */
    internal val _state: MutableStateFlow<MilkyWaySettingsState>
    val state: StateFlow<MilkyWaySettingsState>

    init {
        // Premium status is read once and copied into the state, and onImageTypeChanged checks
        // that copy.
        val isPremium = premiumGate.isPremium
        val savedVisibility =
            preferences.getBoolean(PreferenceItemCheckBox.ShowMilkyway.getPreferenceString(), true)
        val savedBrightness =
            preferences.getFloat(SkyViewPreferenceValueItem.MilkyWayBrightness.getPreferenceKey(), 50f).toInt()
        val isDownloaded = downloadService.isDownloaded()
        // The two download states keep their index under different keys, so the read must use the
        // key that matches the current state.
        val spinnerItem =
            if (isDownloaded) SkyViewPreferenceSpinnerItem.MilkyWayImageDownload1 else SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload
        val currentIndex = spinnerItem.getCurrentIndex(preferences)

        // Downloaded with index 3 gives H_ALPHA, and any index outside 0..4 gives OPTICAL. When
        // not downloaded, every stored index gives OPTICAL.
        var imageType = if (isDownloaded) when (currentIndex) {
            0 -> MilkyWayImageType.OPTICAL
            1 -> MilkyWayImageType.NEAR_IR
            2 -> MilkyWayImageType.IR_WISE
            3 -> MilkyWayImageType.H_ALPHA
            4 -> MilkyWayImageType.COSMIC_BACKGROUND
            else -> MilkyWayImageType.OPTICAL
        }
        else MilkyWayImageType.OPTICAL

        // Non-premium users fall back to the optical image when a premium-only type was saved
        if (!isPremium && imageType !in MilkyWayImageType.standardTypes) {
            imageType = MilkyWayImageType.OPTICAL
            // The reset index is written back so the next read finds the value the dialog shows.
            val resetIndex = imageTypeToIndex(imageType, isDownloaded)
            val resetKey = if (isDownloaded) SkyViewPreferenceSpinnerItem.MilkyWayImageDownload1.getPreferenceKey() else SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload.getPreferenceKey()
            preferences.edit().putInt(resetKey, resetIndex).apply()
        }

        Timber.d(
            "PlanisphereMilkyWaySettings: isDownloaded=$isDownloaded, selectedImageType=$imageType, isPremium=$isPremium"
        )

        // Both flows are vals with no initializer, so they must be assigned here, after every
        // saved value is resolved.
        _state = MutableStateFlow(
            MilkyWaySettingsState(
                isVisible = savedVisibility,
                brightness = savedBrightness,
                selectedImageType = imageType,
                isAdditionalImagesDownloaded = isDownloaded,
                isDownloading = false,
                isPremiumUser = isPremium
            )
        )
        state = _state.asStateFlow()
    }

    companion object {
        /**
         * This is the inverse of the index mapping in init. The when has no else, so adding an
         * enum constant stops compilation here until it is mapped.
         */
        private fun imageTypeToIndex(type: MilkyWayImageType, isDownloaded: Boolean): Int {
            // With no download every type stores 0, which matches init reading any index as
            // OPTICAL in that case.
            if (!isDownloaded) return 0
            return when (type) {
                MilkyWayImageType.OPTICAL -> 0
                MilkyWayImageType.NEAR_IR -> 1
                MilkyWayImageType.IR_WISE -> 2
                MilkyWayImageType.H_ALPHA -> 3
                MilkyWayImageType.COSMIC_BACKGROUND -> 4
            }
        }
    }

    fun setShowMilkyWay(visible: Boolean) {
        // androidx edit {} applies asynchronously by default, so the state changes before the
        // write is persisted.
        _state.value = _state.value.copy(isVisible = visible)
        preferences.edit {
            putBoolean(PreferenceItemCheckBox.ShowMilkyway.getPreferenceString(), visible)
        }
    }

    fun setMilkyWayBrightness(brightness: Int) {
        _state.value = _state.value.copy(brightness = brightness)
        preferences.edit {
            // Saved as a float to match the getFloat read in init.
            putFloat(SkyViewPreferenceValueItem.MilkyWayBrightness.getPreferenceKey(), brightness.toFloat())
        }
    }

    /**
     * The dialog's image types, as the sky map's onImageTypeSelected: a type beyond the standard
     * ones without premium opens the locked-feature dialog; otherwise its index is stored in the
     * spinner of the download state.
     */
    fun onImageTypeChanged(imageType: MilkyWayImageType) {
        val current = _state.value
        if (!current.isPremiumUser && imageType !in MilkyWayImageType.standardTypes) {
            // A blocked choice leaves the saved index and selectedImageType unchanged and only
            // raises the dialog flags.
            _state.value = current.copy(showPremiumLockedDialog = true, blockedFeature = PremiumFeature.AdditionalMilkyWay)
            return
        }
        val isDownloaded = current.isAdditionalImagesDownloaded
        val item = if (isDownloaded) SkyViewPreferenceSpinnerItem.MilkyWayImageDownload1 else SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload
        // The key follows the download flag held in the state, as in init.
        preferences.edit { putInt(item.getPreferenceKey(), imageTypeToIndex(imageType, isDownloaded)) }
        _state.value = current.copy(selectedImageType = imageType)
    }

    /** The dialog's download button: the additional images' asset pack, as the sky map's startDownload. */
    fun onDownloadClicked() {
        // Runs in viewModelScope, so the launched work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                _state.value = _state.value.copy(isDownloading = true)
                downloadService.assetPackDownloadService.downloadAndInstall(
                    config = downloadService.buildAssetPackConfig(),
                    onSuccess = { _state.value = _state.value.copy(isDownloading = false, isAdditionalImagesDownloaded = downloadService.isDownloaded()) },
                    onError = { _state.value = _state.value.copy(isDownloading = false) },
                    onProgress = { _, _, _, _ -> }
                )
            } catch (e: Exception) {
                // This catch covers only exceptions thrown while starting the download. Later
                // failures arrive through onError.
                Timber.e(e, "Error initiating Milky Way download")
                _state.value = _state.value.copy(isDownloading = false)
            }
        }
    }

    fun onPremiumLockedDialogDismissed() {
        // Clears both fields that the blocked image-type choice set.
        _state.value = _state.value.copy(showPremiumLockedDialog = false, blockedFeature = null)
    }
}
