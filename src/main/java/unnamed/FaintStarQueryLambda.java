/*
 * Serves two unrelated jobs, chosen by mode. Mode 0 runs a bounded query on a SQLiteConnection and
 * maps each row to a FaintStarEntity. Any other mode takes a TextFieldBuffer, walks code points
 * before and after two anchor offsets, and passes the two resulting ranges to
 * ImeEditCommand_androidKt.a. The same two int fields act as the query key and row limit in one
 * mode and as the before and after counts in the other. Every Throwable is rethrown unwrapped
 * through sneakyThrow.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.foundation.text.input.internal.PartialGapBuffer;
import androidx.compose.ui.text.TextRange;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FaintStarQueryLambda implements Function1 {
    /**
     * Selects the branch: 0 queries stars, and any other value edits text.
     */
    public final int mode;
    /**
     * In mode 0 this is the catalogue number bound to all three key placeholders. Otherwise it is
     * the count of code points to take before the anchor.
     */
    public final int starId;
    /**
     * In mode 0 this is the SQL LIMIT. Otherwise it is the count of code points to take after the
     * anchor.
     */
    public final int limit;

    /**
     * Parameters arrive as (starId, limit, mode), which differs from the field order, so callers
     * must pass mode last.
     */
    public FaintStarQueryLambda(int starId, int limit, int mode) {
        this.mode = mode;
        this.starId = starId;
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any exception, checked or not, is rethrown as is rather than wrapped, so callers see the
        // original type.
        try {
            int mode = this.mode;
            int limit = this.limit;
            int starId = this.starId;
            switch (mode) {
                case 0:
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    FaintStarDao_Impl.Companion companion = FaintStarDao_Impl.Companion;
                    // getClass on a null connection throws NullPointerException here, before
                    // prepare is reached.
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM stars WHERE\n        HD = ? OR HIP = ? OR HR = ?\n        ORDER BY Vmag LIMIT ?");
                    // One value is bound to HD, HIP and HR, so a row matches if any of the three
                    // equals starId. Rows come back ordered by Vmag, and at most limit rows are
                    // returned.
                    long key = (long) starId;
                    try {
                        statement.bindLong(1, key);
                        statement.bindLong(2, key);
                        statement.bindLong(3, key);
                        statement.bindLong(4, (long) limit);
                        // Each column is looked up by name once, before stepping. The results are
                        // then reused for every row, so the row loop never depends on column order
                        // in the SELECT.
                        int idColumn = SQLiteStatementUtil.d(statement, "ID");
                        int hipColumn = SQLiteStatementUtil.d(statement, "HIP");
                        int hdColumn = SQLiteStatementUtil.d(statement, "HD");
                        int hrColumn = SQLiteStatementUtil.d(statement, "HR");
                        int tychoColumn = SQLiteStatementUtil.d(statement, "TYCHO");
                        int nameColumn = SQLiteStatementUtil.d(statement, "Name");
                        int radVelColumn = SQLiteStatementUtil.d(statement, "RadVel");
                        int vmagColumn = SQLiteStatementUtil.d(statement, "Vmag");
                        int specTypeColumn = SQLiteStatementUtil.d(statement, "SpecType");
                        int colorIndexColumn = SQLiteStatementUtil.d(statement, "ColorIndex");
                        int raColumn = SQLiteStatementUtil.d(statement, "RA");
                        int decColumn = SQLiteStatementUtil.d(statement, "Dec");
                        int raPmColumn = SQLiteStatementUtil.d(statement, "RA_PM");
                        int decPmColumn = SQLiteStatementUtil.d(statement, "Dec_PM");
                        int flamNoColumn = SQLiteStatementUtil.d(statement, "FlamNo");
                        int constellationColumn = SQLiteStatementUtil.d(statement, "Constellation");
                        int compsColumn = SQLiteStatementUtil.d(statement, "Comps");
                        int varColumn = SQLiteStatementUtil.d(statement, "Var");
                        int varMinColumn = SQLiteStatementUtil.d(statement, "VarMin");
                        int varMaxColumn = SQLiteStatementUtil.d(statement, "VarMax");
                        int parallaxColumn = SQLiteStatementUtil.d(statement, "Parallax");
                        int errorParallaxColumn = SQLiteStatementUtil.d(statement, "errorParallax");
                        int greekLetterColumn = SQLiteStatementUtil.d(statement, "GreekLetter");
                        int greekLetterNoColumn = SQLiteStatementUtil.d(statement, "GreekLetterNo");
                        int mapNameColumn = SQLiteStatementUtil.d(statement, "MapName");
                        int specIndexColumn = SQLiteStatementUtil.d(statement, "SpecIndex");
                        int icoIndexColumn = SQLiteStatementUtil.d(statement, "IcoIndex");
                        int tableNameColumn = SQLiteStatementUtil.d(statement, "TableName");
                        ArrayList stars = new ArrayList();
                        // Each step yields one row. If nothing matches, the loop never runs and an
                        // empty list is returned.
                        while (statement.step()) {
                            // ID, Vmag, RA and Dec are read without an isNull check, so the
                            // mapping treats them as always present. Every other column turns SQL
                            // NULL into a Java null.
                            int id = (int) statement.getLong(idColumn);
                            // Integer columns are read as long and narrowed with an int cast,
                            // which keeps only the low 32 bits. Real columns are read as double
                            // and narrowed to float.
                            Integer hip = statement.isNull(hipColumn) ? null : Integer.valueOf((int) statement.getLong(hipColumn));
                            Integer hd = statement.isNull(hdColumn) ? null : Integer.valueOf((int) statement.getLong(hdColumn));
                            Integer hr = statement.isNull(hrColumn) ? null : Integer.valueOf((int) statement.getLong(hrColumn));
                            String tycho = statement.isNull(tychoColumn) ? null : statement.i2(tychoColumn);
                            String name = statement.isNull(nameColumn) ? null : statement.i2(nameColumn);
                            Float radVel = statement.isNull(radVelColumn) ? null : Float.valueOf((float) statement.getDouble(radVelColumn));
                            float vmag = (float) statement.getDouble(vmagColumn);
                            String specType = statement.isNull(specTypeColumn) ? null : statement.i2(specTypeColumn);
                            Float colorIndex = statement.isNull(colorIndexColumn) ? null : Float.valueOf((float) statement.getDouble(colorIndexColumn));
                            float ra = (float) statement.getDouble(raColumn);
                            float dec = (float) statement.getDouble(decColumn);
                            Float raPm = statement.isNull(raPmColumn) ? null : Float.valueOf((float) statement.getDouble(raPmColumn));
                            Float decPm = statement.isNull(decPmColumn) ? null : Float.valueOf((float) statement.getDouble(decPmColumn));
                            Integer flamNo = statement.isNull(flamNoColumn) ? null : Integer.valueOf((int) statement.getLong(flamNoColumn));
                            String constellation = statement.isNull(constellationColumn) ? null : statement.i2(constellationColumn);
                            String comps = statement.isNull(compsColumn) ? null : statement.i2(compsColumn);
                            String variable = statement.isNull(varColumn) ? null : statement.i2(varColumn);
                            Float varMin = statement.isNull(varMinColumn) ? null : Float.valueOf((float) statement.getDouble(varMinColumn));
                            Float varMax = statement.isNull(varMaxColumn) ? null : Float.valueOf((float) statement.getDouble(varMaxColumn));
                            Float parallax = statement.isNull(parallaxColumn) ? null : Float.valueOf((float) statement.getDouble(parallaxColumn));
                            Float errorParallax = statement.isNull(errorParallaxColumn) ? null : Float.valueOf((float) statement.getDouble(errorParallaxColumn));
                            String greekLetter = statement.isNull(greekLetterColumn) ? null : statement.i2(greekLetterColumn);
                            String greekLetterNo = statement.isNull(greekLetterNoColumn) ? null : statement.i2(greekLetterNoColumn);
                            String mapName = statement.isNull(mapNameColumn) ? null : statement.i2(mapNameColumn);
                            Integer specIndex = statement.isNull(specIndexColumn) ? null : Integer.valueOf((int) statement.getLong(specIndexColumn));
                            Integer icoIndex = statement.isNull(icoIndexColumn) ? null : Integer.valueOf((int) statement.getLong(icoIndexColumn));
                            stars.add(new FaintStarEntity(id, hip, hd, hr, tycho, name, radVel, vmag, specType, colorIndex, ra, dec, raPm, decPm, flamNo, constellation, comps, variable, varMin, varMax, parallax, errorParallax, greekLetter, greekLetterNo, mapName, specIndex, icoIndex, statement.isNull(tableNameColumn) ? null : statement.i2(tableNameColumn)));
                        }
                        return stars;
                    } finally {
                        // Runs whether the loop finishes, returns, or throws, so the prepared
                        // statement is closed on every path out of mode 0.
                        statement.close();
                    }
                default:
                    TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
                    // The counts are checked before walking. With a negative count, the matching
                    // loop below does not run at all.
                    if (starId < 0 || limit < 0) {
                        InlineClassHelperKt.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + starId + " and " + limit + " respectively.");
                    }
                    // Walks back from TextRange.g(selection), counting chars. A high/low surrogate
                    // pair adds 2 and any other char adds 1, and the total is clamped at the
                    // anchor. Example: anchor 4, chars 2 and 3 a surrogate pair, starId 2. Step
                    // one gives 2, and step two checks ordinary chars 0 and 1, giving 3. With
                    // anchor 1 and starId 3, the first step sees 1 <= 1 and stops at 1.
                    int lengthBefore = 0;
                    for (int count = 0; count < starId; count++) {
                        int next = lengthBefore + 1;
                        long selection = textFieldBuffer.r;
                        PartialGapBuffer text = textFieldBuffer.p;
                        if (TextRange.g(selection) <= next) {
                            lengthBefore = TextRange.g(textFieldBuffer.r);
                            break;
                        }
                        // A surrogate pair counts as one code point
                        lengthBefore = Character.isHighSurrogate(text.charAt((TextRange.g(textFieldBuffer.r) - next) - 1)) && Character.isLowSurrogate(text.charAt(TextRange.g(textFieldBuffer.r) - next)) ? lengthBefore + 2 : next;
                    }
                    // Mirrors the backward walk from TextRange.f(selection), stopping at
                    // text.length(). Example: anchor 0, length 3, chars 0 and 1 a surrogate pair,
                    // limit 1. Since 0 + 1 < 3, the pair is found and lengthAfter becomes 2.
                    int lengthAfter = 0;
                    for (int count = 0; count < limit; count++) {
                        int next = lengthAfter + 1;
                        long selection = textFieldBuffer.r;
                        PartialGapBuffer text = textFieldBuffer.p;
                        if (TextRange.f(selection) + next >= text.length()) {
                            lengthAfter = text.length() - TextRange.f(textFieldBuffer.r);
                            break;
                        }
                        lengthAfter = Character.isHighSurrogate(text.charAt((TextRange.f(textFieldBuffer.r) + next) + (-1))) && Character.isLowSurrogate(text.charAt(TextRange.f(textFieldBuffer.r) + next)) ? lengthAfter + 2 : next;
                    }
                    // The after-anchor range is passed first, then the before-anchor range. Each
                    // call rereads its offsets from textFieldBuffer.r rather than using values
                    // cached earlier.
                    ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.f(textFieldBuffer.r), TextRange.f(textFieldBuffer.r) + lengthAfter);
                    ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.g(textFieldBuffer.r) - lengthBefore, TextRange.g(textFieldBuffer.r));
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Throws th as is. The unchecked cast to T is erased, so checked exceptions pass without being
     * declared. The RuntimeException return type only lets callers write throw sneakyThrow(th),
     * because this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
