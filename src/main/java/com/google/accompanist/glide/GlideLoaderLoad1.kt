package com.google.accompanist.glide

import com.google.accompanist.imageloading.g_2
import glideutil.GlideUtil
import kotlinx.coroutines.channels.ProducerScope

private suspend fun ProducerScope<g_2>.glideLoaderLoad1(
    size: Long,
    request: Any?
) {
    // The size packs the width into its upper 32 bits and the height into its lower 32 bits;
    // a non-positive side falls back to Int.MIN_VALUE (Target#SIZE_ORIGINAL)
    val width = (size shr 32).toInt().takeIf { it > 0 } ?: Int.MIN_VALUE
    // Example: size 0x00000064000000C8 gives width 100 and height 200. A half of 0x80000000 or
    // more turns negative in toInt() and falls back like zero does.
    val height = (size and 0xffffffffL).toInt().takeIf { it > 0 } ?: Int.MIN_VALUE

    if (GlideUtil.isValidDimensions(width, height)) {
        throw NullPointerException()
    }
    // Reached only when the check rejects the pair. The message carries the values after the
    // fallback, not the raw halves of size.
    throw IllegalArgumentException(
        androidx.datastore.preferences.protobuf.a_2.h(
            width,
            height,
            "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ",
            " and height: "
        )
    )
}
