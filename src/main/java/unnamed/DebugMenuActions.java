/*
 * Groups many parameterless callbacks into one Function0 whose behaviour is fixed by switchId at
 * construction. Ids 1 to 4 force a premium status through PremiumStatusManager.debugForceStatus,
 * and id 0 throws. The other ids return small values such as Unit, a count, a random UUID string,
 * a new AppColor or objects built by library helpers. Only switchId is stored, so repeated invokes
 * with one id behave alike, except ids 7 and 8, which produce random values.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.LinearGradient;

import com.sollazo.billing.manager.PremiumStatusManager;
import com.sollazo.billing.model.PremiumStatus;
import com.sollazo.designsystem.theme.AppColor;
import com.sollazo.designsystem.theme.AppColorSchemeKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsCategory;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.data.service.ArtificialSatellitesDownloadService;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsDialogKt;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import timber.log.Timber;

public final class DebugMenuActions implements Function0 {

    /**
     * Chooses the branch in invoke. Any value outside 0 to 28 falls to the default branch and
     * yields Boolean true.
     */
    public final int switchId;

    public DebugMenuActions(final int switchId) {
        this.switchId = switchId;
    }

    /**
     * Only switchId is kept, so an instance built here behaves exactly like one built with the
     * single-argument constructor.
     */
    public DebugMenuActions(final Object owner, final int switchId) {
        this.switchId = switchId;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 28: {
                return Unit.INSTANCE;
            }
            case 27: {
                // Returns the entry count of AugmentedSettingsCategory, boxed as an Integer rather
                // than Unit.
                return AugmentedSettingsCategory.ENTRIES.size();
            }
            case 26: {
                // Ids 20 to 26 read a static value into a local and return Unit; the value read is
                // not returned.
                int defaultValue = AtmosphereSettingsDialogKt.DEFAULT_VALUE;
                return Unit.INSTANCE;
            }
            case 25: {
                int defaultValue2 = AtmosphereSettingsDialogKt.DEFAULT_VALUE;
                return Unit.INSTANCE;
            }
            case 24: {
                AstroCalculatorColorPalette colorPalette = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 23: {
                AstroCalculatorColorPalette colorPalette2 = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 22: {
                AstroCalculatorColorPalette colorPalette3 = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 21: {
                AstroCalculatorColorPalette colorPalette4 = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 20: {
                AstroCalculatorColorPalette colorPalette5 = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 19: {
                final String compressedDbFileName = ArtificialSatellitesDownloadService.COMPRESSED_DB_FILE_NAME;
                Timber.Forest.b("\ud83c\udfaf ObjectCoordinatesManager satellite array refreshed after download");
                // falls through to return Unit
            }
            case 18: {
                return Unit.INSTANCE;
            }
            case 17: {
                LinearGradient heroGradient = AppFeedbackScreenKt.heroGradient;
                // Only this id passes an empty string to SnapshotStateKt.e; ids 14, 15 and 16 pass
                // a null String instead.
                return SnapshotStateKt.e("");
            }
            case 16: {
                LinearGradient heroGradient2 = AppFeedbackScreenKt.heroGradient;
                return SnapshotStateKt.e((String)null);
            }
            case 15: {
                LinearGradient heroGradient3 = AppFeedbackScreenKt.heroGradient;
                return SnapshotStateKt.e((String)null);
            }
            case 14: {
                LinearGradient heroGradient4 = AppFeedbackScreenKt.heroGradient;
                return SnapshotStateKt.e((String)null);
            }
            case 13: {
                final DynamicProvidableCompositionLocal localAppColor = AppColorSchemeKt.LocalAppColor;
                // A fresh AppColor is built on every call from six zero longs, the int 63 and
                // null, so callers never share one instance.
                return new AppColor(0L, 0L, 0L, 0L, 0L, 0L, 63, null);
            }
            case 12: {
                float appBarDimension = AppBarKt.a;
                return DefaultTwoRowsTopAppBarOverride.a;
            }
            case 11: {
                float appBarDimension2 = AppBarKt.a;
                return DefaultSingleRowTopAppBarOverride.a;
            }
            case 10: {
                return Unit.INSTANCE;
            }
            case 9: {
                float alertDialogDimension = AlertDialogKt.a;
                return DefaultBasicAlertDialogOverride.a;
            }
            case 8: {
                // Each call returns a new random UUID string in the usual 36-character hyphenated
                // form.
                return UUID.randomUUID().toString();
            }
            case 7: {
                int max = ActivityResultRegistry.h;
                Random.n.getClass();
                // The result is whatever Random.o.j returns for 2147418112, plus 65536. A return
                // of 0, for example, gives 65536.
                return Random.o.j(2147418112) + 65536;
            }
            case 6: {
                return Unit.INSTANCE;
            }
            case 5: {
                // Returns a boxed Long zero, not an Integer, so callers casting the result to Long
                // succeed.
                return 0L;
            }
            case 4: {
                // Ids 1 to 4 map in order to FREE, PREMIUM_MONTHLY, PREMIUM_YEARLY and
                // PREMIUM_LIFETIME. Each forces that status, makes two Timber.Forest calls and
                // then returns Unit.
                PremiumStatusManager.debugForceStatus(PremiumStatus.PREMIUM_LIFETIME);
                Timber.Forest.l("AboutScreen");
                Timber.Forest.b("Set to PREMIUM_LIFETIME");
                return Unit.INSTANCE;
            }
            case 3: {
                PremiumStatusManager.debugForceStatus(PremiumStatus.PREMIUM_YEARLY);
                Timber.Forest.l("AboutScreen");
                Timber.Forest.b("Set to PREMIUM_YEARLY");
                return Unit.INSTANCE;
            }
            case 2: {
                PremiumStatusManager.debugForceStatus(PremiumStatus.PREMIUM_MONTHLY);
                Timber.Forest.l("AboutScreen");
                Timber.Forest.b("Set to PREMIUM_MONTHLY");
                return Unit.INSTANCE;
            }
            case 1: {
                PremiumStatusManager.debugForceStatus(PremiumStatus.FREE);
                Timber.Forest.l("AboutScreen");
                Timber.Forest.b("Set to FREE");
                return Unit.INSTANCE;
            }
            case 0: {
                Timber.Forest.l("AboutScreen");
                Timber.Forest.k("\ud83d\udd25 Test crash triggered by user");
                // Id 0 always throws, so invoke never returns a value for it. The exception
                // propagates to whoever invoked the callback.
                throw new RuntimeException("Test crash from Crashlytics button - This is intentional for testing the Crashlytics \u2192 GitHub integration");
            }
            default: {
                // Returns Boolean true for every id with no case above, including negative ids and
                // ids from 29 upward.
                return true;
            }
        }
    }
}
