package com.ralvolia.core.network

/**
 * The base URL of a service the app calls: the code's own URL, unless the setting
 * `service.url.<host>` (a system property) names another origin for that host, such as a stand-in
 * on this machine (README). The path of the code's URL is kept.
 */
object ServiceUrl {
    @JvmStatic
    fun of(url: String): String {
        val rest = url.substringAfter("://", "")
        val host = rest.substringBefore('/').substringBefore(':')
        val origin = System.getProperty("service.url.$host") ?: return url
        val path = rest.indexOf('/').let { if (it < 0) "" else rest.substring(it) }
        return origin.trimEnd('/') + path
    }
}
