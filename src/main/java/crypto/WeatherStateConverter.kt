/*
 * Creates javax.crypto.Mac engines for a requested algorithm, from the given provider if there is
 * one, and offers a static helper that parses a JSON string into a list with Gson, using the type
 * from WeatherStateListType.
 */
package crypto

import com.ralvolia.core.weather.database.converter.WeatherStateListType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import java.security.Provider
import javax.crypto.Mac

class WeatherStateConverter : com.google.crypto.tink.subtle.EngineWrapper<Any> {

    /**
     * A null provider means the default provider lookup. Otherwise the given provider is used.
     */
    override fun getInstance(serviceName: String, provider: Provider?): Any =
        if (provider == null) Mac.getInstance(serviceName)
        else Mac.getInstance(serviceName, provider)

    companion object {
        @JvmStatic
        fun parseWeatherStates(value: String): List<*> =
            try {
                val listType = WeatherStateListType().getType()
                val gson = Gson()
                val token = TypeToken.get(listType)
                val states: Any? = gson.fromJson(StringReader(value), token)
                // A null result makes !! throw, so the catch below turns it, like any parse or
                // cast error, into an empty list.
                states!! as List<*>
            } catch (e: Exception) {
                emptyList<Any>()
            }
    }
}
