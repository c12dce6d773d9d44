@file:OptIn(InternalSerializationApi::class)

package news.serializers

import com.ralvolia.news.core.config.DynamicTab
import com.ralvolia.news.core.config.DynamicTabsConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/*
 * The members the serialization plugin adds to DynamicTab and DynamicTabsConfig (the constructor
 * taking the seen mask, write$Self, $childSerializers) are not visible from source; the copied
 * serializers of this package reach them through these.
 */

/** Builds a tab from decoded values; seen0 must have bits 0..4 set, else the missing keys are named. */
internal fun DynamicTab(id: String?, query: String?, title: String?, icon: String?, widgetUrl: String?, seen0: Int): DynamicTab {
    if (seen0 and 0b11111 != 0b11111) throwMissingFieldException(seen0, 0b11111, DynamicTabSerializer.descriptor)
    return DynamicTab(id!!, query!!, title!!, icon!!, widgetUrl)
}

/** Builds a config from decoded values; without bit 0 the tabs take their default, an empty list. */
internal fun DynamicTabsConfig(seen0: Int, tabs: List<DynamicTab>?): DynamicTabsConfig =
    if (seen0 and 1 == 0) DynamicTabsConfig() else DynamicTabsConfig(tabs!!)

/** Writes the five elements in descriptor order. */
internal fun DynamicTab.Companion.`write$Self$core_release`(self: DynamicTab, output: CompositeEncoder, desc: SerialDescriptor) {
    output.encodeStringElement(desc, 0, self.id)
    output.encodeStringElement(desc, 1, self.query)
    output.encodeStringElement(desc, 2, self.title)
    output.encodeStringElement(desc, 3, self.icon)
    output.encodeNullableSerializableElement(desc, 4, String.serializer(), self.widgetUrl)
}

/** Serializers of the config's elements: index 0 is the List<DynamicTab> one. */
internal val DynamicTabsConfig.Companion.childSerializers: Array<KSerializer<*>>
    get() = arrayOf(ListSerializer(DynamicTab.serializer()))

/** Writes tabs unless it holds the default (empty) and the format leaves defaults out. */
@Suppress("UNCHECKED_CAST")
internal fun DynamicTabsConfig.Companion.`write$Self$core_release`(self: DynamicTabsConfig, output: CompositeEncoder, desc: SerialDescriptor) {
    if (output.shouldEncodeElementDefault(desc, 0) || self.tabs != emptyList<DynamicTab>()) {
        output.encodeSerializableElement(desc, 0, childSerializers[0] as KSerializer<List<DynamicTab>>, self.tabs)
    }
}
