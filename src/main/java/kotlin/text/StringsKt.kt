/*
 * One-line wrappers over kotlin.text functions, plus a few over Appendable, StringBuilder, byte
 * decoding and a persistent collection builder. Several of them fix one argument to a constant,
 * such as a quote, a dot or a zero pad character. The ones that take defaultsMask use one bit per
 * argument to choose between the value passed in and the library default. The functions share no
 * state and can be called in any order.
 */
@file:JvmMultifileClass
@file:JvmName("StringsKt")

package kotlin.text

import androidx.compose.ui.text.h_2
import java.io.IOException
import kotlin.random.Random
import kotlin.ranges.IntRange
import kotlinx.collections.immutable.PersistentCollection

/**
 * Null-safe: two nulls compare equal, and null compared with a non-null value gives false.
 */
public fun A(value: String?, other: String?): Boolean {
    return value.equals(other, ignoreCase = true)
}

public fun B(value: String?, other: String?): Boolean {
    return value.equals(other, ignoreCase = false)
}

/**
 * Throws NoSuchElementException on an empty string.
 */
public fun C(value: String): Char {
    return value.first()
}

public fun D(value: String): IntRange {
    return value.indices
}

// defaultsMask: bit flags marking which optional arguments fall back to their default values
public fun E(sequence: CharSequence, char: Char, startIndex: Int, defaultsMask: Int): Int {
    // With defaultsMask 2 the search starts at 0 whatever startIndex is. With 0 it starts at
    // startIndex.
    return sequence.indexOf(char, if (defaultsMask and 2 != 0) 0 else startIndex)
}

// defaultsMask: bit flags marking which optional arguments fall back to their default values
public fun F(string: String, startIndex: Int, defaultsMask: Int, sequence: CharSequence): Int {
    return sequence.indexOf(string, if (defaultsMask and 2 != 0) 0 else startIndex)
}

public fun G(sequence: CharSequence, chars: CharArray, startIndex: Int): Int {
    return sequence.indexOfAny(chars, startIndex)
}

// defaultsMask: bit flags marking which optional arguments fall back to their default values
public fun H(startIndex: Int, defaultsMask: Int, value: String, string: String): Int {
    // When bit 2 is set the backward search begins at the last index, so the whole string is
    // searched.
    return value.lastIndexOf(string, if (defaultsMask and 2 != 0) value.lastIndex else startIndex)
}

// defaultsMask: bit flags marking which optional arguments fall back to their default values
public fun I(sequence: CharSequence, char: Char, startIndex: Int, defaultsMask: Int): Int {
    return sequence.lastIndexOf(char, if (defaultsMask and 2 != 0) sequence.lastIndex else startIndex)
}

public fun J(value: String): List<String> {
    // Splits on CRLF, LF and CR line breaks.
    return value.lines()
}

public fun K(length: Int, value: String): String {
    return value.padEnd(length)
}

public fun L(length: Int, value: String): String {
    // Pads on the left with zeros, so length 3 turns "7" into "007". A string that is already that
    // long comes back unchanged.
    return value.padStart(length, '0')
}

public fun M(value: String): String {
    // Adds the library's default four-space indent to each line.
    return value.prependIndent()
}

public fun N(random: Random): Char {
    // Returns one character drawn from the fixed alphabet using the given generator.
    return "23456789abcdefghjkmnpqrstvwxyz".random(random)
}

public fun O(thisOffset: Int, length: Int, value: String): Boolean {
    // Compares length characters of value, starting at thisOffset, with the start of "Infinity",
    // ignoring case. Offsets out of range give false.
    return value.regionMatches(thisOffset, "Infinity", 0, length, ignoreCase = true)
}

public fun P(thisOffset: Int, otherOffset: Int, length: Int, value: String, other: String): Boolean {
    return value.regionMatches(thisOffset, other, otherOffset, length)
}

public fun Q(value: String, prefix: String): String {
    return value.removePrefix(prefix)
}

public fun R(value: String, suffix: String): String {
    return value.removeSuffix(suffix)
}

public fun S(value: String): String {
    // Strips a quote only when both ends have one. A lone quote character is too short to strip
    // and is returned unchanged.
    return value.removeSurrounding("\"")
}

public fun T(count: Int, value: String): String {
    // Throws IllegalArgumentException for a negative count.
    return value.repeat(count)
}

public fun U(value: String, oldChar: Char, newChar: Char): String {
    return value.replace(oldChar, newChar)
}

public fun V(value: String, oldValue: String, newValue: String): String {
    return value.replace(oldValue, newValue)
}

public fun W(sequence: CharSequence, startIndex: Int, endIndex: Int, replacement: h_2): CharSequence {
    return sequence.replaceRange(startIndex, endIndex, replacement)
}

public fun X(replacement: String, range: IntRange, sequence: CharSequence): CharSequence {
    return sequence.replaceRange(range, replacement)
}

public fun Y(value: String): CharSequence {
    // The cast selects the CharSequence overload, so the result is a CharSequence.
    return (value as CharSequence).reversed()
}

public fun Z(value: String): Char {
    // Throws unless the string has exactly one character.
    return value.single()
}

// defaultsMask: bit flags marking which optional arguments fall back to their default values
public fun a0(sequence: CharSequence, delimiters: Array<String>, limit: Int, defaultsMask: Int): List<String> {
    // Bit 4 resets limit to 0, which the library treats as no limit.
    return sequence.split(*delimiters, ignoreCase = false, limit = if (defaultsMask and 4 != 0) 0 else limit)
}

public fun b0(value: String, delimiters: CharArray): List<String> {
    return value.split(*delimiters)
}

public fun c0(startIndex: Int, value: String, prefix: String): Boolean {
    return value.startsWith(prefix, startIndex, ignoreCase = true)
}

public fun d0(value: String, prefix: String): Boolean {
    return value.startsWith(prefix, ignoreCase = true)
}

public fun e0(startIndex: Int, prefix: String, sequence: CharSequence): Boolean {
    return sequence.startsWith(prefix, startIndex)
}

public fun f0(startIndex: Int, value: String, prefix: String): Boolean {
    return value.startsWith(prefix, startIndex)
}

public fun g0(sequence: CharSequence): Boolean {
    return sequence.startsWith("res/")
}

public fun h0(value: String, char: Char): Boolean {
    return value.startsWith(char)
}

public fun i0(value: String, prefix: String): Boolean {
    return value.startsWith(prefix)
}

public fun j0(value: String): String {
    // Returns an empty string when there is no newline, instead of the whole string.
    return value.substringAfter('\n', "")
}

public fun k0(value: String): String {
    // Returns the whole string when it has no dollar sign.
    return value.substringAfter('$')
}

public fun l0(value: String, delimiter: String): String {
    return value.substringAfter(delimiter)
}

@Throws(IOException::class)
public fun m(appendable: Appendable, vararg sequences: CharSequence?) {
    appendable.append(*sequences)
}

public fun m0(value: String, delimiter: Char): String {
    return value.substringAfterLast(delimiter, "")
}

public fun n(builder: StringBuilder, vararg strings: String?) {
    builder.append(*strings)
}

public fun n0(value: String): String {
    // Without a dot the whole string comes back. "a.tar.gz" gives "gz".
    return value.substringAfterLast(".")
}

public fun o(size: Int, value: String): List<String> {
    // Size must be positive, and the last chunk may be shorter, so "abcde" with size 2 gives ab,
    // cd, e.
    return value.chunked(size)
}

public fun o0(value: String, delimiter: Char): String {
    return value.substringAfterLast(delimiter)
}

public fun p(builder: StringBuilder) {
    builder.clear()
}

public fun p0(value: String, delimiter: Char): String {
    return value.substringBefore(delimiter)
}

public fun q(sequence: CharSequence, other: CharSequence): Boolean {
    return sequence.contains(other, ignoreCase = true)
}

public fun q0(value: String, delimiter: String): String {
    return value.substringBefore(delimiter)
}

public fun r(sequence: CharSequence, char: Char): Boolean {
    return sequence.contains(char)
}

public fun r0(value: String): String {
    // "a/b/c" gives "a/b". A string without a slash gives an empty string.
    return value.substringBeforeLast('/', "")
}

public fun s(sequence: CharSequence, other: CharSequence): Boolean {
    return sequence.contains(other)
}

public fun s0(value: String): String {
    // Returns an empty string when there is no dot, unlike t0, which returns the whole string.
    return value.substringBeforeLast(".", "")
}

// defaultsMask: bit flags marking which optional arguments fall back to their default values
public fun t(startIndex: Int, endIndex: Int, defaultsMask: Int, bytes: ByteArray): String {
    // Bit 1 decodes from index 0 and bit 2 decodes to the end of the array. Malformed UTF-8
    // becomes replacement characters rather than an error.
    return bytes.decodeToString(
        if (defaultsMask and 1 != 0) 0 else startIndex,
        if (defaultsMask and 2 != 0) bytes.size else endIndex
    )
}

public fun t0(value: String): String {
    return value.substringBeforeLast(".")
}

public fun u(value: String): String {
    // Removes the first character. An empty string stays empty.
    return value.drop(1)
}

public fun u0(value: String, delimiter: Char): String {
    return value.substringBeforeLast(delimiter)
}

public fun v(value: String): ByteArray {
    // Encodes the whole string as UTF-8. It throws CharacterCodingException on malformed input
    // such as an unpaired surrogate.
    return value.encodeToByteArray(0, value.length, throwOnInvalidSequence = true)
}

public fun v0(value: String): String {
    // Keeps the last 36 characters, or the whole string if it is shorter.
    return value.takeLast(36)
}

public fun w(value: String, suffix: String): Boolean {
    return value.endsWith(suffix, ignoreCase = true)
}

public fun w0(sequence: CharSequence, builder: PersistentCollection.Builder<Char>) {
    // Adds every character of the sequence to the builder in order.
    sequence.toCollection(builder)
}

public fun x(sequence: CharSequence): Boolean {
    return sequence.endsWith(".xml")
}

public fun x0(value: String): CharSequence {
    // Removes trailing whitespace only.
    return (value as CharSequence).trimEnd()
}

public fun y(sequence: CharSequence, char: Char): Boolean {
    return sequence.endsWith(char)
}

public fun y0(value: String): String {
    // Uses the default | margin and drops a blank first or last line.
    return value.trimMargin()
}

public fun z(value: String, suffix: String): Boolean {
    return value.endsWith(suffix)
}

public fun z0(value: String): CharSequence {
    return (value as CharSequence).trimStart()
}
