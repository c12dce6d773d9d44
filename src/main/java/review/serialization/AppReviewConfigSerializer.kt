/*
 * Reads and writes AppReviewConfig with kotlinx.serialization as a structure of six optional
 * elements: a Long interval, three Int counts, a raw JsonObject of event scores, and a nested
 * CommonEventScores handled by CommonEventScoresSerializer. deserialize starts from defaults,
 * records which elements appeared in a bit mask, and passes the mask with the values to the
 * class's synthetic constructor. serialize delegates to the generated write$Self$review_release.
 * The descriptor's element order fixes the indices that childSerializers and deserialize both rely
 * on, so all three must change together.
 */
package review.serialization

import com.ralvolia.feature.review.manager.config.AppReviewConfig
import com.ralvolia.feature.review.manager.config.CommonEventScores
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AppReviewConfigSerializer : GeneratedSerializer<AppReviewConfig> {
    /**
     * The true argument marks each element optional, so any of them may be missing from input.
     * Indices 0 to 5 follow the addElement order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralvolia.feature.review.manager.config.AppReviewConfig", this, 6).apply {
            addElement("minSentimentInterval", true)
            addElement("minSentimentResumeCount", true)
            addElement("minAppReviewResumeCount", true)
            addElement("minKeyInteractionCount", true)
            addElement("eventScores", true)
            addElement("commonEventScores", true)
        }

    /**
     * The order must match the descriptor indices: Long for 0, one shared Int serializer for 1 to
     * 3, JsonObject for 4 and CommonEventScoresSerializer for 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = Int.serializer()
        return arrayOf(
            Long.serializer(),
            serializer,
            serializer,
            serializer,
            JsonObject.serializer(),
            CommonEventScoresSerializer
        )
    }

    override fun deserialize(decoder: Decoder): AppReviewConfig {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        // Absent elements reach the constructor with these zeros and nulls, alongside a mask bit
        // left at 0.
        var minSentimentInterval = 0L
        var minSentimentResumeCount = 0
        var minAppReviewResumeCount = 0
        var minKeyInteractionCount = 0
        var eventScores: JsonObject? = null
        var commonEventScores: CommonEventScores? = null
        // Bit mask of the elements that were present in the input.
        var seen = 0
        // In sequential mode the decoder supplies every element in index order, so all six are
        // read directly and the mask is set to 63, the six low bits.
        if (composite.decodeSequentially()) {
            minSentimentInterval = composite.decodeLongElement(serialDescriptor, 0)
            minSentimentResumeCount = composite.decodeIntElement(serialDescriptor, 1)
            minAppReviewResumeCount = composite.decodeIntElement(serialDescriptor, 2)
            minKeyInteractionCount = composite.decodeIntElement(serialDescriptor, 3)
            eventScores = composite.decodeSerializableElement(serialDescriptor, 4, JsonObject.serializer(), null)
            commonEventScores = composite.decodeSerializableElement(serialDescriptor, 5, CommonEventScoresSerializer, null)
            seen = 63
        } else {
            var reading = true
            while (reading) {
                // Otherwise keys arrive in any order until DECODE_DONE, and each one ORs in its
                // own bit. For example, input with only minKeyInteractionCount and eventScores
                // gives 8 or 16, which is 24. An index outside 0 to 5 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(serialDescriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        minSentimentInterval = composite.decodeLongElement(serialDescriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        minSentimentResumeCount = composite.decodeIntElement(serialDescriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        minAppReviewResumeCount = composite.decodeIntElement(serialDescriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        minKeyInteractionCount = composite.decodeIntElement(serialDescriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        // Any value already read for this key is passed as the previous value to
                        // the element serializer.
                        eventScores = composite.decodeSerializableElement(serialDescriptor, 4, JsonObject.serializer(), eventScores)
                        seen = seen or 0x10
                    }
                    5 -> {
                        commonEventScores = composite.decodeSerializableElement(serialDescriptor, 5, CommonEventScoresSerializer, commonEventScores)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must come after every element read so that the decoder finishes the
        // structure before the object is built.
        composite.endStructure(serialDescriptor)
        // The mask comes first, then the six values in descriptor order, then a null serialization
        // constructor marker.
        return AppReviewConfig(
            seen,
            minSentimentInterval,
            minSentimentResumeCount,
            minAppReviewResumeCount,
            minKeyInteractionCount,
            eventScores,
            commonEventScores,
            null
        )
    }

    /**
     * encodeStructure opens and closes the structure around the generated writer, which emits the
     * fields.
     */
    override fun serialize(encoder: Encoder, value: AppReviewConfig) {
        encoder.encodeStructure(descriptor) {
            AppReviewConfig.`write$Self$review_release`(value, this, descriptor)
        }
    }
}
