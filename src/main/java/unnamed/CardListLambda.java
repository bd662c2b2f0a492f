/*
 * Forwards a column-scope content call to one of two card bodies. The captured expanded state and
 * item list are passed along with the scope, composer and changed flags that the caller supplies.
 * Kind 0 uses the fun facts card content, and every other kind uses the space weather alerts card
 * content.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.FunFactsCardKt;
import com.sollazo.designsystem.component.MOSpaceWeatherAlertsCardKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class CardListLambda implements Function3 {

    public final int kind;
    public final boolean expanded;
    public final List items;

    public CardListLambda(int kind, List items, boolean expanded) {
        this.kind = kind;
        this.expanded = expanded;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        List list = this.items;
        boolean expanded = this.expanded;
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The caller's changed value is forwarded as is, not replaced by captured flags.
        int changed = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return FunFactsCardKt.invokeFunFactsCardContent(expanded, list, scope, composer, changed);
            default:
                return MOSpaceWeatherAlertsCardKt.cardContent(expanded, list, scope, composer, changed);
        }
    }
}
