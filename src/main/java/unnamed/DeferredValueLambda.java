/*
 * Runs one of three deferred actions on a float and a state object chosen by caseIndex. Case 0
 * passes initialScrollValue(maxScroll, list) to PrimitiveSnapshotStateKt.a and returns its result.
 * Case 1 reports whether a MutableFloatState's a() exceeds the float. Any other index rebuilds an
 * OpenGLArrow's text label from the float and hands the new mesh to the arrow's loader.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText;
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArrow;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredValueLambda implements Function0 {
    public final int caseIndex;
    public final float maxScroll;
    public final Object state;

    /**
     * This form always sets caseIndex to 0, so state is always the List that case 0 casts it to.
     */
    public DeferredValueLambda(float maxScroll, List values) {
        this.caseIndex = 0;
        this.maxScroll = maxScroll;
        this.state = values;
    }

    /**
     * state must suit caseIndex: a List for 0, a MutableFloatState for 1 and an OpenGLArrow for
     * anything else. Otherwise invoke throws ClassCastException.
     */
    public DeferredValueLambda(Object state, float maxScroll, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.maxScroll = maxScroll;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        float maxScroll = this.maxScroll;
        Object state = this.state;
        switch (caseIndex) {
            case 0:
                return PrimitiveSnapshotStateKt.a(EventDetailScreenKt.initialScrollValue(maxScroll, (List) state));
            case 1:
                List list = ObjectListScreenKt.defaultItems;
                // The comparison is strict, so a value equal to maxScroll gives false.
                return Boolean.valueOf(((MutableFloatState) state).a() > maxScroll);
            default:
                OpenGLArrow openGLArrow = (OpenGLArrow) state;
                TextMeshCreatorData textMeshData = openGLArrow.textMeshData;
                // clear runs before addText, so the mesh built below is based on the data after
                // this clear and the one label added here.
                textMeshData.clear();
                // The label text comes from NiceLayout.formatAngle applied to the float, so in
                // this branch the float is treated as an angle.
                textMeshData.addText(new GUIText(NiceLayout.formatAngle(maxScroll), 1.0f, 0, 1.0f, true, false, 32, null));
                OpenGLLoader openGLLoader = openGLArrow.getOpenGLLoader();
                openGLLoader.getClass();
                // The mesh is registered under the fixed key arrowlabel on every call. Each
                // rebuild therefore targets the same name rather than adding a new one.
                openGLLoader.createTextVAOWithExtra("arrowlabel", textMeshData.buildMeshData());
                return Unit.INSTANCE;
        }
    }
}
