/*
 * Restart callback that re-invokes one of two sky-quality composables. Both get the same captured
 * selection, availability flag, unavailable reason, select and dismiss callbacks, and flag word.
 * Kind 0 calls MOCoordinateEntryBottomSheetKt.showAutomaticEstimateContent, and any other kind
 * calls SkyQualitySummaryCardKt.showAutomaticEstimateSettingsRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkyQualityContentLambda implements Function2 {
    public final int kind;
    public final SkyQualitySelection selection;
    public final boolean isAvailable;
    public final SkyQualityUnavailableReason reason;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * Kind is the last parameter; the others line up one to one with the composables' parameters
     * in invoke.
     */
    public SkyQualityContentLambda(SkyQualitySelection selection, boolean isAvailable, SkyQualityUnavailableReason reason, Function1 onSelect, Function0 onDismiss, int changedFlags, int kind) {
        this.kind = kind;
        this.selection = selection;
        this.isAvailable = isAvailable;
        this.reason = reason;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The flag word is passed exactly as captured, not through updateChangedFlags. The
                // second argument is only checked to be an Integer and throws ClassCastException
                // otherwise.
                MOCoordinateEntryBottomSheetKt.showAutomaticEstimateContent(selection, isAvailable, reason, onSelect, onDismiss, composer, changedFlags);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                SkyQualitySummaryCardKt.showAutomaticEstimateSettingsRow(selection, isAvailable, reason, onSelect, onDismiss, composer, changedFlags);
                return unit;
            }
        }
    }
}
