package app.content

/** A platform user: its id, the ref other calls send as user_ref, and its aliases. */
data class ContentUserDto(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "ref")
    var ref: String,
    @json.JsonName(value = "aliases")
    var aliases: List<String>?)
