package com.ralvolia.feature.search3.data.model

/**
 * Kinds of component on the configurable search screen. The configuration names a kind by the
 * lower-case form of the constant; the plural forms are the names the configuration uses and the
 * singular ones the types the components report.
 */
enum class SearchComponentType {
    ACTION_CARD,
    ACTION_CARD_GRID,
    ACTION_CARD_LIST,
    ACTION_CHIP_ROW,
    ALERT_BANNER,
    ARTICLES_CAROUSEL,
    ARTICLES_PAGER,
    ARTICLE_CAROUSEL,
    ARTICLE_PAGER,
    CPA_OFFERS_GRID,
    CPA_OFFERS_LIST,
    CPA_OFFER_GRID,
    CPA_OFFER_LIST,
    DIVIDER,
    NATIVE_AD,
    SPACER,
    SPONSORED_LINKS_GRID,
    SPONSORED_LINKS_ROW,
    SPONSORED_LINK_GRID,
    SPONSORED_LINK_ROW,
    TRENDING_SEARCH_ROW,
}
