/*
 * Packs nine SQLite operations and one text-buffer edit into a single Function1 whose invoke
 * branches on taskId. The input argument is cast separately in each branch. Every branch except
 * case 3 treats it as a SQLiteConnection: it prepares one SQL statement, binds query and limit
 * into it, steps it and closes it in a finally block. Case 3 treats it as a TextFieldBuffer
 * instead. The three final fields, set once by either constructor, are the only state, and their
 * meaning depends on taskId. Searches return an ArrayList of entities, the single lookup returns
 * one object or null, and writes return Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.sollazo.mobileobservatorypro.data.local.dao.CometDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.dao.InterstellarObjectsDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.InterstellarObjectEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao_Impl;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Being a Function1, an instance can be passed wherever a one-argument Kotlin lambda is expected.
 * Because all three fields are final, every call on the same instance runs the same operation with
 * the same arguments against whatever input it is given.
 */
public final class DatabaseTask implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 8 pick specific operations, and every other value,
     * including negatives, falls into the default workspec update.
     */
    public final int taskId;
    /**
     * Numeric argument whose role depends on taskId. It is the LIMIT row cap in cases 0, 1, 4 and
     * 5, the value written to a column in cases 2 and 8, the generation number in cases 6 and 7
     * and the default branch, and a cursor offset in case 3. It is widened to long for binding, so
     * any int binds unchanged.
     */
    public final int limit;
    /**
     * Text argument bound into every SQL branch, either as search text or as a row key. Case 3
     * passes it to the buffer edit, and its length also enters the cursor arithmetic there, so a
     * null value would throw NullPointerException at query.length().
     */
    public final String query;

    /**
     * Takes limit before query, while the other constructor takes query first. Because an int and
     * a String can never be confused, each argument lands in its matching field under either
     * overload, and both constructors store the same three values.
     */
    public DatabaseTask(int limit, String query, int taskId) {
        this.taskId = taskId;
        this.limit = limit;
        this.query = query;
    }

    /**
     * Gives the same result as the other constructor, only with the parameters in a different
     * order. It lets (String, int, int) call shapes build an instance as well as (int, String,
     * int) ones.
     */
    public DatabaseTask(String query, int limit, int taskId) {
        this.taskId = taskId;
        this.query = query;
        this.limit = limit;
    }

    /**
     * Runs the operation chosen by taskId against input and returns its result. Each SQL statement
     * is prepared fresh on every call, so nothing is cached between invocations. Exceptions from
     * prepare, binding or step reach the caller only after the statement's finally block has
     * closed it.
     */
    @Override
    public final Object invoke(Object input) {
        SQLiteConnection connection;
        String query;
        switch (this.taskId) {
            case 0:
                // Throws ClassCastException if input is not a SQLiteConnection; the same holds in
                // every SQL branch below.
                connection = (SQLiteConnection) input;
                CometDao_Impl.Companion companion = CometDao_Impl.Companion;
                // Prefix search over Comets. A row matches when ID, Name or Designation starts
                // with query, or when Name contains a '/' directly followed by query; for example,
                // query 'Hal' matches a name like '1P/Halley' through the third pattern. SQLite's
                // LIKE ignores ASCII case by default, and a '%' or '_' inside query acts as a
                // wildcard because query is bound as is. The ORDER BY terms are 0-or-1 comparison
                // results sorted in SQLite's default ascending order: exact name equality first,
                // then name prefix match.
                SQLiteStatement statement = connection.prepare("SELECT * FROM " + "Comets WHERE ID LIKE ? || '%' OR NAME LIKE ? || '%' OR NAME LIKE '%/' || ? || '%' OR Designation LIKE ? || '%' ORDER BY Name = ?, Name LIKE ? || '%' LIMIT ?");
                try {
                    query = this.query;
                    // The same query text fills all six text placeholders in the order they appear
                    // in the SQL. Any change to the statement text needs these bind indexes
                    // renumbered to match.
                    statement.bindText(1, query);
                    statement.bindText(2, query);
                    statement.bindText(3, query);
                    statement.bindText(4, query);
                    statement.bindText(5, query);
                    statement.bindText(6, query);
                    // In SQLite, a negative LIMIT removes the upper bound and zero returns no
                    // rows.
                    statement.bindLong(7, (long) this.limit);
                    // Column positions are resolved once by name, before the loop.
                    // getColumnIndexOrThrow throws when a name is absent from the result set, so a
                    // schema that lacks one of these columns fails before any row is read.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ID");
                    int _columnIndexOfDesignation = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Designation");
                    int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Name");
                    int _columnIndexOfOrbitType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "OrbitType");
                    int _columnIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Year");
                    int _columnIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Month");
                    int _columnIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Day");
                    int _columnIndexOfM0 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "M0");
                    int _columnIndexOfPerihelion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Perihelion");
                    int _columnIndexOfNode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Node");
                    int _columnIndexOfIncl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Incl");
                    int _columnIndexOfE = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "e");
                    int _columnIndexOfQ = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "q");
                    int _columnIndexOfMagAbs = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "magAbs");
                    int _columnIndexOfMagSlope = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "magSlope");
                    // Collects one entity per row, in the order the SQL returned them.
                    ArrayList result = new ArrayList();
                    // step() advances to the next row and returns false after the last one, so a
                    // search with no matches yields an empty list rather than null.
                    while (statement.step()) {
                        // Comet columns are read with no isNull checks. Under SQLite's column
                        // conversions, a NULL numeric value reads as 0 or 0.0 here.
                        String _tmpId = statement.getText(_columnIndexOfId);
                        String _tmpDesignation = statement.getText(_columnIndexOfDesignation);
                        String _tmpName = statement.getText(_columnIndexOfName);
                        String _tmpOrbitType = statement.getText(_columnIndexOfOrbitType);
                        // Year and Month are read as long and narrowed by an int cast, which keeps
                        // only the low 32 bits.
                        int _tmpYear = (int) statement.getLong(_columnIndexOfYear);
                        int _tmpMonth = (int) statement.getLong(_columnIndexOfMonth);
                        double _tmpDay = statement.getDouble(_columnIndexOfDay);
                        double _tmpM0 = statement.getDouble(_columnIndexOfM0);
                        double _tmpPerihelion = statement.getDouble(_columnIndexOfPerihelion);
                        double _tmpNode = statement.getDouble(_columnIndexOfNode);
                        double _tmpIncl = statement.getDouble(_columnIndexOfIncl);
                        double _tmpE = statement.getDouble(_columnIndexOfE);
                        double _tmpQ = statement.getDouble(_columnIndexOfQ);
                        double _tmpMagAbs = statement.getDouble(_columnIndexOfMagAbs);
                        double _tmpMagSlope = statement.getDouble(_columnIndexOfMagSlope);
                        // The arguments follow the column order read above. Most of them are
                        // doubles, so a reordering of CometEntity's parameters would still compile
                        // while assigning values to the wrong fields.
                        result.add(new CometEntity(_tmpId, _tmpDesignation, _tmpName, _tmpOrbitType, _tmpYear, _tmpMonth, _tmpDay, _tmpM0, _tmpPerihelion, _tmpNode, _tmpIncl, _tmpE, _tmpQ, _tmpMagAbs, _tmpMagSlope));
                    }
                    return result;
                } finally {
                    // Closes the statement on every exit path: the return above, and any exception
                    // thrown during binding, column lookup or stepping.
                    statement.close();
                }
            case 1:
                connection = (SQLiteConnection) input;
                FaintStarDao_Impl.Companion companion2 = FaintStarDao_Impl.Companion;
                // Matches Name or MapName with plain LIKE and no appended '%'. A row therefore
                // matches only when the whole column equals query apart from ASCII case, unless
                // query itself carries wildcards. Results are sorted by Vmag ascending and capped
                // by limit, and the embedded newlines and spaces are only whitespace to SQL.
                SQLiteStatement statement2 = connection.prepare("SELECT * FROM stars WHERE\n        Name LIKE ? OR MapName LIKE ?\n        ORDER BY Vmag LIMIT ?");
                try {
                    query = this.query;
                    // Two text binds for the two LIKE placeholders, then the row cap in slot 3.
                    statement2.bindText(1, query);
                    statement2.bindText(2, query);
                    statement2.bindLong(3, (long) this.limit);
                    // Twenty-eight column indexes are resolved by name before stepping, one for
                    // each FaintStarEntity constructor argument.
                    int _columnIndexOfId2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "ID");
                    int _columnIndexOfHip = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "HIP");
                    int _columnIndexOfHd = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "HD");
                    int _columnIndexOfHr = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "HR");
                    int _columnIndexOfTycho = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "TYCHO");
                    int _columnIndexOfName2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "Name");
                    int _columnIndexOfRadVel = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "RadVel");
                    int _columnIndexOfVmag = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "Vmag");
                    int _columnIndexOfSpecType = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "SpecType");
                    int _columnIndexOfColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "ColorIndex");
                    int _columnIndexOfRa = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "RA");
                    int _columnIndexOfDec = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "Dec");
                    int _columnIndexOfRaPm = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "RA_PM");
                    int _columnIndexOfDecPm = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "Dec_PM");
                    int _columnIndexOfFlamNo = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "FlamNo");
                    int _columnIndexOfConstellation = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "Constellation");
                    int _columnIndexOfComps = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "Comps");
                    int _columnIndexOfVar = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "Var");
                    int _columnIndexOfVarMin = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "VarMin");
                    int _columnIndexOfVarMax = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "VarMax");
                    int _columnIndexOfParallax = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "Parallax");
                    int _columnIndexOfErrorParallax = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "errorParallax");
                    int _columnIndexOfGreekLetter = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "GreekLetter");
                    int _columnIndexOfGreekLetterNo = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "GreekLetterNo");
                    int _columnIndexOfMapName = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "MapName");
                    int _columnIndexOfSpecIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "SpecIndex");
                    int _columnIndexOfIcoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "IcoIndex");
                    int _columnIndexOfTableName = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "TableName");
                    ArrayList result2 = new ArrayList();
                    while (statement2.step()) {
                        // ID, Vmag, RA and Dec are read without isNull and so are treated as
                        // always present. Every other star column is checked first, so that SQL
                        // NULL becomes a Java null in a boxed Integer, Float or String instead of
                        // a 0.
                        int _tmpId2 = (int) statement2.getLong(_columnIndexOfId2);
                        // The isNull check has to come before getLong, because getLong on a NULL
                        // column returns 0 and the entity could then not tell a missing value from
                        // a real zero.
                        Integer __tmpHip;
                        if (statement2.isNull(_columnIndexOfHip)) {
                            __tmpHip = null;
                        } else {
                            __tmpHip = Integer.valueOf((int) statement2.getLong(_columnIndexOfHip));
                        }
                        Integer _tmpHip = __tmpHip;
                        Integer __tmpHd;
                        if (statement2.isNull(_columnIndexOfHd)) {
                            __tmpHd = null;
                        } else {
                            __tmpHd = Integer.valueOf((int) statement2.getLong(_columnIndexOfHd));
                        }
                        Integer _tmpHd = __tmpHd;
                        Integer __tmpHr;
                        if (statement2.isNull(_columnIndexOfHr)) {
                            __tmpHr = null;
                        } else {
                            __tmpHr = Integer.valueOf((int) statement2.getLong(_columnIndexOfHr));
                        }
                        Integer _tmpHr = __tmpHr;
                        String __tmpTycho;
                        if (statement2.isNull(_columnIndexOfTycho)) {
                            __tmpTycho = null;
                        } else {
                            __tmpTycho = statement2.getText(_columnIndexOfTycho);
                        }
                        String _tmpTycho = __tmpTycho;
                        String _tmpName2 = statement2.isNull(_columnIndexOfName2) ? null : statement2.getText(_columnIndexOfName2);
                        Float __tmpRadVel;
                        if (statement2.isNull(_columnIndexOfRadVel)) {
                            __tmpRadVel = null;
                        } else {
                            // The (float) cast narrows the stored double to about seven
                            // significant decimal digits; for example, 12.3456789012 becomes
                            // roughly 12.345679.
                            __tmpRadVel = Float.valueOf((float) statement2.getDouble(_columnIndexOfRadVel));
                        }
                        Float _tmpRadVel = __tmpRadVel;
                        // Read as a primitive float with no null check, so a NULL Vmag would
                        // arrive as 0.0f.
                        float _tmpVmag = (float) statement2.getDouble(_columnIndexOfVmag);
                        String _tmpSpecType = statement2.isNull(_columnIndexOfSpecType) ? null : statement2.getText(_columnIndexOfSpecType);
                        Float __tmpColorIndex;
                        if (statement2.isNull(_columnIndexOfColorIndex)) {
                            __tmpColorIndex = null;
                        } else {
                            __tmpColorIndex = Float.valueOf((float) statement2.getDouble(_columnIndexOfColorIndex));
                        }
                        Float _tmpColorIndex = __tmpColorIndex;
                        float _tmpRa = (float) statement2.getDouble(_columnIndexOfRa);
                        float _tmpDec = (float) statement2.getDouble(_columnIndexOfDec);
                        Float __tmpRaPm;
                        if (statement2.isNull(_columnIndexOfRaPm)) {
                            __tmpRaPm = null;
                        } else {
                            __tmpRaPm = Float.valueOf((float) statement2.getDouble(_columnIndexOfRaPm));
                        }
                        Float _tmpRaPm = __tmpRaPm;
                        Float __tmpDecPm;
                        if (statement2.isNull(_columnIndexOfDecPm)) {
                            __tmpDecPm = null;
                        } else {
                            __tmpDecPm = Float.valueOf((float) statement2.getDouble(_columnIndexOfDecPm));
                        }
                        Float _tmpDecPm = __tmpDecPm;
                        Integer __tmpFlamNo;
                        if (statement2.isNull(_columnIndexOfFlamNo)) {
                            __tmpFlamNo = null;
                        } else {
                            __tmpFlamNo = Integer.valueOf((int) statement2.getLong(_columnIndexOfFlamNo));
                        }
                        Integer _tmpFlamNo = __tmpFlamNo;
                        String _tmpConstellation = statement2.isNull(_columnIndexOfConstellation) ? null : statement2.getText(_columnIndexOfConstellation);
                        String _tmpComps = statement2.isNull(_columnIndexOfComps) ? null : statement2.getText(_columnIndexOfComps);
                        String _tmpVar = statement2.isNull(_columnIndexOfVar) ? null : statement2.getText(_columnIndexOfVar);
                        Float __tmpVarMin;
                        if (statement2.isNull(_columnIndexOfVarMin)) {
                            __tmpVarMin = null;
                        } else {
                            __tmpVarMin = Float.valueOf((float) statement2.getDouble(_columnIndexOfVarMin));
                        }
                        Float _tmpVarMin = __tmpVarMin;
                        Float __tmpVarMax;
                        if (statement2.isNull(_columnIndexOfVarMax)) {
                            __tmpVarMax = null;
                        } else {
                            __tmpVarMax = Float.valueOf((float) statement2.getDouble(_columnIndexOfVarMax));
                        }
                        Float _tmpVarMax = __tmpVarMax;
                        Float __tmpParallax;
                        if (statement2.isNull(_columnIndexOfParallax)) {
                            __tmpParallax = null;
                        } else {
                            __tmpParallax = Float.valueOf((float) statement2.getDouble(_columnIndexOfParallax));
                        }
                        Float _tmpParallax = __tmpParallax;
                        Float __tmpErrorParallax;
                        if (statement2.isNull(_columnIndexOfErrorParallax)) {
                            __tmpErrorParallax = null;
                        } else {
                            __tmpErrorParallax = Float.valueOf((float) statement2.getDouble(_columnIndexOfErrorParallax));
                        }
                        Float _tmpErrorParallax = __tmpErrorParallax;
                        String _tmpGreekLetter = statement2.isNull(_columnIndexOfGreekLetter) ? null : statement2.getText(_columnIndexOfGreekLetter);
                        String _tmpGreekLetterNo = statement2.isNull(_columnIndexOfGreekLetterNo) ? null : statement2.getText(_columnIndexOfGreekLetterNo);
                        String _tmpMapName = statement2.isNull(_columnIndexOfMapName) ? null : statement2.getText(_columnIndexOfMapName);
                        Integer __tmpSpecIndex;
                        if (statement2.isNull(_columnIndexOfSpecIndex)) {
                            __tmpSpecIndex = null;
                        } else {
                            __tmpSpecIndex = Integer.valueOf((int) statement2.getLong(_columnIndexOfSpecIndex));
                        }
                        Integer _tmpSpecIndex = __tmpSpecIndex;
                        Integer __tmpIcoIndex;
                        if (statement2.isNull(_columnIndexOfIcoIndex)) {
                            __tmpIcoIndex = null;
                        } else {
                            __tmpIcoIndex = Integer.valueOf((int) statement2.getLong(_columnIndexOfIcoIndex));
                        }
                        Integer _tmpIcoIndex = __tmpIcoIndex;
                        String _tmpTableName = statement2.isNull(_columnIndexOfTableName) ? null : statement2.getText(_columnIndexOfTableName);
                        // The 28 arguments follow the column order above. Several neighbours share
                        // a type, such as the Float run from VarMin through errorParallax, so a
                        // reordering in FaintStarEntity would compile and assign values to the
                        // wrong fields.
                        result2.add(new FaintStarEntity(_tmpId2, _tmpHip, _tmpHd, _tmpHr, _tmpTycho, _tmpName2, _tmpRadVel, _tmpVmag, _tmpSpecType, _tmpColorIndex, _tmpRa, _tmpDec, _tmpRaPm, _tmpDecPm, _tmpFlamNo, _tmpConstellation, _tmpComps, _tmpVar, _tmpVarMin, _tmpVarMax, _tmpParallax, _tmpErrorParallax, _tmpGreekLetter, _tmpGreekLetterNo, _tmpMapName, _tmpSpecIndex, _tmpIcoIndex, _tmpTableName));
                    }
                    // Rows arrive already sorted and capped by SQL, and the list keeps that order;
                    // it is empty, not null, when nothing matches.
                    return result2;
                } finally {
                    statement2.close();
                }
            case 2:
                connection = (SQLiteConnection) input;
                FavoriteEventDao_Impl.Companion companion3 = FavoriteEventDao_Impl.Companion;
                // Sets notificationLeadTimeMinutes to limit for the favorite event whose eventKey
                // equals query. The string concatenation only assembles a constant SQL text.
                SQLiteStatement statement3 = connection.prepare("UPDATE favorite_events SET " + "notificationLeadTimeMinutes" + " = ? WHERE " + "eventKey" + " = ?");
                try {
                    // The bind order matches the placeholder order: slot 1 is the SET value and
                    // slot 2 is the WHERE key.
                    statement3.bindLong(1, (long) this.limit);
                    statement3.bindText(2, this.query);
                    // A single step() executes the UPDATE and reads no rows. A key that matches no
                    // row changes nothing and raises no error.
                    statement3.step();
                    return Unit.INSTANCE;
                } finally {
                    statement3.close();
                }
            case 3:
                // Works on a text buffer rather than a database, so limit serves here as a
                // relative cursor offset, not a row cap. The code passes query with two indexes to
                // ImeEditCommand_androidKt.b. It then hands j a collapsed range at the computed
                // position.
                TextFieldBuffer $this$edit = (TextFieldBuffer) input;
                TextRange range = $this$edit.s;
                if (range != null) {
                    // The long read here is split into two ints. The shift takes the high 32 bits
                    // and the mask takes the low 32 bits; for example, (3L << 32) | 7 yields 3 and
                    // 7.
                    long j = range.a;
                    ImeEditCommand_androidKt.b($this$edit, (int) (j >> 32), (int) (j & 4294967295L), this.query);
                } else {
                    // Used when s is null: both indexes come from r, through TextRange.g and
                    // TextRange.f.
                    ImeEditCommand_androidKt.b($this$edit, TextRange.g($this$edit.r), TextRange.f($this$edit.r), this.query);
                }
                // Read after the call to b, so it reflects r as it stands after that call, not as
                // it was before.
                int oldCursor = TextRange.g($this$edit.r);
                // For limit > 0 the target is oldCursor + limit - 1; otherwise it is oldCursor +
                // limit - query.length(). For example, oldCursor 10 with limit 2 gives 11, while
                // oldCursor 10 with limit 0 and a 4-character query gives 6. coerceIn then clamps
                // the result to 0 through the length of p, so -3 becomes 0 and any value past the
                // end becomes that length.
                int newCursor = RangesKt.coerceIn(this.limit > 0 ? (oldCursor + this.limit) - 1 : (oldCursor + this.limit) - this.query.length(), 0, $this$edit.p.length());
                // A TextRange whose start and end are equal is collapsed, so j receives a single
                // position rather than a span.
                $this$edit.j(TextRangeKt.TextRange(newCursor, newCursor));
                return Unit.INSTANCE;
            case 4:
                connection = (SQLiteConnection) input;
                InterstellarObjectsDao_Impl.Companion companion4 = InterstellarObjectsDao_Impl.Companion;
                // Prefix search over InterstellarObjects on ID or Name, ordered by the same two
                // 0-or-1 terms as the comet search. It makes four text binds, then binds the row
                // cap in slot 5.
                SQLiteStatement statement4 = connection.prepare("SELECT * FROM InterstellarObjects WHERE ID LIKE ? || '%' OR Name LIKE ? || '%' ORDER BY Name = ?, Name LIKE ? || '%' LIMIT ?");
                try {
                    query = this.query;
                    statement4.bindText(1, query);
                    statement4.bindText(2, query);
                    statement4.bindText(3, query);
                    statement4.bindText(4, query);
                    statement4.bindLong(5, (long) this.limit);
                    // Unlike the Comets columns, every column here except ID is checked with
                    // isNull. Each numeric value is boxed into a Double, so a NULL stays null
                    // instead of becoming 0.0.
                    int _columnIndexOfId3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "ID");
                    int _columnIndexOfH = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "H");
                    int _columnIndexOfG = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "G");
                    int _columnIndexOfEpoch = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "Epoch");
                    int _columnIndexOfM02 = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "M0");
                    int _columnIndexOfPerihelion2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "Perihelion");
                    int _columnIndexOfNode2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "Node");
                    int _columnIndexOfIncl2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "Incl");
                    int _columnIndexOfE2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "e");
                    int _columnIndexOfN = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "n");
                    int _columnIndexOfA = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "a");
                    int _columnIndexOfName3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement4, "Name");
                    ArrayList result3 = new ArrayList();
                    while (statement4.step()) {
                        // ID is the only column read without a null check, so it is treated as
                        // always present.
                        String _tmpId3 = statement4.getText(_columnIndexOfId3);
                        Double __tmpH;
                        if (statement4.isNull(_columnIndexOfH)) {
                            __tmpH = null;
                        } else {
                            __tmpH = Double.valueOf(statement4.getDouble(_columnIndexOfH));
                        }
                        Double _tmpH = __tmpH;
                        Double __tmpG;
                        if (statement4.isNull(_columnIndexOfG)) {
                            __tmpG = null;
                        } else {
                            __tmpG = Double.valueOf(statement4.getDouble(_columnIndexOfG));
                        }
                        Double _tmpG = __tmpG;
                        Double __tmpEpoch;
                        if (statement4.isNull(_columnIndexOfEpoch)) {
                            __tmpEpoch = null;
                        } else {
                            __tmpEpoch = Double.valueOf(statement4.getDouble(_columnIndexOfEpoch));
                        }
                        Double _tmpEpoch = __tmpEpoch;
                        Double __tmpM0;
                        if (statement4.isNull(_columnIndexOfM02)) {
                            __tmpM0 = null;
                        } else {
                            __tmpM0 = Double.valueOf(statement4.getDouble(_columnIndexOfM02));
                        }
                        Double _tmpM0 = __tmpM0;
                        Double __tmpPerihelion;
                        if (statement4.isNull(_columnIndexOfPerihelion2)) {
                            __tmpPerihelion = null;
                        } else {
                            __tmpPerihelion = Double.valueOf(statement4.getDouble(_columnIndexOfPerihelion2));
                        }
                        Double _tmpPerihelion = __tmpPerihelion;
                        Double __tmpNode;
                        if (statement4.isNull(_columnIndexOfNode2)) {
                            __tmpNode = null;
                        } else {
                            __tmpNode = Double.valueOf(statement4.getDouble(_columnIndexOfNode2));
                        }
                        Double _tmpNode = __tmpNode;
                        Double __tmpIncl;
                        if (statement4.isNull(_columnIndexOfIncl2)) {
                            __tmpIncl = null;
                        } else {
                            __tmpIncl = Double.valueOf(statement4.getDouble(_columnIndexOfIncl2));
                        }
                        Double _tmpIncl = __tmpIncl;
                        Double __tmpE2;
                        if (statement4.isNull(_columnIndexOfE2)) {
                            __tmpE2 = null;
                        } else {
                            __tmpE2 = Double.valueOf(statement4.getDouble(_columnIndexOfE2));
                        }
                        Double _tmpE2 = __tmpE2;
                        Double __tmpN;
                        if (statement4.isNull(_columnIndexOfN)) {
                            __tmpN = null;
                        } else {
                            __tmpN = Double.valueOf(statement4.getDouble(_columnIndexOfN));
                        }
                        Double _tmpN = __tmpN;
                        Double __tmpA;
                        if (statement4.isNull(_columnIndexOfA)) {
                            __tmpA = null;
                        } else {
                            __tmpA = Double.valueOf(statement4.getDouble(_columnIndexOfA));
                        }
                        Double _tmpA = __tmpA;
                        String _tmpName3 = statement4.isNull(_columnIndexOfName3) ? null : statement4.getText(_columnIndexOfName3);
                        // Twelve arguments in column order, ten of them Doubles. The order must
                        // match InterstellarObjectEntity's parameters exactly, because a swap
                        // among the Doubles would still compile.
                        result3.add(new InterstellarObjectEntity(_tmpId3, _tmpH, _tmpG, _tmpEpoch, _tmpM0, _tmpPerihelion, _tmpNode, _tmpIncl, _tmpE2, _tmpN, _tmpA, _tmpName3));
                    }
                    // The list is empty, not null, when nothing matches.
                    return result3;
                } finally {
                    statement4.close();
                }
            case 5:
                connection = (SQLiteConnection) input;
                MinorPlanetDao_Impl.Companion companion5 = MinorPlanetDao_Impl.Companion;
                // Has the same search shape, binds and column set as case 4, but runs over
                // MinorPlanets and builds MinorPlanetEntity rows instead.
                SQLiteStatement statement5 = connection.prepare("SELECT * FROM MinorPlanets " + "WHERE ID LIKE ? || '%' OR Name LIKE ? || '%' ORDER BY Name = ?, Name LIKE ? || '%' LIMIT ?");
                try {
                    query = this.query;
                    statement5.bindText(1, query);
                    statement5.bindText(2, query);
                    statement5.bindText(3, query);
                    statement5.bindText(4, query);
                    statement5.bindLong(5, (long) this.limit);
                    int _columnIndexOfId4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "ID");
                    int _columnIndexOfH2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "H");
                    int _columnIndexOfG2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "G");
                    int _columnIndexOfEpoch2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "Epoch");
                    int _columnIndexOfM03 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "M0");
                    int _columnIndexOfPerihelion3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "Perihelion");
                    int _columnIndexOfNode3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "Node");
                    int _columnIndexOfIncl3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "Incl");
                    int _columnIndexOfE3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "e");
                    int _columnIndexOfN2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "n");
                    int _columnIndexOfA2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "a");
                    int _columnIndexOfName4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement5, "Name");
                    ArrayList result4 = new ArrayList();
                    while (statement5.step()) {
                        // As in case 4, only ID skips the isNull check.
                        String _tmpId4 = statement5.getText(_columnIndexOfId4);
                        Double __tmpH2;
                        if (statement5.isNull(_columnIndexOfH2)) {
                            __tmpH2 = null;
                        } else {
                            __tmpH2 = Double.valueOf(statement5.getDouble(_columnIndexOfH2));
                        }
                        Double _tmpH2 = __tmpH2;
                        Double __tmpG2;
                        if (statement5.isNull(_columnIndexOfG2)) {
                            __tmpG2 = null;
                        } else {
                            __tmpG2 = Double.valueOf(statement5.getDouble(_columnIndexOfG2));
                        }
                        Double _tmpG2 = __tmpG2;
                        Double __tmpEpoch2;
                        if (statement5.isNull(_columnIndexOfEpoch2)) {
                            __tmpEpoch2 = null;
                        } else {
                            __tmpEpoch2 = Double.valueOf(statement5.getDouble(_columnIndexOfEpoch2));
                        }
                        Double _tmpEpoch2 = __tmpEpoch2;
                        Double __tmpM02;
                        if (statement5.isNull(_columnIndexOfM03)) {
                            __tmpM02 = null;
                        } else {
                            __tmpM02 = Double.valueOf(statement5.getDouble(_columnIndexOfM03));
                        }
                        Double _tmpM02 = __tmpM02;
                        Double __tmpPerihelion2;
                        if (statement5.isNull(_columnIndexOfPerihelion3)) {
                            __tmpPerihelion2 = null;
                        } else {
                            __tmpPerihelion2 = Double.valueOf(statement5.getDouble(_columnIndexOfPerihelion3));
                        }
                        Double _tmpPerihelion2 = __tmpPerihelion2;
                        Double __tmpNode2;
                        if (statement5.isNull(_columnIndexOfNode3)) {
                            __tmpNode2 = null;
                        } else {
                            __tmpNode2 = Double.valueOf(statement5.getDouble(_columnIndexOfNode3));
                        }
                        Double _tmpNode2 = __tmpNode2;
                        Double __tmpIncl2;
                        if (statement5.isNull(_columnIndexOfIncl3)) {
                            __tmpIncl2 = null;
                        } else {
                            __tmpIncl2 = Double.valueOf(statement5.getDouble(_columnIndexOfIncl3));
                        }
                        Double _tmpIncl2 = __tmpIncl2;
                        Double __tmpE3;
                        if (statement5.isNull(_columnIndexOfE3)) {
                            __tmpE3 = null;
                        } else {
                            __tmpE3 = Double.valueOf(statement5.getDouble(_columnIndexOfE3));
                        }
                        Double _tmpE3 = __tmpE3;
                        Double __tmpN2;
                        if (statement5.isNull(_columnIndexOfN2)) {
                            __tmpN2 = null;
                        } else {
                            __tmpN2 = Double.valueOf(statement5.getDouble(_columnIndexOfN2));
                        }
                        Double _tmpN2 = __tmpN2;
                        Double __tmpA2;
                        if (statement5.isNull(_columnIndexOfA2)) {
                            __tmpA2 = null;
                        } else {
                            __tmpA2 = Double.valueOf(statement5.getDouble(_columnIndexOfA2));
                        }
                        Double _tmpA2 = __tmpA2;
                        String _tmpName4 = statement5.isNull(_columnIndexOfName4) ? null : statement5.getText(_columnIndexOfName4);
                        // Built with the same argument order as the InterstellarObjectEntity call
                        // in case 4.
                        result4.add(new MinorPlanetEntity(_tmpId4, _tmpH2, _tmpG2, _tmpEpoch2, _tmpM02, _tmpPerihelion2, _tmpNode2, _tmpIncl2, _tmpE3, _tmpN2, _tmpA2, _tmpName4));
                    }
                    // The list is empty, not null, when nothing matches.
                    return result4;
                } finally {
                    statement5.close();
                }
            case 6:
                connection = (SQLiteConnection) input;
                SystemIdInfoDao_Impl.Companion companion6 = SystemIdInfoDao_Impl.Companion;
                // Deletes the SystemIdInfo row for one work_spec_id and generation; query supplies
                // the id text and limit the generation.
                SQLiteStatement statement6 = connection.prepare("DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?");
                try {
                    statement6.bindText(1, this.query);
                    statement6.bindLong(2, (long) this.limit);
                    // step() runs the DELETE once. Zero matching rows is not an error, and the
                    // branch still returns Unit.
                    statement6.step();
                    return Unit.INSTANCE;
                } finally {
                    statement6.close();
                }
            case 7:
                connection = (SQLiteConnection) input;
                SystemIdInfoDao_Impl.Companion companion7 = SystemIdInfoDao_Impl.Companion;
                // Looks up the SystemIdInfo row whose work_spec_id equals query and whose
                // generation equals limit.
                SQLiteStatement stmt = connection.prepare("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
                try {
                    stmt.bindText(1, this.query);
                    stmt.bindLong(2, (long) this.limit);
                    // All three column indexes are resolved before stepping, so a missing column
                    // throws even when no row matches.
                    int columnIndexOf = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "work_spec_id");
                    int columnIndexOf2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "generation");
                    int columnIndexOf3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "system_id");
                    // Starts as null, so a lookup that finds no row returns null instead of
                    // throwing.
                    SystemIdInfo systemIdInfo = null;
                    // step() is called at most once, so only the first matching row is read and
                    // any further rows are ignored.
                    if (stmt.step()) {
                        // Both integer columns are narrowed from long to int by a cast that keeps
                        // the low 32 bits.
                        systemIdInfo = new SystemIdInfo(stmt.getText(columnIndexOf), (int) stmt.getLong(columnIndexOf2), (int) stmt.getLong(columnIndexOf3));
                    }
                    return systemIdInfo;
                } finally {
                    stmt.close();
                }
            case 8:
                connection = (SQLiteConnection) input;
                WorkSpecDao_Impl.Companion companion8 = WorkSpecDao_Impl.Companion;
                // Sets stop_reason to limit for the workspec row whose id equals query.
                SQLiteStatement statement7 = connection.prepare("UPDATE workspec SET stop_reason=? WHERE id=?");
                try {
                    // Slot 1 is the SET value and slot 2 the WHERE id, following placeholder
                    // order.
                    statement7.bindLong(1, (long) this.limit);
                    statement7.bindText(2, this.query);
                    statement7.step();
                    return Unit.INSTANCE;
                } finally {
                    statement7.close();
                }
            default:
                connection = (SQLiteConnection) input;
                WorkSpecDao_Impl.Companion companion9 = WorkSpecDao_Impl.Companion;
                // Reached for every taskId not listed above. It sets next_schedule_time_override
                // to 9223372036854775807, which is Long.MAX_VALUE, on the workspec row whose id
                // equals query. The update applies only when
                // next_schedule_time_override_generation equals limit, so a different generation
                // leaves the row unchanged.
                SQLiteStatement statement8 = connection.prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)");
                try {
                    // Bind order follows the WHERE clause: the id text first, then the generation.
                    statement8.bindText(1, this.query);
                    statement8.bindLong(2, (long) this.limit);
                    statement8.step();
                    return Unit.INSTANCE;
                } finally {
                    statement8.close();
                }
        }
    }
}
