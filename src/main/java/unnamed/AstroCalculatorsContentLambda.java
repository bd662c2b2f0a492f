/*
 * Captures the inputs for one call to AstroCalculatorsScreenKt.e1 and replays that call each time
 * it is invoked with a Composer, returning Unit. The constructor stores every value in a final
 * field. Invoke reads them back in declaration order and inserts the Composer after modifier. It
 * also rewrites the first three int values with RecomposeScopeImplKt.updateChangedFlags and leaves
 * the fourth as stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.OpticsType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsContentLambda implements Function2 {
    public final List list1;
    public final List list2;
    public final List list3;
    public final Equipment.Camera camera;
    public final Equipment.Lens lens;
    public final Equipment.Telescope telescope;
    /**
     * The five doubles are primitives, so they are stored by value and cannot be null. They reach
     * e1 in order value1 to value5, right after telescope.
     */
    public final double value1;
    public final double value2;
    public final double value3;
    public final double value4;
    public final double value5;
    public final OpticsType opticsType;
    public final boolean flag1;
    public final String text1;
    public final String text2;
    public final Function1 handler1;
    public final Function1 handler2;
    public final Function1 handler3;
    public final Function1 handler4;
    public final Function1 handler5;
    public final Function1 handler6;
    public final Function1 handler7;
    public final Function1 handler8;
    public final Function1 handler9;
    public final Function1 handler10;
    public final boolean flag2;
    public final Modifier modifier;
    /**
     * Only changed1 to changed3 pass through updateChangedFlags in invoke; changed4 reaches e1 as
     * stored.
     */
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;

    /**
     * Each argument is stored without checks, and nulls are kept as given.
     */
    public AstroCalculatorsContentLambda(
            List list1,
            List list2,
            List list3,
            Equipment.Camera camera,
            Equipment.Lens lens,
            Equipment.Telescope telescope,
            double value1,
            double value2,
            double value3,
            double value4,
            double value5,
            OpticsType opticsType,
            boolean flag1,
            String text1,
            String text2,
            Function1 handler1,
            Function1 handler2,
            Function1 handler3,
            Function1 handler4,
            Function1 handler5,
            Function1 handler6,
            Function1 handler7,
            Function1 handler8,
            Function1 handler9,
            Function1 handler10,
            boolean flag2,
            Modifier modifier,
            int changed1,
            int changed2,
            int changed3,
            int changed4) {
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.camera = camera;
        this.lens = lens;
        this.telescope = telescope;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.opticsType = opticsType;
        this.flag1 = flag1;
        this.text1 = text1;
        this.text2 = text2;
        this.handler1 = handler1;
        this.handler2 = handler2;
        this.handler3 = handler3;
        this.handler4 = handler4;
        this.handler5 = handler5;
        this.handler6 = handler6;
        this.handler7 = handler7;
        this.handler8 = handler8;
        this.handler9 = handler9;
        this.handler10 = handler10;
        this.flag2 = flag2;
        this.modifier = modifier;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException. The Integer argument
        // is then unboxed and discarded, so a null there throws NullPointerException before e1
        // runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed1 | 1 sets only the lowest bit before the library call. For example, 4 becomes 5
        // while 5 stays 5, so the result is the same whether or not that bit was already set.
        AstroCalculatorsScreenKt.e1(this.list1, this.list2, this.list3, this.camera, this.lens, this.telescope, this.value1, this.value2, this.value3, this.value4, this.value5, this.opticsType, this.flag1, this.text1, this.text2, this.handler1, this.handler2, this.handler3, this.handler4, this.handler5, this.handler6, this.handler7, this.handler8, this.handler9, this.handler10, this.flag2, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), RecomposeScopeImplKt.updateChangedFlags(this.changed3), this.changed4);
        // Returns Unit.a no matter what e1 did.
        return Unit.a;
    }
}
