@file:OptIn(kotlinx.io.InternalIoApi::class)

package app.io

import kotlinx.io.Buffer
import kotlinx.io.Source
import kotlin.math.min

// Created when the file is loaded and never read
private val unusedBuffer = Buffer()

/**
 * Skips up to [maxSize] bytes and returns how many were skipped.
 */
fun Source.skip2(maxSize: kotlin.Long): Long
{
    // request may buffer fewer bytes than asked, so only what is buffered gets skipped.
    request(maxSize)
    val defined_size = min(maxSize, bufferSize)
    buffer.skip(defined_size)
    // Near the end of the source this is less than maxSize.
    return defined_size
}

val Source.bufferSize : Long
get() = buffer.size

const val ZERO = 0
