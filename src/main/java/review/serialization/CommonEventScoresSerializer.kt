/*
 * Reads and writes CommonEventScores as six optional Int scores: searchSubmit, voiceSearch,
 * trendingTopicSearch, hotSitesClick, spocoArticleView and spocoReaction.
 * AppReviewConfigSerializer uses it for the commonEventScores element. deserialize keeps each
 * score at 0 unless it is present, tracks which scores were present in a six-bit mask, and builds
 * the object through its synthetic constructor. serialize hands off to write$Self$review_release.
 */
package review.serialization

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
import kotlinx.serialization.internal.SerializationConstructorMarker

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CommonEventScoresSerializer : GeneratedSerializer<CommonEventScores> {
    /**
     * Every element is optional, so an empty object decodes to all scores 0 with mask 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralvolia.feature.review.manager.config.CommonEventScores", this, 6).apply {
            addElement("searchSubmit", true)
            addElement("voiceSearch", true)
            addElement("trendingTopicSearch", true)
            addElement("hotSitesClick", true)
            addElement("spocoArticleView", true)
            addElement("spocoReaction", true)
        }

    /**
     * One Int serializer instance serves all six indices, because every score is an Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = Int.serializer()
        return arrayOf(serializer, serializer, serializer, serializer, serializer, serializer)
    }

    override fun deserialize(decoder: Decoder): CommonEventScores {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        var searchSubmit = 0
        var voiceSearch = 0
        var trendingTopicSearch = 0
        var hotSitesClick = 0
        var spocoArticleView = 0
        var spocoReaction = 0
        // Bit mask of the elements that were present in the input.
        var seen = 0
        // A sequential decoder yields all six ints in order 0 to 5, so every bit is set and the
        // mask is 63 (0x3F).
        if (composite.decodeSequentially()) {
            searchSubmit = composite.decodeIntElement(serialDescriptor, 0)
            voiceSearch = composite.decodeIntElement(serialDescriptor, 1)
            trendingTopicSearch = composite.decodeIntElement(serialDescriptor, 2)
            hotSitesClick = composite.decodeIntElement(serialDescriptor, 3)
            spocoArticleView = composite.decodeIntElement(serialDescriptor, 4)
            spocoReaction = composite.decodeIntElement(serialDescriptor, 5)
            seen = 63
        } else {
            var reading = true
            while (reading) {
                // For keyed input, each index decodes its int and sets bit 1 shl index. For
                // example, voiceSearch and spocoReaction alone give 2 or 0x20, which is 34. A
                // repeated key keeps the last value and sets the same bit again.
                when (val index = composite.decodeElementIndex(serialDescriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        searchSubmit = composite.decodeIntElement(serialDescriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        voiceSearch = composite.decodeIntElement(serialDescriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        trendingTopicSearch = composite.decodeIntElement(serialDescriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        hotSitesClick = composite.decodeIntElement(serialDescriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        spocoArticleView = composite.decodeIntElement(serialDescriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        spocoReaction = composite.decodeIntElement(serialDescriptor, 5)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before construction, after the loop or the sequential reads have
        // consumed every element.
        composite.endStructure(serialDescriptor)
        // The scores are passed by position after the mask. Because all six are Int, swapping two
        // of them would compile yet assign the wrong values.
        return CommonEventScores(
            seen,
            searchSubmit,
            voiceSearch,
            trendingTopicSearch,
            hotSitesClick,
            spocoArticleView,
            spocoReaction,
            null as SerializationConstructorMarker?
        )
    }

    /**
     * encodeStructure wraps the generated writer, which emits the six scores.
     */
    override fun serialize(encoder: Encoder, value: CommonEventScores) {
        encoder.encodeStructure(descriptor) {
            CommonEventScores.`write$Self$review_release`(value, this, descriptor)
        }
    }
}
