/*
 * A kotlinx.serialization serializer for the aboutlibraries Funding entity, whose platform and url
 * elements are non-null strings. deserialize uses the same two paths as DeveloperSerializer,
 * reading either sequentially or through an index loop. It builds a seen-elements bit mask for the
 * Funding constructor. serialize passes field writing to Funding.write$Self.
 */
package app.lanvono

import com.mikepenz.aboutlibraries.entity.Funding
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FundingSerializer : GeneratedSerializer<Funding> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mikepenz.aboutlibraries.entity.Funding",
            this,
            2
        ).apply {
            addElement("platform", false)
            addElement("url", false)
        }

    /**
     * These are plain String serializers, so neither element accepts a null value.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun deserialize(
        decoder: Decoder,
    ): Funding =
        decoder.beginStructure(descriptor).run {
            var platform: String? = null
            var url: String? = null
            // Bit mask of the elements that were read
            var seenElements: Int
            // Sequential decoders supply both elements in order, so the mask is set to 3 without
            // any per-element tracking.
            if (decodeSequentially()) {
                platform = decodeStringElement(descriptor, 0)
                url = decodeStringElement(descriptor, 1)
                seenElements = 3
            } else {
                var reading = true
                seenElements = 0
                while (reading) {
                    // DECODE_DONE stops the loop, and any index outside 0..1 raises
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            platform = decodeStringElement(descriptor, 0)
                            seenElements = seenElements or 1
                        }
                        1 -> {
                            url = decodeStringElement(descriptor, 1)
                            seenElements = seenElements or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
            // A missing key leaves its variable null. For example, input holding only platform
            // yields mask 1 with url null, and Funding receives these values unchanged.
            Funding(seenElements, platform, url)
        }

    override fun serialize(
        encoder: Encoder,
        value: Funding,
    ): Unit =
        encoder.beginStructure(descriptor).run {
            Funding.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
}
