/*
 * Converts FeedParams to and from any kotlinx.serialization format as a structure of two required
 * strings, appToken at index 0 and feedId at index 1. The descriptor, childSerializers, serialize
 * and deserialize all depend on these same index positions, so adding or reordering a field means
 * changing all four together.
 */
package app.content

import io.fentevan.api.FeedParams
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FeedParamsSerializer : GeneratedSerializer<FeedParams> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.fentevan.api.FeedParams") {
        element("appToken", String.serializer().descriptor, isOptional = false)
        element("feedId", String.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): FeedParams {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bit 1 marks appToken as seen and bit 2 marks feedId; for example, input holding only
        // appToken leaves the mask at 1, and the check below then reports feedId as missing.
        var bitMask = 0
        var appToken: String? = null
        var feedId: String? = null
        // Formats that promise fields in declaration order are read straight through; otherwise
        // the loop takes fields in any order until the decoder returns -1, and any index above 1
        // is rejected.
        if (composite.decodeSequentially()) {
            appToken = composite.decodeStringElement(desc, 0)
            bitMask = bitMask or 1
            feedId = composite.decodeStringElement(desc, 1)
            bitMask = bitMask or 2
        } else {
            var more = true
            while (more) {
                when (val idx = composite.decodeElementIndex(desc)) {
                    -1 -> more = false
                    0 -> {
                        appToken = composite.decodeStringElement(desc, 0)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        feedId = composite.decodeStringElement(desc, 1)
                        bitMask = bitMask or 2
                    }
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
        }
        composite.endStructure(desc)
        // Both fields are required; a missing one is reported by its bit in the mask.
        if ((bitMask and 3) != 3) throwMissingFieldException(bitMask, 3, desc)
        // The non-null assertions hold because the mask check above has already thrown if either
        // field was absent.
        return FeedParams(appToken!!, feedId!!)
    }

    override fun serialize(encoder: Encoder, value: FeedParams) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.appToken)
        composite.encodeStringElement(desc, 1, value.feedId)
        composite.endStructure(desc)
    }
}
