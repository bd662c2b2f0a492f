/*
 * Defers one of three card composables so the composer can run it again later with the same
 * inputs. The constructor chosen, told apart only by parameter order, fixes variant, and invoke
 * then calls FunFactsCard (0), MOSpaceWeatherAlertsCard (1) or NextKeyDatesCard (2) with the same
 * captured list, modifier, flag and change masks. The Composer arrives as the first argument of
 * invoke, while the second argument is unboxed and its value is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.FunFactsCardKt;
import com.sollazo.designsystem.component.MOSpaceWeatherAlertsCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.NextKeyDatesCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda3 implements Function2 {
    /**
     * Set only by the constructors: 0 for (List, Modifier, boolean), 1 for (Modifier, List,
     * boolean) and 2 for (List, boolean, Modifier).
     */
    public final int variant;
    public final List items;
    public final Modifier modifier;
    public final boolean visible;
    public final int changedFlags;
    public final int changedFlags2;

    public CardContentLambda3(List list, Modifier modifier, boolean z, int i, int i2) {
        this.variant = 0;
        this.items = list;
        this.modifier = modifier;
        this.visible = z;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    public CardContentLambda3(List list, boolean z, Modifier modifier, int i, int i2) {
        this.variant = 2;
        this.items = list;
        this.visible = z;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    public CardContentLambda3(Modifier modifier, List list, boolean z, int i, int i2) {
        this.variant = 1;
        this.modifier = modifier;
        this.items = list;
        this.visible = z;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = variant;
        int i2 = this.changedFlags;
        // Each call passes the fields in the callee's own parameter order. changedFlags goes
        // through RecomposeScopeImplKt.a with bit 0 forced on, so 6 becomes 7, while changedFlags2
        // is passed unchanged.
        switch (i) {
            case 0:
                FunFactsCardKt.FunFactsCard(this.items, this.modifier, this.visible, composer, RecomposeScopeImplKt.a(i2 | 1), this.changedFlags2);
                break;
            case 1:
                MOSpaceWeatherAlertsCardKt.MOSpaceWeatherAlertsCard(this.modifier, this.items, this.visible, composer, RecomposeScopeImplKt.a(i2 | 1), this.changedFlags2);
                break;
            default:
                NextKeyDatesCardKt.NextKeyDatesCard(this.items, this.visible, this.modifier, composer, RecomposeScopeImplKt.a(i2 | 1), this.changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
