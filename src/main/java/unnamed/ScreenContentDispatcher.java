/*
 * Replays one of several composable calls, chosen by index, from three captured argument slots and
 * a changed word. Three constructors fill the slots in different orders. Each switch branch casts
 * the slots back to the types its target needs, so a branch only works with a constructor whose
 * slot order matches it. invoke receives the Composer and an Integer, checks the Integer for null
 * and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;

import com.ramcosta.composedestinations.result.OpenResultRecipient;
import com.ramcosta.composedestinations.result.ResultRecipientImpl;
import com.sollazo.backup.domain.model.RestoreProgress;
import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.feature.settings.presentation.backup.RestoreProgressDialogKt;
import com.sollazo.feature.telescope.presentation.connection.ProtocolSelectionBottomSheetKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.feature.webpages.presentation.WebPagesScreenKt;
import com.sollazo.feature.webpages.presentation.WebPagesUiState;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentDispatcher implements Function2 {
    public final int changedFlags;
    public final int index;
    /**
     * Untyped slots: their types are known only inside the branch that casts them, so a mismatch
     * shows up as ClassCastException when invoke runs, not at construction.
     */
    public final Object thirdArg;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Stores obj in firstArg, function in secondArg and obj2 in thirdArg, so slot order differs
     * from parameter order; index is the last parameter.
     */
    public ScreenContentDispatcher(Object obj, Object obj2, Function function, int i, int i2) {
        this.index = i2;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.secondArg = function;
        this.changedFlags = i;
    }

    /**
     * Fixes index at 5 and stores the first Function0 in thirdArg, the second in firstArg and the
     * third in secondArg. Case 5 reads thirdArg, firstArg, secondArg, so updateAdvancedSection
     * gets the three lambdas in this constructor's order.
     */
    public ScreenContentDispatcher(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.index = 5;
        this.thirdArg = function0;
        this.firstArg = function02;
        this.secondArg = function03;
        this.changedFlags = i;
    }

    /**
     * Here the changed word comes first and the index second, and the three objects fill firstArg,
     * secondArg and thirdArg in order.
     */
    public ScreenContentDispatcher(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.index = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 6, 8 and the default pass changedFlags | 1 through updateChangedFlags. Keep
        // each case's form when editing it.
        switch (this.index) {
            case 0:
                TelescopeProtocol telescopeProtocol = (TelescopeProtocol) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                Function0 function0 = (Function0) this.thirdArg;
                ((Integer) obj2).getClass();
                ProtocolSelectionBottomSheetKt.ProtocolSelectionBottomSheet(telescopeProtocol, function1, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 1:
                RestoreProgress restoreProgress = (RestoreProgress) this.firstArg;
                // RestoreProgressDialog gets firstArg, thirdArg, secondArg; with the first
                // constructor this is obj, obj2, function, that constructor's parameter order.
                Function0 function02 = (Function0) this.thirdArg;
                Function0 function03 = (Function0) this.secondArg;
                ((Integer) obj2).getClass();
                RestoreProgressDialogKt.RestoreProgressDialog(restoreProgress, function02, function03, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 2:
                ((Integer) obj2).getClass();
                ((ResultRecipientImpl) this.firstArg).onNavResult((OpenResultRecipient.DeliverResultOn) this.thirdArg, (Function1) this.secondArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 3:
                ((Integer) obj2).getClass();
                ((RetainedValuesStoreRegistry) this.firstArg).LocalRetainedValuesStoreProvider(this.secondArg, (Function2) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 4:
                ((Integer) obj2).getClass();
                SegmentedButtonKt.a((Function2) this.firstArg, (Function2) this.secondArg, (PaddingValues) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 5:
                ((Integer) obj2).getClass();
                TelescopeControlScreenKt.updateAdvancedSection((Function0) this.thirdArg, (Function0) this.firstArg, (Function0) this.secondArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 6:
                ((Integer) obj2).getClass();
                // The two Double casts accept null, so a missing coordinate reaches the helper as
                // null instead of failing here.
                TelescopeObjectDetailBottomSheetKt.showCoordinatesSection((GotoTarget) this.firstArg, (Double) this.secondArg, (Double) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            // This branch passes the changed word as captured, without bit 0 or
            // updateChangedFlags, and puts it before the Composer in the argument list.
            case 7:
                ((Integer) obj2).getClass();
                TextLinkScope.a((TextLinkScope) this.firstArg, (Object[]) this.thirdArg, (Function1) this.secondArg, this.changedFlags, (Composer) obj);
                return unit;
            case 8:
                ((Integer) obj2).intValue();
                TimePickerDialogKt.TimePickerCustomLayout((Function2) this.firstArg, (Function2) this.secondArg, (Function3) this.thirdArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            // Default serves index 9 and any other unlisted value. It reads WebPagesUiState from
            // thirdArg and the callback from secondArg.
            default:
                ((Integer) obj2).getClass();
                WebPagesScreenKt.invokeWebPagesContent((PaddingValues) this.firstArg, (WebPagesUiState) this.thirdArg, (Function1) this.secondArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
        }
    }
}
