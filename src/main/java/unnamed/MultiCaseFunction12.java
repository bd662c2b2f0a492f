/*
 * Runs one of several one-argument functions, chosen by a case number, and every branch reads the
 * same float threshold that was captured at construction. The threshold means something different
 * in each branch: an upper or lower bound on DEC, an upper bound on magAbs, a distance cutoff for
 * tap results, a progress fraction, a value handed to a graphics layer, an anchor offset for a
 * drawer or a rail, or an x offset. Each of the three query branches prepares a statement on the
 * given SQLiteConnection, reads every row into entity objects and closes the statement in a
 * finally block. Any Throwable raised in a branch leaves invoke unchanged, checked exceptions
 * included.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.feature.apparentdiameters.presentation.components.ObjectGridKt;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.data.local.dao.CometDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.dao.MeteorShowerDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.skyviewopengl.CelestialObjectClickInfo;
import com.sollazo.mobileobservatorypro.skyviewopengl.CelestialObjectTapSelector;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPath;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class MultiCaseFunction12 implements Function1 {
    /**
     * Fixed per instance; 0 to 10 have their own branch, and every other value runs the default
     * rail-anchor branch, whose input must then be the internal DraggableAnchorsConfig.
     */
    public final int caseId;

    /**
     * Parameters come in the order threshold, then case id, which is the reverse of how the fields
     * are assigned.
     */
    public MultiCaseFunction12(float threshold, int i) {
        this.caseId = i;
        this.threshold = threshold;
    }

    /**
     * Kept as the exact float given; each branch converts it to double or int only where it is
     * used.
     */
    public final float threshold;

    @Override
    public Object invoke(Object input) {
        // The whole switch is wrapped, so any Throwable, including one thrown while closing a
        // statement, is passed on unchanged through sneakyThrow.
        try {
            switch (this.caseId) {
                case 10: {
                    View view = (View) input;
                    // If the view has no child with this id, the bar is left alone and Unit is
                    // still returned.
                    TextProgressBar progressBar = (TextProgressBar) view.findViewById(R.id.progressBarLong);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setIndeterminate(false);
                        // The fraction is clamped to 0..1, scaled by the bar's max and then
                        // rounded; with max 100, a threshold of 0.374 gives 37, 0.375 gives 38,
                        // and 1.5 is clamped to give 100.
                        progressBar.setProgress(MathKt.roundToInt(RangesKt.coerceIn(this.threshold, 0.0f, 1.0f) * (float) progressBar.getMax()));
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    float it = ((Float) input).floatValue();
                    double f2 = this.threshold;
                    // True only when threshold lies strictly between 0 and 1: 0.5 gives true, 0
                    // and 1 fail the contains check, 1.2 fails the range check, and NaN fails both
                    // comparisons, so the negated range test makes the result false.
                    return !(0.0d <= f2 && f2 <= 1.0d) || ArraysKt.contains(new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)}, Float.valueOf(this.threshold)) ? false : true;
                }
                case 8: {
                    ShaderHelper shaderHelper = (ShaderHelper) input;
                    float[] pathValues = OpenGLSkyPath.pathValues;
                    // Three values go to the shader helper under fixed names; only pathLabelSide
                    // varies, taken from threshold, while pathIndexStride is always 1.0 and
                    // anchorLabelAtTickEnd is the int 1.
                    shaderHelper.putFloat("pathLabelSide", this.threshold);
                    shaderHelper.putFloat("pathIndexStride", 1.0f);
                    shaderHelper.putInt("anchorLabelAtTickEnd", 1);
                    return Unit.INSTANCE;
                }
                case 7: {
                    GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) input;
                    List celestialObjects = ObjectGridKt.celestialObjects;
                    graphicsLayer.f(this.threshold);
                    graphicsLayer.l(this.threshold);
                    return Unit.INSTANCE;
                }
                case 6: {
                    float fraction = this.threshold;
                    GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) input;
                    float navigationItemDimension = NavigationItemKt.a;
                    // The value handed to d is 4·(fraction − 0.5)², which is 1 at fractions 0 and
                    // 1, 0 at 0.5, and 0.25 at either 0.25 or 0.75.
                    float centered = fraction - 0.5f;
                    graphicsLayer2.d(4.0f * centered * centered);
                    return Unit.INSTANCE;
                }
                case 5: {
                    DraggableAnchorsConfig anchorsConfig = (DraggableAnchorsConfig) input;
                    // Closed sits at threshold and Open at offset 0, so threshold sets how far the
                    // Closed resting position lies from Open.
                    anchorsConfig.at(DrawerValue.Closed, this.threshold);
                    anchorsConfig.at(DrawerValue.Open, 0.0f);
                    return Unit.INSTANCE;
                }
                case 4: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    MeteorShowerDao_Impl.Companion meteorShowerDaoCompanion = MeteorShowerDao_Impl.Companion;
                    // The ? placeholder is the only parameter; the < comparison leaves out a row
                    // whose DEC equals the bound, and in SQL a NULL DEC never satisfies the
                    // comparison.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM MeteorShowers WHERE DEC < ?");
                    // The float widens to double here, so a threshold of 0.1f is passed on as
                    // 0.10000000149011612 rather than 0.1.
                    double maxDeclination = this.threshold;
                    ArrayList<MeteorShowerEntity> meteorShowers;
                    try {
                        statement.F(maxDeclination, 1);
                        // Each of the sixteen column names is passed once to SQLiteStatementUtil.d
                        // before the first step, and the int results are reused for every row.
                        int idIndex = SQLiteStatementUtil.d(statement, "ID");
                        int nameEnIndex = SQLiteStatementUtil.d(statement, "Name_en");
                        int nameDeIndex = SQLiteStatementUtil.d(statement, "Name_de");
                        int nameEsIndex = SQLiteStatementUtil.d(statement, "Name_es");
                        int nameFrIndex = SQLiteStatementUtil.d(statement, "Name_fr");
                        int nameItIndex = SQLiteStatementUtil.d(statement, "Name_it");
                        int monthStartIndex = SQLiteStatementUtil.d(statement, "m_start");
                        int dayStartIndex = SQLiteStatementUtil.d(statement, "d_start");
                        int monthEndIndex = SQLiteStatementUtil.d(statement, "m_end");
                        int dayEndIndex = SQLiteStatementUtil.d(statement, "d_end");
                        int monthMaxIndex = SQLiteStatementUtil.d(statement, "m_max");
                        int dayMaxIndex = SQLiteStatementUtil.d(statement, "d_max");
                        int raIndex = SQLiteStatementUtil.d(statement, "RA");
                        int decIndex = SQLiteStatementUtil.d(statement, "DEC");
                        int velocityIndex = SQLiteStatementUtil.d(statement, "Velocity");
                        int zhrIndex = SQLiteStatementUtil.d(statement, "ZHR");
                        meteorShowers = new ArrayList<>();
                        // step is called until it returns false; with no matching rows the loop
                        // never runs and an empty list is returned, not null.
                        while (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            // Only the five name columns are checked with isNull; a SQL NULL in
                            // one of them becomes a Java null in the entity.
                            String nameEn = statement.isNull(nameEnIndex) ? null : statement.i2(nameEnIndex);
                            String nameDe = statement.isNull(nameDeIndex) ? null : statement.i2(nameDeIndex);
                            String nameEs = statement.isNull(nameEsIndex) ? null : statement.i2(nameEsIndex);
                            String nameFr = statement.isNull(nameFrIndex) ? null : statement.i2(nameFrIndex);
                            String nameIt = statement.isNull(nameItIndex) ? null : statement.i2(nameItIndex);
                            // Integer columns are read as long and narrowed with an int cast,
                            // which keeps the low 32 bits; values within int range come through
                            // unchanged.
                            int monthStart = (int) statement.getLong(monthStartIndex);
                            int dayStart = (int) statement.getLong(dayStartIndex);
                            int monthEnd = (int) statement.getLong(monthEndIndex);
                            int dayEnd = (int) statement.getLong(dayEndIndex);
                            int monthMax = (int) statement.getLong(monthMaxIndex);
                            int dayMax = (int) statement.getLong(dayMaxIndex);
                            double ra = statement.getDouble(raIndex);
                            double dec = statement.getDouble(decIndex);
                            double velocity = statement.getDouble(velocityIndex);
                            int zhr = (int) statement.getLong(zhrIndex);
                            meteorShowers.add(new MeteorShowerEntity(id, nameEn, nameDe, nameEs, nameFr, nameIt, monthStart, dayStart,
                                    monthEnd, dayEnd, monthMax, dayMax, ra, dec, velocity, zhr));
                        }
                    } finally {
                        // Closing in finally releases the statement whether the loop ends normally
                        // or throws; an exception then reaches the outer catch.
                        statement.close();
                    }
                    return meteorShowers;
                }
                case 3: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    MeteorShowerDao_Impl.Companion meteorShowerDaoCompanion = MeteorShowerDao_Impl.Companion;
                    // Mirrors case 4 with > in place of <, so a row whose DEC equals the threshold
                    // appears in neither list.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM MeteorShowers WHERE DEC > ?");
                    double minDeclination = this.threshold;
                    ArrayList<MeteorShowerEntity> meteorShowers;
                    try {
                        statement.F(minDeclination, 1);
                        int idIndex = SQLiteStatementUtil.d(statement, "ID");
                        int nameEnIndex = SQLiteStatementUtil.d(statement, "Name_en");
                        int nameDeIndex = SQLiteStatementUtil.d(statement, "Name_de");
                        int nameEsIndex = SQLiteStatementUtil.d(statement, "Name_es");
                        int nameFrIndex = SQLiteStatementUtil.d(statement, "Name_fr");
                        int nameItIndex = SQLiteStatementUtil.d(statement, "Name_it");
                        int monthStartIndex = SQLiteStatementUtil.d(statement, "m_start");
                        int dayStartIndex = SQLiteStatementUtil.d(statement, "d_start");
                        int monthEndIndex = SQLiteStatementUtil.d(statement, "m_end");
                        int dayEndIndex = SQLiteStatementUtil.d(statement, "d_end");
                        int monthMaxIndex = SQLiteStatementUtil.d(statement, "m_max");
                        int dayMaxIndex = SQLiteStatementUtil.d(statement, "d_max");
                        int raIndex = SQLiteStatementUtil.d(statement, "RA");
                        int decIndex = SQLiteStatementUtil.d(statement, "DEC");
                        int velocityIndex = SQLiteStatementUtil.d(statement, "Velocity");
                        int zhrIndex = SQLiteStatementUtil.d(statement, "ZHR");
                        meteorShowers = new ArrayList<>();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            String nameEn = statement.isNull(nameEnIndex) ? null : statement.i2(nameEnIndex);
                            String nameDe = statement.isNull(nameDeIndex) ? null : statement.i2(nameDeIndex);
                            String nameEs = statement.isNull(nameEsIndex) ? null : statement.i2(nameEsIndex);
                            String nameFr = statement.isNull(nameFrIndex) ? null : statement.i2(nameFrIndex);
                            String nameIt = statement.isNull(nameItIndex) ? null : statement.i2(nameItIndex);
                            int monthStart = (int) statement.getLong(monthStartIndex);
                            int dayStart = (int) statement.getLong(dayStartIndex);
                            int monthEnd = (int) statement.getLong(monthEndIndex);
                            int dayEnd = (int) statement.getLong(dayEndIndex);
                            int monthMax = (int) statement.getLong(monthMaxIndex);
                            int dayMax = (int) statement.getLong(dayMaxIndex);
                            double ra = statement.getDouble(raIndex);
                            double dec = statement.getDouble(decIndex);
                            double velocity = statement.getDouble(velocityIndex);
                            int zhr = (int) statement.getLong(zhrIndex);
                            meteorShowers.add(new MeteorShowerEntity(id, nameEn, nameDe, nameEs, nameFr, nameIt, monthStart, dayStart,
                                    monthEnd, dayEnd, monthMax, dayMax, ra, dec, velocity, zhr));
                        }
                    } finally {
                        statement.close();
                    }
                    return meteorShowers;
                }
                case 2: {
                    SQLiteConnection connection = (SQLiteConnection) input;
                    CometDao_Impl.Companion cometDaoCompanion = CometDao_Impl.Companion;
                    // Comet rows are filtered by magAbs strictly below the threshold, which is
                    // widened to double the same way as in the meteor queries.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM Comets WHERE magAbs < ?");
                    double maxMagnitude = this.threshold;
                    ArrayList<CometEntity> comets;
                    try {
                        statement.F(maxMagnitude, 1);
                        // Fifteen column names are passed to d once before stepping, one per
                        // CometEntity argument and in the same order the constructor receives
                        // them.
                        int idIndex = SQLiteStatementUtil.d(statement, "ID");
                        int designationIndex = SQLiteStatementUtil.d(statement, "Designation");
                        int nameIndex = SQLiteStatementUtil.d(statement, "Name");
                        int orbitTypeIndex = SQLiteStatementUtil.d(statement, "OrbitType");
                        int yearIndex = SQLiteStatementUtil.d(statement, "Year");
                        int monthIndex = SQLiteStatementUtil.d(statement, "Month");
                        int dayIndex = SQLiteStatementUtil.d(statement, "Day");
                        int m0Index = SQLiteStatementUtil.d(statement, "M0");
                        int perihelionIndex = SQLiteStatementUtil.d(statement, "Perihelion");
                        int nodeIndex = SQLiteStatementUtil.d(statement, "Node");
                        int inclIndex = SQLiteStatementUtil.d(statement, "Incl");
                        int eIndex = SQLiteStatementUtil.d(statement, "e");
                        int qIndex = SQLiteStatementUtil.d(statement, "q");
                        int magAbsIndex = SQLiteStatementUtil.d(statement, "magAbs");
                        int magSlopeIndex = SQLiteStatementUtil.d(statement, "magSlope");
                        comets = new ArrayList<>();
                        while (statement.step()) {
                            // Unlike the meteor names, the four text columns here, ID included,
                            // are read without an isNull check.
                            String id = statement.i2(idIndex);
                            String designation = statement.i2(designationIndex);
                            String name = statement.i2(nameIndex);
                            String orbitType = statement.i2(orbitTypeIndex);
                            int year = (int) statement.getLong(yearIndex);
                            int month = (int) statement.getLong(monthIndex);
                            // Day is read as a double while Year and Month are narrowed to int, so
                            // a fractional day is carried into the entity.
                            double day = statement.getDouble(dayIndex);
                            double m0 = statement.getDouble(m0Index);
                            double perihelion = statement.getDouble(perihelionIndex);
                            double node = statement.getDouble(nodeIndex);
                            double incl = statement.getDouble(inclIndex);
                            double e = statement.getDouble(eIndex);
                            double q = statement.getDouble(qIndex);
                            double magAbs = statement.getDouble(magAbsIndex);
                            double magSlope = statement.getDouble(magSlopeIndex);
                            comets.add(new CometEntity(id, designation, name, orbitType, year, month, day, m0, perihelion,
                                    node, incl, e, q, magAbs, magSlope));
                        }
                    } finally {
                        statement.close();
                    }
                    return comets;
                }
                case 1: {
                    CelestialObjectClickInfo it2 = (CelestialObjectClickInfo) input;
                    float f7 = CelestialObjectTapSelector.tapRadius;
                    // The comparison is strict: with a threshold of 20, a distance of 20 gives
                    // false and 20.5 gives true; the result is boxed as the Object return value.
                    return it2.distance > this.threshold;
                }
                case 0: {
                    Density density = (Density) input;
                    List infoLines = CelestialObjectInfoPopupKt.InfoLines;
                    // IntOffset packs x into the high 32 bits and y into the low 32, so shifting
                    // the truncated threshold left by 32 gives x = (int) threshold and y = 0; 12.7
                    // gives x 12, and −3.9 gives x −3 because the cast truncates toward zero and
                    // widening to long keeps the sign.
                    return new IntOffset((long) (int) this.threshold << 32);
                }
                default: {
                    androidx.compose.material3.internal.DraggableAnchorsConfig railAnchorsConfig = (androidx.compose.material3.internal.DraggableAnchorsConfig) input;
                    float railDimension = WideNavigationRailKt.a;
                    // Uses the same layout as case 5, but on the rail values and the internal
                    // anchors config: Collapsed at threshold, Expanded at 0. Every caseId above 10
                    // or below 0 comes here.
                    railAnchorsConfig.at(WideNavigationRailValue.Collapsed, this.threshold);
                    railAnchorsConfig.at(WideNavigationRailValue.Expanded, 0.0f);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword lets the compiler treat this
            // path as finished, and the caller sees the original Throwable rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail, and the object is thrown exactly
        // as it was caught.
        throw (T) thrown;
    }
}
