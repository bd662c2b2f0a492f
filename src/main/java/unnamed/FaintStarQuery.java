/*
 * Runs one parameterised SQL query on the SQLiteConnection passed to invoke and turns each result
 * row into a FaintStarEntity, returned in an ArrayList. The constructor fixes the SQL text, the
 * int list bound first, the offset after which the two float bounds and the row limit sit, and the
 * limit itself. invoke then binds all values, looks up every column position by name, maps the
 * rows one by one and closes the statement in a finally block.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FaintStarQuery implements Function1 {
    /**
     * Passed unchanged as the query text; the positions bound in invoke run from 1 up to argOffset
     * + 3.
     */
    public final String querySql;
    /**
     * Raw list whose elements are cast to Number and narrowed with intValue, so a non-Number
     * element throws ClassCastException; an empty list binds nothing before the bounds.
     */
    public final List bindArgs;
    /**
     * Count of positions before the two bounds and the limit: with three ids and argOffset 3, the
     * ids take positions 1 to 3, minValue 4, maxValue 5 and limit 6.
     */
    public final int argOffset;
    public final float minValue;
    public final float maxValue;
    public final int limit;

    public FaintStarQuery(String querySql, List bindArgs, int argOffset, float minValue, float maxValue, int limit) {
        this.querySql = querySql;
        this.bindArgs = bindArgs;
        this.argOffset = argOffset;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        FaintStarDao_Impl.Companion companion = FaintStarDao_Impl.companion;
        SQLiteStatement opened = connection.S2(this.querySql);
        try {
            // Bind the id list first, then the range bounds and the row limit after it
            Iterator iterator = this.bindArgs.iterator();
            // Positions start at 1, as SQLite parameter numbering does.
            int index = 1;
            while (iterator.hasNext()) {
                opened.D(index, ((Number) iterator.next()).intValue());
                index++;
            }
            // Here the float value comes before the position, the reverse of the int calls. The
            // bounds are placed relative to argOffset, not to index, so if argOffset differs from
            // the list size the positions leave a gap or overlap the ids.
            opened.F(this.minValue, this.argOffset + 1);
            opened.F(this.maxValue, this.argOffset + 2);
            opened.D(this.argOffset + 3, this.limit);
            // Each column position is looked up by name once, before the row loop, and reused for
            // every row.
            int idIndex = SQLiteStatementUtil.d(opened, "ID");
            int hipIndex = SQLiteStatementUtil.d(opened, "HIP");
            int hdIndex = SQLiteStatementUtil.d(opened, "HD");
            int hrIndex = SQLiteStatementUtil.d(opened, "HR");
            int tychoIndex = SQLiteStatementUtil.d(opened, "TYCHO");
            int nameIndex = SQLiteStatementUtil.d(opened, "Name");
            int radVelIndex = SQLiteStatementUtil.d(opened, "RadVel");
            int vmagIndex = SQLiteStatementUtil.d(opened, "Vmag");
            int specTypeIndex = SQLiteStatementUtil.d(opened, "SpecType");
            int colorIndexIndex = SQLiteStatementUtil.d(opened, "ColorIndex");
            int raIndex = SQLiteStatementUtil.d(opened, "RA");
            int decIndex = SQLiteStatementUtil.d(opened, "Dec");
            int raPmIndex = SQLiteStatementUtil.d(opened, "RA_PM");
            int decPmIndex = SQLiteStatementUtil.d(opened, "Dec_PM");
            int flamNoIndex = SQLiteStatementUtil.d(opened, "FlamNo");
            int constellationIndex = SQLiteStatementUtil.d(opened, "Constellation");
            int compsIndex = SQLiteStatementUtil.d(opened, "Comps");
            int varIndex = SQLiteStatementUtil.d(opened, "Var");
            int varMinIndex = SQLiteStatementUtil.d(opened, "VarMin");
            int varMaxIndex = SQLiteStatementUtil.d(opened, "VarMax");
            int parallaxIndex = SQLiteStatementUtil.d(opened, "Parallax");
            int errorParallaxIndex = SQLiteStatementUtil.d(opened, "errorParallax");
            int greekLetterIndex = SQLiteStatementUtil.d(opened, "GreekLetter");
            int greekLetterNoIndex = SQLiteStatementUtil.d(opened, "GreekLetterNo");
            int mapNameIndex = SQLiteStatementUtil.d(opened, "MapName");
            int specIndexIndex = SQLiteStatementUtil.d(opened, "SpecIndex");
            int icoIndexIndex = SQLiteStatementUtil.d(opened, "IcoIndex");
            int tableNameIndex = SQLiteStatementUtil.d(opened, "TableName");
            ArrayList stars = new ArrayList();
            // Each time K2 returns true one entity is added; if the first call returns false the
            // result is an empty list.
            while (opened.K2()) {
                // ID, Vmag, RA and Dec are read without a null check into primitives; every other
                // column yields null when its stored value is null. Integer columns go through
                // getLong and a cast to int, which keeps only the low 32 bits.
                int id = (int) opened.getLong(idIndex);
                Integer hip = opened.isNull(hipIndex) ? null : Integer.valueOf((int) opened.getLong(hipIndex));
                Integer hd = opened.isNull(hdIndex) ? null : Integer.valueOf((int) opened.getLong(hdIndex));
                Integer hr = opened.isNull(hrIndex) ? null : Integer.valueOf((int) opened.getLong(hrIndex));
                String tycho = opened.isNull(tychoIndex) ? null : opened.i2(tychoIndex);
                String name = opened.isNull(nameIndex) ? null : opened.i2(nameIndex);
                // Real columns come back as double and are narrowed to float, which can lose
                // precision.
                Float radVel = opened.isNull(radVelIndex) ? null : Float.valueOf((float) opened.getDouble(radVelIndex));
                float vmag = (float) opened.getDouble(vmagIndex);
                String specType = opened.isNull(specTypeIndex) ? null : opened.i2(specTypeIndex);
                Float colorIndex = opened.isNull(colorIndexIndex) ? null : Float.valueOf((float) opened.getDouble(colorIndexIndex));
                float ra = (float) opened.getDouble(raIndex);
                float dec = (float) opened.getDouble(decIndex);
                Float raPm = opened.isNull(raPmIndex) ? null : Float.valueOf((float) opened.getDouble(raPmIndex));
                Float decPm = opened.isNull(decPmIndex) ? null : Float.valueOf((float) opened.getDouble(decPmIndex));
                Integer flamNo = opened.isNull(flamNoIndex) ? null : Integer.valueOf((int) opened.getLong(flamNoIndex));
                String constellation = opened.isNull(constellationIndex) ? null : opened.i2(constellationIndex);
                String comps = opened.isNull(compsIndex) ? null : opened.i2(compsIndex);
                String variability = opened.isNull(varIndex) ? null : opened.i2(varIndex);
                Float varMin = opened.isNull(varMinIndex) ? null : Float.valueOf((float) opened.getDouble(varMinIndex));
                Float varMax = opened.isNull(varMaxIndex) ? null : Float.valueOf((float) opened.getDouble(varMaxIndex));
                Float parallax = opened.isNull(parallaxIndex) ? null : Float.valueOf((float) opened.getDouble(parallaxIndex));
                Float errorParallax = opened.isNull(errorParallaxIndex) ? null : Float.valueOf((float) opened.getDouble(errorParallaxIndex));
                String greekLetter = opened.isNull(greekLetterIndex) ? null : opened.i2(greekLetterIndex);
                String greekLetterNo = opened.isNull(greekLetterNoIndex) ? null : opened.i2(greekLetterNoIndex);
                String mapName = opened.isNull(mapNameIndex) ? null : opened.i2(mapNameIndex);
                Integer specIndex = opened.isNull(specIndexIndex) ? null : Integer.valueOf((int) opened.getLong(specIndexIndex));
                Integer icoIndex = opened.isNull(icoIndexIndex) ? null : Integer.valueOf((int) opened.getLong(icoIndexIndex));
                // TableName is read inline as the 28th and last constructor argument, with the
                // same null check as the other text columns.
                stars.add(new FaintStarEntity(id, hip, hd, hr, tycho, name, radVel, vmag, specType, colorIndex, ra, dec, raPm, decPm, flamNo, constellation, comps, variability, varMin, varMax, parallax, errorParallax, greekLetter, greekLetterNo, mapName, specIndex, icoIndex, opened.isNull(tableNameIndex) ? null : opened.i2(tableNameIndex)));
            }
            return stars;
        } finally {
            // The statement is closed on the normal return and on any exception thrown while
            // binding or reading rows.
            opened.close();
        }
    }
}
