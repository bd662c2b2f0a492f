/*
 * Runs one of two satellite queries on a given SQLiteConnection and maps each result row to a
 * SatelliteEntity, returning an ArrayList. Variant 0 pages through satellites of one type with
 * LIMIT and OFFSET, and any other variant filters the same type by a number parsed from the name.
 * Both convert the type through the DAO's SatelliteTypeConverter and call SQLiteStatementUtil.d
 * with each of nine column names. Both close the statement in a finally block, so it is released
 * even when reading throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.converter.SatelliteTypeConverter;
import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SatelliteQueryBlock implements Function1 {
    public final int variant;
    public final SatelliteDao_Impl dao;
    public final SatelliteType satelliteType;
    /**
     * In variant 0 this is the row count for LIMIT; in the other variant it is the exclusive lower
     * bound of the parsed name number.
     */
    public final int limit;
    /**
     * In variant 0 this is the number of rows skipped; in the other variant it is the inclusive
     * upper bound of the parsed name number.
     */
    public final int offset;

    public SatelliteQueryBlock(SatelliteDao_Impl satelliteDao_Impl, SatelliteType satelliteType, int i, int i2, int i3) {
        this.variant = i3;
        this.dao = satelliteDao_Impl;
        this.satelliteType = satelliteType;
        this.limit = i;
        this.offset = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        switch (variant) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SatelliteDao_Impl.Companion companion = SatelliteDao_Impl.d;
                SatelliteDao_Impl satelliteDao_Impl = dao;
                SatelliteTypeConverter satelliteTypeConverter = satelliteDao_Impl.c;
                // Throws NullPointerException if no connection was passed, before any statement is
                // prepared.
                connection.getClass();
                // No ORDER BY is given, so which rows fall in a page follows SQLite's scan order.
                // With limit 20 and offset 40, the 41st to 60th rows of that order come back, and
                // an offset past the end yields an empty list.
                SQLiteStatement statement = connection.S2("SELECT * FROM satellites WHERE satelliteType = ? LIMIT ? OFFSET ?");
                try {
                    // The arguments at positions 1, 2 and 3 follow the placeholder order: the
                    // converted type, then limit, then offset.
                    statement.l0(1, satelliteTypeConverter.fromSatelliteType(satelliteType));
                    statement.D(2, limit);
                    statement.D(3, offset);
                    int noradIdColumn = SQLiteStatementUtil.d(statement, "noradId");
                    int nameColumn = SQLiteStatementUtil.d(statement, "name");
                    int line1Column = SQLiteStatementUtil.d(statement, "line1");
                    int line2Column = SQLiteStatementUtil.d(statement, "line2");
                    int typeColumn = SQLiteStatementUtil.d(statement, "satelliteType");
                    int epochYearColumn = SQLiteStatementUtil.d(statement, "epochYear");
                    int epochDayColumn = SQLiteStatementUtil.d(statement, "epochDay");
                    int lastUpdatedColumn = SQLiteStatementUtil.d(statement, "lastUpdated");
                    int magnitudeColumn = SQLiteStatementUtil.d(statement, "standard_magnitude");
                    arrayList = new ArrayList();
                    // Each pass while K2 returns true adds one entity. noradId and epochYear are
                    // read as long and narrowed to int, and standard_magnitude is read as double
                    // and narrowed to float.
                    while (statement.K2()) {
                        arrayList.add(new SatelliteEntity(
                            (int) statement.getLong(noradIdColumn),
                            statement.i2(nameColumn),
                            statement.i2(line1Column),
                            statement.i2(line2Column),
                            satelliteTypeConverter.toSatelliteType(statement.i2(typeColumn)),
                            (int) statement.getLong(epochYearColumn),
                            statement.getDouble(epochDayColumn),
                            statement.getLong(lastUpdatedColumn),
                            (float) statement.getDouble(magnitudeColumn)
                        ));
                    }
                } finally {
                    statement.close();
                }
                return arrayList;
            }
            default: {
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                SatelliteDao_Impl.Companion companion2 = SatelliteDao_Impl.d;
                SatelliteDao_Impl satelliteDao_Impl2 = dao;
                SatelliteTypeConverter satelliteTypeConverter2 = satelliteDao_Impl2.c;
                connection2.getClass();
                // INSTR finds the first '-' in the name, and the text after it is cast to an
                // integer. For the name X-42 that gives 42, which is kept when limit is 10 and
                // offset is 50, since 42 > 10 and 42 <= 50. A name without '-' makes INSTR return
                // 0, so the whole name is cast, and text with no leading digits casts to 0.
                SQLiteStatement statement2 = connection2.S2("\n        SELECT * FROM satellites \n        WHERE satelliteType = ? \n        AND CAST(SUBSTR(name, INSTR(name, '-') + 1) AS INTEGER) > ? \n        AND CAST(SUBSTR(name, INSTR(name, '-') + 1) AS INTEGER) <= ?\n    ");
                try {
                    statement2.l0(1, satelliteTypeConverter2.fromSatelliteType(satelliteType));
                    statement2.D(2, limit);
                    statement2.D(3, offset);
                    int noradIdColumn2 = SQLiteStatementUtil.d(statement2, "noradId");
                    int nameColumn2 = SQLiteStatementUtil.d(statement2, "name");
                    int line1Column2 = SQLiteStatementUtil.d(statement2, "line1");
                    int line2Column2 = SQLiteStatementUtil.d(statement2, "line2");
                    int typeColumn2 = SQLiteStatementUtil.d(statement2, "satelliteType");
                    int epochYearColumn2 = SQLiteStatementUtil.d(statement2, "epochYear");
                    int epochDayColumn2 = SQLiteStatementUtil.d(statement2, "epochDay");
                    int lastUpdatedColumn2 = SQLiteStatementUtil.d(statement2, "lastUpdated");
                    int magnitudeColumn2 = SQLiteStatementUtil.d(statement2, "standard_magnitude");
                    ArrayList arrayList2 = new ArrayList();
                    while (statement2.K2()) {
                        arrayList2.add(new SatelliteEntity(
                            (int) statement2.getLong(noradIdColumn2),
                            statement2.i2(nameColumn2),
                            statement2.i2(line1Column2),
                            statement2.i2(line2Column2),
                            satelliteTypeConverter2.toSatelliteType(statement2.i2(typeColumn2)),
                            (int) statement2.getLong(epochYearColumn2),
                            statement2.getDouble(epochDayColumn2),
                            statement2.getLong(lastUpdatedColumn2),
                            (float) statement2.getDouble(magnitudeColumn2)
                        ));
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return arrayList2;
                } finally {
                    statement2.close();
                }
            }
        }
    }
}
