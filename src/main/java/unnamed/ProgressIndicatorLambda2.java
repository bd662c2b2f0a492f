/*
 * Replays one of two composable calls whose captured arguments share fields. The
 * LunarEclipseDiagramData constructor sets kind 0, and invoke then calls
 * LunarEclipseShadowDiagram_4pNj0vI. The MOProgressIndicatorVariant constructor sets kind 1, and
 * invoke then calls MOProgressIndicator_eABXYJw. The content field holds the object that differs,
 * and invoke casts it by kind, so the pairing fixed by each constructor keeps that cast valid.
 * Both paths set bit 0 of the captured changed bits and rewrite them with updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOProgressIndicatorKt;
import com.sollazo.designsystem.component.MOProgressIndicatorVariant;
import com.sollazo.feature.events.presentation.LunarEclipseDiagramData;
import com.sollazo.feature.events.presentation.components.LunarEclipseShadowDiagramKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda2 implements Function2 {
    public final int kind;
    /**
     * Holds either diagram data for kind 0 or an indicator variant for kind 1, and is never
     * reassigned after construction.
     */
    public final Object content;
    public final Modifier modifier;
    public final Float progress;
    public final float primarySize;
    public final float secondarySize;
    public final long color;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Its parameter order matches the diagram call in invoke, not the other constructor.
     */
    public ProgressIndicatorLambda2(LunarEclipseDiagramData data, Modifier modifier, boolean flag, Float progress, float primarySize, long color, float secondarySize, int changed, int defaults) {
        this.kind = 0;
        this.content = data;
        this.modifier = modifier;
        this.flag = flag;
        this.progress = progress;
        this.primarySize = primarySize;
        this.color = color;
        this.secondarySize = secondarySize;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ProgressIndicatorLambda2(Modifier modifier, Float progress, MOProgressIndicatorVariant variant, float primarySize, float secondarySize, long color, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.progress = progress;
        this.content = variant;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.color = color;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object data = this.content;
        switch (i) {
            case 0:
                LunarEclipseDiagramData diagramData = (LunarEclipseDiagramData) data;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int $changed = this.changed | 1;
                // Arguments run data, modifier, flag, progress, primarySize, color, secondarySize.
                // The indicator call below puts flag last and color after secondarySize, so moving
                // fields between the two cases would misplace values.
                LunarEclipseShadowDiagramKt.LunarEclipseShadowDiagram_4pNj0vI(diagramData, this.modifier, this.flag, this.progress, this.primarySize, this.color, this.secondarySize, composer, RecomposeScopeImplKt.updateChangedFlags($changed), this.defaults);
                return unit;
            default:
                MOProgressIndicatorVariant variant = (MOProgressIndicatorVariant) data;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MOProgressIndicatorKt.MOProgressIndicator_eABXYJw(this.modifier, this.progress, variant, this.primarySize, this.secondarySize, this.color, this.flag, composer2, $changed2, this.defaults);
                return unit;
        }
    }
}
