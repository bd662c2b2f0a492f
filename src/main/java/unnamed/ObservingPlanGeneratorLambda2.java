/*
 * Captures a float size, a content Function2 and an int mask. On invoke it calls SizedContent with
 * them and the Composer, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObservingPlanGeneratorLambda2 implements Function2 {

    public final float size;
    public final Function2 content;
    /**
     * Passed to SizedContent as its last argument exactly as stored: no bit is set and
     * updateChangedFlags is not called. The Integer given to invoke is only type-checked.
     */
    public final int define_foreignObjectShowing_resId;

    public ObservingPlanGeneratorLambda2(float size, Function2 content, int define_foreignObjectShowing_resId) {
        this.size = size;
        this.content = content;
        this.define_foreignObjectShowing_resId = define_foreignObjectShowing_resId;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        ObservingPlanGeneratorScreenKt.SizedContent(this.size, this.content, composer, this.define_foreignObjectShowing_resId);
        unit = Unit.INSTANCE;
        return unit;
    }
}
