/*
 * Lists the content kinds a feed item can carry, each with its string identifier, and groups them
 * into articles, presentation and configuration-list categories.
 */
package io.fentevan.api

enum class ContentType(val value: String) {
    PRESENTATION_NONE(value = "presentation/none"),
    PRESENTATION_CAROUSEL(value = "presentation/carousel"),
    PRESENTATION_SECTION(value = "presentation/section"),
    CONTENT_ARTICLES(value = "content/articles"),
    CONTENT_EXTERNAL_ARTICLES(value = "content/external-articles"),
    CONFIGURATION_LISTS(value = "configuration/lists");

    fun isArticlesContent(): Boolean = this == CONTENT_ARTICLES || this == CONTENT_EXTERNAL_ARTICLES

    /**
     * PRESENTATION_NONE does not count as a presentation here.
     */
    fun isPresentation(): Boolean = this == PRESENTATION_CAROUSEL || this == PRESENTATION_SECTION

    fun isConfigurationList(): Boolean = this == CONFIGURATION_LISTS

    companion object
}
