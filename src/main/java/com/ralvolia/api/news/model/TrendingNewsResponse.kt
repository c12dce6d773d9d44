package com.ralvolia.api.news.model

import java.io.Serializable

/**
 * The body of the trends endpoint. No caller reads its content yet, so no fields are mapped.
 */
class TrendingNewsResponse : Serializable
