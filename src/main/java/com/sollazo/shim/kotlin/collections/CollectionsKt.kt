/*
 * Wraps stdlib collection helpers as single-letter extension and top-level functions, each a
 * one-line call into kotlin.collections such as sortedDescending, windowed, binarySearch, joinTo,
 * minus or removeAll. They share no state and can be called in any order. The joinTo and
 * joinToString wrappers take a mask whose set bits put the matching argument back to its stdlib
 * default, and a null separator, prefix or postfix falls back to the default as well.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package com.sollazo.shim.kotlin.collections

// Short names for stdlib collection helpers, kept under a package of the app's own so they do
// not shadow kotlin.collections.CollectionsKt; callers use the stdlib members themselves.

import androidx.camera.camera2.pipe.OutputStream
import androidx.navigation.NavBackStackEntry


public fun <T : Comparable<T>> List<T>.A(): List<T> { return this.sortedDescending() }

public fun ArrayList<Float>.B(): Float { return this.sum() }

public fun List<Boolean>.C(): BooleanArray { return this.toBooleanArray() }

public fun List<Byte>.D(): ByteArray { return this.toByteArray() }

public fun List<Double>.E(): DoubleArray { return this.toDoubleArray() }

public fun <T> List<T>.F(): HashSet<T> { return this.toHashSet() }

public fun List<Int>.G(): IntArray { return this.toIntArray() }

public fun List<Long>.H(): LongArray { return this.toLongArray() }

public fun ArrayList<Short>.I(): ShortArray { return this.toShortArray() }

/**
 * windowed with step 1 and no partial windows yields every full run of size consecutive elements:
 * [1,2,3,4] with size 3 gives [[1,2,3],[2,3,4]], and fewer elements than size give an empty list.
 */
public fun <T> Iterable<T>.J(size: Int): List<List<T>> { return this.windowed(size, 1, false) }

/**
 * Same sliding window with a fixed width of 12: a list of 13 elements gives two windows, and one
 * shorter than 12 gives none.
 */
public fun <T> List<T>.K(): List<List<T>> { return this.windowed(12, 1) }

public fun <T> MutableCollection<in T>.c(elements: Iterable<T>) { this.addAll(elements) }

public fun <T> MutableCollection<in T>.d(elements: Array<out T>) { this.addAll(elements) }

/**
 * average of an empty list is NaN rather than an exception.
 */
public fun ArrayList<Double>.e(): Double { return this.average() }

public fun ArrayList<Float>.f(): Double { return this.average() }

public fun ArrayList<Int>.g(): Double { return this.average() }

/**
 * The list must be sorted ascending with nulls first; a miss returns minus the insertion point
 * minus one, so searching 4 in [1,3,5] returns -3.
 */
public fun <T : Comparable<T>> List<T?>.h(element: T?): Int { return this.binarySearch(element) }

/**
 * comparison must return zero at the target, negative before it and positive after it; a miss
 * follows the same negative insertion-point rule.
 */
public fun <T> List<T>.i(comparison: (T) -> Int): Int { return this.binarySearch(comparison = comparison) }

public fun j(): Collection<Any?> {
    val iterable: Iterable<Any?>? = null
    return iterable!!.toList()
}

/**
 * On an empty list dropLast(1) returns an empty list instead of throwing.
 */
public fun <T> List<T>.k(): List<T> { return this.dropLast(1) }

public fun <T : Any> List<T?>.l(): List<T> { return this.filterNotNull() }

public fun Iterable<NavBackStackEntry>.m(entry: NavBackStackEntry): Int { return this.indexOf(entry) }

public fun List<OutputStream.OutputType>.n(type: OutputStream.OutputType): Int { return this.indexOf(type) }

// A set bit in mask leaves the matching argument at its default.
public fun <T> List<T>.o(buffer: StringBuilder, separator: String?, transform: ((T) -> CharSequence)?, mask: Int): Appendable {
    // Bit 2 restores the ", " separator and bit 64 drops the transform so each element is appended
    // by its string form; prefix, postfix and limit stay at their defaults. For [1,2] with
    // separator "-" and mask 2 the buffer gets "1, 2".
    return this.joinTo(
        buffer,
        separator = if ((mask and 2) != 0 || separator == null) ", " else separator,
        transform = if ((mask and 64) != 0) null else transform
    )
}

// A set bit in mask leaves the matching argument at its default.
public fun <T> Iterable<T>.p(separator: String?, prefix: String?, postfix: String?, limit: Int, transform: ((T) -> CharSequence)?, mask: Int): String {
    // Bits 1, 2, 4, 8 and 32 reset separator, prefix, postfix, limit and transform; a limit of -1
    // means no truncation. For [1,2,3] with separator "|" and limit 2, mask 0 gives "1|2|..."
    // while mask 8 gives "1|2|3".
    return this.joinToString(
        separator = if ((mask and 1) != 0 || separator == null) ", " else separator,
        prefix = if ((mask and 2) != 0 || prefix == null) "" else prefix,
        postfix = if ((mask and 4) != 0 || postfix == null) "" else postfix,
        limit = if ((mask and 8) != 0) -1 else limit,
        transform = if ((mask and 32) != 0) null else transform
    )
}

/**
 * An empty list gives null rather than throwing.
 */
public fun <T : Comparable<T>> List<T>.q(): T? { return this.maxOrNull() }

public fun ArrayList<Double>.r(): Double? { return this.maxOrNull() }

public fun List<Double>.s(): Double? { return this.minOrNull() }

public fun <T> List<T>.t(comparator: Comparator<in T>): T? { return this.minWithOrNull(comparator) }

/**
 * The roles are reversed from the parameter order: elements are taken out of list, every
 * occurrence of each is removed, and list's order is kept.
 */
public fun <T> u(elements: Iterable<T>, list: List<T>): List<T> { return list.minus(elements = elements) }

/**
 * Only the first occurrence of element is removed.
 */
public fun <T> List<T>.v(element: T): List<T> { return this.minus(element = element) }

public fun <T> MutableIterable<T>.w(predicate: (T) -> Boolean) { this.removeAll(predicate) }

public fun <T> MutableList<T>.x(predicate: (T) -> Boolean) { this.removeAll(predicate) }

/**
 * Returns null on an empty list; otherwise removes index 0 and shifts the remaining elements down.
 */
public fun <T> ArrayList<T>.y(): T? { return this.removeFirstOrNull() }

/**
 * Removes every element for which predicate returns false.
 */
public fun <T> MutableIterable<T>.z(predicate: (T) -> Boolean) { this.retainAll(predicate) }
