/*
 * Feeds each FilterSettings emission into ObjectListViewModel. The new value is checked against
 * the view model's current settings, and it is stored and followed by applyFilter only when it
 * differs. The shared isFirstEmission box is cleared on every emission either way.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Consumes emitted filter settings.
 *
 * Mutates the view model's [ObjectListViewModel.mutableFilterSettings]
 * and re-applies filtering when the emitted settings differ from the
 * current value.
 */
internal class FilterSettingsCollector(
    private val isFirstEmission: Ref.BooleanRef,
    private val viewModel: ObjectListViewModel,
) : FlowCollector<FilterSettings> {
    /**
     * The check uses != and so relies on FilterSettings equality. An emission equal to the current
     * value, such as the same settings sent twice, triggers no filter pass.
     */
    override suspend fun emit(value: FilterSettings) {
        Timber.tag("ObjectListViewModel").d("📥 loadFilterSettingsFromPreferences - New emission")
        Timber.tag("ObjectListViewModel").d("📥 isFirstEmission: " + isFirstEmission.element)
        val settings = value
        Timber.tag("ObjectListViewModel").d("📥 Loaded settings from preferences: $settings")
        Timber.tag("ObjectListViewModel").d("📥 Previous _filterSettings: " + viewModel.mutableFilterSettings.value)

        // Update internal settings
        if (viewModel.mutableFilterSettings.value !=
            settings
        ) {
            // Stored before applyFilter is called, so the filter pass reads the new settings from
            // mutableFilterSettings.
            viewModel.mutableFilterSettings.value = settings
            isFirstEmission.element = false
            Timber.tag("ObjectListViewModel").d("📥 Updated _filterSettings to: " + viewModel.mutableFilterSettings.value)
            Timber.tag("ObjectListViewModel")
                .d("📥 Calling applyFilter()...")
            viewModel.applyFilter()
        } else {
            Timber.tag("ObjectListViewModel")
                .d("📥 Settings unchanged, skipping applyFilter()")
            // Cleared here as well, so after any emission isFirstEmission is false whether or not
            // the settings changed.
            isFirstEmission.element = false
        }
    }
}
