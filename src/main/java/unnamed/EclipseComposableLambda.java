/*
 * Recompose callback for two composables, chosen by an index that the constructor sets: 0 or 1.
 * The fields are shared between the cases. model holds an EclipseDetailsUiModel or
 * EclipsingBinaryParams, and title holds a String or a Modifier, each cast back in invoke to match
 * the case. The onClick callback, the float and the two flag ints go to both targets.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams;
import com.sollazo.designsystem.component.variablestar.opengl.MOEclipsingBinary3DViewKt;
import com.sollazo.feature.events.presentation.EclipseDetailsUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EclipseComposableLambda implements Function2 {
    public final int caseIndex;
    public final int changedFlags;
    /**
     * Its type depends on caseIndex; invoke casts it without checking.
     */
    public final Object model;
    public final Function0 onClick;
    public final int otherChangedFlags;
    public final float size;
    /**
     * Holds a String for case 0 but the Modifier for case 1, despite the name.
     */
    public final Object title;

    public EclipseComposableLambda(EclipseDetailsUiModel eclipseDetailsUiModel, String title, Function0 onClick, float size, int changedFlags, int otherChangedFlags) {
        this.caseIndex = 0;
        this.model = eclipseDetailsUiModel;
        this.title = title;
        this.onClick = onClick;
        this.size = size;
        this.changedFlags = changedFlags;
        this.otherChangedFlags = otherChangedFlags;
    }

    /**
     * Case 1 stores the Modifier in title and the params in model.
     */
    public EclipseComposableLambda(float size, EclipsingBinaryParams eclipsingBinaryParams, Modifier modifier, Function0 onClick, int changedFlags, int otherChangedFlags) {
        this.caseIndex = 1;
        this.size = size;
        this.model = eclipsingBinaryParams;
        this.title = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.otherChangedFlags = otherChangedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        int changed = this.changedFlags;
        Object titleValue = this.title;
        Object modelValue = this.model;
        switch (this.caseIndex) {
            case 0:
                ((Integer) changedArg).getClass();
                // Case 0 passes the captured changed flags unchanged.
                EventDetailScreenKt.showSolarEclipseExperienceSection((EclipseDetailsUiModel) modelValue, (String) titleValue, this.onClick, this.size, (Composer) composerArg, changed, this.otherChangedFlags);
                break;
            default:
                ((Integer) changedArg).getClass();
                // Case 1 ORs changed with 1 and passes it through RecomposeScopeImplKt.a before
                // calling the 3D view.
                MOEclipsingBinary3DViewKt.MOEclipsingBinary3DView(this.size, (EclipsingBinaryParams) modelValue, (Modifier) titleValue, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.a(changed | 1), this.otherChangedFlags);
                break;
        }
        return unit;
    }
}
