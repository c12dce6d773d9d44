/*
 * Stateless top-level helpers for logging, string building, integer arithmetic and creating Bundle
 * and BillingResult objects, reached from Java as static methods of CommonHelpers. Functions that
 * take a StringBuilder append to the caller's own builder, so the caller sees the added text
 * whether or not the result is used. Nullable string arguments are appended or concatenated as the
 * text "null".
 */
@file:JvmName("CommonHelpers")

package ads.bridge

import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.BillingResult
import java.io.PrintWriter
import java.util.Locale

/**
 * The message is appended after the prefix with no separator, so a null message logs as the prefix
 * followed by "null".
 */
fun logError(prefix: String, message: String?, tag: String) {
    Log.e(tag, StringBuilder(prefix).append(message).toString())
}

fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?) {
    builder.append(first).append(second).append(third)
}

fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
    builder.append(first).append(second).append(third).append(fourth)
}

// matchesValue(ac_2, String) compared a value of the Pangle SDK's own dynamic-layout model; no
// project code calls it and the SDK is not on the classpath.

fun addUInt(value: Int, other: Int): Int = value + other

/**
 * Int.hashCode returns the value itself, so this is (value + other) * multiplier; for example, (3,
 * 4, 31) gives 7 * 31 = 217.
 */
fun hashTimesMultiply(value: Int, other: Int, multiplier: Int): Int =
    (value.hashCode() + other) * multiplier

/**
 * Division happens first and truncates toward zero, so (7, 2, 3, 1) gives 3 * 3 + 1 = 10. A
 * divisor of 0 throws ArithmeticException.
 */
fun divideMultiplyAdd(dividend: Int, divisor: Int, factor: Int, addend: Int): Int =
    dividend / divisor * factor + addend

/**
 * The scaled value truncates before the offset is added and the floor is applied; for example, (5,
 * 3, 2, 1, 10) gives 15 / 2 = 7, then 8, then the minimum 10. Products that overflow Int wrap
 * before the comparison.
 */
fun clampedScale(value: Int, factor: Int, divisor: Int, offset: Int, minimum: Int): Int =
    maxOf(value * factor / divisor + offset, minimum)

fun hashStringScaled(value: Int, multiplier: Int, text: String): Int =
    (value + text.hashCode()) * multiplier

fun hashListScaled(value: Int, multiplier: Int, list: List<*>): Int =
    (value + list.hashCode()) * multiplier

fun createStringBundle(key: String?, value: String?): Bundle {
    val bundle = Bundle()
    bundle.putString(key, value)
    return bundle
}

fun buildBillingResult(responseCode: Int, debugMessage: String): BillingResult =
    BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()

/**
 * Advances the iterator by one element, so an empty iterator throws NoSuchElementException before
 * any ClassCastException is built.
 */
fun newClassCastException(iterator: Iterator<Any?>): ClassCastException {
    // Fails with a NullPointerException when the next element is null.
    val element = iterator.next()
    element!!.javaClass
    return ClassCastException()
}

/**
 * Drops endOffset characters from the end. For example, ("hello.kt" with endOffset 3 and
 * startIndex 0) gives "hello". It throws if startIndex is greater than length minus endOffset.
 */
fun substringTrimEnd(endOffset: Int, startIndex: Int, text: String): String =
    text.substring(startIndex, text.length - endOffset)

/**
 * The order is prefix, then the number, then middle and suffix, so (7, "a", "b", "c") gives
 * "a7bc".
 */
fun concatWithInt(value: Int, prefix: String, middle: String?, suffix: String?): String =
    StringBuilder(prefix).append(value).append(middle).append(suffix).toString()

fun concatLong(value: Long, prefix: String): String =
    prefix + value

fun concatObject(value: Any?, prefix: String): String =
    prefix + value

fun concat2(first: String?, second: String?): String =
    first + second

fun concat3(first: String?, second: String?, third: String?): String =
    first + second + third

fun concat4(first: String?, second: String?, third: String?, fourth: String?): String =
    first + second + third + fourth

fun appendAndBuild3(builder: StringBuilder, first: String?, second: String?, third: String?): String =
    builder.append(first).append(second).append(third).toString()

fun appendAndBuild4(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String =
    builder.append(first).append(second).append(third).append(fourth).toString()

fun appendListAndBuild(builder: StringBuilder, list: List<*>?, suffix: String?): String =
    builder.append(list).append(suffix).toString()

/**
 * Only the first count arguments reach the formatter. If count exceeds args.size, copyOf pads with
 * nulls, and the expression parameter is ignored.
 */
@Suppress("UNUSED_PARAMETER")
fun formatLocale(args: Array<Any?>, count: Int, locale: Locale, format: String, expression: String): String =
    String.format(locale, format, *args.copyOf(count))

fun newBuilderWithInt(value: Int, prefix: String?, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

/**
 * The number is placed after third and before fourth, unlike newBuilderWithInt, where it directly
 * follows the prefix.
 */
fun newBuilderFormatted(value: Int, first: String, second: String?, third: String?, fourth: String?): StringBuilder =
    StringBuilder(first).append(second).append(third).append(value).append(fourth)

fun newBuilder3(first: String, second: String?, third: String?): StringBuilder =
    StringBuilder(first).append(second).append(third)

fun newBuilder5(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

// Prints the finished line and starts a fresh builder with the next text.
fun printAndStartBuilder(builder: StringBuilder, text: String?, writer: PrintWriter, suffix: String?): StringBuilder {
    // The passed builder keeps its contents after printing; only the returned builder holds the
    // suffix for the next line.
    builder.append(text)
    writer.println(builder.toString())
    return StringBuilder().append(suffix)
}

/**
 * If both keys are equal, the second put overwrites the first, and the map ends with otherValue
 * under that key.
 */
fun putTwoEntries(value: Int, map: HashMap<String, Int>, firstKey: String, otherValue: Int, secondKey: String) {
    map.put(firstKey, value)
    map.put(secondKey, otherValue)
}
