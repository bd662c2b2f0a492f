/*
 * Runs a city search screen on top of a base search activity. The base activity supplies the edit
 * text, the list view and setLocation. Each typed suggestion reaches getAdapter, which hands it to
 * a search controller bound to lifecycleScope and the injected LocationSearchService. The
 * controller answers with updates that become GeoLocation adapters returned through the callback.
 * Partial or unavailable results also raise a toast. Tapping a row passes that GeoLocation to
 * setLocation, and onDestroy cancels any search still running.
 */
package com.sollazo.mobileobservatorypro.search

import android.os.Bundle
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.tools.GeoLocationAdapter
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class CitiesSearchActivity : Hilt_CitiesSearchActivity() {
    @Inject
    lateinit var locationSearchService: LocationSearchService

    /**
     * Lazy so the controller is built on first use, after injection has filled
     * locationSearchService; the locale lambdas are read on each search, so a later language
     * change is picked up.
     */
    private val searchController by lazy {
        LegacyLocationSearchController(
            lifecycleScope,
            locationSearchService,
            { LanguageSetting.currentLocale.toLanguageTag() },
            { Locale.getDefault().country },
        )
    }

    private fun emptyAdapter(): GeoLocationAdapter =
        GeoLocationAdapter(this, emptyList(), R.style.TextViewNormal)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe call because the base class exposes editTextSearch as nullable.
        editTextSearch?.setHint(R.string.search_hint)
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a pending search from calling back into a
        // destroyed activity.
        searchController.searchJob?.cancel(null)
        super.onDestroy()
    }

    override fun getAdapter(
        suggestion: String,
        callback: (GeoLocationAdapter) -> Unit,
    ) {
        searchController.search(suggestion) { update ->
            when (update) {
                LegacySearchUpdate.Cleared -> callback(emptyAdapter())

                is LegacySearchUpdate.Result -> {
                    showSearchStatus(update.value)
                    // The label is resolved once per result and shared by every mapped location.
                    val observatoryLabel = getString(R.string.location_search_result_observatory)
                    val mappedLocations = update.value.locations.map { result ->
                        LegacySearchResultMapper.toGeoLocation(result, observatoryLabel)
                    }
                    callback(GeoLocationAdapter(this, mappedLocations, R.style.TextViewNormal))
                }
            }
        }
    }

    override fun setOnListViewItemClickListener() {
        listView?.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val location = listView?.adapter?.getItem(position) as GeoLocation
            setLocation(location)
        }
    }

    private fun showSearchStatus(result: LocationSearchResult) {
        // Chooses the toast text by result type and reason: for example, Partial with OFFLINE
        // gives the partial-offline text, and Partial with any other reason gives the service
        // text.
        val messageRes = when (result) {
            is LocationSearchResult.Success -> null
            is LocationSearchResult.Partial -> {
                if (result.reason == LocationServiceUnavailableReason.OFFLINE) {
                    R.string.location_search_partial_offline
                } else {
                    R.string.location_search_partial_service
                }
            }

            is LocationSearchResult.Unavailable -> {
                if (result.reason == LocationServiceUnavailableReason.OFFLINE) {
                    R.string.location_search_unavailable_offline
                } else {
                    R.string.location_search_unavailable_service
                }
            }
        }
        // A null here means Success, so a full result shows no toast.
        if (messageRes != null) {
            Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
        }
    }
}
