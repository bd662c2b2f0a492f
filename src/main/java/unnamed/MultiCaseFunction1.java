package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Dp;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.mobileobservatorypro.data.local.dao.PhysicalParametersMoonsDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.dao.PhysicalParametersSolarSystemDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersMoonsEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersSolarSystemEntity;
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

/**
 * Dispatches one of many single-argument lambdas by caseIndex. Each case casts p1 to its own type,
 * so a wrong type fails with ClassCastException. Any index above 28, or below 0, falls to the
 * default case.
 */
public final class MultiCaseFunction1 implements Function1 {
    public final int caseIndex;

    public MultiCaseFunction1(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        // Every Throwable is rethrown as it is, not wrapped, so callers see the original exception
        // type, including checked ones.
        try {
            int caseIndex = this.caseIndex;
            Unit unit = Unit.INSTANCE;
            switch (caseIndex) {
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
                case 2: {
                    GeneratedObservingPlanItem generatedObservingPlanItem = (GeneratedObservingPlanItem) p1;
                    int stepSpacing = ObservingPlanGeneratorScreenKt.stepSpacing;
                    generatedObservingPlanItem.getClass();
                    // A null item throws at the getClass call above instead of returning null.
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
                    // A null drawer throws at the next getClass call before any uniform is
                    // written.
                    SkyViewOpenGLDrawer skyViewDrawer = shaderHelper.getSkyViewDrawer();
                    skyViewDrawer.getClass();
                    // The shader receives 1.0 or 0.0 because this uniform is a float; there is no
                    // boolean path.
                    shaderHelper.putFloat("u_clipAtHorizon", skyViewDrawer.clipAtHorizon ? 1.0f : 0.0f);
                    return unit;
                }
                case 5: {
                    ShaderHelper shaderHelper = (ShaderHelper) p1;
                    float[] defaultFloats = OpenGLSkyPath.defaultFloats;
                    shaderHelper.getClass();
                    // The offset is a fixed 40.0 regardless of the helper's state.
                    shaderHelper.putFloat("pixelOffsetY", 40.0f);
                    return unit;
                }
                case 6:
                    // The float is truncated toward zero before concatenation, so 42.9 gives 42
                    // and -0.5 gives 0.
                    return CanvasStateHelper.concatIntString((int) ((Float) p1).floatValue(), "%");
                case 7: {
                    SolarSystem3DSatelliteOrbit satelliteOrbit = (SolarSystem3DSatelliteOrbit) p1;
                    satelliteOrbit.getClass();
                    // The magnitude is widened and boxed as a Double for the caller.
                    return (double) satelliteOrbit.intrinsicMagnitude;
                }
                case 8: {
                    ((InspectorInfo) p1).getClass();
                    Dp.Companion companion = Dp.Companion;
                    return unit;
                }
                case 9: {
                    // The placement scope is cast but not used, and a null argument passes without
                    // error.
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
                    return unit;
                }
                case 10: {
                    SQLiteConnection it = (SQLiteConnection) p1;
                    PhysicalParametersMoonsDao_Impl.Companion companion = PhysicalParametersMoonsDao_Impl.companion;
                    it.getClass();
                    // Only rows whose Name_en exactly matches one of the four names are returned.
                    // With no ORDER BY, the row order is whatever SQLite yields.
                    SQLiteStatement prepare = it.prepare("SELECT * FROM PhysicalParametersMoons WHERE Name_en IN ('Io', 'Europa', 'Ganymede', 'Callisto')");
                    ArrayList arrayList;
                    try {
                        // d is called once per column name before stepping, and its results are
                        // reused for every row.
                        int idIndex = SQLiteStatementUtil.d(prepare, "id");
                        int nameEnIndex = SQLiteStatementUtil.d(prepare, "Name_en");
                        int diameterIndex = SQLiteStatementUtil.d(prepare, "Diameter");
                        int majorAxisIndex = SQLiteStatementUtil.d(prepare, "MajorAxis");
                        int orbitalPeriodIndex = SQLiteStatementUtil.d(prepare, "OrbitalPeriod");
                        int discoveryDateIndex = SQLiteStatementUtil.d(prepare, "DiscoveryDate");
                        int planetIdIndex = SQLiteStatementUtil.d(prepare, "PlanetID");
                        int imageResourceIndex = SQLiteStatementUtil.d(prepare, "ImageResource");
                        int magnitudeIndex = SQLiteStatementUtil.d(prepare, "Magnitude");
                        int nameDeIndex = SQLiteStatementUtil.d(prepare, "Name_de");
                        int nameEsIndex = SQLiteStatementUtil.d(prepare, "Name_es");
                        int nameFrIndex = SQLiteStatementUtil.d(prepare, "Name_fr");
                        int nameItIndex = SQLiteStatementUtil.d(prepare, "Name_it");
                        arrayList = new ArrayList();
                        // An empty table or an empty match gives an empty list, not null.
                        while (prepare.step()) {
                            // The id and DiscoveryDate columns are read as long and narrowed to
                            // int, so values outside int range lose their high bits.
                            arrayList.add(new PhysicalParametersMoonsEntity((int) prepare.getLong(idIndex), prepare.getText(nameEnIndex), prepare.getDouble(diameterIndex), prepare.getDouble(majorAxisIndex), prepare.getDouble(orbitalPeriodIndex), (int) prepare.getLong(discoveryDateIndex), prepare.getText(planetIdIndex), prepare.getText(imageResourceIndex), prepare.getDouble(magnitudeIndex), prepare.getText(nameDeIndex), prepare.getText(nameEsIndex), prepare.getText(nameFrIndex), prepare.getText(nameItIndex)));
                        }
                    } finally {
                        // The statement is closed even when a step or a getter throws; the
                        // exception still propagates.
                        prepare.close();
                    }
                    return arrayList;
                }
                case 11: {
                    SQLiteConnection it = (SQLiteConnection) p1;
                    PhysicalParametersMoonsDao_Impl.Companion companion = PhysicalParametersMoonsDao_Impl.companion;
                    it.getClass();
                    // Unfiltered: every row of the table is mapped, in unspecified order.
                    SQLiteStatement prepare = it.prepare("SELECT * FROM PhysicalParametersMoons");
                    ArrayList arrayList;
                    try {
                        int idIndex = SQLiteStatementUtil.d(prepare, "id");
                        int nameEnIndex = SQLiteStatementUtil.d(prepare, "Name_en");
                        int diameterIndex = SQLiteStatementUtil.d(prepare, "Diameter");
                        int majorAxisIndex = SQLiteStatementUtil.d(prepare, "MajorAxis");
                        int orbitalPeriodIndex = SQLiteStatementUtil.d(prepare, "OrbitalPeriod");
                        int discoveryDateIndex = SQLiteStatementUtil.d(prepare, "DiscoveryDate");
                        int planetIdIndex = SQLiteStatementUtil.d(prepare, "PlanetID");
                        int imageResourceIndex = SQLiteStatementUtil.d(prepare, "ImageResource");
                        int magnitudeIndex = SQLiteStatementUtil.d(prepare, "Magnitude");
                        int nameDeIndex = SQLiteStatementUtil.d(prepare, "Name_de");
                        int nameEsIndex = SQLiteStatementUtil.d(prepare, "Name_es");
                        int nameFrIndex = SQLiteStatementUtil.d(prepare, "Name_fr");
                        int nameItIndex = SQLiteStatementUtil.d(prepare, "Name_it");
                        arrayList = new ArrayList();
                        while (prepare.step()) {
                            arrayList.add(new PhysicalParametersMoonsEntity((int) prepare.getLong(idIndex), prepare.getText(nameEnIndex), prepare.getDouble(diameterIndex), prepare.getDouble(majorAxisIndex), prepare.getDouble(orbitalPeriodIndex), (int) prepare.getLong(discoveryDateIndex), prepare.getText(planetIdIndex), prepare.getText(imageResourceIndex), prepare.getDouble(magnitudeIndex), prepare.getText(nameDeIndex), prepare.getText(nameEsIndex), prepare.getText(nameFrIndex), prepare.getText(nameItIndex)));
                        }
                    } finally {
                        prepare.close();
                    }
                    return arrayList;
                }
                case 12: {
                    SQLiteConnection it = (SQLiteConnection) p1;
                    PhysicalParametersMoonsDao_Impl.Companion companion = PhysicalParametersMoonsDao_Impl.companion;
                    it.getClass();
                    // The same mapping as the other moon queries, limited to the five listed
                    // names.
                    SQLiteStatement prepare = it.prepare("SELECT * FROM PhysicalParametersMoons WHERE Name_en IN ('Enceladus', 'Tethys', 'Dione', 'Rhea', 'Titan')");
                    ArrayList arrayList;
                    try {
                        int idIndex = SQLiteStatementUtil.d(prepare, "id");
                        int nameEnIndex = SQLiteStatementUtil.d(prepare, "Name_en");
                        int diameterIndex = SQLiteStatementUtil.d(prepare, "Diameter");
                        int majorAxisIndex = SQLiteStatementUtil.d(prepare, "MajorAxis");
                        int orbitalPeriodIndex = SQLiteStatementUtil.d(prepare, "OrbitalPeriod");
                        int discoveryDateIndex = SQLiteStatementUtil.d(prepare, "DiscoveryDate");
                        int planetIdIndex = SQLiteStatementUtil.d(prepare, "PlanetID");
                        int imageResourceIndex = SQLiteStatementUtil.d(prepare, "ImageResource");
                        int magnitudeIndex = SQLiteStatementUtil.d(prepare, "Magnitude");
                        int nameDeIndex = SQLiteStatementUtil.d(prepare, "Name_de");
                        int nameEsIndex = SQLiteStatementUtil.d(prepare, "Name_es");
                        int nameFrIndex = SQLiteStatementUtil.d(prepare, "Name_fr");
                        int nameItIndex = SQLiteStatementUtil.d(prepare, "Name_it");
                        arrayList = new ArrayList();
                        while (prepare.step()) {
                            arrayList.add(new PhysicalParametersMoonsEntity((int) prepare.getLong(idIndex), prepare.getText(nameEnIndex), prepare.getDouble(diameterIndex), prepare.getDouble(majorAxisIndex), prepare.getDouble(orbitalPeriodIndex), (int) prepare.getLong(discoveryDateIndex), prepare.getText(planetIdIndex), prepare.getText(imageResourceIndex), prepare.getDouble(magnitudeIndex), prepare.getText(nameDeIndex), prepare.getText(nameEsIndex), prepare.getText(nameFrIndex), prepare.getText(nameItIndex)));
                        }
                    } finally {
                        prepare.close();
                    }
                    return arrayList;
                }
                case 13: {
                    SQLiteConnection it = (SQLiteConnection) p1;
                    PhysicalParametersSolarSystemDao_Impl.Companion companion = PhysicalParametersSolarSystemDao_Impl.companion;
                    it.getClass();
                    // Here the key column is named ID, not id, and it is read as text rather than
                    // as a number.
                    SQLiteStatement prepare = it.prepare("SELECT * FROM PhysicalParametersSolarSystem");
                    ArrayList arrayList;
                    try {
                        int idIndex = SQLiteStatementUtil.d(prepare, "ID");
                        int massIndex = SQLiteStatementUtil.d(prepare, "Mass");
                        int diameterIndex = SQLiteStatementUtil.d(prepare, "Diameter");
                        int densityIndex = SQLiteStatementUtil.d(prepare, "Density");
                        int gravityIndex = SQLiteStatementUtil.d(prepare, "Gravity");
                        int escapeVelocityIndex = SQLiteStatementUtil.d(prepare, "EscapeVelocity");
                        int rotationPeriodIndex = SQLiteStatementUtil.d(prepare, "RotationPeriod");
                        int lengthOfDayIndex = SQLiteStatementUtil.d(prepare, "LengthOfDay");
                        int majorAxisIndex = SQLiteStatementUtil.d(prepare, "MajorAxis");
                        int perihelionIndex = SQLiteStatementUtil.d(prepare, "Perihelion");
                        int aphelionIndex = SQLiteStatementUtil.d(prepare, "Aphelion");
                        int orbitalPeriodIndex = SQLiteStatementUtil.d(prepare, "OrbitalPeriod");
                        int orbitalVelocityIndex = SQLiteStatementUtil.d(prepare, "OrbitalVelocity");
                        int orbitalInclinationIndex = SQLiteStatementUtil.d(prepare, "OrbitalInclination");
                        int orbitalEccentricityIndex = SQLiteStatementUtil.d(prepare, "OrbitalEccentricity");
                        int axialTiltIndex = SQLiteStatementUtil.d(prepare, "AxialTilt");
                        int meanTemperatureIndex = SQLiteStatementUtil.d(prepare, "MeanTemperature");
                        int surfacePressureIndex = SQLiteStatementUtil.d(prepare, "SurfacePressure");
                        int numberOfMoonsIndex = SQLiteStatementUtil.d(prepare, "NumberOfMoons");
                        int ringSystemIndex = SQLiteStatementUtil.d(prepare, "RingSystem");
                        int magneticFieldIndex = SQLiteStatementUtil.d(prepare, "MagneticField");
                        int maxMagnitudeIndex = SQLiteStatementUtil.d(prepare, "MaxMagnitude");
                        int maxDiameterIndex = SQLiteStatementUtil.d(prepare, "MaxDiameter");
                        int discoveryDateIndex = SQLiteStatementUtil.d(prepare, "DiscoveryDate");
                        arrayList = new ArrayList();
                        while (prepare.step()) {
                            // NumberOfMoons, RingSystem, MagneticField and DiscoveryDate are
                            // narrowed from long to int. All other numeric columns are kept as
                            // double.
                            arrayList.add(new PhysicalParametersSolarSystemEntity(prepare.getText(idIndex), prepare.getDouble(massIndex), prepare.getDouble(diameterIndex), prepare.getDouble(densityIndex), prepare.getDouble(gravityIndex), prepare.getDouble(escapeVelocityIndex), prepare.getDouble(rotationPeriodIndex), prepare.getDouble(lengthOfDayIndex), prepare.getDouble(majorAxisIndex), prepare.getDouble(perihelionIndex), prepare.getDouble(aphelionIndex), prepare.getDouble(orbitalPeriodIndex), prepare.getDouble(orbitalVelocityIndex), prepare.getDouble(orbitalInclinationIndex), prepare.getDouble(orbitalEccentricityIndex), prepare.getDouble(axialTiltIndex), prepare.getDouble(meanTemperatureIndex), prepare.getDouble(surfacePressureIndex), (int) prepare.getLong(numberOfMoonsIndex), (int) prepare.getLong(ringSystemIndex), (int) prepare.getLong(magneticFieldIndex), prepare.getDouble(maxMagnitudeIndex), prepare.getDouble(maxDiameterIndex), (int) prepare.getLong(discoveryDateIndex)));
                        }
                    } finally {
                        // Closed in all cases, matching the moon queries.
                        prepare.close();
                    }
                    return arrayList;
                }
                case 14: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultFlags = PlanisphereAtmosphereSettingsDialogKt.defaultFlags;
                    // The fraction is scaled to a percentage before it is passed to MathKt.b.
                    return String.valueOf(MathKt.b(floatValue * 100.0f));
                }
                case 15: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultFlags = PlanisphereAtmosphereSettingsDialogKt.defaultFlags;
                    // Scaled by 10 and divided by 10.0f. The division is always floating point, so
                    // the string has float form, such as "2.5".
                    return String.valueOf(MathKt.b(floatValue * 10.0f) / 10.0f);
                }
                case 16: {
                    float floatValue = ((Float) p1).floatValue();
                    int defaultFlags = PlanisphereAtmosphereSettingsDialogKt.defaultFlags;
                    // The same pattern as above, with a factor of 100, to keep two decimal places
                    // in the string form.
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
                    // Maps a 0–255 value onto 0–100 and truncates it. For example, 255 gives 100,
                    // 127.5 gives 50 and 200 gives 78 (from 78.43).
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
                    // The cast truncates toward zero: 3.9 gives "3", -3.9 gives "-3", and NaN
                    // gives "0".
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
                    Object[] args = new Object[]{(Float) p1};
                    int defaultInt = PlanisphereSettingsBottomSheetKt.defaultInt;
                    // Formatting uses the default locale, so the decimal separator may be a comma.
                    // For example, 1.04 gives "1.0", or "1,0" in such a locale.
                    return String.format("%.1f", Arrays.copyOf(args, 1));
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception leave without a throws clause. The
        // caller's "throw" of the result never runs and only ends the path for the compiler.
        throw (T) thrown;
    }
}
