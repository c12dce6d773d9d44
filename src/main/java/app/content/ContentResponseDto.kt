package app.content

/** Envelope of every content API response: the payload under "data" and paging under "meta". */
data class ContentResponseDto<T>(
    @json.JsonName(value = "data")
    var data: T,
    @json.JsonName(value = "meta")
    var meta: ContentMetaDto?)
