/*
 * Produces a value on demand, chosen by an integer mode. Depending on the mode it returns nothing,
 * logs a camera-ready message, or builds a color brush, a backported-fix manager or a list
 * serializer for one backup record type. Each call builds a new object; nothing is cached between
 * invocations. Modes 14 and up map one-to-one to list serializers, and the default branch catches
 * every mode not listed.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.core.backported.fixes.BackportedFixManager;

import com.sollazo.backup.data.model.BackupData;
import com.sollazo.backup.data.model.BinocularsBackup;
import com.sollazo.backup.data.model.EyepieceBackup;
import com.sollazo.backup.data.model.FavoriteEventBackup;
import com.sollazo.backup.data.model.FavoriteListBackup;
import com.sollazo.backup.data.model.FavoriteListItemBackup;
import com.sollazo.backup.data.model.FavoriteLocationBackup;
import com.sollazo.backup.data.model.ObservationLogBackup;
import com.sollazo.backup.data.model.ObservationLogPhotoBackup;
import com.sollazo.backup.data.model.ObservingListBackup;
import com.sollazo.backup.data.model.ObservingListItemBackup;
import com.sollazo.backup.data.model.PreviousObjectBackup;
import com.sollazo.backup.data.model.SkyViewSceneBackup;
import com.sollazo.backup.data.model.TelescopeBackup;
import com.sollazo.backup.data.model.UserEventPresetBackup;
import com.sollazo.backup.data.model.UserSkyAreaSearchPresetBackup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;

import timber.log.Timber;

/**
 * Used through the Function0 interface, so callers only see Object and must know which mode yields
 * which type.
 */
public final class BackupSerializerProvider implements Function0 {
    /**
     * Fixed for the life of the instance; each instance always yields the same kind of result.
     */
    public final int mode;

    public BackupSerializerProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Modes 0 to 3, 5 and 7 to 11 return Unit without any side effect.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return unit;
            case 4:
                // Modes 4 and 6 log under the same screen name and differ only in the message
                // text, one of which marks landscape.
                Timber.Forest forest = Timber.Forest;
                forest.l("AugmentedSkyViewScreen");
                forest.b("Camera ready (landscape)");
                return unit;
            case 5:
                return unit;
            case 6:
                Timber.Forest forest2 = Timber.Forest;
                forest2.l("AugmentedSkyViewScreen");
                forest2.b("Camera ready");
                return unit;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return unit;
            case 12:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = AutofillHighlightKt.LocalAutofillHighlightColor;
                // A new SolidColor is allocated on every call, so two invocations never return the
                // same instance.
                return new SolidColor(ColorKt.Color(1308617531), null);
            case 13:
                BackportedFixQuirk.Companion companion = BackportedFixQuirk.Companion;
                // Each call creates a separate manager instance rather than sharing one.
                return new BackportedFixManager();
            case 14:
                BackupData.Companion companion2 = BackupData.Companion;
                // Modes 14 to 28 and the default each wrap one element serializer in an
                // ArrayListSerializer, so the result encodes a list of that record type.
                return new ArrayListSerializer(FavoriteLocationBackup.$serializer.INSTANCE);
            case 15:
                BackupData.Companion companion3 = BackupData.Companion;
                return new ArrayListSerializer(UserEventPresetBackup.$serializer.INSTANCE);
            case 16:
                BackupData.Companion companion4 = BackupData.Companion;
                return new ArrayListSerializer(UserSkyAreaSearchPresetBackup.$serializer.INSTANCE);
            case 17:
                BackupData.Companion companion5 = BackupData.Companion;
                // Mode 17 is the only list of plain Long values rather than of a backup record
                // type.
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 18:
                BackupData.Companion companion6 = BackupData.Companion;
                return new ArrayListSerializer(FavoriteListItemBackup.$serializer.INSTANCE);
            case 19:
                BackupData.Companion companion7 = BackupData.Companion;
                return new ArrayListSerializer(PreviousObjectBackup.$serializer.INSTANCE);
            case 20:
                BackupData.Companion companion8 = BackupData.Companion;
                return new ArrayListSerializer(FavoriteEventBackup.$serializer.INSTANCE);
            case 21:
                BackupData.Companion companion9 = BackupData.Companion;
                return new ArrayListSerializer(SkyViewSceneBackup.$serializer.INSTANCE);
            case 22:
                BackupData.Companion companion10 = BackupData.Companion;
                return new ArrayListSerializer(ObservingListBackup.$serializer.INSTANCE);
            case 23:
                BackupData.Companion companion11 = BackupData.Companion;
                return new ArrayListSerializer(ObservingListItemBackup.$serializer.INSTANCE);
            case 24:
                BackupData.Companion companion12 = BackupData.Companion;
                return new ArrayListSerializer(ObservationLogBackup.$serializer.INSTANCE);
            case 25:
                BackupData.Companion companion13 = BackupData.Companion;
                return new ArrayListSerializer(ObservationLogPhotoBackup.$serializer.INSTANCE);
            case 26:
                BackupData.Companion companion14 = BackupData.Companion;
                return new ArrayListSerializer(TelescopeBackup.$serializer.INSTANCE);
            case 27:
                BackupData.Companion companion15 = BackupData.Companion;
                return new ArrayListSerializer(FavoriteListBackup.$serializer.INSTANCE);
            case 28:
                BackupData.Companion companion16 = BackupData.Companion;
                return new ArrayListSerializer(EyepieceBackup.$serializer.INSTANCE);
            default:
                BackupData.Companion companion17 = BackupData.Companion;
                // Any mode without its own case, such as 29 or -1, lands here and yields the
                // binoculars list serializer instead of failing.
                return new ArrayListSerializer(BinocularsBackup.$serializer.INSTANCE);
        }
    }
}
