/*
 * A kotlinx.serialization serializer for the aboutlibraries Developer entity, which has two
 * nullable string elements, name and organisationUrl. deserialize reads them either in fixed order
 * or by element index. It records which elements it saw in a bit mask and passes that mask to the
 * Developer constructor. serialize hands all field writing to Developer.write$Self. Both
 * directions share the descriptor, whose element order must match the indices used in deserialize.
 */
package app.lanvono

import com.mikepenz.aboutlibraries.entity.Developer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object DeveloperSerializer : GeneratedSerializer<Developer> {
    /**
     * Two elements are registered, with index 0 for name and index 1 for organisationUrl.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mikepenz.aboutlibraries.entity.Developer",
            this,
            2
        ).apply {
            addElement("name", false)
            addElement("organisationUrl", false)
        }

    /**
     * Both children are nullable strings, which matches the nullable decoding in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(
        decoder: Decoder,
    ): Developer =
        decoder.beginStructure(descriptor).run {
            var name: String? = null
            var organisationUrl: String? = null
            // Bit mask of the elements that were read
            var seenElements: Int
            // A sequential decoder delivers every element in index order. Both values are read
            // directly, and the mask becomes 3 (bits 1 and 2 set).
            if (decodeSequentially()) {
                name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                organisationUrl = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                seenElements = 3
            } else {
                var reading = true
                seenElements = 0
                while (reading) {
                    // DECODE_DONE ends the loop, and any index other than 0 or 1 throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            // If name appears twice, the later value is the one kept.
                            name = decodeNullableSerializableElement(
                                descriptor,
                                0,
                                String.serializer(),
                                name
                            )
                            // Example: input holding only organisationUrl ends with mask 2, and
                            // name stays null.
                            seenElements = seenElements or 1
                        }
                        1 -> {
                            organisationUrl = decodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                organisationUrl
                            )
                            seenElements = seenElements or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
            // Developer receives the mask together with both values, and either value may be null.
            Developer(seenElements, name, organisationUrl)
        }

    override fun serialize(
        encoder: Encoder,
        value: Developer,
    ): Unit =
        encoder.beginStructure(descriptor).run {
            // endStructure must run after write$Self to close the composite that beginStructure
            // opened.
            Developer.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
}
