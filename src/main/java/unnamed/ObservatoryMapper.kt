/*
 * Converts one argument in one of many ways chosen by n, so a single class can stand in for many
 * different (Any?) -> Any? functions. The branches cover reads from SQLite statements and
 * connections for two preset tables, and conversions between Compose unit types and animation
 * vectors. They also cover rendering a Kotlin type projection and building twilight views and list
 * items. Each branch first casts its argument to the type it expects, so a wrong argument type
 * throws ClassCastException. Nothing is shared between calls except n, which is fixed at
 * construction.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.camera.core.UseCase
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.sollazo.mobileobservatory.R
import com.sollazo.database.entity.UserEventPresetEntity
import com.sollazo.database.entity.UserSkyAreaSearchPresetEntity
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.`ComposableSingletons$TwilightScreenKt`

import kotlin.jvm.internal.TypeReference
import kotlin.math.MathKt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Single function object whose behaviour is selected by [n].
 */
class ObservatoryMapper(@JvmField val n: Int) : (Any?) -> Any? {

    /**
     * The TypeReference argument is not stored; it only selects n = 10, the branch that renders a
     * KTypeProjection.
     */
    constructor(reference: TypeReference) : this(10)

    override fun invoke(o: Any?): Any? {
        // Any n outside 0 to 28, negative values included, falls through to the IntSize branch at
        // the end.
        return when (n) {
            0 -> {
                val statement = o as SQLiteStatement
                // Advances the caller's statement by one row and returns step's Boolean; the
                // statement is neither prepared nor closed here.
                statement.step()
            }
            1 -> {
                val change = o as PointerInputChange
                change.d && change.h
            }
            2 -> {
                o as PointerInputChange
                // Returns true for any PointerInputChange; the cast still throws for other types.
                true
            }
            3 -> {
                val state = o as SeekableTransitionState<*>
                // Reads f before and after running observeReads on the non-null h with
                // TransitionKt.a and g, and does the rest only when that call changed f.
                val previous = state.f
                state.h?.observeReads(state, TransitionKt.a, state.g)
                val current = state.f
                if (previous != current) {
                    val ongoing = state.o
                    if (ongoing != null) {
                        // When the pending o has an a greater than the new f, h() is called;
                        // otherwise o takes the new f as its g.
                        if (ongoing.a > current) {
                            state.h()
                        } else {
                            ongoing.g = current
                            if (ongoing.b == null) {
                                // With e.a(0) = 0.25 and f = 1000, the value passed to MathKt.c is
                                // (1.0 - 0.25) * 1000 = 750.0; this runs only while o.b is null.
                                ongoing.h = MathKt.c((1.0 - ongoing.e.a(0)) * state.f)
                            }
                        }
                    } else if (current != 0L) {
                        // With no pending o, m() is called only for a nonzero new f, so a change
                        // back to 0 does nothing.
                        state.m()
                    }
                }
                Unit
            }
            4 -> {
                val statement = o as SQLiteStatement
                // Collects column 0 of every remaining row as Int; duplicate values collapse, and
                // the set keeps first-seen order, so rows 3, 1, 3 give {3, 1}.
                buildSet<Int> {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            5 -> {
                // Branches 5, 8 and 9 only check the argument's type and return Unit.
                o as TwilightDiagramModel
                Unit
            }
            6 -> {
                val context = o as Context
                // Inflates with a null root and attachToRoot false, so the returned View has no
                // parent and the caller must add it somewhere.
                LayoutInflater.from(context)
                    .inflate(R.layout.twilight_diagram, null, false)
                    .also { view ->
                        val progressBar = view.findViewById<TextProgressBar>(R.id.progressBarLong)
                        // The safe call skips setup when the layout has no progressBarLong view,
                        // and the View is still returned.
                        progressBar?.apply {
                            visibility = View.VISIBLE
                            setText(R.string.Calculating)
                            isIndeterminate = false
                            // A max of 1000 with isIndeterminate false means progress is later set
                            // as a fraction in thousandths, for example 250 for a quarter.
                            max = 1000
                        }
                    }
            }
            7 -> {
                val scope = o as LazyListScope
                // Adds three items to the lazy list, in the fixed order k, l, m.
                scope.item(content = `ComposableSingletons$TwilightScreenKt`.k)
                scope.item(content = `ComposableSingletons$TwilightScreenKt`.l)
                scope.item(content = `ComposableSingletons$TwilightScreenKt`.m)
                Unit
            }
            8 -> {
                o as DateRangeOption
                Unit
            }
            9 -> {
                o as TwilightDiagramModel
                Unit
            }
            10 -> {
                val kTypeProjection = o as KTypeProjection
                // A null variance marks a star projection, which renders as "*" with no type.
                val variance = kTypeProjection.variance ?: return "*"
                val type1 = kTypeProjection.type
                val typeStringer = type1 as? TypeReference
                val typeString =
                    typeStringer?.d(true) ?: type1.toString()
                // IN with a type rendered as "kotlin.String" gives "in kotlin.String"; INVARIANT
                // gives the bare type string.
                when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
            11 -> {
                val useCase = o as UseCase
                useCase.h
            }
            12 -> {
                val connection = o as SQLiteConnection
                // COUNT(*) always yields one row, and the else branch returns 0 if step still
                // finds none.
                val sql = "SELECT COUNT(*) FROM user_event_presets"
                val statement = connection.prepare(sql)
                try {
                    if (statement.step()) {
                        statement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    // The finally closes the statement even when step or getLong throws, so a
                    // failed count does not leave it open.
                    statement.close()
                }
            }
            13 -> {
                val p = o as SQLiteConnection
                // Rows come back sorted by name with SQLite's default binary collation, so
                // uppercase names sort before lowercase ones.
                val _sql: String = "SELECT * FROM user_event_presets ORDER BY name ASC"
                val _stmt: SQLiteStatement = p.prepare(_sql)
                try {
                    // Column positions are looked up once by name before the loop, so each row is
                    // read by the same indices whatever order SELECT * returns.
                    val _columnIndexOfId: Int = SQLiteStatementUtil.d(_stmt, "id")
                    val _columnIndexOfName: Int = SQLiteStatementUtil.d(_stmt, "name")
                    val _columnIndexOfEnabledEventTypes: Int = SQLiteStatementUtil.d(_stmt,
                        "enabled_event_types")
                    val _columnIndexOfDaysAhead: Int = SQLiteStatementUtil.d(_stmt, "days_ahead")
                    val _columnIndexOfCreatedAt: Int = SQLiteStatementUtil.d(_stmt, "created_at")
                    val _columnIndexOfModifiedAt: Int = SQLiteStatementUtil.d(_stmt, "modified_at")
                    val _result: MutableList<UserEventPresetEntity> = ArrayList<UserEventPresetEntity>()
                    while (_stmt.step()) {
                        val _item: UserEventPresetEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.i2(_columnIndexOfName)
                        val _tmpEnabledEventTypes: String
                        _tmpEnabledEventTypes = _stmt.i2(_columnIndexOfEnabledEventTypes)
                        val _tmpDaysAhead: Int
                        // getLong then toInt keeps only the low 32 bits, so a stored days_ahead
                        // above Int.MAX_VALUE would wrap.
                        _tmpDaysAhead = _stmt.getLong(_columnIndexOfDaysAhead).toInt()
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpModifiedAt: Long
                        _tmpModifiedAt = _stmt.getLong(_columnIndexOfModifiedAt)
                        _item = UserEventPresetEntity(_tmpId,_tmpName,_tmpEnabledEventTypes,_tmpDaysAhead,_tmpCreatedAt,_tmpModifiedAt)
                        _result.add(_item)
                    }
                    // An empty table gives an empty list, not null.
                    _result
                } finally {
                    _stmt.close()
                }
            }
            14 -> {
                val connection = o as SQLiteConnection
                // This count has the same shape as branch 12, for the sky area preset table.
                val sql = "SELECT COUNT(*) FROM user_sky_area_search_presets"
                val statement = connection.prepare(sql)
                try {
                    if (statement.step()) {
                        statement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    statement.close()
                }
            }
            15 -> {
                val p = o as SQLiteConnection
                // COLLATE NOCASE folds ASCII case for the sort, so "andromeda" and "Andromeda" sit
                // together; the entities keep their stored spelling.
                val _sql: String = "SELECT * FROM user_sky_area_search_presets ORDER BY name COLLATE NOCASE ASC"
                val _stmt: SQLiteStatement = p.prepare(_sql)
                try {
                    val _columnIndexOfId: Int = SQLiteStatementUtil.d(_stmt, "id")
                    val _columnIndexOfName: Int = SQLiteStatementUtil.d(_stmt, "name")
                    val _columnIndexOfNormalizedName: Int = SQLiteStatementUtil.d(_stmt,
                        "normalized_name")
                    val _columnIndexOfFormSnapshotJson: Int = SQLiteStatementUtil.d(_stmt,
                        "form_snapshot_json")
                    val _columnIndexOfCreatedAt: Int = SQLiteStatementUtil.d(_stmt, "created_at")
                    val _columnIndexOfModifiedAt: Int = SQLiteStatementUtil.d(_stmt, "modified_at")
                    val _result: MutableList<UserSkyAreaSearchPresetEntity> =
                        ArrayList<UserSkyAreaSearchPresetEntity>()
                    while (_stmt.step()) {
                        val _item: UserSkyAreaSearchPresetEntity
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.i2(_columnIndexOfName)
                        val _tmpNormalizedName: String
                        _tmpNormalizedName = _stmt.i2(_columnIndexOfNormalizedName)
                        val _tmpFormSnapshotJson: String
                        _tmpFormSnapshotJson = _stmt.i2(_columnIndexOfFormSnapshotJson)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpModifiedAt: Long
                        _tmpModifiedAt = _stmt.getLong(_columnIndexOfModifiedAt)
                        _item = UserSkyAreaSearchPresetEntity(_tmpId,_tmpName,_tmpNormalizedName,_tmpFormSnapshotJson,_tmpCreatedAt,_tmpModifiedAt)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            16 -> {
                val float = o as Float
                // Branches 16 to 20 move single values into and out of a one-dimensional animation
                // vector.
                AnimationVector1D(float)
            }
            17 -> {
                val int = o as Int
                AnimationVector1D(int.toFloat())
            }
            18 -> {
                val p = o as AnimationVector1D
                // toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
                p.value.toInt()
            }
            19 -> {
                val p = o as Dp
                // Only the Dp's float value is carried; branch 20 wraps it back into a Dp.
                AnimationVector1D(p.value)
            }
            20 -> {
                val p = o as AnimationVector1D
                Dp(p.value)
            }
            21 -> {
                val p = o as DpOffset
                // The x and y Dp values become v1 and v2.
                AnimationVector2D(p.x.value, p.y.value)
            }
            22 -> {
                val p = o as AnimationVector2D
                // Packs both floats' raw bits into one Long: first in the high half, second in the low half
                DpOffset((p.v1.toRawBits().toLong() shl 32) or (p.v2.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            23 -> {
                val p = o as Size
                // The high 32 bits of packedValue hold the width's float bits and the low 32 bits
                // the height's, so Size(3f, 4f) gives (3f, 4f).
                AnimationVector2D(
                    Float.fromBits((p.packedValue shr 32).toInt()),
                    Float.fromBits((p.packedValue and 0xFFFFFFFFL).toInt())
                )
            }
            24 -> {
                val p = o as AnimationVector2D
                // Reverses branch 23, packing v1's raw bits high and v2's low, as branch 22 does.
                Size((p.v1.toRawBits().toLong() shl 32) or (p.v2.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            25 -> {
                val p = o as Offset
                // Offset uses the same packing as Size: x in the high half, y in the low half.
                AnimationVector2D(
                    Float.fromBits((p.packedValue shr 32).toInt()),
                    Float.fromBits((p.packedValue and 0xFFFFFFFFL).toInt())
                )
            }
            26 -> {
                val p = o as AnimationVector2D
                Offset((p.v1.toRawBits().toLong() shl 32) or (p.v2.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            27 -> {
                val p = o as IntOffset
                // Each half is a signed Int, so packed 0x00000005FFFFFFFF gives (5f, -1f).
                AnimationVector2D(
                    (p.packedValue shr 32).toInt().toFloat(),
                    (p.packedValue and 0xFFFFFFFFL).toInt().toFloat()
                )
            }
            28 -> {
                val p = o as AnimationVector2D
                // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
                val rawValue = Math.round(p.v1)
                val rawValue2 = Math.round(p.v2)
                // Masking the second value stops a negative y from sign-extending over x; without
                // the mask, (5, -1) would pack to all ones and lose x.
                IntOffset((rawValue.toLong() shl 32) or (rawValue2.toLong() and 0xFFFFFFFFL))
            }
            else -> {
                // The IntSize branch unpacks width from the high half and height from the low
                // half, as branch 27 does for IntOffset.
                val p = o as IntSize
                AnimationVector2D(
                    (p.packedValue shr 32).toInt().toFloat(),
                    (p.packedValue and 0xFFFFFFFFL).toInt().toFloat()
                )
            }
        }
    }
}
