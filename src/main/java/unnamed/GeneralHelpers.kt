/*
 * Stateless static helpers for trigonometric offsets, hash chaining, string assembly, unsigned
 * conversion, Room table bookkeeping, Compose and SQLite side effects, and resource release. None
 * of them keeps state between calls, so they can be called in any order. Several change an
 * argument they are given (a list, a builder, a column map, a parcel, a composer, a state holder)
 * and return something separate from it. Angles go to Math.sin and Math.cos, so they are in
 * radians.
 */
package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.google.android.gms.dynamic.IObjectWrapper
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

object GeneralHelpers {
    // The parameters are null-checked on entry.
    @JvmStatic
    fun requireAllNonNull(first: String, second: String, third: String) {
    }

    /**
     * Example: angle π/2, scale 2 and base 5 give 5 − 1·2 = 3.
     */
    @JvmStatic
    fun subtractSinProduct(angle: Double, scale: Double, base: Double): Double {
        return base - Math.sin(angle) * scale
    }

    /**
     * Kotlin's % on doubles keeps the sign of the dividend, so value −3, factor 1, addend 0 and
     * modulus 2 give −1.0, not 1.0. A zero modulus gives NaN.
     */
    @JvmStatic
    fun moduloLinear(value: Double, factor: Double, addend: Double, modulus: Double): Double {
        return (value * factor + addend) % modulus
    }

    @JvmStatic
    fun subtractCosProduct(angle: Double, scale: Double, base: Double): Double {
        return base - Math.cos(angle) * scale
    }

    @JvmStatic
    fun addSinProduct(angle: Double, scale: Double, base: Double): Double {
        return scale * Math.sin(angle) + base
    }

    /**
     * The factor scales the sine's argument, not its result: value 1, factor π/2, scale 3 and base
     * 1 give 1 + 3·1 = 4.
     */
    @JvmStatic
    fun addSinScaled(value: Double, factor: Double, scale: Double, base: Double): Double {
        return base + scale * Math.sin(factor * value)
    }

    /**
     * One chaining step of the same form as the other combine helpers; Int overflow wraps
     * silently. Hash 1, value hash 5 and multiplier 31 give 186.
     */
    @JvmStatic
    fun combineDoubleHash(value: Double, hash: Int, multiplier: Int): Int {
        return (hash + value.hashCode()) * multiplier
    }

    @JvmStatic
    fun combineFloatHash(value: Float, hash: Int, multiplier: Int): Int {
        return (hash + value.hashCode()) * multiplier
    }

    /**
     * The list is changed as a side effect, and the returned sum does not depend on it.
     */
    @JvmStatic
    fun addFloatToListAndSum(value: Float, list: java.util.ArrayList<Float>, first: Int, second: Int): Int {
        list.add(value)
        return first + second
    }

    @JvmStatic
    fun combineStringHash(hash: Int, multiplier: Int, value: String): Int {
        return (hash + value.hashCode()) * multiplier
    }

    @JvmStatic
    fun combineTextStyleHash(style: TextStyle, hash: Int, multiplier: Int): Int {
        return (hash + style.hashCode()) * multiplier
    }

    @JvmStatic
    fun combineMapHash(map: Map<*, *>, hash: Int, multiplier: Int): Int {
        return (hash + map.hashCode()) * multiplier
    }

    @JvmStatic
    fun combineSetHash(set: Set<*>, hash: Int, multiplier: Int): Int {
        return (hash + set.hashCode()) * multiplier
    }

    /**
     * The parcel is recycled after its binder is read, so the caller must not use it again.
     */
    @JvmStatic
    fun readBinderWrapper(parcel: Parcel): IObjectWrapper? {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    /**
     * The conversion keeps the bits, so byte −1 reaches the function as 255u.
     */
    @JvmStatic
    fun invokeWithUByte(value: Byte, function: (UByte) -> Any?): Any? {
        return function.invoke(value.toUByte())
    }

    /**
     * Int −1 reaches the function as 4294967295u.
     */
    @JvmStatic
    fun invokeWithUInt(value: Int, function: (UInt) -> Any?): Any? {
        return function.invoke(value.toUInt())
    }

    @JvmStatic
    fun invokeWithULong(value: Long, function: (ULong) -> Any?): Any? {
        return function.invoke(value.toULong())
    }

    @JvmStatic
    fun invokeWithUShort(value: Short, function: (UShort) -> Any?): Any? {
        return function.invoke(value.toUShort())
    }

    /**
     * Example: (3, 4, "x=", ",") gives "x=3,4".
     */
    @JvmStatic
    fun buildIntStringInt(first: Int, second: Int, prefix: String, separator: String): String {
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    /**
     * The number is appended after both strings, whatever the parameter order suggests: (7, "a",
     * "b", "c", "!") gives "abc7!".
     */
    @JvmStatic
    fun buildStringWithInt(number: Int, prefix: String, first: String, second: String, suffix: String): String {
        return StringBuilder(prefix).append(first).append(second).append(number).append(suffix).toString()
    }

    @JvmStatic
    fun buildStringIntChar(prefix: String, number: Int, suffix: Char): String {
        return StringBuilder(prefix).append(number).append(suffix).toString()
    }

    @JvmStatic
    fun concatTableInfos(prefix: String, expected: TableInfo, separator: String, found: TableInfo): String {
        return StringBuilder(prefix).append(expected).append(separator).append(found).toString()
    }

    @JvmStatic
    fun concatStrings(first: String, second: String): String {
        return first + second
    }

    /**
     * Appends into the caller's builder and returns all of its content, including any text it
     * already held.
     */
    @JvmStatic
    fun appendToBuilder(
        builder: StringBuilder,
        prefix: String,
        number: Int,
        suffix: String
    ): String {
        builder.append(prefix)
        builder.append(number)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * An existing entry under the same name is replaced. The returned set is new and empty and has
     * no link to the map.
     */
    @JvmStatic
    fun putColumnAndCreateSet(
        columns: LinkedHashMap<String, TableInfo.Column>,
        name: String,
        column: TableInfo.Column
    ): LinkedHashSet<Any?> {
        columns.put(name, column)
        return LinkedHashSet<Any?>()
    }

    /**
     * The replace group for key is opened and closed at once, so the composer's groups stay
     * balanced. The exception is returned, not thrown.
     */
    @JvmStatic
    fun createNoWhenBranchException(composer: Composer, key: Int): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /**
     * A failed Result rethrows its exception here, before any ref is created; any other value is
     * only checked.
     */
    @JvmStatic
    fun createRefAfterCheck(result: Any?): Ref.ObjectRef<Any?> {
        if (result is Result<*>) result.getOrThrow()
        return Ref.ObjectRef<Any?>()
    }

    @JvmStatic
    fun setOffsetState(position: Long, offsetState: MutableState<Offset>) {
        offsetState.value = Offset(position)
    }

    /**
     * The two statements run in order, and a failure in the first means the second never runs.
     */
    @JvmStatic
    fun setupConnections(
        connection: SQLiteConnection,
        firstConnection: SQLiteConnection,
        firstSql: String,
        secondConnection: SQLiteConnection,
        secondSql: String
    ) {
        firstConnection.execSQL(firstSql)
        secondConnection.execSQL(secondSql)
    }

    /**
     * A null argument matches none of the checks and ends in IllegalArgumentException.
     */
    @JvmStatic
    fun closeResource(closeable: AutoCloseable?) {
        if (closeable is AutoCloseable) {
            closeable.close()
            return
        } else if (closeable is ExecutorService) {
            if (closeable !== ForkJoinPool.commonPool()) {
                var terminated = closeable.isTerminated()
                if (!terminated) {
                    closeable.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            terminated = closeable.awaitTermination(1, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            return
        } else if (closeable is TypedArray) {
            closeable.recycle()
            return
        } else if (closeable is MediaMetadataRetriever) {
            closeable.release()
            return
        } else if (closeable is MediaDrm) {
            closeable.release()
            return
        } else {
            throw IllegalArgumentException()
        }
    }
}
