/*
 * Defers one of two calls over the same FavoriteList, three Function0 callbacks, a modifier and
 * two flag words. Mode 0 calls FavoriteListsScreenKt.FavoriteListCard, and any other mode calls
 * FavoriteListRow. Both branches pass the arguments in the same order together with the Composer
 * from invoke, so the mode alone decides which function runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FavoriteListsScreenLambda implements Function2 {
    public final int changedBits;

    public final int changedBitsExtra;

    public final FavoriteList list;

    public final Function0 onFirstClick;

    public final Function0 onSecondClick;

    public final Function0 onThirdClick;

    public final Modifier modifier;

    public final int mode;

    /**
     * The last int is the mode, and it comes after the two flag words. For example, (l, a, b, c,
     * m, 0, 0, 1) selects FavoriteListRow with both flag words 0.
     */
    public FavoriteListsScreenLambda(FavoriteList l, Function0 function0, Function0 function01, Function0 function02, Modifier m, int i1, int i2, int i) {
        mode = i;
        list = l;
        onFirstClick = function0;
        onSecondClick = function01;
        onThirdClick = function02;
        modifier = m;
        changedBits = i1;
        changedBitsExtra = i2;
    }

    @Override
    public final Object invoke(Object ignored, Object ignored1) {
        int code = mode;
        Unit unit = Unit.INSTANCE;
        switch (code) {
            case 0: {
                // The Integer argument serves only as a check: a null or non-Integer value throws,
                // and its value is not used.
                Composer composer = (androidx.compose.runtime.Composer) ignored;
                ((Integer) ignored1).getClass();
                FavoriteListsScreenKt.FavoriteListCard(list, onFirstClick, onSecondClick, onThirdClick, modifier, composer,
                        changedBits, changedBitsExtra);
                return unit;
            }


        }
        // Fallback for every mode other than 0.
        Composer composer = (Composer) ignored;
        ((Integer) ignored1).getClass();
        FavoriteListsScreenKt.FavoriteListRow(list, onFirstClick, onSecondClick, onThirdClick, modifier, composer,
                changedBits, changedBitsExtra);
        return unit;
    }
}
