/*
 * Snapshots the whole argument list of MOCoordinateEntryBottomSheet, covering coordinates and
 * their format, display toggles, sky-quality state, a float array with a nullable Long and a
 * float, thirteen callbacks and two content lambdas, along with five changed-flag words and a
 * default mask, then runs the sheet under the Composer it is invoked with. Nothing is computed
 * except the flag words. Values go out in the constructor's parameter order, which matches the
 * sheet's, so moving a parameter means moving it in both places.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CoordinateEntrySheetContent2 implements Function2 {
    public final Modifier modifier;
    public final double latitude;
    public final double longitude;
    /**
     * An int code for the format, passed on with no range check.
     */
    public final int coordinateFormat;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final boolean showHeader;
    public final String helperText;
    public final boolean showMap;
    public final boolean showSkyQuality;
    public final boolean allowEdit;
    public final boolean showSearch;
    public final boolean showHint;
    /**
     * Selection, enabled flag and unavailable reason are carried separately; nothing here checks
     * that they agree with each other.
     */
    public final SkyQualitySelection skyQualitySelection;
    public final boolean skyQualityEnabled;
    public final SkyQualityUnavailableReason skyQualityUnavailableReason;
    public final Function4 skyQualityContent;
    public final boolean showDivider;
    public final Function2 extraContent;
    public final Function1 onLatitudeChange;
    public final Function1 onLongitudeChange;
    public final Function1 onFormatChange;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onSearch;
    public final Function0 onMapClick;
    public final boolean isLoading;
    /**
     * The constructor keeps the caller's array reference rather than a copy, so later writes to
     * that array show up in the next run of invoke.
     */
    public final float[] rotationMatrix;
    /**
     * Boxed Long, so null is a legal value and reaches the sheet unchanged.
     */
    public final Long timestamp;
    public final boolean hasError;
    public final float magneticDeclination;
    public final Function0 onLocate;
    public final boolean isExpanded;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function1 onValueChange;
    public final Function0 onClose;
    /**
     * Flag words for the sheet call; on invoke only the first four are run through
     * updateChangedFlags, while changedFlags5 and defaultFlags are sent raw.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;
    public final int defaultFlags;

    public CoordinateEntrySheetContent2(Modifier modifier, double latitude, double longitude, int coordinateFormat, String primaryLabel, String secondaryLabel, boolean showHeader, String helperText, boolean showMap, boolean showSkyQuality, boolean allowEdit, boolean showSearch, boolean showHint, SkyQualitySelection skyQualitySelection, boolean skyQualityEnabled, SkyQualityUnavailableReason skyQualityUnavailableReason, Function4 skyQualityContent, boolean showDivider, Function2 extraContent, Function1 onLatitudeChange, Function1 onLongitudeChange, Function1 onFormatChange, Function0 onConfirm, Function0 onDismiss, Function1 onSearch, Function0 onMapClick, boolean isLoading, float[] rotationMatrix, Long timestamp, boolean hasError, float magneticDeclination, Function0 onLocate, boolean isExpanded, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, Function1 onValueChange, Function0 onClose, int changedFlags, int changedFlags2, int changedFlags3, int changedFlags4, int changedFlags5, int defaultFlags) {
        this.modifier = modifier;
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordinateFormat = coordinateFormat;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.showHeader = showHeader;
        this.helperText = helperText;
        this.showMap = showMap;
        this.showSkyQuality = showSkyQuality;
        this.allowEdit = allowEdit;
        this.showSearch = showSearch;
        this.showHint = showHint;
        this.skyQualitySelection = skyQualitySelection;
        this.skyQualityEnabled = skyQualityEnabled;
        this.skyQualityUnavailableReason = skyQualityUnavailableReason;
        this.skyQualityContent = skyQualityContent;
        this.showDivider = showDivider;
        this.extraContent = extraContent;
        this.onLatitudeChange = onLatitudeChange;
        this.onLongitudeChange = onLongitudeChange;
        this.onFormatChange = onFormatChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onSearch = onSearch;
        this.onMapClick = onMapClick;
        this.isLoading = isLoading;
        this.rotationMatrix = rotationMatrix;
        this.timestamp = timestamp;
        this.hasError = hasError;
        this.magneticDeclination = magneticDeclination;
        this.onLocate = onLocate;
        this.isExpanded = isExpanded;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onValueChange = onValueChange;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.changedFlags5 = changedFlags5;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Reads the Composer; the Integer is cast and null-checked through getClass, then dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The force bit is set only in the first word; words two to four go through
        // updateChangedFlags without it.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        int updatedChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags3);
        int updatedChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags4);
        // The Composer follows the last value argument, then the four updated words, changedFlags5
        // and defaultFlags in that order; putting one int in the wrong place would shift every
        // later flag group.
        MOCoordinateEntryBottomSheetKt.MOCoordinateEntryBottomSheet(modifier, latitude, longitude, coordinateFormat, primaryLabel, secondaryLabel, showHeader, helperText, showMap, showSkyQuality, allowEdit, showSearch, showHint, skyQualitySelection, skyQualityEnabled, skyQualityUnavailableReason, skyQualityContent, showDivider, extraContent, onLatitudeChange, onLongitudeChange, onFormatChange, onConfirm, onDismiss, onSearch, onMapClick, isLoading, rotationMatrix, timestamp, hasError, magneticDeclination, onLocate, isExpanded, onPrimaryAction, onSecondaryAction, onTertiaryAction, onValueChange, onClose, composer, updatedChangedFlags, updatedChangedFlags2, updatedChangedFlags3, updatedChangedFlags4, changedFlags5, defaultFlags);
        return Unit.INSTANCE;
    }
}
