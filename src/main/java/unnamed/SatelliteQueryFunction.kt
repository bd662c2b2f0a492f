/*
 * Bundles two unrelated jobs in one function object, chosen by kind, which the public constructor
 * that was called fixes for good. Both jobs keep their inputs in the same three untyped fields and
 * three Ints, and invoke casts them back according to kind, so a field's meaning depends on which
 * constructor built the object. With kind 0 the argument must be an SQLiteConnection and the
 * result is a list of SatelliteEntity; otherwise it must be a Placeable.PlacementScope and the
 * result is Unit.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection

import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao_Impl
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType

import kotlin.jvm.internal.Ref

/* kind 0 runs a satellite query on a connection, kind 1 places two placeables in a placement scope */
class SatelliteQueryFunction : (Any?) -> Any?
{
    /**
     * invoke treats every value other than 0 as the placeable job, not only 1.
     */
    val kind: Int;
    /**
     * In the query job the two Int parameters are bound starting at offset + 1; in the placeable
     * job this is the first position value given with primary.
     */
    val offset: Int;
    val count: Int;
    val limit: Int;
    val primary: Any
    val secondary: Any
    val extra: Any

    /**
     * The IntRef itself is stored, so its element is read when invoke runs, not when the object is
     * built.
     */
    constructor(primary: Placeable, offset: Int, count: Int, secondary: Placeable, limit: Int, extra: Ref.IntRef) : this(1, offset, count, limit, primary, secondary, extra) {

    }

    /**
     * Takes the SQL text, the types to bind as parameters, and the DAO whose converter turns types
     * into text and back.
     */
    constructor(primary: String, secondary: List<SatelliteType>, extra: SatelliteDao_Impl, offset: Int, count: Int, limit: Int) : this(0, offset, count, limit, primary, secondary, extra) {
    }

    private constructor(kind: Int, offset: Int, count: Int, limit: Int, primary: Any, secondary: Any, extra: Any) {
        this.kind = kind

        this.offset = offset
        this.count = count
        this.limit = limit
        this.primary = primary
        this.secondary =  secondary
        this.extra = extra
    }

    /**
     * Declared to return Any, so callers cast the result to List<SatelliteEntity> or Unit
     * themselves.
     */
    override operator fun invoke(p1: Any?): Any
    {
        when (kind) {
            0 -> {
                val sql =  primary as String
                val listSatelliteType = secondary as List<SatelliteType>
                val _satelliteTypeConverter = (extra as SatelliteDao_Impl).satelliteTypeConverter
                val _connection = p1 as SQLiteConnection
                val _stmt = _connection.prepare(sql)
                val _result = ArrayList<SatelliteEntity>()
                try {
                    // SQLite parameter positions start at 1, so n types fill positions 1 through
                    // n; three types fill 1, 2 and 3.
                    var _argIndex = 1
                    for (_item in listSatelliteType) {
                        val _tmp = _satelliteTypeConverter.fromSatelliteType(_item)
                        _stmt.bindText(_argIndex, _tmp)
                        _argIndex++
                    }
                    // The two Ints go at offset + 1 and offset + 2 whatever the list length;
                    // offset 3 gives positions 4 and 5.
                    _argIndex = offset + 1
                    _stmt.D(_argIndex, count)
                    _argIndex++
                    _stmt.D(_argIndex, limit)
                    // Column positions are looked up by name once, before stepping, and reused for
                    // every row.
                    val _columnIndexOfNoradId = SQLiteStatementUtil.d(_stmt, "noradId")
                    val _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "name")
                    val _columnIndexOfLine1 = SQLiteStatementUtil.d(_stmt, "line1")
                    val _columnIndexOfLine2 = SQLiteStatementUtil.d(_stmt, "line2")
                    val _columnIndexOfSatelliteType = SQLiteStatementUtil.d(_stmt, "satelliteType")
                    val _columnIndexOfEpochYear = SQLiteStatementUtil.d(_stmt, "epochYear")
                    val _columnIndexOfEpochDay = SQLiteStatementUtil.d(_stmt, "epochDay")
                    val _columnIndexOfLastUpdated = SQLiteStatementUtil.d(_stmt, "lastUpdated")
                    val _columnIndexOfStandardMagnitude = SQLiteStatementUtil.d(_stmt, "standard_magnitude")
                    // Each successful step yields one row; no rows leave the list empty, never
                    // null.
                    while (_stmt.step()) {
                        val _item_1: SatelliteEntity
                        val _tmpNoradId: Int
                        // noradId and epochYear are stored as Long and narrowed to Int, dropping
                        // any high bits.
                        _tmpNoradId = _stmt.getLong(_columnIndexOfNoradId).toInt()
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpLine1: String
                        _tmpLine1 = _stmt.getText(_columnIndexOfLine1)
                        val _tmpLine2: String
                        _tmpLine2 = _stmt.getText(_columnIndexOfLine2)
                        val _tmpSatelliteType: SatelliteType
                        val _tmp_1 = _stmt.getText(_columnIndexOfSatelliteType)
                        _tmpSatelliteType = _satelliteTypeConverter.toSatelliteType(_tmp_1)
                        val _tmpEpochYear: Int
                        _tmpEpochYear = _stmt.getLong(_columnIndexOfEpochYear).toInt()
                        val _tmpEpochDay: Double
                        _tmpEpochDay = _stmt.getDouble(_columnIndexOfEpochDay)
                        val _tmpLastUpdated: Long
                        _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
                        val _tmpStandardMagnitude: Float
                        // The magnitude comes back as Double and is narrowed to Float.
                        _tmpStandardMagnitude = _stmt.getDouble(_columnIndexOfStandardMagnitude).toFloat()
                        _item_1 = SatelliteEntity(
                            _tmpNoradId,
                            _tmpName,
                            _tmpLine1,
                            _tmpLine2,
                            _tmpSatelliteType,
                            _tmpEpochYear,
                            _tmpEpochDay,
                            _tmpLastUpdated,
                            _tmpStandardMagnitude
                        )
                        _result.add(_item_1)
                    }
                } finally {
                    // The statement is closed even when binding, reading or conversion throws; the
                    // exception still propagates.
                    _stmt.close()
                }
                return _result;
            }

            else ->
            {
                val placeable = primary as Placeable
                val placeable2 = secondary as Placeable
                val intRef2 = extra as Ref.IntRef
                val placementScope = p1 as Placeable.PlacementScope
                // primary is placed with offset and count, then secondary with limit and the
                // IntRef's current element.
                Placeable.PlacementScope.x(placementScope, placeable, offset, count)
                Placeable.PlacementScope.x(placementScope, placeable2, limit, intRef2.element)
                return Unit;
            }
        }
    }

}
