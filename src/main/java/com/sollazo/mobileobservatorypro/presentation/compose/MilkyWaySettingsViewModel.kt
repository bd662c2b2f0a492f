/*
 * Keeps the Milky Way settings panel state in a StateFlow that buildState assembles from shared
 * preferences, the download service and premium status. The whole state is rebuilt on each premium
 * status emission and when a download succeeds or fails. User actions write the preference first
 * and then copy the new value into the current state, so state and stored values stay matched
 * without a full rebuild. The locked-feature dialog flags are set only by onImageTypeSelected and
 * cleared by dismissPremiumDialog or by any rebuild.
 */
package com.sollazo.mobileobservatorypro.presentation.compose

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager

import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import com.sollazo.billing.model.PremiumFeature
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class MilkyWaySettingsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val downloadService: MilkywayDownloadService,
    private val premiumNavigationGate: PremiumNavigationGate,
    private val premiumStatusManager: PremiumStatusManager
) : ViewModel() {

    /**
     * buildState reads, and every handler writes, through this one instance.
     */
    private val preferences: SharedPreferences = 
        SkyViewStylePreferences.wrapPreferences(
            PreferenceManager.getDefaultSharedPreferences(context)
        )

    /**
     * The initial value is computed during construction, so preferences must be declared above
     * this line; if the order were swapped, buildState would run before preferences is assigned.
     */
    private val _state = MutableStateFlow(buildState())
    val state: StateFlow<MilkyWaySettingsState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            premiumStatusManager.premiumStatusFlow.collect {
                Timber.d("MilkyWaySettings: Premium status changed, refreshing state")
                // A rebuild replaces the whole state, so an open locked dialog, blockedFeature and
                // isDownloading all return to their defaults.
                _state.value = buildState()
            }
        }
    }

    private fun buildState(): MilkyWaySettingsState {
        val isPremium = premiumStatusManager.isPremium()
        val isVisible = preferences.getBoolean(
            PreferenceItemCheckBox.ShowMilkyway.preferenceString, 
            true
        )
        // Brightness is stored as a float with 50 as the default; toInt truncates, so 72.9 becomes
        // 72.
        val brightness = preferences.getFloat(
            SkyViewPreferenceValueItem.MilkyWayBrightness.preferenceKey, 
            50f
        ).toInt()
        
        val isDownloaded = downloadService.isDownloaded()
        // The two spinners keep separate stored indices, so the index read depends on whether the
        // extra images are present.
        val imageTypeSpinnerItem = if (isDownloaded) {
            SkyViewPreferenceSpinnerItem.MilkyWayImageDownload1
        } else {
            SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload
        }
        
        val currentIndex = imageTypeSpinnerItem.getCurrentIndex(preferences)
        
        // Without the download the stored index is ignored and the type is always OPTICAL; with
        // it, an index outside 0 to 4 also falls back to OPTICAL.
        val selectedImageType = if (isDownloaded) {
            when (currentIndex) {
                0 -> MilkyWayImageType.OPTICAL
                1 -> MilkyWayImageType.NEAR_IR
                2 -> MilkyWayImageType.IR_WISE
                3 -> MilkyWayImageType.H_ALPHA
                4 -> MilkyWayImageType.COSMIC_BACKGROUND
                else -> MilkyWayImageType.OPTICAL
            }
        } else {
            MilkyWayImageType.OPTICAL
        }

        // Non-premium users fall back to the optical image, and the stored choice is reset
        var finalImageType = selectedImageType
        // This writes to preferences from inside buildState, so constructing the view model or a
        // premium status emission can change the stored choice. For example, a non-premium user
        // with the download and a stored index of 3 gets OPTICAL and index 0 written back.
        if (!isPremium && selectedImageType !in MilkyWayImageType.standardTypes) {
            finalImageType = MilkyWayImageType.OPTICAL
            val fallbackIndex = toPreferenceIndex(finalImageType, isDownloaded)
            val prefKey = if (isDownloaded) SkyViewPreferenceSpinnerItem.MilkyWayImageDownload1.preferenceKey else SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload.preferenceKey
            preferences.edit { putInt(prefKey, fallbackIndex) }
        }

        Timber.d("MilkyWaySettings: isDownloaded=$isDownloaded, selectedImageType=$finalImageType, isPremium=$isPremium")

        return MilkyWaySettingsState(
            isVisible = isVisible,
            brightness = brightness,
            selectedImageType = finalImageType,
            isAdditionalImagesDownloaded = isDownloaded,
            isPremiumUser = isPremium
        )
    }

    /**
     * Initiate download of additional Milky Way images.
     */
    fun startDownload() {
        viewModelScope.launch {
            try {
                // Marked in progress at the start; success or failure rebuilds from preferences,
                // which also clears isDownloading.
                _state.value = _state.value.copy(isDownloading = true)
                // Only exceptions thrown while starting the call reach the catch below. Progress
                // callbacks are ignored, so isDownloading stays true until onSuccess or onError
                // rebuilds the state.
                downloadService.assetPackDownloadService.downloadAndInstall(
                    config = downloadService.buildAssetPackConfig(),
                    onSuccess = { _state.value = buildState() },
                    onError = { _state.value = buildState() },
                    onProgress = { _, _, _, _ -> }
                )
            } catch (e: Exception) {
                Timber.e(e, "Error initiating Milky Way download")
                // Only the progress flag is cleared here; the rest of the state is kept as it was.
                _state.value = _state.value.copy(isDownloading = false)
            }
        }
    }

    fun onShowMilkyWayChange(visible: Boolean) {
        preferences.edit { putBoolean(PreferenceItemCheckBox.ShowMilkyway.preferenceString, visible) }
        // A copy rather than a rebuild keeps any dialog flags and download progress intact.
        _state.value = _state.value.copy(isVisible = visible)
    }

    /** Stored as the float the state reads back; the state keeps the truncated value. */
    fun onBrightnessChange(value: Float) {
        preferences.edit { putFloat(SkyViewPreferenceValueItem.MilkyWayBrightness.preferenceKey, value) }
        _state.value = _state.value.copy(brightness = value.toInt())
    }

    /**
     * Stores the type's index in the spinner that is active for the download state. A type beyond
     * the standard ones without premium opens the locked-feature dialog instead.
     */
    fun onImageTypeSelected(imageType: MilkyWayImageType) {
        val current = _state.value
        if (!current.isPremiumUser && imageType !in MilkyWayImageType.standardTypes) {
            // Nothing is written to preferences, and the selected type stays as it was.
            _state.value = current.copy(showPremiumLockedDialog = true, blockedFeature = PremiumFeature.AdditionalMilkyWay)
            return
        }
        // The spinner is chosen from the state's download flag. With the download, NEAR_IR stores
        // 1 under MilkyWayImageDownload1; without it, any type stores 0 under
        // MilkyWayImageNoDownload.
        val isDownloaded = current.isAdditionalImagesDownloaded
        val item = if (isDownloaded) SkyViewPreferenceSpinnerItem.MilkyWayImageDownload1 else SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload
        preferences.edit { putInt(item.preferenceKey, toPreferenceIndex(imageType, isDownloaded)) }
        _state.value = current.copy(selectedImageType = imageType)
    }

    fun dismissPremiumDialog() {
        _state.value = _state.value.copy(showPremiumLockedDialog = false, blockedFeature = null)
    }

    companion object {
        /**
         * This is the inverse of the index mapping in buildState. As a when expression without
         * else, it must cover every enum value, so adding a type requires a new branch here.
         */
        fun toPreferenceIndex(imageType: MilkyWayImageType, isDownloaded: Boolean): Int {
            return if (isDownloaded) {
                when (imageType) {
                    MilkyWayImageType.OPTICAL -> 0
                    MilkyWayImageType.NEAR_IR -> 1
                    MilkyWayImageType.IR_WISE -> 2
                    MilkyWayImageType.H_ALPHA -> 3
                    MilkyWayImageType.COSMIC_BACKGROUND -> 4
                }
            } else {
                0
            }
        }
    }
}
