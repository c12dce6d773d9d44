package com.ralvolia.news.core.deeplink

import androidx.annotation.Keep
import deeplink.DeeplinkRegistry
import deeplink.DeeplinkRouter

@Keep
class NewsDeeplinkRegistration : DeeplinkRegistry {
    override fun registerHandlers(dispatcher: DeeplinkRouter) {
        val handler = NewsDeeplinkHandler()
        // All patterns share one handler instance. The handler reads "id" and "serviceId" from its
        // parameters by these exact names, so renaming a placeholder means changing the handler
        // too.
        dispatcher.register("ospush://news/articles/{id}", handler)
        dispatcher.register("ospush://news/local", handler)
        dispatcher.register("ospush://news/local/{serviceId}", handler)
        dispatcher.register("ospush://news/trending", handler)
        dispatcher.register("ospush://news/following", handler)
        dispatcher.register("ospush://news/launch", handler)
    }
}
