/*
 * Holds a download kind and a view model as a Function0 callback. Invoking it maps the stored
 * integer to one download key and asks the view model whether that key is already in progress.
 * Only if it is not does it build the matching start coroutine body and hand it to BuildersKt.d
 * with the view model's viewModelScope. Every path returns Unit, so callers get no sign whether a
 * download was started.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class DownloadStartAction implements Function0 {
    /**
     * Selects the download: 0 milkyway, 1 stars, 2 faint star database, 3 sounds, 4 sky quality, 5
     * satellites, 6 minor planets, 7 object descriptions, any other value landscapes.
     */
    public final int type;
    public final DownloadsViewModel viewModel;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.type;
        DownloadsViewModel viewModel = this.viewModel;
        // Each index starts one kind of download unless that download is already running
        switch (index) {
            case 0: {
                int defaultIndex = DownloadsViewModel.DEFAULT_INDEX;
                // The key string passed to isDownloadInProgress must match the key the view model
                // uses for this kind; with a mismatched key, a second milkyway download could
                // start while one runs.
                if (!viewModel.isDownloadInProgress("milkyway")) {
                    // The work runs in the view model's viewModelScope, which the lifecycle
                    // library cancels when the view model is cleared; the start body is given the
                    // view model itself.
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new DownloadsViewModel$startMilkywayDownload$1(viewModel, null), 3);
                }
                return unit;
            }
            case 1: {
                int defaultIndex = DownloadsViewModel.DEFAULT_INDEX;
                if (!viewModel.isDownloadInProgress("stars")) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new DownloadsViewModel$startStarsDownload$1(viewModel, null), 3);
                }
                return unit;
            }
            case 2: {
                int defaultIndex = DownloadsViewModel.DEFAULT_INDEX;
                if (!viewModel.isDownloadInProgress("faint_stars_db")) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new DownloadsViewModel$startFaintStarDbDownload$1(viewModel, null), 3);
                }
                return unit;
            }
            // Example: type 3 checks the sounds key; if a sounds download is already running the
            // call does nothing and returns Unit, otherwise it starts the sounds body.
            case 3: {
                int defaultIndex = DownloadsViewModel.DEFAULT_INDEX;
                if (!viewModel.isDownloadInProgress("sounds")) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new DownloadsViewModel$startSoundsDownload$1(viewModel, null), 3);
                }
                return unit;
            }
            case 4: {
                int defaultIndex = DownloadsViewModel.DEFAULT_INDEX;
                if (!viewModel.isDownloadInProgress("sky_quality")) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new DownloadsViewModel$startSkyQualityDownload$1(viewModel, null), 3);
                }
                return unit;
            }
            case 5: {
                int defaultIndex = DownloadsViewModel.DEFAULT_INDEX;
                if (!viewModel.isDownloadInProgress("satellites")) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new DownloadsViewModel$startSatellitesDownload$1(viewModel, null), 3);
                }
                return unit;
            }
            case 6: {
                int defaultIndex = DownloadsViewModel.DEFAULT_INDEX;
                if (!viewModel.isDownloadInProgress("minor_planets")) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new DownloadsViewModel$startMinorPlanetsDownload$1(viewModel, null), 3);
                }
                return unit;
            }
            case 7: {
                int defaultIndex = DownloadsViewModel.DEFAULT_INDEX;
                if (!viewModel.isDownloadInProgress("object_descriptions")) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new DownloadsViewModel$startObjectDescriptionsDownload$1(viewModel, null), 3);
                }
                return unit;
            }
            // The default branch catches every value outside 0 to 7, including negatives, so an
            // out-of-range type starts a landscapes download rather than failing.
            default: {
                int defaultIndex = DownloadsViewModel.DEFAULT_INDEX;
                if (!viewModel.isDownloadInProgress("landscapes")) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new DownloadsViewModel$startLandscapesDownload$1(viewModel, null), 3);
                }
                return unit;
            }
        }
    }

    /**
     * Arguments come as view model then type, the reverse of the field order.
     */
    public DownloadStartAction(DownloadsViewModel downloadsViewModel, int type) {
        this.type = type;
        this.viewModel = downloadsViewModel;
    }
}
