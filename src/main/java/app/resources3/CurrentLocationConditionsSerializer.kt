/*
 * CurrentLocationConditionsSerializer converts CurrentLocationConditions with
 * kotlinx.serialization as four fields: name, icon, temp and units. serialize opens a structure
 * and lets the class write its own fields. deserialize reads the fields either in a fixed order or
 * in whatever order the format gives them. It records each field read as a bit in a mask and
 * passes that mask, with the values, to the class's serialization constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.resources3

import com.ralvolia.api.weather.model.Units
import com.ralvolia.feature.weather.WeatherSettings.CurrentLocationConditions
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CurrentLocationConditionsSerializer : GeneratedSerializer<CurrentLocationConditions> {
    /**
     * The order of these elements fixes indices 0 to 3, which the decoding loop and
     * childSerializers both rely on; false marks every element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.ralvolia.feature.weather.WeatherSettings.CurrentLocationConditions", this, 4).apply {
        addElement("name", false)
        addElement("icon", false)
        addElement("temp", false)
        addElement("units", false)
    }

    override fun serialize(encoder: Encoder, value: CurrentLocationConditions) {
        val descriptor = this.descriptor
        encoder.beginStructure(descriptor).run {
            CurrentLocationConditions.`write$Self$weather_release`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<out kotlinx.serialization.KSerializer<*>> {
        // The order must match the descriptor indices; the units serializer comes from the class's
        // own child serializer table, so both directions handle it the same way.
        return arrayOf<KSerializer<*>>(
                StringSerializer,
                StringSerializer.nullable,
                IntSerializer,
                CurrentLocationConditions.`$childSerializers`[3])
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CurrentLocationConditions {
        return decoder.beginStructure(descriptor).run {

            val serializers = CurrentLocationConditions.`$childSerializers`
            val descriptor = this@CurrentLocationConditionsSerializer.descriptor
            var seen: Int
            var name_derived: String?
            var icon: String?
            var temp: Int
            var units: Units?
            val decodeSequentially = decodeSequentially()
            // Sequential decoding is only offered when the format guarantees every element in
            // index order, so each is read once and the mask is set to 0xF, all four bits.
            if (decodeSequentially) {
                name_derived = decodeStringElement(descriptor, 0)
                icon = decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
                temp = decodeIntElement(descriptor, 2)
                units = decodeSerializableElement(descriptor, 3, serializers[3] as DeserializationStrategy<Units>, null)
                seen = 0xF
            } else {
                // These starting values stand until their key appears, and they are still passed
                // on if it never does; only the mask shows what was read.
                name_derived = null
                icon = null
                temp = 0
                units = null
                seen = 0
                var reading = true
                while (reading) {
                    // An index of -1 is DECODE_DONE. Each field sets its own bit, for example
                    // input holding only name and temp yields seen = 1 | 4 = 5.
                    val decodeElementIndex = decodeElementIndex(descriptor)
                    when (decodeElementIndex) {
                        -1 -> {
                            reading = false
                        }
                        0 -> {
                            name_derived = decodeStringElement(descriptor, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            // The value read so far is passed as the previous value, so a repeated
                            // key is decoded against it.
                            icon = decodeNullableSerializableElement(descriptor, 1, StringSerializer, icon)
                            seen = seen or 2
                        }
                        2 -> {
                            temp = decodeIntElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            units = decodeSerializableElement(descriptor, 3, serializers[3] as DeserializationStrategy<Units>, units)
                            seen = seen or 8
                        }
                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            // The structure is closed before the object is built, letting the decoder finish its
            // checks on the input.
            endStructure(descriptor)
            // The trailing null fills the constructor's serialization marker parameter.
            CurrentLocationConditions(seen, name_derived, icon, temp, units, null)
        }
    }
}
