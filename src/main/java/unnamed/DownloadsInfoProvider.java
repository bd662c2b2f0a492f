/*
 * Supplies one piece of download screen information from a DownloadsViewModel each time it is
 * invoked, chosen by the variant. The results are localized titles and descriptions, stored or
 * reported version values, or a size label. String resources come from the view model's app
 * context, and versions come from each service's preferences or asset pack helper. Nothing is
 * cached here, so callers must cast the result according to the variant they built.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService;
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService;
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel;

import kotlin.jvm.functions.Function0;

public final class DownloadsInfoProvider implements Function0 {
    public final int variant;
    public final DownloadsViewModel viewModel;

    public DownloadsInfoProvider(DownloadsViewModel downloadsViewModel, int i) {
        this.variant = i;
        this.viewModel = downloadsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        DownloadsViewModel downloadsViewModel = this.viewModel;
        switch (i) {
            case 0:
                String string = downloadsViewModel.appContext.getString(R.string.ObjectDescriptions);
                // getClass only forces a null check. A null string throws NullPointerException
                // rather than being returned.
                string.getClass();
                return string;
            case 1:
                String string2 = downloadsViewModel.appContext.getString(R.string.DetailedDescriptions);
                string2.getClass();
                return string2;
            case 2:
                // A missing key yields 0L, boxed as a Long, which is the same result as a stored
                // 0.
                return Long.valueOf(downloadsViewModel.objectDescriptionsService.preferences.getLong("ObjectDescriptions_DB_Version", 0L));
            case 3:
                return downloadsViewModel.objectDescriptionsService.versionSource.currentVersion();
            case 4:
                return downloadsViewModel.starsService.assetPackDownloadService.getVersion("stars_version");
            case 5:
                return downloadsViewModel.landscapesService.assetPackDownloadService.getVersion(LandscapesDownloadService.versionPreferenceKey);
            case 6:
                String string3 = downloadsViewModel.appContext.getString(R.string.FaintStarInfo);
                string3.getClass();
                return string3;
            case 7:
                String string4 = downloadsViewModel.appContext.getString(R.string.FaintStarInfoDescription);
                string4.getClass();
                return string4;
            case 8:
                downloadsViewModel.faintStarDbService.getClass();
                // The size is a fixed label. The service is only null-checked and never asked for
                // a size.
                return "~100 MB";
            case 9:
                Context context = downloadsViewModel.faintStarDbService.context;
                // The preferences file name comes from PreferenceManager.b on the service's
                // context and is opened in mode 0 (Context.MODE_PRIVATE). A missing
                // FaintStarsDb_Version key yields 0.
                String preferenceFileKey = PreferenceManager.b(context);
                SharedPreferences sharedPreferences2 = context.getSharedPreferences(preferenceFileKey, 0);
                return Long.valueOf(sharedPreferences2.getLong("FaintStarsDb_Version", 0L));
            // Variant 10 and above, and any negative value, return the Milky Way version.
            default:
                return downloadsViewModel.milkywayService.assetPackDownloadService.getVersion(MilkywayDownloadService.versionPreferenceKey);
        }
    }
}
