/*
 * Stores the arguments of one of two composable calls and repeats that call when invoked with a
 * Composer: a cursor handle for tag 0, or an image placement options panel for tag 1. Each
 * constructor fixes the tag and puts its arguments into shared generic fields, so what first,
 * second, number and flags mean depends on the tag.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CursorHandlePanelLambda implements Function2 {
    public final int which;
    /**
     * Holds an OffsetProvider for tag 0 and a List for tag 1, and the cast in invoke relies on the
     * constructor having set the matching tag.
     */
    public final Object first;
    public final Object second;
    public final long packedValue;
    public final int number;
    public final int flags;

    public CursorHandlePanelLambda(OffsetProvider offsetProvider, Modifier modifier, long packedValue, int number, int flags) {
        this.which = 0;
        this.first = offsetProvider;
        this.second = modifier;
        this.packedValue = packedValue;
        this.number = number;
        this.flags = flags;
    }

    public CursorHandlePanelLambda(List list, int number, Function1 function1, long packedValue, int flags) {
        this.which = 1;
        this.first = list;
        this.number = number;
        this.second = function1;
        this.packedValue = packedValue;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int which = this.which;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        switch (which) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // In this branch number is the mask that gets bit 0 set and flags goes through as
                // stored; the tag 1 branch swaps those two roles.
                AndroidCursorHandle_androidKt.CursorHandle_USBMPiE((OffsetProvider) first, (Modifier) this.second, this.packedValue, composer, RecomposeScopeImplKt.a(this.number | 1), this.flags);
                return unit;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                List list = (List) first;
                int number = this.number;
                // number is passed as a plain argument here, while flags gets bit 0 set before
                // going through RecomposeScopeImplKt.a.
                DeepSkyImagePlacementPanelKt.ImagePlacementOptions(list, number, (Function1) this.second, this.packedValue, composer2, RecomposeScopeImplKt.a(this.flags | 1));
                return unit;
        }
    }
}
