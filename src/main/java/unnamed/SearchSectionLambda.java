/*
 * Combines three content functions into one function of scope, Composer and changed flags. Each
 * function takes two booleans, a callback and two more values. Each constructor fixes its own
 * variant and maps its arguments onto the shared subject, flag, callback and extra fields. invoke
 * casts those fields back to the types that variant's function expects.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.DoubleStarData;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchSectionLambda implements Function3 {
    public final int variant;
    public final Object subject;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 callback;
    public final Object extra;

    /**
     * Variant 2: subject holds the Function0 and extra holds the LinkedHashMap, which the default
     * branch reads back.
     */
    public SearchSectionLambda(Function0 function0, boolean firstFlag, LinkedHashMap linkedHashMap, Function1 function1, boolean secondFlag) {
        this.variant = 2;
        this.subject = function0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = function1;
        this.extra = linkedHashMap;
    }

    /**
     * Variant 0: both Function1 arguments are stored, the first as callback and the second as
     * extra.
     */
    public SearchSectionLambda(DoubleStarData doubleStarData, boolean firstFlag, boolean secondFlag, Function1 function1, Function1 function12) {
        this.variant = 0;
        this.subject = doubleStarData;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = function1;
        this.extra = function12;
    }

    /**
     * Variant 1: the chip colors go in subject and the Function0 in extra, even though here they
     * are the third and fifth arguments.
     */
    public SearchSectionLambda(boolean firstFlag, Function1 function1, SelectableChipColors selectableChipColors, boolean secondFlag, Function0 function0) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.subject = selectableChipColors;
        this.callback = function1;
        this.extra = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The constructors only ever set variant to 0, 1 or 2, so the default branch runs only for
        // variant 2.
        switch (this.variant) {
            case 0:
                return DoubleStarCardKt.doubleStarCardContent((DoubleStarData) this.subject, this.firstFlag, this.secondFlag, this.callback, (Function1) this.extra, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                SelectableChipColors selectableChipColors = (SelectableChipColors) this.subject;
                // firstFlag and secondFlag keep their positions around the callback and the chip
                // colors taken from subject.
                return MOCoordinateEntryBottomSheetKt.CoordinateEntrySkyQualityModeChips(this.firstFlag, this.callback, selectableChipColors, this.secondFlag, (Function0) this.extra, (FlowRowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                Function0 function0 = (Function0) this.subject;
                return SkyAreaSearchFormKt.objectTypesFilterContent(function0, this.firstFlag, (LinkedHashMap) this.extra, this.callback, this.secondFlag, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
