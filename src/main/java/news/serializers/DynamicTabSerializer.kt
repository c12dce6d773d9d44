/*
 * Converts a DynamicTab to and from a structure of five string elements, the last of which may be
 * null. Deserialize opens a structure and fills five locals, either in one fixed pass or by asking
 * the decoder for element indices. It records which elements arrived in a bitmask and passes the
 * locals and the mask to the DynamicTab constructor. Serialize calls DynamicTab's own write method
 * between beginStructure and endStructure, with both calls using the same descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package news.serializers

import com.ralvolia.news.core.config.DynamicTab
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DynamicTabSerializer : GeneratedSerializer<DynamicTab> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.ralvolia.news.core.config.DynamicTab", this, 5).apply {
                // The order of these elements sets indices 0 to 4, which deserialize and
                // childSerializers both rely on; every element is marked not optional.
                addElement("id", false)
                addElement("query", false)
                addElement("title", false)
                addElement("icon", false)
                addElement("widget_url", false)
            }

        /**
         * Holds one serializer per element, in descriptor order; only widget_url, at index 4,
         * accepts null.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable)

        override fun deserialize(decoder: Decoder): DynamicTab {
            val dec = decoder.beginStructure(descriptor)
            // Bitmask of the elements that were present in the input
            var seen0 = 0
            var id: String? = null; var query: String? = null; var title: String? = null
            var icon: String? = null; var widgetUrl: String? = null

            // In sequential mode the decoder supplies every element in index order, so all five
            // are read and every bit is set: 0b11111 is 31.
            if (dec.decodeSequentially()) {
                id = dec.decodeStringElement(descriptor, 0)
                query = dec.decodeStringElement(descriptor, 1)
                title = dec.decodeStringElement(descriptor, 2)
                icon = dec.decodeStringElement(descriptor, 3)
                widgetUrl = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
                seen0 = 0b11111
            } else {
                var input = true
                while (input) {
                    // Otherwise elements may come in any order, and each index sets its own bit
                    // (1, 2, 4, 8 or 16). For example, if only id and icon arrive, the mask is 1
                    // or 8 = 9. Any index outside 0 to 4 throws UnknownFieldException.
                    when (val index = dec.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> input = false
                        0 -> { id = dec.decodeStringElement(descriptor, 0); seen0 = seen0 or 1 }
                        1 -> { query = dec.decodeStringElement(descriptor, 1); seen0 = seen0 or 2 }
                        2 -> { title = dec.decodeStringElement(descriptor, 2); seen0 = seen0 or 4 }
                        3 -> { icon = dec.decodeStringElement(descriptor, 3); seen0 = seen0 or 8 }
                        // The value read so far is passed as the previous value for this nullable
                        // element.
                        4 -> { widgetUrl = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, widgetUrl); seen0 = seen0 or 16 }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Runs after all element reads and before the tab is built, in both modes.
            dec.endStructure(descriptor)

            // Any local that is still null here belongs to an element that never arrived; the mask
            // records exactly which elements did.
            return DynamicTab(id, query, title, icon, widgetUrl, seen0)
        }

        override fun serialize(encoder: Encoder, value: DynamicTab) {
            val comp = encoder.beginStructure(descriptor)
            DynamicTab.`write$Self$core_release`(value, comp, descriptor)
            comp.endStructure(descriptor)
        }
    }
