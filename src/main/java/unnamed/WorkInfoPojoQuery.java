/*
 * Turns the rows of a query on a given SQLiteConnection into a list of WorkSpec.WorkInfoPojo,
 * binding each stored string argument as a text parameter. Between the two passes over the
 * statement it is reset, and the DAO's b and then a receive the connection together with two maps
 * that hold an empty list under every key i2(0) returned in the first pass. The second pass
 * decodes the remaining columns, converting enums, Data, network requests and trigger sets through
 * WorkTypeConverters. It then attaches the two lists stored under the row's key. The variant only
 * selects one of three switch branches whose statements are identical.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Runs a WorkInfo query: a first pass over the rows collects the work ids so the tag and
 * progress relations can be fetched, a second pass builds the WorkInfoPojo list.
 */
public final class WorkInfoPojoQuery implements Function1 {
    /**
     * Values 0, 1 and every other value run the same statements, so the variant has no effect on
     * the result.
     */
    public final int variant;
    public final String sql;
    /**
     * Elements are cast to String and bound in list order starting at parameter 1, so a non-String
     * element fails with ClassCastException before any row is read.
     */
    public final List args;
    /**
     * The DAO's b and a are given the connection and the two key maps after the first pass and
     * before the second.
     */
    public final WorkSpecDao_Impl dao;

    public WorkInfoPojoQuery(String sql, List list, WorkSpecDao_Impl workSpecDao_Impl, int i) {
        this.variant = i;
        this.sql = sql;
        this.args = list;
        this.dao = workSpecDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // All three branches repeat the same code, so any change to binding, column positions or
        // constructor order has to be made in each of them to keep the variants alike.
        switch (this.variant) {
            case 0:
                // The statement is prepared before the try, so if prepare throws there is no
                // statement to close.
                SQLiteConnection _connection = (SQLiteConnection) obj;
                WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
                final String str = this.sql;
                SQLiteStatement statement = _connection.prepare(str);
                try {
                    Iterator it = this.args.iterator();
                    // SQLite parameter positions start at 1, so with args of two strings the first
                    // binds to position 1 and the second to position 2.
                    int i = 1;
                    while (it.hasNext()) {
                        statement.bindText(i, (String) it.next());
                        i++;
                    }
                    // Each distinct key gets one list per map. A key seen on several rows keeps
                    // the list made on its first row, because an existing entry is never replaced.
                    ArrayMap arrayMap = new ArrayMap();
                    ArrayMap arrayMap2 = new ArrayMap();
                    // The first pass reads only index 0 and decodes no other column.
                    while (statement.step()) {
                        String id = statement.i2(0);
                        if (!arrayMap.containsKey(id)) {
                            arrayMap.put(id, new ArrayList());
                        }
                        String id2 = statement.i2(0);
                        if (!arrayMap2.containsKey(id2)) {
                            arrayMap2.put(id2, new ArrayList());
                        }
                    }
                    // Resetting rewinds the statement so the second loop steps through the rows
                    // again; the arguments bound above are not bound a second time.
                    statement.reset();
                    WorkSpecDao_Impl workSpecDao_Impl = this.dao;
                    // These calls sit after the first pass so both maps already hold every key,
                    // and before the second pass, which reads the lists back from these same map
                    // objects.
                    workSpecDao_Impl.b(_connection, arrayMap);
                    workSpecDao_Impl.a(_connection, arrayMap2);
                    // With no rows, both loops run zero times, b and a receive empty maps, and an
                    // empty list is returned.
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String id3 = statement.i2(0);
                        // Column 1 is narrowed from long to int and then turned into a
                        // WorkInfo.State by WorkTypeConverters.
                        WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(1));
                        byte[] blob = statement.getBlob(2);
                        Data fromByteArray = Data.Companion.fromByteArray(blob);
                        // Narrowing a long to int keeps only its low 32 bits, so a stored
                        // 4294967297 would come out as 1.
                        int i2 = (int) statement.getLong(3);
                        int i3 = (int) statement.getLong(4);
                        // Columns 14 to 22 are read before constraint columns 5 to 13. The order
                        // of reading does not matter here; only the constructor argument order
                        // below does.
                        long j = statement.getLong(14);
                        long j2 = statement.getLong(15);
                        long j3 = statement.getLong(16);
                        BackoffPolicy intToBackoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(17));
                        long j4 = statement.getLong(18);
                        long j5 = statement.getLong(19);
                        int i4 = (int) statement.getLong(20);
                        long j6 = statement.getLong(21);
                        int i5 = (int) statement.getLong(22);
                        NetworkType intToNetworkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(5));
                        NetworkRequestCompat networkRequest$work_runtime_release = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(6));
                        // A flag is true for any nonzero int, so 1 or 2 give true and 0 gives
                        // false. The int cast comes first, so a stored 4294967296 narrows to 0 and
                        // reads as false.
                        boolean z = ((int) statement.getLong(7)) != 0;
                        boolean z2 = ((int) statement.getLong(8)) != 0;
                        boolean z3 = ((int) statement.getLong(9)) != 0;
                        boolean z4 = ((int) statement.getLong(10)) != 0;
                        long j7 = statement.getLong(11);
                        long j8 = statement.getLong(12);
                        Set<Constraints.ContentUriTrigger> byteArrayToSetOfTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(13));
                        // Constraints takes the network request from column 6 before the network
                        // type from column 5, then the four flags in column order, columns 11 and
                        // 12, and the trigger set.
                        Constraints constraints = new Constraints(networkRequest$work_runtime_release, intToNetworkType, z, z2, z3, z4, j7, j8, byteArrayToSetOfTriggers);
                        // Kotlin's getValue throws NoSuchElementException for an absent key. The
                        // first pass put a key for every row stepped again here, so each lookup
                        // finds its list.
                        Object value = MapsKt.getValue(arrayMap, statement.i2(0));
                        Object value2 = MapsKt.getValue(arrayMap2, statement.i2(0));
                        // Constructor order differs from column order. Columns 14 to 16 come
                        // before the constraints, column 3 after them, and column 4 after column
                        // 20. The list from the map given to b comes before the one given to a.
                        arrayList.add(new WorkSpec.WorkInfoPojo(id3, state, fromByteArray, j, j2, j3, constraints, i2, intToBackoffPolicy, j4, j5, i4, i3, j6, i5, (List) value, (List) value2));
                    }
                    // The list is returned from inside try, so finally closes the statement after
                    // the result is built, and also when any step or conversion throws.
                    return arrayList;
                } finally {
                    statement.close();
                }
            // Variant 1 runs the same steps as variant 0 with renamed locals: bind, first pass,
            // reset, b then a, second pass, close.
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                WorkSpecDao_Impl.Companion companion3 = WorkSpecDao_Impl.Companion;
                final String str2 = this.sql;
                SQLiteStatement statement2 = _connection2.prepare(str2);
                try {
                    Iterator it2 = this.args.iterator();
                    int i6 = 1;
                    while (it2.hasNext()) {
                        statement2.bindText(i6, (String) it2.next());
                        i6++;
                    }
                    ArrayMap arrayMap3 = new ArrayMap();
                    ArrayMap arrayMap4 = new ArrayMap();
                    while (statement2.step()) {
                        String id4 = statement2.i2(0);
                        if (!arrayMap3.containsKey(id4)) {
                            arrayMap3.put(id4, new ArrayList());
                        }
                        String id5 = statement2.i2(0);
                        if (!arrayMap4.containsKey(id5)) {
                            arrayMap4.put(id5, new ArrayList());
                        }
                    }
                    // Same order as variant 0: rewind first, then both DAO calls with the filled
                    // maps, and only then the decoding pass.
                    statement2.reset();
                    WorkSpecDao_Impl workSpecDao_Impl2 = this.dao;
                    workSpecDao_Impl2.b(_connection2, arrayMap3);
                    workSpecDao_Impl2.a(_connection2, arrayMap4);
                    ArrayList arrayList2 = new ArrayList();
                    while (statement2.step()) {
                        String id6 = statement2.i2(0);
                        WorkInfo.State state2 = WorkTypeConverters.intToState((int) statement2.getLong(1));
                        byte[] blob2 = statement2.getBlob(2);
                        Data fromByteArray2 = Data.Companion.fromByteArray(blob2);
                        int i7 = (int) statement2.getLong(3);
                        int i8 = (int) statement2.getLong(4);
                        long j9 = statement2.getLong(14);
                        long j10 = statement2.getLong(15);
                        long j11 = statement2.getLong(16);
                        BackoffPolicy intToBackoffPolicy2 = WorkTypeConverters.intToBackoffPolicy((int) statement2.getLong(17));
                        long j12 = statement2.getLong(18);
                        long j13 = statement2.getLong(19);
                        int i9 = (int) statement2.getLong(20);
                        long j14 = statement2.getLong(21);
                        int i10 = (int) statement2.getLong(22);
                        NetworkType intToNetworkType2 = WorkTypeConverters.intToNetworkType((int) statement2.getLong(5));
                        NetworkRequestCompat networkRequest$work_runtime_release2 = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement2.getBlob(6));
                        boolean z5 = ((int) statement2.getLong(7)) != 0;
                        boolean z6 = ((int) statement2.getLong(8)) != 0;
                        boolean z7 = ((int) statement2.getLong(9)) != 0;
                        boolean z8 = ((int) statement2.getLong(10)) != 0;
                        long j15 = statement2.getLong(11);
                        long j16 = statement2.getLong(12);
                        Set<Constraints.ContentUriTrigger> byteArrayToSetOfTriggers2 = WorkTypeConverters.byteArrayToSetOfTriggers(statement2.getBlob(13));
                        Constraints constraints2 = new Constraints(networkRequest$work_runtime_release2, intToNetworkType2, z5, z6, z7, z8, j15, j16, byteArrayToSetOfTriggers2);
                        Object value3 = MapsKt.getValue(arrayMap3, statement2.i2(0));
                        Object value4 = MapsKt.getValue(arrayMap4, statement2.i2(0));
                        // Argument order matches variant 0, so both branches build identical pojos
                        // from identical rows.
                        arrayList2.add(new WorkSpec.WorkInfoPojo(id6, state2, fromByteArray2, j9, j10, j11, constraints2, i7, intToBackoffPolicy2, j12, j13, i9, i8, j14, i10, (List) value3, (List) value4));
                    }
                    return arrayList2;
                } finally {
                    statement2.close();
                }
            // Any variant other than 0 and 1, negative values included, takes this branch, which
            // repeats variant 0's steps.
            default:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                WorkSpecDao_Impl.Companion companion5 = WorkSpecDao_Impl.Companion;
                final String str3 = this.sql;
                SQLiteStatement statement3 = _connection3.prepare(str3);
                try {
                    Iterator it3 = this.args.iterator();
                    int i11 = 1;
                    while (it3.hasNext()) {
                        statement3.bindText(i11, (String) it3.next());
                        i11++;
                    }
                    ArrayMap arrayMap5 = new ArrayMap();
                    ArrayMap arrayMap6 = new ArrayMap();
                    while (statement3.step()) {
                        String id7 = statement3.i2(0);
                        if (!arrayMap5.containsKey(id7)) {
                            arrayMap5.put(id7, new ArrayList());
                        }
                        String id8 = statement3.i2(0);
                        if (!arrayMap6.containsKey(id8)) {
                            arrayMap6.put(id8, new ArrayList());
                        }
                    }
                    statement3.reset();
                    WorkSpecDao_Impl workSpecDao_Impl3 = this.dao;
                    workSpecDao_Impl3.b(_connection3, arrayMap5);
                    workSpecDao_Impl3.a(_connection3, arrayMap6);
                    ArrayList arrayList3 = new ArrayList();
                    while (statement3.step()) {
                        String id9 = statement3.i2(0);
                        WorkInfo.State state3 = WorkTypeConverters.intToState((int) statement3.getLong(1));
                        byte[] blob3 = statement3.getBlob(2);
                        Data fromByteArray3 = Data.Companion.fromByteArray(blob3);
                        int i12 = (int) statement3.getLong(3);
                        int i13 = (int) statement3.getLong(4);
                        long j17 = statement3.getLong(14);
                        long j18 = statement3.getLong(15);
                        long j19 = statement3.getLong(16);
                        BackoffPolicy intToBackoffPolicy3 = WorkTypeConverters.intToBackoffPolicy((int) statement3.getLong(17));
                        long j20 = statement3.getLong(18);
                        long j21 = statement3.getLong(19);
                        int i14 = (int) statement3.getLong(20);
                        long j22 = statement3.getLong(21);
                        int i15 = (int) statement3.getLong(22);
                        NetworkType intToNetworkType3 = WorkTypeConverters.intToNetworkType((int) statement3.getLong(5));
                        NetworkRequestCompat networkRequest$work_runtime_release3 = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement3.getBlob(6));
                        boolean z9 = ((int) statement3.getLong(7)) != 0;
                        boolean z10 = ((int) statement3.getLong(8)) != 0;
                        boolean z11 = ((int) statement3.getLong(9)) != 0;
                        boolean z12 = ((int) statement3.getLong(10)) != 0;
                        long j23 = statement3.getLong(11);
                        long j24 = statement3.getLong(12);
                        Set<Constraints.ContentUriTrigger> byteArrayToSetOfTriggers3 = WorkTypeConverters.byteArrayToSetOfTriggers(statement3.getBlob(13));
                        Constraints constraints3 = new Constraints(networkRequest$work_runtime_release3, intToNetworkType3, z9, z10, z11, z12, j23, j24, byteArrayToSetOfTriggers3);
                        Object value5 = MapsKt.getValue(arrayMap5, statement3.i2(0));
                        Object value6 = MapsKt.getValue(arrayMap6, statement3.i2(0));
                        // Constructor arguments follow the same mapping as in the two branches
                        // above.
                        arrayList3.add(new WorkSpec.WorkInfoPojo(id9, state3, fromByteArray3, j17, j18, j19, constraints3, i12, intToBackoffPolicy3, j20, j21, i14, i13, j22, i15, (List) value5, (List) value6));
                    }
                    return arrayList3;
                } finally {
                    // The statement is closed on return or exception, as in the other two
                    // branches.
                    statement3.close();
                }
        }
    }
}
