/*
 * Runs one prepared SQL statement on a SQLite connection, and kind decides what is done with it.
 * Kind 0, and any value other than 1 to 3, binds the text arguments, steps once and returns Unit.
 * Kinds 1, 2 and 3 bind the same way, then walk every result row and build a list of one of three
 * minor-planet entity classes. The sql and bindArgs given to the constructor are reused on every
 * invoke, and each invoke prepares and closes its own statement, so no statement outlives a call.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetM01Dao_Impl;
import com.sollazo.mobileobservatorypro.data.local.dao.MinorPlanetP01Dao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetM01Entity;
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetP01Entity;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 whose single argument must be a SQLiteConnection; it holds no connection of its own,
 * so the same instance can be invoked against any connection passed in.
 */
public final class DaoQueryBlock implements Function1 {
    /**
     * Picks the branch in invoke: 0 and anything outside 1..3 step once without reading rows,
     * while 1, 2 and 3 map rows to MinorPlanetEntity, MinorPlanetM01Entity and
     * MinorPlanetP01Entity respectively.
     */
    public final int kind;
    /**
     * Prepared afresh on each invoke; every element of bindArgs is bound to the next position, so
     * the list length decides how many placeholders receive values.
     */
    public final String sql;
    /**
     * Raw list whose elements are cast to String when bound; a non-String element throws
     * ClassCastException inside the try, and the statement is still closed. An empty list binds
     * nothing.
     */
    public final List bindArgs;

    /**
     * Stores the list reference as given, so changes made to that list later show up in the next
     * invoke.
     */
    public DaoQueryBlock(String str, List list, int i) {
        this.kind = i;
        this.sql = str;
        this.bindArgs = list;
    }

    /**
     * Every branch casts obj to SQLiteConnection, so passing anything else throws
     * ClassCastException before any SQL runs; the result is Unit for the single-step branches and
     * an ArrayList for the row-reading ones.
     */
    @Override
    public final Object invoke(Object obj) {
        Object arrayList;
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                FavoriteObjectDao_Impl.Companion companion = FavoriteObjectDao_Impl.INSTANCE;
                // Dereferencing the connection makes a null argument fail with
                // NullPointerException here, before prepare is reached.
                connection.getClass();
                String str = this.sql;
                // prepare sits outside the try, so if it throws there is no statement to close and
                // the finally block does not run.
                SQLiteStatement statement = connection.prepare(str);
                try {
                    // Arguments are bound in order, starting at index 1
                    Iterator it = this.bindArgs.iterator();
                    int i = 1;
                    while (it.hasNext()) {
                        // With bindArgs ["a", "b"], index 1 gets "a" and index 2 gets "b", leaving
                        // i at 3.
                        statement.bindText(i, (String) it.next());
                        i++;
                    }
                    // A single step runs the statement; its boolean result is not read, so a
                    // statement that yields rows still returns Unit after the first one.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    // Closing in finally releases the statement both on the normal return and on
                    // any exception from binding or stepping.
                    statement.close();
                }
            // Binds exactly as kind 0 does, then passes each result column name to d once, before
            // any row is read.
            case 1:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                MinorPlanetDao_Impl.Companion companion2 = MinorPlanetDao_Impl.INSTANCE;
                connection2.getClass();
                String str3 = this.sql;
                SQLiteStatement statement2 = connection2.prepare(str3);
                try {
                    Iterator it2 = this.bindArgs.iterator();
                    int i2 = 1;
                    while (it2.hasNext()) {
                        statement2.bindText(i2, (String) it2.next());
                        i2++;
                    }
                    // Each d result is computed once per invoke and reused for every row, so the
                    // per-row work is only the reads below; the names go to d exactly as written,
                    // mixed case included.
                    int idIndex = SQLiteStatementUtil.d(statement2, "ID");
                    int hIndex = SQLiteStatementUtil.d(statement2, "H");
                    int gIndex = SQLiteStatementUtil.d(statement2, "G");
                    int epochIndex = SQLiteStatementUtil.d(statement2, "Epoch");
                    int m0Index = SQLiteStatementUtil.d(statement2, "M0");
                    int perihelionIndex = SQLiteStatementUtil.d(statement2, "Perihelion");
                    int nodeIndex = SQLiteStatementUtil.d(statement2, "Node");
                    int inclIndex = SQLiteStatementUtil.d(statement2, "Incl");
                    int eIndex = SQLiteStatementUtil.d(statement2, "e");
                    int nIndex = SQLiteStatementUtil.d(statement2, "n");
                    int aIndex = SQLiteStatementUtil.d(statement2, "a");
                    int nameIndex = SQLiteStatementUtil.d(statement2, "Name");
                    // A new list on each invoke; when the query yields no rows the loop body never
                    // runs and an empty list is returned.
                    arrayList = new ArrayList();
                    // step returns true while a row is available, so each iteration reads exactly
                    // one row and the loop ends after the last.
                    while (statement2.step()) {
                        // ID is read with getText without the isNull check that every other column
                        // gets.
                        String id = statement2.getText(idIndex);
                        // Each numeric column keeps SQL NULL as a null Double instead of 0.0: a
                        // row with H NULL and G 0.15 gives h = null and g = 0.15.
                        Double h = statement2.isNull(hIndex) ? null : Double.valueOf(statement2.getDouble(hIndex));
                        Double g = statement2.isNull(gIndex) ? null : Double.valueOf(statement2.getDouble(gIndex));
                        Double epoch = statement2.isNull(epochIndex) ? null : Double.valueOf(statement2.getDouble(epochIndex));
                        Double m0 = statement2.isNull(m0Index) ? null : Double.valueOf(statement2.getDouble(m0Index));
                        Double perihelion = statement2.isNull(perihelionIndex) ? null : Double.valueOf(statement2.getDouble(perihelionIndex));
                        Double node = statement2.isNull(nodeIndex) ? null : Double.valueOf(statement2.getDouble(nodeIndex));
                        Double incl = statement2.isNull(inclIndex) ? null : Double.valueOf(statement2.getDouble(inclIndex));
                        Double eccentricity = statement2.isNull(eIndex) ? null : Double.valueOf(statement2.getDouble(eIndex));
                        Double meanMotion = statement2.isNull(nIndex) ? null : Double.valueOf(statement2.getDouble(nIndex));
                        Double semiMajorAxis = statement2.isNull(aIndex) ? null : Double.valueOf(statement2.getDouble(aIndex));
                        // Name is the only text column behind the isNull guard, so a NULL name
                        // reaches the entity as null.
                        String name = statement2.isNull(nameIndex) ? null : statement2.getText(nameIndex);
                        ((ArrayList) arrayList).add(new MinorPlanetEntity(id, h, g, epoch, m0, perihelion, node, incl, eccentricity, meanMotion, semiMajorAxis, name));
                    }
                    // Returned from inside the try, so the finally block closes the statement
                    // after the list is complete and before the caller receives it.
                    return arrayList;
                } finally {
                    statement2.close();
                }
            // Same steps as kind 1 except for the entity class built per row; the column names and
            // their order in the constructor call match kind 1.
            case 2:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                MinorPlanetM01Dao_Impl.Companion companion3 = MinorPlanetM01Dao_Impl.INSTANCE;
                connection3.getClass();
                String str5 = this.sql;
                SQLiteStatement statement3 = connection3.prepare(str5);
                try {
                    Iterator it3 = this.bindArgs.iterator();
                    int i3 = 1;
                    while (it3.hasNext()) {
                        statement3.bindText(i3, (String) it3.next());
                        i3++;
                    }
                    int idIndex3 = SQLiteStatementUtil.d(statement3, "ID");
                    int hIndex3 = SQLiteStatementUtil.d(statement3, "H");
                    int gIndex3 = SQLiteStatementUtil.d(statement3, "G");
                    int epochIndex3 = SQLiteStatementUtil.d(statement3, "Epoch");
                    int m0Index3 = SQLiteStatementUtil.d(statement3, "M0");
                    int perihelionIndex3 = SQLiteStatementUtil.d(statement3, "Perihelion");
                    int nodeIndex3 = SQLiteStatementUtil.d(statement3, "Node");
                    int inclIndex3 = SQLiteStatementUtil.d(statement3, "Incl");
                    int eIndex3 = SQLiteStatementUtil.d(statement3, "e");
                    int nIndex3 = SQLiteStatementUtil.d(statement3, "n");
                    int aIndex3 = SQLiteStatementUtil.d(statement3, "a");
                    int nameIndex3 = SQLiteStatementUtil.d(statement3, "Name");
                    arrayList = new ArrayList();
                    while (statement3.step()) {
                        String id3 = statement3.getText(idIndex3);
                        Double h3 = statement3.isNull(hIndex3) ? null : Double.valueOf(statement3.getDouble(hIndex3));
                        Double g3 = statement3.isNull(gIndex3) ? null : Double.valueOf(statement3.getDouble(gIndex3));
                        Double epoch3 = statement3.isNull(epochIndex3) ? null : Double.valueOf(statement3.getDouble(epochIndex3));
                        Double m03 = statement3.isNull(m0Index3) ? null : Double.valueOf(statement3.getDouble(m0Index3));
                        Double perihelion3 = statement3.isNull(perihelionIndex3) ? null : Double.valueOf(statement3.getDouble(perihelionIndex3));
                        Double node3 = statement3.isNull(nodeIndex3) ? null : Double.valueOf(statement3.getDouble(nodeIndex3));
                        Double incl3 = statement3.isNull(inclIndex3) ? null : Double.valueOf(statement3.getDouble(inclIndex3));
                        Double eccentricity3 = statement3.isNull(eIndex3) ? null : Double.valueOf(statement3.getDouble(eIndex3));
                        Double meanMotion3 = statement3.isNull(nIndex3) ? null : Double.valueOf(statement3.getDouble(nIndex3));
                        Double semiMajorAxis3 = statement3.isNull(aIndex3) ? null : Double.valueOf(statement3.getDouble(aIndex3));
                        String name3 = statement3.isNull(nameIndex3) ? null : statement3.getText(nameIndex3);
                        ((ArrayList) arrayList).add(new MinorPlanetM01Entity(id3, h3, g3, epoch3, m03, perihelion3, node3, incl3, eccentricity3, meanMotion3, semiMajorAxis3, name3));
                    }
                    return arrayList;
                } finally {
                    statement3.close();
                }
            // Same pattern again, producing MinorPlanetP01Entity rows; a change to the column set
            // has to be made in all three row-reading branches to keep them alike.
            case 3:
                SQLiteConnection connection4 = (SQLiteConnection) obj;
                MinorPlanetP01Dao_Impl.Companion companion4 = MinorPlanetP01Dao_Impl.INSTANCE;
                connection4.getClass();
                String str7 = this.sql;
                SQLiteStatement statement4 = connection4.prepare(str7);
                try {
                    Iterator it4 = this.bindArgs.iterator();
                    int i4 = 1;
                    while (it4.hasNext()) {
                        statement4.bindText(i4, (String) it4.next());
                        i4++;
                    }
                    int idIndex4 = SQLiteStatementUtil.d(statement4, "ID");
                    int hIndex4 = SQLiteStatementUtil.d(statement4, "H");
                    int gIndex4 = SQLiteStatementUtil.d(statement4, "G");
                    int epochIndex4 = SQLiteStatementUtil.d(statement4, "Epoch");
                    int m0Index4 = SQLiteStatementUtil.d(statement4, "M0");
                    int perihelionIndex4 = SQLiteStatementUtil.d(statement4, "Perihelion");
                    int nodeIndex4 = SQLiteStatementUtil.d(statement4, "Node");
                    int inclIndex4 = SQLiteStatementUtil.d(statement4, "Incl");
                    int eIndex4 = SQLiteStatementUtil.d(statement4, "e");
                    int nIndex4 = SQLiteStatementUtil.d(statement4, "n");
                    int aIndex4 = SQLiteStatementUtil.d(statement4, "a");
                    int nameIndex4 = SQLiteStatementUtil.d(statement4, "Name");
                    arrayList = new ArrayList();
                    while (statement4.step()) {
                        String id4 = statement4.getText(idIndex4);
                        Double h4 = statement4.isNull(hIndex4) ? null : Double.valueOf(statement4.getDouble(hIndex4));
                        Double g4 = statement4.isNull(gIndex4) ? null : Double.valueOf(statement4.getDouble(gIndex4));
                        Double epoch4 = statement4.isNull(epochIndex4) ? null : Double.valueOf(statement4.getDouble(epochIndex4));
                        Double m04 = statement4.isNull(m0Index4) ? null : Double.valueOf(statement4.getDouble(m0Index4));
                        Double perihelion4 = statement4.isNull(perihelionIndex4) ? null : Double.valueOf(statement4.getDouble(perihelionIndex4));
                        Double node4 = statement4.isNull(nodeIndex4) ? null : Double.valueOf(statement4.getDouble(nodeIndex4));
                        Double incl4 = statement4.isNull(inclIndex4) ? null : Double.valueOf(statement4.getDouble(inclIndex4));
                        Double eccentricity4 = statement4.isNull(eIndex4) ? null : Double.valueOf(statement4.getDouble(eIndex4));
                        Double meanMotion4 = statement4.isNull(nIndex4) ? null : Double.valueOf(statement4.getDouble(nIndex4));
                        Double semiMajorAxis4 = statement4.isNull(aIndex4) ? null : Double.valueOf(statement4.getDouble(aIndex4));
                        String name4 = statement4.isNull(nameIndex4) ? null : statement4.getText(nameIndex4);
                        ((ArrayList) arrayList).add(new MinorPlanetP01Entity(id4, h4, g4, epoch4, m04, perihelion4, node4, incl4, eccentricity4, meanMotion4, semiMajorAxis4, name4));
                    }
                    return arrayList;
                } finally {
                    statement4.close();
                }
            // Reached for 4 or any other value outside 0 to 3, negatives included; it behaves like
            // kind 0, binding, stepping once and returning Unit.
            default:
                SQLiteConnection connection5 = (SQLiteConnection) obj;
                SeenItObjectDao_Impl.Companion companion5 = SeenItObjectDao_Impl.INSTANCE;
                connection5.getClass();
                String str9 = this.sql;
                SQLiteStatement statement5 = connection5.prepare(str9);
                try {
                    Iterator it5 = this.bindArgs.iterator();
                    int i5 = 1;
                    while (it5.hasNext()) {
                        statement5.bindText(i5, (String) it5.next());
                        i5++;
                    }
                    statement5.step();
                    return Unit.INSTANCE;
                } finally {
                    statement5.close();
                }
        }
    }
}
