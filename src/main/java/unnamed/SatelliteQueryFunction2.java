/*
 * Runs one of four fixed read queries on the satellites table through the SQLiteConnection passed
 * to invoke, chosen by kind: all rows, one row named exactly 'ISS (ZARYA)', up to five rows whose
 * name contains ISS, or one row whose noradId is 25544. Each query prepares a statement, resolves
 * its column positions by name, builds a SatelliteEntity for each row using the DAO's converters
 * for the type column, and closes the statement in a finally block. The list queries return an
 * ArrayList, which is empty when nothing matches, while the single-row queries return null when no
 * row matches.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SatelliteQueryFunction2 implements Function1 {
    /**
     * 0 gives all satellites, 1 the exact-name lookup, 2 the name-contains search, and any other
     * value the noradId lookup.
     */
    public final int kind;
    /**
     * Only its converters field is used, to turn the stored satelliteType text into a value for
     * SatelliteEntity.
     */
    public final SatelliteDao_Impl dao;

    public SatelliteQueryFunction2(SatelliteDao_Impl satelliteDao_Impl, int kind) {
        this.kind = kind;
        this.dao = satelliteDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SatelliteDao_Impl satelliteDao_Impl = this.dao;
        // The argument must be a SQLiteConnection, or the cast throws ClassCastException before
        // any query is prepared.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                SatelliteDao_Impl.Companion companion = SatelliteDao_Impl.Companion;
                // getClass on a null connection throws NullPointerException, so a missing
                // connection fails before prepare is called.
                connection.getClass();
                SQLiteStatement statement = connection.prepare("SELECT * FROM satellites");
                try {
                    // Column positions are looked up once per query, before stepping, and reused
                    // for every row; this mapping depends on the selected columns having these
                    // exact names.
                    int noradIdColumn = SQLiteStatementUtil.d(statement, "noradId");
                    int nameColumn = SQLiteStatementUtil.d(statement, "name");
                    int line1Column = SQLiteStatementUtil.d(statement, "line1");
                    int line2Column = SQLiteStatementUtil.d(statement, "line2");
                    int typeColumn = SQLiteStatementUtil.d(statement, "satelliteType");
                    int epochYearColumn = SQLiteStatementUtil.d(statement, "epochYear");
                    int epochDayColumn = SQLiteStatementUtil.d(statement, "epochDay");
                    int lastUpdatedColumn = SQLiteStatementUtil.d(statement, "lastUpdated");
                    int magnitudeColumn = SQLiteStatementUtil.d(statement, "standard_magnitude");
                    ArrayList arrayList = new ArrayList();
                    // Each call to step advances one row; an empty table ends the loop at once and
                    // returns an empty list, not null.
                    while (statement.step()) {
                        // noradId and epochYear are read as long values and narrowed to int, so
                        // out-of-range values wrap (4294967297 becomes 1); standard_magnitude is
                        // read as a double and narrowed to float, so extra precision is lost.
                        arrayList.add(new SatelliteEntity((int) statement.getLong(noradIdColumn), statement.i2(nameColumn), statement.i2(line1Column), statement.i2(line2Column), satelliteDao_Impl.converters.toSatelliteType(statement.i2(typeColumn)), (int) statement.getLong(epochYearColumn), statement.getDouble(epochDayColumn), statement.getLong(lastUpdatedColumn), (float) statement.getDouble(magnitudeColumn)));
                    }
                    return arrayList;
                } finally {
                    // Runs on both the normal return and any exception thrown while mapping rows,
                    // so the statement is released in every outcome.
                    statement.close();
                }
            case 1:
                SatelliteDao_Impl.Companion companion2 = SatelliteDao_Impl.Companion;
                connection.getClass();
                // Text comparison with = in SQLite is case-sensitive by default, so only this
                // exact spelling matches; with LIMIT 1 and no ORDER BY, the query does not fix
                // which row is returned when several share the name.
                SQLiteStatement statement2 = connection.prepare("SELECT * FROM satellites WHERE name = 'ISS (ZARYA)' LIMIT 1");
                try {
                    int noradIdColumn2 = SQLiteStatementUtil.d(statement2, "noradId");
                    int nameColumn2 = SQLiteStatementUtil.d(statement2, "name");
                    int line1Column2 = SQLiteStatementUtil.d(statement2, "line1");
                    int line2Column2 = SQLiteStatementUtil.d(statement2, "line2");
                    int typeColumn2 = SQLiteStatementUtil.d(statement2, "satelliteType");
                    int epochYearColumn2 = SQLiteStatementUtil.d(statement2, "epochYear");
                    int epochDayColumn2 = SQLiteStatementUtil.d(statement2, "epochDay");
                    int lastUpdatedColumn2 = SQLiteStatementUtil.d(statement2, "lastUpdated");
                    int magnitudeColumn2 = SQLiteStatementUtil.d(statement2, "standard_magnitude");
                    SatelliteEntity satelliteEntity = null;
                    // A single step reads at most one row; when nothing matches, the initial null
                    // is returned.
                    if (statement2.step()) {
                        satelliteEntity = new SatelliteEntity((int) statement2.getLong(noradIdColumn2), statement2.i2(nameColumn2), statement2.i2(line1Column2), statement2.i2(line2Column2), satelliteDao_Impl.converters.toSatelliteType(statement2.i2(typeColumn2)), (int) statement2.getLong(epochYearColumn2), statement2.getDouble(epochDayColumn2), statement2.getLong(lastUpdatedColumn2), (float) statement2.getDouble(magnitudeColumn2));
                    }
                    return satelliteEntity;
                } finally {
                    statement2.close();
                }
            case 2:
                SatelliteDao_Impl.Companion companion3 = SatelliteDao_Impl.Companion;
                connection.getClass();
                // SQLite's LIKE ignores ASCII case by default, so lowercase names containing "iss"
                // also match; with no ORDER BY, the query does not fix which five of more matches
                // are returned.
                SQLiteStatement statement3 = connection.prepare("SELECT * FROM satellites WHERE name LIKE '%ISS%' LIMIT 5");
                try {
                    int noradIdColumn3 = SQLiteStatementUtil.d(statement3, "noradId");
                    int nameColumn3 = SQLiteStatementUtil.d(statement3, "name");
                    int line1Column3 = SQLiteStatementUtil.d(statement3, "line1");
                    int line2Column3 = SQLiteStatementUtil.d(statement3, "line2");
                    int typeColumn3 = SQLiteStatementUtil.d(statement3, "satelliteType");
                    int epochYearColumn3 = SQLiteStatementUtil.d(statement3, "epochYear");
                    int epochDayColumn3 = SQLiteStatementUtil.d(statement3, "epochDay");
                    int lastUpdatedColumn3 = SQLiteStatementUtil.d(statement3, "lastUpdated");
                    int magnitudeColumn3 = SQLiteStatementUtil.d(statement3, "standard_magnitude");
                    ArrayList arrayList2 = new ArrayList();
                    while (statement3.step()) {
                        arrayList2.add(new SatelliteEntity((int) statement3.getLong(noradIdColumn3), statement3.i2(nameColumn3), statement3.i2(line1Column3), statement3.i2(line2Column3), satelliteDao_Impl.converters.toSatelliteType(statement3.i2(typeColumn3)), (int) statement3.getLong(epochYearColumn3), statement3.getDouble(epochDayColumn3), statement3.getLong(lastUpdatedColumn3), (float) statement3.getDouble(magnitudeColumn3)));
                    }
                    return arrayList2;
                } finally {
                    statement3.close();
                }
            default:
                SatelliteDao_Impl.Companion companion4 = SatelliteDao_Impl.Companion;
                connection.getClass();
                // Matches on the numeric noradId literal rather than the name, so renaming the row
                // does not affect this lookup.
                SQLiteStatement statement4 = connection.prepare("SELECT * FROM satellites WHERE noradId = 25544 LIMIT 1");
                try {
                    int noradIdColumn4 = SQLiteStatementUtil.d(statement4, "noradId");
                    int nameColumn4 = SQLiteStatementUtil.d(statement4, "name");
                    int line1Column4 = SQLiteStatementUtil.d(statement4, "line1");
                    int line2Column4 = SQLiteStatementUtil.d(statement4, "line2");
                    int typeColumn4 = SQLiteStatementUtil.d(statement4, "satelliteType");
                    int epochYearColumn4 = SQLiteStatementUtil.d(statement4, "epochYear");
                    int epochDayColumn4 = SQLiteStatementUtil.d(statement4, "epochDay");
                    int lastUpdatedColumn4 = SQLiteStatementUtil.d(statement4, "lastUpdated");
                    int magnitudeColumn4 = SQLiteStatementUtil.d(statement4, "standard_magnitude");
                    SatelliteEntity satelliteEntity2 = null;
                    // Same single-row mapping as case 1; a missing row yields null rather than an
                    // exception.
                    if (statement4.step()) {
                        satelliteEntity2 = new SatelliteEntity((int) statement4.getLong(noradIdColumn4), statement4.i2(nameColumn4), statement4.i2(line1Column4), statement4.i2(line2Column4), satelliteDao_Impl.converters.toSatelliteType(statement4.i2(typeColumn4)), (int) statement4.getLong(epochYearColumn4), statement4.getDouble(epochDayColumn4), statement4.getLong(lastUpdatedColumn4), (float) statement4.getDouble(magnitudeColumn4));
                    }
                    return satelliteEntity2;
                } finally {
                    statement4.close();
                }
        }
    }
}
