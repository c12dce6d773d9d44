package search.remote

import okhttp3.OkHttpClient
import retrofit2.Q_2
import retrofit2.k

object ApiServiceFactory {
    fun createService(
        client: OkHttpClient, baseUrl: String,
        apiClass: Class<*>,
        converterFactory: k
    ): ReloadBehavior {
        // Locking on the Class object makes concurrent builds for the same interface run one at a
        // time.
        return synchronized(apiClass) {
            val builder = Q_2()
            builder.a(baseUrl)
            builder.c(client)
            builder.c.add(converterFactory)
            // This cast throws ClassCastException unless apiClass extends ReloadBehavior.
            builder.b().b(apiClass) as ReloadBehavior
        }
    }
}
