/*
 * Captures every argument of one ObjectDetailScreenKt.ObjectListNavigationStrip call and, when
 * invoked with a Composer, calls that composable again with the same values. All fields are final,
 * so repeated invokes pass identical text, index, count, callbacks, label, modifier and defaults.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObjectDetailScreenLambda2 implements Function2 {

    public final Modifier modifier;
    public final String firstText;
    public final String secondText;
    public final int index;
    public final int count;
    public final Function0 isReady;
    public final Function0 secondIsReady;
    public final long label;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order matches the argument order used in invoke. Swapping two arguments of the
     * same type, such as firstText and secondText, would compile without complaint.
     */
    public ObjectDetailScreenLambda2(String firstText, String secondText, int index, int count, Function0 isReady, Function0 secondIsReady, long label, Modifier modifier, int changed, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.index = index;
        this.count = count;
        this.isReady = isReady;
        this.secondIsReady = secondIsReady;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags,
        // while defaults is passed unchanged. The Integer from the caller is only unboxed, so a
        // null or non-Integer argument throws.
        ObjectDetailScreenKt.ObjectListNavigationStrip(this.firstText, this.secondText, this.index, this.count, this.isReady, this.secondIsReady, this.label, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
