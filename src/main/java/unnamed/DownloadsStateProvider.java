/*
 * Provides the downloads screen's labels, sizes, stored versions and download status as
 * no-argument functions read from the downloads view model and its download services. The variant
 * index picks the value. Most branches return a title, subtitle or approximate size from a
 * service's info or asset pack config, or a localized string from the app context. One branch
 * writes a copy of the UI state back into its flow, and the last decides whether the satellite
 * data counts as downloaded. Each call goes back to the service, so nothing is cached here.
 */
package unnamed;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.data.service.ArtificialSatellitesDownloadService;
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsUiState;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class DownloadsStateProvider implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final DownloadsViewModel viewModel;

    public DownloadsStateProvider(DownloadsViewModel downloadsViewModel, int i) {
        this.variant = i;
        this.viewModel = downloadsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        // Stays false unless the last branch finds both the stored flag and the database file.
        boolean z = false;
        DownloadsViewModel downloadsViewModel = this.viewModel;
        switch (i) {
            case 0:
                MutableStateFlow mutableStateFlow = downloadsViewModel._uiState;
                // Writes a copy of the current downloads state back with setValue and returns
                // Unit; the arguments given select which fields the copy changes.
                mutableStateFlow.setValue(DownloadsUiState.copy$default((DownloadsUiState) mutableStateFlow.getValue(), null, null, false, false, false, null, null, 223));
                return Unit.INSTANCE;
            case 1:
                // Returns whatever readVersion gives for the sky quality atlas key; variant 22
                // does the same for the sounds key.
                return downloadsViewModel.skyQualityService.assetPackDownloadService.readVersion("sky_quality_atlas_downloaded_version");
            case 2:
                String objectDescriptions = downloadsViewModel.appContext.getString(com.sollazo.mobileobservatory.R.string.ObjectDescriptions);
                // getClass() rejects a null string before it is returned; the other
                // resource-string branches do the same.
                objectDescriptions.getClass();
                return objectDescriptions;
            case 3:
                // The approximate size label is built from "~", the milky way sizeMb and " MB" by
                // UiHelpers.concatWithFloat.
                return UiHelpers.concatWithFloat("~", downloadsViewModel.milkywayService.getInfo().sizeMb, " MB");
            case 4:
                return downloadsViewModel.starsService.getInfo().title;
            case 5:
                return downloadsViewModel.starsService.getInfo().subtitle;
            case 6:
                return UiHelpers.concatWithFloat("~", downloadsViewModel.starsService.getInfo().sizeMb, " MB");
            case 7:
                String faintStarInfo = downloadsViewModel.appContext.getString(com.sollazo.mobileobservatory.R.string.FaintStarInfo);
                faintStarInfo.getClass();
                return faintStarInfo;
            case 8:
                String faintStarInfoDescription = downloadsViewModel.appContext.getString(com.sollazo.mobileobservatory.R.string.FaintStarInfoDescription);
                faintStarInfoDescription.getClass();
                return faintStarInfoDescription;
            case 9:
                downloadsViewModel.faintStarDbService.getClass();
                // The faint star database size is a fixed text, not read from the service, which
                // is only null-checked.
                return "~100 MB";
            case 10:
                String detailedDescriptions = downloadsViewModel.appContext.getString(com.sollazo.mobileobservatory.R.string.DetailedDescriptions);
                detailedDescriptions.getClass();
                return detailedDescriptions;
            case 11:
                return downloadsViewModel.soundsService.buildAssetPackConfig().title;
            case 12:
                return downloadsViewModel.soundsService.buildAssetPackConfig().subtitle;
            case 13:
                return UiHelpers.concatWithFloat("~", downloadsViewModel.soundsService.buildAssetPackConfig().sizeMb, " MB");
            case 14:
                return downloadsViewModel.skyQualityService.getInfo().title;
            case 15:
                return downloadsViewModel.skyQualityService.getInfo().subtitle;
            case 16:
                // Unlike the other size labels, this one truncates sizeMb to an int first, so 12.9
                // is shown from 12.
                return NumberLabels.surround((int) downloadsViewModel.skyQualityService.getInfo().sizeMb, "~", " MB");
            case 17:
                return downloadsViewModel.artificialSatellitesService.createAssetPackConfig().title;
            case 18:
                return downloadsViewModel.artificialSatellitesService.createAssetPackConfig().subtitle;
            case 19:
                return UiHelpers.concatWithFloat("~", downloadsViewModel.artificialSatellitesService.createAssetPackConfig().sizeMb, " MB");
            case 20:
                String minorPlanetsComets = downloadsViewModel.appContext.getString(com.sollazo.mobileobservatory.R.string.MinorPlanetsComets);
                minorPlanetsComets.getClass();
                return minorPlanetsComets;
            case 21:
                String minorPlanetsDescription = downloadsViewModel.appContext.getString(com.sollazo.mobileobservatory.R.string.DownloadMinorPlanetsDescription);
                minorPlanetsDescription.getClass();
                return minorPlanetsDescription;
            case 22:
                return downloadsViewModel.soundsService.assetPackDownloadService.readVersion(SoundsDownloadService.versionPreferenceKey);
            case 23:
                return downloadsViewModel.landscapesService.getInfo().title;
            case 24:
                return downloadsViewModel.landscapesService.getInfo().subtitle;
            case 25:
                return UiHelpers.concatWithFloat("~", downloadsViewModel.landscapesService.getInfo().sizeMb, " MB");
            case 26:
                return downloadsViewModel.milkywayService.getInfo().title;
            case 27:
                return downloadsViewModel.milkywayService.getInfo().subtitle;
            case 28:
                ArtificialSatellitesDownloadService artificialSatellitesDownloadService = downloadsViewModel.artificialSatellitesService;
                // Reads the version as a long from the preferences file named by
                // PreferenceManager.b for this context, or 0 when none is stored.
                return Long.valueOf(artificialSatellitesDownloadService.context.getSharedPreferences(PreferenceManager.b(artificialSatellitesDownloadService.context), 0).getLong("ArtificialSatellites_Version", 0L));
            default:
                ArtificialSatellitesDownloadService satellitesService = downloadsViewModel.artificialSatellitesService;
                // Downloaded only when the stored flag is true and the database file exists;
                // either one alone gives false.
                boolean prefDownloaded = satellitesService.context.getSharedPreferences(PreferenceManager.b(satellitesService.context), 0).getBoolean("ArtificialSatellites_Downloaded", false);
                boolean exists = satellitesService.context.getDatabasePath(ArtificialSatellitesDownloadService.DB_FILE_NAME).exists();
                if (prefDownloaded && exists) {
                    // As a side effect of the check, the Julian date repair runs whenever both
                    // conditions hold, before the result is returned.
                    satellitesService.fixMissingJulianDate();
                }
                // Logs both inputs of the check on every call, whatever the result.
                Timber.a.b("📊 isDownloaded check: prefValue=" + prefDownloaded + ", roomDbExists=" + exists);
                if (prefDownloaded && exists) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
