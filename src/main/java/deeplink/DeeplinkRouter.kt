/*
 * Routes incoming intents to deeplink handlers. Registries given to the constructor add pattern
 * and handler pairs. dispatch tests the intent's data URI against each pattern in the order it was
 * registered and passes the placeholder values of the first match to that match's handler.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import com.ralvolia.core.deeplink.DeeplinkActivity
import timber.log.Timber

class DeeplinkRouter(
    registrations: List<DeeplinkRegistry>
) {

    /**
     * The first matching pattern wins. This declaration must come before the init block so the
     * list exists if a registry registers routes during construction.
     */
    val routes = mutableListOf<Pair<UriPattern, DeeplinkHandler>>()

    init {
        Timber.d("init: ")
        registrations.forEach { registry ->
            Timber.d("init: registering handlers from $registry")
            registry.registerHandlers(this)
        }
    }

    fun register(uriPattern: String, handler: DeeplinkHandler) {
        Timber.d("register: uriPattern=$uriPattern, handler=$handler")
        routes.add(UriPattern(uriPattern) to handler)
    }

    fun dispatch(activity: DeeplinkActivity, intent: Intent): Boolean {
        Timber.d("dispatch: intent=$intent")
        val uri = intent.data ?: return false
        for ((pattern, handler) in routes) {
            Timber.d("dispatch: uri=$uri, matcher=$pattern")
            val parameters = extractParameters(pattern, uri)
            if (parameters != null) {
                Timber.d("dispatch: found handler for uri, parameters=$parameters")
                // An exception thrown by the handler is caught and reported as false. Later routes
                // are not tried even when this handler returns false.
                return runCatching { handler.handleDeeplink(activity, uri, parameters) }
                    .getOrDefault(false)
            }
        }
        Timber.d("dispatch: no handler found for uri")
        return false
    }

    private fun extractParameters(pattern: UriPattern, uri: Uri): Map<String, String>? {
        val matchResult = pattern.regex.matcher(uri.toString())
        if (matchResult.matches()) {
            val parameters = mutableMapOf<String, String>()
            pattern.groupNames.forEachIndexed { index, groupName ->
                parameters[groupName] = matchResult.group(index + 1)
            }
            return parameters
        }
        return null
    }
}
