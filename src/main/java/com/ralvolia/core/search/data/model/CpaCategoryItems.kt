package com.ralvolia.core.search.data.model

import androidx.annotation.Keep

/**
 * The CPA categories as read from and written to the file cache: a JSON array of
 * [CpaCategoryItem].
 */
@Keep
class CpaCategoryItems : ArrayList<CpaCategoryItem>()
