/*
 * Registers the web-article handler for an ospush pattern. Its placeholders appId, affiliate and
 * id match the keys the handler reads from its parameters map.
 */
package app.deeplink.article

import deeplink.DeeplinkRegistry
import deeplink.DeeplinkRouter

class DeeplinkRegistrar : DeeplinkRegistry {
    override fun registerHandlers(dispatcher: DeeplinkRouter) {
        dispatcher.register(
            "ospush://web_article/{appId}/{affiliate}/{id}",
            WebArticleDeeplinkHandler(),
        )
    }
}
