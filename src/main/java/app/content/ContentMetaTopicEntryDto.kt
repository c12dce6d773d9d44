package app.content

/** One entry of a meta topics list; the topic itself may be missing. */
data class ContentMetaTopicEntryDto(
    @json.JsonName(value = "topic")
    var topic: ContentTopicDto?)
