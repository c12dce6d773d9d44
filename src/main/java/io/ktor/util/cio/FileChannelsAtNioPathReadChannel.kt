/*
 * Checks that start is non-negative and endInclusive lies inside the file, then opens the path as
 * a byte channel and copies that range to the writer.
 */
package io.ktor.util.cio

import io.ktor.utils.io.WriterScope
import java.nio.file.Files
import java.nio.file.Path

private suspend fun WriterScope.readChannelBlock(start: Long, endInclusive: Long, fileLength: Long, path: Path) {
    require(start >= 0) { "start position shouldn't be negative but it is $start" }
    // An endInclusive of -1 also passes this check and means copy to end of file.
    require(endInclusive <= fileLength - 1) {
        "endInclusive points to the position out of the file: " +
            "file size = $fileLength, endInclusive = $endInclusive"
    }

    Files.newByteChannel(path).use { it.writeToScope(this, start, endInclusive) }
}
