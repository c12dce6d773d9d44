/*
 * Converts a DynamicTabsConfig to and from a structure with one element, tabs, which holds a list
 * of DynamicTab. The serializer for that list comes from index 0 of
 * DynamicTabsConfig.childSerializers, and childSerializers and both decode paths all use it.
 * Deserialize tracks presence in a one-bit mask and passes it to the constructor together with a
 * list that may be null. Serialize calls DynamicTabsConfig's write method inside a begin/end pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package news.serializers

import com.ralvolia.news.core.config.DynamicTab
import com.ralvolia.news.core.config.DynamicTabsConfig
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DynamicTabsConfigSerializer : GeneratedSerializer<DynamicTabsConfig> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.ralvolia.news.core.config.DynamicTabsConfig", this, 1).apply {
                // Unlike the elements of DynamicTab, tabs is marked optional, so the input may
                // leave it out; in that case tabs stays null and the mask stays 0.
                addElement("tabs", true)
            }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DynamicTabsConfig.childSerializers[0])

        override fun deserialize(decoder: Decoder): DynamicTabsConfig {
            val dec = decoder.beginStructure(descriptor)
            // Bitmask of the elements that were present in the input
            var seen0 = 0
            var tabs: List<DynamicTab>? = null

            // The shared array is read once; entry 0 is cast to a list strategy for the single
            // element.
            val serializers = DynamicTabsConfig.childSerializers
            // In sequential mode the single element is always read, which makes the mask 1.
            if (dec.decodeSequentially()) {
                tabs = dec.decodeSerializableElement(descriptor, 0, serializers[0] as DeserializationStrategy<List<DynamicTab>>, null)
                seen0 = 1
            } else {
                var input = true
                while (input) {
                    // DECODE_DONE ends the loop, and any index other than 0 throws
                    // UnknownFieldException. An empty object ends with tabs null and a mask of 0.
                    when (val index = dec.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> input = false
                        0 -> { tabs = dec.decodeSerializableElement(descriptor, 0, serializers[0] as DeserializationStrategy<List<DynamicTab>>, tabs); seen0 = seen0 or 1 }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            dec.endStructure(descriptor)
            // The mask comes first here, whereas the DynamicTab constructor takes it last.
            return DynamicTabsConfig(seen0, tabs)
        }

        override fun serialize(encoder: Encoder, value: DynamicTabsConfig) {
            val comp = encoder.beginStructure(descriptor)
            DynamicTabsConfig.`write$Self$core_release`(value, comp, descriptor)
            comp.endStructure(descriptor)
        }
    }
