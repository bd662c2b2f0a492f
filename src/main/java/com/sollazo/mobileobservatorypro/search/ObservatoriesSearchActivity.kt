/*
 * Observatory picker built on SearchActivity that runs each query through a
 * LegacyLocationSearchController restricted to observatory records. Each update from the
 * controller becomes a GeoLocationAdapter handed back to the base class. On Cleared the adapter is
 * empty, and on Result it holds the mapped observatories. Partial and Unavailable results also
 * raise a toast. Tapping a row returns that GeoLocation through the base class's setLocation.
 */
package com.sollazo.mobileobservatorypro.search

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.sollazo.feature.location.domain.model.LocationCatalogRecordType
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
class ObservatoriesSearchActivity : Hilt_ObservatoriesSearchActivity() {
    @Inject lateinit var locationSearchService: LocationSearchService

    /**
     * Created lazily on first use, so the injected service is read only at that point.
     */
    private val searchController by lazy {
        LegacyLocationSearchController(
            scope = lifecycleScope,
            service = locationSearchService,
            localeProvider = { LanguageSetting.currentLocale.toLanguageTag() },
            countryCodeProvider = { Locale.getDefault().country },
            recordType = LocationCatalogRecordType.OBSERVATORY,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set custom hint for observatory search
        editTextSearch?.setHint(R.string.search_hint_observatory)
    }

    override fun setOnListViewItemClickListener() {
        listView?.setOnItemClickListener { parent, view, position, id ->
            val item = listView!!.adapter.getItem(position) as GeoLocation
            setLocation(item)
        }
    }

    override fun getAdapter(suggestion: String, whenReady: (GeoLocationAdapter) -> Unit) {
        searchController.search(suggestion) { update ->
            when (update) {
                // A too-short query empties the list immediately.
                LegacySearchUpdate.Cleared -> whenReady(emptyAdapter())
                is LegacySearchUpdate.Result -> {
                    val result = update.value
                    showSearchStatus(result)
                    val prefix = getString(R.string.location_search_result_observatory)
                    // Filtered again by record type, so any non-observatory rows the service
                    // returns are not listed.
                    val observatories = result.locations
                        .filter { it.catalogRecordType == LocationCatalogRecordType.OBSERVATORY }
                        .map { LegacySearchResultMapper.toGeoLocation(it, prefix) }
                    whenReady(GeoLocationAdapter(this, observatories, R.style.TextViewNormal))
                }
            }
        }
    }

    private fun showSearchStatus(result: LocationSearchResult) {
        // Success stays silent; Partial and Unavailable show an offline message when the reason is
        // OFFLINE and a service message for any other reason.
        val message = when (result) {
            is LocationSearchResult.Success -> null
            is LocationSearchResult.Partial -> when (result.reason) {
                LocationServiceUnavailableReason.OFFLINE -> R.string.location_search_partial_offline
                else -> R.string.location_search_partial_service
            }
            is LocationSearchResult.Unavailable -> when (result.reason) {
                LocationServiceUnavailableReason.OFFLINE -> R.string.location_search_unavailable_offline
                else -> R.string.location_search_unavailable_service
            }
        }
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun emptyAdapter(): GeoLocationAdapter {
        return GeoLocationAdapter(this, emptyList(), R.style.TextViewNormal)
    }

    override fun onDestroy() {
        // Cancels any pending search before the Activity goes away; if no search ever ran, this
        // access creates the controller.
        searchController.searchJob?.cancel()
        super.onDestroy()
    }
}
