package serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ralvolia.core.search.data.network.SponsoredPostPubDateDeserializer
import java.lang.reflect.Type
import java.util.Date

/** A Gson reader of post dates: epoch milliseconds or one of the feed date formats, read as the sponsored API's dates are. */
interface DateDeserializer : JsonDeserializer<Date?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? =
        SponsoredPostPubDateDeserializer().deserialize(json, typeOfT, context)
}
