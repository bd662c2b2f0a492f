/*
 * Holds one sky quality estimate together with its value, selection, callbacks and unavailable
 * reason. When called inside a column scope, it renders them through one of two composable bodies
 * chosen by kind. Both branches receive the same seven stored arguments followed by the
 * ColumnScope, the Composer and the changed value. invoke returns whatever the chosen body
 * returns. The changed value is passed on as given, with no flag adjustment here.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.core.domain.model.SkyQualityEstimate;
import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SkyQualityCardContent2 implements Function3 {
    /**
     * Taken from the last constructor parameter and never changed. It is the only field that
     * steers invoke.
     */
    public final int kind;
    public final SkyQualityEstimate estimate;
    public final Integer boxedValue;
    public final SkyQualitySelection selection;
    public final Function1 onSelect;
    public final boolean enabled;
    public final SkyQualityUnavailableReason unavailableReason;
    public final Function0 onAction;

    public SkyQualityCardContent2(SkyQualityEstimate estimate, Integer value, SkyQualitySelection selection, Function1 onSelect, boolean enabled, SkyQualityUnavailableReason reason, Function0 onAction, int kind) {
        this.kind = kind;
        this.estimate = estimate;
        this.boxedValue = value;
        this.selection = selection;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.unavailableReason = reason;
        this.onAction = onAction;
    }

    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        ColumnScope columnScope = (ColumnScope) scopeObject;
        Composer composer = (Composer) composerObject;
        // Auto-unboxing means a null changed value throws NullPointerException before either
        // branch runs.
        int changed = (Integer) changedObject;

        // Example: kind 0 goes to skyQualitySectionContent, while 1, 5 or -1 all fall to
        // automaticEstimateRowContent.
        switch (this.kind) {
            case 0:
                return MOCoordinateEntryBottomSheetKt.skyQualitySectionContent(
                        estimate,
                        boxedValue,
                        selection,
                        onSelect,
                        enabled,
                        unavailableReason,
                        onAction,
                        columnScope,
                        composer,
                        changed
                );
            default:
                return SkyQualitySummaryCardKt.automaticEstimateRowContent(
                        estimate,
                        boxedValue,
                        selection,
                        onSelect,
                        enabled,
                        unavailableReason,
                        onAction,
                        columnScope,
                        composer,
                        changed
                );
        }
    }
}
