/*
 * Copies bytes from a seekable channel into a writer's output, either to end of input or over an
 * inclusive byte range; each pass reads straight into the tail of the writer's buffer and flushes
 * before the next read.
 */
@file:JvmName("AppFileChannels")

package io.ktor.util.cio

import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.WriterScope
import java.nio.ByteBuffer
import java.nio.channels.SeekableByteChannel
import kotlinx.io.InternalIoApi
import kotlinx.io.unsafe.UnsafeBufferOperations
import kotlinx.io.UnsafeIoApi

@OptIn(UnsafeIoApi::class, InternalAPI::class, InternalIoApi::class)
suspend fun SeekableByteChannel.writeToScope(writer: WriterScope, start: Long, endInclusive: Long) {
    // Seeks only for a positive start; otherwise reading begins wherever the channel already is.
    if (start > 0L) {
        position(start)
    }

    if (endInclusive == -1L) {
        // we don't know how much data to read, read it until the end of channel
        var eof = false
        while (!eof) {
            UnsafeBufferOperations.writeToTail(writer.channel.writeBuffer.buffer, 1) { bytes, startIndex, endIndex ->
                val buffer = ByteBuffer.wrap(bytes, startIndex, endIndex - startIndex)
                eof = read(buffer) == -1
                // Commits the bytes read; at end of input nothing is added, so this is 0.
                buffer.position() - startIndex
            }
            writer.channel.flush()
        }
    } else {
        // we know how much data to read from the channel, read only requested part
        var position = start
        var eof = false
        while (!eof) {
            UnsafeBufferOperations.writeToTail(writer.channel.writeBuffer.buffer, 1) { bytes, startIndex, endIndex ->
                val view = ByteBuffer.wrap(bytes, startIndex, endIndex - startIndex)
                // Caps the read at the bytes left in the range, e.g. start 10, end 19 reads at
                // most 10.
                val bufferRead = if (endInclusive - position + 1 < view.remaining()) {
                    val oldLimit = view.limit()
                    view.limit(view.position() + (endInclusive - position + 1).toInt())
                    read(view).also {
                        view.limit(oldLimit)
                    }
                } else {
                    read(view)
                }

                if (bufferRead > 0) position += bufferRead
                // In that example position reaches 20, past 19, and the loop ends.
                eof = (bufferRead == -1) || (position > endInclusive)
                view.position() - startIndex
            }
            writer.channel.flush()
        }
    }
}
