/*
 * Bundles many small one-argument functions into one class; caseIndex, set once at construction,
 * picks which body invoke runs. Some bodies only check that the argument is a non-null value of
 * the expected type and return Unit. Others read a field from the argument or set a shader
 * uniform, and the rest turn a Float into display text. Indexes 10 to 13 have no case of their own
 * and, like any index below 0 or above 28, reach the default formatting branch. Any throwable
 * raised inside invoke is passed on unchanged through rethrowUnchecked.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Dp;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLArtificialSatelliteDots;
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereAtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.satellites.SolarSystem3DSatelliteOrbit;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPath;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class MultiCaseFunction1 implements Function1 {
    public final int caseIndex;

    public MultiCaseFunction1(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            int caseIndex = this.caseIndex;
            Unit unit = Unit.INSTANCE;
            switch (caseIndex) {
                // The cast throws ClassCastException for another type, and getClass() throws
                // NullPointerException for null; the same check recurs in every case below that
                // only returns Unit.
                case 0: {
                    ((String) p1).getClass();
                    int stepSpacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    return unit;
                }
                case 1: {
                    ((String) p1).getClass();
                    int stepSpacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    return unit;
                }
                // Returns the item's objectId field; a null item fails at getClass() before the
                // field is read.
                case 2: {
                    GeneratedObservingPlanItem generatedObservingPlanItem = (GeneratedObservingPlanItem) p1;
                    int stepSpacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    generatedObservingPlanItem.getClass();
                    return generatedObservingPlanItem.objectId;
                }
                case 3: {
                    ((Boolean) p1).getClass();
                    OpenGLArtificialSatelliteDots.Companion companion = OpenGLArtificialSatelliteDots.companion;
                    return unit;
                }
                case 4: {
                    ShaderHelper shaderHelper = (ShaderHelper) p1;
                    int defaultInt = OpenGLArtificialSatellites.defaultInt;
                    shaderHelper.getClass();
                    // The drawer is checked as well, so a null drawer throws NullPointerException
                    // before any uniform is set.
                    SkyViewOpenGLDrawer skyViewDrawer = shaderHelper.getSkyViewDrawer();
                    skyViewDrawer.getClass();
                    // The boolean is sent as a float uniform: 1.0f when clipAtHorizon is set,
                    // otherwise 0.0f.
                    shaderHelper.putFloat("u_clipAtHorizon", skyViewDrawer.clipAtHorizon ? 1.0f : 0.0f);
                    return unit;
                }
                case 5: {
                    ShaderHelper shaderHelper = (ShaderHelper) p1;
                    float[] defaultFloats = OpenGLSkyPath.defaultFloats;
                    shaderHelper.getClass();
                    // Sets the uniform to the fixed value 40.0f on every call, whatever the
                    // helper's other state.
                    shaderHelper.putFloat("pixelOffsetY", 40.0f);
                    return unit;
                }
                case 6:
                    // The cast to int truncates toward zero, so 42.9f gives 42 and -0.5f gives 0
                    // before it and "%" go to concatIntString.
                    return CanvasStateHelper.concatIntString((int) ((Float) p1).floatValue(), "%");
                case 7: {
                    SolarSystem3DSatelliteOrbit satelliteOrbit = (SolarSystem3DSatelliteOrbit) p1;
                    satelliteOrbit.getClass();
                    // The magnitude is converted to double and boxed, so the caller always
                    // receives a Double.
                    return (double) satelliteOrbit.intrinsicMagnitude;
                }
                case 8: {
                    ((InspectorInfo) p1).getClass();
                    Dp.Companion companion = Dp.Companion;
                    return unit;
                }
                case 9: {
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
                    // The scope is only cast, and nothing is placed; a null argument passes here,
                    // unlike the getClass() cases.
                    return unit;
                }
                case 14: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultFlags = PlanisphereAtmosphereSettingsDialogKt.defaultFlags;
                    // Cases 14 and 17 are the same: multiply by 100, pass to MathKt.b and convert
                    // the result with String.valueOf.
                    return String.valueOf(MathKt.b(floatValue * 100.0f));
                }
                case 15: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultFlags = PlanisphereAtmosphereSettingsDialogKt.defaultFlags;
                    // Cases 15 and 16 differ only in the factor: each scales up by 10 or 100
                    // before MathKt.b and divides the result back by the same factor as a float.
                    return String.valueOf(MathKt.b(floatValue * 10.0f) / 10.0f);
                }
                case 16: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultFlags = PlanisphereAtmosphereSettingsDialogKt.defaultFlags;
                    return String.valueOf(MathKt.b(floatValue * 100.0f) / 100.0f);
                }
                case 17: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultFlags = PlanisphereAtmosphereSettingsDialogKt.defaultFlags;
                    return String.valueOf(MathKt.b(floatValue * 100.0f));
                }
                case 18: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultInt = PlanisphereDeepSkySettingsDialogKt.defaultInt;
                    return CanvasStateHelper.concatIntString((int) floatValue, "%");
                }
                case 19: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultInt = PlanisphereDeepSkySettingsDialogKt.defaultInt;
                    // Divides by 255, then multiplies by 100: 127.5f gives 50.0, cast to 50, and
                    // 255f gives 100, before "%" is added.
                    return CanvasStateHelper.concatIntString((int) (floatValue / 255.0f * 100.0f), "%");
                }
                case 20:
                    ((ObservationStateModel) p1).getClass();
                    return unit;
                case 21:
                    ((Float) p1).getClass();
                    return unit;
                case 22:
                    ((Integer) p1).getClass();
                    return unit;
                case 23:
                    ((TimeAdjustment) p1).getClass();
                    return unit;
                case 24: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultInt = PlanisphereSettingsBottomSheetKt.defaultInt;
                    // Cases 24 to 28 share this body: the float is truncated toward zero, so 12.9f
                    // gives "12".
                    return String.valueOf((int) floatValue);
                }
                case 25: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultInt = PlanisphereSettingsBottomSheetKt.defaultInt;
                    return String.valueOf((int) floatValue);
                }
                case 26: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultInt = PlanisphereSettingsBottomSheetKt.defaultInt;
                    return String.valueOf((int) floatValue);
                }
                case 27: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultInt = PlanisphereSettingsBottomSheetKt.defaultInt;
                    return String.valueOf((int) floatValue);
                }
                case 28: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultInt = PlanisphereSettingsBottomSheetKt.defaultInt;
                    return String.valueOf((int) floatValue);
                }
                default: {
                    // The Float is placed in a one-element array, and Arrays.copyOf passes it on
                    // as the format arguments.
                    Object[] args = new Object[]{(Float) p1};
                    int defaultInt = PlanisphereSettingsBottomSheetKt.defaultInt;
                    // String.format uses the default locale, so 3.14159f gives "3.1" where the
                    // decimal separator is a dot and "3,1" where it is a comma.
                    return String.format("%.1f", Arrays.copyOf(args, 1));
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable here lets any error or exception from the cases leave invoke as
            // the same object, without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast does no check at run time and the original throwable is
        // thrown as is. The method never returns, and its RuntimeException return type only lets
        // the caller write throw.
        throw (T) thrown;
    }
}
