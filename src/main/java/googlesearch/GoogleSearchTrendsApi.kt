package googlesearch

import app.converter.XmlContentType
import com.ralvolia.core.google.model.TrendingSearchChannel
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Google Trends daily trending searches, read as RSS from https://trends.google.com/. */
interface GoogleSearchTrendsApi {

    /** Trending searches of the country [geo] (e.g. "US"). */
    @XmlContentType
    @GET("trending/rss")
    fun trends(@Query("geo") geo: String): Call<TrendingSearchesFeed>
}

/** The RSS document: one channel holding the trending items. */
@Root(name = "rss", strict = false)
data class TrendingSearchesFeed @JvmOverloads constructor(
    @field:Element(name = "channel") var channel: TrendingSearchChannel? = null
)
