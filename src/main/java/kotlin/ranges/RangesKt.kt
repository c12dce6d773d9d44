/*
 * Thin wrappers that pass their arguments straight to the kotlin.ranges coercion, random, reversal
 * and step functions.
 */
@file:JvmMultifileClass
@file:JvmName("RangesKt")

package kotlin.ranges

import ordering.OrderedValue
import kotlin.random.Random

public fun a(value: Double): Double {
    return value.coerceAtLeast(0.0)
}

public fun b(value: OrderedValue, minimumValue: OrderedValue): Comparable<*> {
    return value.coerceAtLeast(minimumValue)
}

public fun c(value: Double): Double {
    return value.coerceAtMost(1.0)
}

public fun d(value: OrderedValue, maximumValue: OrderedValue): Comparable<*> {
    return value.coerceAtMost(maximumValue)
}

/**
 * Throws IllegalArgumentException when the range is empty.
 */
public fun e(value: Int, range: IntRange): Int {
    return value.coerceIn(range)
}

public fun f(value: Long, range: LongRange): Long {
    return value.coerceIn(range)
}

public fun g(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<*> {
    return value.coerceIn(range)
}

/**
 * A null bound leaves that side open. It throws when both bounds are set and the minimum exceeds
 * the maximum.
 */
public fun h(value: Int, minimumValue: Int?, maximumValue: Int?): Comparable<*> {
    return value.coerceIn(minimumValue, maximumValue)
}

/**
 * Throws NoSuchElementException when the range is empty.
 */
public fun i(range: IntRange, random: Random.Default): Int {
    return range.random(random)
}

public fun j(range: IntRange): IntProgression {
    return range.reversed()
}

/**
 * A step that is not positive throws. For example, 1..10 with step 3 gives 1, 4, 7, 10.
 */
public fun k(stepSize: Int, range: IntRange): IntProgression {
    return range.step(stepSize)
}
