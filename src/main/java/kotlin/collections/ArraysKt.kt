/*
 * One-line extension and top-level functions over arrays, each forwarding to a kotlin.collections
 * call: fill, getOrNull, joinTo, joinToString, sort, sortWith, sortedWith, take, drop,
 * binarySearch, copyInto and copyOfRange. They hold no state. Several take a mask whose set bits
 * restore the stdlib default of the matching argument, and a null string argument also falls back
 * to the default. The range-taking I, J, p, s, t, u and y all begin at index 0.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import java.io.IOException
import java.util.Comparator

import unnamed.ActionDispatchFunction
import unnamed.SwitchFunction1

public fun <T> Array<T>.A(value: T) { this.fill(value) }

public fun BooleanArray.B() { this.fill(false) }

/**
 * Returns the first element, or null for an empty array.
 */
public fun IntArray.C(): Int? { return this.getOrNull(0) }

/**
 * Output is wrapped in angle brackets, so [a, b] appends "<a, b>" to buffer.
 */
public fun <T> Array<T>.D(buffer: StringBuilder, transform: ((T) -> CharSequence)?) { this.joinTo(buffer, prefix = "<", postfix = ">", transform = transform) }

// A set bit in mask leaves the matching argument at its default.
public fun ByteArray.E(separator: String?, prefix: String?, postfix: String?, transform: ((Byte) -> CharSequence)?, mask: Int): String {
    // Bits 1, 2, 4 and 32 reset separator, prefix, postfix and transform; bytes [1,2] with
    // separator ";" and mask 1 give "1, 2".
    return this.joinToString(
        separator = if ((mask and 1) != 0 || separator == null) ", " else separator,
        prefix = if ((mask and 2) != 0 || prefix == null) "" else prefix,
        postfix = if ((mask and 4) != 0 || postfix == null) "" else postfix,
        transform = if ((mask and 32) != 0) null else transform
    )
}

@Throws(IOException::class)
public fun FloatArray.F(transform: SwitchFunction1?): String { return this.joinToString(",", transform = transform) }

/**
 * Uses the defaults, so [1,2,3] gives "1, 2, 3".
 */
public fun IntArray.G(): String { return this.joinToString() }

// A set bit in mask leaves the matching argument at its default.
public fun <T> Array<T>.H(separator: String?, prefix: String?, postfix: String?, transform: ActionDispatchFunction?, mask: Int): String {
    return this.joinToString(
        separator = if ((mask and 1) != 0 || separator == null) ", " else separator,
        prefix = if ((mask and 2) != 0 || prefix == null) "" else prefix,
        postfix = if ((mask and 4) != 0 || postfix == null) "" else postfix,
        transform = if ((mask and 32) != 0) null else transform
    )
}

/**
 * Only indices 0 until toIndex are sorted and later elements stay where they are; a toIndex beyond
 * the size throws IndexOutOfBoundsException.
 */
public fun I(toIndex: Int, array: IntArray) { array.sort(0, toIndex) }

public fun <T> J(toIndex: Int, comparator: Comparator<in T>, array: Array<T>) { array.sortWith(comparator, 0, toIndex) }

public fun <T> Array<out T>.K(comparator: Comparator<in T>): List<T> { return this.sortedWith(comparator) }

/**
 * Returns at most the first 10 elements, fewer when the array is shorter.
 */
public fun FloatArray.L(): List<Float> { return this.take(10) }

public fun <T> Array<out T>.M(): List<T> { return this.take(12) }

/**
 * The array must be sorted ascending; a miss returns minus the insertion point minus one.
 */
public fun FloatArray.j(element: Float): Int { return this.binarySearch(element) }

/**
 * Copies startIndex until endIndex into destination from destinationOffset on; a range past either
 * array's end throws.
 */
public fun CharArray.k(destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { this.copyInto(destination, destinationOffset, startIndex, endIndex) }

public fun FloatArray.l(destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { this.copyInto(destination, destinationOffset, startIndex, endIndex) }

public fun IntArray.m(destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { this.copyInto(destination, destinationOffset, startIndex, endIndex) }

public fun LongArray.n(destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { this.copyInto(destination, destinationOffset, startIndex, endIndex) }

public fun ShortArray.o(destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { this.copyInto(destination, destinationOffset, startIndex, endIndex) }

// A set bit in mask leaves the matching argument at its default.
public fun p(endIndex: Int, mask: Int, source: FloatArray, destination: FloatArray) { source.copyInto(destination, 0, 0, if ((mask and 8) != 0) source.size else endIndex) }

public fun ByteArray.q(destination: ByteArray, startIndex: Int, endIndex: Int) { this.copyInto(destination, 0, startIndex, endIndex) }

public fun LongArray.r(destination: LongArray, destinationOffset: Int) { this.copyInto(destination, destinationOffset) }

// A set bit in mask leaves the matching argument at its default.
public fun IntArray.s(destination: IntArray, destinationOffset: Int, endIndex: Int, mask: Int): IntArray { return this.copyInto(destination, if ((mask and 2) != 0) 0 else destinationOffset, 0, if ((mask and 8) != 0) this.size else endIndex) }

// A set bit in mask leaves the matching argument at its default.
public fun <T> Array<out T>.t(destination: Array<T>, endIndex: Int, mask: Int): Array<T> { return this.copyInto(destination, 0, 0, if ((mask and 8) != 0) this.size else endIndex) }

/**
 * Returns a new array of the first endIndex elements; an endIndex past the size throws.
 */
public fun FloatArray.u(endIndex: Int): FloatArray { return this.copyOfRange(0, endIndex) }

/**
 * Arrays of two or fewer elements yield an empty list.
 */
public fun <T> Array<out T>.v(): List<T> { return this.drop(2) }

public fun DoubleArray.w() { this.fill(0.0) }

public fun FloatArray.x() { this.fill(0.0f) }

// A set bit in mask leaves the matching argument at its default.
public fun IntArray.y(value: Int, toIndex: Int, mask: Int) { this.fill(value, 0, if ((mask and 4) != 0) this.size else toIndex) }

public fun LongArray.z(value: Long) { this.fill(value) }
