/*
 * Carries a Function5 and two MutableState values. When invoked with a Boolean, a Function0, a
 * Composer and an Integer, it forwards the stored three, followed by those four, to one of two
 * screen helpers. Selector 0 chooses AugmentedSkyViewScreenKt.showCameraToggle and every other
 * value chooses PlanisphereScreenKt.overflowMenuContent. The helper's result is returned
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.augmented.presentation.AugmentedSkyViewScreenKt;
import com.sollazo.feature.planisphere.presentation.PlanisphereScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class SkyScreenContentAdapter implements Function4 {
    public final int selector;
    public final Function5 content;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * The selector is the last parameter and is not checked. Negative values and values above 0
     * all pick the planisphere branch.
     */
    public SkyScreenContentAdapter(Function5 content, MutableState first, MutableState second, int selector) {
        this.selector = selector;
        this.content = content;
        this.firstState = first;
        this.secondState = second;
    }

    @Override
    public final Object invoke(Object argA, Object argB, Object argC, Object argD) {
        switch (this.selector) {
            case 0:
                boolean enabled;
                Function0 callback;
                Composer composer;
                int changed;
                // Both branches unbox the first and fourth arguments, so a null Boolean or Integer
                // throws NullPointerException before the helper runs.
                enabled = ((Boolean) argA).booleanValue();
                callback = (Function0) argB;
                composer = (Composer) argC;
                changed = ((Integer) argD).intValue();
                return AugmentedSkyViewScreenKt.showCameraToggle(
                        this.content,
                        this.firstState,
                        this.secondState,
                        enabled,
                        callback,
                        composer,
                        changed);
            default:
                enabled = ((Boolean) argA).booleanValue();
                callback = (Function0) argB;
                composer = (Composer) argC;
                changed = ((Integer) argD).intValue();
                return PlanisphereScreenKt.overflowMenuContent(
                        this.content,
                        this.firstState,
                        this.secondState,
                        enabled,
                        callback,
                        composer,
                        changed);
        }
    }
}
