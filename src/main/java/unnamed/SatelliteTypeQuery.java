/*
 * Runs one of three statements against the satellites table for one satellite type, given a
 * SQLiteConnection. The DAO's satelliteTypeConverter turns the type into text, which is bound as
 * the only parameter. Mode 0 returns the row count as an Integer and mode 1 deletes the matching
 * rows and returns Unit. Any other mode maps each matching row to a SatelliteEntity and returns
 * the ArrayList. Every branch closes its prepared statement in a finally block, whether stepping
 * succeeds or throws.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SatelliteTypeQuery implements Function1 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ SatelliteDao_Impl dao;
    /**
     * Matched against the stored satelliteType text, so rows match only if they were written
     * through the same converter mapping.
     */
    public final /* synthetic */ SatelliteType satelliteType;

    public /* synthetic */ SatelliteTypeQuery(SatelliteDao_Impl dao, SatelliteType satelliteType, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.satelliteType = satelliteType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connectionArg) {
        int mode = this.mode;
        SatelliteType satelliteType = this.satelliteType;
        SatelliteDao_Impl dao = this.dao;
        switch (mode) {
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) connectionArg;
                SatelliteDao_Impl.Companion unused = SatelliteDao_Impl.Companion;
                SQLiteStatement statement = _connection.prepare("SELECT COUNT(*) FROM satellites WHERE satelliteType = ?");
                try {
                    statement.bindText(1, dao.satelliteTypeConverter.fromSatelliteType(satelliteType));
                    // COUNT(*) yields one row even when nothing matches, so the value is 0 for no
                    // matches. The long is narrowed to int: 42 matching rows give Integer 42.
                    if (statement.step()) {
                        return Integer.valueOf((int) statement.getLong(0));
                    }
                    // Fallback if no row comes back; it is autoboxed to Integer 0, the same type
                    // as the counted path.
                    return 0;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                SQLiteConnection _connection = (SQLiteConnection) connectionArg;
                SatelliteDao_Impl.Companion unused = SatelliteDao_Impl.Companion;
                SQLiteStatement statement = _connection.prepare("DELETE FROM satellites WHERE satelliteType = ?");
                try {
                    statement.bindText(1, dao.satelliteTypeConverter.fromSatelliteType(satelliteType));
                    // One step runs the DELETE; how many rows were removed is not reported to the
                    // caller.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            default: {
                SatelliteTypeConverter converter = dao.satelliteTypeConverter;
                SQLiteConnection _connection = (SQLiteConnection) connectionArg;
                SatelliteDao_Impl.Companion unused = SatelliteDao_Impl.Companion;
                SQLiteStatement statement = _connection.prepare("SELECT * FROM satellites WHERE satelliteType = ?");
                try {
                    statement.bindText(1, converter.fromSatelliteType(satelliteType));
                    // Column positions are resolved by name once, before stepping. The row loop
                    // then reads by index and does not depend on the column order that SELECT *
                    // produces.
                    int noradIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "noradId");
                    int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int line1Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "line1");
                    int line2Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "line2");
                    int satelliteTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "satelliteType");
                    int epochYearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epochYear");
                    int epochDayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epochDay");
                    int lastUpdatedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastUpdated");
                    int standardMagnitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "standard_magnitude");
                    // Stays empty when no row matches, so callers get an empty list rather than
                    // null.
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        int noradId = (int) statement.getLong(noradIdColumn);
                        String name = statement.getText(nameColumn);
                        String line1 = statement.getText(line1Column);
                        String line2 = statement.getText(line2Column);
                        // Reverses the binding conversion, turning each row's stored text back
                        // into a SatelliteType.
                        SatelliteType rowSatelliteType = converter.toSatelliteType(statement.getText(satelliteTypeColumn));
                        int epochYear = (int) statement.getLong(epochYearColumn);
                        double epochDay = statement.getDouble(epochDayColumn);
                        long lastUpdated = statement.getLong(lastUpdatedColumn);
                        // Read as a double and narrowed to float for the entity; noradId and
                        // epochYear are likewise narrowed from long to int.
                        float standardMagnitude = (float) statement.getDouble(standardMagnitudeColumn);
                        arrayList.add(new SatelliteEntity(noradId, name, line1, line2, rowSatelliteType, epochYear, epochDay, lastUpdated, standardMagnitude));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
