/*
 * Named list of category items, kept intact under code shrinking.
 */
package com.ralvolia.feature.cpa.network.models

import androidx.annotation.Keep

@Keep
class CategoriesResponse : ArrayList<CategoriesResponseItem>()
