/*
 * Pushes the label offset and font size of either the primary or the secondary label of a
 * satellite pass path into a ShaderHelper, choosing which by caseIndex. The path object is
 * captured at construction, so its fields are read fresh at each invocation.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSatellitePassPath;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SatellitePassLabelShaderLambda implements Function1 {
    public final int caseIndex;
    public final OpenGLSatellitePassPath argument;

    public SatellitePassLabelShaderLambda(OpenGLSatellitePassPath openGLSatellitePassPath, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = openGLSatellitePassPath;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        OpenGLSatellitePassPath openGLSatellitePassPath = this.argument;
        ShaderHelper program = (ShaderHelper) obj;
        switch (index) {
            case 0:
                int defaultIndex = OpenGLSatellitePassPath.DEFAULT_INDEX;
                // A fixed 6.0 is added to the offset, so a primaryLabelOffset of 10.0 sends 16.0;
                // the font size is sent unchanged.
                program.putFloat("labelOffsetPixels", openGLSatellitePassPath.primaryLabelOffset + 6.0f);
                program.putFloat("labelFontSize", openGLSatellitePassPath.primaryLabelFontSize);
                return unit;
            // Every index other than 0 uses the secondary label's values, with the same 6.0 added
            // to the offset.
            default:
                int defaultIndex2 = OpenGLSatellitePassPath.DEFAULT_INDEX;
                program.putFloat("labelOffsetPixels", openGLSatellitePassPath.secondaryLabelOffset + 6.0f);
                program.putFloat("labelFontSize", openGLSatellitePassPath.secondaryLabelFontSize);
                return unit;
        }
    }
}
