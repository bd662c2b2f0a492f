/*
 * Reacts to one observing list item coming into view by asking the detail view model for the data
 * that item's row needs. Astronomical data is always requested; the visibility bar work depends on
 * the column configuration currently held in the Compose state. Year bars go through the view
 * model's cache map and jobs map, both keyed by object id, so repeated calls for the same object
 * reuse cached data or an existing job. A dynamic icon is requested only for items flagged as
 * having one.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.YearVisibilityBarData;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class ListItemVisibilityHandler implements Function1 {
    /**
     * Read on every call, so switching the column configuration changes what the next visible item
     * triggers.
     */
    public final State uiState;
    public final ObservingListDetailViewModel viewModel;

    public ListItemVisibilityHandler(ObservingListDetailViewModel observingListDetailViewModel, State state) {
        this.viewModel = observingListDetailViewModel;
        this.uiState = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Job job;
        ObservingListItem item = (ObservingListItem) obj;
        String objectId = item.objectId;
        this.viewModel.requestAstronomicalData(objectId);
        ColumnConfiguration columnConfiguration = ((ObservingListDetailUiState) this.uiState.getValue()).columnConfiguration;
        // Any configuration other than the two bar types requests no bar data at all.
        if (columnConfiguration instanceof ColumnConfiguration.DayVisibilityBar) {
            this.viewModel.requestVisibilityBarData(objectId);
        } else if (columnConfiguration instanceof ColumnConfiguration.YearVisibilityBar) {
            LinkedHashMap jobs = this.viewModel.yearVisibilityBarJobs;
            LinkedHashMap cache = this.viewModel.yearVisibilityBarCache;
            // containsKey is tested, not the fetched value, so an id stored with a null value
            // counts as cached: no update is pushed and no new request is started for it.
            if (cache.containsKey(objectId)) {
                YearVisibilityBarData yearVisibilityBarData = (YearVisibilityBarData) cache.get(objectId);
                if (yearVisibilityBarData != null) {
                    // For example, if the cache already holds data for "M31", that data is pushed
                    // straight back into the state and the jobs map is left untouched.
                    this.viewModel.updateYearVisibilityBar(objectId, yearVisibilityBarData);
                }
            } else if (jobs.get(objectId) == null || ((job = (Job) jobs.get(objectId)) != null && !job.b())) {
                // Start a new request only when none is currently running for this object.
                jobs.put(objectId, BuildersKt.d(ViewModelKt.getViewModelScope(this.viewModel), null, null, new ObservingListDetailViewModel$requestYearVisibilityBarData$2(this.viewModel, objectId, null), 3));
            }
        }
        if (item.hasDynamicIcon) {
            this.viewModel.requestDynamicIcon(objectId);
        }
        return Unit.INSTANCE;
    }
}
