/*
 * Turns a news topic id into its section title: a string resource for the known ids, otherwise a
 * readable form built from the id itself.
 */
package com.bumptech.glide

import app.search.res.FeatureSearchStrings

/** The title of the news section (topic) [id], e.g. "World news" for WORLD. */
fun getSectionTitle(context: android.content.Context, id: String): String {
    // Matching is exact and case-sensitive, so only these twelve ids have a resource; "world" or
    // any unlisted id gives null.
    val stringResId = when (id) {
        "FOR_YOU" -> FeatureSearchStrings.feature_search2_section_sponsored_posts_title_alt
        "BUSINESS" -> FeatureSearchStrings.feature_search2_section_business_news_title
        "SPORTS" -> FeatureSearchStrings.feature_search2_section_sports_news_title
        "NATION" -> FeatureSearchStrings.feature_search2_section_national_news_title
        "HEALTH" -> FeatureSearchStrings.feature_search2_section_health_news_title
        "LOCAL" -> FeatureSearchStrings.feature_search2_section_local_news_title
        "TRAVEL" -> FeatureSearchStrings.feature_search2_section_travel_news_title
        "WORLD" -> FeatureSearchStrings.feature_search2_section_world_news_title
        "SCIENCE" -> FeatureSearchStrings.feature_search2_section_science_news_title
        "TOP_STORIES" -> FeatureSearchStrings.feature_search2_section_top_stories_title
        "TECHNOLOGY" -> FeatureSearchStrings.feature_search2_section_technology_news_title
        "ENTERTAINMENT" -> FeatureSearchStrings.feature_search2_section_entertainment_news_title
        else -> null
    }
    // The fallback splits on "-" only and title-cases each part, so "arts-and-culture" gives "Arts
    // And Culture" but "MY_TOPIC" gives "My_topic"; an empty id gives "".
    return stringResId?.let { context.getString(it) } ?: id.split("-").joinToString(
        " ",
        transform = { it.lowercase().replaceFirstChar(Char::titlecase) }
    )
}
