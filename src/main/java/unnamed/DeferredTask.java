/*
 * Bundles one of three deferred actions with a target object and two integers, and runs the action
 * when invoke receives its argument. Variant 0 builds a range path from a ParagraphInfo, shifts it
 * by the paragraph's top and hands it to Path.v with the target AndroidPath. Variant 1 sets shader
 * uniforms and may bind a texture. Any other variant reads a page of satellites from SQLite and
 * returns them as a list. The two ints mean different things in each variant: range ends, a label
 * index and texture id, or a row limit and offset.
 */
package unnamed;

import android.opengl.GLES20;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity;
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSSOAsStars;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeferredTask implements Function1 {
    public final Object target;
    public final int first;
    public final int second;
    public final int variant;

    /**
     * This constructor always builds variant 0, so the target is an AndroidPath. The four-argument
     * constructor below takes the variant from its last parameter.
     */
    public DeferredTask(AndroidPath androidPath, int i, int i2) {
        this.variant = 0;
        this.target = androidPath;
        this.first = i;
        this.second = i2;
    }

    /**
     * The target's type must match the variant: an OpenGLSSOAsStars for 1, and a SatelliteDao_Impl
     * for any value other than 0 and 1. A mismatch fails with ClassCastException in invoke.
     */
    public DeferredTask(Object obj, int i, int i2, int i3) {
        this.variant = i3;
        this.first = i;
        this.second = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        int i2 = this.second;
        int i3 = this.first;
        Object obj2 = this.target;
        switch (this.variant) {
            case 0:
                AndroidPath androidPath = (AndroidPath) obj2;
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                AndroidPath rangePath = paragraphInfo.a.p(paragraphInfo.d(i3), paragraphInfo.d(i2));
                // f becomes the y half of the packed offset. The raw bits of 0.0f are 0, so the
                // high 32 bits stay clear. Masking with 4294967295L stops a negative top's sign
                // extension from spilling into the x half.
                float f = paragraphInfo.f;
                Offset.Companion companion = Offset.Companion;
                // Packs (0, top) into an Offset value
                rangePath.j((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(f) & 4294967295L));
                Path.v(androidPath, rangePath);
                return unit2;
            case 1:
                int i4 = OpenGLSSOAsStars.CLASS_MARKER;
                ShaderHelper shaderHelper = (ShaderHelper) obj;
                shaderHelper.getClass();
                // The label index is written to the helper passed as the argument, while the
                // texture uniform below goes to the target's own helper, so the two writes can
                // reach different helpers.
                shaderHelper.putInt("hiddenLabelIndex", i3);
                // A texture id of 0 skips both the uniform and the binding. The uniform value 2
                // must name the same unit that glActiveTexture selects next: 33986 is GL_TEXTURE2,
                // and 3553 is GL_TEXTURE_2D.
                if (i2 != 0) {
                    ShaderHelper shaderHelper2 = ((OpenGLSSOAsStars) obj2).shaderHelper;
                    shaderHelper2.getClass();
                    shaderHelper2.putInt("u_skyBrightnessTexture", 2);
                    GLES20.glActiveTexture(33986);
                    GLES20.glBindTexture(3553, i2);
                }
                return unit2;
            default:
                SatelliteDao_Impl satelliteDao_Impl = (SatelliteDao_Impl) obj2;
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                SatelliteDao_Impl.Companion daoCompanion = SatelliteDao_Impl.Companion;
                sQLiteConnection.getClass();
                SQLiteStatement statement = sQLiteConnection.prepare("SELECT * FROM satellites LIMIT ? OFFSET ?");
                try {
                    // Positions 1 and 2 match the LIMIT and OFFSET placeholders in order. For
                    // example, first 20 and second 40 give at most 20 rows after skipping 40. The
                    // query has no ORDER BY, so which rows fall on a page is not fixed.
                    statement.D(1, i3);
                    statement.D(2, i2);
                    int noradIdIndex = SQLiteStatementUtil.d(statement, "noradId");
                    int nameIndex = SQLiteStatementUtil.d(statement, "name");
                    int line1Index = SQLiteStatementUtil.d(statement, "line1");
                    int line2Index = SQLiteStatementUtil.d(statement, "line2");
                    int typeIndex = SQLiteStatementUtil.d(statement, "satelliteType");
                    int epochYearIndex = SQLiteStatementUtil.d(statement, "epochYear");
                    int epochDayIndex = SQLiteStatementUtil.d(statement, "epochDay");
                    int lastUpdatedIndex = SQLiteStatementUtil.d(statement, "lastUpdated");
                    int magnitudeIndex = SQLiteStatementUtil.d(statement, "standard_magnitude");
                    ArrayList arrayList = new ArrayList();
                    // Each step builds one SatelliteEntity. noradId and epochYear are read as long
                    // and cast to int, so out-of-range values wrap, and the magnitude double is
                    // narrowed to float. An empty result returns an empty list.
                    while (statement.step()) {
                        int noradId = (int) statement.getLong(noradIdIndex);
                        String name = statement.i2(nameIndex);
                        String line1 = statement.i2(line1Index);
                        String line2 = statement.i2(line2Index);
                        String typeName = statement.i2(typeIndex);
                        // The stored type string goes through the DAO's converters to produce the
                        // satellite type value.
                        arrayList.add(new SatelliteEntity(noradId, name, line1, line2, satelliteDao_Impl.converters.toSatelliteType(typeName), (int) statement.getLong(epochYearIndex), statement.getDouble(epochDayIndex), statement.getLong(lastUpdatedIndex), (float) statement.getDouble(magnitudeIndex)));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
        }
    }
}
