/*
 * Refreshes the background work behind a constellation row each time it is invoked with an
 * ObjectListItem. From the item's cacheId it builds string keys into the view model's shared jobs
 * map. It replaces the ephemeris job in every case, then replaces at most one more job, chosen by
 * the ColumnConfiguration captured at construction. Each replacement takes the job stored under
 * its key out of the map, passes it to a(null), and stores the Job returned by BuildersKt.d in its
 * place. Every started job receives the constellationEphemerisGeneration value read from uiState
 * just before it starts.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConstellationRefreshAction implements Function1 {
    public final ObjectDetailViewModel viewModel;
    /**
     * Decides which extra job, if any, follows the ephemeris job, and is fixed for the life of
     * this instance.
     */
    public final ColumnConfiguration columnConfiguration;

    public ConstellationRefreshAction(ObjectDetailViewModel objectDetailViewModel, ColumnConfiguration columnConfiguration) {
        this.viewModel = objectDetailViewModel;
        this.columnConfiguration = columnConfiguration;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ObjectListItem item = (ObjectListItem) obj;
        // Calling getClass throws a NullPointerException when the argument is null, before any job
        // is touched; the call on itemKey below does the same for a null cacheId.
        item.getClass();
        final String itemKey = item.cacheId;
        final ObjectDetailViewModel viewModel = this.viewModel;
        final ObjectDetailViewModel$special$$inlined$CoroutineExceptionHandler$1 exceptionHandler = viewModel.exceptionHandler;
        final MutableStateFlow uiState = viewModel.uiState;
        itemKey.getClass();
        // For example, a cacheId of ori gives ori_constellation_ephemeris; the other keys append
        // different suffixes to the same id, so jobs of different kinds for one item never share a
        // key.
        final String str = itemKey + "_constellation_ephemeris";
        final Map map = viewModel.jobs;
        // Removing before putting lets a repeat invocation for the same item find the earlier job
        // here; on a first invocation remove returns null and the a(null) call is skipped.
        Job job = (Job) map.remove(str);
        if (job != null) {
            job.a(null);
        }
        // The value is read from the state flow at this moment rather than when the action was
        // built, so each job carries the generation current at its own start.
        final int i4 = ((ObjectDetailUiState) uiState.getValue()).constellationEphemerisGeneration;
        map.put(str, BuildersKt.d(ViewModelKt.a(viewModel), exceptionHandler, null, new ObjectDetailViewModel$computeConstellationEphemeris$job$1(viewModel, itemKey, str, i4, null), 2));
        // Any of the eleven configurations listed below leads to the visbar job in the else
        // branch; other configurations reach the inner chain, and one that matches none of
        // Description, VisibilityReport or YearVisibilityBar starts no second job.
        ColumnConfiguration columnConfiguration = this.columnConfiguration;
        // Restart the job for the extra data the selected column shows
        if (!(columnConfiguration instanceof ColumnConfiguration.RiseSet) && !(columnConfiguration instanceof ColumnConfiguration.DayVisibilityBar) && !(columnConfiguration instanceof ColumnConfiguration.StandardEphemeris) && !(columnConfiguration instanceof ColumnConfiguration.StandardEphemerisWithType) && !(columnConfiguration instanceof ColumnConfiguration.SolarSystemEphemeris) && !(columnConfiguration instanceof ColumnConfiguration.GeneralEphemeris) && !(columnConfiguration instanceof ColumnConfiguration.BinaryEphemeris) && !(columnConfiguration instanceof ColumnConfiguration.VariableEphemeris) && !(columnConfiguration instanceof ColumnConfiguration.ConstellationEphemeris) && !(columnConfiguration instanceof ColumnConfiguration.SmallBodyEphemeris) && !(columnConfiguration instanceof ColumnConfiguration.MeteorShowerEphemeris)) {
            // Each branch repeats the same remove, a(null), read-generation and put steps with its
            // own suffix and job body.
            if (columnConfiguration instanceof ColumnConfiguration.Description) {
                final String str2 = itemKey + "_constellation_desc";
                Job job2 = (Job) map.remove(str2);
                if (job2 != null) {
                    job2.a(null);
                }
                final int i6 = ((ObjectDetailUiState) uiState.getValue()).constellationEphemerisGeneration;
                map.put(str2, BuildersKt.d(ViewModelKt.a(viewModel), exceptionHandler, null, new ObjectDetailViewModel$computeConstellationDescription$job$1(viewModel, itemKey, str2, i6, null), 2));
            } else if (columnConfiguration instanceof ColumnConfiguration.VisibilityReport) {
                final String str3 = itemKey + "_constellation_visrep";
                Job job3 = (Job) map.remove(str3);
                if (job3 != null) {
                    job3.a(null);
                }
                final int i8 = ((ObjectDetailUiState) uiState.getValue()).constellationEphemerisGeneration;
                map.put(str3, BuildersKt.d(ViewModelKt.a(viewModel), exceptionHandler, null, new ObjectDetailViewModel$computeConstellationVisibilityReport$job$1(viewModel, itemKey, str3, i8, null), 2));
            } else if (columnConfiguration instanceof ColumnConfiguration.YearVisibilityBar) {
                final String str4 = itemKey + "_constellation_yearvis";
                Job job4 = (Job) map.remove(str4);
                if (job4 != null) {
                    job4.a(null);
                }
                final int i10 = ((ObjectDetailUiState) uiState.getValue()).constellationEphemerisGeneration;
                map.put(str4, BuildersKt.d(ViewModelKt.a(viewModel), exceptionHandler, null, new ObjectDetailViewModel$computeConstellationYearVisibilityBar$job$1(viewModel, itemKey, str4, i10, null), 2));
            }
        } else {
            // For RiseSet and item ori the key is ori_constellation_visbar, so that item ends up
            // with two stored jobs.
            final String str5 = itemKey + "_constellation_visbar";
            Job job5 = (Job) map.remove(str5);
            if (job5 != null) {
                job5.a(null);
            }
            final int i12 = ((ObjectDetailUiState) uiState.getValue()).constellationEphemerisGeneration;
            map.put(str5, BuildersKt.d(ViewModelKt.a(viewModel), exceptionHandler, null, new ObjectDetailViewModel$computeConstellationVisibilityBar$job$1(viewModel, itemKey, str5, i12, null), 2));
        }
        return Unit.INSTANCE;
    }
}
