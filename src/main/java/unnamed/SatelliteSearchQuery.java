/*
 * Runs a name search against the satellites table on a given SQLiteConnection and turns every
 * returned row into a SatelliteEntity in a list. The caseIndex picks the query: 0 keeps only names
 * starting with STARLINK that also contain the search term, and any other value matches the term
 * anywhere in the name. Both branches pass the term with position 1 and compute one int per column
 * name before the row loop. The satelliteType column goes through dao.converters.toSatelliteType.
 * The statement is closed in a finally block whether reading succeeds or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SatelliteSearchQuery implements Function1 {
    /**
     * 0 selects the Starlink-only query; any other value selects the unrestricted name search.
     */
    public final int caseIndex;
    public final String searchTerm;
    public final SatelliteDao_Impl dao;

    public SatelliteSearchQuery(String searchTerm, SatelliteDao_Impl dao, int caseIndex) {
        this.caseIndex = caseIndex;
        this.searchTerm = searchTerm;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int caseIndex = this.caseIndex;
        String searchTerm = this.searchTerm;
        SatelliteDao_Impl dao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) argument;
        switch (caseIndex) {
            case 0: {
                SatelliteDao_Impl.Companion companion = SatelliteDao_Impl.Companion;
                connection.getClass();
                // The term is wrapped in % wildcards inside the SQL. A term of "42" matches
                // "STARLINK-4211", while the STARLINK% clause drops names without that prefix. Any
                // % or _ inside the term also acts as a wildcard.
                SQLiteStatement statement = connection.S2("SELECT * FROM satellites WHERE name LIKE 'STARLINK%' AND name LIKE '%' || ? || '%'");
                try {
                    statement.l0(1, searchTerm);
                    // The ints computed here are reused as column arguments on every row in the
                    // loop below, so these per-name calls run once per query rather than once per
                    // row.
                    int noradIdIndex = SQLiteStatementUtil.d(statement, "noradId");
                    int nameIndex = SQLiteStatementUtil.d(statement, "name");
                    int line1Index = SQLiteStatementUtil.d(statement, "line1");
                    int line2Index = SQLiteStatementUtil.d(statement, "line2");
                    int satelliteTypeIndex = SQLiteStatementUtil.d(statement, "satelliteType");
                    int epochYearIndex = SQLiteStatementUtil.d(statement, "epochYear");
                    int epochDayIndex = SQLiteStatementUtil.d(statement, "epochDay");
                    int lastUpdatedIndex = SQLiteStatementUtil.d(statement, "lastUpdated");
                    int magnitudeIndex = SQLiteStatementUtil.d(statement, "standard_magnitude");
                    // The list starts empty, so a search with no matches returns an empty list,
                    // not null.
                    ArrayList satellites = new ArrayList();
                    while (statement.K2()) {
                        // noradId and epochYear are read as longs and narrowed to int, and
                        // standard_magnitude is read as a double and narrowed to float. A long
                        // outside int range wraps; for example, 4294967297 becomes 1.
                        satellites.add(new SatelliteEntity((int) statement.getLong(noradIdIndex), statement.i2(nameIndex), statement.i2(line1Index), statement.i2(line2Index), dao.converters.toSatelliteType(statement.i2(satelliteTypeIndex)), (int) statement.getLong(epochYearIndex), statement.getDouble(epochDayIndex), statement.getLong(lastUpdatedIndex), (float) statement.getDouble(magnitudeIndex)));
                    }
                    return satellites;
                } finally {
                    statement.close();
                }
            }
            default: {
                SatelliteDao_Impl.Companion companion = SatelliteDao_Impl.Companion;
                connection.getClass();
                // The mapping is the same as in case 0 but without the STARLINK prefix condition,
                // so any satellite whose name contains the term is returned.
                SQLiteStatement statement = connection.S2("SELECT * FROM satellites WHERE name LIKE '%' || ? || '%'");
                try {
                    statement.l0(1, searchTerm);
                    int noradIdIndex = SQLiteStatementUtil.d(statement, "noradId");
                    int nameIndex = SQLiteStatementUtil.d(statement, "name");
                    int line1Index = SQLiteStatementUtil.d(statement, "line1");
                    int line2Index = SQLiteStatementUtil.d(statement, "line2");
                    int satelliteTypeIndex = SQLiteStatementUtil.d(statement, "satelliteType");
                    int epochYearIndex = SQLiteStatementUtil.d(statement, "epochYear");
                    int epochDayIndex = SQLiteStatementUtil.d(statement, "epochDay");
                    int lastUpdatedIndex = SQLiteStatementUtil.d(statement, "lastUpdated");
                    int magnitudeIndex = SQLiteStatementUtil.d(statement, "standard_magnitude");
                    ArrayList satellites = new ArrayList();
                    while (statement.K2()) {
                        satellites.add(new SatelliteEntity((int) statement.getLong(noradIdIndex), statement.i2(nameIndex), statement.i2(line1Index), statement.i2(line2Index), dao.converters.toSatelliteType(statement.i2(satelliteTypeIndex)), (int) statement.getLong(epochYearIndex), statement.getDouble(epochDayIndex), statement.getLong(lastUpdatedIndex), (float) statement.getDouble(magnitudeIndex)));
                    }
                    return satellites;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
