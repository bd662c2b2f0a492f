/*
 * Bundles a list, a TwilightUiState and a MutableState into a composable Function2 that renders
 * either the blue hour card content (kind 0) or the golden hour card content (any other kind).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TwilightScreenLambda implements Function2 {
    public final int kind;
    public final MutableState state;
    public final TwilightUiState uiState;
    public final List items;

    public TwilightScreenLambda(List list, TwilightUiState twilightUiState, MutableState mutableState, int i) {
        this.kind = i;
        this.items = list;
        this.uiState = twilightUiState;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        List list = this.items;
        TwilightUiState twilightUiState = this.uiState;
        Composer composer = (Composer) obj;
        // The Integer argument is unboxed and passed on as the final argument to both card
        // functions, and a null one throws NullPointerException.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches receive the same three captured objects, so kind alone decides
                // which card content is produced.
                return TwilightScreenKt.blueHourCardContent(list, twilightUiState, this.state, composer, intValue);
            default:
                return TwilightScreenKt.goldenHourCardContent(list, twilightUiState, this.state, composer, intValue);
        }
    }
}
